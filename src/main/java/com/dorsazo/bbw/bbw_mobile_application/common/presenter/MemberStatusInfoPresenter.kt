/*
 * Reads the cached Member from disk on request and passes its loyalty status to the view as a
 * string; a read failure is only logged to the performance reporter.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class MemberStatusInfoPresenter(private val diskCache: LBDDiskCacheContract) : LBABasePresenter<MemberStatusContract>() {

    fun fetchMemberProgramStatus() {
        compositeDisposable.add(diskCache.getAsync(Member::class.java, "MEMBER_CACHE_KEY")
            .subscribe({ member ->
                view?.deliverMemberStatusFor(member?.loyaltyStatus.toString())
            }, { e ->
                AppPerformanceReporter.getInstance().logException(e, null, false)
            })
        )
    }
}
