/*
 * Holds one mutable enum value as the event type; setType replaces it and getType returns it.
 */
package com.galvitix.electroserver5.client.events;

public class Event<E extends Enum> {

    private E type;

    public Event(E type) {
        this.type = type;
    }

    public void setType(E type) {
        this.type = type;
    }

    public E getType() {
        return type;
    }


}
