/*
 * Models a room variable with a name, an EsObject value and persistent and locked flags, and
 * converts it to and from ThriftRoomVariable. The value crosses as a flattened EsObject:
 * ThriftUtil builds it when sending, and it is rebuilt from an EsFlattenedEsObject when receiving.
 * Each field carries a _set_ flag that starts false and decides, in toThrift, whether the field is
 * written at all.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftRoomVariable;

import org.apache.thrift.TBase;

public class EsRoomVariable implements EsEntity {
    private boolean persistent_;
    private boolean persistent_set_;
    
    private String name_;
    private boolean name_set_;
    
    private EsObject value_;
    private boolean value_set_;
    
    private boolean locked_;
    private boolean locked_set_;
    
    public EsRoomVariable() {
        
    }
    
    public EsRoomVariable(TBase t) {
        fromThrift(t);
    }

    public ThriftRoomVariable toThrift() {
        ThriftRoomVariable thriftEntity = new ThriftRoomVariable();
        
        // Booleans are written whenever flagged, so an explicit false is sent, while an unset flag
        // leaves the field absent.
        if (persistent_set_) {
            boolean attr = (isPersistent());
            thriftEntity.setPersistent(attr);
        }
        
        
        if (name_set_ && name_!=null) {
            String attr = (getName());
            thriftEntity.setName(attr);
        }
        
        
        // A null value is never flattened, even if it was set through setValue.
        if (value_set_ && value_!=null ) {
            ThriftFlattenedEsObject attr = ThriftUtil.flattenEsObject(getValue()).toThrift();
            thriftEntity.setValue(attr);
        }
        
        
        if (locked_set_) {
            boolean attr = (isLocked());
            thriftEntity.setLocked(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRoomVariable newThrift() {
        ThriftRoomVariable thriftEntity = new ThriftRoomVariable();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        // Throws ClassCastException if t is not a ThriftRoomVariable.
        ThriftRoomVariable thriftEntity = (ThriftRoomVariable)t;
        
        
        if (thriftEntity.isSetPersistent()) {
            boolean ele = thriftEntity.isPersistent();
            persistent_= ele;
            persistent_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetName() && thriftEntity.getName()!=null) {
            String ele = thriftEntity.getName();
            name_= ele;
            name_set_ = true;
        }
        
        
        
        // Only a present, non-null value is rebuilt; otherwise value_ keeps whatever it held.
        if (thriftEntity.isSetValue() && thriftEntity.getValue()!=null ) {
            com.galvitix.electroserver5.client.extensions.api.value.EsObject ele = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(thriftEntity.getValue()));
            value_= ele;
            value_set_ = true;
        }
        
        
        
        if (thriftEntity.isSetLocked()) {
            boolean ele = thriftEntity.isLocked();
            locked_= ele;
            locked_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public boolean isPersistent() {
        return persistent_;
    }
    
    public void setPersistent(boolean persistent) {
        persistent_ = persistent;
        persistent_set_ = true;
    }
    
    public String getName() {
        return name_;
    }
    
    public void setName(String name) {
        name_ = name;
        name_set_ = true;
    }
    
    public EsObject getValue() {
        // Returns the stored EsObject itself, not a copy, so changing it alters what toThrift
        // sends.
        return value_;
    }
    
    public void setValue(EsObject value) {
        value_ = value;
        value_set_ = true;
    }
    
    public boolean isLocked() {
        return locked_;
    }
    
    public void setLocked(boolean locked) {
        locked_ = locked;
        locked_set_ = true;
    }
}
