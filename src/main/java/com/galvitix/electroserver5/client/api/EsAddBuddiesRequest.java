package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftAddBuddiesRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Pairs each field with a _set_ flag, and toThrift copies a field only when its flag is true.
 * Buddy names and the skip flag start flagged, so a fresh request always sends an empty name list
 * and false.
 */
public class EsAddBuddiesRequest extends EsRequest  {

    /**
     * Starts as an empty list, not null, so toThrift sends an empty list until a caller replaces
     * it.
     */
    private List< String > buddyNames_ = new ArrayList();
    private boolean buddyNames_set_ = true;

    private EsObject esObject_;
    private boolean esObject_set_;

    /**
     * Defaults to false and is flagged as set, so toThrift always writes this value, even when no
     * setter was called.
     */
    private boolean skipInitialLoggedOutEvents_ = false;
    private boolean skipInitialLoggedOutEvents_set_ = true;


    /**
     * Empty constructor that sets the message type on EsRequest.
     */
    public EsAddBuddiesRequest(){
        super();
        setMessageType(EsMessageType.AddBuddiesRequest);
    }

    /**
     * Constructor to create a EsAddBuddiesRequest from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsAddBuddiesRequest(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftAddBuddiesRequest version of this EsAddBuddiesRequest.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftAddBuddiesRequest toThrift(){
        ThriftAddBuddiesRequest t_ = new ThriftAddBuddiesRequest(); 

        if (buddyNames_set_){
            // Only set it if there's something to set it to.
            if (buddyNames_ != null){
                // Copies into a fresh list so later changes to buddyNames_ do not reach the Thrift
                // object. The strings themselves are shared, which is fine because String is
                // immutable.
                List< String > lt = new ArrayList();
                for( String value : getBuddyNames() ){
                    String copy = value;
                    lt.add(copy);
                }
                t_.setBuddyNames( lt );
            }
        }
        // The EsObject is flattened into its Thrift form here. When esObject_ is null, the Thrift
        // field stays unset.
        if (esObject_set_){
            // Only set it if there's something to set it to.
            if (esObject_ != null){
                t_.setEsObject( ThriftUtil.flattenEsObject( getEsObject() ).toThrift() );
            }
        }
        if (skipInitialLoggedOutEvents_set_){
            boolean value = isSkipInitialLoggedOutEvents();
            t_.setSkipInitialLoggedOutEvents( value );
        }
        return t_;
    }

    /**
     * Returns a new ThriftAddBuddiesRequest object.
     */
    public ThriftAddBuddiesRequest newThrift(){
        ThriftAddBuddiesRequest t_ = new ThriftAddBuddiesRequest();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException if the argument is any other TBase type.
        ThriftAddBuddiesRequest t = ( ThriftAddBuddiesRequest ) t_;

        // Fields absent in the Thrift object keep their current values, so this merges rather than
        // resets.
        if (t.isSetBuddyNames()){
            // Only set it if there's something to set it to.
            if (t.getBuddyNames() != null){
                buddyNames_ = new ArrayList();
                for( String value : t.getBuddyNames() ){
                    String copy = value;
                    buddyNames_.add(copy);                }
                buddyNames_set_ = true;
            }
        }
        if (t.isSetEsObject()){
            // Only set it if there's something to set it to.
            if (t.getEsObject() != null){
                esObject_ = ThriftUtil.unflattenEsObject( new EsFlattenedEsObject( t.getEsObject() ) );
                esObject_set_ = true;
            }
        }
        if (t.isSetSkipInitialLoggedOutEvents()){
            skipInitialLoggedOutEvents_ = t.isSkipInitialLoggedOutEvents();
            skipInitialLoggedOutEvents_set_ = true;
        }
    }


    public List< String > getBuddyNames() {
        return buddyNames_;
    }
    /**
     * Stores the caller's list itself, not a copy. A null value is kept, and toThrift then skips
     * the field.
     */
    public void setBuddyNames(List< String > value ){
        this.buddyNames_ = value;
        this.buddyNames_set_ = true;
    }

    public EsObject getEsObject() {
        return esObject_;
    }
    public void setEsObject(EsObject value ){
        this.esObject_ = value;
        this.esObject_set_ = true;
    }

    public boolean isSkipInitialLoggedOutEvents() {
        return skipInitialLoggedOutEvents_;
    }
    public void setSkipInitialLoggedOutEvents(boolean value ){
        this.skipInitialLoggedOutEvents_ = value;
        this.skipInitialLoggedOutEvents_set_ = true;
    }

}
