/*
 * Maps a zone-list request that carries no fields, so toThrift and newThrift both return an empty
 * ThriftGetZonesRequest.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetZonesRequest;

import org.apache.thrift.TBase;

public class EsGetZonesRequest extends EsRequest {

    public EsGetZonesRequest() {
        setMessageType(EsMessageType.GetZonesRequest);
    }

    public EsGetZonesRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftGetZonesRequest toThrift() {
        ThriftGetZonesRequest result = new ThriftGetZonesRequest();
        return result;
    }

    public ThriftGetZonesRequest newThrift() {
        ThriftGetZonesRequest result = new ThriftGetZonesRequest();
        return result;
    }

    public void fromThrift(TBase base) {
        // The cast still checks the type: passing another struct throws ClassCastException, though
        // nothing is read from it.
        ThriftGetZonesRequest request = (ThriftGetZonesRequest) base;
    }
}
