/*
 * Builds a product list from a search page by running the social-proof and ratings lookups
 * concurrently in the caller's scope, then passing both results to mapProductList.
 */
package app.plp

import app.content.SearchPage
import app.util.extractProductIds
import app.util.mapProductList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelLoader(private val page: SearchPage, private val owner: PlpRepository) {

    suspend fun load(scope: CoroutineScope): ProductList {

        val socialProofMap = scope.async {
            val ids = page.extractProductIds()

            owner.badgeRepository.fetchSocialProof(
                owner.categoryId ?: "",
                "Category",
                ids
            )
        }

        val ratingsMap = scope.async {

            // Takes each product's badge icon, preferring productBadgeIcon, with duplicates
            // removed so each name is requested once.
            val ratingNames = page.edges
                .mapNotNull { it.node.productBadgeIcon ?: it.node.badgeIcon }
                .distinct()

            owner.badgeRepository.fetchBulkRatings(ratingNames)
        }

        return page.mapProductList(
            socialProofMap.await(),
            ratingsMap.await()
        )
    }
}
