/*
 * Builds the request to create a variable on a room, identified by zone and room ids, with a name,
 * an EsObject value and locked and persistent switches. It converts to and from
 * ThriftCreateRoomVariableRequest. Setters store a value and mark it assigned. toThrift copies
 * only assigned fields and skips a null name or value, and fromThrift copies only the fields the
 * struct reports as set. The value travels flattened: ThriftUtil.flattenEsObject on the way out,
 * EsFlattenedEsObject plus ThriftUtil.unflattenEsObject on the way in.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftCreateRoomVariableRequest;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;

import org.apache.thrift.TBase;

public class EsCreateRoomVariableRequest extends EsRequest {
    private int zoneId_;
    private boolean zoneId_set_;
    private int roomId_;
    private boolean roomId_set_;
    private String name_;
    private boolean name_set_;
    private EsObject value_;
    private boolean value_set_;
    private boolean locked_;
    private boolean locked_set_;
    private boolean persistent_;
    private boolean persistent_set_;

    /**
     * Records the message type on the new request before any fields are filled.
     */
    public EsCreateRoomVariableRequest(){
        setMessageType(EsMessageType.CreateRoomVariableRequest);
    }

    public EsCreateRoomVariableRequest(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftCreateRoomVariableRequest toThrift(){
        ThriftCreateRoomVariableRequest t_ = new ThriftCreateRoomVariableRequest();

        // An id whose flag is unset is left out of the struct entirely instead of being sent as 0.
        if(zoneId_set_){
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if(roomId_set_){
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        if(name_set_ && name_ != null){
            String name_ = getName();
            t_.setName(name_);
        }
        if(value_set_ && value_ != null){
            // The EsObject is flattened first, and the flattened form then produces its Thrift
            // struct.
            ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
            t_.setValue(value_);
        }
        // setLocked(false) sends locked as false, while never calling it sends no locked field.
        // The same holds for persistent below.
        if(locked_set_){
            boolean locked_ = isLocked();
            t_.setLocked(locked_);
        }
        if(persistent_set_){
            boolean persistent_ = isPersistent();
            t_.setPersistent(persistent_);
        }
        return t_;
    }

    @Override
    public ThriftCreateRoomVariableRequest newThrift(){
        ThriftCreateRoomVariableRequest t_ = new ThriftCreateRoomVariableRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // The argument must be a ThriftCreateRoomVariableRequest, or the cast throws
        // ClassCastException.
        ThriftCreateRoomVariableRequest t = (ThriftCreateRoomVariableRequest)t_;
        if(t.isSetZoneId()){
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if(t.isSetRoomId()){
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if(t.isSetName() && t.getName()!=null){
            name_ = t.getName();
            name_set_ = true;
        }
        if(t.isSetValue() && t.getValue()!=null){
            // Rebuilds the EsObject by wrapping the struct in EsFlattenedEsObject and unflattening
            // it, the reverse of toThrift.
            value_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getValue()));
            value_set_ = true;
        }
        if(t.isSetLocked()){
            locked_ = t.isLocked();
            locked_set_ = true;
        }
        if(t.isSetPersistent()){
            persistent_ = t.isPersistent();
            persistent_set_ = true;
        }
    }

    public int getZoneId(){
        return zoneId_;
    }

    public void setZoneId(int v){
        zoneId_ = v;
        zoneId_set_ = true;
    }

    public int getRoomId(){
        return roomId_;
    }

    public void setRoomId(int v){
        roomId_ = v;
        roomId_set_ = true;
    }

    public String getName(){
        return name_;
    }

    /**
     * A null name is marked as assigned, but toThrift omits it because of its null check.
     */
    public void setName(String v){
        name_ = v;
        name_set_ = true;
    }

    public EsObject getValue(){
        return value_;
    }

    public void setValue(EsObject v){
        value_ = v;
        value_set_ = true;
    }

    public boolean isLocked(){
        return locked_;
    }

    public void setLocked(boolean v){
        locked_ = v;
        locked_set_ = true;
    }

    public boolean isPersistent(){
        return persistent_;
    }

    public void setPersistent(boolean v){
        persistent_ = v;
        persistent_set_ = true;
    }

}
