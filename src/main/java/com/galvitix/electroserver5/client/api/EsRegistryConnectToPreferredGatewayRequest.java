/*
 * Describes a request to connect to a chosen gateway, holding a target zone ID, a host name, a
 * port and the protocol the gateway should use, and maps it to and from
 * ThriftRegistryConnectToPreferredGatewayRequest. Setters and fromThrift mark each field as set.
 * toThrift sends only the marked fields and drops a null host or protocol. The protocol is
 * converted between EsProtocol and ThriftProtocol by constant name.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftProtocol;
import com.galvitix.electroserver5.thrift.ThriftRegistryConnectToPreferredGatewayRequest;

import org.apache.thrift.TBase;

public class EsRegistryConnectToPreferredGatewayRequest extends EsRequest {

    public EsRegistryConnectToPreferredGatewayRequest() {
        super();
        this.setMessageType(EsMessageType.RegistryConnectToPreferredGatewayRequest);
    }

    public EsRegistryConnectToPreferredGatewayRequest(TBase t_) {
        super();
        fromThrift(t_);
    }

    public ThriftRegistryConnectToPreferredGatewayRequest toThrift() {
        ThriftRegistryConnectToPreferredGatewayRequest t_ = new ThriftRegistryConnectToPreferredGatewayRequest();

        // Zone ID and port are ints, so a value explicitly set to 0 is sent and an unset one is
        // omitted.
        if (zoneId_set_) {
            int v_ = getZoneId();
            t_.setZoneId(v_);
        }

        // setHost(null) raises the flag, but this guard still keeps a null host off the wire.
        if (host_set_ && host_ != null) {
            String v_ = getHost();
            t_.setHost(v_);
        }

        if (port_set_) {
            int v_ = getPort();
            t_.setPort(v_);
        }

        if (protocolToUse_set_ && protocolToUse_ != null) {
            // Name-based mapping: the EsProtocol constant must have a ThriftProtocol constant of
            // the same name, or valueOf throws IllegalArgumentException.
            ThriftProtocol v_ = ThriftProtocol.valueOf(getProtocolToUse().name());
            t_.setProtocolToUse(v_);
        }

        return t_;
    }

    public ThriftRegistryConnectToPreferredGatewayRequest newThrift() {
        ThriftRegistryConnectToPreferredGatewayRequest t_ = new ThriftRegistryConnectToPreferredGatewayRequest();
        return t_;
    }

    /**
     * Only fields present on the incoming struct are copied, so calling this on an already
     * populated object merges values in rather than clearing the old ones.
     */
    public void fromThrift(TBase t_) {
        ThriftRegistryConnectToPreferredGatewayRequest t = (ThriftRegistryConnectToPreferredGatewayRequest) t_;

        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }

        if (t.isSetHost() && t.getHost() != null) {
            host_ = t.getHost();
            host_set_ = true;
        }

        if (t.isSetPort()) {
            port_ = t.getPort();
            port_set_ = true;
        }

        if (t.isSetProtocolToUse() && t.getProtocolToUse() != null) {
            // Reverse name mapping; a ThriftProtocol constant with no EsProtocol of the same name
            // makes valueOf throw IllegalArgumentException.
            protocolToUse_ = EsProtocol.valueOf(t.getProtocolToUse().name());
            protocolToUse_set_ = true;
        }

    }

    /**
     * The ID of the intended target `Zone`.
     *
     */
    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        this.zoneId_ = v;
        zoneId_set_ = true;
    }

    private int zoneId_;
    private boolean zoneId_set_;

    /**
     * The `String` containing the host name of the ElectroServer to connect to.
     *
     */
    public String getHost() {
        return host_;
    }

    public void setHost(String v) {
        this.host_ = v;
        host_set_ = true;
    }

    private String host_;
    private boolean host_set_;

    /**
     * The port on which to connect to the ElectroServer instance.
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

    /**
     * An `EsProtocol` to request the gateway to send out data in.
     *
     */
    public EsProtocol getProtocolToUse() {
        return protocolToUse_;
    }

    public void setProtocolToUse(EsProtocol v) {
        this.protocolToUse_ = v;
        protocolToUse_set_ = true;
    }

    private EsProtocol protocolToUse_;
    private boolean protocolToUse_set_;

}
