// Stand-in for Firebase App Indexing's on-device index (com.google.firebase.appindexing.FirebaseAppIndex),
// which no registry here serves. Only the members the app calls: the items it is given are kept by
// address, a later item replacing one with the same address, until everything is removed.
package com.google.firebase.appindexing

import java.util.concurrent.ConcurrentHashMap

class FirebaseAppIndex private constructor() {

    private val items = ConcurrentHashMap<String, Indexable>()

    /** What the index holds now, by address. */
    val indexed: Map<String, Indexable> get() = items

    fun update(vararg indexables: Indexable?) {
        indexables.filterNotNull().forEach { items[it.url.orEmpty()] = it }
    }

    fun removeAll() {
        items.clear()
    }

    companion object {
        private val instance = FirebaseAppIndex()

        @JvmStatic
        fun getInstance(): FirebaseAppIndex = instance
    }
}
