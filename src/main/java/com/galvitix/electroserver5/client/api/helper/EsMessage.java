package com.galvitix.electroserver5.client.api.helper;

import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.events.Event;

/**
 * The base of every message sent to or received from the server. The message type is the event
 * type under which the engine dispatches it; each message class sets it in its constructor. The
 * message number is 0 until one is set.
 */
public abstract class EsMessage extends Event<EsMessageType> implements ThriftSerializable {

    private int messageNumber;

    public EsMessage() {
        // No type yet: getMessageType returns null until the subclass constructor calls
        // setMessageType.
        super(null);
    }

    public EsMessageType getMessageType() {
        // Same value as getType; the message type and the event type are one field.
        return getType();
    }

    public void setMessageType(EsMessageType messageType) {
        setType(messageType);
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }
}
