/*
 * Describes a user removed from a room, with a reason, a ban flag and a duration, and converts it
 * to and from a ThriftUserEvictedFromRoomEvent. Each field pairs with a _set_ flag raised by its
 * setter or by fromThrift. toThrift copies only flagged fields and drops null strings. Objects
 * built from received data come through the TBase constructor, which fills fields with fromThrift
 * and does not call setMessageType. The no-argument constructor tags the event type for an event
 * built by hand.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftUserEvictedFromRoomEvent;

import org.apache.thrift.TBase;

public class EsUserEvictedFromRoomEvent extends EsEvent {

    private int zoneId_;
    private boolean zoneId_set_;

    private int roomId_;
    private boolean roomId_set_;

    private String userName_;
    private boolean userName_set_;

    private String reason_;
    private boolean reason_set_;

    /**
     * ban_ and duration_ are carried separately; nothing here requires a duration when ban_ is
     * true or checks the duration's range.
     */
    private boolean ban_;
    private boolean ban_set_;

    private int duration_;
    private boolean duration_set_;

    public EsUserEvictedFromRoomEvent() {
        super();
        setMessageType(EsMessageType.UserEvictedFromRoomEvent);
    }

    public EsUserEvictedFromRoomEvent(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftUserEvictedFromRoomEvent toThrift() {
        ThriftUserEvictedFromRoomEvent t_ = new ThriftUserEvictedFromRoomEvent();
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (roomId_set_) {
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        if (userName_set_) {
            if (userName_ == null) {
            } else {
                String userName_ = getUserName();
                t_.setUserName(userName_);
            }
        }
        if (reason_set_) {
            // A reason set to null is dropped here, so it arrives unset, just like one never
            // given.
            if (reason_ == null) {
            } else {
                String reason_ = getReason();
                t_.setReason(reason_);
            }
        }
        if (ban_set_) {
            boolean ban_ = isBan();
            t_.setBan(ban_);
        }
        if (duration_set_) {
            int duration_ = getDuration();
            t_.setDuration(duration_);
        }
        return t_;
    }

    @Override
    public ThriftUserEvictedFromRoomEvent newThrift() {
        ThriftUserEvictedFromRoomEvent t_ = new ThriftUserEvictedFromRoomEvent();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftUserEvictedFromRoomEvent t = (ThriftUserEvictedFromRoomEvent) t_;
        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if (t.isSetUserName()) {
            if (t.getUserName() == null) {
            } else {
                userName_ = t.getUserName();
                userName_set_ = true;
            }
        }
        if (t.isSetReason()) {
            if (t.getReason() == null) {
            } else {
                reason_ = t.getReason();
                reason_set_ = true;
            }
        }
        if (t.isSetBan()) {
            ban_ = t.isBan();
            ban_set_ = true;
        }
        if (t.isSetDuration()) {
            duration_ = t.getDuration();
            duration_set_ = true;
        }
    }

    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        zoneId_ = v;
        zoneId_set_ = true;
    }

    public int getRoomId() {
        return roomId_;
    }

    public void setRoomId(int v) {
        roomId_ = v;
        roomId_set_ = true;
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String v) {
        userName_ = v;
        userName_set_ = true;
    }

    public String getReason() {
        return reason_;
    }

    public void setReason(String v) {
        reason_ = v;
        reason_set_ = true;
    }

    public boolean isBan() {
        return ban_;
    }

    public void setBan(boolean v) {
        ban_ = v;
        ban_set_ = true;
    }

    public int getDuration() {
        return duration_;
    }

    /**
     * Stores any int, including zero or a negative number, and marks it for sending.
     */
    public void setDuration(int v) {
        duration_ = v;
        duration_set_ = true;
    }

}
