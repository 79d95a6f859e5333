package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftBuddyStatusUpdateAction;
import com.galvitix.electroserver5.thrift.ThriftBuddyStatusUpdateEvent;

import org.apache.thrift.TBase;

/**
 * No field starts flagged, so only the fields assigned by a setter or by fromThrift are sent.
 */
public class EsBuddyStatusUpdateEvent extends EsEvent  {

    private String userName_;
    private boolean userName_set_;

    private EsBuddyStatusUpdateAction action_;
    private boolean action_set_;

    private EsObject esObject_;
    private boolean esObject_set_;


    /**
     * Empty constructor that sets the message type on EsEvent.
     */
    public EsBuddyStatusUpdateEvent(){
        super();
        // The type constant is named BuddyStatusUpdatedEvent, which differs from the class name.
        setMessageType(EsMessageType.BuddyStatusUpdatedEvent);
    }

    /**
     * Constructor to create a EsBuddyStatusUpdateEvent from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsBuddyStatusUpdateEvent(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftBuddyStatusUpdateEvent version of this EsBuddyStatusUpdateEvent.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftBuddyStatusUpdateEvent toThrift(){
        ThriftBuddyStatusUpdateEvent t_ = new ThriftBuddyStatusUpdateEvent(); 

        if (userName_set_){
            // Only set it if there's something to set it to.
            if (userName_ != null){
                t_.setUserName(getUserName());
            }
        }
        if (action_set_){
            // Only set it if there's something to set it to.
            if (action_ != null){
                // Maps between the two enums by constant name. valueOf throws
                // IllegalArgumentException if the Thrift enum has no constant of the same name.
                t_.setAction( ThriftBuddyStatusUpdateAction.valueOf( getAction().name() ) );
            }
        }
        if (esObject_set_){
            // Only set it if there's something to set it to.
            if (esObject_ != null){
                t_.setEsObject( ThriftUtil.flattenEsObject( getEsObject() ).toThrift() );
            }
        }
        return t_;
    }

    /**
     * Returns a new ThriftBuddyStatusUpdateEvent object.
     */
    public ThriftBuddyStatusUpdateEvent newThrift(){
        ThriftBuddyStatusUpdateEvent t_ = new ThriftBuddyStatusUpdateEvent();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException unless the argument is a ThriftBuddyStatusUpdateEvent.
        ThriftBuddyStatusUpdateEvent t = ( ThriftBuddyStatusUpdateEvent ) t_;

        if (t.isSetUserName()){
            // Only set it if there's something to set it to.
            if (t.getUserName() != null){
                userName_ = t.getUserName();
                userName_set_ = true;
            }
        }
        if (t.isSetAction()){
            // Only set it if there's something to set it to.
            if (t.getAction() != null){
                // The reverse name mapping throws IllegalArgumentException if
                // EsBuddyStatusUpdateAction has no matching constant.
                action_ = EsBuddyStatusUpdateAction.valueOf( t.getAction().name() );
                action_set_ = true;
            }
        }
        if (t.isSetEsObject()){
            // Only set it if there's something to set it to.
            if (t.getEsObject() != null){
                // Wraps the wire object in EsFlattenedEsObject before unflattening it into a new
                // EsObject.
                esObject_ = ThriftUtil.unflattenEsObject( new EsFlattenedEsObject( t.getEsObject() ) );
                esObject_set_ = true;
            }
        }
    }


    public String getUserName() {
        return userName_;
    }
    public void setUserName(String value ){
        this.userName_ = value;
        this.userName_set_ = true;
    }

    public EsBuddyStatusUpdateAction getAction() {
        return action_;
    }
    /**
     * Passing null flags the field as set, but toThrift still skips it because the value is null.
     */
    public void setAction(EsBuddyStatusUpdateAction value ){
        this.action_ = value;
        this.action_set_ = true;
    }

    public EsObject getEsObject() {
        return esObject_;
    }
    public void setEsObject(EsObject value ){
        this.esObject_ = value;
        this.esObject_set_ = true;
    }

}
