package com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityScanErrorMessageBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel.ScanErrorActivityViewModel
import j4.Navigator

/**
 * The scan screen's error page. Code 100 is a code that could not be looked up (no connection): it is
 * saved so the wish list adds it later. Codes 101 and 102 are a code that could not be read. Retry goes
 * back to the scanner, marked as a relaunch.
 */
class ScanErrorActivity : BaseActivity() {

    private val viewModel: ScanErrorActivityViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityScanErrorMessageBinding>(this, R.layout.activity_scan_error_message)
        val barcode = intent.getStringExtra(EXTRA_BARCODE)
        if (intent.getIntExtra(EXTRA_ERROR_CODE, 0) == 100 && !barcode.isNullOrEmpty()) {
            viewModel.saveScan(barcode)
            binding.headingText.text = getString(R.string.scan_error_saved_heading)
            binding.bodyText.text = getString(R.string.scan_error_saved_body)
        } else {
            binding.headingText.text = getString(R.string.scan_error_failed_heading)
            binding.bodyText.text = getString(R.string.error_unable_to_setup_scan)
        }
        binding.btnRetry.setText(getString(R.string.button_try_again))
        binding.btnRetry.setOnClickListener {
            viewModel.setScanRelaunch(true)
            Navigator.navigate(this, "ACTIVITY_SCAN", null, 1)
            finish()
        }
    }

    companion object {
        private const val EXTRA_ERROR_CODE = "EXTRA_SCAN_ERROR_CODE"
        private const val EXTRA_BARCODE = "EXTRA_SCAN_BARCODE"

        fun newIntent(errorCode: Int, barcode: String?): Intent = Intent().apply {
            putExtra(EXTRA_ERROR_CODE, errorCode)
            putExtra(EXTRA_BARCODE, barcode)
        }
    }
}
