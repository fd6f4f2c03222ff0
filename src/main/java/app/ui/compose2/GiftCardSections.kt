/*
 * Provides two composables for the gift-card area of checkout: a checkbox row that reveals an
 * optional message and a link, and a bordered card that hands the basket to GiftCardPanelContent.
 * The checkbox row keeps its own checked state, which starts from the caller's value and is reset
 * whenever that value changes. Toggling the box and tapping the link report back only through the
 * onClick and onDismiss callbacks. The shared spacing value sets the panel's corner radius.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.color.Color2
import app.palette.toBorderColor
import app.theme.toComposeColor
import app.theme.DesignSystem
import app.support.StyledText
import app.theme.drawablePainter
import app.ui.link.LinkButton
import app.strings.appStrings
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonState
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables

@Composable
fun MessageSection(
    isError: Boolean,
    message: String,
    onDismiss: Function1<Any?, Unit>,
    checked: Boolean,
    onClick: Function0<Unit>,
) {
    // The remembered state lets the box toggle locally across recompositions, while the
    // LaunchedEffect keyed on checked overwrites it whenever the caller passes a different value.
    val check = remember { mutableStateOf(checked) }
    LaunchedEffect(checked) {
        check.value = checked
    }

    // The link label depends on whether there is a message; the tag-stripping regex below turns,
    // for example, "<b>Edit</b>" into "Edit".
    val messageText = if (message.isNotEmpty()) {
        appStrings().linkTextWithMessage
    } else {
        appStrings().linkTextWithoutMessage
    }
    // Drops HTML tags from the link label
    val linkText = messageText.replace(Regex("<[^>]+>"), "")

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = DesignSystem.spacing.small, bottom = DesignSystem.spacing.medium)
            .padding(horizontal = DesignSystem.spacing.small),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.xSmall, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            CommerceComposables.labeledCheckbox(
                check.value,
                { value ->
                    check.value = value == true
                    // A null value counts as unchecked. Unchecking calls onClick, and checking
                    // calls onDismiss(true) only when isError is false, so checking while in error
                    // only flips the local state.
                    if (value != true) {
                        onClick()
                    } else if (!isError) {
                        onDismiss(true)
                    }
                },
                "",
                size = ButtonState.MEDIUM,
                modifier = Modifier.size(16.dp),
            )
            // An unspecified tint draws the icon with its own colors.
            Icon(
                painter = drawablePainter(2131231059),
                contentDescription = appStrings().infoIconDescription,
                modifier = Modifier.size(DesignSystem.spacing.small),
                tint = Color.Unspecified,
            )
            // A weight of 1 gives this column all the width left after the checkbox and the icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StyledText(
                    appStrings().sectionTitle,
                    Modifier.fillMaxWidth(),
                    DesignSystem.typography.label,
                    TextAlign.Start,
                )
                // The message and link show only while the box is checked; the message also needs
                // to be non-empty, but the link always shows and calls onDismiss(true) whatever
                // isError is.
                if (check.value) {
                    if (message.isNotEmpty()) {
                        StyledText(
                            message,
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = DesignSystem.spacing.xxSmall, top = DesignSystem.spacing.small),
                            DesignSystem.typography.body,
                            TextAlign.Start,
                        )
                    }
                    LinkButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = DesignSystem.spacing.xxSmall),
                        linkText,
                        false,
                        DesignSystem.colors.primary,
                        onClick = { onDismiss(true) },
                    )
                }
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(2.dp),
                )
            }
        }
    }
}

/**
 * Shows the card only when the state has a basket; with a null basket it returns early and draws
 * nothing.
 */
@Composable
fun GiftCardPanel(
    details: DeliveryOptionsComponent,
    state: InitialLoadSucceeded,
    enabled: Boolean,
    errorMessage: String,
    openGiftCardSheet: Function1<Any?, Unit>,
) {
    val title = appStrings().panelTitle
    val subtitle = appStrings().panelSubtitle
    val note = appStrings().panelNote
    val basket = state.basket ?: return
    // The border, clip and card shape all use the same rounded shape, so the outline follows the
    // card's corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacing.small,
                top = DesignSystem.spacing.xxLarge,
                end = DesignSystem.spacing.small,
            )
            .border(1.dp, toBorderColor(DesignSystem.colors.outline), RoundedCornerShape(spacing))
            .clip(RoundedCornerShape(spacing)),
        shape = RoundedCornerShape(spacing),
        colors = CardDefaults.cardColors(containerColor = toComposeColor(Color2.White.token)),
    ) {
        // The arguments are positional, so their order, with subtitle before title, must match the
        // parameter order of GiftCardPanelContent.
        GiftCardPanelContent(
            details,
            basket,
            openGiftCardSheet,
            enabled,
            subtitle,
            title,
            state.giftSelected,
            note,
            errorMessage,
        )
    }
}

/**
 * This value is the corner radius for the panel's border, clip and card shape.
 */
val spacing = 8.dp
