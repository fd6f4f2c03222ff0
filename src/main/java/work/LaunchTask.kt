package work

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [task] on the background dispatcher; the caller goes on at once. */
fun launchTask(task: Runnable) = Dispatchers.Default.dispatch(EmptyCoroutineContext, task)
