/*
 * Draws a rounded card showing a pickup status: an optional status message with a divider, a
 * title, a row of step icons joined by colored bars with labels beneath, an optional read-only
 * line and an optional tappable store link. BopisCard reads every value from the passed BOPISState
 * and passes the step list and current step to StoreStatusList. StoreStatusList uses indexOfStore
 * to find how far progress has reached. Taps on the card go to onBOPISCardClick, and taps on the
 * link's annotated span go to onStoreLocationLinkClicked.
 */
package app.birthday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.cards.BOPISState
import app.cards.BopisState
import app.color.AppColors
import app.support.AppText
import app.theme.DesignSystem

/**
 * Thickness of the bars between step icons in StoreStatusList.
 */
val gapSmall = 3.dp
/**
 * Corner radius of the card and top margin of the message and details blocks in BopisCard.
 */
val gapLarge = 12.dp

/**
 * Draws one icon per entry of bopisStateList with a bar between neighbours, then a row of labels;
 * the position of bopisCurrentState decides fill and color. Example: three steps with the current
 * one at index 1 give filled icons 0 and 1, an unfilled icon 2, an accent bar between 0 and 1 and
 * a base bar between 1 and 2. If no entry matches, indexOfStore gives -1, so every icon is
 * unfilled and every bar uses the base color.
 */
@Composable
internal fun StoreStatusList(bopisData: BOPISState) {

    val bopisStateList = bopisData.bopisStateList
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            val currentState = bopisData.bopisCurrentState
            bopisStateList.forEachIndexed { index, state ->
                val nextIndex = index + 1
                // States up to the current one are drawn filled
                val icon = painterResource(
                    if (index <= indexOfStore(
                            currentState, bopisStateList
                        )
                    ) R.drawable.ic_filled_pickup else R.drawable.ic_unfilled_pickup
                )
                Image(
                    painter = icon,
                    contentDescription = state.name,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )

                // Skipping the last index puts bars only between icons, so n steps get n-1 bars.
                if (index < bopisStateList.size - 1) {
                    // A bar is accent colored when the step it leads to has been reached, that is
                    // when nextIndex is at or before the current index.
                    val dividerColor = when {
                        nextIndex <= indexOfStore(
                            currentState, bopisStateList
                        ) -> {
                            DesignSystem.textColorsLocal.current.backgroundAccentDefault.ammpColorValue
                        }
                        else -> {
                            DesignSystem.textColorsLocal.current.backgroundBase.ammpColorValue
                        }
                    }
                    // weight(1f) makes the bars share equally the row width left over after the
                    // icons.
                    Divider(
                        Modifier
                            .weight(1f),
                        thickness = gapSmall,
                        color = dividerColor
                    )
                }
            }
        }
        // Labels are spread evenly across the full width, independently of the icon row above.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DesignSystem.spacingLocal.current.verticalGap),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Names are lowercased and then given a capital first letter, e.g. READY becomes
            // Ready.
            bopisStateList.forEach { state ->
                AppText(
                    text = state.name.lowercase()
                        .replaceFirstChar { it.uppercaseChar() },
                    style = DesignSystem.typographyLocal.current
                        .sUISemiBold
                        .copy(color = DesignSystem.textColorsLocal.current.textBrandDefault)
                )
            }
        }
    }
}

/**
 * The layout uses three refs so that the details block can attach either to the card top or below
 * the message divider, depending on bopisState.
 */
@Composable
fun BopisCard(
    modifier: Modifier = Modifier,
    bopisData: BOPISState,
    onBOPISCardClick: () -> Unit,
    onStoreLocationLinkClicked: () -> Unit
) {
    Card(
        onClick = onBOPISCardClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(gapLarge),
        colors = CardDefaults.cardColors(
            containerColor = DesignSystem.toColorLong(AppColors.WhiteAlpha80.color)
        )
    ) {
        ConstraintLayout {
            val (message, divider, details) = createRefs()

            // In the success state the message and its divider are not composed at all.
            when (bopisData.bopisState) {
                BOPISState.BOPIS_SUCCESS_STATE -> {}
                else -> {
                    Column(modifier = Modifier.constrainAs(message) {
                        top.linkTo(parent.top, margin = gapLarge)
                    }) {
                        // IN_PROGRESS shows inProgress, while ERROR and any other non-success
                        // state show unavailable.
                        AppText(
                            text = when (bopisData.bopisState) {
                                BOPISState.BOPIS_IN_PROGRESS_STATE -> bopisData.inProgress
                                BOPISState.BOPIS_ERROR_STATE -> bopisData.unavailable
                                else -> bopisData.unavailable
                            },
                            style = DesignSystem.typographyLocal.current
                                .sUIRegular
                                .copy(
                                    color = DesignSystem.textColorsLocal
                                        .current.textBaseInverted, allUppercase = false
                                )
                        )
                    }


                    Divider(
                        modifier = Modifier
                            .padding(top = DesignSystem.spacingLocal.current.verticalGap)
                            .constrainAs(divider) {
                                top.linkTo(message.bottom)
                            },
                        color = DesignSystem.toColorLong(Color.White)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .constrainAs(details) {
                        // This anchor must match the branch above: in the success state no divider
                        // is placed, so the details start at the card top.
                        top.linkTo(
                            when (bopisData.bopisState) {
                                BOPISState.BOPIS_SUCCESS_STATE -> parent.top
                                else -> divider.bottom
                            }, margin = gapLarge
                        )
                    }
                    .padding(
                        bottom = DesignSystem.spacingLocal.current.verticalGap
                    ), verticalArrangement = Arrangement.SpaceBetween
            ) {

                val bopisTitle = stringResource(R.string.bopisTitle)
                AppText(
                    text = bopisTitle,
                    style = DesignSystem.typographyLocal.current
                        .sUISemiBold
                        .copy(
                            fontSize = 15.6.sp, color = DesignSystem.textColorsLocal
                                .current.textBaseInverted
                        )
                )

                StoreStatusList(bopisData)

                // A null readOnlyText is shown as empty text.
                var readOnlyText = bopisData.readOnlyText

                AppText(
                    text = readOnlyText ?: "",
                    style = DesignSystem.typographyLocal.current
                        .sUIRegular
                        .copy(color = DesignSystem.textColorsLocal.current.textBaseInverted)
                )

                val storeLocationLink = bopisData.storeLocationLink
                // first holds the plain lead-in text; second holds the link label, the annotation
                // tag and the annotation value.
                storeLocationLink?.let {
                    val linkColor = DesignSystem.textColorsLocal.current.textBrandDefault.ammpColorValue
                    val linkText = buildAnnotatedString {
                        append(storeLocationLink.first)

                        // The annotation is pushed before the styled label and popped after it, so
                        // its range covers exactly the underlined label and none of the lead-in
                        // text.
                        pushStringAnnotation(
                            tag = storeLocationLink.second.second,
                            annotation = storeLocationLink.second.third
                        )

                        withStyle(
                            style = SpanStyle(
                                color = linkColor,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(storeLocationLink.second.first)
                        }
                        pop()
                    }
                    // getStringAnnotations with equal start and end returns the annotations with
                    // the link tag that cover the tapped character, and only a non-empty result
                    // fires the callback.
                    ClickableText(
                        text = linkText,
                        onClick = { offset ->
                            // Only clicks on the annotated link part open the store location
                            val matchesStringAnnotation =
                                linkText.getStringAnnotations(storeLocationLink.second.second, offset, offset)
                                    .take(1)
                            if (matchesStringAnnotation.isNotEmpty()) {
                                onStoreLocationLinkClicked.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Linear search that returns the first index whose name equals stateName, or -1 when none does;
 * with duplicate names the earliest wins.
 */
fun indexOfStore(stateName: String?, list: List<BopisState>): Int {
    list.forEachIndexed { index, state ->
        if (state.name == stateName) return index
    }
    return -1
}
