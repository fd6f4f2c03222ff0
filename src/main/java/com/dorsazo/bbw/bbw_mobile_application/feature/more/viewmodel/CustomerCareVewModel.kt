/*
 * Loads the app configuration and exposes its label set to data binding, while relaying number and
 * policy taps as one-shot events. Construction triggers the load. The memory cache is checked
 * first, and only on a miss is the disk cache read asynchronously, with its subscription held in
 * the base class's disposables.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel

import androidx.databinding.ObservableField

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract

class CustomerCareVewModel(
    private val diskCacheContract: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract

) : BaseViewModel() {

    //Public Events
    private val labelConfigLazy = lazy { ObservableField<BBWLabelConfig>() }
    /**
     * The event holders are created on first access through the private getters below.
     */
    private val dialerNumberLazy = lazy { SingleLiveData<String>() }
    private val policyLazy = lazy { SingleLiveData<String>() }

    init {
        loadAppConfig()
    }

    /**
     * Posts the tapped number unchanged so the observing view can act on it.
     */
    fun onNumberClick(text: String) {
        dialerNumberLiveData.postValue(text)
    }

    fun onPolicyClick(text: String) {
        policyLiveData.postValue(text)
    }

    val dialerNumberClickEvent: SingleLiveData<String>
        get() = dialerNumberLiveData

    val labelConfigDataEvent: ObservableField<BBWLabelConfig>
        get() = labelConfigLiveData

    private val dialerNumberLiveData get() = dialerNumberLazy.value

    private val labelConfigLiveData get() = labelConfigLazy.value

    val policyClickEvent: SingleLiveData<String>
        get() = policyLiveData

    private val policyLiveData get() = policyLazy.value


    /**
     * A memory hit applies the config synchronously. A disk result is applied but not written back
     * to the memory cache. A failed disk read only reports the exception and leaves the label
     * field unset.
     */
    private fun loadAppConfig() {

        (memoryCacheContract.get("app_config.json") as BBWAppConfigResponse?)?.apply {
            applyAppConfig(this)
        } ?: run {

            compositeDisposable.add(
                diskCacheContract.getAsync(
                    BBWAppConfigResponse::class.java,
                    "app_config.json",
                    "app_config.json"
                ).subscribe({
                    applyAppConfig(it)
                }, {
                    AppPerformanceReporter.instance.logException(it)
                })
            )

        }

    }

    private fun applyAppConfig(bbwAppConfig: BBWAppConfigResponse) {
        labelConfigLiveData.set(bbwAppConfig.appLabelConfig)
    }
}
