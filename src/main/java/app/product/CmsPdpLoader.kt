package app.product

import app.components.InternalLinkPageAdapter2
import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.content.ComponentList
import app.content.ModularBlock1
import app.content.PageEntriesData
import app.content.PdpCmsContentQuery as CmsContentQuery
import app.graphql.enums.GenericParams
import graphql.core.t_2 as OptionalValue
import app.store.Left as Failure
import app.store.Right as Success
import com.squareup.picasso.r_2

class CmsPdpLoader(val repository: ProductRepository, val productId: String) {

    /**
     * Returns null when the query fails or the response has no product page; a failure is logged,
     * not thrown.
     */
    suspend operator fun invoke(): List<ModularBlockData>? {
        val genericParams = GenericParams(OptionalValue(3), OptionalValue(true))
        val response = when (val marketingResponse =
            repository.api.client.query(CmsContentQuery(genericParams, productId), true)) {
            is Success -> marketingResponse.value
            is Failure -> {
                r_2.t(marketingResponse.value, "Failed to load CMS Content for PDP", null, 10, repository.logger)
                null
            }
        }
        val content = (response?.body as PageEntriesData?)?.pageEntries?.onProductDetailPage ?: return null
        return content.modularBlocks.map { block ->
            val line = block as ModularBlock1
            // A block of a kind the app doesn't know is kept as UNKNOWN; of its components only the
            // recommendation carousels are kept, with their container and headline.
            ModularBlockData(
                line.uid,
                InternalLinkPageAdapter2.entries.firstOrNull { it.value == line.contentTypeUid } ?: InternalLinkPageAdapter2.UNKNOWN,
                null,
                line.position ?: 0,
                line.componentList.mapNotNull { (it as? ComponentList)?.onRecommendationCarousel }
                    .map { ModularBlockComponentData(it.containerId, it.headline, it.includeAddtoBagButton ?: false) }
            )
        }
    }
}
