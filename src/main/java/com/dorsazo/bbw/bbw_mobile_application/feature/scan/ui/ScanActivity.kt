/*
 * Runs a camera barcode scan and hands the first code read to the view model, which looks up a
 * product. Each resume asks the view model to request camera permission; its LiveData events,
 * wired in observeViewModel, then drive the screen. The permission-granted event builds the camera
 * source, detector and processor and starts the preview. The first non-empty detection shows
 * progress and starts the lookup. A found product opens product details and an error opens the
 * error screen; both then finish this activity. The three nullable scanner fields are shared:
 * setupScanner reuses them, and releaseResources frees and nulls them so the next setup rebuilds
 * them.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.ToolbarActivity as BaseBindingActivity
import camera.CameraSource
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ProductDetailsActivity
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityScanBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import java.io.IOException
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem as WishlistProductItem
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel.ScanBarcodeViewModel as ScanViewModel

class ScanActivity : BaseBindingActivity<ActivityScanBinding>(), View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Nulled by releaseResources. BarcodeCallback releases it after a hit but leaves the field
     * set.
     */
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    private var barcodeProcessor: BarcodeCallback? = null
    /**
     * Scan origin, passed only to analytics in applyTorchState.
     */
    private var location: String? = null
    private val viewModel by viewModels<ScanViewModel> { AppViewModelFactory(BBWApplication.getInstance()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setToolbarVisible(false)
        intent?.let { location = it.getStringExtra("EXTRA_LOCATION") }
        // Saved state wins over the intent extra, even when the saved value is null.
        savedInstanceState?.let { location = it.getString("EXTRA_LOCATION") }
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the permission dialog or the background restarts
        // the permission flow.
        viewModel.requestCameraPermission()
    }

    /**
     * Only clears the progress shown when a barcode was detected.
     */
    private fun startScanning() {
        hideProgress()
    }

    private fun requestCameraPermission(requestCode: Int, isReturning: Boolean) {
        permissionManager()?.requestRuntimePermission(Manifest.permission.CAMERA, requestCode, viewModel, isReturning)
    }

    /**
     * Saves false when no camera source exists yet, rather than asking a missing camera about its
     * flash.
     */
    private fun syncFlashAvailability() {
        val source = cameraSource
        if (source == null) {
            viewModel.saveFlashState(false)
            return
        }
        viewModel.saveFlashState(source.isFlashOn())
    }

    private fun showProduct(productItem: WishlistProductItem?) {
        binding?.layoutContainer?.announceForAccessibility(getString(R.string.cd_scan_success))
        productItem?.let {
            // The product plus fixed parent, title and entry-point strings build the details
            // arguments.
            val detailsIntent = ProductDetailsActivity.createArgs(
                it,
                "PARENT",
                "Product Details",
                "PDP_ENTRY_SCAN",
            )
            Navigator.navigateTo(this, "ACTIVITY_PRODUCT_DETAILS", detailsIntent, 1)
            // Finishing after navigation keeps the scan screen off the back stack.
            finish()
        }
    }

    private fun showScanError(message: String?) {
        binding?.layoutContainer?.announceForAccessibility(getString(R.string.cd_scan_save))
        // Each error path passes its own code: 100 with the view model's message here, 101 for a
        // failed scan, and 102 for denied permission. These last two carry no message.
        Navigator.navigateTo(this, "ACTIVITY_SCAN_ERROR", ScanErrorActivity.newIntent(100, message), 1)
        finish()
    }

    private fun showDetectionFailure() {
        binding?.layoutContainer?.announceForAccessibility(getString(R.string.cd_scan_failed))
        Navigator.navigateTo(this, "ACTIVITY_SCAN_ERROR", ScanErrorActivity.newIntent(101, null), 1)
        finish()
    }

    private fun showScanFailure() {
        binding?.layoutContainer?.announceForAccessibility(getString(R.string.cd_scan_failed))
        Navigator.navigateTo(this, "ACTIVITY_SCAN_ERROR", ScanErrorActivity.newIntent(102, null), 1)
        finish()
    }

    private fun showScanUi() {
        binding?.layoutContainer?.visibility = View.VISIBLE
        binding?.flashIcon?.setOnClickListener(this)
        setupScanner()
        updateFlashIcon()
    }

    /**
     * The permission-explanation event deliberately leaves the screen unchanged.
     */
    private fun onScanIdle() {
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.flashIcon -> {
                cameraSource?.toggleFlash()
                updateFlashIcon()
            }
            // Closes the screen without releasing the scanner here; surfaceDestroyed does that.
            R.id.module_close -> finish()
        }
    }

    private fun observeViewModel() {
        viewModel.hideLoadingState.observe(this) { startScanning() }
        viewModel.turnOffFlashIfOn.observe(this) { restartCamera() }
        viewModel.showProductDetails.observe(this) { showProduct(it) }
        viewModel.setConnectionError.observe(this) { showScanError(it) }
        viewModel.setScanFailed.observe(this) { showDetectionFailure() }
        viewModel.setPermissionDenied.observe(this) { showScanFailure() }
        viewModel.explainPermissionRequest.observe(this) { onScanIdle() }
        viewModel.setPermissionAvailable.observe(this) { showScanUi() }
        viewModel.requestCameraPermission.observe(this) {
            // A null payload falls back to request code 0 and a non-returning request.
            val requestCode = it?.first ?: 0
            val isReturning = it?.second ?: false
            requestCameraPermission(requestCode, isReturning)
        }
        viewModel.saveFlashState.observe(this) { syncFlashAvailability() }
        viewModel.trackCameraPermissionAndScanSelected.observe(this) { it?.let(::applyTorchState) }
    }

    /**
     * Safe to call again: the camera source, detector and processor are created only when their
     * field is null.
     */
    private fun setupScanner() {
        // No camera source is made without permission, and every later camera call is null-safe.
        if (viewModel.isPermissionAvailable && cameraSource == null) {
            cameraSource = CameraSource(this)
        }
        binding?.cameraView?.holder?.addCallback(this)
        // Hides the flash toggle when the camera source reports itself unavailable.
        cameraSource?.takeIf { !it.isAvailable() }?.let { binding?.flashIcon?.visibility = View.GONE }
        if (barcodeDetector == null) {
            barcodeDetector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        }
        // A detector that is not operational cannot scan; the alert's button stops scanning and
        // closes the screen.
        barcodeDetector?.takeIf { !it.isOperational() }?.let {
            showAlertDialog(null, getString(R.string.error_unable_to_setup_scan), getString(R.string.button_ok), null, View.OnClickListener {
                releaseResources()
                finish()
            }, null)
        }
        // Keeps one processor across setups, so the detector is never given a second callback
        // object.
        val processor = barcodeProcessor ?: BarcodeCallback().also {
            barcodeProcessor = it
        }
        barcodeDetector?.setProcessor(processor)
        barcodeDetector?.let { cameraSource?.setDetector(it) }
        try {
            // A preview start failure is only logged; the screen stays open without a preview.
            binding?.cameraView?.let { cameraSource?.startPreview(it) }
        } catch (exception: IOException) {
            AppPerformanceReporter.getInstance().logException(exception)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // The early return also skips the flash restore and the state reset below, so they run
            // only with permission granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            binding?.cameraView?.let { cameraSource?.resumePreview(it) }
        } catch (exception: IOException) {
            AppPerformanceReporter.getInstance().logException(exception)
        } catch (exception: RuntimeException) {
            AppPerformanceReporter.getInstance().logException(exception)
        }
        val currentState = viewModel
        // Turns the flash back on only if permission is available and the view model recorded it
        // as on in the previous launch.
        if (currentState.isPermissionAvailable && currentState.isFlashOnInPreviousLaunch()) {
            cameraSource?.startFlash()
            updateFlashIcon()
        }
        // Clears the relaunch flag and the saved flash state once they have been used, so a later
        // surface creation does not restore them again.
        viewModel.setScanRelaunch(false)
        viewModel.saveFlashState(false)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Losing the surface frees the detector, processor and camera; the next setupScanner call
        // recreates them.
        releaseResources()
    }

    override fun configureToolBar() {
        ContextCompat.getDrawable(this, R.drawable.ic_ui_close_dark_hover)?.let { setRightToolDrawable(it) }
        // The close tool reports clicks to onClick.
        setRightToolListener(this)
        showRightTool(true)
        setToolbarTitle(getString(R.string.title_scan))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("EXTRA_LOCATION", location)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the camera source without releasing it; the surface callbacks handle release.
        cameraSource?.pause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Scan")
        // Replaces the toolbar title with the accessibility description string.
        setTitleDescription()
    }

    private fun setTitleDescription() {
        val description = getString(R.string.cd_scan_activity_title_description)
        setToolbarTitle(description)
    }

    inner class BarcodeCallback : Detector.Processor<Barcode> {
        /**
         * Nothing to free; releaseResources calls this before dropping the processor.
         */
        override fun release() {
        }

        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
            val barcodes = detections.detectedItems
            // Batches with no barcodes are ignored. The first hit releases the detector before
            // posting the lookup, so one scan leads to a single product request.
            if (barcodes.size() > 0) {
                barcodeDetector?.release()
                runOnUiThread {
                    showProgress()
                    // Only the first detected barcode's display value is looked up, even when a
                    // frame holds several.
                    viewModel.getMatchingProduct(barcodes.valueAt(0).displayValue)
                }
            }
        }
    }

    private fun updateFlashIcon() {
        binding?.let {
            // Only an explicit "on" shows the on icon; a null camera source shows the "off"
            // state.
            if (cameraSource?.isFlashOn() != true) {
                it.flashIcon.setImageResource(R.drawable.ic_flash_off)
                it.flashIcon.contentDescription = getString(R.string.cd_scan_activity_flashoff)
                it.flashIcon.announceForAccessibility(getString(R.string.cd_scan_activity_flashoff))
                analyticsTracker.trackCustomEvent("Flash Selected", "Status", "Off")
            } else {
                it.flashIcon.setImageResource(R.drawable.ic_flash_on)
                it.flashIcon.contentDescription = getString(R.string.cd_scan_activity_flashon)
                it.flashIcon.announceForAccessibility(getString(R.string.cd_scan_activity_flashon))
                analyticsTracker.trackCustomEvent("Flash Selected", "Status", "On")
            }
        }
    }

    /**
     * Despite the name, this changes no camera state. It sends the boolean and the scan location
     * to two analytics calls.
     */
    private fun applyTorchState(torchOnFromCamera: Boolean) {
        analyticsTracker.trackScanPermissionForCamera(torchOnFromCamera)
        analyticsTracker.trackScanSelected(torchOnFromCamera, location)
    }

    private fun restartCamera() {
        // Triggered by the view model's turn-off-flash event.
        cameraSource?.restart()
    }

    private fun releaseResources() {
        // Each field is released, then nulled, so setupScanner builds fresh objects and released
        // ones are never reused.
        barcodeDetector?.release()
        barcodeDetector = null
        barcodeProcessor?.release()
        barcodeProcessor = null
        cameraSource?.release()
        cameraSource = null
    }

}
