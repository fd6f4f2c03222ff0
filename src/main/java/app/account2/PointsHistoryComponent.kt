/*
 * Holds the points-history screen's state and loads its pages from PointHistoryRepository. On
 * creation it either shows the repository's kept history, when that history is not empty and is
 * under an hour old or has no date, or fetches the first page. loadNextPage then appends further
 * pages by their page handle. Every load goes through loadPage, which cancels the job of any
 * earlier load before starting the next one.
 */
package app.account2

import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import app.component2.ComponentContext as AppComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as createScope
import app.rewards.history.PageHandle
import app.rewards.history.PointsHistoryPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.modal.WhereAreMyPointsModalComponent.ModalConfig
import app.modal.ModeComponentDelegate
import com.arkivanov.decompose.router.slot.activate
import app.coroutines3.PointHistoryRepository
import app.component.base.ScreenTracker
import com.arkivanov.decompose.value.update
import org.koin.core.component.get

class PointsHistoryComponent(
    private val componentContext: AppComponentContext,
    private val parentRoutes: () -> Any?,
    private val modalConfig: () -> Any?,
) : ScreenTracker(componentContext, "points history", "account"),
    AppComponentContext by componentContext {

    private var pageJob: Job? = null

    /**
     * Starts in LoadingState with isReloading false.
     */
    internal val _state: MutableValue<ReloadableUiState> = MutableValue(ReloadableUiState(LoadingState, false))
    val stateHolder: MutableValue<ReloadableUiState> = _state

    private val scope: CoroutineScope = createScope()
    /**
     * The Koin lookup happens on first access, which the init block triggers.
     */
    private val lazyPageSource = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PointHistoryRepository>() }

    // True once the cached history was last updated at least an hour ago
    val isRecent: Boolean

    /**
     * isRecent must be set before the launch below, since showKeptOrLoad reads it.
     */
    init {
        val lastUpdatedDate = (lazyPageSource.value as PointHistoryRepository).historyFlow.value?.lastUpdatedDate
        this.isRecent = if (lastUpdatedDate != null) {
            val lastUpdated = Instant.fromEpochSeconds(lastUpdatedDate.epochSeconds, 0L)
            // Example: an update 7200 seconds ago gives 7200 >= 3600, so isRecent is true and the
            // kept history is skipped; 1800 seconds ago gives false. Nanoseconds are dropped, so
            // only whole seconds count.
            Clock.System.now().epochSeconds - lastUpdated.epochSeconds >= 3600L
        } else {
            false
        }

        scope.launch { showKeptOrLoad(false) }
    }

    val modal: ModeComponentDelegate =
        ModeComponentDelegate(childContext("Where Are My Points Modal", null) as AppComponentContext, 3)

    /** The screen's back (the root goes back). */
    fun navigateBack() {
        // Invokes the parentRoutes lambda and ignores its result.
        parentRoutes()
    }

    /** Shows the "Where Are My Points" modal (the screen's effect asks while its history shows). */
    fun showModalIfNeeded() = modal.stateStore.activate(ModalConfig())

    // ── Business Logic ──
    fun loadPage(request: PageHandle?, onLoaded: () -> Unit, estimatedPosition: (PointsHistoryPage) -> Unit, onComplete: () -> Unit) {
        // Cancelling first stops the earlier request's job before the new one is stored in
        // pageJob.
        pageJob?.cancel()

        val job = scope.launch {
            // The first callback runs inside the coroutine, before the fetch, to mark the load as
            // in progress.
            onLoaded()
            val loadedPage = (lazyPageSource.value as PointHistoryRepository).loadPointsPage(request)
            // A null page counts as a failure and goes to onComplete; estimatedPosition receives
            // only non-null pages.
            if (loadedPage != null) {
                estimatedPosition(loadedPage)
            } else {
                onComplete()
            }
        }
        this.pageJob = job
    }

    fun loadNextPage() {
        // No next page is loaded while the first page is being reloaded.
        if (stateHolder.value.isReloading) return

        // Only a succeeded state that has a next-page handle can page further; a loading state or
        // the end of the list returns.
        val uiState = _state.value.uiState as? InitialLoadSucceeded ?: return
        val page = uiState.nextPageHandle ?: return

        // All three callbacks copy from the uiState captured above, so they rebuild from the state
        // as it was when paging started.
        loadPage(page,
            { _state.update { it.copy(uiState = uiState.copy(isNextPageLoading = true, isNextPageLoadingFailed = false)) } },
            { loaded ->
                // The page holds every entry loaded so far; an entry already shown keeps its place.
                val records = (uiState.pointsHistoryRecordsList + loaded.items).distinctBy { it.id }
                // Example: shown ids 1, 2, 3 plus loaded ids 3, 4 give 1, 2, 3, 4. The new handle
                // replaces the old one, and a null handle ends paging.
                _state.update { it.copy(uiState = uiState.copy(pointsHistoryRecordsList = records, nextPageHandle = loaded.nextPageHandle, isNextPageLoading = false, isNextPageLoadingFailed = false)) }
            },
            { _state.update { it.copy(uiState = uiState.copy(isNextPageLoading = false, isNextPageLoadingFailed = true)) } }
        )
    }

    /**
     * The first load (the init's coroutine): the kept history while it is less than an hour old,
     * unless [forceCacheReset]; else the first page, flagged as a reload while it runs.
     */
    private fun showKeptOrLoad(forceCacheReset: Boolean) {
        val kept = (lazyPageSource.value as PointHistoryRepository).historyFlow.value
        // Example: a kept history 30 minutes old with records shows at once, with its balance
        // taken from the first record's balanceAfter. forceCacheReset, an hour-old cache or an
        // empty one loads page one instead.
        if (!forceCacheReset && !isRecent && kept != null && kept.records.isNotEmpty()) {
            _state.update { it.copy(uiState = InitialLoadSucceeded(kept.records.first().balanceAfter, kept.records, kept.pageHandle, false, false)) }
        } else {
            // A failure clears isReloading here; a success goes through PageHandler, which
            // rebuilds the whole state with isReloading false.
            loadPage(null, { _state.update { it.copy(isReloading = true) } }, PageHandler(this, 1), { _state.update { it.copy(isReloading = false) } })
        }
    }
}
