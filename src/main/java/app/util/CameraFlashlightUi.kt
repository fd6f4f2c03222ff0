package app.util

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewView.ImplementationMode
import androidx.camera.view.PreviewView.ScaleType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.net.URLDecoder
import java.util.NoSuchElementException
import app.analysis.PreviewHolder
import app.checkout2.ScreenComponentDelegate
import app.color.asColor
import app.http.MultiMapBuilder
import app.model.TagItem
import app.params.ParamKind
import app.params.TokenFormat
import app.strings.appStrings
import app.support.AppText
import app.theme.DesignSystem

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
  val camera = remember(cameraProviderFuture) {
    // get() blocks until the provider future completes; remember keyed on the future runs this
    // once per composition lifetime, not on every recomposition.
    val cameraProvider = cameraProviderFuture.get()
    // Unbinding first clears use cases bound by an earlier screen, so binding the same Preview and
    // ImageAnalysis again does not conflict.
    cameraProvider?.unbindAll()
    cameraProvider?.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      *listOf(imageAnalysis, previewUseCase).toTypedArray()
    )
  }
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

@Composable
fun FlashlightToggleButton(
  torchEnabled: Boolean,
  onToggleFlashlight: () -> Unit
) {
  // The two weight(1f) columns split the height left over after the fixed 180dp scan row evenly
  // above and below it.
  Column(modifier = Modifier) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .background(DesignSystem.colors.overlay.asColor().copy(alpha = 0.7f))
    ) {
      // The drawable resource id changes with torchEnabled, and the content description follows
      // the same flag.
      val asset = painterResource(if (torchEnabled) 2131231005 else 2131231004)
      val label = if (torchEnabled) appStrings().onText() else appStrings().offText()
      Image(
        painter = asset,
        contentDescription = label,
        modifier = Modifier
          .padding(DesignSystem.spacing.space2)
          .clickable { onToggleFlashlight() }
      )
    }
    // Scan window: dimmed side strips around a transparent area with a centered 1dp line
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(180.dp)
    ) {
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .width(DesignSystem.spacing.space3)
          .background(DesignSystem.colors.overlay.asColor().copy(alpha = 0.7f))
      ) {
      }
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .weight(1f),
        verticalArrangement = Arrangement.Center
      ) {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(DesignSystem.colors.accent.asColor())
        ) {
        }
      }
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .width(DesignSystem.spacing.space3)
          .background(DesignSystem.colors.overlay.asColor().copy(alpha = 0.7f))
      ) {
      }
    }
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .background(DesignSystem.colors.overlay.asColor().copy(alpha = 0.7f))
    ) {
      AppText(
        text = appStrings().flashlightHint(),
        modifier = Modifier
          .padding(
            start = DesignSystem.spacing.space3,
            top = DesignSystem.spacing.space4,
            end = DesignSystem.spacing.space3
          ),
        style = DesignSystem.typography.body.copy(color = DesignSystem.colors.onOverlay),
        textAlign = TextAlign.Center
      )
    }
  }
}

/**
 * Returns a TagItem only when the string holds "status=", a "token=" segment exists, and the
 * decoded token splits on "|" into exactly three parts; any other case yields null.
 */
fun String.appendAccept(): TagItem? {
  if (this.contains("status=")) {
    try {
      // first throws NoSuchElementException when no segment starts with "token="; the catch below
      // turns that into a null result.
      val query = this.split(ParamKind.OTHER_PARAM.value()).first { it.startsWith("token=") }
      val holder = query.replace("token=", "")
      // The branch is chosen by the first declared TokenFormat value, not by anything in the input
      // string.
      return when (TokenFormat.values().first()) {
        TokenFormat.JWT_PARAM -> {
          val decoded = URLDecoder.decode(holder, "UTF-8")
          val parts = decoded.split("|")
          if (parts.size == 3) {
            // For a decoded token "a|b|c" the result is TagItem("a", "c"); the middle part is
            // dropped.
            TagItem(parts[0], parts[2])
          } else {
            null
          }
        }
      }
    } catch (e: NoSuchElementException) {
    }
  }
  return null
}

fun MultiMapBuilder.appendAllEntries(builder: MultiMapBuilder) {
  // Appends every entry of builder to this one; existing keys keep their values alongside the
  // appended ones.
  builder.entries().forEach { (key, value) -> this.append(key, value) }
}
