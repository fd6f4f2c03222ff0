/*
 * Shows a rewards card that slides in and out as a list scrolls, and formats timestamp strings for
 * display. showRewardsCard seeds a saveable flag from visible. A coroutine keyed to the list state
 * then overwrites that flag whenever the list reaches or leaves its first item, and
 * AnimatedVisibility animates ScreenLambda by it. formatDate parses the string, converts it to a
 * UTC local date-time and formats it, returning null when parsing fails.
 */
package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import address.form.ScreenLambda
import datetime.FixedOffsetZone
import datetime.Timestamp
import co.touchlab.kermit.Logger as LogSystem
import app.util.toLocalDateTime

object RewardsScreens {

    @Composable
    fun showRewardsCard(
        visible: Boolean,
        scrollState: LazyListState,
        onRewardsCardClick: () -> Unit,
    ) {
        // visible only seeds the flag; later changes to the parameter are ignored because the
        // saved value is restored instead.
        val showRewardsCard = rememberSaveable {
            mutableStateOf(visible)
        }
        // snapshotFlow emits immediately and then only on change, so with visible false and the
        // list at item 0, the card still appears at once. Scrolling from item 0 to item 1 then
        // hides it.
        LaunchedEffect(scrollState) {
            snapshotFlow { scrollState.firstVisibleItemIndex == 0 }
                .collect { showRewardsCard.value = it }
        }
        val rewardState = showRewardsCard.value

        // The { it } offset is the card's full height, so it enters from below and exits downward
        // over 500 ms.
        val enterTransition = slideInVertically(animationSpec = tween(durationMillis = 500)) { it }
        val exitTransition = slideOutVertically(animationSpec = tween(durationMillis = 500)) { it }

        AnimatedVisibility(
            visible = rewardState,
            enter = enterTransition,
            exit = exitTransition,
        ) { ScreenLambda(onRewardsCardClick) }
    }

    fun formatDate(inputDate: String): String? {
        // A parse failure returns null from formatDate itself, not only from the try expression.
        val timestamp = try {
            Timestamp.parse(inputDate)
        } catch (e: Exception) {
            LogSystem.d("Error parsing date: ${e.message}")
            return null
        }
        // The timestamp is converted in UTC, whatever the device's time zone.
        val dateTime = timestamp.toLocalDateTime(FixedOffsetZone.UTC)
        // The result of ImageFileAdapter with the pattern "MMM dd, yyyy" is returned unchanged.
        return ImageFileAdapter.format(dateTime, "MMM dd, yyyy")
    }

}
