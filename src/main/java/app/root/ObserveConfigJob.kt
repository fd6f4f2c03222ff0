/*
 * Subscribes to the auth manager's guest state and forwards each value through an IndexedCollector
 * that wraps a SuspendHandler for the root component.
 */
package app.root

import app.auth4.SlasAuthManager
import app.functions.IndexedCollector
import app.root.SuspendHandler as RootFlowCollector
import kotlin.jvm.internal.Ref

internal class ObserveConfigJob(private val component: RootComponent) {

    suspend fun run() {
        val guestState = (component.getAppState() as SlasAuthManager).guestState
        val collector = RootFlowCollector(component, 2)
        // run stays suspended for as long as this collection lasts.
        guestState.collect(IndexedCollector(7, Ref.IntRef(), collector))
    }
}
