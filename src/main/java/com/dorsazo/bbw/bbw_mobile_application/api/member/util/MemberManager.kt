/*
 * Fetches the signed-in member's loyalty record and passes it to registered listeners as loyalty
 * items. A request uses the member service when it is forced or when the stored update time is
 * over a day old; otherwise it merges the in-memory and disk caches. Network results update both
 * caches and the stored time. Each listener is kept in a map with the time of the last data it
 * received, so the same result is not delivered to it twice. Only one request runs at a time,
 * guarded by isLoading, and listeners added while it runs share its outcome.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.util

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.CommonAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBALoyaltyProgramInfo
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

class MemberManager(
    private val diskCache: LBDDiskCacheContract,
    private val lruCache: LBDCacheContract,
    private val sharedPref: LBDSharedPreferencesContract,
    private val memberService: MemberService,
    private val sessionManager: SessionManagerContract,
    private val analyticsContract: CommonAnalyticsContract?
) : MemberManagerContract {

    /**
     * Set while a member request is in progress
     */
    private var isLoading = false

    /**
     * True when the current request's data comes from the member service. It is cleared when the
     * cache is chosen or when a failed fetch falls back to it, and onSuccess reads it to decide on
     * disk saving and analytics.
     */
    private var fetchedFromNetwork = false
    /**
     * Holds each in-flight subscription so destroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Maps each listener to the timestamp of the last loyalty data it received; null means it has
     * received none yet, so the next result is always delivered to it.
     */
    private val listenerMap = HashMap<MemberListener, Long?>()

    /**
     * Callbacks run as startLoading, then deliverLoyaltyData or deliverError, then loadComplete;
     * deliverLoyaltyData is skipped when the listener already holds data at least as recent.
     */
    interface MemberListener {
        fun startLoading()

        fun loadComplete()

        fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?)

        fun deliverError()
    }

    /**
     * A listener that is already registered is ignored and gets no second startLoading; a new one
     * is told at once that loading started and begins with no last-delivered time.
     */
    private fun addListener(memberListener: MemberListener) {
        if (listenerMap.containsKey(memberListener)) return
        memberListener.startLoading()
        listenerMap[memberListener] = null
    }

    /**
     * Disposing a finished subscription and removing it keeps the composite from gaining one entry
     * per request.
     */
    private fun disposeAndRemove(disposable: Disposable?) {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposables.remove(it)
            }
        }
    }

    /**
     * Reads the member from both caches and keeps the in-memory copy unless it has no loyalty
     * status; in that case the disk copy is used, even if it has no status either.
     */
    private fun loadCombinedMember(): Single<Member> =
        Single.zip(
            loadLruMember(),
            diskCache.getAsync(Member::class.java, "MEMBER_CACHE_KEY")
        ) { memberData, memberData2 -> selectMemberWithStatus(memberData, memberData2) }

    /**
     * The lookup runs when this method is called, not on subscription; a miss yields a
     * default-constructed Member.
     */
    private fun loadLruMember(): Single<Member> =
        Single.just(lruCache.get("MEMBER_CACHE_KEY") as Member? ?: Member())

    /**
     * Only null, "Active" and "Inactive" count as known; for example "Suspended" returns true,
     * while a null member gives a null status and returns false.
     */
    private fun hasUnknownStatus(member: Member?): Boolean {
        val statuses = listOf(null, "Active", "Inactive")
        return member?.loyaltyStatus !in statuses
    }

    /**
     * Every listener gets deliverError and then loadComplete; their last-delivered times stay
     * unchanged.
     */
    private fun notifyListenersError() {
        listenerMap.forEach {
            val listener = it.key
            listener.deliverError()
            listener.loadComplete()
        }
    }

    private fun notifyListenersStartLoading() {
        listenerMap.forEach { it.key.startLoading() }
    }

    /**
     * Builds an item only for a listener that was never notified or whose last time is strictly
     * older than date, then records date; every listener gets loadComplete either way. For
     * example, a listener last notified at 1000 that receives a cached result dated 1000 gets only
     * loadComplete.
     */
    private fun notifyListenersLoyaltyData(date: Long, member: Member) {
        listenerMap.forEach {
            val listener = it.key
            val lastNotify = it.value
            if (lastNotify == null || date > lastNotify) {
                val memberStatus = LBAMemberStatusInfo(
                    status = member.loyaltyStatus,
                    expiryDate = DateUtils.parseDateWithFormat(
                        member.pointsExpirationDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ),
                    showDate = member.showDate,
                    statusChangeDate = DateUtils.parseDateWithFormat(
                        member.statusChangeDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ),
                    enrollmentDate = DateUtils.parseDateWithFormat(
                        member.memberSince,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ),
                )
                val loyaltyProgramInfo = LBALoyaltyProgramInfo(
                    currentPoints = member.pointsBalance,
                    goalPoints = member.goalPoints)
                listener.deliverLoyaltyData(
                    LBALoyaltyItem(
                        memberStatusPointsInfo = memberStatus,
                        programPointsInfo = loyaltyProgramInfo
                    )
                )
                listenerMap[listener] = date
            }
            listener.loadComplete()
        }
    }

    /**
     * Runs on network results before the subscriber sees them. It records the status event; for an
     * unrecognised status it logs the session out with the member's dates and grace period, then
     * drops every listener so none is called back.
     */
    private fun processLoyaltyData2(member: Member) {
        trackProgramStatus(member)
        if (hasUnknownStatus(member)) {
            sessionManager.logoutForMemberStatus(
                LBAMemberStatusInfo(
                    status = member.loyaltyStatus,
                    expiryDate = DateUtils.parseDateWithFormat(
                        member.pointsExpirationDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ),
                    statusChangeDate = DateUtils.parseDateWithFormat(
                        member.statusChangeDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ),
                    remainingGracePeriod = DateUtils.addGracePeriod(member.remainingGracePeriod)
                )
            )
            listenerMap.clear()
        }
    }

    /**
     * Always refreshes the in-memory copy, and network data also goes to disk with the current
     * time stored as the update time. A forced request that ended on cache data returns the
     * current time without storing it, so listeners receive that data again; in all other cases
     * the stored update time is returned.
     */
    private fun saveMemberToCaches(saveDisk: Boolean, force: Boolean, member: Member): Long {
        lruCache["MEMBER_CACHE_KEY"] = member
        if (saveDisk || force) {
            val date = System.currentTimeMillis()
            if (saveDisk) {
                sharedPref.saveLongValue("MEMBER_UPDATE_KEY", date)
                diskCache["MEMBER_CACHE_KEY"] = member
            }
            return date
        }
        return sharedPref.getLongValue("MEMBER_UPDATE_KEY")
    }

    /**
     * Sends the status event only when a member with a non-null status is present, with the parsed
     * expiry date turned into text.
     */
    private fun trackProgramStatus(member: Member?) {
        member?.let {
            it.loyaltyStatus?.let { _ ->
                val attributeSet = AnalyticsAttributeSet()
                attributeSet.add("Status", it.loyaltyStatus)
                attributeSet.add(
                    "Point Expiry Date",
                    DateUtils.parseDateWithFormat(
                        it.pointsExpirationDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ).toString()
                )
                analyticsContract?.trackCustomEvent("Member Program Status", attributeSet)
            }
        }
    }

    /**
     * Disposes pending requests and resets isLoading, so a later getLoyaltyData starts a new
     * fetch.
     */
    override fun destroy() {
        listenerMap.clear()
        disposables.clear()
        isLoading = false
    }

    /**
     * Short form in which network errors fall back to cached data.
     */
    override fun getLoyaltyData(force: Boolean, memberListener: MemberListener) {
        getLoyaltyData(memberListener, force, false)
    }

    /**
     * The listener gets no further callbacks, but the running request is not cancelled.
     */
    override fun removeListener(memberListener: MemberListener) {
        listenerMap.remove(memberListener)
    }

    override fun getLoyaltyData(
        memberListener: MemberListener,
        force: Boolean,
        shouldThrowError: Boolean
    ) {
        // Registering before the isLoading check means a caller who arrives during a running
        // request is still notified when it ends.
        addListener(memberListener)
        if (isLoading) return
        else {
            isLoading = true
            // The time since the stored update decides below between network and cache.
            val lastMemberUpdate = sharedPref.getLongValue("MEMBER_UPDATE_KEY")
            val difference = System.currentTimeMillis() - lastMemberUpdate

            // Fetch from the network when forced or when the cached data is older than a day
            var memberSingle = if (force || difference > 86400000L) {
                fetchedFromNetwork = true

                AppPerformanceReporter
                    .getInstance().leaveBreadcrumb("Get member start")

                // The companion helpers take the manager explicitly, so this reference is passed
                // into the callbacks.
                val manager = this

                // processLoyaltyData2 runs here only for network results and before the
                // subscriber's onSuccess, so a logout for an unknown status has already cleared
                // the listeners by then.
                val single = memberService.getMember(sessionManager.loyaltyId, force)
                    .doOnSuccess { member -> handleFetchedMember(manager, member) }

                // With shouldThrowError set, network failures reach onError; otherwise they switch
                // to the cached member, which fallbackToCache marks as not from the network, so it
                // is not written to disk.
                if (shouldThrowError)
                    single
                else
                    single.onErrorResumeNext { error -> fallbackToCache(manager, error) }
            } else {
                fetchedFromNetwork = false
                loadCombinedMember()
            }

            // Every registered listener, including one just added, is told that loading has
            // started.
            notifyListenersStartLoading()

            memberSingle.subscribe(
                object : SingleObserver<Member> {
                    // Kept per request so onSuccess and onError can remove exactly this
                    // subscription.
                    private var disposable: Disposable? = null

                    override fun onSubscribe(disposable: Disposable) {
                        this.disposable = disposable
                        disposables.add(disposable)
                    }

                    override fun onSuccess(member: Member) {
                        isLoading = false
                        // An unrecognised status returns before any listener callback.
                        if (hasUnknownStatus(member)) return
                        else if (member.loyaltyStatus != null) {
                            // The returned time is what notifyListenersLoyaltyData compares with
                            // each listener's last delivery.
                            val date = saveMemberToCaches(
                                fetchedFromNetwork,
                                force,
                                member
                            )
                            notifyListenersLoyaltyData(date, member)
                            // Points analytics are sent only for data fetched from the member
                            // service.
                            if (fetchedFromNetwork && member.loyaltyStatus != null) {
                                val attributeSet = AnalyticsAttributeSet()
                                attributeSet.add(
                                    "pointsearned",
                                    member.pointsBalance.toString()
                                )
                                attributeSet.add(
                                    "pointsremaining",
                                    member.pointsToNextReward.toString()
                                )
                                analyticsContract?.trackCustomEvent("Loyalty Status", attributeSet)
                            }
                        } else {
                            // A member with no status is reported to listeners as an error.
                            notifyListenersError()
                        }
                        disposeAndRemove(disposable)
                    }

                    override fun onError(e: Throwable) {
                        // HTTP failures wrapped in AppError are logged with the parsed response
                        // before listeners are notified.
                        if (e is AppError && e.wrappedError is HttpException) {
                            AppUtils.logEventsToEmbrace(
                                AppUtils.parseResponse(e.wrappedError as HttpException),
                                "Get Member API Failure"
                            )
                        }
                        // Clearing isLoading lets the next getLoyaltyData call start a new
                        // request.
                        isLoading = false
                        notifyListenersError()
                        disposeAndRemove(disposable)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Prefers the first member, the in-memory one, unless its status is null.
         */
        private fun selectMemberWithStatus(memberData: Member, memberData2: Member): Member {
            return if (memberData.loyaltyStatus == null) memberData2 else memberData
        }

        private fun handleFetchedMember(manager: MemberManager, member: Member) {
            manager.processLoyaltyData2(member)
        }

        /**
         * The error itself is not used; any failure switches to the cache and clears
         * fetchedFromNetwork, so onSuccess skips disk saving and network analytics.
         */
        private fun fallbackToCache(manager: MemberManager, e: Throwable): SingleSource<Member> {
            manager.fetchedFromNetwork = false
            return manager.loadCombinedMember()
        }
    }
}
