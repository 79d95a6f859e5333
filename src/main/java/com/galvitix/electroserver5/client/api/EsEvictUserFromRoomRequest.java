/*
 * Builds a request to evict a user from a room, addressed by zone id, room id and user name, with
 * an optional reason, ban flag and duration. It converts to and from its Thrift struct. Every
 * field has a _set_ flag raised by its setter or by fromThrift, and toThrift writes only flagged
 * fields, skipping null strings as well. fromThrift reads the same six fields in the same order
 * and leaves absent ones untouched.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftEvictUserFromRoomRequest;

import org.apache.thrift.TBase;

public class EsEvictUserFromRoomRequest extends EsRequest {

    private boolean ban_;
    private boolean ban_set_;
    private int duration_;
    private boolean duration_set_;
    private String reason_;
    private boolean reason_set_;
    private int roomId_;
    private boolean roomId_set_;
    private String userName_;
    private boolean userName_set_;
    private int zoneId_;
    private boolean zoneId_set_;

    public EsEvictUserFromRoomRequest() {
        setMessageType(EsMessageType.EvictUserFromRoomRequest);

    }

    public EsEvictUserFromRoomRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftEvictUserFromRoomRequest toThrift() {
        // Fields are written in the order zone, room, user name, reason, ban, duration, matching
        // the order fromThrift reads them.
        ThriftEvictUserFromRoomRequest t_ = new ThriftEvictUserFromRoomRequest();
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (roomId_set_) {
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        // A flagged null user name or reason is skipped, so setting either to null leaves it unset
        // in the struct.
        if (userName_set_ && userName_ != null) {
            String userName_ = getUserName();
            t_.setUserName(userName_);
        }
        if (reason_set_ && reason_ != null) {
            String reason_ = getReason();
            t_.setReason(reason_);
        }
        // Once flagged, ban is sent even when false; unflagged, it is omitted.
        if (ban_set_) {
            boolean ban_ = isBan();
            t_.setBan(ban_);
        }
        // Duration is passed through as given; no range check is applied here, so zero or negative
        // values go out unchanged.
        if (duration_set_) {
            int duration_ = getDuration();
            t_.setDuration(duration_);
        }
        return t_;
    }

    @Override
    public ThriftEvictUserFromRoomRequest newThrift() {
        ThriftEvictUserFromRoomRequest t_ = new ThriftEvictUserFromRoomRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Throws ClassCastException for any struct type other than the evict request.
        ThriftEvictUserFromRoomRequest t = (ThriftEvictUserFromRoomRequest) t_;
        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        // String fields are taken only when both flagged and non-null in the struct.
        if (t.isSetUserName() && t.getUserName() != null) {
            userName_ = t.getUserName();
            userName_set_ = true;
        }
        if (t.isSetReason() && t.getReason() != null) {
            reason_ = t.getReason();
            reason_set_ = true;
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
     * Any int is accepted and flagged as set.
     */
    public void setDuration(int v) {
        duration_ = v;
        duration_set_ = true;
    }

}
