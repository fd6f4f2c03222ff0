/*
 * A function object that returns a new empty LinkedList on each call; the companion exposes one
 * shared supplier.
 */
package app.tracking

import java.util.LinkedList

class LinkedListSupplier : () -> LinkedList<Any> {
    override fun invoke(): LinkedList<Any> {
        return LinkedList<Any>()
    }

    companion object {
        val instance: () -> LinkedList<Any> = LinkedListSupplier()
    }
}
