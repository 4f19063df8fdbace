package com.norlemex.estore.data.event;

/**
 * An EventBus message: the tag says what happened, object carries its value (a String, Integer,
 * bean or null, depending on the tag).
 */
public class MessageEvent {

    private EventTag eventTag;
    private Object object;

    public MessageEvent(EventTag eventTag) {
        this(eventTag, null);
    }

    public MessageEvent(EventTag eventTag, Object object) {
        this.eventTag = eventTag;
        this.object = object;
    }

    public EventTag getEventTag() {
        return eventTag;
    }

    public Object getObject() {
        return object;
    }
}
