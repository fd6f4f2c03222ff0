/*
 * Provides Compose UI pieces for commerce and onboarding screens, plus a phone-number formatting
 * helper. SignInPromptCard lays out an optional image, headings, body text and two action buttons,
 * all read from a possibly null HomePageHeaderComponent. RenderContentItem picks a composable by
 * the runtime subtype of a ComponentContext item and passes on that item's component.
 * MessageBanner fills the screen inside the system bars and delegates drawing to
 * ScreenUtils.renderTitle. None of these share state, and no call order is required.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonByVariant
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import app.tokens.AppColors
import app.home2.HomePageHeaderComponent
import app.strings.AppStrings
import app.component2.ComponentContext
import app.account.onboarding.ContentScaffoldItem
import app.account.onboarding.ContentScreenItem
import app.account.onboarding.DateStampItem
import app.account.onboarding.DisclaimerItem
import account.onboarding.EmailRestrictedRootWrapper
import app.account.onboarding.ErrorMessageItem
import app.account.onboarding.FooterItem

/**
 * The image and the text column are siblings in one Box, so they overlap. The column's fixed 160dp
 * top padding keeps the text under the image, whatever size the image has.
 */
@Composable
fun SignInPromptCard(
    modifier: Modifier,
    component: HomePageHeaderComponent?,
    onLearnMoreClick: () -> Unit,
    onSignInOrJoinClick: () -> Unit
) {
    Box(modifier = modifier) {
        val bffImageData = component?.greetingImage
        // No image is drawn when the component or its greetingImage is null, but the 160dp gap
        // above the text still stays.
        if (bffImageData != null) {
            // A null or non-positive size falls back to 160, and larger sizes are capped at 160
            // below. For example, a width of 300 gives 160dp, 0 gives 160dp and 120 gives 120dp.
            val bffImageData2 = bffImageData.width?.takeIf { it > 0 } ?: 160
            val bffImageData3 = bffImageData.height?.takeIf { it > 0 } ?: 160
            val altText = AppStrings.current().greetingImageDescription()
            SourceImage(
                url = bffImageData.url,
                altText = altText,
                modifier = Modifier
                    .width((if (bffImageData2 > 160) 160 else bffImageData2).dp)
                    .height((if (bffImageData3 > 160) 160 else bffImageData3).dp)
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Fit
            )
        }
        // The text column starts below the image area, which is at most 160dp tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.contentHorizontalPadding)
                .padding(
                    top = 160.dp,
                    bottom = AppTheme.spacing.contentBottomPadding,
                    end = AppTheme.spacing.contentEndPadding
                )
        ) {
            val greetingPrimaryHeading = component?.greetingPrimaryHeading
            // Each text block is skipped when it is null or empty, so a null component shows only
            // the buttons.
            if (greetingPrimaryHeading != null && greetingPrimaryHeading.length > 0) {
                AppText(
                    text = greetingPrimaryHeading,
                    style = AppTheme.typography.headline.copy(color = AppColors.Pink600.color)
                )
            }
            val greetingSecondaryHeading = component?.greetingSecondaryHeading
            if (greetingSecondaryHeading != null && greetingSecondaryHeading.length > 0) {
                AppText(
                    text = greetingSecondaryHeading,
                    style = AppTheme.typography.headline.copy(color = AppColors.Pink900.color)
                )
            }
            val body = component?.body
            if (body != null && body.length > 0) {
                AppText(
                    text = body,
                    modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            // The buttons are always drawn, even with no component. Their clicks only call the
            // handlers passed in.
            Row(
                modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)
            ) {
                CommerceButton(
                    size = ButtonSize.SmallAccent,
                    text = AppStrings.current().signInOrJoin(),
                    onClick = { onSignInOrJoinClick() }
                )
                ButtonByVariant(
                    variant = ButtonStyle.SmallDefault,
                    content = AppStrings.current().learnMore(),
                    onClick = { onLearnMoreClick() }
                )
            }
        }
    }
}

@Composable
fun RenderContentItem(item: ComponentContext) {
    // Each branch unwraps the item's component for its own composable. A subtype added without a
    // branch here reaches else and throws NoWhenBranchMatchedException during composition.
    when (item) {
        is DisclaimerItem -> DisclaimerAdapter2(component = item.component)
        is FooterItem -> HomePageFooter(component = item.component)
        is ErrorMessageItem -> ErrorMessage(component = item.component)
        is DateStampItem -> DateStampSection(component = item.component)
        is ContentScreenItem -> ContentScreen(component = item.component)
        is ContentScaffoldItem -> ContentScaffold(component = item.component)
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun MessageBanner(wrapper: EmailRestrictedRootWrapper, modifier: Modifier = Modifier) {
    // fillMaxSize is applied before windowInsetsPadding, so the Surface spans the screen and its
    // content sits inside the status and navigation bars.
    Surface(modifier = modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        ScreenUtils.renderTitle(wrapper)
    }
}

// Keeps the last ten digits and formats them as (XXX) XXX-XXXX; other lengths are returned as digits only.
fun String.formatPhoneNumber(): String {
    val sb = StringBuilder()
    for (i in 0 until length) {
        val c = this[i]
        // Character.isDigit also accepts digits from non-Latin scripts, so those digits pass into
        // the result as well.
        if (Character.isDigit(c)) {
            sb.append(c)
        }
    }
    // Only the trailing ten digits are kept, so leading digits such as a country code are dropped.
    // For example, "+1 555-123-4567" gives "15551234567" and then "5551234567".
    val digitsOnly = sb.toString().takeLast(10)
    if (digitsOnly.length != 10) {
        // Inputs with fewer than ten digits come back unformatted. For example, "12-34" returns
        // "1234" and an input with no digits returns an empty string.
        return digitsOnly
    }
    // With "5551234567", this returns "(555) 123-4567".
    return "(" + digitsOnly.substring(0, 3) + ") " + digitsOnly.substring(3, 6) + "-" + digitsOnly.substring(6)
}
