/*
 * Wraps the port number of a remove-UDP-connection request and converts it to and from
 * ThriftRemoveUDPConnectionRequest. The port is sent only after it has been assigned through
 * setPort or read by fromThrift.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftRemoveUDPConnectionRequest;

import org.apache.thrift.TBase;

public class EsRemoveUDPConnectionRequest extends EsRequest {
    private int port_;
    private boolean port_set_;
    
    public EsRemoveUDPConnectionRequest() {
        setMessageType(EsMessageType.RemoveUDPConnectionRequest);      
    }
    
    public EsRemoveUDPConnectionRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftRemoveUDPConnectionRequest toThrift() {
        ThriftRemoveUDPConnectionRequest thriftEntity = new ThriftRemoveUDPConnectionRequest();
        
        // port_set_ starts false, so a request whose port was never assigned produces a Thrift
        // object with no port rather than port 0.
        if (port_set_) {
            int attr = (getPort());
            thriftEntity.setPort(attr);
        }
        
        
        return thriftEntity;
    }
    
    public ThriftRemoveUDPConnectionRequest newThrift() {
        ThriftRemoveUDPConnectionRequest thriftEntity = new ThriftRemoveUDPConnectionRequest();
        
        return thriftEntity;
    }
    
    public void fromThrift(TBase t) {
        ThriftRemoveUDPConnectionRequest thriftEntity = (ThriftRemoveUDPConnectionRequest)t;
        
        
        
        
        // An absent port leaves port_ and its flag as they were; a wrong Thrift type has already
        // thrown ClassCastException at the cast.
        if (thriftEntity.isSetPort()) {
            int ele = thriftEntity.getPort();
            port_= ele;
            port_set_ = true;
        }
        
        
    }
    
    /************************ Attributes ************************/
    
    public int getPort() {
        return port_;
    }
    
    public void setPort(int port) {
        port_ = port;
        port_set_ = true;
    }
    
    
}
