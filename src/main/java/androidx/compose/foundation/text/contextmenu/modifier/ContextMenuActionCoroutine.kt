package androidx.compose.foundation.text.contextmenu.modifier

/**
 * Runs the optional pre-action, then hands the target to the presenter.
 */
internal suspend fun contextMenuActionCoroutine(
    preAction: g_2,
    menuPresenter: q0.f_2,
    menuTarget: e_2,
) {
    // The pre-action is optional and runs to completion before the presenter sees the target.
    preAction.a?.invoke()
    menuPresenter.a(menuTarget)
}
