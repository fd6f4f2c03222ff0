/*
 * Presenter that picks the URL a web view should load. It reads the app config asynchronously from
 * the disk cache and maps the requested default URL to one of the config's web hook entries by
 * matching URL text. It loads the first value of that entry. When the config has no web hooks, the
 * matched value is null or empty, or reading fails, the default URL is used instead, and read
 * errors are reported to AppPerformanceReporter.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CommonWebHooksPresenter(private val diskCacheContract: LBDDiskCacheContract) :
    LBABasePresenter<CommonTermsAndConditionsContract>() {

    @JvmOverloads
    fun fetchUrlFromAppConfigWebHookAndLoadInWebView(defaultUrl: String, flag: Int = 0) {
        diskCacheContract.getAsync(BBWAppConfigResponse::class.java, "app_config.json")
            .subscribe(object : SingleObserver<BBWAppConfigResponse> {
                override fun onSuccess(appConfigResponse: BBWAppConfigResponse) {
                    // Only the first element of the matched web hook value is used. A null value
                    // or an empty one falls back to defaultUrl.
                    val targetUrlValue = appConfigResponse.webHooks?.let {
                        // The order of the branches matters, because the first match wins. The
                        // specific privacy anchors are tested before the bare privacy-and-security
                        // path, or they would all resolve to privacyPolicy.
                        // "#financial-incentive-notice" is tested before "#financial-incentive",
                        // which is a prefix of it. Any URL matching no branch gets
                        // termsAndConditionUrl.
                        when {
                            defaultUrl.contains("/customer-care/terms-of-use.html") ->
                                it.appTermsOfUseUrl
                            // This branch and the help-answer branch below use exact equality, so
                            // an added query string or trailing slash falls through to
                            // termsAndConditionUrl.
                            defaultUrl == "https://support.example" ->
                                it.howRewardsWorkContactUs
                            // Example: ".../customer-care/privacy-and-security.html#2" stops here
                            // and gets adPreferences, never reaching the privacyPolicy branch.
                            defaultUrl.contains("/customer-care/privacy-and-security.html#2") ->
                                it.adPreferences
                            defaultUrl.contains("/customer-care/privacy-and-security.html#financial-incentive-notice") ->
                                it.californiaFinancePolicy
                            defaultUrl.contains("#sensitive-personal-info") &&
                                    defaultUrl.contains(
                                        "/customer-care/privacy-and-security.html#sensitive-personal-info") ->
                                it.limitTheUseOfPersonalInfo
                            defaultUrl.contains("#financial-incentive") &&
                                    defaultUrl.contains(
                                        "/customer-care/privacy-and-security.html#financial-incentive") ->
                                it.financialIncentivePrivacyNotice
                            defaultUrl.contains("/customer-care/privacy-and-security.html") ->
                                it.privacyPolicy
                            defaultUrl.contains("/customer-care/do-not-sell.html") ->
                                it.doNotSellOrShareMyPersonalInfo
                            defaultUrl.contains("/customer-care/states-privacy-rights.html") ->
                                it.statesPrivacyRights
                            defaultUrl.contains("https://www.corporate.example/responsibility/supply-chain/modern-slavery-transparency-statement") ->
                                it.modernSlaveryTransparency
                            defaultUrl == "https://help.example/app/answers/detail/a_id/1604/kw/loyalty" ->
                                it.howRewardsWorkFaq
                            else -> it.termsAndConditionUrl
                        }
                    }?.let { if (it.isNotEmpty()) it[0] else defaultUrl } ?: defaultUrl
                    // The view receives both the original URL and the resolved one.
                    view?.loadWebView(defaultUrl, targetUrlValue)
                }

                override fun onSubscribe(disposable: Disposable) {
                    // Keeping the disposable lets the presenter cancel a disk read still in
                    // progress when it is torn down.
                    compositeDisposable.add(disposable)
                }

                override fun onError(e: Throwable) {
                    AppPerformanceReporter.getInstance().logException(e)
                    // On failure, both arguments are the default URL, so the page still loads
                    // without config data.
                    view?.loadWebView(defaultUrl, defaultUrl)
                }
            })
    }
}
