/*
 * Shows the account deletion screen and wires its toolbar, back button and delete button. Delete
 * asks the view model to delete the account, closes this activity's task stack, then opens a web
 * form.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.account.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import databinding.ActivityAccountDeleteBinding
import w4.AccountDeleteViewModel

class AccountDeleteActivity : BaseActivity() {
    /**
     * The view model comes from the app-wide factory built with the application instance.
     */
    private val viewModel: AccountDeleteViewModel by viewModels { AppViewModelFactory(
        BBWApplication.getInstance()) }
    private lateinit var binding: ActivityAccountDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        setupToolbar(binding.toolbar.txtHeading)
        // The layout also gets this activity as a click handler for its binding expressions,
        // before the listeners set directly below.
        binding.setClickHandler(this)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.deleteButton.setOnClickListener(::onDeleteClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDeleteClick(view: View) {
        deleteAccountAndExit()
        // The URL is still opened after finishAffinity, because finishing does not stop the rest
        // of this method from running.
        openUrl("https://privacyportal.lansano.com/webform/YOUR_ORGANIZATION_ID/YOUR_WEBFORM_ID")
    }

    @JvmName("deleteViewModel")
    private fun getViewModel() = viewModel

    private fun deleteAccountAndExit() {
        getViewModel().deleteAccount()
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }
}
