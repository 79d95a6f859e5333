/*
 * Maps the event describing a room the client has joined between this form and its Thrift struct:
 * zone id, room id, name, description, password and hidden flags, capacity, users and room
 * variables. Every scalar field has a _set_ flag: setters raise it, toThrift writes only flagged
 * fields (and, for strings, only non-null ones), and fromThrift overwrites only fields the
 * received struct has set. The two lists start empty and flagged, and both are rebuilt element by
 * element, through each element's toThrift on the way out and each wrapper type's constructor on
 * the way in.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftJoinRoomEvent;
import com.galvitix.electroserver5.thrift.ThriftRoomVariable;
import com.galvitix.electroserver5.thrift.ThriftUserListEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsJoinRoomEvent extends EsEvent {

    /**
     * Sent only after setCapacity; setCapacity(0) sends 0, while no call sends nothing.
     */
    private int capacity_;
    private boolean capacity_set_;

    /**
     * A primitive boolean cannot show absence, so hasPassword_set_ tells a deliberate false from
     * one never set; toThrift sends false only after setHasPassword(false).
     */
    private boolean hasPassword_;
    private boolean hasPassword_set_;

    private boolean hidden_;
    private boolean hidden_set_;

    private String roomDescription_;
    private boolean roomDescription_set_;

    private int roomId_;
    private boolean roomId_set_;

    private String roomName_;
    private boolean roomName_set_;

    private int zoneId_;
    private boolean zoneId_set_;

    /**
     * Both lists start empty with their flags true, so an event built without them still sends two
     * empty lists.
     */
    private List<EsUserListEntry> users_ = new ArrayList<EsUserListEntry>();
    private boolean users_set_ = true;

    private List<EsRoomVariable> roomVariables_ = new ArrayList<EsRoomVariable>();
    private boolean roomVariables_set_ = true;

    public EsJoinRoomEvent() {
        setMessageType(EsMessageType.JoinRoomEvent);
    }

    /**
     * Builds from a received struct; unlike the no-argument constructor it does not call
     * setMessageType itself.
     */
    public EsJoinRoomEvent(TBase t) {
        fromThrift(t);
    }

    public ThriftJoinRoomEvent toThrift() {
        ThriftJoinRoomEvent result = new ThriftJoinRoomEvent();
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
            // Strings need the null check too, since setRoomName(null) raises the flag but must
            // not put null on the result.
            if ((this.roomName_set_ == true) && (this.roomName_ != null)) {
                String roomName_ = this.getRoomName();
                result.setRoomName(roomName_);
            }
        }
        {
            if ((this.roomDescription_set_ == true) && (this.roomDescription_ != null)) {
                String roomDescription_ = this.getRoomDescription();
                result.setRoomDescription(roomDescription_);
            }
        }
        {
            // For booleans and ints such as hasPassword, hidden and capacity there is no null
            // state, so the flag alone decides.
            if (this.hasPassword_set_ == true) {
                boolean hasPassword_ = this.isHasPassword();
                result.setHasPassword(hasPassword_);
            }
        }
        {
            if (this.hidden_set_ == true) {
                boolean hidden_ = this.isHidden();
                result.setHidden(hidden_);
            }
        }
        {
            if (this.capacity_set_ == true) {
                int capacity_ = this.getCapacity();
                result.setCapacity(capacity_);
            }
        }
        {
            if ((this.users_set_ == true) && (this.users_ != null)) {
                List<ThriftUserListEntry> users_ = new ArrayList<ThriftUserListEntry>();
                // Entries keep their order; a null element in the list throws NullPointerException
                // at item.toThrift().
                for (EsUserListEntry item : this.getUsers()) {
                    ThriftUserListEntry converted = item.toThrift();
                    users_.add(converted);
                }
                result.setUsers(users_);
            }
        }
        {
            // Converted the same way as users, but each EsRoomVariable produces a
            // ThriftRoomVariable.
            if ((this.roomVariables_set_ == true) && (this.roomVariables_ != null)) {
                List<ThriftRoomVariable> roomVariables_ = new ArrayList<ThriftRoomVariable>();
                for (EsRoomVariable item : this.getRoomVariables()) {
                    ThriftRoomVariable converted = item.toThrift();
                    roomVariables_.add(converted);
                }
                result.setRoomVariables(roomVariables_);
            }
        }
        return result;
    }

    public ThriftJoinRoomEvent newThrift() {
        ThriftJoinRoomEvent result = new ThriftJoinRoomEvent();
        return result;
    }

    public void fromThrift(TBase base) {
        // Casting fails with ClassCastException if a struct of another type is passed in.
        ThriftJoinRoomEvent t = (ThriftJoinRoomEvent) base;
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
            if (t.isSetRoomName() && (t.getRoomName() != null)) {
                this.roomName_ = t.getRoomName();
                this.roomName_set_ = true;
            }
        }
        {
            if (t.isSetRoomDescription() && (t.getRoomDescription() != null)) {
                this.roomDescription_ = t.getRoomDescription();
                this.roomDescription_set_ = true;
            }
        }
        {
            // Reads through the struct's boolean getter isHasPassword and flags the field only
            // when the struct has it set.
            if (t.isSetHasPassword()) {
                this.hasPassword_ = t.isHasPassword();
                this.hasPassword_set_ = true;
            }
        }
        {
            if (t.isSetHidden()) {
                this.hidden_ = t.isHidden();
                this.hidden_set_ = true;
            }
        }
        {
            if (t.isSetCapacity()) {
                this.capacity_ = t.getCapacity();
                this.capacity_set_ = true;
            }
        }
        {
            // Replaces the stored list with a new one only when the struct carries users;
            // otherwise users_ keeps whatever it held, including entries set earlier.
            if (t.isSetUsers() && (t.getUsers() != null)) {
                this.users_ = new ArrayList<EsUserListEntry>();
                for (ThriftUserListEntry item : t.getUsers()) {
                    EsUserListEntry converted = new EsUserListEntry(item);
                    this.users_.add(converted);
                }
                this.users_set_ = true;
            }
        }
        {
            // Each ThriftRoomVariable is wrapped through the EsRoomVariable constructor; an absent
            // or null list leaves the current variables in place.
            if (t.isSetRoomVariables() && (t.getRoomVariables() != null)) {
                this.roomVariables_ = new ArrayList<EsRoomVariable>();
                for (ThriftRoomVariable item : t.getRoomVariables()) {
                    EsRoomVariable converted = new EsRoomVariable(item);
                    this.roomVariables_.add(converted);
                }
                this.roomVariables_set_ = true;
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

    public String getRoomName() {
        return this.roomName_;
    }

    public void setRoomName(String v) {
        this.roomName_ = v;
        this.roomName_set_ = true;
    }

    public String getRoomDescription() {
        return this.roomDescription_;
    }

    public void setRoomDescription(String v) {
        this.roomDescription_ = v;
        this.roomDescription_set_ = true;
    }

    /**
     * Returns false both when the room has no password and when the field was never set; only
     * hasPassword_set_ tells the two apart.
     */
    public boolean isHasPassword() {
        return this.hasPassword_;
    }

    public void setHasPassword(boolean v) {
        this.hasPassword_ = v;
        this.hasPassword_set_ = true;
    }

    public boolean isHidden() {
        return this.hidden_;
    }

    public void setHidden(boolean v) {
        this.hidden_ = v;
        this.hidden_set_ = true;
    }

    public int getCapacity() {
        return this.capacity_;
    }

    public void setCapacity(int v) {
        this.capacity_ = v;
        this.capacity_set_ = true;
    }

    /**
     * Returns the stored list itself, so entries added through it are sent by the next toThrift.
     */
    public List<EsUserListEntry> getUsers() {
        return this.users_;
    }

    public void setUsers(List<EsUserListEntry> v) {
        this.users_ = v;
        this.users_set_ = true;
    }

    public List<EsRoomVariable> getRoomVariables() {
        return this.roomVariables_;
    }

    public void setRoomVariables(List<EsRoomVariable> v) {
        this.roomVariables_ = v;
        this.roomVariables_set_ = true;
    }
}
