/*
 * Maps a request that names a room by zone id and room id to and from its Thrift struct. The ids
 * are primitive ints, so only a _set_ flag marks whether each one goes on the wire: an id left at
 * its default 0 without a setter call is omitted, while setRoomId(0) sends 0.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetUsersInRoomRequest;

import org.apache.thrift.TBase;

public class EsGetUsersInRoomRequest extends EsRequest {

    private int roomId_;
    private boolean roomId_set_;

    private int zoneId_;
    private boolean zoneId_set_;

    public EsGetUsersInRoomRequest() {
        setMessageType(EsMessageType.GetUsersInRoomRequest);
    }

    public EsGetUsersInRoomRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftGetUsersInRoomRequest toThrift() {
        ThriftGetUsersInRoomRequest result = new ThriftGetUsersInRoomRequest();
        {
            // No null check is possible for an int; the flag alone decides.
            if (this.zoneId_set_ == true) {
                int zoneId_ = this.getZoneId();
                result.setZoneId(zoneId_);
            }
        }
        {
            if (this.roomId_set_ == true) {
                int roomId_ = this.getRoomId();
                result.setRoomId(roomId_);
            }
        }
        return result;
    }

    public ThriftGetUsersInRoomRequest newThrift() {
        ThriftGetUsersInRoomRequest result = new ThriftGetUsersInRoomRequest();
        return result;
    }

    public void fromThrift(TBase base) {
        // Casting fails with ClassCastException if a struct of another type is passed in.
        ThriftGetUsersInRoomRequest t = (ThriftGetUsersInRoomRequest) base;
        {
            // Ids unset on the received struct leave the current value and flag untouched, so
            // calling fromThrift on a used object can keep an older id.
            if (t.isSetZoneId()) {
                this.zoneId_ = t.getZoneId();
                this.zoneId_set_ = true;
            }
        }
        {
            if (t.isSetRoomId()) {
                this.roomId_ = t.getRoomId();
                this.roomId_set_ = true;
            }
        }
    }

    public int getZoneId() {
        return this.zoneId_;
    }

    public void setZoneId(int v) {
        this.zoneId_ = v;
        this.zoneId_set_ = true;
    }

    public int getRoomId() {
        return this.roomId_;
    }

    public void setRoomId(int v) {
        this.roomId_ = v;
        this.roomId_set_ = true;
    }
}
