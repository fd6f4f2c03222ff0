package app.support;

import app.queue.ProcessorException;

import java.util.Map;

/**
 * Typed reads from an event's data map: a missing key or a null map reads as null, a value of
 * another type is an error.
 */
public final class EventDataReader {
    private EventDataReader() {
    }

    /** The map under key, whose values must all be of valueType. */
    public static Map getMap(Class valueType, Map map, String key) throws ProcessorException {
        Object value = map == null ? null : map.get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map)) {
            throw new ProcessorException("Value for key " + key + " is not a Map");
        }
        for (Object entryValue : ((Map) value).values()) {
            if (entryValue != null && !valueType.isInstance(entryValue)) {
                throw new ProcessorException("Map for key " + key + " holds a value that is not a " + valueType.getSimpleName());
            }
        }
        return (Map) value;
    }

    public static String getString(String key, Map map) throws ProcessorException {
        Object value = map == null ? null : map.get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new ProcessorException("Value for key " + key + " is not a String");
        }
        return (String) value;
    }
}
