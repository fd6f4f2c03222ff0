package app.cards2

import app.components.ModularBlockData
import kotlin.jvm.internal.Ref

/**
 * The home's load of one modular block, one of the loads that [fetchItems] runs side by side. A block's content
 * comes from its recommendation carousel's request to the personalization service (RecommendationPersonalizationQuery,
 * with the tracker's client id, as the storytelling page's CarouselLoadCoroutine sends it), which is not in the build
 * yet (its product adapters are out); until it is, a block stays as the home query gave it and its load succeeds,
 * leaving [onCheckout] set.
 */
internal class BlockItemLoader(
    private val block: ModularBlockData,
    private val owner: HomeContentRepository,
    private val onCheckout: Ref.BooleanRef,
    private val gbsSettings: List<Any?>,
) {
    suspend fun load(): ModularBlockData? = block
}
