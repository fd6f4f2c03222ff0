/*
 * Chooses the home background for a brand-moment view holder. When the constructor flag asks for
 * the default image, that image is shown directly. Otherwise the app config comes from the memory
 * cache. If it is not there, the default is shown and the config is read asynchronously from disk.
 * A config whose home background has a non-empty src shows that image, any other config shows the
 * default, and disk read errors are only logged.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.contract.BrandMomentViewHolderContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class BrandMomentViewHolderPresenter(
    private val diskCache : LBDDiskCacheContract,
    private val cache : LBDCacheContract,
    private var useDefaultImage : Boolean):
    LBABasePresenter<BrandMomentViewHolderContract>(){

    private fun loadAppConfig() {
        val appConfigResponse = cache.get("app_config.json") as BBWAppConfigResponse?
        if(appConfigResponse != null){
            applyConfig(appConfigResponse)
        }else{
            // Showing the default first keeps the view filled while the disk read runs.
            // applyConfig may replace it afterwards.
            view?.showDefaultBackground()
            //lets check now in local storage
            compositeDisposable.add(diskCache.getAsync(
                BBWAppConfigResponse::class.java,
                "app_config.json",
                "app_config.json")
                .subscribe(
                    {applyConfig(it)},
                    { e -> AppPerformanceReporter.getInstance().logException(e) }
                )
            )

        }
    }

    private fun applyConfig(config : BBWAppConfigResponse?){
        if(!config?.appImageConfig?.homeBackground?.src.isNullOrEmpty()){
            view?.showHomeBackgroundImage( config?.appImageConfig?.homeBackground)
        }else{
            view?.showDefaultBackground()
        }
    }

    override fun onViewReceived(){
        super.onViewReceived()
        if(useDefaultImage){
            view?.showDefaultBackground()
        }else{
            loadAppConfig()
        }
    }
}
