// Stand-in for Firebase App Indexing's sticker pack builder (com.google.firebase.appindexing.builders.StickerPackBuilder).
package com.google.firebase.appindexing.builders

class StickerPackBuilder internal constructor() : IndexableBuilder<StickerPackBuilder>("StickerPack") {

    fun setHasSticker(vararg stickers: StickerBuilder?): StickerPackBuilder =
        putBuilt("hasSticker", stickers.filterNotNull().map { it.build() })
}
