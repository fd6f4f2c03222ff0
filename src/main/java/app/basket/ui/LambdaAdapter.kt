/*
 * Adapts a two-argument block to a fixed argument shape chosen by kind. Each call casts the
 * arguments to that shape and then calls block, in most cases once. Kind 4 works differently: it
 * calls block first and checks and copies the list it returns. Kind 7 filters header names and
 * either splits or joins the values before calling block. Any kind outside 0 to 7 unwraps two
 * UiState values.
 */
package app.basket.ui

import app.components.ShopProduct
import app.modal.SubMenuType
import app.state.UiState

// Checks the argument shape selected by kind, then hands the arguments on to block.
class LambdaAdapter(
    val kind: Int,
    val block: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {

    /**
     * Every kind except 4 returns Unit and discards block's result. For those kinds, a failed as
     * cast throws before block is called.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2 check the same shape, as do kinds 1 and 3.
            0 -> {
                val month = first as String
                val selected = second as Boolean
                block(month, selected)
                return Unit
            }
            1 -> {
                val month = first as String
                val callBack = second as Function1<*, *>
                block(month, callBack)
                return Unit
            }
            2 -> {
                val month = first as String
                val selected = second as Boolean
                block(month, selected)
                return Unit
            }
            3 -> {
                val month = first as String
                val callback = second as Function1<*, *>
                block(month, callback)
                return Unit
            }
            4 -> {
                val scope = first as K0.c_2
                // block runs before any check, and its result must be a List. For each non-null
                // entry the scope's b member is read, and if it is not null, a false result from
                // its a call throws with the entry's index.
                val list = block(scope, second) as List<*>
                // Every non-null entry has to be accepted by the registry before the list is kept.
                for (i in 0 until list.size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty result becomes null. Otherwise a new ArrayList copy is returned, so [x,
                // null] gives a two-element copy.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            5 -> {
                val subMenuType = first as SubMenuType
                val product = second as ShopProduct
                block(subMenuType, product)
                return Unit
            }
            6 -> {
                val name = first as String
                val productId = second as String
                block(name, productId)
                return Unit
            }
            7 -> {
                val key = first as String
                val values = second as List<*>
                // Content-Length and Content-Type are dropped without calling block.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Keys found in Uk.l_2.a get one block call per value, so the values stay
                    // separate.
                    if (Uk.l_2.a.contains(key)) {
                        for (value in values) {
                            block(key, value)
                        }
                    } else {
                        // Any other key gets a single call with all values joined. For Cookie, [a,
                        // b] gives "a; b", and for any other key it gives "a,b". An empty list
                        // gives an empty string.
                        val separator = if ("Cookie" == key) "; " else ","
                        block(key, values.joinToString(separator))
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 7, negatives included, lands here. block receives the
                // value of each UiState, new state first and old state second.
                val newState = first as UiState
                val oldState = second as UiState
                block(newState.value, oldState.value)
                return Unit
            }
        }
    }
}
