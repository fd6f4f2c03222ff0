/*
 * Maps any PriceAdapter3 to an ErrorState4 from the stored ApiError and idRef's element, read at
 * call time; the input and mode do not change the result.
 */
package app.checkout2

import api.model.ApiError
import kotlin.jvm.internal.Ref

class SummaryMapper(private val repository: ApiError, private val idRef: Ref.ObjectRef<String>, private val mode: Int) :
    (PriceAdapter3) -> ErrorState4 {
    override operator fun invoke(input: PriceAdapter3): ErrorState4 {
        return when (mode) {
            0 -> ErrorState4(idRef.element, repository)
            else -> ErrorState4(idRef.element, repository)
        }
    }
}
