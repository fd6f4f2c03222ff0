package util

import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [collector] in [scope] only while [lifecycle] is inside the window that
 * [mode] names: each entry into the window starts a collection (which first gets the current value),
 * and the matching exit cancels it.
 */
fun <T> collectWithLifecycle(
    flow: StateFlow<T>,
    mode: ObserveLifecycleMode,
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    collector: FlowCollector<T>,
) {
    var job: Job? = null
    val start: () -> Unit = { job = scope.launch { flow.collect(collector) } }
    val stop: () -> Unit = { job?.cancel() }
    when (mode) {
        ObserveLifecycleMode.CREATE_DESTROY -> lifecycle.subscribe(onCreate = start, onDestroy = stop)
        ObserveLifecycleMode.START_STOP -> lifecycle.subscribe(onStart = start, onStop = stop)
        ObserveLifecycleMode.RESUME_PAUSE -> lifecycle.subscribe(onResume = start, onPause = stop)
    }
}
