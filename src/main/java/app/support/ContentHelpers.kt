/*
 * Wraps AccountTerminatedTopBar and AccountTerminatedBody in a themed Scaffold, fetches bytes
 * while following redirects, and tests NoSuchMethodError text. executeWithRedirects builds one
 * request spec from the URI, body and header map, then loops. Each pass opens through the stats
 * source and reads. On a 307 or 308 failure it swaps in the Location URI and tries again. Every
 * exception leaving the loop is wrapped in P2.A_2. The two error checks match when E2.E_2.a equals
 * 34 and the message names a given constructor signature.
 */
package app.support

import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config3.AppConfig
import app.config3.GoodToKnowSection
import app.config3.ImageConfig
import app.config3.ImageData
import app.config3.LabelConfig
import app.config3.WebHooks
import app.config.model.AppConfigApiModel
import app.config.model.ImageApiModel
import app.config.model.ImageConfigApiModel
import app.config.model.LabelConfigApiModel
import app.config.model.WebHooksApiModel
import account.onboarding.AccountTerminatedComponent
import app.theme.LocalCustomColors
import app.theme.ammpColorValue
import java.util.Collections

@Composable
internal fun ContentScaffold(component: AccountTerminatedComponent, modifier: Modifier = Modifier) {
    // The caller's modifier reaches only the body, not the Scaffold, and the body also receives
    // the Scaffold's inner padding.
    Scaffold(
        topBar = { AccountTerminatedTopBar(component) },
        containerColor = ammpColorValue(LocalCustomColors.current.backgroundBase),
        content = { padding -> AccountTerminatedBody(component, modifier, padding) }
    )
}

// Follows up to five 307/308 redirects by hand before giving up.
@Throws(P2.A_2::class)
fun executeWithRedirects(factory: H2.h, initial: String, body: ByteArray?, map: Map<String, String>): ByteArray {
    val statsDataSource = H2.I_2(factory)
    Collections.emptyMap<String, String>()
    val uri = Uri.parse(initial)
    E2.d_2.i(uri, "The uri must be set.")
    var dataSpec = H2.o_2(uri, 0L, 2, body, map, 0L, -1L, null, 1)
    var redirectCount = 0
    try {
        while (true) {
            val inputStream = H2.m_2(statsDataSource, dataSpec)
            try {
                return xg.b_2.b(inputStream)
            } catch (ex: H2.C_2) {
                val responseCode = ex.d
                var loc: String? = null
                // Redirects are followed only for 307 and 308, and only while fewer than five have
                // been taken. After five, a sixth redirect response leaves loc null and is
                // rethrown, so at most six requests are made.
                if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                    val headers = ex.e
                    if (headers != null) {
                        val locations = headers["Location"]
                        // Only the first Location value is used; a null header map or an empty
                        // list also leaves loc null.
                        if (locations != null && !locations.isEmpty()) {
                            loc = locations[0]
                        }
                    }
                }
                if (loc == null) {
                    throw ex
                }
                redirectCount++
                val builder = dataSpec.a()
                builder.a = Uri.parse(loc)
                dataSpec = builder.a()
            } finally {
                // Runs on every pass, whether it returned, rethrew or redirected, so each opened
                // stream goes to E2.E_2.g before the next is opened.
                E2.E_2.g(inputStream)
            }
        }
    } catch (e: Exception) {
        statsDataSource.a.getResponseHeaders()
        // Rethrown redirect failures and any other error all leave wrapped in P2.A_2, matching the
        // declared @Throws.
        throw P2.A_2(e)
    }
}

internal fun isNotProvisionedError(e: Throwable): Boolean {
    // True only when all three hold; any other Throwable type, a null message or another value of
    // E2.E_2.a gives false.
    return E2.E_2.a == 34 && e is NoSuchMethodError && e.message != null &&
        e.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
}

/**
 * Same test as isNotProvisionedError, but for the ResourceBusyException constructor signature.
 */
internal fun isResourceBusyError(e: Throwable): Boolean {
    return E2.E_2.a == 34 && e is NoSuchMethodError && e.message != null &&
        e.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true
}
