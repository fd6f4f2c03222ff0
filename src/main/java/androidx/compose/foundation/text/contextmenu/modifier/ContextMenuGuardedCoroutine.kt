package androidx.compose.foundation.text.contextmenu.modifier

/**
 * Runs the holder's pre-action and the presenter call, and always runs its post-action
 * afterwards, also when either of them fails.
 */
internal suspend fun contextMenuGuardedCoroutine(
    holder: k,
    menuPresenter: q0.f_2,
) {
    // The post-action lives in finally, so it runs even when the pre-action or presenter throws or
    // the coroutine is cancelled.
    try {
        holder.b?.invoke()
        menuPresenter.a(holder)
    } finally {
        holder.c?.invoke()
    }
}
