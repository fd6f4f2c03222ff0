/*
 * Supplies the factory producer that HomeFragment passes to viewModels; each invocation builds a
 * new ViewModelProviderFactory for BBWApplication.application.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import androidx.lifecycle.ViewModelProvider

import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory

internal object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelProviderFactory(BBWApplication.application)
    }
}
