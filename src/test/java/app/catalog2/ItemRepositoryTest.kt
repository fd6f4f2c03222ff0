package app.catalog2

import apiclient.ApiClient
import app.auth4.ClientSettings
import app.bridge.ItemRequestConfig
import app.wishlist.WishListItem
import app.wishlist.WishListProduct
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.BasketRoutes
import standin.StandInServer
import standin.WishlistRoutes
import java.nio.file.Files
import java.nio.file.Path

/** The shopper's wish list as the wish-list screen loads it: product lists and products from the stand-in server. */
class ItemRepositoryTest {
    private var server: StandInServer? = null

    @After
    fun stop() {
        server?.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** The repository as the app's service definitions make it, for [customer], on the stand-in serving [data]. */
    private fun repository(customer: String, data: Path = StandInServer.shippedData()): ItemRepository {
        BasketRoutes.register()
        WishlistRoutes.register()
        server = StandInServer.startAndPoint(data)
        val config = ItemRequestConfig()
        config.scentConfig = ApiClient("https://api.commerce.example/")
        config.clientSettings = object : ClientSettings {
            override fun getClientId() = "app"
            override fun getClientSecret() = ""
            override fun getRedirectUri() = ""
            override fun getScope() = ""
            override fun getCustomerId() = customer
        }
        config.siteSuffix = "&siteId=DorsaZoWorks"
        return ItemRepository(config)
    }

    @Test
    fun savedProductsLoadAsTheFirstPage() = runBlocking {
        val page = repository("shopper1").fetchPage(null)!!

        assertEquals(listOf("026613", "026541"), page.items.map { it.product.id })
        val cream = page.items[1]
        assertEquals("wishlist1", cream.wishListId)
        assertEquals("wishlist1-item2", cream.productListId)
        assertEquals("Champagne Toast Ultimate Hydration Body Cream", cream.product.productUndoTitle)
        assertEquals(18.5, cream.product.originalPrice, 0.0)
        assertEquals("Buy 3, get 3 free", cream.product.promotionMessage)
        assertNull(page.nextPageHandle)
    }

    @Test
    fun savingAProductPutsItOnTheListAndRemovingItTakesItOff() = runBlocking {
        val repository = repository("shopper1")
        val mist = repository.loadItemsByIds(listOf("027001")).let { (it as app.store.Right).value.single()!! }
        val item = WishListItem(mist, "", "wishlist1")

        assertEquals(item, repository.loadItem(item))
        assertEquals(listOf("026613", "026541", "027001"), repository.fetchPage(null)!!.items.map { it.product.id })
        // The removal (a heart's) deletes the saved item: an item that is not on the list is not removed.
        assertTrue(repository.isItemAvailable(WishListItem(mist, "wishlist1-item3", "wishlist1")))
        assertEquals(listOf("026613", "026541"), repository.fetchPage(null)!!.items.map { it.product.id })
        assertFalse(repository.isItemAvailable(WishListItem(mist, "wishlist1-item9", "wishlist1")))
        assertNull(repository.loadItem(WishListItem(mist, "", "no-such-list")))
    }

    @Test
    fun aLongListComesInPagesOfTwentyFour() = runBlocking {
        val data = Files.createTempDirectory("standin")
        Files.createDirectories(data.resolve("rest/shopper"))
        val ids = (1..30).map { "p%02d".format(it) }
        Files.writeString(data.resolve("rest/shopper/products.json"), ids.joinToString(",", "[", "]") { """{"id": "$it", "name": "$it"}""" })
        Files.writeString(
            data.resolve("rest/shopper/product-lists.json"),
            """{"shopper2": [{"id": "w", "customerProductListItems": ${ids.joinToString(",", "[", "]") { """{"id": "i$it", "productId": "$it"}""" }}}]}""",
        )
        val repository = repository("shopper2", data)

        val first = repository.fetchPage(null)!!
        assertEquals(ids.take(24), first.items.map { it.product.id })
        val second = repository.fetchPage(first.nextPageHandle!!)!!
        assertEquals(ids.drop(24), second.items.map { it.product.id })
        assertNull(second.nextPageHandle)
    }

    @Test
    fun noAnswerFromTheServiceGivesNoPage() = runBlocking {
        val repository = repository("shopper1")
        server!!.close()

        assertNull(repository.fetchPage(null))
    }
}
