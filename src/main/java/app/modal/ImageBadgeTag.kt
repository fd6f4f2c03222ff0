package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A product tile's image badge (the tile's and the product page's CategoryModel). */
@Serializable(with = ImageBadgeTagSerializer::class)
data class ImageBadgeTag(val type: ImageBadgeType) {
    companion object {
        /** The element serializers, by index, that ImageBadgeTagSerializer reads and writes with. */
        val childSerializers: Array<KSerializer<ImageBadgeType>> = arrayOf(ImageBadgeType.serializer())
    }
}

/** The badge's kind; the product page picks its icon and label by the kind's position. */
@Serializable
enum class ImageBadgeType { OnlineExclusive, LimitedEdition, TopGift }

typealias CategoryModel = ImageBadgeTag
