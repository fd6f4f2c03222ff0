package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.api.Origin
import app.demo.RootComponent
import app.theme.AppTheme
import app.ui.modal.LeavingAppModal
import app.ui.modal.LocationServicesModal
import app.ui.modal.NoInternetConnectionModal
import app.ui.modal.SomethingWentWrongModal

@Composable
fun AppDialogsContent(
  component: RootComponent,
  modifier: Modifier = Modifier,
) {
  var showGuestLogin by remember { mutableStateOf(false) }
  var showDebugDrawer by remember { mutableStateOf(false) }

  // Opening the debug drawer always hides the guest login; the effect reruns whenever either flag
  // changes.
  LaunchedEffect(showGuestLogin, showDebugDrawer) {
    if (showDebugDrawer) {
      showGuestLogin = false
    }
  }

  Box {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Each helper pairs a link with its modal, and the spacers keep the links evenly spaced in
      // the centred column.
      showErrorDialog(component)
      Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

      // Location Services Modal
      showLocationServicesDialog(component)
      Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

      showLeavingAppDialog(component)
      Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

      showNoInternetDialog(component)
      Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

      // Guest User Login Modal
      showGuestLoginDialog {
        // Closing the drawer first keeps the effect from clearing the login flag that is set next.
        showDebugDrawer = false
        showGuestLogin = true
      }
    }

    // Debug Menu Drawer
    if (showDebugDrawer) {
      // This runs on every recomposition while the flag stays true, and nothing here sets it back
      // to false, so navigation may repeat.
      component.navigate(Origin.DEBUG_MENU)
    }
  }
}

@Composable
fun showLeavingAppDialog(component: RootComponent) {
  ClickableText(
    text = AnnotatedString("Show now leaving App modal dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { component.showLeavingAppModal() },
  )
  // The modal is composed alongside its link on every pass; whether it shows depends on the state
  // held by the component.
  LeavingAppModal(component.leavingAppModal)
}

@Composable
fun showLocationServicesDialog(component: RootComponent) {
  ClickableText(
    text = AnnotatedString("Show location services dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { component.showLocationServicesModal() },
  )
  LocationServicesModal(component.locationModal)
}

@Composable
fun showErrorDialog(component: RootComponent) {
  ClickableText(
    text = AnnotatedString("Show something went wrong dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { component.showSomethingWentWrongModal() },
  )
  SomethingWentWrongModal(component.somethingWentWrongModal)
}

@Composable
fun showNoInternetDialog(component: RootComponent) {
  ClickableText(
    text = AnnotatedString("Show no internet connection dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { component.showNoInternetModal() },
  )
  NoInternetConnectionModal(component.noInternetModal)
}
