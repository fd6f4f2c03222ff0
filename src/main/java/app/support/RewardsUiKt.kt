/*
 * Renders a reward card for a home bottom sheet from HomeBottomSheetUiData, and also offers two
 * helpers: lifecycle-bound StateFlow collection and mapping of telemetry metrics to ErrorInfo. The
 * card stacks an optional title, subtitle, description, link and icon in one column. The same
 * contentAlignment value sets both text alignment and link placement. toErrorInfo builds on
 * errorCode, so every ErrorInfo code comes from that mapping.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.TextLinkButton
import app.functions.currentComposeTextColors
import app.theme.toComposeColor
import app.lifecycle.ActiveState
import com.arkivanov.essenty.lifecycle.Lifecycle
import app.modal.ContentAlignment
import app.modal.HomeBottomSheetUiData
import app.telemetry.ExceptionWithCause
import app.telemetry.MessageOnly
import app.telemetry.Metric
import app.telemetry.MetricBase
import app.telemetry.Network
import app.telemetry.Timeout
import app.telemetry.Unknown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import telemetry.ErrorInfo

/**
 * Each text block is drawn only when its text is non-null. The icon area takes whatever height is
 * left, and the bottom padding is sized from the two flags.
 */
@Composable
fun RewardItemCard(
    data: HomeBottomSheetUiData,
    modifier: Modifier = Modifier,
    padForIndicator: Boolean,
    padForButtons: Boolean
) {
    // The link's box alignment below is chosen from this same enum, so text and link always line
    // up the same way.
    val contentAlignment = when (data.contentAlignment) {
        ContentAlignment.LEFT -> TextAlign.Start
        ContentAlignment.CENTER -> TextAlign.Center
        ContentAlignment.RIGHT -> TextAlign.End
    }
    // The background falls back to the theme's base background when bgColor is null. Children
    // start from the caller's modifier, so anything the caller put in it is applied to each child
    // as well.
    Column(
        modifier
            .padding(0.dp)
            .fillMaxSize()
            .background(
                (data.bgColor ?: currentComposeTextColors.current.backgroundBase).toComposeColor(),
                RectangleShape
            )
            .padding(vertical = appSpacing().small)
    ) {
        Spacer(modifier.height(appSpacing().extraLarge))
        val titleText: String? = data.titleText
        if (titleText != null) {
            // Title and subtitle share the headline style and differ only in which color override
            // they read.
            val style = appTypography().headline.copy(color = data.titleColor ?: appColors().foregroundBase)
            AppText(
                titleText,
                modifier.fillMaxWidth().padding(horizontal = appSpacing().medium),
                style,
                contentAlignment
            )
        }
        val subTitleText: String? = data.subTitleText
        if (subTitleText != null) {
            val style = appTypography().headline.copy(color = data.subTitleColor ?: appColors().foregroundBase)
            AppText(
                subTitleText,
                modifier.fillMaxWidth().padding(horizontal = appSpacing().medium),
                style,
                contentAlignment
            )
        }
        // The description color is kept in its own value because the link below reuses it as its
        // text color.
        val descriptionColor = data.descriptionColor
        val descriptionText: String? = data.descriptionText
        if (descriptionText != null) {
            Spacer(modifier.height(appSpacing().medium))
            val style = appTypography().body.copy(color = descriptionColor ?: appColors().foregroundBase)
            AppText(
                descriptionText,
                modifier.fillMaxWidth().padding(horizontal = appSpacing().medium),
                style,
                contentAlignment
            )
        }
        if (data.hyperLinkCta != null) {
            val buttonAlignment = when (data.contentAlignment) {
                ContentAlignment.LEFT -> Alignment.TopStart
                ContentAlignment.CENTER -> Alignment.Center
                ContentAlignment.RIGHT -> Alignment.TopEnd
            }
            Box(modifier.fillMaxWidth(), contentAlignment = buttonAlignment) {
                TextLinkButton(
                    modifier.padding(horizontal = appSpacing().small + appSpacing().extraSmall),
                    "Learn More",
                    true,
                    descriptionColor ?: appColors().foregroundBase
                ) { }
            }
        }
        // weight(1f) gives this box all height left after the texts and the bottom spacer, which
        // centers the icon in the free space.
        Box(modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            Column(modifier) {
                val iconName: String? = data.iconName
                if (iconName != null) {
                    // Unknown icon names fall back to the redeem-points drawable
                    val iconRes = when (iconName) {
                        "nc_quick_rewards" -> 2131231278
                        "nc_purchase_with_reward" -> 2131231277
                        "nc_new_reward_choice" -> 2131231276
                        "nc_icon_points_earned" -> 2131231275
                        "nc_redeem_points" -> 2131231279
                        else -> 2131231279
                    }
                    Image(iconPainter(iconRes), null, modifier.padding(appSpacing().medium))
                }
            }
        }
        // The buttons flag takes priority over the indicator flag. Both flags give 160.dp, buttons
        // only gives 120.dp, indicator only gives 80.dp, and neither gives the theme's large
        // spacing.
        val bottomSpace = if (padForButtons && padForIndicator) {
            160.dp
        } else if (padForButtons) {
            120.dp
        } else if (!padForIndicator) {
            appSpacing().large
        } else {
            80.dp
        }
        Spacer(modifier.height(bottomSpace))
    }
}

/**
 * Each time the lifecycle enters the chosen state, a fresh collection of the flow into collector
 * is launched in coroutineScope. It is cancelled at the matching exit callback, so a start/stop
 * cycle repeats the collection.
 */
fun <T> StateFlow<T>.collectWithLifecycle(
    state: ActiveState,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    collector: FlowCollector<T>
) {
    // Collection runs between the paired lifecycle callbacks chosen by the state
    var job: Job? = null
    // job always holds the most recently launched collection, which is the one onStop cancels.
    val action = { job = coroutineScope.launch { collect(collector) } }
    val onStop = { job?.cancel() }
    when (state) {
        ActiveState.CREATED -> lifecycle.subscribe(onCreate = action, onDestroy = onStop)
        ActiveState.STARTED -> lifecycle.subscribe(onStart = action, onStop = onStop)
        ActiveState.RESUMED -> lifecycle.subscribe(onResume = action, onPause = onStop)
    }
}

/**
 * Only ExceptionWithCause carries detail text. Metrics that are neither ExceptionWithCause nor
 * MessageOnly get an empty message; for example, a Timeout yields ErrorInfo(3, "", null).
 */
val MetricBase.toErrorInfo: ErrorInfo
    get() = when (this) {
        is ExceptionWithCause -> {
            val code = errorCode
            // Falls back to the cause's class name when no detail is given
            val detailText = detail ?: cause?.javaClass?.canonicalName ?: cause?.javaClass?.simpleName
            ErrorInfo(code, message, detailText)
        }
        is MessageOnly -> ErrorInfo(errorCode, message, null)
        else -> ErrorInfo(errorCode, "", null)
    }

/**
 * This when has no else branch, so these six subtypes must cover every MetricBase. Codes run 1 to
 * 6 but not in branch order: Unknown is 4 and Network is 5.
 */
val MetricBase.errorCode: Int
    get() = when (this) {
        is MessageOnly -> 1
        is ExceptionWithCause -> 2
        is Timeout -> 3
        is Metric -> 6
        is Network -> 5
        is Unknown -> 4
    }
