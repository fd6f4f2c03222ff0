package basket.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The hand-written serializer maps the JSON key "total" onto totalBasketsInList. Renaming the
 * property does not change the wire name.
 */
@Serializable(with = BasketsResponseSerializer::class)
data class BasketsResponse(
    val baskets: List<Basket?>? = null,
    val totalBasketsInList: Int? = null,
) {
    // A field whose bit is unset in seen1 was absent from the input and stays null.
    constructor(seen1: Int, totalBasketsInList: Int?, baskets: List<Basket?>?) : this(
        baskets = if ((seen1 and 0x1) == 0) null else baskets,
        totalBasketsInList = if ((seen1 and 0x2) == 0) null else totalBasketsInList,
    )

    /**
     * Index 0 holds the list serializer. Index 1 is null because the serializer uses
     * Int.serializer() directly.
     */
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(Basket.serializer().nullable), null)
    }
}
