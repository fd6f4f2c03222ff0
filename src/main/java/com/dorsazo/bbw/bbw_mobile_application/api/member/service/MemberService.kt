/*
 * Declares the member operations the app relies on: creating a member, fetching one by loyalty ID,
 * updating one and paging through its points history. Each returns an RxJava Single that emits the
 * resulting member or page once.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.AddMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.PointsHistoryResponse
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.UpdateMemberRequest
import io.reactivex.Single

interface MemberService : ParentService {
    fun addMember(request: AddMemberRequest): Single<Member>
    /**
     * Unlike the other lookups, loyaltyId may be null here, so implementations must decide what a
     * missing ID means.
     */
    fun getMember(loyaltyId: String?, forceRefresh: Boolean): Single<Member>
    fun updateMember(loyaltyId: String, request: UpdateMemberRequest): Single<Member>
    /** A page of the member's points history: [limit] records after the first [skip]. */
    fun getPointsHistory(loyaltyId: String, limit: Int, skip: Int): Single<PointsHistoryResponse>
}
