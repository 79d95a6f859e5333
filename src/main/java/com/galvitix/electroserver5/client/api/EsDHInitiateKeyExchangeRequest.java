/*
 * A request with no payload whose only content is the DHInitiate message type. Both conversions
 * create an empty ThriftDHInitiateKeyExchangeRequest and copy nothing into it.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftDHInitiateKeyExchangeRequest;

import org.apache.thrift.TBase;

public class EsDHInitiateKeyExchangeRequest extends EsRequest {

    public EsDHInitiateKeyExchangeRequest(){
        setMessageType(EsMessageType.DHInitiate);
    }

    public EsDHInitiateKeyExchangeRequest(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftDHInitiateKeyExchangeRequest toThrift(){
        ThriftDHInitiateKeyExchangeRequest t_ = new ThriftDHInitiateKeyExchangeRequest();

        return t_;
    }

    @Override
    public ThriftDHInitiateKeyExchangeRequest newThrift(){
        ThriftDHInitiateKeyExchangeRequest t_ = new ThriftDHInitiateKeyExchangeRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // Only casts the argument, which throws ClassCastException for any other TBase type; no
        // field is read.
        ThriftDHInitiateKeyExchangeRequest t = (ThriftDHInitiateKeyExchangeRequest)t_;
    }

}
