package app.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.storelocator2.StoreRepository
import app.storelocator2.SubmissionState
import app.theme.DesignSystem
import app.theme.toColor
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.SubmissionActions

@Composable
fun SubmissionScreen(viewModel: StoreRepository, modifier: Modifier = Modifier) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    // Survives recomposition only; it resets to NotSubmitted when the composable leaves and
    // re-enters the composition.
    val submissionState = remember { mutableStateOf(SubmissionState.NotSubmitted) }
    // Not remembered, so a new SubmissionActions is built on every recomposition while the
    // lifecycle observer and the event collector keep the one captured when they started.
    val actions = SubmissionActions(context)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Any activity result, whatever its code or data, resets the screen to NotSubmitted.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        submissionState.value = SubmissionState.NotSubmitted
    }

    // Keyed on lifecycleOwner, so a new owner removes the observer from the old lifecycle before
    // registering on the new one; onDispose keeps it from outliving this composable.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(event, actions, submissionState)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs once for the life of this composition, so collectEvents keeps the launcher and state
    // handed over on first composition.
    LaunchedEffect(Unit) {
        viewModel.collectEvents(actions, launcher, submissionState)
    }

    Scaffold(
        topBar = {
            SubmissionTopBar(viewModel)
        },
        containerColor = DesignSystem.colors.backgroundColor.toColor()
    ) { padding ->
        SubmissionContent(
            padding,
            modifier,
            focusManager,
            viewModel,
            keyboardController,
            actions,
            uiState,
            submissionState
        )
    }

}
