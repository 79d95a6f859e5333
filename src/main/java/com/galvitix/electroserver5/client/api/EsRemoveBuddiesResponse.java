/*
 * Carries the two name lists of a remove-buddies reply and converts them to and from
 * ThriftRemoveBuddiesResponse. toThrift copies each list into a fresh ArrayList on a new Thrift
 * object, and fromThrift rebuilds each list from the incoming one. Each list is paired with a
 * _set_ flag, and both conversions check it to decide whether that field is carried.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftRemoveBuddiesResponse;

import org.apache.thrift.TBase;

public class EsRemoveBuddiesResponse extends EsResponse {
    /**
     * Starts as an empty list with its flag already true, so toThrift sends an empty list even
     * when nothing was assigned; only a null passed to the setter keeps the field out.
     */
    private java.util.List<String> buddiesRemoved_ = new java.util.ArrayList<String>();
    private boolean buddiesRemoved_set_ = true;
    
    private java.util.List<String> buddiesNotRemoved_ = new java.util.ArrayList<String>();
    private boolean buddiesNotRemoved_set_ = true;
    
    /**
     * Tags the message type; the TBase constructor does not call setMessageType and only copies
     * fields.
     */
    public EsRemoveBuddiesResponse() {
        setMessageType(EsMessageType.RemoveBuddiesResponse);      
    }
    
    public EsRemoveBuddiesResponse(TBase t) {
        fromThrift(t);
    }

    public ThriftRemoveBuddiesResponse toThrift() {
        ThriftRemoveBuddiesResponse thriftEntity = new ThriftRemoveBuddiesResponse();
        
        if (buddiesRemoved_set_ && buddiesRemoved_!=null ) {
            // Copied element by element, so later edits to this object's list do not change the
            // Thrift message; for ["ann", "bob"] the Thrift side gets a separate two-element list
            // in the same order.
            java.util.List<String> names = new java.util.ArrayList<String>();
            for(String buddyName : getBuddiesRemoved()) {
                names.add(buddyName);
            }
            thriftEntity.setBuddiesRemoved(names);
        }
        
        if (buddiesNotRemoved_set_ && buddiesNotRemoved_!=null ) {
            java.util.List<String> names = new java.util.ArrayList<String>();
            for(String buddyName : getBuddiesNotRemoved()) {
                names.add(buddyName);
            }
            thriftEntity.setBuddiesNotRemoved(names);
        }
        
        return thriftEntity;
    }
    
    public ThriftRemoveBuddiesResponse newThrift() {
        ThriftRemoveBuddiesResponse thriftEntity = new ThriftRemoveBuddiesResponse();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        // Throws ClassCastException if t is not a ThriftRemoveBuddiesResponse.
        ThriftRemoveBuddiesResponse thriftEntity = (ThriftRemoveBuddiesResponse)t;
        
        
        
        
        
        
        // A list missing from the Thrift object leaves the current list untouched, so an object
        // built with the TBase constructor keeps its initial empty list for that field.
        if (thriftEntity.isSetBuddiesRemoved() && thriftEntity.getBuddiesRemoved()!=null ) {
            buddiesRemoved_ = new java.util.ArrayList<String>();
            for(String buddyName : thriftEntity.getBuddiesRemoved()) {
                buddiesRemoved_.add(buddyName);
            }
            buddiesRemoved_set_ = true;
        }
        
        
        
        
        
        
        if (thriftEntity.isSetBuddiesNotRemoved() && thriftEntity.getBuddiesNotRemoved()!=null ) {
            buddiesNotRemoved_ = new java.util.ArrayList<String>();
            for(String buddyName : thriftEntity.getBuddiesNotRemoved()) {
                buddiesNotRemoved_.add(buddyName);
            }
            buddiesNotRemoved_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public java.util.List<String> getBuddiesRemoved() {
        // Returns the live list, not a copy; adding to it changes what toThrift will send.
        return buddiesRemoved_;
    }
    
    public void setBuddiesRemoved(java.util.List<String> buddiesRemoved) {
        // Stores the caller's list itself; passing null keeps the flag true, but toThrift then
        // omits the field.
        buddiesRemoved_ = buddiesRemoved;
        buddiesRemoved_set_ = true;
    }
    
    public java.util.List<String> getBuddiesNotRemoved() {
        return buddiesNotRemoved_;
    }
    
    public void setBuddiesNotRemoved(java.util.List<String> buddiesNotRemoved) {
        buddiesNotRemoved_ = buddiesNotRemoved;
        buddiesNotRemoved_set_ = true;
    }
    
    
}
