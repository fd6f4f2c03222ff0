/*
 * Reloads the listing with a new sort option as a coroutine step, then pushes either the resulting
 * page or a failure update into the list state holder.
 */
package shop

import app.catalog.PLPPage
import app.catalog.PageInfo
import app.catalog.SortOption
import app.schedule.PageUpdate
import app.support.TextLayoutUtils
import app.util.UiState
import kotlinx.coroutines.CoroutineScope

internal class StackUpdateContinuation(
   private val viewModel: ProductListComponent,
   private val input: UiState,
   private val target: SortOption
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // The cast assumes the current state is a BagViewModel; any other UiState throws
      // ClassCastException.
      val state: BagViewModel = this.input as BagViewModel
      val result = this.viewModel.fetchListing(0, state.query, this.target, state.params, state.page.listing.items)
      if (result != null) {
         val pageInfo: PageInfo = result.first
         val products: List<Any> = result.second

         // The requested sort stays selected only if the new page still offers it
         val selectedSort: SortOption? = if (pageInfo.sortOptions.contains(this.target)) this.target else null

         val newPage: PLPPage = PLPPage.withPage(state.page, products, pageInfo)
         this.viewModel.syncAddedItems(newPage)
         TextLayoutUtils.updateState(this.viewModel.listStateHolder, PageUpdate(this.input, newPage, selectedSort, 12))
         // Only an explicit true counts as a category; false or null sends the browse-load event
         // instead.
         if (this.viewModel.isCategory == true) {
            this.viewModel.trackFilterView()
         } else {
            this.viewModel.sendBrowseLoad()
         }
      } else {
         // A null fetch result leaves the page unchanged and publishes StateUpdate(1).
         TextLayoutUtils.updateState(this.viewModel.listStateHolder, StateUpdate(1))
      }
   }

}
