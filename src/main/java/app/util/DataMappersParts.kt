package app.util

import app.catalog.PageInfo
import app.catalog.ProductItem
import app.catalog.Promotion
import app.catalog.SearchFilter
import app.catalog.SearchResultFilterValue
import app.catalog.SortOption
import app.catalog.SortOrder
import app.content.SearchPage
import app.event.JsonValue
import datetime.Timestamp
import app.messaging.BundleExtra
import app.messaging.ContextBundle
import app.messaging.PageIdentity
import app.messaging.PageTree
import app.messaging.PageUrl
import app.page.Context
import app.source.PageData

// Moved as they stand from the object DataMappers (DataMappers.kt), now top-level: a messaging context bundle and a
// search page's product list (app.messaging's BundleExtra/ContextBundle/PageIdentity/PageTree/PageUrl, app.event.JsonValue,
// app.page.Context, app.source.PageData, and the catalog's product fields of another shape, in no file).
    /**
     * Builds a context bundle from nullable parts.
     * Returns null when every part is absent and the tool chain is missing or empty.
     */
    fun buildContextBundle(
        jsonValue: JsonValue?,
        sourceData: PageData?,
        pageContext: Context?,
        display: BundleExtra?
    ): ContextBundle? {
        val pageIdentity = pageContext?.identity?.let { identity ->
            PageIdentity().apply {
                identifier = identity.identifier
                pageId = identity.pageId
                pageName = identity.pageName
                contentLanguage = identity.contentLanguage
                updateId = identity.updateId
            }
        }
        val pageUrl = pageContext?.url?.let { url ->
            PageUrl(url)
        }
        val pageTree = pageContext?.tree?.let { tree ->
            PageTree(
                tree.identifier,
                tree.hash,
                tree.server,
                tree.validated
            )
        }
        val toolChain = sourceData?.toolChain

        // An empty tool chain counts as absent, so a bundle made only of an empty list is not
        // created.
        if (pageIdentity == null && pageUrl == null && pageTree == null &&
            display == null && jsonValue == null &&
            (toolChain == null || toolChain.isEmpty())
        ) {
            return null
        }

        return ContextBundle(
            pageIdentity,
            pageUrl,
            pageTree,
            display,
            jsonValue,
            toolChain
        )
    }

    // ========================================
    // Product Mappers
    // ========================================

    /**
     * Convert search page data into PageInfo and ProductItems.
     */
    fun mapProductList(
        searchPage: SearchPage,
        socialProofingBadgesMap: Map<String, String>,
        productBadgeMap: Map<String, String>
    ): Pair<PageInfo, List<ProductItem>> {
        // Missing totals or page sizes become 0 rather than failing the whole mapping.
        val pageInfo = PageInfo(
            searchPage.pageInfo.totalResults?.toInt() ?: 0,
            searchPage.pageInfo.perPage?.toInt() ?: 0,
            searchPage.facetsAndSort.facets.mapNotNull { filter ->
                filter.facet?.let { filterData ->
                    val filterName = filterData.attributeId
                    val label = filterData.label
                    // Only these three facet attributes are shown as filters, and a facet without
                    // a label is dropped entirely.
                    if (filterName in setOf("c_olfactiveSpace", "c_productType", "c_fragranceName") && label != null) {
                        SearchFilter(
                            filterData.values.mapNotNull { value ->
                                value.label?.let {
                                    val decodedLabel = try {
                                        // Labels may carry markup; when decoding fails the raw
                                        // label is shown instead of losing the value.
                                        Decoder.parse(it).text()
                                    } catch (e: Exception) {
                                        it
                                    }
                                    SearchResultFilterValue(
                                        value.value,
                                        value.hitCount,
                                        decodedLabel
                                    )
                                }
                            },
                            filterName,
                            label
                        )
                    } else null
                }
            },
            searchPage.facetsAndSort.sortOptions.mapNotNull { sort ->
                sort.id?.let { sortValue ->
                    SortOption(
                        sortValue,
                        sort.label ?: return@mapNotNull null,
                        when (sort.order) {
                            "ascending" -> SortOrder.Ascending
                            "descending" -> SortOrder.Descending
                            else -> SortOrder.Unknown
                        }
                    )
                }
            }
        )

        // Every edge yields exactly one ProductItem; missing fields fall back to empty strings,
        // zero or false rather than skipping the product.
        val products = searchPage.edges.map { it.node }.map { product ->
            val details = product.details
            val availability = details?.let { info ->
                info.availability?.status
            }
            val name = product.name.value ?: ""
            val updated = try {
                // A missing description is decoded as an empty string; if decoding throws, the
                // undecoded text is used.
                Decoder.parse(details?.description ?: "").text()
            } catch (e: Exception) {
                details?.description ?: ""
            }
            val rating = product.rating ?: ""
            val numReviews = details?.reviews?.count
            val price = details?.price?.value ?: 0.0
            // Null entries and entries without an amount are dropped, so the list may be shorter
            // than the source.
            val bundleQuantities = product.quantities?.mapNotNull { it?.amount } ?: emptyList()
            val bundleDiscounts = (product.promotions ?: emptyList()).mapNotNull { promo ->
                promo?.let {
                    // Missing dates are passed to Timestamp.parse as empty strings, so its
                    // handling of "" decides the result.
                    Promotion(
                        it.discount?.value ?: 0.0,
                        Timestamp.parse(it.endsAt ?: ""),
                        Timestamp.parse(it.startsAt ?: ""),
                        it.items ?: "",
                        it.promotionType ?: "",
                        it.template ?: "",
                        it.title ?: "",
                        it.justForYou ?: false
                    )
                }
            }
            val justForYou = product.features?.justForYou ?: false
            val inStore = availability?.inStore ?: false
            val delivery = availability?.delivery ?: false
            // The product badge key wins over the default one; an unmatched key gives an empty
            // badge, not null.
            val label = product.badgeKey ?: product.defaultBadgeKey
            val badge = productBadgeMap[label] ?: ""
            // Lookup is by product id; a product with no entry gets null here, unlike the badge.
            val socialMedia = socialProofingBadgesMap[product.id]
            val outOfStock = product.outOfStock ?: false
            val freshness = product.freshness ?: false
            ProductItem(
                product.id,
                name,
                updated,
                rating,
                numReviews,
                price,
                bundleQuantities,
                bundleDiscounts,
                justForYou,
                inStore,
                delivery,
                badge,
                socialMedia,
                null,
                outOfStock,
                null,
                null,
                freshness,
                VariationMapper.map(product.freshness, product.variationData)
            )
        }

        return pageInfo to products
    }
