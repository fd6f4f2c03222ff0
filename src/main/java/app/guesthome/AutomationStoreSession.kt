package app.guesthome

import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * The guest home's pause and resume callbacks (another form: `LifecycleCallback`): variant 0 marks the home
 * inactive when it is paused, any other variant active when it is resumed; the home's videos play while it is
 * active. The lifecycle is not kept.
 */
internal class AutomationStoreSession(
    lifecycle: Lifecycle,
    private val owner: GuestHomeComponent,
    private val variant: Int,
) : Lifecycle.Callbacks {
    override fun onPause() {
        if (variant == 0) owner.loading.update { IsActiveState(false) }
    }

    override fun onResume() {
        if (variant != 0) owner.loading.update { IsActiveState(true) }
    }
}
