/*
 * Holds one tracked event in flat form. fromEvent copies the event's id and session id, turns its
 * type and time into strings, keeps the JSON data and records the data's serialized size. equals
 * and hashCode compare all six fields by value.
 */
package app.sdk.support;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import com.urbanairship.json.JsonValue;
import tracking.TimeFormatter;
import tracking.TrackedEvent;

public final class EventEntity {
    public String type;
    public String eventId;
    public String time;
    public JsonValue data;
    public String sessionId;
    public int eventSize;

    public static EventEntity fromEvent(TrackedEvent event) {
        String type = event.type.name;
        String time = TimeFormatter.format(event.time);
        String data = event.data.toJson(false);
        // The size counts UTF-8 bytes, not characters, of the string from toJson(false). For
        // example, {"a":"é"} is 9 characters but 10 bytes, because é takes two bytes.
        int eventSize = data.getBytes(StandardCharsets.UTF_8).length;

        EventEntity entity = new EventEntity();
        entity.type = type;
        entity.eventId = event.eventId;
        entity.time = time;
        // The JsonValue itself is stored. The serialized string above is used only to compute
        // eventSize.
        entity.data = event.data;
        entity.sessionId = event.sessionId;
        entity.eventSize = eventSize;
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventEntity that = (EventEntity) o;
        return eventSize == that.eventSize &&
                Objects.equals(type, that.type) &&
                Objects.equals(eventId, that.eventId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(data, that.data) &&
                Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, type, eventId, time, data, sessionId, eventSize);
    }

    @Override
    public String toString() {
        return "EventEntity{" +
                "id=" + 0 +
                ", type='" + type + '\'' +
                ", eventId='" + eventId + '\'' +
                ", time=" + time +
                ", data='" + data.toJson(false) + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventSize=" + eventSize +
                '}';
    }
}
