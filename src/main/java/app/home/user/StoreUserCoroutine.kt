/*
 * Waits the session's delayMillis, then passes the three refs to UserSession.store.
 */
package app.home.user

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun UserSession.storeUser(
    ref1: Ref.ObjectRef<Any?>,
    ref2: Ref.ObjectRef<Any?>,
    ref3: Ref.ObjectRef<Any?>,
) {
    delay(delayMillis)
    UserSession.store(ref1, ref2, ref3)
}
