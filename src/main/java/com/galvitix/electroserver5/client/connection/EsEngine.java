/*
 * Connects to one or more servers and carries messages over the chosen connections. Candidate
 * transports are opened one after another until one succeeds. Every outgoing message is framed as
 * a 4-byte length, a flag byte and a body that may be compressed and then encrypted. Incoming
 * bytes take the reverse path in onDataReceived, and checkMessageOrder holds back messages
 * numbered ahead of the server's expected number, releasing them in sequence through
 * processMessage, which dispatches them to listeners. A UDP connection needs an extra handshake
 * tracked by udpConnectionPhase: register its local port over an existing connection, receive a
 * session key, then ping on a timer until a ping response arrives or the timeout fires.
 */
package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.api.EsAggregatePluginMessageEvent;
import com.galvitix.electroserver5.client.api.EsConnectionAttemptResponse;
import com.galvitix.electroserver5.client.api.EsConnectionClosedEvent;
import com.galvitix.electroserver5.client.api.EsConnectionResponse;
import com.galvitix.electroserver5.client.api.EsDHInitiateKeyExchangeRequest;
import com.galvitix.electroserver5.client.api.EsDHSharedModulusRequest;
import com.galvitix.electroserver5.client.api.EsEncryptionStateChangeEvent;
import com.galvitix.electroserver5.client.api.EsErrorType;
import com.galvitix.electroserver5.client.api.EsGenericErrorResponse;
import com.galvitix.electroserver5.client.api.EsLoginRequest;
import com.galvitix.electroserver5.client.api.EsLoginResponse;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPingRequest;
import com.galvitix.electroserver5.client.api.EsPingResponse;
import com.galvitix.electroserver5.client.api.EsPluginMessageEvent;
import com.galvitix.electroserver5.client.api.EsPluginRequest;
import com.galvitix.electroserver5.client.api.EsRegisterUDPConnectionRequest;
import com.galvitix.electroserver5.client.api.EsRegisterUDPConnectionResponse;
import com.galvitix.electroserver5.client.api.EsValidateAdditionalLoginRequest;
import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.events.ConnectionEvent;
import com.galvitix.electroserver5.client.events.EventDispatcher;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.client.server.MessageTranslator;
import com.galvitix.electroserver5.client.server.Server;
import com.galvitix.electroserver5.client.util.DhAesEncryptionContext;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also acts as the dispatcher for decoded messages, so application listeners register on the
 * engine by message type.
 */
public class EsEngine extends EventDispatcher<EsMessageType, EsMessage> {

    private static final Logger log = LoggerFactory.getLogger(EsEngine.class);
    private List<Server> servers = new ArrayList<Server>();
    private HashMap<String, Server> serversById = new HashMap<String, Server>();
    /**
     * Connections that finished establishment; a UDP connection joins only after its ping
     * handshake completes.
     */
    private List<Connection> activeConnections = new ArrayList<Connection>();
    /**
     * Ordered candidates for the current connect call; connectionAttemptIndex points at the next
     * one to try.
     */
    private List<AvailableConnection> connectionsToAttempt = new ArrayList<AvailableConnection>();
    private int connectionAttemptIndex = 0;
    private String userName;
    /**
     * True while a default connection exists; cleared when the default closes and no other
     * primary-capable active connection can replace it.
     */
    private boolean connected;
    private HashMap<Integer, Connection> connectionsById = new HashMap<Integer, Connection>();
    /**
     * Counter handing out connection ids from 0 upward, one per attempt, including attempts that
     * fail.
     */
    private int connectionIds;
    /**
     * Used by send when no connection is given; the first connection to be established takes this
     * role.
     */
    private Connection defaultConnection;
    /**
     * Replaced by the shared secret of any login request sent through send.
     */
    private String secret = Double.toString(new SecureRandom().nextDouble());
    /**
     * When false, an Unknown message type throws inside processMessage, and onDataReceived then
     * closes the connection.
     */
    private boolean ignoreUnknownMessages = false;
    /**
     * -1 disables compression, 0 compresses every message, and any other value compresses messages
     * of at least that many bytes; set from a connection response's protocol configuration.
     */
    private int messageSizeCompressionThreshold = -1;
    private Timer udpTimer;
    /**
     * 0 idle, 1 UDP socket connecting, 2 waiting for the registration response, 3 pinging until a
     * ping response arrives.
     */
    private int udpConnectionPhase = 0;
    /**
     * Establishment event of the UDP connection in handshake; its connection receives the pings
     * and is the one failed on timeout.
     */
    private ConnectionEvent tempConnEvent;
    private TimerTask timeoutTimerListener;
    private TimerTask pingDelayTimerListener;
    /**
     * Milliseconds between handshake pings.
     */
    private int udpPingDelay = 200;
    /**
     * Milliseconds the handshake may take before the UDP attempt counts as failed.
     */
    private int udpConnectionTimeout = 2000;
    /**
     * Bit in the flag byte that follows the length prefix.
     */
    private static final int MESSAGE_FLAG_COMPRESSED = 1;

    public EsEngine() {
        // Handlers are named by string, so these names must match the handler methods declared
        // below.
        addEventListener(EsMessageType.ValidateAdditionalLoginRequest, this, "onValidateAdditionalLoginRequest", EsValidateAdditionalLoginRequest.class);
        addEventListener(EsMessageType.LoginResponse, this, "onClientLoginResponse", EsLoginResponse.class);
        addEventListener(EsMessageType.RegisterUDPConnectionResponse, this, "onRegisterUDPConnectionResponse", EsRegisterUDPConnectionResponse.class);
    }

    /**
     * Applies only to connections active now; connections established later keep their own state.
     */
    public void setEncryptionEnabled(boolean encryptionEnabled) {
        for (Connection con : activeConnections) {
            setEncryptionEnabled(encryptionEnabled, con);
        }
    }

    /**
     * An encryption context is created lazily when enabling; disabling a connection that never had
     * one does nothing.
     */
    public void setEncryptionEnabled(boolean encryptionEnabled, Connection con) {
        if (encryptionEnabled) {
            if (con.getEncryptionContext() == null) {
                con.setEncryptionContext(new DhAesEncryptionContext());
            }
            con.getEncryptionContext().setEnabled(true, this, con);
        } else if (con.getEncryptionContext() != null) {
            con.getEncryptionContext().setEnabled(false, this, con);
        }
    }

    /**
     * True only if every active connection has an enabled context; with no active connections the
     * loop never runs and the result is true.
     */
    public boolean isEncryptionEnabled() {
        boolean enabled = true;
        for (Connection con : activeConnections) {
            if (con.getEncryptionContext() == null || !con.getEncryptionContext().isEncryptionEnabled()) {
                enabled = false;
            }
        }
        return enabled;
    }

    public boolean isEncryptionEnabled(Connection con) {
        // Requires that the connection already has an encryption context, otherwise this throws
        // NullPointerException.
        return con.getEncryptionContext().isEncryptionEnabled();
    }

    //connection
    /**
     * Connects to an AvailableConnection on a Server. If a specific
     * AvailableConnection is supplied, that is the only one that is tried. If a
     * specific Server is supplied, then only its AvailableConnections are tried.
     * If both params are null, then loop through all Servers and try all
     * Connections in order.
     */
    public void connect(Server server, AvailableConnection availableConnection) {
        // Reset so the new candidate list is tried from its first entry.
        connectionAttemptIndex = 0;
        connectionsToAttempt.clear();
        if (availableConnection != null) {
            connectionsToAttempt.add(availableConnection);
        } else if (server != null) {
            connectionsToAttempt.addAll(server.getAvailableConnections());
        } else {
            for (Server s : servers) {
                connectionsToAttempt.addAll(s.getAvailableConnections());
            }
        }

        // Before any connection exists only TCP and HTTP candidates are kept, because UDP
        // registration is sent over the default connection.
        if (!connected) {
            pruneConnectionsToAttempt();
        }

        // The list must be non-empty here; attemptNextConnection reads the entry at index 0
        // without checking.
        attemptNextConnection();
    }

    public Connection getConnectionById(int id) {
        return connectionsById.get(id);
    }

    /**
     * Keeps list and map in step; adding a second server with the same id replaces the map entry
     * but leaves both in the list.
     */
    public void addServer(Server server) {
        serversById.put(server.getServerId(), server);
        servers.add(server);
    }

    public void removeServer(Server server) {
        serversById.remove(server.getServerId());
        servers.remove(server);
    }

    public void close() {
        // Iterates over a copy so the loop is unaffected if closing removes entries from
        // activeConnections.
        for (Connection con : new ArrayList<Connection>(activeConnections)) {
            con.close();
        }
    }

    //sending
    public void send(EsMessage message) {
        send(message, null);
    }

    /**
     * Steps run in a fixed order: pick the connection, stamp login data, choose the outbound id,
     * let the encryption context see the message, serialize, compress, encrypt, frame and send.
     */
    public void send(EsMessage message, Connection con) {
        if (con == null) {
            con = defaultConnection;
        }

        if (message instanceof EsLoginRequest) {
            EsLoginRequest lr = (EsLoginRequest) message;
            if (lr.getSharedSecret() != null) {
                secret = lr.getSharedSecret();
            }
            // Client type and version are written into every login request before it is
            // serialized.
            lr.setClientType("Java");
            lr.setClientVersion("5.3.2");
        }

        if (con == null) {
            // Raised outside the try block, so it reaches the caller instead of closing a
            // connection.
            throw new Error("A connection needs to be made before messages can be sent");
        }

        int outboundId;
        if (message instanceof EsDHInitiateKeyExchangeRequest
                || message instanceof EsDHSharedModulusRequest
                || message instanceof EsEncryptionStateChangeEvent) {
            // These messages have no outbound id
            outboundId = -1;
        } else {
            // We handle UDP messages differently
            if (con instanceof UdpConnection) {
                // UDP messages are not numbered; pings and plugin requests carry the session key
                // returned by the registration response instead.
                outboundId = -1;
                // Ensure the session key is set correct
                int sessionKey = ((UdpConnection) con).getSessionKey();
                if (message instanceof EsPingRequest) {
                    ((EsPingRequest) message).setSessionKey(sessionKey);
                } else if (message instanceof EsPluginRequest) {
                    ((EsPluginRequest) message).setSessionKey(sessionKey);
                }
            } else {
                // TCP and HTTP messages consume the connection's next outbound id; a failed login
                // response later returns it through decrementOutboundId.
                outboundId = con.getNextOutboundId();
            }
        }

        if (log.isDebugEnabled()) {
            log.debug(String.format("[Sending [%d](%d) --> %s]", con.getConnectionId(), outboundId, message.toThrift().toString()));
        }

        if (con.getEncryptionContext() != null) {
            // Runs before serialization, so the context sees the message object rather than its
            // bytes.
            con.getEncryptionContext().handleOutgoingMessage(message, this, con);
        }

        try {
            byte[] b = MessageTranslator.toByteArray(message, outboundId);

            // As the message has now formed check if it should be compressed
            byte flags = 0;
            // Example: with a threshold of 100, an 80-byte body goes out uncompressed and a
            // 120-byte body is deflated; -1 never compresses and 0 always does.
            if (messageSizeCompressionThreshold != -1
                    && (messageSizeCompressionThreshold == 0 || b.length >= messageSizeCompressionThreshold)) {
                flags = MESSAGE_FLAG_COMPRESSED;
                Deflater d = new Deflater();
                d.setInput(b);
                d.finish();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buf = new byte[512];
                while (true) {
                    // Because finish was called, deflate eventually returns 0 once all output is
                    // drained, which ends the 512-byte chunk loop.
                    int len = d.deflate(buf);
                    if (len <= 0) {
                        break;
                    }
                    bo.write(buf, 0, len);
                }
                log.debug("[Compressed message from {} to {}", b.length, bo.size());
                b = bo.toByteArray();
            }

            // Now encrypt the data if needed
            if (con.getEncryptionContext() != null) {
                // Encryption comes after compression, so the receiver must decrypt before
                // inflating, as onDataReceived does.
                con.getEncryptionContext().encryptOutgoingMessage(b);
            }

            // Finally build the length prefixed message
            byte[] compact = new byte[b.length + 5];
            // The length counts the flag byte plus the body; a 10-byte body gives length 11 and a
            // 15-byte frame.
            System.arraycopy(intToBytes(b.length + 1), 0, compact, 0, 4);
            compact[4] = flags;
            System.arraycopy(b, 0, compact, 5, b.length);

            // Any exception while building or sending the frame closes the connection and is not
            // rethrown to the caller.
            con.send(compact);
        } catch (Exception e) {
            // Close the connection on any failure
            con.close();
        }
    }

    /**
     * Helper method for writing the length header
     */
    private byte[] intToBytes(int i) {
        // Big-endian order; for example, 300 becomes bytes 0, 0, 1, 44.
        byte[] b = new byte[]{(byte) ((i >> 24) & 0xFF), (byte) ((i >> 16) & 0xFF), (byte) ((i >> 8) & 0xFF), (byte) ((i >> 0) & 0xFF)};
        return b;
    }

    public Server getServerById(String serverId) {
        return serversById.get(serverId);
    }

    public void setServers(List<Server> servers) {
        // Keeps the caller's list itself, so later changes to it are seen here, and rebuilds the
        // id map from it.
        this.servers = servers;
        serversById.clear();
        for (Server server : servers) {
            serversById.put(server.getServerId(), server);
        }
    }

    public List<Server> getServers() {
        // Read-only view over the live list.
        return Collections.unmodifiableList(servers);
    }

    public void setIgnoreUnknownMessages(boolean ignoreUnknownMessages) {
        this.ignoreUnknownMessages = ignoreUnknownMessages;
    }

    public boolean isIgnoreUnknownMessages() {
        return ignoreUnknownMessages;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<AvailableConnection> getConnectionsToAttempt() {
        return Collections.unmodifiableList(connectionsToAttempt);
    }

    public int getConnectionAttemptIndex() {
        return connectionAttemptIndex;
    }

    public List<Connection> getActiveConnections() {
        return Collections.unmodifiableList(activeConnections);
    }

    public int getUdpConnectionTimeout() {
        return udpConnectionTimeout;
    }

    public void setUdpConnectionTimeout(int udpConnectionTimeout) {
        this.udpConnectionTimeout = udpConnectionTimeout;
    }

    public int getUdpPingDelay() {
        return udpPingDelay;
    }

    public void setUdpPingDelay(int udpPingDelay) {
        this.udpPingDelay = udpPingDelay;
    }

    private void pruneConnectionsToAttempt() {
        Iterator<AvailableConnection> i = connectionsToAttempt.iterator();
        while (i.hasNext()) {
            AvailableConnection con = i.next();
            // Drops every candidate whose transport is neither BinaryTCP nor BinaryHTTP.
            if (con.getTransport() != TransportType.BinaryTCP && con.getTransport() != TransportType.BinaryHTTP) {
                i.remove();
            }
        }
    }

    private void attemptNextConnection() {
        // Callers make sure connectionAttemptIndex is below the list size before calling this.
        Connection con = getNewConnection(connectionsToAttempt.get(connectionAttemptIndex));
        log.debug(String.format("[Attempting %s connection. Host: %s, Port: %d]", con.getTransportType().name(), con.getHost(), con.getPort()));
        // Registered by id before connecting, so getConnectionById finds it while the attempt is
        // still in progress.
        connectionsById.put(con.getConnectionId(), con);
        if (con instanceof UdpConnection) {
            // Phase 1 makes the establishment event start UDP registration instead of marking the
            // connection active.
            udpConnectionPhase = 1;
        }
        con.addEventListener(ConnectionEvent.ConnectionEventType.DATA_RECEIVED, this, "onDataReceived", ConnectionEvent.class);
        con.addEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_ESTABLISHED, this, "onConnectionEstablished", ConnectionEvent.class);
        con.addEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_CLOSED, this, "onConnectionClosed", ConnectionEvent.class);
        con.addEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_FAILED, this, "onConnectionFailed", ConnectionEvent.class);
        // Advanced before connect, so a failure reported during connect moves on to the following
        // candidate.
        connectionAttemptIndex++;
        con.connect();
    }

    private Connection getNewConnection(AvailableConnection availableConnection) {
        Connection con = null;
        switch (availableConnection.getTransport()) {
            case BinaryTCP:
                // Boolean.getBoolean is true only when the system property equals "true", ignoring
                // case; then the non-blocking socket class is used.
                if (Boolean.getBoolean("es.client.useNonBlockingSocket")) {
                    con = new NioSocketConnection(availableConnection);
                } else {
                    con = new SocketConnection(availableConnection);
                }
                break;
            case BinaryHTTP:
                con = new HttpConnection(availableConnection);
                break;
            case BinaryUDP:
                con = new UdpConnection(availableConnection);
                break;
        }
        // Ids come from the engine-wide counter, so every attempt gets a new id.
        con.setConnectionId(connectionIds++);
        return con;
    }

    /**
     * Registers the port for our UDP connection with the ElectroServer server
     */
    private void registerUDPPortWithServer() {
        // Phase 2; the request goes through send with no connection, so it travels over the
        // default connection carrying the UDP socket's local port.
        udpConnectionPhase = 2;

        EsRegisterUDPConnectionRequest rudp = new EsRegisterUDPConnectionRequest();
        rudp.setPort(tempConnEvent.getConnection().getLocalPort());
        send(rudp);
    }

    /**
     * Handles UDP connection phase responses
     */
    public void onRegisterUDPConnectionResponse(EsRegisterUDPConnectionResponse e) {
        // Responses arriving outside phase 2 are ignored.
        if (udpConnectionPhase != 2) {
            return;
        }
        if (e.isSuccessful()) {
            udpConnectionPhase = 3;
            ((UdpConnection) tempConnEvent.getConnection()).setSessionKey(e.getSessionKey());

            // A new timer is built per handshake: the timeout fires once after
            // udpConnectionTimeout ms while pings repeat every udpPingDelay ms; with the defaults
            // of 2000 and 200, about ten pings go out before failure.
            udpTimer = new Timer("UDP Timer");
            timeoutTimerListener = new TimerTask() {
                @Override
                public void run() {
                    udpTimedout();
                }
            };
            pingDelayTimerListener = new TimerTask() {
                @Override
                public void run() {
                    sendUdpPing();
                }
            };

            udpTimer.schedule(timeoutTimerListener, udpConnectionTimeout);
            udpTimer.scheduleAtFixedRate(pingDelayTimerListener, udpPingDelay, udpPingDelay);

            // First ping goes out at once instead of waiting one delay.
            sendUdpPing();
        } else {
            udpConnectionFailed();
        }
    }

    /**
     * Runs on the timer thread when no ping response came in time.
     */
    private void udpTimedout() {
        udpConnectionFailed();
    }

    private void sendUdpPing() {
        EsPingRequest pr = new EsPingRequest();
        // Every handshake ping uses request id 1.
        pr.setPingRequestId(1);
        send(pr, tempConnEvent.getConnection());
    }

    private void udpConnectionFailed() {
        // Timers are stopped before the next candidate is tried.
        cleanUdpPhases();
        handleFailedConnection(tempConnEvent.getConnection());
    }

    private void onConnectionEstablished(ConnectionEvent e) {
        // A UDP connection in phase 1 is diverted into registration; the same event passes through
        // again from udpHandshakeComplete in phase 3 and takes the other branch.
        if ((e.getConnection() instanceof UdpConnection)
                && udpConnectionPhase == 1) {
            tempConnEvent = e;
            registerUDPPortWithServer();
        } else {
            Connection con = e.getConnection();
            log.debug(String.format("[Connection established. Type: %s]", con.getTransportType().name()));
            activeConnections.add(con);
            // The connection's server id must be registered, otherwise the lookup returns null and
            // this line throws.
            serversById.get(con.getServerId()).addActiveConnection(con);
            // Only the first established connection becomes the default; later ones are just added
            // as active.
            if (defaultConnection == null) {
                defaultConnection = con;
            }
            connected = true;

            EsConnectionAttemptResponse ca = new EsConnectionAttemptResponse();
            ca.setSuccessful(true);
            ca.setConnectionId(con.getConnectionId());
            dispatchEvent(ca);

            // For an RtmpConnection a successful connection response is also dispatched locally.
            if (con instanceof RtmpConnection) {
                EsConnectionResponse cre = new EsConnectionResponse();
                cre.setSuccessful(true);
                dispatchEvent(cre);
            }
        }
    }

    private void onConnectionFailed(ConnectionEvent e) {
        Connection con = e.getConnection();
        handleFailedConnection(con);
    }

    /**
     * Dispatches a failure notice for each attempt, then tries the next candidate; a final failed
     * connection response is sent only when candidates are exhausted and no connection exists.
     */
    private void handleFailedConnection(Connection con) {
        //remove the listeners from the connection
        cleanConnectionListeners(con);

        log.debug(String.format("[Connection attempt failed. Type: %s]", con.getTransportType().name()));
        EsConnectionAttemptResponse ca = new EsConnectionAttemptResponse();
        ca.setSuccessful(false);
        ca.setConnectionId(con.getConnectionId());
        ca.setError(EsErrorType.ConnectionFailed);
        dispatchEvent(ca);

        if (connectionAttemptIndex < connectionsToAttempt.size()) {
            attemptNextConnection();
        } else if (!connected) {
            log.debug(String.format("[Connection failed.]"));
            EsConnectionResponse crm = new EsConnectionResponse();
            crm.setSuccessful(false);
            crm.setError(EsErrorType.ConnectionFailed);
            dispatchEvent(crm);
        }
    }

    private void cleanConnectionListeners(Connection con) {
        con.removeEventListener(ConnectionEvent.ConnectionEventType.DATA_RECEIVED, this, "onDataReceived");
        con.removeEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_ESTABLISHED, this, "onConnectionEstablished");
        con.removeEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_CLOSED, this, "onConnectionClosed");
        con.removeEventListener(ConnectionEvent.ConnectionEventType.CONNECTION_FAILED, this, "onConnectionFailed");
    }

    private void onConnectionClosed(ConnectionEvent e) {
        Connection con = e.getConnection();
        // Only a connection found among the active ones is detached from its server; a connection
        // closed before establishment still produces the closed event.
        for (Iterator<Connection> i = activeConnections.iterator(); i.hasNext();) {
            Connection c = i.next();
            if (c == con) {
                cleanConnectionListeners(con);
                serversById.get(con.getServerId()).removeActiveConnection(con);
                i.remove();
                break;
            }
        }

        // When the default closes, the first primary-capable active connection takes over; with
        // none, the engine counts as disconnected.
        if (con == defaultConnection) {
            connected = false;
            defaultConnection = null;
            for (Connection ncon : activeConnections) {
                if (ncon.isPrimaryCapable()) {
                    defaultConnection = ncon;
                    connected = true;
                    break;
                }
            }
        }

        if (!connected) {
            // Without a default, every remaining active connection is closed too.
            close();
        }

        EsConnectionClosedEvent cce = new EsConnectionClosedEvent();
        cce.setConnectionId(con.getConnectionId());
        dispatchEvent(cce);
    }

    /**
     * The data handed in starts with the flag byte, followed by the possibly encrypted and
     * compressed body.
     */
    private void onDataReceived(ConnectionEvent e) {
        try {
            byte[] incomingData = e.getData();
            Connection connection = e.getConnection();

            // Get the message flags
            byte messageFlags = incomingData[0];
            // Remove the flags from the input
            byte[] tempData = new byte[incomingData.length - 1];
            // Empty data makes the array size -1, and the resulting exception is caught below and
            // closes the connection.
            System.arraycopy(incomingData, 1, tempData, 0, tempData.length);
            incomingData = tempData;

            // Decrypt if needed
            if (connection.getEncryptionContext() != null) {
                // Decryption must come before inflating, mirroring send, which compresses first
                // and then encrypts.
                connection.getEncryptionContext().decryptIncomingMessage(incomingData);
            }

            // If compressed decompress it now
            if ((messageFlags & MESSAGE_FLAG_COMPRESSED) != 0) {
                Inflater decompresser = new Inflater();
                decompresser.setInput(incomingData);
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] b = new byte[512];
                while (true) {
                    // inflate returns 0 once the output is exhausted or more input is needed,
                    // which ends the loop.
                    int len = decompresser.inflate(b);
                    if (len <= 0) {
                        break;
                    }
                    bo.write(b, 0, len);
                }
                // Releases the inflater's native resources.
                decompresser.end();
                if (log.isDebugEnabled()) {
                    log.debug("Message decompressed from {} to {}", incomingData.length, bo.size());
                }
                incomingData = bo.toByteArray();
            }

            // create a message using the shared translator
            EsMessage message = MessageTranslator.toEsMessage(incomingData);

            // check whether the message can be handled now or must be queued
            // until the expected message number arrives
            checkMessageOrder(message, connection);
        } catch (Exception e1) {
            // Close the connection on any failure
            e.getConnection().close();
        }
    }

    /**
     * Messages numbered above the expected number wait in the server's queue; the rest are
     * processed and then release queued ones. Example: expected 5, message 7 is queued; message 5
     * is processed and expected becomes 6, but the head 7 stops the loop; message 6 then brings
     * expected to 7 and releases 7.
     */
    private void checkMessageOrder(EsMessage message, Connection con) {
        Server server = serversById.get(con.getServerId());
        if (message instanceof EsLoginResponse) {
            if (!((EsLoginResponse) message).isSuccessful()) {
                //reset the expectedMessageNumber
                server.resetExpectedMessageNumber();
            }
        }
        // Number -1 bypasses ordering, and numbers below the expected one are processed at once
        // rather than queued.
        if (message.getMessageNumber() != -1 && message.getMessageNumber() > server.getExpectedMessageNumber()) {
            //queue the message
            if (log.isDebugEnabled()) {
                log.debug(String.format("[Queuing --> %d %d %s]", con.getConnectionId(), message.getMessageNumber(), message.toThrift().toString()));
            }
            server.queueMessage(message, con);
            return;
        }

        processMessage(message, con);

        // Only the queue head is examined, and the loop stops at the first head that does not
        // match.
        while (server.getQueuedMessages().size() > 0) {
            QueuedMessage qm = server.getQueuedMessages().get(0);
            EsMessage queuedMessage = qm.getMessage();
            Connection connection = qm.getConnection();
            if (queuedMessage.getMessageNumber() != server.getExpectedMessageNumber()) {
                break;
            }

            processMessage(queuedMessage, connection);
            // Removed only after processing, so an exception leaves it queued.
            server.getQueuedMessages().remove(0);
        }
    }

    private void processMessage(EsMessage message, Connection con) {
        if (log.isDebugEnabled()) {
            log.debug(String.format("[Receive [%d](%d) --> %s]", con.getConnectionId(), message.getMessageNumber(), message.getMessageType() == EsMessageType.Unknown ? "" : message.toThrift().toString()));
        }

        Server server = serversById.get(con.getServerId());
        // Runs before the increment below, so events expanded from an aggregate are processed
        // while the aggregate's own number is still expected.
        preProcessMessage(message, con, server);

        if (message.getMessageNumber() != -1) {
            server.incrementExpectedMessageNumber();
        }

        if (EsMessageType.Unknown == message.getMessageType()) {
            if (!ignoreUnknownMessages) {
                log.error("Unknown message received: " + message.toString());
                // Caught in onDataReceived, which closes the connection.
                throw new RuntimeException("Unknown message received: " + message.toString());
            }
        } else {
            dispatchEvent(message);
        }
    }

    private void preProcessMessage(EsMessage message, Connection connection, Server server) {
        // Log some message types
        if (message instanceof EsGenericErrorResponse) {
            log.debug(String.format("GenericErrorResponse [%s]", ((EsGenericErrorResponse) message).getErrorType().name()));
        }

        if (connection.getEncryptionContext() != null) {
            connection.getEncryptionContext().handleIncomingMessage(message, this, connection);
        }

        if (message instanceof EsConnectionResponse) {
            EsConnectionResponse r = (EsConnectionResponse) message;
            if (r.getProtocolConfiguration() != null) {
                // This threshold then applies to all later sends on every connection.
                messageSizeCompressionThreshold = r.getProtocolConfiguration().getMessageCompressionThreshold();
            }
            connection.setServerVersion(r.getServerVersion());
        }

        if (message instanceof EsAggregatePluginMessageEvent) {
            EsAggregatePluginMessageEvent ev = (EsAggregatePluginMessageEvent) message;
            EsPluginMessageEvent pme;
            for (EsObjectRO esob : ev.getEsObjects()) {
                // Create the EsPluginMessageEvent instance and pass to
                // processMessage
                pme = new EsPluginMessageEvent();
                // A non-negative origin room id marks the event as room-level.
                pme.setRoomLevelPlugin(ev.getOriginRoomId() >= 0);
                pme.setPluginName(ev.getPluginName());
                pme.setOriginRoomId(ev.getOriginRoomId());
                pme.setOriginZoneId(ev.getOriginZoneId());
                EsObject parameters = new EsObject();
                parameters.addAll(esob);
                pme.setParameters(parameters);
                processMessage(pme, connection);
                // Lowered once per expanded event, offsetting the increment processMessage makes
                // for events whose number is not -1.
                server.decrementExpectedMessageNumber();
            }
        }

        if (message instanceof EsPingResponse
                && udpConnectionPhase == 3 && (connection instanceof UdpConnection)) {
            // The first ping response received over UDP in phase 3 completes the handshake.
            udpHandshakeComplete();
        }

        if (message instanceof EsLoginResponse) {
            EsLoginResponse lr = (EsLoginResponse) message;
            if (!lr.isSuccessful()) {
                // Returns the outbound id the failed login consumed, so a retry reuses that id.
                connection.decrementOutboundId();
            }
        }
    }

    private void udpHandshakeComplete() {
        // Called while the phase is still 3, so the UDP connection takes the normal establishment
        // branch and becomes active before the phases are cleared.
        onConnectionEstablished(tempConnEvent);
        cleanUdpPhases();
    }

    private void cleanUdpPhases() {
        // the timer only exists once UDP registration succeeded
        if (udpTimer != null) {
            // Cancelling the timer stops both the timeout and the ping tasks.
            udpTimer.cancel();
        }
        udpTimer = null;
        udpConnectionPhase = 0;
    }
    ///////////internal handlers

    private void onClientLoginResponse(EsLoginResponse e) {
        // Remembers the name the server returned for this login.
        userName = e.getUserName();
    }

    private void onValidateAdditionalLoginRequest(EsValidateAdditionalLoginRequest e) {
    }
}
