package io

/**
 * What fails a parse when it can't be matched.
 */
interface Failable {
    fun fail(): Any
}
