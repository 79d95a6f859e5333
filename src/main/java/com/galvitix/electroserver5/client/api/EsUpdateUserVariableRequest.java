/*
 * Carries a user variable's name and EsObject value and converts them to and from a
 * ThriftUpdateUserVariableRequest. Each field has a _set_ flag raised by its setter or by
 * fromThrift, and toThrift sends only fields that are flagged and non-null. The value passes
 * through ThriftUtil.flattenEsObject on the way out and ThriftUtil.unflattenEsObject on the way
 * in.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftUpdateUserVariableRequest;

import org.apache.thrift.TBase;

public class EsUpdateUserVariableRequest extends EsRequest {

    private String name_;
    private boolean name_set_;

    private EsObject value_;
    private boolean value_set_;

    public EsUpdateUserVariableRequest() {
        super();
        setMessageType(EsMessageType.UpdateUserVariableRequest);
    }

    public EsUpdateUserVariableRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftUpdateUserVariableRequest toThrift() {
        ThriftUpdateUserVariableRequest t_ = new ThriftUpdateUserVariableRequest();
        if (name_set_) {
            if (name_ == null) {
            } else {
                String name_ = getName();
                t_.setName(name_);
            }
        }
        if (value_set_) {
            // Flattening happens on each toThrift call, so the EsObject's contents at that moment
            // are what is sent. A null value leaves the struct's value unset.
            if (value_ == null) {
            } else {
                ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
                t_.setValue(value_);
            }
        }
        return t_;
    }

    @Override
    public ThriftUpdateUserVariableRequest newThrift() {
        ThriftUpdateUserVariableRequest t_ = new ThriftUpdateUserVariableRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftUpdateUserVariableRequest t = (ThriftUpdateUserVariableRequest) t_;
        if (t.isSetName()) {
            if (t.getName() == null) {
            } else {
                name_ = t.getName();
                name_set_ = true;
            }
        }
        if (t.isSetValue()) {
            if (t.getValue() == null) {
            } else {
                value_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getValue()));
                value_set_ = true;
            }
        }
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
        name_set_ = true;
    }

    public EsObject getValue() {
        return value_;
    }

    /**
     * Keeps the given reference; a later change to that EsObject shows up in the next toThrift.
     */
    public void setValue(EsObject v) {
        value_ = v;
        value_set_ = true;
    }

}
