/*
 * Represents a request for the server's local time, which carries no fields; toThrift and
 * newThrift both return an empty ThriftGetServerLocalTimeRequest.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetServerLocalTimeRequest;

import org.apache.thrift.TBase;

public class EsGetServerLocalTimeRequest extends EsRequest {
    public EsGetServerLocalTimeRequest() {
        setMessageType(EsMessageType.GetServerLocalTimeRequest);
    }

    public EsGetServerLocalTimeRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetServerLocalTimeRequest toThrift() {
        ThriftGetServerLocalTimeRequest t_ = new ThriftGetServerLocalTimeRequest();
        return t_;
    }

    public ThriftGetServerLocalTimeRequest newThrift() {
        ThriftGetServerLocalTimeRequest t_ = new ThriftGetServerLocalTimeRequest();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // Only the cast has any effect: it throws ClassCastException when t_ is any other TBase
        // type.
        ThriftGetServerLocalTimeRequest t = (ThriftGetServerLocalTimeRequest)t_;
    }

}
