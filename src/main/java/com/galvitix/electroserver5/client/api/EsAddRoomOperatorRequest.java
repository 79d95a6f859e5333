package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftAddRoomOperatorRequest;

import org.apache.thrift.TBase;

/**
 * No field starts flagged, so an untouched request converts to a Thrift object with nothing set.
 */
public class EsAddRoomOperatorRequest extends EsRequest  {

    private int roomId_;
    private boolean roomId_set_;

    private String userName_;
    private boolean userName_set_;

    private int zoneId_;
    private boolean zoneId_set_;


    /**
     * Empty constructor that sets the message type on EsRequest.
     */
    public EsAddRoomOperatorRequest(){
        super();
        setMessageType(EsMessageType.AddRoomOperatorRequest);
    }

    /**
     * Constructor to create a EsAddRoomOperatorRequest from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsAddRoomOperatorRequest(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftAddRoomOperatorRequest version of this EsAddRoomOperatorRequest.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftAddRoomOperatorRequest toThrift(){
        ThriftAddRoomOperatorRequest t_ = new ThriftAddRoomOperatorRequest(); 

        // Zone and room ids are primitives. An unset id is skipped entirely instead of being sent
        // as 0.
        if (zoneId_set_){
            int value = getZoneId();
            t_.setZoneId( value );
        }
        if (roomId_set_){
            int value = getRoomId();
            t_.setRoomId( value );
        }
        // A null userName_ is skipped even when its flag is set, so setUserName(null) never
        // reaches the wire.
        if (userName_set_){
            // Only set it if there's something to set it to.
            if (userName_ != null){
                t_.setUserName(getUserName());
            }
        }
        return t_;
    }

    /**
     * Returns a new ThriftAddRoomOperatorRequest object.
     */
    public ThriftAddRoomOperatorRequest newThrift(){
        ThriftAddRoomOperatorRequest t_ = new ThriftAddRoomOperatorRequest();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException for any other TBase type.
        ThriftAddRoomOperatorRequest t = ( ThriftAddRoomOperatorRequest ) t_;

        if (t.isSetZoneId()){
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()){
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        // A null name in the Thrift object leaves both userName_ and its flag as they were.
        if (t.isSetUserName()){
            // Only set it if there's something to set it to.
            if (t.getUserName() != null){
                userName_ = t.getUserName();
                userName_set_ = true;
            }
        }
    }


    public int getZoneId() {
        return zoneId_;
    }
    public void setZoneId(int value ){
        this.zoneId_ = value;
        this.zoneId_set_ = true;
    }

    public int getRoomId() {
        return roomId_;
    }
    public void setRoomId(int value ){
        this.roomId_ = value;
        this.roomId_set_ = true;
    }

    public String getUserName() {
        return userName_;
    }
    public void setUserName(String value ){
        this.userName_ = value;
        this.userName_set_ = true;
    }

}
