/*
 * Talks to a remote product-list service for wish lists: it adds an item to a list, turns product
 * ids into products, flattens every list's entries, pages through them, and checks whether an
 * entry exists. Paths are built from config.segments() and config.suffix, and requests go through
 * config.client or config.fetchProducts. A null handle makes fetchPage load all collections and
 * start at offset 0. Each page returns the next handle until the last entry is reached.
 */
package app.catalog2

import app.bridge.ItemRequestConfig
import productlist.ProductListApiModel
import productlist.ProductListItemsApiModel
import app.model.serializers2.SlasAddProductToWishListApiModel
import app.model.serializers2.SlasAddProductToWishListRequestBody
import app.network.request.ApiBodyRequest
import app.network.request.ApiPathRequest
import app.network.request.ApiRequest
import app.paging.PageHandle
import app.paging.WishListPage
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.support.ParsingUtils
import app.support.SlasProductMapper
import app.wishlist.UndoWishList
import app.wishlist.WishListEntry
import app.wishlist.WishListItem
import app.wishlist.WishListProduct

class ItemRepository(val config: ItemRequestConfig) {

    /**
     * Posts the item's product id to the item's wish list as a private entry with quantity 1. It
     * returns the same item only when the response body has both a productId and a type, and
     * returns null on any Left.
     */
    suspend fun loadItem(item: WishListItem): WishListItem? {
        val resolvedProductId = item.product.id

        val requestBody = SlasAddProductToWishListRequestBody(
            productId = resolvedProductId,
            priority = 1,
            `public` = false,
            quantity = 1,
            type = "product"
        )
        // The wish list id goes between segments() and "/items", and config.suffix is appended
        // after the fixed query parameter.
        val path = config.segments() + "/" + item.wishListId + "/items?c_client_system=mobile-app" + config.suffix
        val request = ApiBodyRequest(path, null, requestBody, responseType = SlasAddProductToWishListRequestBody::class to SlasAddProductToWishListApiModel::class)
        return when (val result = config.client.execute(request)) {
            is Right -> {
                val response = result.value.body
                val undoWishList = if (response != null) {
                    // A null type gives a null list, which the check below treats as a failed add.
                    UndoWishList(response.id, response.productId, response.type?.let { ParsingUtils.singletonList<Any>(it) })
                } else null
                val confirmedProductId = undoWishList?.productId
                // The result is null when the body, its productId or its type are missing, even
                // if the request succeeded.
                if (undoWishList != null && confirmedProductId != null) {
                    if (undoWishList.type == null) {
                        null
                    } else {
                        // The comparison result is not used; the given item is returned either way
                        confirmedProductId.equals(item.product.id)
                        item
                    }
                } else null
            }
            is Left -> null
        }
    }

    /**
     * An empty list returns Right(emptyList()) without a network call. Otherwise ids are
     * comma-joined, so ["a", "b"] becomes "a,b".
     */
    suspend fun loadItemsByIds(ids: List<String?>): ApiResult<List<WishListProduct?>> {
        if (ids.isEmpty()) {
            return Right(emptyList())
        }
        val idString = ids.joinToString(",")
        // A missing body becomes an empty list, and a Left is passed back unchanged rather than
        // turned into null.
        return when (val result = config.fetchProducts(idString)) {
            is Right -> Right(result.value.body?.let { SlasProductMapper.toProducts(it) } ?: emptyList())
            is Left -> result
        }
    }

    suspend fun fetchPage(page: PageHandle?): WishListPage? {
        // If fetchCollections fails, the function returns null before any page is built.
        val handle = page ?: PageHandle(fetchCollections() ?: return null, 0)
        return buildPage(handle)
    }

    /**
     * Skips lists that lack an id or items, and entries that lack a productId or productListId.
     * The rest are flattened into one list, each tagged with its owning wish list id. Returns null
     * on Left or a missing body.
     */
    suspend fun fetchCollections(): List<WishListEntry?>? {
        val path = config.segments() + "?c_client_system=mobile-app" + config.suffix
        val request = ApiRequest<Unit, ProductListApiModel?>(path, null, Unit::class to ProductListApiModel::class)
        val result = config.client.fetchList<ProductListApiModel?>(request)
        return when (result) {
            is Right -> result.value.body?.let { body ->
                val allEntries = body.data.orEmpty<ProductListItemsApiModel?>().flatMap { collection ->
                    val collId = collection?.wishListId
                    val listEntries = collection?.customerProductListItems
                    if (collection != null && collId != null && listEntries != null) {
                        listEntries.mapNotNull { entry ->
                            val pId = entry?.productId
                            val plId = entry?.productListId
                            if (entry != null && pId != null && plId != null) {
                                WishListEntry(
                                    productId = pId,
                                    productListId = plId,
                                    wishListId = collId
                                )
                            } else null
                        }
                    } else emptyList()
                }
                allEntries.toList()
            }
            is Left -> null
        }
    }

    suspend fun buildPage(handle: PageHandle): WishListPage? {
        // The range includes both ends, so offset 0 and end 9 take ten entries. slice throws if
        // any index falls outside the list.
        val range = handle.offset..handle.end
        val pageSlice = handle.allEntries.slice(range)
        // Entries are force-unwrapped here and below, so the handle's list must not contain nulls.
        val idParam = pageSlice.joinToString(",") { it!!.productId }
        return when (val productResult = config.fetchProducts(idParam)) {
            is Right -> {
                val fetchedProducts = productResult.value.body?.let { SlasProductMapper.toProducts(it) } ?: emptyList()
                // Products are matched back to slice entries by id, and products with no matching
                // entry are dropped. The order follows the fetched products, not the slice.
                val items = fetchedProducts.mapNotNull { product ->
                    pageSlice.find { entry -> entry!!.productId == product?.id }?.let { entry ->
                        WishListItem(
                            product = product,
                            productListId = entry.productListId,
                            wishListId = entry.wishListId
                        )
                    }
                }
                // With 25 entries and end 9, the next handle starts at offset 10. Once end reaches
                // index 24, no next handle is made and paging stops.
                val nextHandle = if (handle.end < handle.allEntries.lastIndex) {
                    PageHandle(allEntries = handle.allEntries, offset = handle.end + 1)
                } else null
                WishListPage(items = items, nextPageHandle = nextHandle)
            }
            is Left -> null
        }
    }

    /**
     * Requests the entry at the item's productListId under its wish list. Any Right counts as
     * available and any Left as unavailable, whatever the error.
     */
    suspend fun isItemAvailable(item: WishListItem): Boolean {
        val itemId = item.productListId
        val checkPath = config.segments() + "/" + item.wishListId + "/items/" + itemId
        val path = checkPath + "?c_client_system=mobile-app" + config.suffix
        val request = Unit::class to Unit::class
        return when (config.client.fetch(ApiPathRequest(path, request))) {
            is Right -> true
            is Left -> false
        }
    }
}
