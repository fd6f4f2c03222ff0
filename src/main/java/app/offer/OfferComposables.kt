/*
 * Renders an offer card with an optional image, two optional labels, an expiration line whose link
 * opens details, and a button area for activating the offer. OfferCard stacks these pieces and
 * passes the activation state and callbacks down to OfferButtons. OfferButtons shows a loading
 * button, an activate button or a status row, and it remembers whether activation was tapped in
 * this session. OfferStatusRow uses that to slide the shop-now action in only for fresh
 * activations. The file also has plain helpers that build element wrappers and check them for a
 * required flag.
 */
package app.offer

import app.content.model.ContentModuleImage
import Jf.HyperlinkTextUtils
import app.support.IconResources
import Jf.SourceImage
import Jf.currentColors
import Jf.currentSpacing
import M1.StyledButton
import M1.StyledTextButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import b7.AppStrings
import com.dorsazo.bbw.R
import app.theme.DesignSystem
import graphql.core.ElementList
import graphql.core.ElementWrapper
import graphql.core.SentinelValue

@Composable
fun OfferButtons(
    isActivated: Boolean,
    isActivating: Boolean,
    onActivate: () -> Unit,
    onShopNow: () -> Unit
) {
    val activationHandled = rememberSaveable { mutableStateOf(false) }
    // Saved across recomposition and state restore, and set only by the activate button here, so
    // offers that arrive already activated show the status row without the slide-in animation.
    val activatedInSession = rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(top = DesignSystem.spacing.medium)) {
        Box(modifier = Modifier.height(DesignSystem.spacing.buttonHeight)) {
            // Loading is checked before isActivated, so the spinner wins while both flags are
            // true; the empty text keeps the button's layout while the loader shows.
            if (isActivating) {
                StyledButton(
                    text = "",
                    isLoading = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {}
                )
            } else if (isActivated) {
                // Keyed on Unit, so this runs once each time the activated branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    activationHandled.value = true
                }
                OfferStatusRow(onShopNow, activatedInSession.value)
            } else {
                // The session flag is set before onActivate, so by the time the parent reports
                // isActivated the status row receives animateActivation = true.
                StyledButton(
                    text = AppStrings.get().activateOffer().uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        activatedInSession.value = true
                        onActivate()
                    }
                )
            }
        }
    }
}

@Composable
fun OfferStatusRow(onShopNow: () -> Unit, animateActivation: Boolean) {
    // Starts false and flips to true only after the first composition, which gives
    // AnimatedVisibility a false-to-true change so the enter animation plays; starting at true
    // would show the button without animating.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (animateActivation) visible = true
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The enter animation fades in over 1000 ms and slides in from one full width to the right
        // while expanding from the end edge; the exit animation reverses the slide and shrinks
        // toward the end.
        val enter = fadeIn(tween(1000)) +
            slideInHorizontally { fullWidth -> fullWidth } +
            expandHorizontally(expandFrom = Alignment.End)
        val exit = slideOutHorizontally { fullWidth -> fullWidth } +
            shrinkHorizontally(shrinkTowards = Alignment.End)
        if (animateActivation) {
            // The shop-now action slides in once the offer has just been activated
            AnimatedVisibility(visible = visible, enter = enter, exit = exit) {
                StyledTextButton(
                    text = AppStrings.get().shopNow().uppercase(),
                    onClick = onShopNow
                )
            }
        } else {
            // Without a fresh activation the button appears at once, with no animation.
            StyledTextButton(
                text = AppStrings.get().shopNow().uppercase(),
                onClick = onShopNow
            )
        }
        // Inside a Row, fillMaxWidth takes the width left after the shop-now button, and the icon
        // and label are centred in that space.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = IconResources.painter(R.drawable.ic_checkmark_circle),
                contentDescription = AppStrings.get().activatedIconDescription()
            )
            Spacer(Modifier.width(DesignSystem.spacing.small))
            Text(
                text = AppStrings.get().activated().uppercase(),
                style = DesignSystem.toTextStyle(DesignSystem.typography.primaryButton)
            )
        }
    }
}

// Resolved grants access, pending denies it; otherwise the required flag must be listed.
fun evaluateAccess(
    requirementFlag: ElementWrapper,
    availableFlags: Set<String>,
    requiredFlag: String,
    hiddenFlags: Set<String>
): Boolean {
    // The sentinels are matched first, so neither is ever searched for flags. For example,
    // fromStrings("a", "b") with requiredFlag "b" gives true, and with "c" gives false.
    return when {
        requirementFlag == SentinelValue.resolved -> true
        requirementFlag == SentinelValue.pending -> false
        else -> requiredFlag in (requirementFlag.elements.items as Iterable<String>)
    }
}

fun isBlank(nominalFlag: String?): Boolean {
    // Null, "" and "   " give true; " x " gives false because trimming leaves a non-empty string.
    return nominalFlag == null || nominalFlag.trim().isEmpty()
}

fun fromStrings(vararg values: String): ElementWrapper {
    // Keeps the vararg order and any duplicates, giving a wrapper that evaluateAccess can search
    // by membership.
    return ElementWrapper(ElementList(values.toList()))
}

@Composable
fun UppercaseLabel(subtitle: String?) {
    // With a null subtitle nothing is emitted, not even the spacer, so no empty gap is left in the
    // card. Kotlin's uppercase() does not depend on the device locale.
    if (subtitle != null) {
        Text(
            text = subtitle.uppercase(),
            style = DesignSystem.toTextStyle(DesignSystem.typography.display),
            color = DesignSystem.toColor(DesignSystem.colors.accent)
        )
        Spacer(Modifier.height(DesignSystem.spacing.extraSmall))
    }
}

@Composable
fun OptionalLabel(name: String?) {
    // Same null rule as UppercaseLabel, but the text is shown unchanged in the title style.
    if (name != null) {
        Text(
            text = name,
            style = DesignSystem.toTextStyle(DesignSystem.typography.title)
        )
        Spacer(Modifier.height(DesignSystem.spacing.extraSmall))
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClickableTextRow(expiration: String?, onTapDetails: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The formatted label is treated as HTML, and a tap on any link in it calls onTapDetails.
        // The spacer below is still added when expiration is null.
        if (expiration != null) {
            val text = AppStrings.get().expirationLabel(expiration)
            val linkStyle = DesignSystem.typography.link.copy(color = DesignSystem.colors.link)
            // testTagsAsResourceId exposes the test tag as a resource id, so UI automation tools
            // can find the label by its text.
            HyperlinkTextUtils.renderHyperlinkText(
                html = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true }
                    .testTag(AppStrings.get().expirationLabel(expiration)),
                style = linkStyle,
                textAlign = TextAlign.Start,
                onLinkTap = { onTapDetails() }
            )
        }
        Spacer(Modifier.height(DesignSystem.spacing.extraSmall))
    }
}

@Composable
fun OfferCard(
    importFlag: ContentModuleImage?,
    validator: String?,
    group: String?,
    expirationText: String,
    isActivated: Boolean,
    offerId: String,
    isActivating: Boolean?,
    onTapActivate: (String) -> Unit,
    onTapDetails: () -> Unit,
    onTapShopNow: () -> Unit
) {
    // Padding comes before clip and background, so it acts as an outer margin, and the rounded
    // corners bound the card colour.
    Column(
        modifier = Modifier
            .padding(
                start = currentSpacing().medium,
                end = currentSpacing().medium,
                bottom = currentSpacing().small
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentSpacing().extraSmall))
            .background(DesignSystem.toColor(currentColors().cardBackground))
    ) {
        Column(modifier = Modifier.padding(currentSpacing().medium).fillMaxWidth()) {
            // The image and its spacer appear together, so a card without an image has no leading
            // gap.
            if (importFlag != null) {
                val description = AppStrings.get().imageDescription(importFlag.description)
                SourceImage(
                    source = importFlag.source,
                    contentDescription = description,
                    placeholderRes = 0
                )
                Spacer(Modifier.height(currentSpacing().medium))
            }
            UppercaseLabel(subtitle = validator)
            OptionalLabel(name = group)
            // expirationText is non-null here, so the expiration row is always rendered for this
            // card.
            ClickableTextRow(
                expiration = expirationText,
                onTapDetails = onTapDetails
            )
            // Capturing offerId here turns the no-argument activate callback into a call that
            // names this offer.
            OfferButtons(
                isActivated = isActivated,
                isActivating = isActivating!!,
                onActivate = { onTapActivate(offerId) },
                onShopNow = onTapShopNow
            )
        }
    }
}
