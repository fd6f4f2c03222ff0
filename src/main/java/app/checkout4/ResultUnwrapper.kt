/*
 * Unwraps an ApiResult. Right returns its value, Left throws UnwrapException with the error
 * mapper, and any other subtype throws HttpStatusException.
 */
package app.checkout4

import app.store.ApiResult
import app.store.ErrorMapper
import app.store.Left
import app.store.Right
import app.store.UnwrapException
import app.ui.root.HttpStatusException

class ResultUnwrapper(
    val errorMapper: ErrorMapper
) {

    /**
     * As a member extension, it is callable only with this instance as receiver, e.g.
     * with(unwrapper) { result.unwrap() }.
     */
    fun ApiResult<*>.unwrap(): Any? {
        when (this) {
            is Right -> return value

            is Left -> {
                val error = value
                throw UnwrapException(error, errorMapper)
            }

            else -> throw HttpStatusException(20)
        }
    }
}
