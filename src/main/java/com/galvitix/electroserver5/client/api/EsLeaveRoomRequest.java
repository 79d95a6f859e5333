/*
 * Holds the zone id and room id for leaving a room and converts them to and from
 * ThriftLeaveRoomRequest. Each id is sent or read only when its flag is set. Both flags start
 * false, so the ids are omitted until a setter or fromThrift supplies them.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftLeaveRoomRequest;

import org.apache.thrift.TBase;

public class EsLeaveRoomRequest extends EsRequest {

    public EsLeaveRoomRequest() {
        setMessageType(EsMessageType.LeaveRoomRequest);
    }

    /**
     * Only fromThrift fills the fields here, so an id missing from the Thrift object stays
     * unflagged and is left out of a later toThrift.
     */
    public EsLeaveRoomRequest(TBase thrift) {
        fromThrift(thrift);
    }
    private int roomId_;
    private boolean roomId_set_;
    private int zoneId_;
    private boolean zoneId_set_;

    @Override
    public ThriftLeaveRoomRequest toThrift() {
        // Example: after only setRoomId(5), the result has roomId 5 and no zoneId.
        ThriftLeaveRoomRequest tEntity = new ThriftLeaveRoomRequest();
        if (zoneId_set_) {
            int v = getZoneId();
            tEntity.setZoneId(v);
        }
        if (roomId_set_) {
            int v = getRoomId();
            tEntity.setRoomId(v);
        }
        return tEntity;
    }

    @Override
    public ThriftLeaveRoomRequest newThrift() {
        return new ThriftLeaveRoomRequest();
    }

    @Override
    public void fromThrift(TBase baseObject) {
        // A TBase of another type fails this cast with ClassCastException.
        ThriftLeaveRoomRequest tEntity = (ThriftLeaveRoomRequest) baseObject;
        if (tEntity.isSetZoneId()) {
            zoneId_ = tEntity.getZoneId();
            zoneId_set_ = true;
        }
        if (tEntity.isSetRoomId()) {
            roomId_ = tEntity.getRoomId();
            roomId_set_ = true;
        }
    }

    /**
     * @return the zoneId
     */
    public int getZoneId() {
        return zoneId_;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(int zoneId) {
        this.zoneId_ = zoneId;
        this.zoneId_set_ = true;
    }

    /**
     * @return the roomId
     */
    public int getRoomId() {
        return roomId_;
    }

    /**
     * @param roomId the roomId to set
     */
    public void setRoomId(int roomId) {
        // Setting 0 still raises the flag, so 0 is then sent explicitly.
        this.roomId_ = roomId;
        this.roomId_set_ = true;
    }
}
