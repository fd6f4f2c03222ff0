package w4

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel

/**
 * The account-deletion screen's view model: the deletion itself is made in the web form the screen
 * opens, so the app's part is to end the member's session here.
 */
class AccountDeleteViewModel(private val sessionManager: SessionManagerContract) : BaseViewModel() {

    fun deleteAccount() {
        sessionManager.signOut()
    }
}
