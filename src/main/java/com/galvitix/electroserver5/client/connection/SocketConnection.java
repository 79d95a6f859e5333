package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.events.ConnectionEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the {@link Connection} interface with a traditional
 * {@link Socket} instead of a Java SocketChannel.
 *
 */
public class SocketConnection extends Connection implements Runnable {

	/**
	 * In milliseconds, which is what Socket.connect expects.
	 */
	private static final int DEFAULT_CONNECT_TIMEOUT = 60000;
	private static final Logger log = LoggerFactory.getLogger(SocketConnection.class);

	private Socket socket;
	private DataOutputStream out;
	private DataInputStream in;
	private boolean handledPolicyFile;
	private boolean failed = false;

	/**
	* Constructs this connection with the given connection definition.
	* @param availableConnection the definition
	 */
	public SocketConnection(AvailableConnection availableConnection) {
		super(availableConnection);
		setPrimaryCapable(true);
	}

	/**
	 * @see Connection#connect()
	 */
	public void connect() {
		this.connect(DEFAULT_CONNECT_TIMEOUT);
	}

	public void connect(int connectionTimeout ) {

		try {
			socket = new Socket();

			SocketAddress remoteAddress = new InetSocketAddress(getHost(), getPort());
			// This call blocks for up to connectionTimeout ms. A timeout is an IOException and
			// ends in CONNECTION_FAILED.
			socket.connect(remoteAddress, connectionTimeout);
			// 0 means reads on the input stream block without a time limit.
			socket.setSoTimeout(0);

			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());

			// The reader thread starts only after both streams exist, so run() and send() find
			// them set.
			Thread thread = new Thread(this);
			thread.start();
		} catch (IOException ioe) {
			log.error( "Connection failed: IOException", ioe.getStackTrace());
			connectionFailed();
		}
	}
	
	/**
	 * The flag limits CONNECTION_FAILED to one dispatch per instance.
	 */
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
	 * Skips the policy file, then reads length-prefixed messages until the
	 * socket fails. For each message it constructs a {@link ConnectionEvent}
	 * with the data and fires it to any listeners.
	 */
	public void run() {

		try {

			// CONNECTION_ESTABLISHED fires on the reader thread, and only after the policy file
			// has been skipped.
			readCrossDomain();
			handledPolicyFile = true;
			setConnected(true);
			dispatchEvent(new ConnectionEvent(ConnectionEvent.ConnectionEventType.CONNECTION_ESTABLISHED, this));

			for (;;) {
				// readInt reads a 4-byte big-endian length and throws EOFException if the stream
				// ends first.
				int messageLength = in.readInt();
				byte[] b = readMessage(messageLength);

				ConnectionEvent de = new ConnectionEvent(ConnectionEvent.ConnectionEventType.DATA_RECEIVED, this);
				de.setData(b);
				dispatchEvent(de);
			}
		} catch (Exception e) {
			// Any failure, including the server closing the stream, ends the loop and dispatches
			// CONNECTION_CLOSED unless the client already closed the socket.
			if (!socket.isClosed())
				close();
		}

	}

	private byte[] readMessage(int length) throws IOException {
		if (length < 0)
			throw new IOException("Invalid message length: " + length);
		// Reads go in chunks of at most 8192 bytes. A length of 20000 reads 8192, 8192, then 3616.
		// A length of 0 skips the loop and yields an empty array.
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream data = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than asked, so the loop counts what actually arrived.
			int read = in.read(chunk, 0, Math.min(remaining, chunk.length));
			if (read == -1)
				throw new EOFException();
			data.write(chunk, 0, read);
			remaining -= read;
		}
		return data.toByteArray();
	}

	void readCrossDomain()throws Exception {

		// skip the policy file up to its null terminator
		for (;;) {
			int read = in.read();
			// If the stream ends before the zero terminator, the exception reaches run() and
			// closes the connection.
			if (read == -1)
				throw new EOFException();
			if (read == 0)
				break;
		}
	}

	/**
	 * @see Connection#send(byte[])
	 */
	public void send(byte[] b) {
		try {
			out.write(b);
			out.flush();
		} catch (IOException ioe) {
			onClose();
		}

	}

	/**
	 * @see Connection#close()
	 */
	public void close() {
		try {
			// A failed close is ignored, and CONNECTION_CLOSED is still dispatched.
			socket.close();
		} catch (IOException ioe) {
		}
		onClose();
	}

}
