/*
 * Carries a gateway kick-user message between this client API form and
 * ThriftGatewayKickUserRequest. Each of the three fields (a client id, an error type and an
 * EsObjectRO) has a set flag that the setters and fromThrift raise, and toThrift copies only
 * flagged fields. Enums cross by matching constant names. The object travels in flattened form
 * through ThriftUtil and EsFlattenedEsObjectRO.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftGatewayKickUserRequest;

import org.apache.thrift.TBase;

public class EsGatewayKickUserRequest extends EsRequest {
    private long clientId_;
    private boolean clientId_set_;
    private EsErrorType error_;
    private boolean error_set_;
    private EsObjectRO esObject_;
    private boolean esObject_set_;

    public EsGatewayKickUserRequest() {
        setMessageType(EsMessageType.GatewayKickUserRequest);
    }

    /**
     * Fills only the fields present in t; the message type is set only by the no-argument
     * constructor.
     */
    public EsGatewayKickUserRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGatewayKickUserRequest toThrift() {
        ThriftGatewayKickUserRequest t_ = new ThriftGatewayKickUserRequest();
        // The id is a primitive, so once it is flagged it is sent even when zero.
        if (clientId_set_) {
            long clientId_ = getClientId();
            t_.setClientId(clientId_);
        }
        if (error_set_ && (error_ != null)) {
            // Maps by constant name; valueOf throws IllegalArgumentException if ThriftErrorType
            // has no constant with the same name.
            ThriftErrorType error_ = ThriftErrorType.valueOf(getError().name());
            t_.setError(error_);
        }
        if (esObject_set_ && (esObject_ != null)) {
            // The object is flattened by ThriftUtil and then converted with toThrift into the
            // ThriftFlattenedEsObjectRO that the request field expects.
            ThriftFlattenedEsObjectRO esObject_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(esObject_);
        }
        return t_;
    }

    public ThriftGatewayKickUserRequest newThrift() {
        ThriftGatewayKickUserRequest t_ = new ThriftGatewayKickUserRequest();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // The cast throws ClassCastException for any other TBase type, and fields absent from t
        // keep their current values.
        ThriftGatewayKickUserRequest t = (ThriftGatewayKickUserRequest)t_;
        if (t.isSetClientId() ) {
            clientId_= t.getClientId();
            clientId_set_ = true;
        }
        if (t.isSetError() && t.getError() != null) {
            error_= EsErrorType.valueOf(t.getError().name());
            error_set_ = true;
        }
        if (t.isSetEsObject() && t.getEsObject() != null) {
            esObject_= ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(t.getEsObject()));
            esObject_set_ = true;
        }
    }

    public long getClientId() {
        return clientId_;
    }

    public void setClientId(long v) {
        clientId_= v;
        clientId_set_ = true;
    }

    public EsErrorType getError() {
        return error_;
    }

    public void setError(EsErrorType v) {
        error_= v;
        error_set_ = true;
    }

    public EsObjectRO getEsObject() {
        return esObject_;
    }

    public void setEsObject(EsObjectRO v) {
        esObject_= v;
        esObject_set_ = true;
    }

}
