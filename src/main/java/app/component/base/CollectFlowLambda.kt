package app.component.base

/**
 * Collects this flow into [collector]; collection never completes, so this never returns normally.
 */
suspend fun <T> Tn.t0_2<T>.collectFlowLambda(collector: Tn.j_2<T>): Nothing = a(collector)
