/*
 * Holds the state of a screen that subscribes an email and zip code to notifications, and exposes
 * results as LiveData that the view observes. On creation it posts any email cached under
 * "SAVED_EMAIL". Reading info loads the app config from disk and posts a phone and address pair,
 * falling back to fixed defaults. sentNotificationToEmail sends the subscription and reports
 * success, no connection or a generic error. Every value is set with postValue, so the Rx
 * callbacks may run on any thread, and each subscription is added to the inherited
 * compositeDisposable.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.model.ZipCodeSubscription
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service.ZipCodeEmailService
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException
import retrofit2.Response

class EmailNotificationViewModel(
    private val betaZipCodeEmailService: ZipCodeEmailService,
    private val cacheContract: LBDCacheContract,
    private val diskCacheContract: LBDDiskCacheContract
) : BaseViewModel() {

    val loaderVisibility = MutableLiveData<Boolean>()
    val showErrorMessage = MutableLiveData<Boolean>()
    val updateAddressAndPhone = MutableLiveData<Pair<String?, String?>>()
    val setEmail = MutableLiveData<String>()

    val methodInvoke : SingleLiveData<MethodToInvoke> by lazy { SingleLiveData<MethodToInvoke>() }

    init {
        checkForSavedEmail()
    }

    fun checkForSavedEmail() {
        // The cast allows null, so a missing key posts nothing, and an empty string is skipped
        // too.
        val savedEmail = cacheContract.get("SAVED_EMAIL") as String?
        if (savedEmail?.isNotEmpty() == true) {
            setEmail.postValue(savedEmail)
        }
    }

    /**
     * This getter has side effects: every read of info starts a new disk read and subscription,
     * and the value itself is only Unit.
     */
    val info: Unit
        get() = diskCacheContract.getAsync(
            BBWAppConfigResponse::class.java,
            "app_config.json",
            "app_config.json"
        ).subscribe(object : SingleObserver<BBWAppConfigResponse> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onSuccess(bbwAppConfigResponse: BBWAppConfigResponse) {
                // Phone and address must both be non-empty. If either is missing, the companion
                // defaults are posted instead of mixing config and default values.
                if (bbwAppConfigResponse.appLabelConfig != null && bbwAppConfigResponse.appLabelConfig?.bbwPhone?.isNotEmpty() == true && bbwAppConfigResponse.appLabelConfig?.bbwAddress?.isNotEmpty() == true) {
                    updateAddressAndPhone.postValue(
                        Pair(
                            bbwAppConfigResponse.appLabelConfig?.bbwPhone,
                            bbwAppConfigResponse.appLabelConfig?.bbwAddress
                        )
                    )
                } else {
                    updateAddressAndPhone.postValue(
                        Pair(
                            DEFAULT_PHONE,
                            DEFAULT_ADDRESS
                        )
                    )
                }
            }

            // A failed config read is logged but still posts the defaults, so the view gets a pair
            // either way.
            override fun onError(e: Throwable) {
                AppPerformanceReporter.getInstance().logException(e)
                updateAddressAndPhone.postValue(
                    Pair(
                        DEFAULT_PHONE,
                        DEFAULT_ADDRESS
                    )
                )
            }
        })

    fun sentNotificationToEmail(email: String?, zip: String?) {
        loaderVisibility.postValue(true)
        betaZipCodeEmailService.sentEmail(ZipCodeSubscription(email, zip))
            .subscribe(object : SingleObserver<Response<Void>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: Response<Void>) {
                    loaderVisibility.postValue(false)
                    // Retrofit sets errorBody only for non-2xx responses, so an HTTP error arrives
                    // here in onSuccess, not in onError.
                    if (t.errorBody() == null) {
                        methodInvoke.postValue(MethodToInvoke.NAVIGATE_TO_SUCCESS_SCREEN)
                    }else{
                        showErrorMessage.postValue(true)
                    }
                }

                override fun onError(e: Throwable) {
                    loaderVisibility.postValue(false)
                    // A composite error is judged by its first cause
                    val error = if (e is CompositeException) e.exceptions[0] else e
                    // Only a connection failure gets its own screen action; timeouts and all other
                    // errors show the generic message.
                    when (error) {
                        is ConnectException -> {
                            methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
                        }
                        else -> {
                            showErrorMessage.postValue(true)
                        }
                    }

                }
            })
    }

    /**
     * Returns true for a non-empty address accepted by StringUtils.isValidEmail. When the address
     * is invalid, false is posted to showErrorMessage only if isTextChange is false, so typing
     * does not trigger it.
     */
    fun validateEmailField(email: String?, isTextChange: Boolean) : Boolean{
        return if (!email.isNullOrEmpty() && StringUtils.isValidEmail(email)){
            true
        } else{
            if (!isTextChange) {
                showErrorMessage.postValue(false)
            }
            false
        }
    }

    enum class MethodToInvoke(){
        NAVIGATE_TO_SUCCESS_SCREEN,
        SHOW_NO_CONNECTION
    }

    companion object {
        private const val DEFAULT_PHONE = "1-800-555-0100"
        private const val DEFAULT_ADDRESS = "Example Direct, Inc\n100 Sample Street\nSpringfield, OH 00000"
    }
}
