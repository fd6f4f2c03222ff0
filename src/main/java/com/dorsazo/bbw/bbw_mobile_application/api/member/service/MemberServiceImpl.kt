/*
 * Implements MemberService by handing each call to a Retrofit-generated MemberAPIService, created
 * once per instance from the injected factory's retrofit. Each public method maps its arguments
 * onto one HTTP request and returns that Single as it is. The request is therefore sent only when
 * the caller subscribes, and HTTP or network errors reach the subscriber. Instances come from
 * newInstance because the constructor is private.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.AddMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.PointsHistoryRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.PointsHistoryResponse
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.UpdateMemberRequest
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

class  MemberServiceImpl   private constructor(bondFrameWorkFactory: RetrofitFactory) : ParentServiceImpl(),
    MemberService {

    /**
     * Created during construction, so the factory's retrofit must already have a base URL, a
     * converter for these models and an RxJava adapter that can return Single.
     */
    private val memberApi: MemberAPIService = bondFrameWorkFactory.retrofit.create(
        MemberAPIService::class.java)

    companion object {
        fun newInstance(frameworkFactory: RetrofitFactory): MemberServiceImpl {
            return MemberServiceImpl(frameworkFactory)
        }
    }

    override fun addMember(request: AddMemberRequest): Single<Member> {
        return memberApi.addMember(request)
    }

    override fun getMember(loyaltyId: String?, forceRefresh: Boolean): Single<Member> {
        // A null loyaltyId becomes an empty path segment, so the request still goes out, to
        // v1/members/, instead of failing here.
        return memberApi.getMember(loyaltyId ?: "")
    }

    override fun updateMember(loyaltyId: String, request: UpdateMemberRequest): Single<Member> {
        return memberApi.updateMember(loyaltyId, request)
    }

    override fun getPointsHistory(loyaltyId: String, limit: Int, skip: Int): Single<PointsHistoryResponse> {
        // limit and skip travel in the POST body, not the query string. For example, limit 20 and
        // skip 40 asks for records 41 to 60.
        return memberApi.getPointsHistory(loyaltyId, PointsHistoryRequest(limit, skip))
    }

    interface MemberAPIService {
        @POST("v1/members")
        fun addMember(@Body request: AddMemberRequest): Single<Member>

        @GET("v1/members/{loyaltyId}")
        fun getMember(@Path("loyaltyId") loyaltyId: String): Single<Member>

        /**
         * The loyalty ID fills the path, and the whole UpdateMemberRequest, with updateChannel
         * defaulting to App, goes in the body.
         */
        @PATCH("v1/members/{loyaltyId}")
        fun updateMember(@Path("loyaltyId") loyaltyId: String, @Body request: UpdateMemberRequest): Single<Member>

        @POST("v1/members/{loyaltyId}/points")
        fun getPointsHistory(@Path("loyaltyId") loyaltyId: String, @Body request: PointsHistoryRequest): Single<PointsHistoryResponse>
    }
}
