package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.events.ConnectionEvent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the {@link Connection} interface with a Java {@link SocketChannel}
 * instead of a traditional socket. NioSocketConnections share a connection
 * processor, with each connection registered for connection and read events
 * with its selector; a new processor is started once the current one holds
 * more than 1000 connections. One thread per processor handles the events
 * of all of its connections.
 *
 */
public class NioSocketConnection extends Connection {

    /**
     * Shared by every NioSocketConnection. It is only replaced inside the class lock in connect(),
     * once the current processor holds more than 1000 keys.
     */
    private static NioSocketConnectionProcessor processor;
    private static final Logger log = LoggerFactory.getLogger(NioSocketConnection.class);
    
    /**
     * Keeps bytes between reads. A partly received length prefix or message body stays here after
     * compact() until the rest arrives.
     */
    private ByteBuffer buf;
    private boolean handledPolicyFile;
    private SocketChannel socket;
    private boolean failed = false;

    /**
     * -1 means the 4-byte length prefix has not been read yet. Any other value is the body length
     * of the message being assembled.
     */
    private int messageLength = -1;

    /**
     * Constructs a NioSocketConnection with the given connection definition.
     * @param availableConnection the definition
     */
    public NioSocketConnection(AvailableConnection availableConnection) {
        super(availableConnection);
        setPrimaryCapable(true);
    }

    /**
     * @see Connection#connect()
     */
    public void connect() {

        try {
		// The class lock stops two connects from both seeing a full or missing processor and each
		// creating one.
		synchronized(getClass()) {
			// is the current processor full?
			if (processor == null || processor.count() > 1000) {
				// make a new processor
				processor = new NioSocketConnectionProcessor();
			}
		}

		// set up the buffer to receive data
		buf = ByteBuffer.allocate(4096);
		// open up the channel
		socket = SocketChannel.open();
		socket.socket().setSoTimeout(0);

		// The channel must be non-blocking before it is registered with a selector, or register
		// throws.
		socket.configureBlocking(false);

		// register our connection with the processor
		processor.register(this, socket);

		// connect
		socket.connect(new InetSocketAddress(getHost(), getPort()));
        } catch (IOException ioe) {
			log.error( "Connection failed: IOException", ioe.getStackTrace());
			connectionFailed();
        }
    }

    
    private void connectionFailed() {
		// The flag limits CONNECTION_FAILED to one dispatch per instance.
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
     * Fired from {@link NioSocketConnectionProcessor} when this connection is
     * ready to finish the setup of the connection.
     */
    public void handleConnectable() {

        try {
            // finishConnect runs only while a connect is still pending, so a repeated connectable
            // event does not fire CONNECTION_ESTABLISHED twice.
            if (socket.isConnectionPending()) {
                socket.finishConnect();
                setConnected(true);
                dispatchEvent(new ConnectionEvent(ConnectionEvent.ConnectionEventType.CONNECTION_ESTABLISHED, this));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
			connectionFailed();
        }

    }

    /**
     * Fired from {@link NioSocketConnectionProcessor} when this connection is
     * ready to read data off of the channel.
     */
    public void handleReadable() {

        // read off of the socket
        try {
            if (socket.read(buf) == -1) {
                close();
                return;
            }
        } catch (IOException ioe) {
            // either the socket's closed or another I/O error
            ioe.printStackTrace();
            close();
            return;
        }

        // flip switches the buffer from filling to draining, with the limit set to the bytes
        // stored so far.
        buf.flip();



        // The server first sends a policy file ending in a zero byte. Every byte up to and
        // including that zero is dropped. If no zero has arrived yet, the flag stays false and the
        // next read keeps skipping.
        if (!handledPolicyFile) {

            // skip the policy file up to its null terminator
            while (buf.hasRemaining()) {
                byte b = buf.get();
                if (b == 0) {
                    handledPolicyFile = true;
                    break;
                }
            }

        }

        while (buf.hasRemaining()) {

            // The prefix is a big-endian int, the ByteBuffer default, so bytes 00 00 01 00 give
            // 256. The int view does not move this buffer's position, hence the manual advance by
            // 4.
            if (messageLength == -1 && buf.remaining() >= 4) {
                messageLength = buf.asIntBuffer().get();
                buf.position(buf.position() + 4);
                if (messageLength < 0) {
                    log.error("Invalid message length: " + messageLength);
                    close();
                    return;
                }
            }

            // A message is dispatched only once its whole body is buffered. Otherwise
            // messageLength is kept and the loop waits for more data.
            if (messageLength != -1 && buf.remaining() >= messageLength) {

                ConnectionEvent de = new ConnectionEvent(ConnectionEvent.ConnectionEventType.DATA_RECEIVED, this);
                byte[] b = new byte[messageLength];
                buf.get(b);
                // Reset so the next pass reads a fresh length prefix.
                messageLength = -1;

                de.setData(b);
                dispatchEvent(de);


            } else {
                break;
            }

        }

        // compact moves the unread bytes to the front and readies the buffer for the next read.
        buf.compact();

        // A body larger than the buffer needs a bigger buffer to be assembled.
        if (messageLength > buf.capacity()) {
            ByteBuffer bigger = ByteBuffer.allocate(messageLength);
            buf.flip();
            bigger.put(buf);
            buf = bigger;
        }

    }

    /**
     * @see Connection#send(byte[])
     */
    public void send(byte[] b) {
        try {
            ByteBuffer out = ByteBuffer.wrap(b);
            while (out.hasRemaining()) {
                socket.write(out);
            }
		} catch(IOException ioe) {
			onClose();
		}
    }

    /**
     * @see Connection#close()
     */
    public void close() {
        // A failed close is ignored, and CONNECTION_CLOSED is still dispatched.
        try {
            socket.close();
        } catch (IOException ioe) {
        }
        onClose();
    }

}
