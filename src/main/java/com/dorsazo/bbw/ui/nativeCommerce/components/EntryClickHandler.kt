package com.dorsazo.bbw.ui.nativeCommerce.components

import app.ratings.RatingsDetailsData

/** Passes the entry's id and author id to [callback]; every variant [i] behaves the same. */
class EntryClickHandler(private val callback: ((String, String) -> Unit), private val objRef: RatingsDetailsData, private val i: Int): Function1<String, Unit> {
    override fun invoke(p1: String) {
        // All branches read the same id and author id, so any value of i gives the same call; p1
        // is never used.
        when (i) {
            0 -> {
                val id = objRef.id
                // Argument order is id first, then author id.
                callback.invoke(id, objRef.authorId)
            }
            1 -> {
                val id = objRef.id
                callback.invoke(id, objRef.authorId)
            }
            else -> {
                val id = objRef.id
                callback.invoke(id, objRef.authorId)
            }
        }
    }
}
