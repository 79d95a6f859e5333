/*
 * Builds the request for a zone's rooms and converts it to and from ThriftGetRoomsInZoneRequest.
 * The request names the zone by id, by name, or both. Unlike the name, the id starts out flagged
 * as set, so toThrift always sends it.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetRoomsInZoneRequest;

import org.apache.thrift.TBase;

public class EsGetRoomsInZoneRequest extends EsRequest {
    /**
     * Defaults to -1 and is flagged as set from the start, so a request that only calls
     * setZoneName still sends zoneId -1 alongside the name.
     */
    private int zoneId_ = -1;
    private boolean zoneId_set_ = true;
    private String zoneName_;
    private boolean zoneName_set_;

    public EsGetRoomsInZoneRequest() {
        setMessageType(EsMessageType.GetRoomsInZoneRequest);
    }

    public EsGetRoomsInZoneRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetRoomsInZoneRequest toThrift() {
        ThriftGetRoomsInZoneRequest t_ = new ThriftGetRoomsInZoneRequest();
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        // A name is sent only after setZoneName or fromThrift has given a non-null value.
        if (zoneName_set_ && (zoneName_ != null)) {
            String zoneName_ = getZoneName();
            t_.setZoneName(zoneName_);
        }
        return t_;
    }

    public ThriftGetRoomsInZoneRequest newThrift() {
        ThriftGetRoomsInZoneRequest t_ = new ThriftGetRoomsInZoneRequest();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // The cast throws ClassCastException for any other TBase type; if t has no id set, the -1
        // default stays in place.
        ThriftGetRoomsInZoneRequest t = (ThriftGetRoomsInZoneRequest)t_;
        if (t.isSetZoneId() ) {
            zoneId_= t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetZoneName() && t.getZoneName() != null) {
            zoneName_= t.getZoneName();
            zoneName_set_ = true;
        }
    }

    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        zoneId_= v;
        zoneId_set_ = true;
    }

    public String getZoneName() {
        return zoneName_;
    }

    public void setZoneName(String v) {
        zoneName_= v;
        zoneName_set_ = true;
    }

}
