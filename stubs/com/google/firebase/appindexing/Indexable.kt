// Stand-in for Firebase App Indexing's indexed item (com.google.firebase.appindexing.Indexable), which
// no registry here serves: its type, address and properties, as the builders set them.
package com.google.firebase.appindexing

class Indexable internal constructor(
    val type: String,
    val url: String?,
    val properties: Map<String, List<Any>>
)
