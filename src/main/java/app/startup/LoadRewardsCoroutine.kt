/*
 * On every tab refresh event, cancels the rewards load job held in the shared reference and stores
 * the newly started one in its place.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class LoadRewardsCoroutine(
  private val viewModel: WalletComponent,
  private val loadRewardsJob: Ref.ObjectRef<Job?>
) {
  suspend fun run(context: CoroutineScope) {
    viewModel.tabRefreshEvents.collect {
      loadRewardsJob.element?.cancel()
      loadRewardsJob.element = viewModel.loadRewards()
    }
  }
}
