package app.util

import adapters.FunctionAdapter
import bridge.FlowBridge
import jobs.CancellableJob
import jobs.CancellableJobWrapper
import jobs.EmptyContext

// Moved as it stands from IndexChecks.kt (a cancellable job as a flow, on FlowBridge, CancellableJob and its wrapper,
// FunctionAdapter and EmptyContext, in no file).
/**
 * Wraps the job so it can be exposed as a Flow, using an empty context.
 */
fun CancellableJob.toFlow() = FlowBridge.toFlow(CancellableJobWrapper(this), FunctionAdapter(EmptyContext.INSTANCE, 4))
