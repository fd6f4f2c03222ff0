/*
 * Calls loadGuestUser on the repository in ref, discarding its Boolean; a null element throws.
 */
package app.home.user

import app.cards2.HomeContentRepository
import kotlin.jvm.internal.Ref

internal suspend fun loadGuest(ref: Ref.ObjectRef<HomeContentRepository?>) {
    ref.element!!.loadGuestUser()
}
