/*
 * Represents a user-count request with no payload; toThrift and newThrift both return an empty
 * ThriftGetUserCountRequest.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetUserCountRequest;

import org.apache.thrift.TBase;

public class EsGetUserCountRequest extends EsRequest {
    public EsGetUserCountRequest() {
        setMessageType(EsMessageType.GetUserCountRequest);
    }

    public EsGetUserCountRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetUserCountRequest toThrift() {
        ThriftGetUserCountRequest t_ = new ThriftGetUserCountRequest();
        return t_;
    }

    public ThriftGetUserCountRequest newThrift() {
        ThriftGetUserCountRequest t_ = new ThriftGetUserCountRequest();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // Only the cast acts here, throwing ClassCastException if t_ is any other TBase type.
        ThriftGetUserCountRequest t = (ThriftGetUserCountRequest)t_;
    }

}
