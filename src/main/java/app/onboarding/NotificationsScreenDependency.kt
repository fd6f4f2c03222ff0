package app.onboarding

import app.checkout2.ScreenComponentDelegate
import app.store2.MemberLoyaltyStore
import org.koin.core.component.get

/**
 * The push education screen's lazy services: kind 0 the member store, whose preferences keep whether
 * the screen was shown. Kind 1's service is in no file and nothing reads it.
 */
class NotificationsScreenDependency(private val owner: ScreenComponentDelegate, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) owner.get<MemberLoyaltyStore>() else error("No service of kind $kind in the build")
}
