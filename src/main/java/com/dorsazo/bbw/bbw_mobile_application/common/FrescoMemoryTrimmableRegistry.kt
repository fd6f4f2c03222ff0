/*
 * Keeps a list of Fresco memory-trimmable components and forwards trim requests to each of them,
 * locking on the list so registration and trimming from different threads don't interleave. Every
 * trim type except app backgrounding also clears Fresco's in-memory image caches.
 */
package com.dorsazo.bbw.bbw_mobile_application.common

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco

class FrescoMemoryTrimmableRegistry : MemoryTrimmableRegistry {
    private val trimmables: MutableList<MemoryTrimmable> = mutableListOf()

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        synchronized(trimmables) {
            // Duplicates are kept, so a trimmable added twice is trimmed twice and needs two
            // unregister calls.
            trimmables.add(trimmable)
        }
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        synchronized(trimmables) {
            trimmables.remove(trimmable)
        }
    }

    fun trim(trimType: MemoryTrimType) {
        synchronized(trimmables) {
            for (trimmable in trimmables) {
                trimmable.trim(trimType)
            }
        }
        if (MemoryTrimType.OnAppBackgrounded != trimType) {
            Fresco.getImagePipeline().clearMemoryCaches()
        }
    }
}
