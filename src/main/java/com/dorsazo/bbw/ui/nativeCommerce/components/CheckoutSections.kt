/*
 * Builds a scrollable informational screen from stacked composables: a header image with a
 * close-style button, a headline panel, a feature list, a subtitle, three numbered steps and a
 * footer with inline links. ScreenContent is the entry point and owns the single scrolling Column;
 * most other composables emit several loose children, so they rely on a Column parent to stack
 * vertically. Spacing, typography and colours come from ProducerHelpers and DesignSystem, and
 * VerticalSpacer and Divider set the vertical rhythm between sections. Its three callbacks reach
 * the header button and the footer links.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsazo.bbw.R
import app.support.AppText
import app.support.HyperlinkTextUtils
import app.support.IconResources
import app.support.ProducerHelpers
import palette.ColorPalette
import strings.AppStrings
import app.theme.DesignSystem

/**
 * Thickness of the rule drawn by Divider; changing it changes every section separator at once.
 */
val dividerThickness = 1.dp
@Composable
fun Subtitle() {
    AppText(text = AppStrings.subtitle(), style = DesignSystem.textColorsLocal.sectionTitle,
        textAlign = TextAlign.Start
    )
}

// Header image with a circular button placed over its top start corner
@Composable
fun IconButton(onClick: () -> Unit) {
    val spacing = ProducerHelpers.spacing()
    // The header has a fixed 221.dp height, and FillBounds stretches the image to that box, so a
    // picture with another aspect ratio is distorted rather than cropped.
    Box(modifier = Modifier.fillMaxWidth().height(221.dp)) {
        Image(
            painter = IconResources.painter(2131231355),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Box(modifier = Modifier.padding(start = spacing.sm, top = spacing.md, bottom = spacing.lg)) {
            // Fully qualified because this file declares its own IconButton, and an unqualified
            // call here would resolve to that composable and recurse.
            androidx.compose.material3.IconButton(
                onClick = { onClick() },
                modifier = Modifier
                    .size(spacing.xl)
                    .clip(CircleShape)
                    .background(DesignSystem.paletteColor(ColorPalette.Blue50.value))
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun ThreeLineSection(title: String, subtitle: String, body: String) {
    val typography = ProducerHelpers.typography()
    val colors = ProducerHelpers.colors()
    val spacing = ProducerHelpers.spacing()

    // The title is drawn as a round badge: size fixes a spacing.md square, background paints a
    // circle into it, and the 1.dp top padding comes after both, so it shifts only the text inside
    // the badge.
    AppText(
        text = title,
        modifier = Modifier
            .size(spacing.md)
            .background(DesignSystem.ammpColorValue(colors.accent), CircleShape)
            .padding(top = 1.dp),
        style = typography.label.copy(foregroundColor = colors.textOnAccent),
        textAlign = TextAlign.Center
    )

    VerticalSpacer(spacing.md)

    AppText(
        text = subtitle,
        style = typography.subtitle.copy(foregroundColor = colors.textSecondary, uppercase = false)
    )

    VerticalSpacer(spacing.xs)

    AppText(
        text = body,
        style = typography.body.copy(foregroundColor = colors.textPrimary)
    )
}

@Composable
fun NumberedSteps() {
    // Here the title slot holds the step number, so "1", "2" and "3" appear inside the badges and
    // the step title takes the subtitle slot.
    ThreeLineSection("1", AppStrings.stepOneTitle(), AppStrings.stepOneDescription())
    // Dividers go only between steps; the divider before the first step and after the last comes
    // from ScreenContent.
    Divider()
    ThreeLineSection("2", AppStrings.stepTwoTitle(), AppStrings.stepTwoDescription())
    Divider()
    ThreeLineSection("3", AppStrings.stepThreeTitle(), AppStrings.stepThreeDescription())
}

@Composable
fun StepsSection() {
    val formTextColors = DesignSystem.textColorsLocal
    AppText(
        text = AppStrings.featuresTitle(),
        style = formTextColors.title,
        textAlign = TextAlign.Start
    )

    // Each row adds its own spacing.md spacer above itself, so the first feature is also separated
    // from the heading.
    IconRowLabel(AppStrings.featureOne())
    IconRowLabel(AppStrings.featureTwo())
    IconRowLabel(AppStrings.featureThree())
    IconRowLabel(AppStrings.featureFour())
}

@Composable
fun IconRowLabel(label: String) {
    val spacing = ProducerHelpers.spacing()
    val config = ProducerHelpers.typography()
    val colors = ProducerHelpers.colors()

    VerticalSpacer(spacing.md)

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The icon is spacing.sm square and centred vertically within the row, so it stays beside
        // the middle of a label that wraps onto several lines.
        Image(
            painter = IconResources.painter(R.drawable.ic_bathosphere_bg),
            contentDescription = null,
            modifier = Modifier.size(spacing.sm).align(Alignment.CenterVertically),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(spacing.sm))

        AppText(
            text = label,
            style = config.body.copy(foregroundColor = colors.textPrimary)
        )
    }
}

@Composable
fun InfoPanel() {
    VerticalSpacer(ProducerHelpers.spacing().xl)

    AppText(
        text = AppStrings.headerTitle(),
        style = ProducerHelpers.typography().headline,
        textAlign = TextAlign.Start
    )

    VerticalSpacer(ProducerHelpers.spacing().sm)

    AppText(
        text = AppStrings.headerDescription(),
        style = ProducerHelpers.typography().body.copy(foregroundColor = ProducerHelpers.colors().textPrimary)
    )

}

@Composable
fun Divider() {
    // Each Divider takes up two xxl spacers plus the 1.dp line, so adding or removing one in
    // ScreenContent changes the gap between sections by that full amount.
    VerticalSpacer(DesignSystem.spacingLocal.xxl)
    HorizontalDivider(
        thickness = dividerThickness,
        color = DesignSystem.ammpColorValue(DesignSystem.borderLocal.divider)
    )
    VerticalSpacer(DesignSystem.spacingLocal.xxl)
}

@Composable
fun ClickableRow(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    AppText(
        text = AppStrings.footerTitle(),
        style = ProducerHelpers.typography().subtitle.copy(
            foregroundColor = ProducerHelpers.colors().textPrimary,
            uppercase = false
        )
    )

    VerticalSpacer(ProducerHelpers.spacing().xs)

    val bodyTypography = ProducerHelpers.typography().bodySmall
    val normalColor = ProducerHelpers.colors().textPrimary
    // The callback receives the index of the tapped link. Index 0 calls onPrimary, and every other
    // index calls onSecondary, so with three links both the second and the third run onSecondary.
    HyperlinkTextUtils.hyperlinkText(
        htmlString = AppStrings.footerLinks(),
        style = bodyTypography.copy(foregroundColor = normalColor),
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        callback = { index ->
            if (index == 0) onPrimary() else onSecondary()
        }
    )
}

@Composable
fun ScreenContent(
    onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit
) {
    // The scroll modifier comes before fillMaxSize, so the Column fills the viewport while its
    // content may grow taller than the screen and scroll.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(DesignSystem.ammpColorValue(DesignSystem.borderLocal.background))
    ) {
        // The screen's callbacks shift by one position here: onPrimary goes to the header button,
        // while ClickableRow receives onSecondary as its first-link action and onTertiary for
        // every other link.
        IconButton(onClick = { onPrimary() })
        Column(modifier = Modifier.padding(horizontal = DesignSystem.spacingLocal.sm)) {
            InfoPanel()
            Divider()
            StepsSection()
            Divider()
            Subtitle()
            Divider()
            NumberedSteps()
            Divider()
            ClickableRow(onSecondary, onTertiary)
            // The trailing xxxl spacer leaves room below the footer links at the end of the
            // scroll.
            VerticalSpacer(DesignSystem.spacingLocal.xxxl)
        }
    }
}


@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(
        modifier = Modifier.height(height = height)
    )
}
