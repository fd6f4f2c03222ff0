package tealium;

import collect.Iterables;
import collect.Lists;
import collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies the data of each event and moves the first value found for each shared key
 * into a single map, removing that key from every copied event.
 */
public final class ProfileKeyExtractor {

    public final ArrayList<Map<String, Object>> maps;

    public final LinkedHashMap<String, Object> extracted = new LinkedHashMap<>();

    public final LinkedHashMap<String, Object> remaining = new LinkedHashMap<>();

    /**
     * Events are scanned in list order, so the earliest event with a non-null value wins each key.
     */
    public ProfileKeyExtractor(List<TagEvent> events) {
        maps = new ArrayList<>(Iterables.sizeOrDefault(events, 10));
        Iterator<TagEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            // Copy event
            final Map<String, Object> map = Maps.mutableCopy(iterator.next().getProperties());
            maps.add(map);
        }

        // Keep the first non-null value of each shared key and remove the key from all events
        for (String profileKey : persistentKeys) {
            // After a value is taken, later events only drop the key. Earlier events mapping it to
            // null keep that entry. A key with no non-null value is neither extracted nor removed.
            boolean seen = false;
            for (Map<String, Object> event : maps) {
                if (seen) {
                    event.remove(profileKey);
                    continue;
                }
                final Object value = event.get(profileKey);
                if (value != null) {
                    extracted.put(profileKey, value);
                    event.remove(profileKey);
                    seen = true;
                }
            }
        }
    }

    public static final List<String> persistentKeys = Lists.of(
            "tealium_account",
            "tealium_profile",
            "tealium_environment",
            "tealium_datasource",
            "tealium_visitor_id",
            "device",
            "device_architecture",
            "device_resolution"
    );
}
