/*
 * Maps a user server variable between this client-side object and ThriftUserServerVariable; the
 * variable is a name plus an EsObject value. Each field has a companion *_set_ flag. The setters
 * raise it, and fromThrift raises it only for Thrift fields that are present and non-null.
 * toThrift copies a field only when its flag is up and its value is non-null, so unset fields stay
 * absent in the Thrift object. The EsObject value is sent in flattened form: toThrift flattens it
 * through ThriftUtil, and fromThrift unflattens it back.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftUserServerVariable;

import org.apache.thrift.TBase;

public class EsUserServerVariable implements EsEntity {

	private String name_;
	private boolean name_set_;
	private EsObject value_;
	private boolean value_set_;

	public EsUserServerVariable() {
	}

	/**
	 * fromThrift casts t to ThriftUserServerVariable, so any other TBase type throws
	 * ClassCastException.
	 */
	public EsUserServerVariable(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftUserServerVariable toThrift() {
		ThriftUserServerVariable t_ = new ThriftUserServerVariable();
		// setName(null) raises the flag, but this null check still leaves the name out of the
		// Thrift object.
		if (name_set_ && name_ != null) {
			String name_ = getName();
			t_.setName(name_);
		}
		if (value_set_ && value_ != null) {
			ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
			t_.setValue(value_);
		}
		return t_;
	}

	@Override
	public ThriftUserServerVariable newThrift() {
		ThriftUserServerVariable t_ = new ThriftUserServerVariable();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftUserServerVariable t = (ThriftUserServerVariable) t_;
		// Fields that are absent or null in t leave the current value and its flag untouched, so a
		// reused instance keeps its earlier values.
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
	 * @param v [OPTIONAL] Value of the User Variable
	 */
	public void setValue(EsObject v) {
		this.value_ = v;
		value_set_ = true;
	}
}
