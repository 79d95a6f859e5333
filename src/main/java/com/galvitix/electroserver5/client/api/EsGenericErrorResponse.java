/*
 * Converts a generic error reply between this API form and ThriftGenericErrorResponse. It holds
 * three fields, each with a set flag: the message type of the request that failed, an error type,
 * and optional extra data as an EsObject. Enums cross by constant name. The extra data goes out
 * through ThriftUtil.flattenEsObject, and it comes back by wrapping the Thrift value in
 * EsFlattenedEsObject and passing that to ThriftUtil.unflattenEsObject.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftGenericErrorResponse;
import com.galvitix.electroserver5.thrift.ThriftMessageType;

import org.apache.thrift.TBase;

public class EsGenericErrorResponse extends EsResponse {
    private EsErrorType errorType_;
    private boolean errorType_set_;
    private EsObject extraData_;
    private boolean extraData_set_;
    private EsMessageType requestMessageType_;
    private boolean requestMessageType_set_;

    public EsGenericErrorResponse() {
        setMessageType(EsMessageType.GenericErrorResponse);
    }

    /**
     * Does not call setMessageType, so only the fields present in t are filled.
     */
    public EsGenericErrorResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGenericErrorResponse toThrift() {
        ThriftGenericErrorResponse t_ = new ThriftGenericErrorResponse();
        // Needs both the flag and a non-null value, so setRequestMessageType(null) flags the field
        // yet leaves it out of the Thrift struct.
        if (requestMessageType_set_ && (requestMessageType_ != null)) {
            // Maps by name: for example, EsMessageType.GetUserCountRequest maps to the
            // ThriftMessageType constant of the same name. valueOf throws IllegalArgumentException
            // if no such name exists.
            ThriftMessageType requestMessageType_ = ThriftMessageType.valueOf(getRequestMessageType().name());
            t_.setRequestMessageType(requestMessageType_);
        }
        if (errorType_set_ && (errorType_ != null)) {
            ThriftErrorType errorType_ = ThriftErrorType.valueOf(getErrorType().name());
            t_.setErrorType(errorType_);
        }
        if (extraData_set_ && (extraData_ != null)) {
            // Produces ThriftFlattenedEsObject here, not the ThriftFlattenedEsObjectRO used by the
            // kick-user request.
            ThriftFlattenedEsObject extraData_ = ThriftUtil.flattenEsObject(getExtraData()).toThrift();
            t_.setExtraData(extraData_);
        }
        return t_;
    }

    public ThriftGenericErrorResponse newThrift() {
        ThriftGenericErrorResponse t_ = new ThriftGenericErrorResponse();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // Fields missing from the incoming struct keep their previous values, so a reused instance
        // can mix old and new data.
        ThriftGenericErrorResponse t = (ThriftGenericErrorResponse)t_;
        if (t.isSetRequestMessageType() && t.getRequestMessageType() != null) {
            requestMessageType_= EsMessageType.valueOf(t.getRequestMessageType().name());
            requestMessageType_set_ = true;
        }
        if (t.isSetErrorType() && t.getErrorType() != null) {
            errorType_= EsErrorType.valueOf(t.getErrorType().name());
            errorType_set_ = true;
        }
        if (t.isSetExtraData() && t.getExtraData() != null) {
            extraData_= ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getExtraData()));
            extraData_set_ = true;
        }
    }

    public EsMessageType getRequestMessageType() {
        return requestMessageType_;
    }

    public void setRequestMessageType(EsMessageType v) {
        requestMessageType_= v;
        requestMessageType_set_ = true;
    }

    public EsErrorType getErrorType() {
        return errorType_;
    }

    public void setErrorType(EsErrorType v) {
        errorType_= v;
        errorType_set_ = true;
    }

    public EsObject getExtraData() {
        return extraData_;
    }

    public void setExtraData(EsObject v) {
        extraData_= v;
        extraData_set_ = true;
    }

}
