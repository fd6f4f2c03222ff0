/*
 * Does one of two jobs depending on kind. Kind 0 passes a string key to viewModel.onQuery, and any
 * other kind adds a single item to a lazy list, using LazyItemContent for the same view model as
 * its content.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.shop.SearchResultsComponent

internal class SearchLambda(
    private val viewModel: SearchResultsComponent,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val key = p1 as String
                viewModel.onQuery.invoke(key)
                return Unit
            }
            else -> {
                val scope = p1 as LazyListScope
                scope.item(content = composableLambdaInstance(298833698, true, LazyItemContent(viewModel, 1)))
                return Unit
            }
        }
    }
}
