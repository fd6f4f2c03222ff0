package app.content

import app.graphql.enums.GenericParams
import app.store.Right
import graphql.core.PresentValue
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.GraphQlExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandInServer

/** The bottom navigation's content, read through the app's GraphQL client and the navigation adapters. */
class BottomNavigationContentQueryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun tabsComeWithTheirIconLevelsAndChildItems() = runBlocking {
        val api = ApiClient(GraphQlExecutor("https://api.retail.example/api/external/apollorouter/"))
        val result = api.client.query(BottomNavigationContentQuery(GenericParams(PresentValue(3), PresentValue(true))), true)

        val data = (result as Right).value.body as PageEntriesWrapper
        val tab = data.pageEntries!!.bottomNavListItem!!.navigationListItems.single().navigationItem!!
        assertEquals("Shop", tab.navLabel)
        assertEquals("https://images.example/shop-icon.png", tab.iconImage!!.single()!!.url)
        assertEquals("New in", tab.levelContent!!.single()!!.navContainer!!.containerHeadline)
        assertEquals("Candles", tab.childNavItems!!.single().navigationListItem.navigationItem!!.navLabel)
    }
}
