package com.galvitix.electroserver5.client.connection;

/**
 * One way to reach a server: host, port and transport. The server id is set when the connection is
 * added to a Server.
 */
public class AvailableConnection {

    private String host;
    private int port;
    private TransportType transport;
    /**
     * Null until setServerId. A Connection reads it through this object on each call, so a later
     * set shows there too.
     */
    private String serverId;

    public AvailableConnection(String host, int port, TransportType transport) {
        this.host = host;
        this.port = port;
        this.transport = transport;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public TransportType getTransport() {
        return transport;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
