/*
 * Holds the zone id, room id and user name for a remove-room-operator request and maps them to and
 * from ThriftRemoveRoomOperatorRequest. Each field has a _set_ flag that starts false and turns
 * true only through its setter or fromThrift. toThrift copies just the flagged fields, so ids that
 * were never assigned stay unset on the Thrift side rather than being sent as 0.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftRemoveRoomOperatorRequest;

import org.apache.thrift.TBase;

public class EsRemoveRoomOperatorRequest extends EsRequest {
    private int zoneId_;
    private boolean zoneId_set_;
    
    private int roomId_;
    private boolean roomId_set_;
    
    private String userName_;
    private boolean userName_set_;
    
    public EsRemoveRoomOperatorRequest() {
        setMessageType(EsMessageType.RemoveRoomOperatorRequest);      
    }
    
    public EsRemoveRoomOperatorRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftRemoveRoomOperatorRequest toThrift() {
        ThriftRemoveRoomOperatorRequest thriftEntity = new ThriftRemoveRoomOperatorRequest();
        
        // Without this check an unassigned id would go out as the int default 0.
        if (zoneId_set_) {
            int attr = (getZoneId());
            thriftEntity.setZoneId(attr);
        }
        
        
        if (roomId_set_) {
            int attr = (getRoomId());
            thriftEntity.setRoomId(attr);
        }
        
        
        // A name set to null through the setter is flagged but still omitted.
        if (userName_set_ && userName_!=null) {
            String attr = (getUserName());
            thriftEntity.setUserName(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRemoveRoomOperatorRequest newThrift() {
        ThriftRemoveRoomOperatorRequest thriftEntity = new ThriftRemoveRoomOperatorRequest();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        // Throws ClassCastException for any other Thrift type.
        ThriftRemoveRoomOperatorRequest thriftEntity = (ThriftRemoveRoomOperatorRequest)t;
        
        
        
        
        // Fields absent from the Thrift object keep their current values and flags, so fromThrift
        // merges into this object rather than replacing it.
        if (thriftEntity.isSetZoneId()) {
            int ele = thriftEntity.getZoneId();
            zoneId_= ele;
            zoneId_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetRoomId()) {
            int ele = thriftEntity.getRoomId();
            roomId_= ele;
            roomId_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetUserName() && thriftEntity.getUserName()!=null) {
            String ele = thriftEntity.getUserName();
            userName_= ele;
            userName_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public int getZoneId() {
        return zoneId_;
    }
    
    public void setZoneId(int zoneId) {
        zoneId_ = zoneId;
        zoneId_set_ = true;
    }
    
    public int getRoomId() {
        return roomId_;
    }
    
    public void setRoomId(int roomId) {
        roomId_ = roomId;
        roomId_set_ = true;
    }
    
    public String getUserName() {
        return userName_;
    }
    
    public void setUserName(String userName) {
        userName_ = userName;
        userName_set_ = true;
    }
    
    
}
