package com.galvitix.electroserver5.client.connection;

import com.galvitix.electroserver5.client.api.helper.EsMessage;

/**
 * A message that arrived ahead of its turn, with the connection it came on.
 */
public class QueuedMessage {

    private EsMessage message;
    /**
     * Kept with the message so a message handled later is still tied to the connection it came on.
     */
    private Connection connection;

    public QueuedMessage(EsMessage message, Connection connection) {
        this.message = message;
        this.connection = connection;
    }

    public EsMessage getMessage() {
        return message;
    }

    public Connection getConnection() {
        return connection;
    }
}
