/*
 * Orders map entries by their String keys through ComparatorUtils.compareStrings; an entry with a
 * non-String key causes a ClassCastException.
 */
package http;

import app.support.ComparatorUtils;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {

    @Override
    public final int compare(Object a1, Object b1) {
        return ComparatorUtils.compareStrings((String) ((Map.Entry) a1).getKey(),
                (String) ((Map.Entry) b1).getKey());
    }
}
