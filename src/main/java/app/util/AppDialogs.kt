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
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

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
fun showGuestLoginDialog(onClick: () -> Unit) {
  ClickableText(
    text = AnnotatedString("Show guest user login dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { onClick() },
  )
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

/**
 * Empty strings and strings not starting with 'a'..'z' come back unchanged, so "élan" and "1abc"
 * stay as they are.
 */
fun String.capitalize(): String {
  if (isEmpty()) {
    return this
  }

  // Only an ASCII lowercase first character is changed
  val firstChar = get(0)
  if (firstChar !in 'a'..'z') {
    return this
  }

  // Build a new string with the first character capitalized
  val stringBuilder = StringBuilder(length)
  // Only the first character changes; "hello" becomes "Hello" and the rest is copied from index 1.
  return stringBuilder.append(firstChar.uppercaseChar())
    .append(this, 1, length)
    .toString()
}

/**
 * Codes 65..90 are ASCII 'A'..'Z', so accented or other non-ASCII capitals count as not upper; an
 * index outside the string throws.
 */
fun isUpperAt(index: Int, string: String) =
  string[index].code in 65..90

// Lowercases ASCII letters only; every other character is kept as is
public fun String.toAsciiLowerCase(): String {
  // Sized to the input because the result always has the same length.
  val builder = StringBuilder(length)
  for (i in 0 until length) {
    var char = this[i]
    if (char in 'A'..'Z') {
      // Restricting to 'A'..'Z' keeps the result independent of locale, unlike a full lowercase
      // conversion.
      char = char.lowercaseChar()
    }
    builder.append(char)
  }
  return builder.toString()
}

@Throws(JsonParseException::class)
fun parseResource(json: JsonObject): Resource {
  try {
    // Every required field or failed conversion surfaces as a JsonParseException; the three
    // catches cover Gson's wrong-type getters, bad numbers and the required fields "type" and
    // "url" when absent.
    return Resource(
      id = json["id"]?.let { it.asString },
      type = json["type"].asString.let { type ->
        ResourceType.values().first { it.jsonValue == type } },
      method = json["method"]?.let { it.asString }?.let { method ->
        Method.values().first { it.jsonValue == method } },
      url = json["url"].let { it.asString },
      statusCode = json["status_code"]?.let { it.asLong },
      duration = json["duration"]?.let { it.asLong },
      size = json["size"]?.let { it.asLong },
      encodedBodySize = json["encoded_body_size"]?.let { it.asLong },
      decodedBodySize = json["decoded_body_size"]?.let { it.asLong },
      transferSize = json["transfer_size"]?.let { it.asLong },
      renderBlockingStatus = json["render_blocking_status"]?.let { it.asString }?.let { status ->
        RenderBlockingStatus.values().first { it.jsonValue == status } },
      worker = json["worker"]?.let {
        parseWorker(it.asJsonObject)
      },
      redirect = json["redirect"]?.let {
        parseRedirect(it.asJsonObject)
      },
      dns = json["dns"]?.let {
        parseDns(it.asJsonObject)
      },
      connect = json["connect"]?.let {
        parseConnect(it.asJsonObject)
      },
      ssl = json["ssl"]?.let {
        parseSsl(it.asJsonObject)
      },
      firstByte = json["first_byte"]?.let {
        parseFirstByte(it.asJsonObject)
      },
      download = json["download"]?.let {
        parseDownload(it.asJsonObject)
      },
      protocol = json["protocol"]?.let { it.asString },
      deliveryType = json["delivery_type"]?.let { it.asString }?.let { deliveryType ->
        DeliveryType.values().first { it.jsonValue == deliveryType } },
      provider = json["provider"]?.let {
        parseProvider(it.asJsonObject)
      },
      graphql = json["graphql"]?.let {
        parseGraphql(it.asJsonObject)
      },
    )

  } catch ( e : IllegalStateException) {
    // The original exception is kept as the cause so the failing field can still be traced.
    throw JsonParseException("Unable to parse json into type Resource", e)
  } catch ( e : NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Resource", e)
  } catch ( e : NullPointerException) {
    throw JsonParseException("Unable to parse json into type Resource", e)
  }
}
