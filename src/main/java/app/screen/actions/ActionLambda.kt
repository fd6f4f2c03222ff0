/*
 * One function object that does a different job for each mode, with payload holding that mode's
 * target and flag changing how the branch behaves. The jobs are: handling a camera-permission
 * result, forwarding a flag to a callback, adding or removing a code in store-fetch state,
 * URL-encoding one byte, flipping a boolean holder, and applying an overscroll offset. Each branch
 * casts p1 and payload to the types it expects, so a mismatched pair throws ClassCastException.
 * Modes other than 3 return Unit.
 */
package app.screen.actions

import androidx.compose.ui.graphics.J_2
import app.util.AnalyticsTracker
import app.animation.Easings
import app.component.base.OverscrollState
import app.components.BagInfo
import app.checkout2.ScreenComponentDelegate
import app.encoding.UrlCodec
import app.guesthome.StateTransforms
import app.routing.Router
import app.startup.ConsentTypeA
import app.startup.ConsentTypeB
import app.startup.GuestMode
import app.startup.InitialLoadSucceeded
import app.startup.StoreFetchRequest
import app.state.MutableValue
import app.support.ResultUnwrapper

class ActionLambda(val payload: Any, val flag: Boolean, val mode: Int) : (Any?) -> Any? {
    /**
     * Takes the same arguments in a different order and delegates to the primary constructor.
     */
    constructor(flag: Boolean, payload: Any, mode: Int) : this(payload, flag, mode)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val granted = p1 as Boolean
                val d = payload as ScreenComponentDelegate
                if (granted) d.prepareCamera()
                else ResultUnwrapper.dispatch(d.router as Router, StateTransforms(14))
                // Analytics is sent only when flag is false. On a grant, the label is "OK" and the
                // destination is "Scan Camera".
                if (!flag) {
                    val label = if (granted) "OK" else "Don't Allow"
                    val dest = if (granted) "Scan Camera" else "scan default"
                    AnalyticsTracker.trackEvent(d, "Camera Permissions for Scan",
                        buildMap<String, String> { put("Permissions_for_camera", label); put("CTA_Button", label); put("Destination_Link", dest) })
                }
                return Unit
            }
            1 -> {
                // p1 is only cast-checked. The callback always receives !flag, whatever p1 holds.
                p1 as Boolean; (payload as (Boolean) -> Any?).invoke(!flag); return Unit
            }
            2 -> {
                val bagInfo = p1 as BagInfo
                (payload as (BagInfo, Boolean) -> Any?).invoke(bagInfo, flag)
                return Unit
            }
            3 -> {
                val state = p1 as StoreFetchRequest
                // Only a loaded state is changed. The other subtypes pass through unchanged.
                val out: StoreFetchRequest = when (state) {
                    is InitialLoadSucceeded -> {
                        // The copied set leaves the incoming state's set untouched. Because it is
                        // a set, adding an existing code or removing a missing one has no effect.
                        val codes = state.selectedIds.toMutableSet()
                        val code = payload as String
                        if (flag) codes += code else codes -= code
                        state.copy(selectedIds = codes)
                    }
                    is ConsentTypeA, is ConsentTypeB, is GuestMode -> state
                }
                return out
            }
            4 -> {
                val b = p1 as Byte
                // A byte in either set is appended as a character. With flag set, a space (32)
                // becomes '+'. Any other byte is percent-encoded.
                val contains = UrlCodec.unreservedBytes.contains(b) || UrlCodec.safeBytes.contains(b)
                val sb = payload as StringBuilder
                if (contains) sb.append(b.toInt().toChar())
                else if (flag && b == 32.toByte()) sb.append('+')
                else sb.append(UrlCodec.percentEncode(b))
                return Unit
            }
            5 -> {
                // When flag is false, nothing changes. Otherwise the stored Boolean is negated.
                if (flag) { val value = payload as MutableValue<Any?>; value.value = !(value.value as Boolean) }
                return Unit
            }
            else -> {
                val drawer = p1 as J_2
                val os = payload as OverscrollState
                val raw = os.position.floatValue()
                // the low 32 bits of the packed size hold the height
                drawer.v(raw - Float.fromBits((drawer.r and 0xffffffffL).toInt()))
                // Progress is the eased ratio of position to threshold, clamped to 0..1. For
                // example, a position of 50 with a threshold of 100 is eased from 0.5. Progress is
                // skipped while a refresh is running.
                if (flag && !os.isRefreshing()) {
                    val frac = Easings.standard.transform(raw / os.threshold.floatValue()).coerceIn(0f, 1f)
                    drawer.g(frac); drawer.i(frac)
                }
                return Unit
            }
        }
    }
}
