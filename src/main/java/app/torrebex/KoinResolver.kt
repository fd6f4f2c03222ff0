/*
 * Each invoke asks the session container for one of three services, chosen by index: 0 gives
 * StoreLocator, 1 gives AppConfigRepository, and any other index gives EventCore.
 */
package app.torrebex

import app.config2.AppConfigRepository
import app.flow2.EventCore
import app.store.fetch.StoreLocator

internal class KoinResolver(private val owner: TorreBexComponent, private val index: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> (owner.componentContext.sessionConfig.container as Ko.b_2).d.a(StoreLocator::class, null, null)
        1 -> (owner.componentContext.sessionConfig.container as Ko.b_2).d.a(AppConfigRepository::class, null, null)
        else -> (owner.componentContext.sessionConfig.container as Ko.b_2).d.a(EventCore::class, null, null)
    }
}
