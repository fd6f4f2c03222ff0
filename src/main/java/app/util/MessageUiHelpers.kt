/*
 * Provides Compose pieces for the store locator and two JSON parsers. MessageRow draws one
 * tappable store row, and ConsentScreen wraps the store locator top bar and content in a Scaffold
 * fed by the view model's state. readHashConfig turns a JsonMap into a DeviceProperty and reports
 * every parse problem as null. parsePosition turns a JsonObject into a Position and reports
 * failures by throwing. The functions share no state and need no call order.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.urbanairship.UALog
import geometry.Position
import hashing.DeviceProperty
import hashing.HashAlgorithm
import hashing.HashIdentifier
import json.JsonMap
import json.JsonParseException as ConfigParseException
import serialization.JsonObject
import serialization.JsonParseException
import app.store.model.StoreItem
import storelocator2.StoreLocatorComponent
import strings.AppStrings
import app.support.AppText
import support.ColorTokens
import support.DimensionTokens
import app.support.IconResources
import support.TypographyTokens
import app.theme.DesignSystem

@Composable
fun MessageRow(index: Int, item: StoreItem, onClick: () -> Unit) {
    // The clickable sits on the outer Column, so a tap anywhere in the row, the divider and cancel
    // icon included, calls onClick.
    Column(Modifier.clickable { onClick() }) {
        Row(Modifier.fillMaxWidth().padding(DimensionTokens.current.horizontalPadding, DimensionTokens.current.verticalPadding, DimensionTokens.current.horizontalPadding, DimensionTokens.current.verticalPadding), horizontalArrangement = Arrangement.spacedBy(DimensionTokens.current.itemSpacing, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left over, which keeps the cancel icon at
            // the row's end.
            Column(Modifier.weight(1f)) {
                // The index is passed as a string, so index 3 is handed to the numbered label as
                // "3".
                AppText(AppStrings.current.numberedStoreName(index.toString(), item.name), style = TypographyTokens.current.title.copy(foregroundColor = ColorTokens.current.textPrimary))
                Spacer(Modifier.padding(top = DimensionTokens.current.itemSpacing))
                // Secondary-brand stores get their own distance string, and both strings receive
                // the same distance and unit.
                AppText(if (item.isSecondaryBrand) AppStrings.current.secondaryBrandDistance(item.distance, item.distanceUnit) else AppStrings.current.storeDistance(item.distance, item.distanceUnit), style = TypographyTokens.current.subtitle.copy(foregroundColor = ColorTokens.current.textPrimary))
            }
            Icon(IconResources.painter(R.drawable.ic_cancel_blue), AppStrings.current.cancelDescription(), modifier = Modifier.padding(start = DimensionTokens.current.horizontalPadding, end = DimensionTokens.current.horizontalPadding))
        }
        Divider(thickness = 1.dp, color = DesignSystem.ammpColorValue(ColorTokens.current.divider))
    }
}

@Composable
fun ConsentScreen(viewModel: StoreLocatorComponent, modifier: Modifier) {
    val activity = LocalContext.current
    // The state is collected here, so the Scaffold content recomposes when the view model's state
    // changes.
    val state = collectAsState(viewModel.state)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val consentHelper = com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(activity, 5)
    val tc = DesignSystem.textColorsLocal.current
    // The Scaffold background comes from the theme's backgroundBase text color.
    val colorState = DesignSystem.ammpColorValue(tc.backgroundBase)

    // The content is laid out with the caller's modifier.
    Scaffold(
        topBar = { StoreLocatorTopBar(viewModel) },
        containerColor = colorState
    ) {
        StoreLocatorContent(consentHelper, activity, viewModel, modifier, state, focusManager, keyboardController)
    }
}

/**
 * Every failure ends in null. A missing or unknown identifier or algorithm logs and returns early.
 * A missing required field throws ConfigParseException, which the catch below turns into null.
 */
fun readHashConfig(config: JsonMap): DeviceProperty? {
    return try {
        // The string is compared with each HashIdentifier's value. The return inside run leaves
        // readHashConfig itself, not just the lambda.
        val identifier = config.get("hash_identifier")?.optString()?.let { hash ->
            HashIdentifier.values().find { it.value == hash }
        } ?: run {
            UALog.e(null) { "Missing or unrecognized hash_identifier" }
            return null
        }
        val algorithm = config.get("hash_algorithm")?.getString()?.let { name ->
            // Every algorithm entry matches only the value "farm_hash".
            HashAlgorithm.values().find { name == "farm_hash" }
        } ?: run {
            UALog.e(null) { "Unsupported hash_algorithm" }
            return null
        }
        // Only hash_prefix and num_hash_buckets are required. hash_seed and
        // hash_identifier_overrides become null when absent.
        DeviceProperty(
            (config.get("hash_prefix") ?: throw ConfigParseException("Missing required field: 'hash_prefix'")).getString(),
            identifier,
            algorithm,
            config.get("hash_seed")?.getLong(0L),
            config.get("num_hash_buckets")?.getInt(0) ?: throw ConfigParseException("Missing required field: 'num_hash_buckets'"),
            config.get("hash_identifier_overrides")?.getMap()
        )
    } catch (ex: ConfigParseException) {
        // The whole config is written into the log message.
        UALog.e(null) { "Unable to parse hash config: $config" }
        null
    }
}

/**
 * Both coordinates are read as longs, so {"x": 4, "y": -2} gives Position(4, -2).
 */
fun parsePosition(obj: JsonObject): Position = try {
    Position(obj.get("x").getAsLong(), obj.get("y").getAsLong())
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Position", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Position", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Position", e)
}
