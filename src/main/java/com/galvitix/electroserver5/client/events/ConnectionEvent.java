package com.galvitix.electroserver5.client.events;

import com.galvitix.electroserver5.client.connection.Connection;

/**
 * Raised by a connection when it is established, closed or fails, and for each block of data it
 * receives.
 */
public class ConnectionEvent extends Event<ConnectionEvent.ConnectionEventType> {

    public enum ConnectionEventType {
        DATA_RECEIVED,
        CONNECTION_ESTABLISHED,
        CONNECTION_CLOSED,
        CONNECTION_FAILED
    }

    private Connection connection;
    /**
     * Null unless setData is called; the constructor never sets it.
     */
    private byte[] data;

    public ConnectionEvent(ConnectionEventType type, Connection connection) {
        super(type);
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // Keeps the caller's array itself, so later writes to it show through getData.
        this.data = data;
    }
}
