/*
 * Loads the app configuration and the cached member, then turns selected config labels and images
 * into one-shot events for the How Rewards Work screen. init starts the chain: the config comes
 * from the memory cache if present, otherwise from disk, and only then is the member resolved the
 * same way, so every event depends on both reads succeeding. Each event holder is created lazily
 * on first access. enrollmentDate is a separate disk read that posts the parsed member-since time.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.google.common.base.Strings
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * How Rewards Work Activity View Model
 */
class HowRewardsWorkActivityViewModel(
    private val diskCacheContract: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract
) : BaseViewModel() {

    /**
     * Each holder is built only when its getter is first called, by the observing view or by this
     * class posting to it, and later calls return that same instance.
     */
    private val footerCopyLazy = lazy { SingleLiveData<String>() }
    private val infoImageLazy = lazy { SingleLiveData<BBWImageConfig>() }
    private val showEnjoyImageLazy = lazy { SingleLiveData<BBWImageConfig>() }
    private val goodToKnowLazy = lazy { SingleLiveData<Pair<Map<Int, Array<String>>, String>>() }
    private val enrollmentAnniversaryLazy = lazy { SingleLiveData<Long>() }

    /**
     * Init
     */
    fun init() {
        // Each call repeats the whole load and posts the events again.
        loadAppConfig()
    }

    /**
     * Load App Config
     */
    private fun loadAppConfig() {
        // A memory hit skips the disk read entirely, and the return ensures the disk path below
        // runs only on a miss.
        memoryCacheContract.get<BBWAppConfigResponse>("app_config.json")
                ?.let {
                    loadMemberAndPostConfig(it as BBWAppConfigResponse)
                    return
                }

        // On a memory miss the config is read asynchronously from disk with the same key; if that
        // read fails the exception is only logged and no event is posted, so the screen gets no
        // content.
        diskCacheContract
                .getAsync(BBWAppConfigResponse::class.java,
                        "app_config.json",
                        "app_config.json")
                .subscribe(object : SingleObserver<BBWAppConfigResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription lets it be disposed along with the view
                        // model's other subscriptions.
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(appConfigResponse: BBWAppConfigResponse) {
                        loadMemberAndPostConfig(appConfigResponse)
                    }

                    override fun onError(throwable: Throwable) {
                        AppPerformanceReporter.getInstance().logException(throwable)
                    }
                })
    }

    /**
     * Load Member
     * @param appConfigResponse BBWAppConfigResponse
     */
    private fun loadMemberAndPostConfig(appConfigResponse: BBWAppConfigResponse) {
        // The safe cast yields null both on a miss and on an entry of another type, and either
        // case falls back to the disk read.
        val memberCache = memoryCacheContract.get("MEMBER_CACHE_KEY") as? Member
        if (memberCache != null) {
            postConfigEvents(appConfigResponse, memberCache)
        } else {
            diskCacheContract
                    .getAsync(Member::class.java, "MEMBER_CACHE_KEY")
                    .subscribe(object : SingleObserver<Member> {
                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onSuccess(member: Member) {
                            postConfigEvents(appConfigResponse, member)
                        }

                        override fun onError(throwable: Throwable) {
                            // A failed member read is only logged, so nothing is posted even
                            // though the config was already loaded.
                            AppPerformanceReporter.getInstance().logException(throwable)
                        }
                    })
        }
    }

    /**
     * Post Config Events
     * @param appConfigResponse BBWAppConfigResponse
     * @param member Member
     */
    private fun postConfigEvents(appConfigResponse: BBWAppConfigResponse,
                                 member: Member) {
        // Footer copy and info image are posted only for CONSTRUCT16_50 members; for any other
        // construct, e.g. a config whose enjoy image has src "enjoy.png", only the enjoy image and
        // the good-to-know section are posted.
        if (member.construct == Member.ConstructType.CONSTRUCT16_50) {
            val footerCopyConstruct =
                    appConfigResponse.appLabelConfig?.howRewardsWorkFooterConstruct16_50

            // A null appLabelConfig, a null footer or an empty string all fail the comparison with
            // true, so no footer event is posted.
            if (footerCopyConstruct?.isNotEmpty() == true) {
                getFooterCopyEvent()
                        .postValue(appConfigResponse.appLabelConfig?.howRewardsWorkFooterConstruct16_50)
            }

            // The info image is posted only when its src is non-empty, so the view never receives
            // this image config without a source.
            if (!appConfigResponse.appImageConfig?.howRewardsWork16_50?.src.isNullOrEmpty()) {
                getInfoImageEvent()
                        .postValue(appConfigResponse.appImageConfig?.howRewardsWork16_50)
            }
        }

        if (appConfigResponse.appImageConfig?.howRewardWorkEnjoy != null) {
            val showEnjoySrcImage: String? =
                    appConfigResponse.appImageConfig?.howRewardWorkEnjoy?.src
            // A present enjoy config with a null or empty src posts nothing.
            if (!Strings.isNullOrEmpty(showEnjoySrcImage)) {
                getShowEnjoyImageEvent()
                        .postValue(appConfigResponse.appImageConfig?.howRewardWorkEnjoy)
            }
        }

        // Runs for every member construct, after the image checks.
        postGoodToKnowSection(appConfigResponse)
    }

    /**
     * Post Good To Know Section
     * @param appConfigResponse BBWAppConfigResponse
     */
    private fun postGoodToKnowSection(appConfigResponse: BBWAppConfigResponse) {
        appConfigResponse.appLabelConfig?.let { appConfig ->
            val goodToKnowMap = appConfig.goodToKnowSection
            // A null or empty section posts nothing; an empty map, for example, leaves the
            // good-to-know event without a value.
            if (goodToKnowMap != null && goodToKnowMap.isNotEmpty()) {
                // When onlinePhone is null, the fixed number is paired with the map instead, so
                // the posted pair always carries a phone string.
                val onlinePhone: String = appConfig.onlinePhone
                        ?: "1-800-555-0100"
                getGoodToKnowScreen()
                        .postValue(Pair(goodToKnowMap, onlinePhone))
            }
        }
    }

    /**
     * Get Footer Copy Event
     */
    fun getFooterCopyEvent(): SingleLiveData<String> = footerCopyLazy.value

    /**
     * Get Info Image Event
     */
    fun getInfoImageEvent(): SingleLiveData<BBWImageConfig> = infoImageLazy.value

    /**
     * Get Good To Know Screen
     */
    fun getGoodToKnowScreen(): SingleLiveData<Pair<Map<Int, Array<String>>, String>> = goodToKnowLazy.value

    /**
     * Get Show Enjoy Image Event
     */
    fun getShowEnjoyImageEvent(): SingleLiveData<BBWImageConfig> = showEnjoyImageLazy.value

    /**
     * Get current Enrollment date
     */
    val enrollmentDate: Unit
        get() {
            // Unlike init, this getter skips the memory cache and reads the member from disk on
            // every access, so reading the property starts work and yields only Unit.
            diskCacheContract
                    .getAsync(Member::class.java, "MEMBER_CACHE_KEY")
                    .subscribe(object : SingleObserver<Member> {
                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onSuccess(member: Member) {
                            // The date is posted only for members with a loyalty status;
                            // memberSince is parsed against a pattern with a literal Z suffix,
                            // e.g. "2020-01-31T08:15:00Z".
                            if (member.loyaltyStatus != null) {
                                val enrollmentDate =
                                        DateUtils.parseDateWithFormat(
                                                member.memberSince,
                                                "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                        )
                                getUpdateEnrollmentAnniversaryEvent().postValue(enrollmentDate)
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            AppPerformanceReporter.getInstance().logException(throwable)
                        }
                    })
        }

    /**
     * Get Update Enrollment Anniversary Event
     */
    fun getUpdateEnrollmentAnniversaryEvent(): SingleLiveData<Long> =
            enrollmentAnniversaryLazy.value
}
