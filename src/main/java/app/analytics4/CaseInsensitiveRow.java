/*
 * Builds a row from an ordered map of column keys to values, storing each value both by its
 * position in the map and under its lower-cased column name.
 */
package app.analytics4;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CaseInsensitiveRow extends rows.AbstractRow {
    public CaseInsensitiveRow(LinkedHashMap linkedHashMap) {
        super(linkedHashMap.size());
        // An empty map is rejected with IllegalArgumentException before any value is stored.
        if (linkedHashMap.isEmpty()) {
            throw new IllegalArgumentException();
        }
        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int next = index + 1;
            rows.ColumnKey key = (rows.ColumnKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.getName();
            // A non-null alias replaces the column name, so a key named UserId with alias uid is
            // stored under uid, and without an alias under userid.
            if (key instanceof rows.AliasedColumnKey) {
                String alias = ((rows.AliasedColumnKey) key).getAlias();
                if (alias != null) {
                    name = alias;
                }
            }
            // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
            this.valuesByName.put(name != null ? name.toLowerCase(Locale.ROOT) : null, value);
            this.values[index] = value;
            index = next;
        }
    }
}
