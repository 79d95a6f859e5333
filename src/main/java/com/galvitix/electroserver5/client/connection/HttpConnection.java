/*
 * A Connection subclass built from an AvailableConnection whose connect, send and close overrides
 * do nothing.
 */
package com.galvitix.electroserver5.client.connection;

public class HttpConnection extends Connection {

    public HttpConnection(AvailableConnection availableConnection) {
        super(availableConnection);
    }

    @Override
    public void connect() {
    }

    @Override
    public void send(byte[] b) {
    }

    @Override
    public void close() {
    }
}
