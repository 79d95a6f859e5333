/*
 * Holds the success flag and optional error of a remove-UDP-connection reply and converts them to
 * and from ThriftRemoveUDPConnectionResponse. Errors cross between EsErrorType and ThriftErrorType
 * by constant name. Each field is written only once its _set_ flag is true.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftRemoveUDPConnectionResponse;

import org.apache.thrift.TBase;

public class EsRemoveUDPConnectionResponse extends EsRequest {
    private boolean successful_;
    private boolean successful_set_;
    
    private EsErrorType error_;
    private boolean error_set_;
    
    public EsRemoveUDPConnectionResponse() {
        setMessageType(EsMessageType.RemoveUDPConnectionResponse);      
    }
    
    public EsRemoveUDPConnectionResponse(TBase t) {
        fromThrift(t);
    }

    public ThriftRemoveUDPConnectionResponse toThrift() {
        ThriftRemoveUDPConnectionResponse thriftEntity = new ThriftRemoveUDPConnectionResponse();
        
        // An unassigned flag is left out entirely instead of being sent as false.
        if (successful_set_) {
            boolean attr = (isSuccessful());
            thriftEntity.setSuccessful(attr);
        }
        
        
        if (error_set_ && error_!=null) {
            // Matches by name, so EsErrorType X becomes ThriftErrorType X; valueOf throws
            // IllegalArgumentException if the Thrift enum has no constant of that name.
            ThriftErrorType attr = ThriftErrorType.valueOf(getError().name());
            thriftEntity.setError(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRemoveUDPConnectionResponse newThrift() {
        ThriftRemoveUDPConnectionResponse thriftEntity = new ThriftRemoveUDPConnectionResponse();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        ThriftRemoveUDPConnectionResponse thriftEntity = (ThriftRemoveUDPConnectionResponse)t;
        
        
        
        
        if (thriftEntity.isSetSuccessful()) {
            boolean ele = thriftEntity.isSuccessful();
            successful_= ele;
            successful_set_ = true;
        }
        
        
        
        
        if (thriftEntity.isSetError() && thriftEntity.getError()!=null) {
            // Applies the same name-based mapping in reverse, and throws the same exception when
            // EsErrorType lacks the name.
            EsErrorType ele = EsErrorType.valueOf(thriftEntity.getError().name());
            error_= ele;
            error_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public boolean isSuccessful() {
        return successful_;
    }
    
    public void setSuccessful(boolean successful) {
        successful_ = successful;
        successful_set_ = true;
    }
    
    public EsErrorType getError() {
        return error_;
    }
    
    public void setError(EsErrorType error) {
        // Passing null flags the field, but toThrift still skips it.
        error_ = error;
        error_set_ = true;
    }
    
    
}
