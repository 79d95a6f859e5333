package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftAddBuddiesResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Both lists start empty and flagged, so an empty response still carries two empty lists rather
 * than unset fields.
 */
public class EsAddBuddiesResponse extends EsResponse  {

    private List< String > buddiesAdded_ = new ArrayList();
    private boolean buddiesAdded_set_ = true;

    private List< String > buddiesNotAdded_ = new ArrayList();
    private boolean buddiesNotAdded_set_ = true;


    /**
     * Empty constructor that sets the message type on EsResponse.
     */
    public EsAddBuddiesResponse(){
        super();
        setMessageType(EsMessageType.AddBuddiesResponse);
    }

    /**
     * Constructor to create a EsAddBuddiesResponse from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsAddBuddiesResponse(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftAddBuddiesResponse version of this EsAddBuddiesResponse.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftAddBuddiesResponse toThrift(){
        ThriftAddBuddiesResponse t_ = new ThriftAddBuddiesResponse(); 

        if (buddiesAdded_set_){
            // Only set it if there's something to set it to.
            if (buddiesAdded_ != null){
                // A copy, so the Thrift object does not share the list held here.
                List< String > lt = new ArrayList();
                for( String value : getBuddiesAdded() ){
                    String copy = value;
                    lt.add(copy);
                }
                t_.setBuddiesAdded( lt );
            }
        }
        // Done independently of buddiesAdded_, so one list can be sent while the other is null and
        // skipped.
        if (buddiesNotAdded_set_){
            // Only set it if there's something to set it to.
            if (buddiesNotAdded_ != null){
                List< String > lt = new ArrayList();
                for( String value : getBuddiesNotAdded() ){
                    String copy = value;
                    lt.add(copy);
                }
                t_.setBuddiesNotAdded( lt );
            }
        }
        return t_;
    }

    /**
     * Returns a new ThriftAddBuddiesResponse object.
     */
    public ThriftAddBuddiesResponse newThrift(){
        ThriftAddBuddiesResponse t_ = new ThriftAddBuddiesResponse();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException unless the argument is a ThriftAddBuddiesResponse.
        ThriftAddBuddiesResponse t = ( ThriftAddBuddiesResponse ) t_;

        // A list absent on the wire leaves the current list as it is, which is the empty default
        // for a new object.
        if (t.isSetBuddiesAdded()){
            // Only set it if there's something to set it to.
            if (t.getBuddiesAdded() != null){
                buddiesAdded_ = new ArrayList();
                for( String value : t.getBuddiesAdded() ){
                    String copy = value;
                    buddiesAdded_.add(copy);                }
                buddiesAdded_set_ = true;
            }
        }
        if (t.isSetBuddiesNotAdded()){
            // Only set it if there's something to set it to.
            if (t.getBuddiesNotAdded() != null){
                buddiesNotAdded_ = new ArrayList();
                for( String value : t.getBuddiesNotAdded() ){
                    String copy = value;
                    buddiesNotAdded_.add(copy);                }
                buddiesNotAdded_set_ = true;
            }
        }
    }


    public List< String > getBuddiesAdded() {
        return buddiesAdded_;
    }
    /**
     * Keeps the caller's list by reference, so later changes to it show up in toThrift.
     */
    public void setBuddiesAdded(List< String > value ){
        this.buddiesAdded_ = value;
        this.buddiesAdded_set_ = true;
    }

    public List< String > getBuddiesNotAdded() {
        return buddiesNotAdded_;
    }
    public void setBuddiesNotAdded(List< String > value ){
        this.buddiesNotAdded_ = value;
        this.buddiesNotAdded_set_ = true;
    }

}
