/*
 * Shows the dashboard title bar text from app config, reading the in-memory cache first and, on a
 * miss, loading from disk. After a disk load the config is cached and the title is applied again
 * through the cache read. A missing or empty title, or a failed disk load, sets an empty title.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.BaseHeaderViewContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class TitleBarModuleViewPresenter(private val diskCache: LBDDiskCacheContract, private val cacheContract: LBDCacheContract)
    : LBABasePresenter<BaseHeaderViewContract>() {

    private fun onAppConfigLoaded(response: BBWAppConfigResponse) {
        cacheContract.set("app_config.json", response)
        // Re-reads the cache rather than using the response directly, so both paths set the title
        // through the same checks.
        applyTitleText()
    }

    private fun onAppConfigError(error: Throwable) {
        AppPerformanceReporter.getInstance()?.logException(error)
        view?.setTitleText("")
    }

    private fun applyTitleText() {
        val appDataResponse = cacheContract.get("app_config.json") as BBWAppConfigResponse?
        if (null != appDataResponse) {
            // An empty or absent title is set as an empty string, clearing any earlier text.
            if (!appDataResponse.appLabelConfig?.dashBoardTitleBarCopy.isNullOrEmpty()) view?.setTitleText(appDataResponse.appLabelConfig?.dashBoardTitleBarCopy)
            else view?.setTitleText("")
        } else {
            fetchAppConfig()
        }
    }

    private fun fetchAppConfig() {
        compositeDisposable.add(
                diskCache.getAsync(BBWAppConfigResponse::class.java, "app_config.json", "app_config.json")
                        .subscribe(::onAppConfigLoaded, ::onAppConfigError)
        )
    }

    /**
     * The title is refreshed on every attach, from memory when the config is already cached.
     */
    override fun onViewReceived() {
        super.onViewReceived()
        applyTitleText()
    }
}
