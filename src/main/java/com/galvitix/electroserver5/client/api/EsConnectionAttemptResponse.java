package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftConnectionAttemptResponse;
import com.galvitix.electroserver5.thrift.ThriftErrorType;

import org.apache.thrift.TBase;

/**
 * No field starts flagged, so successful_ is not sent unless it was set, which is different from
 * sending false.
 */
public class EsConnectionAttemptResponse extends EsResponse  {

    private boolean successful_;
    private boolean successful_set_;

    private int connectionId_;
    private boolean connectionId_set_;

    private EsErrorType error_;
    private boolean error_set_;


    /**
     * Empty constructor that sets the message type on EsResponse.
     */
    public EsConnectionAttemptResponse(){
        super();
        setMessageType(EsMessageType.ConnectionAttemptResponse);
    }

    /**
     * Constructor to create a EsConnectionAttemptResponse from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsConnectionAttemptResponse(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftConnectionAttemptResponse version of this EsConnectionAttemptResponse.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftConnectionAttemptResponse toThrift(){
        ThriftConnectionAttemptResponse t_ = new ThriftConnectionAttemptResponse(); 

        // Sent only when flagged, so an unset result is left absent instead of being written as
        // false.
        if (successful_set_){
            boolean value = isSuccessful();
            t_.setSuccessful( value );
        }
        if (connectionId_set_){
            int value = getConnectionId();
            t_.setConnectionId( value );
        }
        if (error_set_){
            // Only set it if there's something to set it to.
            if (error_ != null){
                // Maps EsErrorType to ThriftErrorType by constant name. valueOf throws
                // IllegalArgumentException when the names do not match.
                t_.setError( ThriftErrorType.valueOf( getError().name() ) );
            }
        }
        return t_;
    }

    /**
     * Returns a new ThriftConnectionAttemptResponse object.
     */
    public ThriftConnectionAttemptResponse newThrift(){
        ThriftConnectionAttemptResponse t_ = new ThriftConnectionAttemptResponse();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException unless the argument is a ThriftConnectionAttemptResponse.
        ThriftConnectionAttemptResponse t = ( ThriftConnectionAttemptResponse ) t_;

        if (t.isSetSuccessful()){
            successful_ = t.isSuccessful();
            successful_set_ = true;
        }
        if (t.isSetConnectionId()){
            connectionId_ = t.getConnectionId();
            connectionId_set_ = true;
        }
        if (t.isSetError()){
            // Only set it if there's something to set it to.
            if (t.getError() != null){
                // Maps the error by constant name and throws IllegalArgumentException if
                // EsErrorType lacks that name.
                error_ = EsErrorType.valueOf( t.getError().name() );
                error_set_ = true;
            }
        }
    }


    public boolean isSuccessful() {
        return successful_;
    }
    public void setSuccessful(boolean value ){
        this.successful_ = value;
        this.successful_set_ = true;
    }

    public int getConnectionId() {
        return connectionId_;
    }
    public void setConnectionId(int value ){
        this.connectionId_ = value;
        this.connectionId_set_ = true;
    }

    public EsErrorType getError() {
        return error_;
    }
    public void setError(EsErrorType value ){
        this.error_ = value;
        this.error_set_ = true;
    }

}
