/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's default
 * ViewModel factory on each call.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
