@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.root

import app.navigation3.StackWithOverlays
import app.content.model.ContentModuleCTA
import auth.SignInUserType
import app.root.GuestSignInBottomSheet as BagRootConfig

/**
 * One-argument navigation callbacks of [RootComponent], selected by the marker.
 */
class RootActionHandler(private val `owner`: RootComponent, private val `$marker`: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (`$marker`) {
            0 -> {
            // The argument must be a ContentModuleCTA, and only its link is used.
            val link = (p1 as ContentModuleCTA).link
            owner.handleDeepLink(link)
        }
            1 -> {
            val email = p1 as String
            owner.enqueue(SignInRoot(email, SignInUserType.POSPending, null))
        }
            else -> {
            val email = p1 as String
            // This assumes the child stack is a StackWithOverlays and that every overlay instance
            // is an Action; otherwise the casts throw.
            val activeOverlays = (owner.childStack.value as StackWithOverlays).overlays
            val overlaysOnBag = activeOverlays.map { it.instance as Action }
            val q = owner.stackNavigation
            // The stack is cleared on both paths. The sheet for the email opens only when no overlay is an
            // ItemAction (the guest sign-in sheet), including when there are no overlays.
            if (overlaysOnBag.isEmpty() || !overlaysOnBag.any { it is ItemAction }) {
                q.clearStack()
                owner.enqueue(BagRootConfig(email))
                return
            }
            // An ItemAction overlay is present: clear only, without opening the sheet again.
            q.clearStack()
        }
        }
    }
}
