/*
 * Encodes messages with MessageTranslator.toByteArray and decodes them with toEsMessage. The
 * decoded message must keep its class, message type, message number and fields, and any nested
 * EsObject is compared by string form. Bytes naming a type that has no message class, or a number
 * that names no type, must decode to an EsUnknownMessage that still carries its message number.
 */
package com.galvitix.electroserver5.client.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvitix.electroserver5.client.api.EsLoginRequest;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPrivateMessageEvent;
import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.api.helper.EsUnknownMessage;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftMessageType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class MessageTranslatorTest {

    private static EsObject esObject() {
        EsObject o = new EsObject();
        o.setInteger("score", 42);
        o.setStringArray("cards", new String[] { "AS", "10H" });
        return o;
    }

    @Test
    public void messagesSurviveTheWire() throws Exception {
        EsLoginRequest login = new EsLoginRequest();
        login.setUserName("ann");
        login.setPassword("secret");
        login.setEsObject(esObject());
        // The number passed to toByteArray, 7 here, must come back from getMessageNumber.
        EsMessage m = MessageTranslator.toEsMessage(MessageTranslator.toByteArray(login, 7));
        assertTrue(m instanceof EsLoginRequest);
        assertEquals(EsMessageType.LoginRequest, m.getMessageType());
        assertEquals(7, m.getMessageNumber());
        EsLoginRequest login2 = (EsLoginRequest) m;
        assertEquals("ann", login2.getUserName());
        assertEquals("secret", login2.getPassword());
        // esObject() builds an equal object on every call, so the check compares string forms
        // rather than identity.
        assertEquals(esObject().toString(), login2.getEsObject().toString());

        EsPrivateMessageEvent pm = new EsPrivateMessageEvent();
        pm.setUserName("bob");
        pm.setMessage("hi");
        pm.setEsObject(esObject());
        m = MessageTranslator.toEsMessage(MessageTranslator.toByteArray(pm, 3));
        assertTrue(m instanceof EsPrivateMessageEvent);
        assertEquals(3, m.getMessageNumber());
        EsPrivateMessageEvent pm2 = (EsPrivateMessageEvent) m;
        assertEquals("bob", pm2.getUserName());
        assertEquals("hi", pm2.getMessage());
        assertEquals(esObject().toString(), pm2.getEsObject().toString());
    }

    @Test
    public void unknownMessageTypesArriveAsEsUnknownMessage() throws Exception {
        // a type with no message class, and a number that names no type
        for (int type : new int[] { ThriftMessageType.RtmpPlayVideo.getValue(), 999 }) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            // A hand-built frame: a 2-byte type, a 4-byte message number (5) and one body byte.
            // The number must still be read even though the body cannot be decoded as a known
            // message.
            out.writeShort(type);
            out.writeInt(5);
            out.write(new byte[] { 0 });
            EsMessage m = MessageTranslator.toEsMessage(b.toByteArray());
            assertTrue(m instanceof EsUnknownMessage);
            assertEquals(EsMessageType.Unknown, m.getMessageType());
            assertEquals(5, m.getMessageNumber());
        }
    }
}
