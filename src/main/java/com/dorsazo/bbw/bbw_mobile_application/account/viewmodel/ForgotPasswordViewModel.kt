/*
 * Sends a password-reset link for an email after checking it locally. validateEmail posts an error
 * code to setErrorMessage. doSendLink stops on a failed check; otherwise it shows the loader,
 * calls accountService.forgotPassword and posts a screen action to methodInvoke when the call
 * ends.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import okhttp3.ResponseBody

class ForgotPasswordViewModel(private val accountService: AccountService) : BaseViewModel() {

    val loaderVisibility = MutableLiveData<Boolean>()
    // 0: no error, 1: empty email, 2: invalid email
    val setErrorMessage = MutableLiveData<Int>()

    val methodInvoke : SingleLiveData<MethodToInvoke> by lazy { SingleLiveData<MethodToInvoke>() }

    fun doSendLink(email : String){
        // Validation runs first, so an empty or malformed email never reaches the network and the
        // loader stays hidden.
        if (!validateEmail(email)) {
            return
        }
        loaderVisibility.postValue(true)
        accountService.forgotPassword(email).subscribe(object: SingleObserver<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onSuccess(response: ResponseBody) {
                loaderVisibility.postValue(false)
                // The response body is not read; any successful reply moves to the success screen.
                methodInvoke.postValue(MethodToInvoke.MOVE_TO_SUCCESS_SCREEN)
            }

            override fun onError(e: Throwable) {
                loaderVisibility.postValue(false)
                // Only a bare ConnectException counts as offline; one wrapped in another exception
                // falls through to the generic error.
                if (e is ConnectException){
                    methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
                }else{
                    methodInvoke.postValue(MethodToInvoke.SHOW_GENERIC_ERROR)
                }
            }
        })
    }

    fun validateEmail(email: String): Boolean {
        return when {
            // Emptiness is tested before format, so "" posts 1, not 2.
            email.isEmpty() -> {
                setErrorMessage.postValue(1)
                false
            }
            StringUtils.isValidEmail(email) -> {
                setErrorMessage.postValue(0)
                true
            }
            else -> {
                setErrorMessage.postValue(2)
                false
            }
        }
    }


    enum class MethodToInvoke{
        MOVE_TO_SUCCESS_SCREEN,
        SHOW_NO_CONNECTION,
        SHOW_GENERIC_ERROR
    }
}
