/*
 * Contract for a cache returning Files by key, filled through writers.
 */
package app.diskcache;

import java.io.File;

import keys.CacheKey;

import writers.EntryWriter;

public interface FileCache {
    void clear();

    File get(CacheKey key);

    void put(CacheKey key, EntryWriter writer);
}
