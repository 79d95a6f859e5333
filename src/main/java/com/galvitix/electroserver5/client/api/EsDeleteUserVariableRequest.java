/*
 * Holds the name of a user variable to delete and maps it to and from its Thrift struct. The name
 * travels only when it has been flagged by setName or fromThrift and is also non-null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftDeleteUserVariableRequest;

import org.apache.thrift.TBase;

public class EsDeleteUserVariableRequest extends EsRequest {

    private String name_;
    private boolean name_set_;

    public EsDeleteUserVariableRequest() {
        setMessageType(EsMessageType.DeleteUserVariableRequest);

    }

    public EsDeleteUserVariableRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftDeleteUserVariableRequest toThrift() {
        ThriftDeleteUserVariableRequest t_ = new ThriftDeleteUserVariableRequest();
        // Both checks are needed: setName(null) raises the flag, but a null name is still left out
        // of the struct.
        if (name_set_ && name_ != null) {
            String name_ = getName();
            t_.setName(name_);
        }
        return t_;
    }

    @Override
    public ThriftDeleteUserVariableRequest newThrift() {
        ThriftDeleteUserVariableRequest t_ = new ThriftDeleteUserVariableRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Casting to the concrete struct fails for any other TBase type; an unset or null Thrift
        // name leaves the current name and flag untouched.
        ThriftDeleteUserVariableRequest t = (ThriftDeleteUserVariableRequest) t_;
        if (t.isSetName() && t.getName() != null) {
            name_ = t.getName();
            name_set_ = true;
        }
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
        name_set_ = true;
    }

}
