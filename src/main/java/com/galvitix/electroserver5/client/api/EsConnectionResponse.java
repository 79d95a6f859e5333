/*
 * Carries the reply to a connection attempt and converts it in both directions between this client
 * object and ThriftConnectionResponse. Each of the five values has a boolean flag beside it that
 * records whether the value was ever assigned. Both conversions copy a value only when that flag,
 * or the Thrift isSet check, holds, so unassigned values stay absent from the struct instead of
 * going out as defaults. An object is either built empty with its message type set and then filled
 * through the setters before toThrift, or decoded straight from a received struct.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftConnectionResponse;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftProtocolConfiguration;

import org.apache.thrift.TBase;

public class EsConnectionResponse extends EsResponse {
    /**
     * Primitive fields default to false or 0, so the companion _set_ flag is the only way to tell
     * "assigned false or 0" from "never assigned".
     */
    private boolean successful_;
    private boolean successful_set_;
    private int hashId_;
    private boolean hashId_set_;
    private EsErrorType error_;
    private boolean error_set_;
    private EsProtocolConfiguration protocolConfiguration_;
    private boolean protocolConfiguration_set_;
    private String serverVersion_;
    private boolean serverVersion_set_;

    public EsConnectionResponse(){
        setMessageType(EsMessageType.ConnectionResponse);
    }

    /**
     * Fills the fields through fromThrift. The argument must be a ThriftConnectionResponse, or the
     * cast there throws ClassCastException.
     */
    public EsConnectionResponse(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftConnectionResponse toThrift(){
        ThriftConnectionResponse t_ = new ThriftConnectionResponse();

        if(successful_set_){
            // The local reuses the field's name and shadows it; the value comes through the
            // getter.
            boolean successful_ = isSuccessful();
            t_.setSuccessful(successful_);
        }
        if(hashId_set_){
            int hashId_ = getHashId();
            t_.setHashId(hashId_);
        }
        // An error set to null still has its flag true, so the null check is what keeps it out of
        // the struct. The constant is mapped by name, and valueOf throws IllegalArgumentException
        // if ThriftErrorType has no constant with the same name.
        if(error_set_ && error_ != null){
            ThriftErrorType error_ = ThriftErrorType.valueOf(getError().name());
            t_.setError(error_);
        }
        if(protocolConfiguration_set_ && protocolConfiguration_ != null){
            // The nested configuration converts itself through its own toThrift.
            ThriftProtocolConfiguration protocolConfiguration_ = getProtocolConfiguration().toThrift();
            t_.setProtocolConfiguration(protocolConfiguration_);
        }
        if(serverVersion_set_ && serverVersion_ != null){
            String serverVersion_ = getServerVersion();
            t_.setServerVersion(serverVersion_);
        }
        return t_;
    }

    /**
     * Returns a blank struct of the matching type and copies no fields into it.
     */
    @Override
    public ThriftConnectionResponse newThrift(){
        ThriftConnectionResponse t_ = new ThriftConnectionResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // Flags are only ever set to true here and never cleared, so calling this on an object
        // that already holds values keeps any field the incoming struct leaves unset.
        ThriftConnectionResponse t = (ThriftConnectionResponse)t_;
        if(t.isSetSuccessful()){
            successful_ = t.isSuccessful();
            successful_set_ = true;
        }
        if(t.isSetHashId()){
            hashId_ = t.getHashId();
            hashId_set_ = true;
        }
        if(t.isSetError() && t.getError()!=null){
            // Maps the Thrift error back by constant name, the reverse of the mapping in toThrift.
            error_ = com.galvitix.electroserver5.client.api.EsErrorType.valueOf(t.getError().name());
            error_set_ = true;
        }
        if(t.isSetProtocolConfiguration() && t.getProtocolConfiguration()!=null){
            protocolConfiguration_ = new EsProtocolConfiguration(t.getProtocolConfiguration());
            protocolConfiguration_set_ = true;
        }
        if(t.isSetServerVersion() && t.getServerVersion()!=null){
            serverVersion_ = t.getServerVersion();
            serverVersion_set_ = true;
        }
    }

    public boolean isSuccessful(){
        return successful_;
    }

    public void setSuccessful(boolean v){
        successful_ = v;
        successful_set_ = true;
    }

    public int getHashId(){
        return hashId_;
    }

    public void setHashId(int v){
        hashId_ = v;
        hashId_set_ = true;
    }

    public com.galvitix.electroserver5.client.api.EsErrorType getError(){
        return error_;
    }

    public void setError(com.galvitix.electroserver5.client.api.EsErrorType v){
        error_ = v;
        error_set_ = true;
    }

    public com.galvitix.electroserver5.client.api.EsProtocolConfiguration getProtocolConfiguration(){
        return protocolConfiguration_;
    }

    /**
     * Passing null still marks the field as assigned, but toThrift then omits it because of its
     * null check.
     */
    public void setProtocolConfiguration(com.galvitix.electroserver5.client.api.EsProtocolConfiguration v){
        protocolConfiguration_ = v;
        protocolConfiguration_set_ = true;
    }

    public String getServerVersion(){
        return serverVersion_;
    }

    public void setServerVersion(String v){
        serverVersion_ = v;
        serverVersion_set_ = true;
    }

}
