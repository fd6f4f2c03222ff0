// Stand-in for Firebase App Indexing's sticker builder (com.google.firebase.appindexing.builders.StickerBuilder).
package com.google.firebase.appindexing.builders

class StickerBuilder internal constructor() : IndexableBuilder<StickerBuilder>("Sticker") {

    fun setIsPartOf(pack: StickerPackBuilder): StickerBuilder = putBuilt("isPartOf", listOf(pack.build()))
}
