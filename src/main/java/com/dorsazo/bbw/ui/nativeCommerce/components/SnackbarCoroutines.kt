package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The two coroutines that SnackbarLaunchCoroutine launches side by side in the screen's scope, each a coroutine
// body (scope, completion) as the Java launcher hands it to `launch` (the continuation argument of their
// constructors is the unused one the compiled form carries).

/** Closes the snack bar that shows once it is no longer to be visible. */
class SnackbarVisibilityCoroutine(
    private val isVisible: Boolean,
    private val snackbarState: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { if (!isVisible) snackbarState.currentSnackbarData?.dismiss() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** After [timeoutMillis], closes the snack bar that shows and calls [onAction]. */
class SnackbarTimeoutCoroutine(
    private val timeoutMillis: Long,
    private val snackbarState: SnackbarHostState,
    private val onAction: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend {
            delay(timeoutMillis)
            snackbarState.currentSnackbarData?.dismiss()
            onAction()
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
