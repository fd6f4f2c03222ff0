/*
 * Draws a camera scanning overlay with a flashlight toggle at the top, a fixed-height scan window
 * in the middle and a hint below. It also adds two helpers: one pulls a tag out of a token inside
 * a query-like string, and the other copies the entries of one multimap builder into another. The
 * composable keeps no state, so the caller owns the torch flag and handles the toggle callback.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.net.URLDecoder
import java.util.NoSuchElementException
import app.color.asColor
import app.http.MultiMapBuilder
import app.model.TagItem
import app.params.ParamKind
import app.params.TokenFormat
import app.strings.appStrings
import app.support.AppText
import app.theme.DesignSystem

@Composable
fun FlashlightToggleButton(
  torchEnabled: Boolean,
  onToggleFlashlight: () -> Unit
) {
  // The top and bottom sections both have weight 1f, so they split the height left after the 180dp
  // window equally, which keeps the window vertically centered.
  Column(modifier = Modifier) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .background(DesignSystem.colors.overlay.asColor().copy(alpha = 0.7f))
    ) {
      // The icon resource and its content description both follow torchEnabled, so they always
      // describe the same state.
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
      // This column takes the width left between the two side strips, and Arrangement.Center puts
      // the 1dp accent line at the window's vertical middle.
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
 * Returns null unless the string contains "status=" and, after splitting on the OTHER_PARAM
 * separator, has a piece starting with "token=". When no such piece exists, first throws
 * NoSuchElementException, which is caught below.
 */
fun String.appendAccept(): TagItem? {
  if (this.contains("status=")) {
    try {
      val query = this.split(ParamKind.OTHER_PARAM.value()).first { it.startsWith("token=") }
      // replace strips every "token=" occurrence in the piece, not only the leading one.
      val holder = query.replace("token=", "")
      // The format checked is always the first TokenFormat constant, and the when has a single
      // JWT_PARAM branch.
      return when (TokenFormat.values().first()) {
        TokenFormat.JWT_PARAM -> {
          val decoded = URLDecoder.decode(holder, "UTF-8")
          val parts = decoded.split("|")
          // The decoded value must split into exactly three fields, and the middle one is dropped:
          // "a|b|c" gives TagItem("a", "c"), while "a|b" gives null. A malformed percent escape
          // makes decode throw IllegalArgumentException, which is not caught here.
          if (parts.size == 3) {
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

/**
 * Each key/value pair is passed to append on this builder in the order entries() yields them.
 */
fun MultiMapBuilder.appendAllEntries(builder: MultiMapBuilder) {
  builder.entries().forEach { (key, value) -> this.append(key, value) }
}
