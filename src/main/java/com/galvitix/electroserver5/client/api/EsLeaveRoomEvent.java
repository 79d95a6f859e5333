/*
 * Holds the zone id and room id of a leave-room event and maps them to and from
 * ThriftLeaveRoomEvent. Both ids start at 0 and unflagged, so a fresh instance converts to a
 * Thrift object with neither field set. Setters or fromThrift flag them.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftLeaveRoomEvent;

import org.apache.thrift.TBase;

public class EsLeaveRoomEvent extends EsEvent {

    public EsLeaveRoomEvent() {
        setMessageType(EsMessageType.LeaveRoomEvent);
    }

    public EsLeaveRoomEvent(TBase thrift) {
        fromThrift(thrift);
    }
    private int roomId_;
    private boolean roomId_set_;
    private int zoneId_;
    private boolean zoneId_set_;

    @Override
    public ThriftLeaveRoomEvent toThrift() {
        ThriftLeaveRoomEvent tEntity = new ThriftLeaveRoomEvent();
        // Only the flags decide which ids appear; the order of these two blocks has no effect on
        // the result.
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
    public ThriftLeaveRoomEvent newThrift() {
        return new ThriftLeaveRoomEvent();
    }

    @Override
    public void fromThrift(TBase baseObject) {
        // Ids the Thrift object leaves unset keep their current values and flags. A TBase of
        // another type fails this cast.
        ThriftLeaveRoomEvent tEntity = (ThriftLeaveRoomEvent) baseObject;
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
        // Returns 0 both when the id was never set and when it was set to 0.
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
        this.roomId_ = roomId;
        this.roomId_set_ = true;
    }
}
