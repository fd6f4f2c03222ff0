package app.registry2;

import java.util.LinkedHashMap;

public abstract class Registry {

    // Registered items, keyed by the string form of their id.
    public static final LinkedHashMap<String, Identifiable> entries = new LinkedHashMap<>();

    /**
     * Keys by String.valueOf(id), so a later item with an equal id string replaces the earlier one
     * but keeps its first insertion position.
     */
    public static void register(Identifiable item) {
        entries.put(String.valueOf(item.getId()), item);
    }
}
