/*
 * Holds the client-side state for one server: live connections, known connection endpoints (also
 * indexed by transport type), the next inbound message number expected, and inbound messages held
 * back until their turn. queueMessage keeps the held messages sorted by message number so a
 * consumer can take them in order. The expected-number counter runs from 0 to 9999 and wraps.
 * connected is derived from the active list and changes only through addActiveConnection and
 * removeActiveConnection.
 */
package com.galvitix.electroserver5.client.server;

import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.connection.AvailableConnection;
import com.galvitix.electroserver5.client.connection.Connection;
import com.galvitix.electroserver5.client.connection.QueuedMessage;
import com.galvitix.electroserver5.client.connection.TransportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Server {

    private boolean connected;
    private List<Connection> activeConnections = new ArrayList<Connection>();
    private List<AvailableConnection> availableConnections = new ArrayList<AvailableConnection>();
    private int expectedMessageNumber = 0;
    /**
     * Only this list is wrapped as synchronized; the other collections here are plain lists and
     * maps without their own locking.
     */
    private List<QueuedMessage> queuedMessages = Collections.synchronizedList(new ArrayList<QueuedMessage>());
    private HashMap<TransportType, List<AvailableConnection>> availableConnectionsByType = new HashMap<TransportType, List<AvailableConnection>>();
    private String serverId;

    public Server(String serverId) {
        this.serverId = serverId;
    }

    public void queueMessage(EsMessage message, Connection connection) {
        QueuedMessage qm = new QueuedMessage(message, connection);
        queuedMessages.add(qm);
        // Re-sorting after every add keeps the list ascending by message number. Collections.sort
        // is stable, so two messages with the same number keep their arrival order.
        Collections.sort(queuedMessages, new Comparator<QueuedMessage>() {
            @Override
            public int compare(QueuedMessage left, QueuedMessage right) {
                int lMessageNumber = left.getMessage().getMessageNumber();
                int rMessageNumber = right.getMessage().getMessageNumber();
                // Compares the numbers directly instead of subtracting; for example, 3 against 7
                // gives -1, which puts 3 first.
                return lMessageNumber == rMessageNumber ? 0 : lMessageNumber < rMessageNumber ? -1 : 1;
            }
        });
    }

    public void addActiveConnection(Connection con) {
        activeConnections.add(con);
        connected = true;
    }

    public void removeActiveConnection(Connection con) {
        activeConnections.remove(con);
        // Stays true while at least one connection remains, and is recomputed even when con was
        // not in the list.
        connected = activeConnections.size() > 0;
    }

    public void addAvailableConnection(AvailableConnection con) {
        // The endpoint is stamped with this server's id before being indexed, so each stored entry
        // points back to its server.
        con.setServerId(serverId);
        // Each endpoint goes into both the per-transport list and the flat list;
        // removeAvailableConnection takes it out of both.
        List<AvailableConnection> l = availableConnectionsByType.get(con.getTransport());
        if (l == null) {
            l = new ArrayList<AvailableConnection>();
            availableConnectionsByType.put(con.getTransport(), l);
        }
        l.add(con);
        availableConnections.add(con);
    }

    public void removeAvailableConnection(AvailableConnection con) {
        availableConnections.remove(con);
        List<AvailableConnection> l = availableConnectionsByType.get(con.getTransport());
        if (l != null) {
            l.remove(con);
        }
    }

    public List<AvailableConnection> getAvailableConnectionsByType(TransportType type) {
        List<AvailableConnection> l = availableConnectionsByType.get(type);
        // For an unknown transport, an empty list is created and stored, so callers always get a
        // non-null list that is the same one the map holds, and changes to it show in the index.
        if (l == null) {
            l = new ArrayList<AvailableConnection>();
            availableConnectionsByType.put(type, l);
        }
        return l;
    }

    public int getExpectedMessageNumber() {
        return expectedMessageNumber;
    }

    public void incrementExpectedMessageNumber() {
        int newNum = getExpectedMessageNumber() + 1;
        // Wraps after the top value: 9999 + 1 becomes 0, so the counter stays within 0 to 9999.
        if (newNum == 10000) {
            newNum = 0;
        }
        setExpectedMessageNumber(newNum);
    }

    public void decrementExpectedMessageNumber() {
        int newNum = getExpectedMessageNumber() - 1;
        // Stops at 0 instead of wrapping back to 9999; decrementing from 0 leaves it at 0.
        if (newNum < 0) {
            newNum = 0;
        }
        setExpectedMessageNumber(newNum);
    }

    public void resetExpectedMessageNumber() {
        setExpectedMessageNumber(0);
    }

    private void setExpectedMessageNumber(int expectedMessageNumber) {
        this.expectedMessageNumber = expectedMessageNumber;
    }

    public List<Connection> getActiveConnections() {
        // These are read-only views over the live lists, not copies, so later adds and removes
        // show through them.
        return Collections.unmodifiableList(activeConnections);
    }

    public List<AvailableConnection> getAvailableConnections() {
        return Collections.unmodifiableList(availableConnections);
    }

    public String getServerId() {
        return serverId;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<QueuedMessage> getQueuedMessages() {
        // Returns the synchronized list itself, so callers can remove entries. Iterating it needs
        // a lock on the list, as Collections.synchronizedList requires.
        return queuedMessages;
    }
}
