/*
 * A no-argument provider that builds a new app ViewModel factory around the application singleton
 * each time it is invoked, so callers never share one factory instance.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import androidx.lifecycle.ViewModelProvider
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory

internal object CreateAccountActivityViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return AppViewModelFactory(BBWApplication.instance)
    }
}
