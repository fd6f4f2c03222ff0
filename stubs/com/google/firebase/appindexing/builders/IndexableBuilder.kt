// Stand-in for Firebase App Indexing's item builders (com.google.firebase.appindexing.builders), which
// no registry here serves: each setter records a property under its schema name, and build() makes
// the item.
package com.google.firebase.appindexing.builders

import com.google.firebase.appindexing.Indexable

@Suppress("UNCHECKED_CAST")
abstract class IndexableBuilder<T : IndexableBuilder<T>> internal constructor(private val type: String) {

    private var url: String? = null
    internal val properties = LinkedHashMap<String, List<Any>>()

    fun setName(name: String): T = put("name", name)

    fun setUrl(url: String): T { this.url = url; return this as T }

    fun setImage(image: String): T = put("image", image)

    fun setDescription(description: String): T = put("description", description)

    fun put(key: String, vararg values: String): T {
        properties[key] = values.toList()
        return this as T
    }

    internal fun putBuilt(key: String, values: List<Indexable>): T {
        properties[key] = values
        return this as T
    }

    fun build(): Indexable = Indexable(type, url, LinkedHashMap(properties))
}
