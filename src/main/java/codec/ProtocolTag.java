/*
 * Enumerates two protocol tags, each carrying a short code. A static insertion-ordered map is
 * built from a ShortValue wrapper of each code to its tag, for lookup by code.
 */
package codec;

import types.ShortValue;

import collections.MapSizing;

import java.util.LinkedHashMap;

public enum ProtocolTag {
    VERSION_CODE((short) 0),
    DATA((short) 1);

    public static final LinkedHashMap byCode;

    public final short code;

    static {
        ProtocolTag[] tags = values();
        int capacity = MapSizing.capacityFor(tags.length);
        // The capacity is raised to at least 16, whatever MapSizing returns for two tags.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (ProtocolTag protocolTag : tags) {
            map.put(new ShortValue(protocolTag.code), protocolTag);
        }
        byCode = map;
    }

    ProtocolTag(short s) {
        this.code = s;
    }
}
