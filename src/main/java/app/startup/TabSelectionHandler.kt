package app.startup

import app.wallet.WalletTabType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Holds the job only through the shared reference, so other handlers can see and cancel the same
 * load.
 */
class TabSelectionHandler(
  val viewModel: WalletComponent,
  private val loadRewardsJob: Ref.ObjectRef<Job?>
) : (SubTabState) -> Unit {

  override fun invoke(tabState: SubTabState) {

    when (tabState.type) {
      // Switching to these tabs starts no load here.
      WalletTabType.Rewards, WalletTabType.Offers -> Unit
      WalletTabType.GiftCards -> {
        // Only starts a new load when no earlier one is still running.
        if (loadRewardsJob.element == null || loadRewardsJob.element!!.isCompleted) {
          // The gift card load is kept in the reference, so a later call on this tab starts no
          // second load while it runs.
          loadRewardsJob.element = viewModel.scope.launch {
            viewModel.loadGiftCards()
          }
        }
      }
    }
  }
}

/** Cancels the running load and starts a new one. */
class TabChangeHandler(
  private val loadRewardsJob: Ref.ObjectRef<Job?>,
  private val viewModel: WalletComponent
) : (SubTabState) -> Unit {

  override fun invoke(tabState: SubTabState) {
    // Cancels first so two reward loads never write to the state at once.
    loadRewardsJob.element?.cancel()
    loadRewardsJob.element = viewModel.loadRewards()
  }
}
