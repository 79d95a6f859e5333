/*
 * Connection subtype whose connect, send and close methods have empty bodies, so each call returns
 * immediately.
 */
package com.galvitix.electroserver5.client.connection;

public class RtmpConnection extends Connection {

    public RtmpConnection(AvailableConnection availableConnection) {
        super(availableConnection);

    }

    public void connect() {


    }

    public void send(byte[] b) {


    }

    public void close() {


    }

}
