/*
 * Keeps the current site configuration in a state flow and hands out flows of single settings read
 * from it. The state starts from the cached JSON config or built-in defaults. Each new collector
 * of observeProperty first runs refreshIfExpired, which compares the stored expiry time with the
 * clock and either reloads the cache or calls fetchSiteConfig. A Boolean flag checked under a lock
 * lets only one refresh fetch at a time. fetchSiteConfig asks the server for eight site
 * preferences, merges them over defaults, saves the result and its cache-control lifetime, and
 * publishes it as the new state.
 */
package app.config.sitecfg

import api.model.ApiResponse
import app.logging.LogSystem
import app.store.Left
import app.store.Right
import datastore.MockWebServerRegistry
import app.ui3.FileStorage as Lifecycle5
import kotlin.jvm.internal.PropertyReference1Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import app.content.SitePreferencesData
import app.content.SitePreferencesQuery
import network.ApiClient as ProtectedQueryBinder
import app.session3.AuthSessionStore as MoshiAdapterScheme
import json.JsonProvider
import siteconfig.SiteConfig
import util.SplitNonBlankUtil
import util.readCachedSiteConfigState

/**
 * Preferences key for the epoch-millisecond time after which the cached config counts as stale;
 * absent until the first successful fetch.
 */
private const val EXPIRE_TIME_KEY = "site_config_data_expire_time"

/**
 * Comma-separated amounts passed to SplitNonBlankUtil whenever no cached or fetched list is
 * available.
 */
private const val DEFAULT_GIFT_CARD_PRICE_VALUES =
    "5,10,15,20,25,30,35,40,45,50,60,75,80,90,100,125,150,175,200,225,250"

/**
 * Alternatives joined with |, used as shippingPoBoxRegex until a fetch supplies
 * ShippingPOBoxRegex.
 */
private const val DEFAULT_PO_BOX_REGEX =
    "PO Box|po box|POBox|POBOX|PO BOX|PO box|P.O.Box|p.o. box|P.O.Box|P.O.BOX|" +
        "P.O. BOX|P.O. box|P. O. Box|P. O.Box|P. O. BOX|POB|P.O.B|P. O. B|P.O.B.|" +
        "P. O. B.|Post Box|PostBox|PostOfficeBox|Post Office Box|PostOffice Box|" +
        "Post OfficeBox|PostOfficeBin|Post Office Bin|Post OfficeBin|PostOffice Bin|" +
        "Post Box#|PostBox#|PostBox #|Post Box|p o box|p.o box|P.O BOX|P.O Box|P.O. Box"

/**
 * preferences holds the expiry time, storage holds the cached config file, and remoteClient sends
 * the preferences query.
 */
class SiteConfigRepository(
    private val remoteClient: ProtectedQueryBinder,
    private val storage: Lifecycle5,
    private val dataStore: MockWebServerRegistry,
    val preferences: MoshiAdapterScheme
) {
    /**
     * Source of every emitted value; as a StateFlow it hands each collector the latest config and
     * emits only when a new SiteConfig differs by equals.
     */
    private val siteConfigState: MutableStateFlow<SiteConfig>

    init {
        // Seed the state from the cached config, falling back to the defaults
        val cached = readCachedSiteConfigState(storage) ?: SiteConfig(
            enablePayPalPayLater = true,
            enableStorePickup = true,
            enablePaypalSmartButton = true,
            enableApplePay = true,
            giftCardPriceValues = SplitNonBlankUtil(DEFAULT_GIFT_CARD_PRICE_VALUES),
            isSocialProofingEnabled = true,
            shippingPoBoxRegex = DEFAULT_PO_BOX_REGEX,
            enableGiftCardPurchases = false
        )
        siteConfigState = MutableStateFlow(cached)
    }

    // Guards concurrent refresh attempts.
    @Volatile
    private var isUpdating: Boolean = false

    // Emits the given property of the current config, refreshing the config first when expired.
    fun observeProperty(property: PropertyReference1Impl): Flow<Any?> = siteConfigState
        .onStart { refreshIfExpired() }
        .map { state -> property.get(state) }

    /**
     * Each of these builders logs when the flow is created, not when it is collected, because also
     * runs on the returned Flow at call time.
     */
    fun enablePayPalPayLater() = observeProperty(
        EnablePayPalPayLaterProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository enablePayPalPayLater: Remote" }
    }

    fun enablePayPalSmartButton() = observeProperty(
        EnablePayPalSmartButtonProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository enablePayPalSmartButton: Remote" }
    }

    fun enableStorePickUp() = observeProperty(
        EnableStorePickupProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository enableStorePickUp: Remote" }
    }

    fun isSocialProofingEnabled() = observeProperty(
        IsSocialProofingEnabledProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository isSocialProofingEnabled: Remote" }
    }

    fun enableGiftCardPurchases() = observeProperty(
        EnableGiftCardPurchasesProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository enableGiftCardPurchases: Remote" }
    }

    fun giftCardPriceValues() = observeProperty(
        GiftCardPriceValuesProperty
    ).also {
        LogSystem.logger.d { "SiteConfigRepository giftCardPriceValues: Remote" }
    }

    private suspend fun refreshIfExpired() {
        val expireTime = preferences.storage.getLong(EXPIRE_TIME_KEY)
        val now = Clock.System.now().toEpochMilliseconds()

        // A null expiry means none was ever stored. Example: expiry 1_000_000 and now 999_999
        // skips the fetch; now at 1_000_000 or later, or no expiry, falls through to fetching.
        if (expireTime != null && now < expireTime) {
            LogSystem.logger.d {
                "SiteConfigRepository updateSiteConfig: Data is still valid, skipping update."
            }
            // While still valid, the state is reloaded from the cached file, or reset to defaults
            // if that read yields null, so a cache written by an earlier fetch is picked up.
            siteConfigState.update {
                readCachedSiteConfigState(storage) ?: SiteConfig(
                    enablePayPalPayLater = true,
                    enableStorePickup = true,
                    enablePaypalSmartButton = true,
                    enableApplePay = true,
                    giftCardPriceValues = SplitNonBlankUtil(DEFAULT_GIFT_CARD_PRICE_VALUES),
                    isSocialProofingEnabled = true,
                    shippingPoBoxRegex = DEFAULT_PO_BOX_REGEX,
                    enableGiftCardPurchases = false
                )
            }
            return
        }

        // Checked and set under a lock, so only one caller runs fetchSiteConfig below.
        val alreadyUpdating = synchronized(this) { isUpdating.also { if (!it) isUpdating = true } }
        // A losing caller returns without waiting, so its collector starts from the current config
        // and sees the fetched one only when the state flow later emits it.
        if (alreadyUpdating) {
            LogSystem.logger.d {
                "SiteConfigRepository updateSiteConfig: Update already in progress, skipping duplicate call."
            }
            return
        }

        LogSystem.logger.d {
            "SiteConfigRepository updateSiteConfig: Data is expired or not present, fetching new data."
        }
        try {
            fetchSiteConfig()
        } finally {
            // Cleared in a finally block, so an exception in fetchSiteConfig does not block
            // later refreshes.
            isUpdating = false
        }
    }

    /**
     * Public and unguarded: calling it directly skips both the expiry check and the isUpdating
     * flag.
     */
    suspend fun fetchSiteConfig() {
        // These ids must match the keys in the when below letter for letter, since response
        // entries are matched by exact string.
        val query = SitePreferencesQuery(
            sitePrefIds = listOf(
                "EnablePayPalPayLater",
                "enableStorePickUp",
                "EnablePaypalSmartButton",
                "enableApplePay",
                "giftCardPriceValues",
                "isSocialProofingEnabled",
                "EnablePhysicalGiftcards",
                "ShippingPOBoxRegex"
            )
        )
        val result = remoteClient.client.execute(query, true)
        // MutableStateFlow.update may run this lambda again if another writer changes the state
        // meanwhile, so the writes inside can repeat; on Left no expiry is stored, so the next
        // collector fetches again.
        siteConfigState.update { current ->
            when (result) {
                is Left -> {
                    // On failure, keep the current config.
                    current
                }
                is Right -> {
                    LogSystem.logger.d {
                        "SiteConfigRepository updateSiteConfig: Success"
                    }
                    val response: ApiResponse<SitePreferencesData> = result.value
                    val body = response.body
                    // A missing body keeps the current config and writes no expiry, so the next
                    // observation fetches again.
                    if (body != null) {
                        // The cache lifetime comes from the max-age directive, defaulting to 30 minutes.
                        val cacheControlHeader = response.headers.entries.firstOrNull {
                            (it.key as? String)?.equals("cache-control", ignoreCase = true) == true
                        }?.value?.let { if (it is List<*>) it.joinToString(",") else it.toString() }
                        // Example: header "no-cache, max-age=600" yields 600; a bare "max-age", a
                        // non-numeric value or a missing header gives null.
                        val maxAgeInSeconds = cacheControlHeader?.split(',')
                            ?.map { it.trim() }
                            ?.firstOrNull { it.startsWith("max-age", ignoreCase = true) }
                            ?.substringAfter("=")
                            ?.toLongOrNull()
                        // 600 seconds gives 600_000 ms; with no usable max-age, 1_800 seconds
                        // gives 1_800_000 ms.
                        val ttlMillis = (maxAgeInSeconds ?: (30L * 60)) * 1000
                        val now = Clock.System.now().toEpochMilliseconds()
                        // Written before the preferences are parsed, so the new expiry is kept
                        // even if a cast below throws.
                        preferences.storage.putLong(EXPIRE_TIME_KEY, now + ttlMillis)

                        // Remote price values replace the default amounts when the list is not empty.
                        val defaultPriceValues = SplitNonBlankUtil(DEFAULT_GIFT_CARD_PRICE_VALUES)
                        // A fresh mutable copy of the defaults that the giftCardPriceValues branch
                        // may overwrite in place.
                        val pricesImpl = mutableListOf<String>().also { list -> defaultPriceValues.forEach(list::add) }
                        var poBoxPattern: String = DEFAULT_PO_BOX_REGEX
                        // The merge starts from defaults, not from current, so any preference
                        // missing from the response resets to its default.
                        var remote = SiteConfig(
                            enablePayPalPayLater = true,
                            enableStorePickup    = true,
                            enablePaypalSmartButton = true,
                            enableApplePay         = true,
                            isSocialProofingEnabled = true,
                            enableGiftCardPurchases = false,
                            shippingPoBoxRegex      = DEFAULT_PO_BOX_REGEX,
                            giftCardPriceValues     = pricesImpl
                        )
                        // Null entries and unknown keys match no branch and are skipped; a key
                        // listed twice ends with its last value; a value of the wrong type makes
                        // its cast throw out of update.
                        body.sitePreferences?.forEach { pref ->
                            when (pref?.key) {
                                "EnablePayPalPayLater" -> remote = remote.copy(enablePayPalPayLater = pref.value as Boolean)
                                "enableStorePickUp" -> remote = remote.copy(enableStorePickup = pref.value as Boolean)
                                "EnablePaypalSmartButton" -> remote = remote.copy(enablePaypalSmartButton = pref.value as Boolean)
                                "enableApplePay" -> remote = remote.copy(enableApplePay = pref.value as Boolean)
                                "giftCardPriceValues" -> {
                                    // Example: a value of ["10","20"] replaces all default
                                    // amounts, while an empty list leaves the default amounts
                                    // untouched.
                                    val values = pref.value as List<*>
                                    if (values.isNotEmpty()) {
                                        pricesImpl.clear()
                                        values.forEach { pricesImpl.add(it as String) }
                                    }
                                }
                                "isSocialProofingEnabled" -> remote = remote.copy(isSocialProofingEnabled = pref.value as Boolean)
                                "EnablePhysicalGiftcards" -> remote = remote.copy(enableGiftCardPurchases = pref.value as Boolean)
                                "ShippingPOBoxRegex" -> poBoxPattern = pref.value as String
                            }
                        }
                        // Applies the collected list and regex last, since those two branches
                        // update locals rather than remote.
                        remote = remote.copy(
                            giftCardPriceValues = pricesImpl,
                            shippingPoBoxRegex = poBoxPattern
                        )
                        // Persist the merged config as JSON.
                        storage.writeFile("SiteConfigData.json", JsonProvider.json.encodeToString(SiteConfig.serializer(), remote))
                        // This value becomes the new state, which every active observeProperty
                        // flow then maps and emits.
                        remote
                    } else {
                        current
                    }
                }
            }
        }
    }
}
