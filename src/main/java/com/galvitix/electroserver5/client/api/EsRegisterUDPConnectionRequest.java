/*
 * Asks the server to register a UDP connection at a given listening port, and maps that port to
 * and from ThriftRegisterUDPConnectionRequest; the port is sent only after setPort or fromThrift
 * has marked it set.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftRegisterUDPConnectionRequest;

import org.apache.thrift.TBase;

public class EsRegisterUDPConnectionRequest extends EsRequest {

    public EsRegisterUDPConnectionRequest() {
        super();
        this.setMessageType(EsMessageType.RegisterUDPConnectionRequest);
    }

    public EsRegisterUDPConnectionRequest(TBase t_) {
        super();
        fromThrift(t_);
    }

    public ThriftRegisterUDPConnectionRequest toThrift() {
        ThriftRegisterUDPConnectionRequest t_ = new ThriftRegisterUDPConnectionRequest();

        // Without the flag, an unset port would look the same as port 0, so an unset port is left
        // off the wire.
        if (port_set_) {
            int v_ = getPort();
            t_.setPort(v_);
        }

        return t_;
    }

    public ThriftRegisterUDPConnectionRequest newThrift() {
        ThriftRegisterUDPConnectionRequest t_ = new ThriftRegisterUDPConnectionRequest();
        return t_;
    }

    /**
     * Throws ClassCastException for any other struct type; a struct without a port leaves the
     * current port and flag untouched.
     */
    public void fromThrift(TBase t_) {
        ThriftRegisterUDPConnectionRequest t = (ThriftRegisterUDPConnectionRequest) t_;

        if (t.isSetPort()) {
            port_ = t.getPort();
            port_set_ = true;
        }

    }

    /**
     * The listening port the server should send UDP packets to.
     *
     */
    public int getPort() {
        return port_;
    }

    public void setPort(int v) {
        this.port_ = v;
        port_set_ = true;
    }

    private int port_;
    private boolean port_set_;

}
