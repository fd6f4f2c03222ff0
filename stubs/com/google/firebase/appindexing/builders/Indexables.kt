// Stand-in for Firebase App Indexing's builder factory (com.google.firebase.appindexing.builders.Indexables).
package com.google.firebase.appindexing.builders

object Indexables {

    @JvmStatic
    fun stickerBuilder(): StickerBuilder = StickerBuilder()

    @JvmStatic
    fun stickerPackBuilder(): StickerPackBuilder = StickerPackBuilder()
}
