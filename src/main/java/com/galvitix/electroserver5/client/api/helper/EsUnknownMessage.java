/*
 * Represents a message of the Unknown type. The constructor sets that type, and toThrift and
 * newThrift throw UnsupportedOperationException.
 */
package com.galvitix.electroserver5.client.api.helper;

import com.galvitix.electroserver5.client.api.EsMessageType;

import org.apache.thrift.TBase;

public class EsUnknownMessage extends EsMessage {

    public EsUnknownMessage() {
        this.setMessageType(EsMessageType.Unknown);
    }

    @Override
    public TBase toThrift() {
        throw new UnsupportedOperationException("toThrift method not implemented");
    }

    /**
     * fromThrift does nothing, so an unknown message takes no fields from the Thrift object.
     */
    @Override
    public void fromThrift(TBase object) {
    }

    @Override
    public TBase newThrift() {
        throw new UnsupportedOperationException("newThrift method not implemented");
    }
}
