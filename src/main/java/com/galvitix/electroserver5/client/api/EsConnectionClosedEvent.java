package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftConnectionClosedEvent;

import org.apache.thrift.TBase;

/**
 * Holds a single id, and it is sent only once it has been set.
 */
public class EsConnectionClosedEvent extends EsEvent  {

    private int connectionId_;
    private boolean connectionId_set_;


    /**
     * Empty constructor that sets the message type on EsEvent.
     */
    public EsConnectionClosedEvent(){
        super();
        setMessageType(EsMessageType.ConnectionClosedEvent);
    }

    /**
     * Constructor to create a EsConnectionClosedEvent from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsConnectionClosedEvent(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftConnectionClosedEvent version of this EsConnectionClosedEvent.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftConnectionClosedEvent toThrift(){
        ThriftConnectionClosedEvent t_ = new ThriftConnectionClosedEvent(); 

        // Without the flag an unset id would be indistinguishable from 0, so the field is left out
        // instead.
        if (connectionId_set_){
            int value = getConnectionId();
            t_.setConnectionId( value );
        }
        return t_;
    }

    /**
     * Returns a new ThriftConnectionClosedEvent object.
     */
    public ThriftConnectionClosedEvent newThrift(){
        ThriftConnectionClosedEvent t_ = new ThriftConnectionClosedEvent();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException for any other TBase type.
        ThriftConnectionClosedEvent t = ( ThriftConnectionClosedEvent ) t_;

        // An absent id leaves the current value and flag as they are.
        if (t.isSetConnectionId()){
            connectionId_ = t.getConnectionId();
            connectionId_set_ = true;
        }
    }


    public int getConnectionId() {
        return connectionId_;
    }
    public void setConnectionId(int value ){
        this.connectionId_ = value;
        this.connectionId_set_ = true;
    }

}
