package app.util

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewView.ImplementationMode
import androidx.camera.view.PreviewView.ScaleType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.analysis.PreviewHolder
import app.checkout2.ScreenComponentDelegate
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Composable
fun bindCameraPreview(
  modifier: Modifier,
  implementationMode: ImplementationMode = ImplementationMode.COMPATIBLE,
  scaleType: ScaleType = ScaleType.FILL_CENTER,
  previewUseCase: Preview = remember { Preview.Builder().build() },
  torchEnabled: Boolean,
  viewModel: ScreenComponentDelegate
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val cameraProviderFuture = remember {
    ProcessCameraProvider.getInstance(context)
  }
  val cameraSelector = CameraSelector.Builder()
    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
    .build()
  val imageAnalysis = ImageAnalysis.Builder().build()
  imageAnalysis.setAnalyzer(context.mainExecutor, PreviewHolder(viewModel))
  // The analyzer is attached on every recomposition; PreviewHolder receives frames on the main
  // thread, so analysis work there runs on the UI thread.
  val camera = produceState<Camera?>(null, cameraProviderFuture) {
    // Suspends until the provider future completes; produceState keyed on the future runs this
    // once per composition lifetime, not on every recomposition.
    val cameraProvider = suspendCancellableCoroutine<ProcessCameraProvider> { cont ->
      cameraProviderFuture.addListener({ cont.resume(cameraProviderFuture.get()) }, context.mainExecutor)
    }
    // Unbinding first clears use cases bound by an earlier screen, so binding the same Preview and
    // ImageAnalysis again does not conflict.
    cameraProvider?.unbindAll()
    value = cameraProvider?.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      *listOf(imageAnalysis, previewUseCase).toTypedArray()
    )
  }.value
  // Keyed on both values so the torch is reapplied when the camera becomes available and whenever
  // the flag changes; a null camera makes this a no-op.
  LaunchedEffect(camera, torchEnabled) {
    camera?.cameraControl?.enableTorch(torchEnabled)
  }
  // Keyed on Unit so unbinding happens only when this composable leaves composition, releasing the
  // camera for other screens.
  DisposableEffect(Unit) {
    onDispose {
      cameraProviderFuture.get().unbindAll()
    }
  }
  AndroidView(
    factory = {
      val previewView = PreviewView(context)
      previewView.scaleType = scaleType
      previewView.implementationMode = implementationMode
      previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
      previewView
    },
    modifier = modifier
      .fillMaxSize()
  )
}

@Composable
fun TorchSurface(
  viewModel: ScreenComponentDelegate,
  modifier: Modifier
) {
  val uiState = viewModel.state.collectAsState()

  Scaffold(
    modifier = modifier,
    topBar = {
      ScannerTopBar(viewModel)
    },
    content = { paddingValues ->
      Box(modifier = modifier.padding(paddingValues)) {
        // Preview and toggle share one Box, so the overlay column is drawn on top of the camera
        // image.
        bindCameraPreview(
          modifier = Modifier,
          torchEnabled = uiState.value.torchEnabled,
          viewModel = viewModel
        )
        FlashlightToggleButton(
          torchEnabled = uiState.value.torchEnabled,
          onToggleFlashlight = viewModel::toggleFlashlight
        )
      }
    }
  )
}
