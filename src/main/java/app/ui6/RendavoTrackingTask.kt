/*
 * Builds a reporting session from the string held in stateRef, stores it in sessionRef, attaches
 * context depending on mode and then starts a background thread that fetches using that session.
 * Modes 0 and 1 only create the session and start a social-proof or omni-channel fetcher, catching
 * MessageException. Mode 2 adds a category list, and any other mode adds a product-item list and a
 * page context. Each fetcher receives errorRef and sessionRef, so its thread shares the same
 * session and error references after invoke returns.
 */
package app.ui6

import app.functions.MutableState
import errors.MessageException
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import net.context.CategoryList
import net.context.ClientIpSet
import net.context.PageContext
import net.context.ProductItemList
import net.model.ProductItem
import net.fendalix.ReportParams
import net.fendalix.ReportSession
import net.fendalix.ReportTarget

class RendavoTrackingTask(
    private val sessionRef: Ref.ObjectRef<Any?>,
    private val stateRef: MutableState<Any?>,
    private val errorRef: Ref.ObjectRef<Any?>,
    private val mode: Int
) : Function0<Unit> {
    /**
     * This constructor fixes mode to 0 and takes errorRef before stateRef, the reverse of the
     * primary constructor's order.
     */
    constructor(sessionRef: Ref.ObjectRef<Any?>, errorRef: Ref.ObjectRef<Any?>, stateRef: MutableState<Any?>) : this(sessionRef, stateRef, errorRef, 0)

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                try {
                    // stateRef must hold a String, or the cast fails before any session exists.
                    // sessionRef is set before the thread starts so that the fetcher can read the
                    // new session.
                    val session = ReportSession(ReportParams(stateRef.value as String, "1", "1"), ReportTarget("localhost.org", "ACCOUNT_ID", "p", "localhost"))
                    sessionRef.element = session
                    Thread(SocialProofFetcher(errorRef, sessionRef, 1)).start()
                } catch (e: MessageException) {
                    e.printStackTrace()
                    // Modes 0 and 1 copy the failure message into errorRef after printing the
                    // stack trace.
                    errorRef.element = e.message.toString()
                }
                return Unit
            }
            1 -> {
                try {
                    val session = ReportSession(ReportParams(stateRef.value as String, "1", "1"), ReportTarget("localhost.org", "ACCOUNT_ID", "p", "localhost"))
                    sessionRef.element = session
                    val clientIps = ClientIpSet()
                    clientIps.add("127.0.0.0.")
                    Thread(OmniChannelFetcher(errorRef, sessionRef, clientIps, 1)).start()
                } catch (e: MessageException) {
                    e.printStackTrace()
                    errorRef.element = e.message.toString()
                }
                return Unit
            }
            2 -> {
                val clientIps = ClientIpSet()
                clientIps.add("127.0.0.0.")
                val categories = CategoryList()
                categories.setItems(arrayOf("SLBC", "99"))
                val session = ReportSession(ReportParams(stateRef.value as String, "1", "1"), ReportTarget("localhost.org", "ACCOUNT_ID", "p", "localhost"))
                sessionRef.element = session
                // Mode 2 differs from mode 1 by attaching the category list to the session and by
                // passing 0 instead of 1 to the fetcher.
                session.addContext(categories, "rendavo:context:ProductThumbnailView")
                Thread(OmniChannelFetcher(errorRef, sessionRef, clientIps, 0)).start()
                return Unit
            }
            else -> {
                val productItem = ProductItem()
                Logger.getLogger(ProductItem::class.java.name)
                productItem.id = "97"
                productItem.idType = "SKU"
                val productContext = ProductItemList()
                productContext.setItems(arrayOf(productItem))
                val pageContext = PageContext().apply {
                    setName("Cartpage")
                    url = "https://www.rendavo.com"
                }
                val session = ReportSession(ReportParams(stateRef.value as String, "1", "1"), ReportTarget("localhost.org", "ACCOUNT_ID", "p", "localhost"))
                sessionRef.element = session
                session.addContext(productContext, "rendavo:context:ProductDetailView")
                (sessionRef.element as ReportSession).addContext(pageContext, "rendavo:context:PageView")
                Thread(SocialProofFetcher(errorRef, sessionRef, 0)).start()
                return Unit
            }
        }
    }
}
