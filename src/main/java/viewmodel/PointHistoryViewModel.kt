package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.PointsHistoryRecord
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.PointsHistoryResponse
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable

/** The records shown so far, newest first, and where the loading of further pages stands ([PointHistoryViewModel.STATUS_MORE]...). */
data class PointHistoryData(val records: List<PointsHistoryRecord>, val status: Int)

/**
 * The points-history screen's view model: it loads the member's history from the member service a
 * page at a time, keeps the records shown so far, and tells the screen the balance, when it loads,
 * when a refresh is done and when to go back to the top.
 */
class PointHistoryViewModel(
    private val memberService: MemberService,
    private val sessionManager: SessionManagerContract
) : BaseViewModel() {

    private val points = MutableLiveData<PointHistoryData>()
    private val scrollToTop = SingleLiveData<Pair<Boolean, Int>>()
    private val balance = MutableLiveData<Int>()
    private val loading = MutableLiveData<Boolean>()
    private val refreshDone = SingleLiveData<Unit>()
    private var records: List<PointsHistoryRecord> = emptyList()
    private var received = 0
    private var status = STATUS_LOADING
    private var request: Disposable? = null

    init {
        load()
    }

    fun points(): LiveData<PointHistoryData> = points
    fun scrollToTopEvent(): LiveData<Pair<Boolean, Int>> = scrollToTop
    fun pointsBalance(): LiveData<Int> = balance
    fun isLoading(): LiveData<Boolean> = loading
    fun refreshFinished(): LiveData<Unit> = refreshDone
    fun currentPoints() = PointHistoryData(records, status)

    /**
     * Loads the first page, or with [isAppend] the page after the records shown (only while more
     * are left, or to retry a failed page). A refresh replaces a load under way; [clearData] drops
     * the records shown before the answer comes.
     */
    fun load(isRefresh: Boolean = false, clearData: Boolean = false, isAppend: Boolean = false) {
        if (isAppend && status != STATUS_MORE && status != STATUS_ERROR) return
        if (request?.isDisposed == false) {
            if (!isRefresh) return
            request?.dispose()
        }
        if (clearData) {
            records = emptyList()
            received = 0
        }
        status = STATUS_LOADING
        if (isAppend) points.postValue(currentPoints()) else if (!isRefresh) loading.postValue(true)
        val skip = if (isAppend) received else 0
        request = memberService.getPointsHistory(sessionManager.getLoyaltyId(), PAGE_SIZE, skip)
            .subscribe({ page -> onPage(page, skip, isRefresh) }, { onFailure(isRefresh) })
            .also { addDisposable(it) }
    }

    private fun onPage(page: PointsHistoryResponse, skip: Int, isRefresh: Boolean) {
        val pageRecords = page.data.orEmpty().filterNotNull()
        // A record that an earlier page already brought (the history moved on meanwhile) shows once.
        records = (if (skip == 0) pageRecords else records + pageRecords).distinctBy { it.pointId }
        received = skip + pageRecords.size
        val total = page.totalRecords ?: received
        status = if (pageRecords.isNotEmpty() && received < total) STATUS_MORE else STATUS_END
        points.postValue(currentPoints())
        if (skip == 0) {
            records.firstOrNull()?.balanceAfter?.let { balance.postValue(it) }
            scrollToTop.postValue(true to records.size)
        }
        finish(isRefresh)
    }

    private fun onFailure(isRefresh: Boolean) {
        status = STATUS_ERROR
        points.postValue(currentPoints())
        finish(isRefresh)
    }

    private fun finish(isRefresh: Boolean) {
        loading.postValue(false)
        if (isRefresh) refreshDone.postValue(Unit)
    }

    companion object {
        const val PAGE_SIZE = 25
        const val STATUS_LOADING = 1
        const val STATUS_ERROR = 2
        /** More pages are left: the list loads the next one when it reaches its end. */
        const val STATUS_MORE = 3
        const val STATUS_END = 4
    }
}
