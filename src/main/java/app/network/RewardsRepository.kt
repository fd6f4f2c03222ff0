/*
 * Holds a member's offers, rewards, today's deals and gift card wallet, reading the cached JSON
 * files for each when the class is constructed and exposing them through state flows or a property
 * with a restricted setter. The refresh methods call the coupon, module and gift card services
 * with the account's credentials. Only when the session is authenticated do they rewrite the
 * cached files and timestamps and publish the new values. Unread status is kept in its own file:
 * reconciling aligns it with the current rewards and offers, while the save methods flip chosen
 * entries to read and republish the counts. Adding or removing a gift card changes only the
 * in-memory wallet.
 */
package app.network

import app.auth4.AuthenticatedSession
import app.giftcard.GiftCardRepository
import api.model.ApiError
import api.model.ApiResponse
import app.auth4.ClientSettings as ClientSettingsProvider
import app.logging.LogSystem
import app.loyalty.ModuleApiModel
import app.mapping.validation.ModelMapperResult
import app.mapping.validation.ValidationError
import app.members.MemberSearchRepository
import app.model.ModelHolder
import app.prefs.PreferenceStore
import app.profile.model.GetGiftCardCrafterRequestBody as ContactInfo
import app.profile.model.OfferRequestBody
import app.profile.model.RemoveGiftCardCrafterRequestBody as Profile
import app.profile.model.SaveGiftCardCrafterRequestBody
import network.ApiRequest
import app.ui3.FileStorage
import app.store.Left
import app.store.Right
import json.JsonProvider
import reporting.ErrorReporter as ResultUnwrapper
import app.util.MapperResults
import app.util.OfferUtils
import app.util.SensitiveDataMapper
import app.util.StateFlowHelpers
import app.util.TodayDealsMapper
import app.wallet.response.GiftCardCrafterResponse
import app.wallet.response.OfferApiModel
import app.wallet.response.SaveGiftCardCrafterResponse
import checkout.serializers.ModuleRequestBody
import datetime.Timestamp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import wallet.model.GiftCard
import wallet.model.GiftCardData
import wallet.model.Reward
import wallet.model.RewardsAndOffersData
import wallet.model.SettingsBase
import wallet.model.TodayDeal
import wallet.model.UnreadRewardsAndOffers
import wallet.model.UnreadStatus
import kotlin.reflect.typeOf

/**
 * Facade coordinating rewards, gift card, and coupon operations.
 */
class RewardsRepository(
    private val offerApiService: ModelHolder,
    private val giftCardApi: MemberSearchRepository,
    internal val fileCache: FileStorage,
    private val preferences: PreferenceStore,
    private val errorHandler: ResultUnwrapper,
    private val accountCredentials: ClientSettingsProvider,
    private val featureToggles: AuthenticatedSession
) : GiftCardRepository {
    /**
     * Declared before the state fields because Kotlin runs property initializers in order and the
     * cache loaders below decode with it. Declared lower, it would be uninitialized when they run,
     * and because their failures are caught they would quietly load no data.
     */
    private val json = JsonProvider.json

    /**
     * Starts from the cached offers file and is null when no usable cache exists. Outside code
     * reads it through the read-only flow below.
     */
    internal val offersAndRewardsState = MutableStateFlow(loadCachedOffersAndRewards())
    val offersAndRewardsData: StateFlow<RewardsAndOffersData?> = offersAndRewardsState

    private val todayDealsState = MutableStateFlow(loadCachedTodayDeals())
    val todayDeals: StateFlow<List<TodayDeal>> = todayDealsState

    /**
     * Must follow offersAndRewardsState, since getOffersAndRewards reads it. With cached data this
     * reconciles and rewrites the unread file during construction. With none, the counts start at
     * zero rewards and zero offers, in that order.
     */
    internal val unreadCountsState = MutableStateFlow(
        getOffersAndRewards()?.let { reconcileUnreadState(it.rewards, it.offers) } ?: (0 to 0)
    )
    val unreadCounts: StateFlow<Pair<Int, Int>> = unreadCountsState

    /**
     * Null when no valid gift card cache exists. addGiftCard and removeGiftCard then leave it
     * null, so only refreshGiftCards can create it.
     */
    var giftCardWallet: GiftCardData? = loadCachedGiftCards()
        internal set

    internal val couponsState = MutableStateFlow(mutableListOf<Any>())
    val coupons: StateFlow<List<Any>> = couponsState

    /**
     * Any missing file, decode error or mapping failure inside runCatching yields null, so both
     * the offers file and the deals file must be readable. With offers cached but no deals file,
     * nothing is loaded. A bad or absent timestamp only leaves lastUpdated null.
     */
    private fun loadCachedOffersAndRewards(): RewardsAndOffersData? = runCatching {
        val jsonString = fileCache.readFile("GetOffersAndRewardsResponseData.json")
            ?: error("Data not available")
        val decoded = json.decodeFromString<List<OfferApiModel>>(jsonString)
        val (rewards, offers) = OfferUtils.buildOfferSections(decoded)
        val rawDeals = fileCache.readFile("GetTodayDealsResponseData.json")
            ?: error("Data not available")
        val todayDeals = TodayDealsMapper.mapTodayDeals(json.decodeFromString(rawDeals))
        val timestamp = runCatching {
            preferences.getStringOrNull("com.bathandbodyworks.OffersAndRewardsLastUpdated")
                ?.let { Timestamp.parse(it) }
        }.getOrNull()
        RewardsAndOffersData(
            rewards = rewards,
            offers = offers,
            todayDeals = todayDeals,
            lastUpdated = timestamp
        )
    }.getOrNull()

    /**
     * A missing file or failed decode gives an empty list rather than null, so the deals flow
     * never starts as null.
     */
    private fun loadCachedTodayDeals(): List<TodayDeal> = runCatching {
        fileCache.readFile("GetTodayDealsResponseData.json")?.let {
            TodayDealsMapper.mapTodayDeals(json.decodeFromString<List<ModuleApiModel>>(it))
        }
    }.getOrNull() ?: emptyList()

    /**
     * Null when the file is missing, cannot be decoded, or collectCards gives no value. Otherwise
     * the cards are sorted by cardlistDetailsSortKey, the same order that addGiftCard and
     * refreshGiftCards keep.
     */
    private fun loadCachedGiftCards(): GiftCardData? = runCatching {
        val data = fileCache.readFile("GetGiftCardsResponseData.json")
            ?: error("Data not available")
        val response = json.decodeFromString<List<GiftCardCrafterResponse>>(data)
        val brandUuid = SensitiveDataMapper.collectCards(response).value?.sortedBy { it.cardlistDetailsSortKey }
            ?: error("Data not available")
        val timestamp = runCatching {
            preferences.getStringOrNull("com.bathandbodyworks.GetGiftCardsLastUpdated")
                ?.let { Timestamp.parse(it) }
        }.getOrNull()
        GiftCardData(cards = brandUuid, lastUpdated = timestamp)
    }.getOrNull()

    /**
     * Returns a snapshot of the current value; follow the flow to see later changes.
     */
    fun getOffersAndRewards(): RewardsAndOffersData? = offersAndRewardsState.value

    /**
     * Rebuilds the unread lists so they hold exactly the given rewards and offers, in their order.
     * Each known id keeps its stored status, new ids are added as unread (false), and ids no
     * longer present are dropped. Example: stored rewards a:true and c:false with current reward
     * ids a and b give a:true and b:false. The result is written to the unread file, but the
     * counts are only returned, so callers must publish them.
     */
    fun reconcileUnreadState(
        rewards: List<Reward>,
        offers: List<SettingsBase>
    ): Pair<Int, Int> {
        // With no stored unread data, every entry starts as unread.
        val existing = StateFlowHelpers.currentUnread(fileCache) ?: UnreadRewardsAndOffers(emptyList(), emptyList())
        val mergedRewards = rewards.map { reward ->
            existing.rewards.firstOrNull { it.id == reward.unreadId } ?: UnreadStatus(reward.unreadId, false)
        }
        // Offers are keyed by typeName() and rewards by unreadId. saveOffers and saveRewards use
        // the same keys; with different keys, marks would never match.
        val mergedOffers = offers.map { offer ->
            existing.offers.firstOrNull { it.id == offer.typeName() } ?: UnreadStatus(offer.typeName(), false)
        }
        val unread = UnreadRewardsAndOffers(mergedRewards, mergedOffers)
        fileCache.writeFile("GetUnreadRewardsAndOffers.json", json.encodeToString(unread))
        return unread.countUnreadRewards() to unread.countUnreadOffers()
    }

    /** Marks the rewards shown to the member as read, in the unread file and the counts. */
    fun saveRewards(rewards: List<Reward?>) = saveRead { unread ->
        unread.copy(rewards = mergeSelection(this, rewards.filterNotNull(), unread.rewards) { it.unreadId })
    }

    /** Marks the offers shown to the member as read, in the unread file and the counts. */
    fun saveOffers(offers: List<SettingsBase>) = saveRead { unread ->
        unread.copy(offers = mergeSelection(this, offers, unread.offers) { it.typeName() })
    }

    /**
     * Applies mark to the stored unread data, then writes the file and republishes the counts.
     * When nothing is stored it returns at once, writing nothing and leaving the counts unchanged.
     */
    private fun saveRead(mark: (UnreadRewardsAndOffers) -> UnreadRewardsAndOffers) {
        val unread = mark(StateFlowHelpers.currentUnread(fileCache) ?: return)
        fileCache.writeFile("GetUnreadRewardsAndOffers.json", json.encodeToString(unread))
        unreadCountsState.value = unread.countUnreadRewards() to unread.countUnreadOffers()
    }

    /**
     * Returns true to null when the save call succeeds, even if the body cannot be mapped to a
     * card. It returns false with the service error when the call fails, and false to null without
     * any network call when the client secret or scope is missing.
     */
    suspend fun addGiftCard(cardNumber: String, pinNumber: String): Pair<Boolean, ApiError?> {
        val clientSecret = accountCredentials.getClientSecret()
        val scope = accountCredentials.getScope()
        return if (clientSecret != null && scope != null) {
            val request = SaveGiftCardCrafterRequestBody(
                sfccCustomerId = clientSecret,
                email = scope,
                brand = "BBW",
                cardNumber = cardNumber,
                pinNumber = pinNumber,
                currency = "USD"
            )
            val route = ApiRequest(
                "api/external/giftcardcrafter/v1/giftcard/save",
                null,
                request,
                typeOf<SaveGiftCardCrafterRequestBody>() to typeOf<List<SaveGiftCardCrafterResponse>>()
            )
            when (val response = giftCardApi.api.send(route)) {
                is Right -> {
                    // The body may be null, in which case no card is mapped and the invalid-body
                    // error is logged.
                    val bodies = (response.value as ApiResponse<List<SaveGiftCardCrafterResponse>>).body
                    // Each reply entry maps to a result holding either a card or one validation
                    // error for the first missing field. The fields are checked in the order
                    // amount, number, PIN, type.
                    val mapped = bodies?.map { dto ->
                        val amount = dto.amount?.amount
                            ?: return@map ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card amount")))
                        val number = dto.cardNumber
                            ?: return@map ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card number")))
                        val pin = dto.pinNumber
                            ?: return@map ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card PIN")))
                        val cardType = dto.cardType
                            ?: return@map ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card type")))
                        val cardMask = SensitiveDataMapper.maskCardNumber(number)
                        // A missing expiry falls back to epoch zero, the same instant used for
                        // dateAdded.
                        val expiry = Timestamp.fromEpochMilliseconds(dto.cardExpiryDate ?: 0L)
                        val dateAdded = Timestamp.fromEpochMilliseconds(0L)
                        ModelMapperResult(
                            GiftCard(number, cardMask, amount, pin, expiry, dateAdded, cardType),
                            emptyList()
                        )
                    }
                    val mergedResult = mapped?.let { MapperResults.collectResults(it) }
                    // Only the first card of the unwrapped list is added to the wallet.
                    val card = mergedResult?.let { MapperResults.unwrap(it, errorHandler) }?.firstOrNull()
                    if (card != null) {
                        // The card is appended and the list re-sorted only in memory. The gift
                        // card file and its timestamp are not rewritten, and a null wallet stays
                        // null.
                        giftCardWallet = giftCardWallet?.copy(
                            cards = (giftCardWallet!!.cards + card).sortedBy { it.cardlistDetailsSortKey }
                        )
                    } else {
                        LogSystem.logger.error("The addGiftCard network call was successful, but the body was invalid.")
                    }
                    true to null
                }
                is Left -> false to response.error as ApiError?
            }
        } else {
            false to null
        }
    }

    /** The wallet's gift card form adds its card here. */
    override suspend fun loadGiftCard(cardNumber: String, pin: String) = addGiftCard(cardNumber, pin)

    /**
     * Returns true when the remove call succeeds, and false on a failed call or missing
     * credentials. On success, every card with that number is dropped from the in-memory wallet
     * only; the cached file keeps it until the next refreshGiftCards.
     */
    suspend fun removeGiftCard(cardNumber: String): Boolean {
        val clientSecret = accountCredentials.getClientSecret()
        val scope = accountCredentials.getScope()
        return if (clientSecret != null && scope != null) {
            val request = Profile(
                sfccCustomerId = clientSecret,
                email = scope,
                brand = "BBW",
                cardNumber = cardNumber
            )
            val route = ApiRequest(
                "api/external/giftcardcrafter/v1/giftcard/remove",
                null,
                request,
                typeOf<Profile>() to typeOf<Unit>()
            )
            when (giftCardApi.api.send(route)) {
                is Right -> {
                    giftCardWallet?.let {
                        val filtered = it.cards.filterNot { card -> card.cardNumber == cardNumber }
                        giftCardWallet = it.copy(cards = filtered)
                    }
                    true
                }
                is Left -> false
            }
        } else {
            false
        }
    }

    /**
     * Returns true only when the call succeeds, the body is present, the session is authenticated
     * and the cards unwrap to a non-null list.
     */
    suspend fun refreshGiftCards(): Boolean {
        val clientSecret = accountCredentials.getClientSecret()
        val scope = accountCredentials.getScope()
        if (clientSecret == null || scope == null) return false
        val request = ContactInfo(
            sfccCustomerId = clientSecret,
            email = scope,
            brand = "BBW"
        )
        val route = ApiRequest(
            "api/external/giftcardcrafter/v1/giftcard/getgiftcard",
            null,
            request,
            typeOf<ContactInfo>() to typeOf<List<GiftCardCrafterResponse>>()
        )
        return when (val response = giftCardApi.api.send(route)) {
            is Right -> {
                var refreshed = false
                val body = (response.value as ApiResponse<List<GiftCardCrafterResponse>>).body
                // The file and timestamp are written before the cards are mapped. A body that then
                // fails to unwrap still replaces the cache, while the wallet keeps its old value.
                if (body != null && featureToggles.isAuthenticated()) {
                    val jsonString = JsonProvider.json.encodeToString(body)
                    fileCache.writeFile("GetGiftCardsResponseData.json", jsonString)
                    val timestamp = Timestamp.now()
                    preferences.putString("com.bathandbodyworks.GetGiftCardsLastUpdated", timestamp.toString())
                    val cards = MapperResults.unwrap(SensitiveDataMapper.collectCards(body), errorHandler)
                        ?.sortedBy { it.cardlistDetailsSortKey }
                    if (cards != null) {
                        giftCardWallet = GiftCardData(cards, timestamp)
                        refreshed = true
                    } else {
                        LogSystem.logger.error("The refreshGiftCards network call was successful, but the body was invalid.")
                    }
                }
                refreshed
            }
            is Left -> false
        }
    }

    /**
     * Returns false early when the redirect URI is null or empty or the scope is null. The URI is
     * sent as the loyalty id and the scope as the email.
     */
    suspend fun refreshOffersAndRewards(): Boolean {
        val redirectUri = accountCredentials.getRedirectUri()
        if (redirectUri.isNullOrEmpty()) return false
        // Local holder for the deals fetched below; its value is read when the combined data is
        // published.
        val todayDeals = MutableStateFlow(emptyList<TodayDeal>())
        val scope = accountCredentials.getScope() ?: return false
        // Deals are fetched before coupons, so they are refreshed and cached even if the coupon
        // call then fails.
        todayDeals.value = refreshTodayDeals(redirectUri, scope)
        val payload = OfferRequestBody(
            email = scope,
            loyaltyId = redirectUri
        )
        val route = ApiRequest(
            "/api/external/couponcrafter/mobile/v1/getallcoupons",
            null,
            payload,
            typeOf<OfferRequestBody>() to typeOf<List<OfferApiModel>>()
        )
        val offersResponse = when (val response = offerApiService.model.send(route)) {
            is Right -> (response.value as ApiResponse<List<OfferApiModel>>).body
            is Left -> {
                // A 404 response counts as an empty coupon list; any other error as no data.
                if ((response.error as ApiError).statusCode == 404) emptyList() else null
            }
        }
        // A 404 reaches here as an empty list, so the cache is overwritten with no coupons and
        // both sections come out empty. True is returned only when data was stored, which also
        // requires an authenticated session.
        if (offersResponse != null && featureToggles.isAuthenticated()) {
            val jsonString = json.encodeToString(offersResponse)
            fileCache.writeFile("GetOffersAndRewardsResponseData.json", jsonString)
            val (rewards, offers) = OfferUtils.buildOfferSections(offersResponse)
            val unread = reconcileUnreadState(rewards, offers)
            // The counts are published before the combined data, and reconcileUnreadState has
            // already rewritten the unread file by this point.
            unreadCountsState.value = unread
            offersAndRewardsState.value = RewardsAndOffersData(
                rewards = rewards,
                offers = offers,
                todayDeals = todayDeals.value,
                lastUpdated = Timestamp.now()
            )
            return true
        }
        return false
    }

    /**
     * Today's deals: the content service's modules of the wallet (nav type "wallet") for the member, kept in the
     * deals' file and published; on a failed call, the deals kept so far.
     */
    private suspend fun refreshTodayDeals(loyaltyId: String, email: String): List<TodayDeal> {
        val route = ApiRequest(
            "/modules/v3/topnav/wallet",
            null,
            ModuleRequestBody(loyaltyId, email),
            typeOf<ModuleRequestBody>() to typeOf<List<ModuleApiModel>>()
        )
        val modules = when (val response = offerApiService.model.send(route)) {
            is Right -> (response.value as ApiResponse<List<ModuleApiModel>>).body
            is Left -> null
        }
        // Only an authenticated session updates the deals file and flow; otherwise the returned
        // list is the one already held.
        if (modules != null && featureToggles.isAuthenticated()) {
            fileCache.writeFile("GetTodayDealsResponseData.json", json.encodeToString(modules))
            todayDealsState.value = TodayDealsMapper.mapTodayDeals(modules)
        }
        return todayDealsState.value
    }

    companion object {
        /**
         * Marks as read (true) each entry whose id is among the selected items' ids and returns
         * the other entries unchanged. Selected ids with no matching entry are not added. Example:
         * entries a:false and b:false with selected ids b and z give a:false and b:true.
         */
        @JvmStatic
        fun <T> mergeSelection(
            owner: RewardsRepository,
            selected: List<T>,
            entries: List<UnreadStatus>,
            idExtractor: (T) -> String
        ): List<UnreadStatus> {
            val ids = selected.map(idExtractor)
            return entries.map { entry ->
                if (ids.contains(entry.id)) UnreadStatus(entry.id, true) else entry
            }
        }
    }
}
