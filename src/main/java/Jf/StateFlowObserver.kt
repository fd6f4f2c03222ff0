package Jf

import app.analytics.CallbackRegistry
import app.analytics.LifecycleCallbacks
import com.arkivanov.decompose.value.ObserveLifecycleMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [collector] in [scope] while the lifecycle that [registry] reports is inside the window of
 * [mode]: each entry starts a collection (which first gets the current value), the matching exit cancels it.
 */
object StateFlowObserver {
    @JvmStatic
    fun <T> observe(flow: StateFlow<T>, mode: ObserveLifecycleMode, registry: CallbackRegistry, scope: CoroutineScope, collector: FlowCollector<T>) {
        var job: Job? = null
        val start = { job = scope.launch { flow.collect(collector) } }
        val stop = { job?.cancel() }
        registry.addCallback(object : LifecycleCallbacks {
            override fun onCreate() { if (mode == ObserveLifecycleMode.CREATE_DESTROY) start() }
            override fun onStart() { if (mode == ObserveLifecycleMode.START_STOP) start() }
            override fun onResume() { if (mode == ObserveLifecycleMode.RESUME_PAUSE) start() }
            override fun onPause() { if (mode == ObserveLifecycleMode.RESUME_PAUSE) stop() }
            override fun onStop() { if (mode == ObserveLifecycleMode.START_STOP) stop() }
            override fun onDestroy() { if (mode == ObserveLifecycleMode.CREATE_DESTROY) stop() }
        })
    }
}
