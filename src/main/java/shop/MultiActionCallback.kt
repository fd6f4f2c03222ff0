/*
 * Packs four unrelated four-argument callbacks into one class, with kind choosing the branch and
 * how target and the untyped arguments are cast. Kind 0 forwards navigation-click tracking to the
 * shop root. Kind 1 maps a loyalty navigation event onto a sign-in or account destination queued
 * on the root component. Kind 2 clamps a pointer into layout bounds and, when the mapped position
 * is specified, updates a selection manager. Any other kind resolves a typeface through a font
 * holder. Each branch casts its arguments, so a mismatch between kind and argument types throws
 * ClassCastException.
 */
package shop

import android.graphics.Typeface
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.layout.LayoutCoordinates
import account.onboarding.LoyaltyAccountDeletedGracePeriod
import app.account.onboarding.LoyaltyAccountDisabled
import app.account.onboarding.LoyaltyAccountSuspended
import account.onboarding.LoyaltyAccountTerminatedGracePeriod
import app.account.onboarding.LoyaltyAccountUnknown
import account.onboarding.POSAccount
import app.bridge.PointerOffset
import app.torrebex.NavigationType
import app.fonts.FontLoaded
import app.fonts.FontRequest
import app.fonts.FontVariation
import app.fonts.ResourceContext
import app.fonts.ResourceKey
import app.paragraph.FontHolder
import app.root.CreateAccount
import app.root.RestrictedEmailSignInRoot
import app.root.RootComponent
import app.root.SignInRoot
import app.signin.SignInSource
import app.typeface.FontCache
import app.ui.root.HttpStatusException

/**
 * target is cast per branch: ShopRootComponent for 0, RootComponent for 1, SelectionManager for 2
 * and FontHolder otherwise.
 */
class MultiActionCallback(private val target: Any, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val uid = p1 as String
                val categoryId = p2 as String
                val title = p3 as String
                val contentTypeUid = p4 as String
                val root = target as ShopRootComponent
                // The fifth tracking argument is always passed as null from this path.
                root.trackNavigationClick(uid, categoryId, title, contentTypeUid, null)
                return Unit
            }
            1 -> {
                val navEvent = p1 as NavigationType
                val email = p2 as String
                val terminationDate = p3 as String
                val graceDate = p4 as String
                var disposition = target as RootComponent
                // Sign-in, account creation and point-of-sale destinations use only the email. The
                // two grace-period events use the termination and grace dates. The disabled,
                // suspended and unknown events use neither. Any event not listed throws
                // HttpStatusException with code 20.
                when (navEvent) {
                    NavigationType.LOYALTY_IS_LOGGED_IN_EVENT ->
                        disposition.enqueue(SignInRoot(email, SignInSource.Loyalty, null))
                    NavigationType.LOYALTY_DELETED_RESTRICT_WITH_GRACE_PERIOD_EVENT ->
                        disposition.enqueue(
                            RestrictedEmailSignInRoot(
                                LoyaltyAccountDeletedGracePeriod(
                                    terminationDate,
                                    graceDate
                                )
                            )
                        )
                    NavigationType.LOYALTY_CANCEL_IS_LOGGED_IN_EVENT ->
                        disposition.enqueue(SignInRoot(email, SignInSource.CancelledNewLoyalty, null))
                    NavigationType.LOYALTY_TERMINATED_RESTRICT_WITH_GRACE_PERIOD_EVENT ->
                        disposition.enqueue(
                            RestrictedEmailSignInRoot(
                                LoyaltyAccountTerminatedGracePeriod(
                                    terminationDate,
                                    graceDate
                                )
                            )
                        )
                    NavigationType.LOYALTY_DISABLED_RESTRICT_EVENT ->
                        disposition.enqueue(RestrictedEmailSignInRoot(LoyaltyAccountDisabled))
                    NavigationType.LOYALTY_SUSPENDED_RESTRICT_EVENT ->
                        disposition.enqueue(RestrictedEmailSignInRoot(LoyaltyAccountSuspended))
                    NavigationType.CREATE_ACCOUNT_EVENT ->
                        disposition.enqueue(CreateAccount(email))
                    NavigationType.EMAIL_HAS_LOYALTY_ACCOUNT_EVENT ->
                        disposition.enqueue(SignInRoot(email, SignInSource.Web, null))
                    NavigationType.POS_ACCOUNT_EVENT ->
                        disposition.enqueue(RestrictedEmailSignInRoot(POSAccount(email)))
                    NavigationType.LOYALTY_UNKNOWN_RESTRICT_EVENT ->
                        disposition.enqueue(RestrictedEmailSignInRoot(LoyaltyAccountUnknown))
                    else -> throw HttpStatusException(20)
                }
                return Unit
            }
            2 -> {
                val dragMode = p1 as Boolean
                val layoutCoords = p2 as LayoutCoordinates
                val pointerPos = p3 as PointerOffset
                val selHandle = p4 as SelectionAdjustment
                val viewportSize = layoutCoords.size
                var vw = viewportSize.width.toFloat()
                var vh = viewportSize.height.toFloat()
                // The pointer offset is one Long holding two floats as raw bits: the high 32 bits
                // are x and the low 32 bits are y. Masking with 4294967295L keeps only the low
                // half before conversion.
                var ptPacked = pointerPos.packedValue
                var ptX = java.lang.Float.intBitsToFloat((ptPacked shr 32).toInt())
                var ptY = java.lang.Float.intBitsToFloat((ptPacked and 4294967295L).toInt())
                // clamp the pointer into the layout bounds when it lies outside them
                if (!(0.0f <= ptX && ptX <= vw) || !(0.0f <= ptY && ptY <= vh)) {
                    val rawX = java.lang.Float.intBitsToFloat((ptPacked shr 32).toInt())
                    // vw and vh are reused to hold the clamped coordinates, so each axis is pinned
                    // to 0 or the layout size. For example, a 100 by 50 layout with pointer (-5,
                    // 70) yields (0, 50), which is then repacked in the same x-high, y-low layout.
                    vw = if (rawX < 0.0f) 0.0f else if (rawX > vw) vw else rawX
                    val rawY = java.lang.Float.intBitsToFloat((ptPacked and 4294967295L).toInt())
                    vh = if (rawY < 0.0f) 0.0f else if (rawY > vh) vh else rawY
                    ptPacked = (java.lang.Float.floatToRawIntBits(vw).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(vh).toLong() and 4294967295L)
                }
                val effect = target as SelectionManager
                val mapped = effect.b(layoutCoords, ptPacked)
                // skip when the mapped position is unspecified
                if ((0x7fffffff7fffffffL and mapped) != 9205357640488583168L) {
                    effect.l(dragMode)
                    effect.t = null
                    // The same constant used in the check above is passed as the second position
                    // argument.
                    effect.o(mapped, 9205357640488583168L, false, selHandle)
                    androidx.compose.ui.focus.t_2.b(effect.h)
                    effect.x = false
                    effect.p()
                    effect.u = true
                }
                return Unit
            }
            else -> {
                val fontKey = p1 as ResourceKey
                val fontDensity = p2 as ResourceContext
                val fontWeight = p3 as FontRequest
                val fontStyle = p4 as FontVariation
                val fontHolder = target as FontHolder
                // Weight and style are passed as their plain value fields rather than the wrapper
                // objects.
                val resolved = fontHolder.resolver.resolve(
                    fontKey,
                    fontDensity,
                    fontWeight.value,
                    fontStyle.value
                )
                // An already loaded result is returned directly without touching the holder's
                // tracker.
                if (resolved is FontLoaded)
                    return resolved.value as Typeface
                // Otherwise a new FontCache wraps the result and links the previous tracker,
                // replacing it on the holder, and its typeface is returned.
                val tracker = FontCache(resolved, fontHolder.typefaceTracker)
                fontHolder.typefaceTracker = tracker
                return tracker.typeface as Typeface
            }
        }
    }
}
