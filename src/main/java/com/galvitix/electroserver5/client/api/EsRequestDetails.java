/*
 * Describes the target of a plugin request (plugin name, room id, zone id and an EsObject of
 * parameters) and converts it to and from ThriftRequestDetails. Room and zone ids default to -1
 * with their flags already true, so toThrift always sends them, as -1 when no real ids were given.
 * The parameters travel as a flattened EsObject: ThriftUtil flattens them on the way out and
 * unflattens them on the way back.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftRequestDetails;

import org.apache.thrift.TBase;

public class EsRequestDetails implements EsEntity {
    private String pluginName_;
    private boolean pluginName_set_;
    
    /**
     * Because the flag is preset, a fresh object sends roomId -1 rather than leaving it unset; the
     * same holds for zoneId_.
     */
    private int roomId_ = -1;
    private boolean roomId_set_ = true;
    
    private int zoneId_ = -1;
    private boolean zoneId_set_ = true;
    
    private EsObject parameters_;
    private boolean parameters_set_;
    
    public EsRequestDetails() {
        
    }
    
    public EsRequestDetails(TBase t) {
        fromThrift(t);
    }

    public ThriftRequestDetails toThrift() {
        ThriftRequestDetails thriftEntity = new ThriftRequestDetails();
        
        if (pluginName_set_ && pluginName_!=null) {
            String attr = (getPluginName());
            thriftEntity.setPluginName(attr);
        }
        
        
        if (roomId_set_) {
            int attr = (getRoomId());
            thriftEntity.setRoomId(attr);
        }
        
        
        if (zoneId_set_) {
            int attr = (getZoneId());
            thriftEntity.setZoneId(attr);
        }
        
        
        // Parameters are sent only if assigned and non-null; flattening goes through ThriftUtil,
        // and the result's toThrift gives the Thrift form.
        if (parameters_set_ && parameters_!=null ) {
            ThriftFlattenedEsObject attr = ThriftUtil.flattenEsObject(getParameters()).toThrift();
            thriftEntity.setParameters(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRequestDetails newThrift() {
        ThriftRequestDetails thriftEntity = new ThriftRequestDetails();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        // Throws ClassCastException if t is another Thrift type.
        ThriftRequestDetails thriftEntity = (ThriftRequestDetails)t;
        
        
        if (thriftEntity.isSetPluginName() && thriftEntity.getPluginName()!=null) {
            String ele = thriftEntity.getPluginName();
            pluginName_= ele;
            pluginName_set_ = true;
        }
        
        
        
        // If the Thrift object lacks a room id, roomId_ keeps the -1 set at construction.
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
        
        
        
        if (thriftEntity.isSetParameters() && thriftEntity.getParameters()!=null ) {
            // Wraps the Thrift value in EsFlattenedEsObject before unflattening it back into an
            // EsObject.
            com.galvitix.electroserver5.client.extensions.api.value.EsObject ele = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(thriftEntity.getParameters()));
            parameters_= ele;
            parameters_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public String getPluginName() {
        return pluginName_;
    }
    
    public void setPluginName(String pluginName) {
        pluginName_ = pluginName;
        pluginName_set_ = true;
    }
    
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
    
    public EsObject getParameters() {
        return parameters_;
    }
    
    public void setParameters(EsObject parameters) {
        // Keeps the caller's EsObject itself, so later changes to it show up in the next toThrift.
        parameters_ = parameters;
        parameters_set_ = true;
    }
    
    
}
