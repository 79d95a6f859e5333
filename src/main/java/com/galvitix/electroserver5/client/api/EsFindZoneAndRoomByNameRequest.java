/*
 * Asks for the ids of a zone and room found by name, and converts the two names to and from the
 * Thrift request. Each name is sent only when flagged by its setter or by fromThrift and non-null.
 * A request can therefore name only the zone, only the room, both, or neither, and absent names
 * stay unset in the struct.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftFindZoneAndRoomByNameRequest;

import org.apache.thrift.TBase;

public class EsFindZoneAndRoomByNameRequest extends EsRequest {

    private String roomName_;
    private boolean roomName_set_;
    private String zoneName_;
    private boolean zoneName_set_;

    public EsFindZoneAndRoomByNameRequest() {
        setMessageType(EsMessageType.FindZoneAndRoomByNameRequest);

    }

    public EsFindZoneAndRoomByNameRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFindZoneAndRoomByNameRequest toThrift() {
        ThriftFindZoneAndRoomByNameRequest t_ = new ThriftFindZoneAndRoomByNameRequest();
        // The zone name is written before the room name, matching the order fromThrift reads them.
        if (zoneName_set_ && zoneName_ != null) {
            String zoneName_ = getZoneName();
            t_.setZoneName(zoneName_);
        }
        if (roomName_set_ && roomName_ != null) {
            String roomName_ = getRoomName();
            t_.setRoomName(roomName_);
        }
        return t_;
    }

    @Override
    public ThriftFindZoneAndRoomByNameRequest newThrift() {
        ThriftFindZoneAndRoomByNameRequest t_ = new ThriftFindZoneAndRoomByNameRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Names the struct does not carry keep their earlier values and flags; the cast fails for
        // any other struct type.
        ThriftFindZoneAndRoomByNameRequest t = (ThriftFindZoneAndRoomByNameRequest) t_;
        if (t.isSetZoneName() && t.getZoneName() != null) {
            zoneName_ = t.getZoneName();
            zoneName_set_ = true;
        }
        if (t.isSetRoomName() && t.getRoomName() != null) {
            roomName_ = t.getRoomName();
            roomName_set_ = true;
        }
    }

    public String getZoneName() {
        return zoneName_;
    }

    public void setZoneName(String v) {
        zoneName_ = v;
        zoneName_set_ = true;
    }

    public String getRoomName() {
        return roomName_;
    }

    public void setRoomName(String v) {
        roomName_ = v;
        roomName_set_ = true;
    }

}
