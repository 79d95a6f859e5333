/*
 * Converts a user variable, a name and an EsObject value, between this client-side object and
 * ThriftUserVariable. The setters and fromThrift mark each field with a *_set_ flag. toThrift
 * writes only fields whose flag is set and whose value is non-null. The value is flattened through
 * ThriftUtil before it goes into Thrift, and it is rebuilt from an EsFlattenedEsObject when read
 * back.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftUserVariable;

import org.apache.thrift.TBase;

public class EsUserVariable implements EsEntity {

	private String name_;
	private boolean name_set_;
	private EsObject value_;
	private boolean value_set_;

	public EsUserVariable() {
	}

	/**
	 * fromThrift casts this argument, so passing a different TBase subtype fails with
	 * ClassCastException.
	 */
	public EsUserVariable(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftUserVariable toThrift() {
		ThriftUserVariable t_ = new ThriftUserVariable();
		if (name_set_ && name_ != null) {
			String name_ = getName();
			t_.setName(name_);
		}
		// A value that was set to null is skipped here, which leaves the Thrift value field unset.
		if (value_set_ && value_ != null) {
			ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
			t_.setValue(value_);
		}
		return t_;
	}

	@Override
	public ThriftUserVariable newThrift() {
		ThriftUserVariable t_ = new ThriftUserVariable();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftUserVariable t = (ThriftUserVariable) t_;
		// Only present, non-null fields overwrite state; every other field keeps whatever this
		// instance already held.
		if (t.isSetName()) {
			if (t.getName() != null) {
				name_ = t.getName();
				name_set_ = true;
			}
		}
		if (t.isSetValue()) {
			if (t.getValue() != null) {
				value_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getValue()));
				value_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return name of the User Variable
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] Name of the User Variable
	 */
	public void setName(String v) {
		this.name_ = v;
		name_set_ = true;
	}

	/**
	 * 
	 * @return value of the User Variable
	 */
	public EsObject getValue() {
		return value_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] value of the User Variable
	 */
	public void setValue(EsObject v) {
		this.value_ = v;
		value_set_ = true;
	}
}
