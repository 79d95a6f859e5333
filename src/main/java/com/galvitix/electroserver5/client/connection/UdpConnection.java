package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.events.ConnectionEvent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the {@link Connection} for use with datagrams. When {@link UdpConnection}
 * connects, it resolves the remote address from the availableConnection's
 * hostname. The remote address is later used when it's time to send out the
 * UDP packet.
 */
public class UdpConnection extends Connection implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(UdpConnection.class);

	/**
	 * Only stored and returned here.
	 */
	private int sessionKey;
	private InetAddress remoteAddress;

	private DatagramSocket socket;
	private boolean failed = false;

		/**
     * Constructs UDP connection with the given connection definition.
     * @param availableConnection the definition
     */
    public UdpConnection(AvailableConnection availableConnection) {
        super(availableConnection);
		setPrimaryCapable(false);
    }

    /**
     * @see Connection#connect()
     */
    public void connect() {

        try {

            // The remote host is resolved once here, and every send reuses that address.
            remoteAddress = InetAddress.getByName(getHost());
            SocketAddress localAddress = new InetSocketAddress(getLocalHost(), getLocalPort());
            // Created unbound so it can be bound to the configured local host and port.
            socket = new DatagramSocket(null);
            socket.bind(localAddress);

            Thread thread = new Thread(this);
            thread.start();
        } catch (IOException ioe) {
	        log.error( "Connection failed: IOException", ioe.getStackTrace());
			ioe.printStackTrace();
			connectionFailed();
        }

    }

	private void connectionFailed() {
		if(!failed) {
			failed  = true;
			dispatchEvent(new ConnectionEvent(ConnectionEvent.ConnectionEventType.CONNECTION_FAILED, this));
		}
	}
	
	/**
	 * The socket's been closed, either because it failed, or our client
	 * initiated the close. This method fires the event.
	 */
	private void onClose() {
		setConnected(false);
		dispatchEvent(new ConnectionEvent(ConnectionEvent.ConnectionEventType.CONNECTION_CLOSED, this));
	}

	/**
     * Receives packets until the socket fails. For each packet it constructs
     * a {@link ConnectionEvent} with the data and fires it to any listeners.
     */
	public void run() {

        try {
            // The connection counts as established as soon as the reader thread starts, with no
            // exchange with the server.
            setConnected(true);
			dispatchEvent(new ConnectionEvent(ConnectionEvent.ConnectionEventType.CONNECTION_ESTABLISHED, this));

            // Holds 66560 bytes. A longer datagram is truncated to this size by receive.
            byte[] packetBuffer = new byte[66560];

            for (;;) {

                DatagramPacket packet = new DatagramPacket(packetBuffer, packetBuffer.length);
                socket.receive(packet);
                // the data follows a 4-byte header
                int messageLength = Math.max(packet.getLength() - 4, 0);
                // A 10-byte packet yields 6 bytes of data. A packet shorter than 4 bytes yields an
                // empty array.
                byte[] b = new byte[messageLength];
                // Copied out because packetBuffer is reused for the next receive.
                System.arraycopy(packetBuffer, 4, b, 0, messageLength);

                ConnectionEvent de = new ConnectionEvent(ConnectionEvent.ConnectionEventType.DATA_RECEIVED, this);
                de.setData(b);
                dispatchEvent(de);

            }
        } catch (Exception e) {
			e.printStackTrace();
            if (!socket.isClosed()) {
                close();
            }
        }

	}

    /**
     * @see Connection#send(byte[])
     */
    public void send(byte[] b) {
	   
        try {
            // Each send goes to the address resolved in connect() and to getPort().
            DatagramPacket packet = new DatagramPacket(b, b.length, remoteAddress, getPort());
            socket.send(packet);
        } catch (IOException ioe) {
            onClose();
        }

    }

    /**
     * @see Connection#close()
     */
    public void close() {
            // Closing the socket also makes a blocked receive in run() throw.
            socket.close();
            onClose();
    }

	/**
     * Accessor for the session key.
     * @return the session key
     */
    public int getSessionKey() {
        return sessionKey;
    }

    /**
     * Mutator for the session key.
     * @param sessionKey the new session key
     */
    public void setSessionKey(int sessionKey) {
        this.sessionKey = sessionKey;
    }
	

}
