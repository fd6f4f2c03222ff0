package app.privacy

import android.os.Looper
import app.auth.model.Authenticated
import app.auth4.SlasAuthManager
import app.constructor.OneTrustManager
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import app.root.storeEducationShown

/**
 * The launcher activity starts the consent SDK for a signed-in member, on the consent data shipped with the app
 * (`OneTrustBackupData.json`); for a guest it stays unstarted.
 */
@RunWith(RobolectricTestRunner::class)
class OneTrustStartTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun startApp(): OneTrustManager {
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return GlobalContext.get().get<ConsentProvider>() as OneTrustManager
    }

    @Test
    fun aSignedInMembersStartStartsTheConsentSdkOnTheShippedData() {
        GlobalContext.get().get<SlasAuthManager>().tokenState.value = Authenticated("member@example.com")
        val sdk = startApp().oneTrustPublishersHeadlessSDK

        val groups = sdk.consentData!!.getJSONObject("domainData").getJSONArray("Groups")
        assertEquals(listOf("C0001", "C0004", "C0017"), List(groups.length()) { groups.getJSONObject(it).getString("CustomGroupId") })
    }

    @Test
    fun aGuestsStartLeavesTheConsentSdkUnstarted() {
        val sdk = startApp().oneTrustPublishersHeadlessSDK

        assertNull(sdk.offlineData)
        assertNull(sdk.consentData)
    }
}
