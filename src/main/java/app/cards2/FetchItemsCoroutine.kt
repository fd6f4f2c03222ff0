/*
 * Starts one async BlockItemLoader load per block in the caller's scope, all sharing one owner,
 * checkout flag and settings list.
 */
package app.cards2

import app.components.ModularBlockData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.fetchItems(
    items: List<ModularBlockData>?,
    owner: HomeContentRepository,
    onCheckout: Ref.BooleanRef,
    gbsSettings: List<Any?>,
): List<Any?>? {
    // One concurrent load per block; a null block list yields null.
    val deferred = items?.map { item ->
      async { BlockItemLoader(item, owner, onCheckout, gbsSettings).load() }
    }

    // Results come back in block order; if any load throws, awaitAll throws too.
    return deferred?.awaitAll()
}
