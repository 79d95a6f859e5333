/*
 * Converts between raw frames and EsMessage objects. A frame is a 2-byte type indicator, then a
 * 4-byte message number, then a Thrift-serialized body, with both header fields written big-endian
 * by the Data streams. toEsMessage reads the header, resolves the type through EsUtility and fills
 * a fresh API object from the body. toByteArray builds the same layout from a message and a
 * caller-supplied id. Neither method keeps state between calls.
 */
package com.galvitix.electroserver5.client.server;

import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsUtility;
import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.api.helper.EsUnknownMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to convert an EsMessage into byte[] suitable for passing to ElectroServer
 * or convert a byte[] from ElectroServer into an EsMessage.
 */
public class MessageTranslator {

    private static final Logger log = LoggerFactory.getLogger(MessageTranslator.class);

    public MessageTranslator() {
    }

    public static EsMessage toEsMessage(byte[] b) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        short messageTypeIndicator = in.readShort();
        int messageNumber = in.readInt();
        // The body is whatever follows the 6 header bytes (2 for the short, 4 for the int); for
        // example, a 20-byte frame leaves 14 bytes of Thrift data. An array shorter than 6 bytes
        // fails earlier, at the header reads, with an EOFException.
        int thriftLength = b.length - 4 - 2;
        EsMessageType messageType = EsUtility.getMessageType(messageTypeIndicator);
        EsMessage message;
        // An unrecognised indicator still produces a message, an EsUnknownMessage, whose body
        // bytes are never read, so the caller gets the message number but no payload.
        if (messageType == null) {
            message = new EsUnknownMessage();
        } else {
            // The class from getApiClass needs an accessible no-arg constructor for newInstance.
            // newThrift supplies the empty struct that the body is deserialized into, and
            // fromThrift then copies it onto the API object.
            message = EsUtility.getApiClass(messageType).newInstance();
            TBase tBase = message.newThrift();
            byte[] buf = new byte[thriftLength];
            in.readFully(buf);
            TDeserializer tDeserializer = new TDeserializer();
            tDeserializer.deserialize(tBase, buf);
            message.fromThrift(tBase);
            if (log.isDebugEnabled()) {
                log.debug("toEsMessage " + b.length + " " + tBase.toString());
            }
        }
        // Set in both branches, so unknown messages carry their number too and can still be
        // ordered.
        message.setMessageNumber(messageNumber);
        return message;
    }

    /**
     * outboundId becomes the header's message number, giving exactly the frame layout that
     * toEsMessage parses.
     */
    public static byte[] toByteArray(EsMessage message, int outboundId) throws Exception {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bOut);
        TBase tBase = message.toThrift();
        TSerializer tSerializer = new TSerializer();
        byte[] buf = tSerializer.serialize(tBase);
        short messageTypeIndicator = EsUtility.getMessageTypeIndicator(message.getMessageType());
        out.writeShort(messageTypeIndicator);
        out.writeInt(outboundId);
        out.write(buf);
        out.flush();
        if (log.isDebugEnabled()) {
            log.debug("toByteArray " + bOut.size() + " " + tBase.toString());
        }
        return bOut.toByteArray();
    }
}
