/*
 * A request with no fields of its own that carries only the CrossDomainRequest message type.
 * Neither conversion moves any data, so toThrift and newThrift each return a new, empty
 * ThriftCrossDomainPolicyRequest.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftCrossDomainPolicyRequest;

import org.apache.thrift.TBase;

public class EsCrossDomainPolicyRequest extends EsRequest {

    public EsCrossDomainPolicyRequest(){
        setMessageType(EsMessageType.CrossDomainRequest);
    }

    public EsCrossDomainPolicyRequest(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftCrossDomainPolicyRequest toThrift(){
        ThriftCrossDomainPolicyRequest t_ = new ThriftCrossDomainPolicyRequest();

        return t_;
    }

    @Override
    public ThriftCrossDomainPolicyRequest newThrift(){
        ThriftCrossDomainPolicyRequest t_ = new ThriftCrossDomainPolicyRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // The cast is the method's only effect: any other TBase type throws ClassCastException,
        // and nothing is read from the struct.
        ThriftCrossDomainPolicyRequest t = (ThriftCrossDomainPolicyRequest)t_;
    }

}
