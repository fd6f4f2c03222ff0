// Stand-in for an event of the video SDK (com.brightcove.player.event), which no registry here serves: its type and
// properties, and whether a listener stopped its default handling.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> properties = new HashMap<>();
    private final String type;
    private boolean defaultPrevented;

    public Event(String type) {
        this.type = type;
    }

    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void preventDefault() {
        defaultPrevented = true;
    }
}
