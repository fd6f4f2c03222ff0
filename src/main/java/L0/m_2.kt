/*
 * Presents a SnapshotStateMap as a mutable set of its entries, keys or values, with field b
 * choosing the view. Size, emptiness and lookups read the map directly. Single removals call the
 * map's own remove, while bulk value removal and every retainAll go through the private update
 * helper. That helper copies the current map into a builder, drops the matching entries and tries
 * to commit the result against the version it read, repeating the whole pass while the commit
 * reports failure.
 */
package L0

import androidx.compose.runtime.snapshots.SnapshotStateMap

// b selects the view: 0 = entries, 1 = keys, anything else = values
class m_2(
    @JvmField val a: SnapshotStateMap,
    @JvmField val b: Int
) : MutableSet<Any?> {
    override val size: Int
        get() = a.size

    override fun contains(element: Any?): Boolean =
        when (b) {
            // Only an entry object can match, and only when the map holds an equal value under its
            // key; any other element gives false.
            0 -> (element as? MutableMap.MutableEntry<*, *>)?.let {
                a[it.key] == it.value
            } ?: false

            1 -> a.containsKey(element)
            else -> a.containsValue(element)
        }

    override fun containsAll(elements: Collection<Any?>): Boolean =
        when (b) {
            0 -> elements.all { contains(it) }
            1 -> elements.all { a.containsKey(it) }
            else -> elements.all { a.containsValue(it) }
        }

    override fun isEmpty(): Boolean = a.isEmpty()

    override fun iterator(): MutableIterator<Any?> = when (b) {
        // The third argument repeats the view mode, with every b other than 0 and 1 collapsed to
        // 2, as the catch-all branch shows.
        0 -> z_2(a, a.b().c.entries.iterator(), 0)
        1 -> z_2(a, a.b().c.entries.iterator(), 1)
        else -> z_2(a, a.b().c.entries.iterator(), 2)
    }

    override fun add(element: Any?): Boolean = r_2.h()

    override fun addAll(elements: Collection<Any?>): Boolean = r_2.h()

    override fun clear() {
        a.clear()
    }

    override fun remove(element: Any?): Boolean =
        when (b) {
            0 -> {
                val entry = element as? MutableMap.MutableEntry<*, *>
                // Entries are removed by key alone, so the entry's value is never compared; a key
                // mapped to null reports false because remove then returns null.
                if (entry != null && a.remove(entry.key) != null) {
                    true
                } else {
                    false
                }
            }

            1 -> a.remove(element) != null
            else -> {
                // Only the first entry with an equal value is removed; with values x=1 and y=1,
                // removing 1 drops a single key.
                val match = a.b.firstOrNull { it.value == element }
                if (match != null) {
                    a.remove(match.key)
                    true
                } else {
                    false
                }
            }
        }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        when (b) {
            0 -> {
                var result = false
                elements.forEach {
                    // Every element must be a Map.Entry, or this cast throws ClassCastException.
                    it as Map.Entry<*, *>
                    if (a.remove(it.key) != null) result = true
                }
                return result
            }

            1 -> {
                var result = false
                elements.forEach {
                    if (a.remove(it) != null) result = true
                }
                return result
            }

            else -> {
                // Unlike remove, this drops every entry holding any listed value, so x=1 and y=1
                // both go.
                val removed = elements.toSet()
                return a.update { removed.contains(it.value) }
            }
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        when (b) {
            0 -> {
                // If two entries share a key, associate keeps the later value.
                val map = elements.associate {
                    it as Map.Entry<*, *>
                    it.key to it.value
                }
                // An entry survives only when its key is listed with an equal value; a key listed
                // with a different value is removed.
                return a.update { !(map.containsKey(it.key) && map[it.key] == it.value) }
            }

            1 -> return b(elements)
            else -> {
                val retained = elements.toSet()
                return a.update { !retained.contains(it.value) }
            }
        }
    }

    private fun b(elements: Collection<*>): Boolean {
        val retained = elements.toSet()
        return a.update { !retained.contains(it.key) }
    }
}

// Removes every entry matching the predicate through a builder and retries until the write is committed.
private inline fun SnapshotStateMap.update(predicate: (Map.Entry<Any?, Any?>) -> Boolean): Boolean {
    // Once set, changed stays true across retries, because it is never reset inside the loop.
    var changed = false
    do {
        val oldMap: E0.d_2?
        val oldVersion: Int
        // The map and its version are read together under one lock, so they come from the same
        // record.
        synchronized(r_2.b) {
            val record = a as s_2
            val current = l_2.i(record) as s_2
            oldMap = current.c
            oldVersion = current.d
        }

        // Removals are applied to a builder made from the read map, while the predicate is checked
        // against the entries of b.
        val builder = oldMap!!.i()
        for (entry in b) {
            if (predicate(entry)) {
                builder.remove(entry.key)
                changed = true
            }
        }
        val newMap = builder.e()
        // If the predicate matched nothing, the built map equals the one read, so the method
        // returns without any write.
        if (newMap == oldMap) {
            return changed
        }

        val writable = a as s_2
        val snapshot: f_2
        val success: Boolean
        // oldVersion is passed to the commit; when success is false, the loop reads a fresh map
        // and version and rebuilds from them.
        synchronized(l_2.c) {
            snapshot = l_2.k()
            success = SnapshotStateMap.a(this, l_2.w(writable, this, snapshot) as s_2, oldVersion, newMap)
        }
        l_2.n(snapshot, this)
    } while (!success)
    return changed
}
