/*
 * Drives a member-status info screen. On attach it reads the cached app config to show a contact
 * number. On request it sends a password-reset email: it first fetches a token, then calls the
 * email endpoint, then either starts login or shows an error.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.api.account.service.ResetPasswordService
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusInfoContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

import java.net.ConnectException

import retrofit2.Response

class MemberStatusInfoActivityPresenter(
    private val resetPasswordService: ResetPasswordService,
    private val diskCache: LBDDiskCacheContract,
    private val memoryCache: LBDCacheContract
) : LBABasePresenter<MemberStatusInfoContract>() {

    override fun onViewReceived() {
        super.onViewReceived()
        // Both the success and error paths call setCccPhoneNumber, so the view gets a number
        // either way: onlinePhone when it is non-empty, otherwise the fallback literal.
        compositeDisposable.add(diskCache.getAsync(BBWAppConfigResponse::class.java, "app_config.json", "app_config.json")
            .subscribe({ response ->
                val cccNumber = response?.appLabelConfig?.onlinePhone?.takeIf { it.isNotEmpty() } ?: "1-800-555-0100"
                view?.setCccPhoneNumber(cccNumber)
            }, {
                view?.setCccPhoneNumber("1-800-555-0100")
            })
        )
    }

    fun sendResetPasswordLink() {
        var emailId: String? = memoryCache.get("SAVED_EMAIL") as String?
        if (emailId.isNullOrEmpty()) {
            view?.navigateToBenefitsScreen()
            return
        } else {
            view?.showLoadingState()
            // flatMap waits for the token, prefixes it with "Bearer ", and chains the email call,
            // so a failure in either step reaches handlePasswordEmailError.
            compositeDisposable.add(resetPasswordService.accessTokenRequest()
                .flatMap { response ->
                    val accessToken = String.format("%s%s", "Bearer ", response.accessToken)
                    resetPasswordService.requestForPasswordEmail(emailId!!, accessToken)
                }.subscribe({ handlePasswordEmailResponse(it) }, { handlePasswordEmailError(it) }))
        }
    }

    private fun handlePasswordEmailResponse(response: Response<*>) {
        // A response carrying an error body counts as a failure even though nothing was thrown.
        response.errorBody()?.let {
            view?.setGenericError()
            return
        }
        view?.startLoginActivity(1007)
    }

    private fun handlePasswordEmailError(throwable: Throwable?) {
        throwable ?: return
        when (throwable) {
            is ConnectException -> {
                view?.showNoConnection()
            }
            else -> {
                view?.setGenericError()
            }
        }
    }

}
