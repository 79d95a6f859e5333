/*
 * Checks that EventDispatcher calls listeners given by method name and parameter type, even when
 * those methods are private. Handlers run in priority order, and only for their own event type.
 */
package com.galvitix.electroserver5.client.events;

import static org.junit.Assert.assertEquals;

import com.galvitix.electroserver5.client.events.ConnectionEvent.ConnectionEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    private List<String> calls = new ArrayList<String>();

    private void onLow(ConnectionEvent e) {
        calls.add("low");
    }

    private void onHigh(ConnectionEvent e) {
        calls.add("high");
    }

    @Test
    public void callsPrivateHandlersByPriorityUntilRemoved() {
        EventDispatcher<ConnectionEventType, ConnectionEvent> d = new EventDispatcher<ConnectionEventType, ConnectionEvent>();
        d.addEventListener(ConnectionEventType.DATA_RECEIVED, this, "onLow", ConnectionEvent.class);
        // onHigh is given priority 5 and onLow none, and onHigh is expected to run first.
        d.addEventListener(ConnectionEventType.DATA_RECEIVED, this, "onHigh", ConnectionEvent.class, 5);
        ConnectionEvent e = new ConnectionEvent(ConnectionEventType.DATA_RECEIVED, null);

        d.dispatchEvent(e);
        // An event of another type reaches neither handler, so calls holds only the two entries
        // from the first dispatch.
        d.dispatchEvent(new ConnectionEvent(ConnectionEventType.CONNECTION_CLOSED, null));
        assertEquals(Arrays.asList("high", "low"), calls);

        calls.clear();
        // Removing by type, object and method name drops only onHigh.
        d.removeEventListener(ConnectionEventType.DATA_RECEIVED, this, "onHigh");
        d.dispatchEvent(e);
        assertEquals(Arrays.asList("low"), calls);
    }
}
