/*
 * Keeps the current loyalty member in a state flow, seeded at construction from a JSON cache file
 * and replaced whenever a member is fetched, updated or synced. fetchMember sends a PUT with the
 * caller's profile fields. syncMember reloads the member through api.queryMember when connected,
 * or through a GET otherwise. Both pass successful bodies to saveMember, which within this class
 * is the only writer of the cache file and the state. saveMember also stores the member's bond
 * loyalty ID in the auth manager's token storage and refreshes it. sendFirstTimeLoginRequest reads
 * the current member, so it acts only after a member has been loaded or saved.
 */
package app.store2

import kotlinx.coroutines.flow.MutableStateFlow

import app.config.data.ScentScriptionConfigData

import request.ApiBodyRequest
import request.ApiRequest

import api.LoyaltyApi
import api.model.ApiError
import api.model.ApiResponse

import app.account3.LoyaltyMember
import app.auth4.AuthenticatedSession
import app.auth4.ClientSettings
import app.auth4.SlasAuthManager
import app.content.Data
import app.prefs.PreferenceStore
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.support.StateReader
import app.ui.root.HttpStatusException
import app.ui3.FileStorage

import birthday.BirthdayApiModel
import birthday.MemberApiModel

import json.JsonProvider

import providers.model.request.Birthday as BirthdayRequest
import memberupdate.MemberUpdateRequest

import network.NetworkMonitor

import java.util.regex.Pattern

class MemberLoyaltyStore(
    private val api: LoyaltyApi,
    internal val fileStorage: FileStorage,
    private val profileStore: AuthenticatedSession,
    internal val preferences: PreferenceStore,
    private val memberSource: ClientSettings,
    private val networkMonitor: NetworkMonitor
) {
    var lastLoyaltyId: String = ""
    
    /**
     * Seeded from the cached MemberResponseData.json. A missing file gives null, and runCatching
     * turns a read or decode failure into null as well, so a bad cache does not fail construction.
     * Restored members are built with a null loyalty ID.
     */
    internal val memberState = MutableStateFlow<LoyaltyMember?>(
        runCatching {
            fileStorage.readFile("MemberResponseData.json")?.let { body ->
                JsonProvider.json.decodeFromString(MemberApiModel.serializer(), body)
            }
        }.getOrNull()?.let { raw ->
            StateReader.toMember(null, raw)
        }
    )
    
    /**
     * Same instance as memberState, so collectors see every value saveMember assigns.
     */
    val memberFlow = memberState
    
    fun getCurrentMember(): LoyaltyMember? = memberState.value
    
    suspend fun fetchMember(
        deviceId: String,
        brand: String,
        market: String,
        phone: String,
        zipCode: String,
        month: Int?,
        day: Int?,
    ): ApiResult<LoyaltyMember> {
        // The loyalty ID comes from getRedirectUri(); if that returns null, the call fails with
        // Left before any request is built.
        val loyaltyId = memberSource.getRedirectUri()
            ?: return Left(Error("LoyaltyId not found"))
        // A birthday is sent only when both month and day are given; one without the other is
        // dropped.
        val birthday = if (month != null && day != null) {
            BirthdayRequest().apply {
                this.day = day
                this.month = month
            }
        } else null
        // With no current member the status is sent as no value.
        val loyaltyStatus = getCurrentMember()?.loyaltyStatus?.toString()
        // Strips every non-digit from the phone, so "(555) 123-4567" becomes "5551234567".
        val pattern = Pattern.compile("[^0-9]")
        val matcher = pattern.matcher(phone)
        val digitsOnly = matcher.replaceAll("")
        val requestBody = MemberUpdateRequest().apply {
            this.brand = brand
            this.market = market
            this.birthday = birthday
            this.deviceId = deviceId
            this.phone = digitsOnly
            this.zipCode = zipCode
            this.loyaltyStatus = loyaltyStatus
            source = "App"
        }
        val endpoint = "/v1/members/${loyaltyId}"
        val apiRequest = ApiBodyRequest(
            endpoint,
            requestBody,
            Pair(MemberUpdateRequest::class, MemberApiModel::class)
        )
        // A Right carrying a null body still fails, with the response status code as the error
        // message. A Left fails with the ApiError status code.
        val result = (api.client as ScentScriptionConfigData).put(apiRequest)
        if (result is Right<*>) {
            val response = result.value as ApiResponse<*>
            val model = response.body as MemberApiModel?
            if (model != null) {
                // The member is saved under the loyalty ID used in the endpoint, not one read from
                // the response.
                val member = saveMember(loyaltyId, model)
                return Right(member)
            } else {
                val status = response.statusCode
                val error = Error("$status")
                return Left(error)
            }
        }
        if (result is Left) {
            val apiError = result.value as ApiError
            val status = apiError.statusCode
            val error = Error("$status")
            return Left(error)
        }
        // Reached only when the result is neither Right nor Left.
        throw HttpStatusException(20)
    }
    
    /**
     * Returns true only when a member body arrived and was saved. A missing or empty ID, a null
     * body or a Left result gives false.
     */
    suspend fun syncMember(): Boolean {
        val id = memberSource.getRedirectUri()
        if (id.isNullOrEmpty()) {
            return false
        }
        // When connected, the member comes from api.queryMember and is rebuilt field by field into
        // a MemberApiModel, so saveMember caches it in the same format fetchMember caches.
        return if (networkMonitor.isConnected()) {
            val result = api.queryMember(id)
            if (result is Right<*>) {
                val gql = (result.value as ApiResponse<*>).body as Data?
                if (gql != null) {
                    val model = gql.memberByLoyaltyId
                    val customerMemberId = model?.memberId
                    val gqlUser = model?.user
                    val firstName = gqlUser?.firstName
                    val lastName = gqlUser?.lastName
                    val gqlDob = gqlUser?.dateOfBirth
                    // Absent date parts default to 0, so a member with no date of birth is stored
                    // with day 0 and month 0.
                    val day = gqlDob?.day ?: 0
                    val month = gqlDob?.month ?: 0
                    val dateOfBirth = BirthdayApiModel().apply {
                        this.day = day
                        this.month = month
                    }
                    val email = gqlUser?.email
                    val phone = gqlUser?.phone
                    val zipCode = gqlUser?.zipCode
                    val loyaltyId = model?.loyaltyId
                    val customerId = gqlUser?.customerId
                    val sfccCustomerNo = model?.sfccCustomerNo
                    val status = model?.loyaltyStatus
                    val subStatus = model?.subStatus
                    val statusChangeDate = model?.statusChangeDate
                    val userType = gqlUser?.userType
                    val gracePeriod = model?.remainingGracePeriod?.toLong()
                    val deviceId = model?.enrollmentDevice
                    val enrollmentChannel = model?.enrollmentDevice
                    val balance = model?.pointsBalance ?: 0
                    // A missing value becomes 0.0, and toInt truncates toward zero, so 12.9 points
                    // to the next reward is stored as 12.
                    val rewardsAwayRaw = model?.pointsToNextReward ?: 0.0
                    val rewardsAway = rewardsAwayRaw.toDouble().toInt()
                    val pointsExpirationDate = model?.pointsExpirationDate
                    val rewardsCount = model?.rewardsCount ?: 0
                    val shouldShowPointsExpirationDate = model?.showDate ?: false
                    val constructModel = model?.construct
                    val apiModel = MemberApiModel().apply {
                        this.id = customerMemberId
                        this.firstName = firstName
                        this.lastName = lastName
                        this.dateOfBirth = dateOfBirth
                        this.email = email
                        this.phone = phone
                        this.zipCode = zipCode
                        this.loyaltyId = loyaltyId
                        this.customerId = customerId
                        this.sfccCustomerNo = sfccCustomerNo
                        loyaltyStatus = status
                        this.subStatus = subStatus
                        this.statusChangeDate = statusChangeDate
                        this.userType = userType
                        remainingGracePeriod = gracePeriod
                        // memberSince is always null on this path, and it replaces any earlier
                        // cached value because the whole cache file is rewritten.
                        memberSince = null
                        enrollmentDevice = deviceId
                        this.enrollmentChannel = enrollmentChannel
                        pointsBalance = balance
                        pointsToNextReward = rewardsAway
                        this.pointsExpirationDate = pointsExpirationDate
                        this.rewardsCount = rewardsCount
                        showDate = shouldShowPointsExpirationDate
                        construct = constructModel
                    }
                    // Saved under the ID from getRedirectUri(), not under model.loyaltyId.
                    saveMember(id, apiModel)
                    return true
                } else {
                    return false
                }
            }
            
            if (result is Left) {
                val error = result.value as ApiError
                return false
            }
            
            throw HttpStatusException(20)
        } else {
            // When not connected, the member is read with a GET on the same endpoint that
            // fetchMember updates.
            val endpoint = "/v1/members/${id}"
            val apiRequest = ApiRequest<Unit, MemberApiModel>(
                endpoint,
                null,
                Pair(Unit::class, MemberApiModel::class)
            )
            val result = (api.client as ScentScriptionConfigData).get(apiRequest)
            
            if (result is Right<*>) {
                val response = result.value as ApiResponse<*>
                val model = response.body as MemberApiModel?
                if (model != null) {
                    saveMember(id, model)
                    return true
                } else {
                    return false
                }
            }
            
            if (result is Left) {
                val error = result.value as ApiError
                return false
            }
            
            throw HttpStatusException(20)
        }
    }
    
    /**
     * The order matters. The cache is written first so that a later construction restores this
     * model, then the state is set, and only then is getCurrentMember read to find the bond
     * loyalty ID.
     */
    private fun saveMember(loyaltyId: String, apiModel: MemberApiModel): LoyaltyMember {
        val body = JsonProvider.json.encodeToString(MemberApiModel.serializer(), apiModel)
        fileStorage.writeFile("MemberResponseData.json", body)
        
        val domainModel = StateReader.toMember(loyaltyId, apiModel)
        memberState.value = domainModel
        
        val member = getCurrentMember()
        if (member != null) {
            val bondNo = member.bondLoyaltyId
            // profileStore must be a SlasAuthManager or this cast throws. The bond ID is stored
            // under bond_loyalty_id before refresh() runs.
            val authManager = profileStore as SlasAuthManager
            authManager.tokenStorage.storage.putString("bond_loyalty_id", bondNo)
            authManager.refresh()
        }
        
        return domainModel
    }

    /**
     * Skips the request when the stored ID matches the current member's. The ID is stored only
     * after success, so a failed request is tried again on the next call, and a different member's
     * ID triggers a new request.
     */
    suspend fun sendFirstTimeLoginRequest() {
        val loyaltyId = preferences.getStringOrNull("com.bathandbodyworks.FirstTimeLoginRequestSentLoyaltyIdKey")
        // With no member loaded, nothing is sent and the preference is left unchanged.
        val member = getCurrentMember() ?: return
        val id = member.loyaltyId

        if (id != loyaltyId) {
            val success = (profileStore as SlasAuthManager).requestFirstLogin(id)
            if (success) {
                preferences.putString("com.bathandbodyworks.FirstTimeLoginRequestSentLoyaltyIdKey", member.loyaltyId)
            }
        }
    }
}
