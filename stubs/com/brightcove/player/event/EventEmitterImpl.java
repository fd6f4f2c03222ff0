// Stand-in for the video SDK's event emitter (com.brightcove.player.event), which no registry here serves: an event
// emitted under a type goes to the listeners registered for that type, with its properties.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void on(String type, EventListener listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public void emit(String type) {
        emit(type, new HashMap<>());
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        event.properties.putAll(properties);
        for (EventListener listener : new ArrayList<>(listeners.getOrDefault(type, new ArrayList<>()))) {
            listener.processEvent(event);
        }
    }
}
