/*
 * Maps the reply listing a room's users, identified by zone id and room id, between this form and
 * its Thrift struct. Each EsUserListEntry converts itself with toThrift, and each
 * ThriftUserListEntry is wrapped through the EsUserListEntry constructor, so the list is rebuilt
 * element by element in both directions. The int ids follow the flag-only rule: a setter call
 * sends the value, even 0, and no call sends nothing.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftGetUsersInRoomResponse;
import com.galvitix.electroserver5.thrift.ThriftUserListEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsGetUsersInRoomResponse extends EsResponse {

    private int roomId_;
    private boolean roomId_set_;

    private int zoneId_;
    private boolean zoneId_set_;

    /**
     * Empty list already flagged as set, so a response with no users still sends an empty list.
     */
    private List<EsUserListEntry> users_ = new ArrayList<EsUserListEntry>();
    private boolean users_set_ = true;

    public EsGetUsersInRoomResponse() {
        setMessageType(EsMessageType.GetUsersInRoomResponse);
    }

    public EsGetUsersInRoomResponse(TBase t) {
        fromThrift(t);
    }

    public ThriftGetUsersInRoomResponse toThrift() {
        ThriftGetUsersInRoomResponse result = new ThriftGetUsersInRoomResponse();
        {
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
        {
            // A null list, possible after setUsers(null), skips the field even though its flag is
            // set.
            if ((this.users_set_ == true) && (this.users_ != null)) {
                List<ThriftUserListEntry> users_ = new ArrayList<ThriftUserListEntry>();
                // Entries are appended in iteration order, so list order is kept; a null element
                // throws NullPointerException at item.toThrift().
                for (EsUserListEntry item : this.getUsers()) {
                    ThriftUserListEntry converted = item.toThrift();
                    users_.add(converted);
                }
                result.setUsers(users_);
            }
        }
        return result;
    }

    public ThriftGetUsersInRoomResponse newThrift() {
        ThriftGetUsersInRoomResponse result = new ThriftGetUsersInRoomResponse();
        return result;
    }

    public void fromThrift(TBase base) {
        ThriftGetUsersInRoomResponse t = (ThriftGetUsersInRoomResponse) base;
        {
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
        {
            if (t.isSetUsers() && (t.getUsers() != null)) {
                // A new list replaces the stored one only when the struct carries users, so
                // earlier entries do not mix with received ones.
                this.users_ = new ArrayList<EsUserListEntry>();
                for (ThriftUserListEntry item : t.getUsers()) {
                    EsUserListEntry converted = new EsUserListEntry(item);
                    this.users_.add(converted);
                }
                this.users_set_ = true;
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

    /**
     * Returns the stored list, not a copy, so changes made through it reach the next toThrift.
     */
    public List<EsUserListEntry> getUsers() {
        return this.users_;
    }

    public void setUsers(List<EsUserListEntry> v) {
        this.users_ = v;
        this.users_set_ = true;
    }
}
