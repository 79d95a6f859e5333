package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.events.ConnectionEvent;
import com.galvitix.electroserver5.client.events.EventDispatcher;
import com.galvitix.electroserver5.client.util.DhAesEncryptionContext;

/**
 * A link to a server, made from an AvailableConnection. It dispatches ConnectionEvents when it is
 * established, closed or fails, and for each message it receives.
 */
public abstract class Connection extends EventDispatcher<ConnectionEvent.ConnectionEventType, ConnectionEvent> {

    /**
     * Host, port, transport and server id are read through this object on each call, never copied.
     */
    private AvailableConnection availableConnection;
    /**
     * Nothing sets the local host and port, so a UDP socket binds to any local address and a free
     * port.
     */
    private String localHost;
    private int localPort;
    private int connectionId;
    private int outboundId;
    private boolean primaryCapable;
    private boolean connected;
    private String serverVersion;
    /**
     * Null until setEncryptionContext is called.
     */
    private DhAesEncryptionContext encryptionContext;

    public Connection(AvailableConnection availableConnection) {
        this.availableConnection = availableConnection;
    }

    public abstract void connect();

    public abstract void send(byte[] b);

    public abstract void close();

    public String getHost() {
        return availableConnection.getHost();
    }

    public int getPort() {
        return availableConnection.getPort();
    }

    public String getLocalHost() {
        return localHost;
    }

    public int getLocalPort() {
        return localPort;
    }

    public TransportType getTransportType() {
        return availableConnection.getTransport();
    }

    public String getServerId() {
        return availableConnection.getServerId();
    }

    public int getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(int connectionId) {
        this.connectionId = connectionId;
    }

    /**
     * Returns the id for the next outbound message, starting at 0.
     */
    public int getNextOutboundId() {
        // Post-increment: the first call returns 0, the next 1; past Integer.MAX_VALUE it wraps to
        // Integer.MIN_VALUE.
        return outboundId++;
    }

    public void decrementOutboundId() {
        // Steps back one so the last id handed out is given again; with no id taken, the next id
        // becomes -1.
        outboundId--;
    }

    public boolean isPrimaryCapable() {
        return primaryCapable;
    }

    public void setPrimaryCapable(boolean primaryCapable) {
        this.primaryCapable = primaryCapable;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public DhAesEncryptionContext getEncryptionContext() {
        return encryptionContext;
    }

    public void setEncryptionContext(DhAesEncryptionContext encryptionContext) {
        this.encryptionContext = encryptionContext;
    }
}
