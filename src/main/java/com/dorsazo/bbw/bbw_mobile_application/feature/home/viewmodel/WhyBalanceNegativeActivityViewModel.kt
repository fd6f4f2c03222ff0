/*
 * Reads the app configuration from disk and posts the label explaining a negative balance as a
 * one-shot event for its screen. init starts the single asynchronous read, and the view observes
 * loadBodyCopyEvent, whose holder is created lazily on first access. Nothing is posted when the
 * read fails or when the label is missing or empty.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Why Balance Negative Activity View Model
 */
class WhyBalanceNegativeActivityViewModel(
    private val diskCache: LBDDiskCacheContract
) : BaseViewModel() {

    private val loadBodyCopyLazy = lazy { SingleLiveData<String>() }
    /**
     * The getter returns the same lazily built instance on every access.
     */
    val loadBodyCopyEvent: SingleLiveData<String> get() = loadBodyCopyLazy.value

    /**
     * Init
     */
    fun init() {
        loadWhyBalanceNegativeCopy()
    }

    /**
     * Load Why Balance Negative Copy
     */
    private fun loadWhyBalanceNegativeCopy() {
        // Only the disk cache is consulted here, and each init call starts a new read.
        diskCache
                .getAsync(
                        BBWAppConfigResponse::class.java,
                        "app_config.json",
                        "app_config.json"
                )
                .subscribe(object : SingleObserver<BBWAppConfigResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Tracking the subscription lets it be disposed along with the view
                        // model's other subscriptions.
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(appConfigResponse: BBWAppConfigResponse) {
                        val whyBalanceNegativeCopy: String? =
                                appConfigResponse.appLabelConfig?.whyIsMyBalanceNegative
                        // A null appLabelConfig, a null label and an empty string all skip the
                        // post.
                        if (whyBalanceNegativeCopy?.isNotEmpty() == true) {
                            loadBodyCopyEvent
                                    .postValue(appConfigResponse.appLabelConfig?.whyIsMyBalanceNegative)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // A failure is only logged, leaving the body copy event without a value.
                        AppPerformanceReporter.getInstance().logException(throwable)
                    }
                })
    }
}
