/*
 * Adapts a one-string callback so that, whatever string it is invoked with, it forwards the id of
 * the bound ratings entry instead of that string.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import app.ratings.RatingsDetailsData

/** Passes the entry's id to [callback]; every variant [i] behaves the same. */
class StringActionHandler(private val callback: Function1<String, Unit>, private val objRef: RatingsDetailsData, private val i: Int): Function1<String, Unit> {
    override fun invoke(p0: String) {
        // The argument p0 is never read; whether i is 0 to 4 or any other value, the branch reads
        // objRef.id at the moment of the call and passes only that.
        when (i) {
            0 -> {
                val id = objRef.id
                callback.invoke(id)
            }
            1 -> {
                val id = objRef.id
                callback.invoke(id)
            }
            2 -> {
                val id = objRef.id
                callback.invoke(id)
            }
            3 -> {
                val id = objRef.id
                callback.invoke(id)
            }
            4 -> {
                val id = objRef.id
                callback.invoke(id)
            }
            else -> {
                val id = objRef.id
                callback.invoke(id)
            }
        }
    }
}
