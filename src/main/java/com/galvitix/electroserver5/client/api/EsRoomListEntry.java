/*
 * Represents one row of a room listing: ids, name, description, user count, capacity and whether a
 * password is set, converted to and from ThriftRoomListEntry. Every field pairs with a _set_ flag
 * that starts false. Setters and fromThrift turn the flag on, and toThrift copies only flagged
 * fields onto a new Thrift object. A field that was never assigned therefore stays unset on the
 * Thrift side instead of carrying a Java default such as 0, null or false.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftRoomListEntry;

import org.apache.thrift.TBase;

public class EsRoomListEntry implements EsEntity {
    private int roomId_;
    private boolean roomId_set_;
    
    private int zoneId_;
    private boolean zoneId_set_;
    
    private String roomName_;
    private boolean roomName_set_;
    
    private int userCount_;
    private boolean userCount_set_;
    
    private String roomDescription_;
    private boolean roomDescription_set_;
    
    private int capacity_;
    private boolean capacity_set_;
    
    /**
     * Kept apart from hasPassword_set_ because isHasPassword returns false both for no password
     * and for a value never reported; only the flag tells these apart.
     */
    private boolean hasPassword_;
    private boolean hasPassword_set_;
    
    public EsRoomListEntry() {
        
    }
    
    public EsRoomListEntry(TBase t) {
        fromThrift(t);
    }

    public ThriftRoomListEntry toThrift() {
        ThriftRoomListEntry thriftEntity = new ThriftRoomListEntry();
        
        // The flag, not the value, decides: a roomId of 0 set explicitly is sent, while an unset
        // one is not.
        if (roomId_set_) {
            int attr = (getRoomId());
            thriftEntity.setRoomId(attr);
        }
        
        
        if (zoneId_set_) {
            int attr = (getZoneId());
            thriftEntity.setZoneId(attr);
        }
        
        
        // A name assigned as null is flagged but not sent, so the Thrift side shows no name.
        if (roomName_set_ && roomName_!=null) {
            String attr = (getRoomName());
            thriftEntity.setRoomName(attr);
        }
        
        
        if (userCount_set_) {
            int attr = (getUserCount());
            thriftEntity.setUserCount(attr);
        }
        
        
        if (roomDescription_set_ && roomDescription_!=null) {
            String attr = (getRoomDescription());
            thriftEntity.setRoomDescription(attr);
        }
        
        
        if (capacity_set_) {
            int attr = (getCapacity());
            thriftEntity.setCapacity(attr);
        }
        
        
        // hasPassword is sent whenever it is flagged, including an explicit false.
        if (hasPassword_set_) {
            boolean attr = (isHasPassword());
            thriftEntity.setHasPassword(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRoomListEntry newThrift() {
        ThriftRoomListEntry thriftEntity = new ThriftRoomListEntry();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        // A wrong Thrift type here throws ClassCastException.
        ThriftRoomListEntry thriftEntity = (ThriftRoomListEntry)t;
        
        
        
        
        // Only fields present in the Thrift object overwrite this entry; the rest keep their
        // values and flags, so calling fromThrift on an entry that is already filled merges rather
        // than replaces.
        if (thriftEntity.isSetRoomId()) {
            int ele = thriftEntity.getRoomId();
            roomId_= ele;
            roomId_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetZoneId()) {
            int ele = thriftEntity.getZoneId();
            zoneId_= ele;
            zoneId_set_ = true;
        }
        
        
        
        // A name that is present but null is skipped, just like an absent one.
        if (thriftEntity.isSetRoomName() && thriftEntity.getRoomName()!=null) {
            String ele = thriftEntity.getRoomName();
            roomName_= ele;
            roomName_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetUserCount()) {
            int ele = thriftEntity.getUserCount();
            userCount_= ele;
            userCount_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetRoomDescription() && thriftEntity.getRoomDescription()!=null) {
            String ele = thriftEntity.getRoomDescription();
            roomDescription_= ele;
            roomDescription_set_ = true;
        }
        
        
        
        // Capacity and user count are copied as given; nothing here checks that userCount stays
        // within capacity.
        if (thriftEntity.isSetCapacity()) {
            int ele = thriftEntity.getCapacity();
            capacity_= ele;
            capacity_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetHasPassword()) {
            boolean ele = thriftEntity.isHasPassword();
            hasPassword_= ele;
            hasPassword_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public int getRoomId() {
        return roomId_;
    }
    
    public void setRoomId(int roomId) {
        roomId_ = roomId;
        roomId_set_ = true;
    }
    
    public int getZoneId() {
        return zoneId_;
    }
    
    public void setZoneId(int zoneId) {
        zoneId_ = zoneId;
        zoneId_set_ = true;
    }
    
    public String getRoomName() {
        return roomName_;
    }
    
    public void setRoomName(String roomName) {
        roomName_ = roomName;
        roomName_set_ = true;
    }
    
    public int getUserCount() {
        return userCount_;
    }
    
    public void setUserCount(int userCount) {
        userCount_ = userCount;
        userCount_set_ = true;
    }
    
    public String getRoomDescription() {
        return roomDescription_;
    }
    
    public void setRoomDescription(String roomDescription) {
        roomDescription_ = roomDescription;
        roomDescription_set_ = true;
    }
    
    public int getCapacity() {
        return capacity_;
    }
    
    public void setCapacity(int capacity) {
        capacity_ = capacity;
        capacity_set_ = true;
    }
    
    public boolean isHasPassword() {
        return hasPassword_;
    }
    
    public void setHasPassword(boolean hasPassword) {
        hasPassword_ = hasPassword;
        hasPassword_set_ = true;
    }
}
