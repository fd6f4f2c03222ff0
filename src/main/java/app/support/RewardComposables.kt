/*
 * Builds a reward-detail screen in Jetpack Compose as a horizontal pager with one vertically
 * scrolling page per reward, plus a few small extension helpers. RewardCarousel takes the reward
 * list and starting page from the component and gives each page's reward to RewardSection.
 * RewardSection stacks a banner, a header with the in-store barcode, an action area with the
 * online code and shop button, and description text in one centred column. Each composable reads
 * its spacing, typography and colours from the design-system composition locals. The trailing
 * helpers check item lists for input kinds, unwrap a Callable result, and route a throwable to the
 * current thread's uncaught-exception handler.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.barcode.BarcodeView
import app.basket.ItemEntry
import app.basket.ItemType
import app.text.formattedTextStyle
import app.theme.DesignSystem
import app.theme.CustomColors
import app.theme.ammpColorValue
import app.theme.toTextStyle
import app.rewards.RewardDetailsComponent
import app.ui.button.ShortcutButtons
import app.util.AnalyticsTracker
import app.util.ExpirationDateText
import app.support.IconResources
import app.strings.AppStrings
import wallet.model.RewardDetails
import wallet.model.InStoreType
import wallet.model.AllChannelsType
import wallet.model.OnlineType
import wallet.model.ImageContent
import java.util.Locale
import java.util.concurrent.Callable

/**
 * The vertical scroll sits on this column, so each pager page scrolls on its own. The caller's
 * modifier is also passed to every child, and the children appear top to bottom in call order. The
 * action callback ignores its reward argument and calls component.onBack().
 */
@Composable
public fun RewardSection(modifier: Modifier, reward: RewardDetails, component: RewardDetailsComponent) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState())
            .padding(DesignSystem.getSpacingLocal().current.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RewardBanner(modifier, reward)
        RewardHeader(modifier, reward)
        RewardActionSection(modifier = modifier, reward = reward, onAction = {
            component.onBack()
        })
        RewardDescriptionText(modifier, reward)
    }

}

/**
 * Shows the online label only for online or all-channel rewards, but the title and code lines for
 * every type. The button passes this reward to onAction when clicked.
 */
@Composable
public fun RewardActionSection(
    modifier: Modifier,
    reward: RewardDetails,
    onAction: (reward: RewardDetails?) -> Unit
) {
    val typography = DesignSystem.getTypographyLocal().current
    val spacing = DesignSystem.getSpacingLocal().current
    val colors = CustomColors.current()
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An InStoreType reward skips this label. An AllChannelsType reward shows it here and also
        // shows the in-store label in RewardHeader.
        if(reward.rewardType == OnlineType || reward.rewardType == AllChannelsType) {
            Text(
                text = AppStrings.onlineLabel(),
                modifier = Modifier.fillMaxWidth().padding(top = spacing.medium),
                style = typography.subtitle.toTextStyle()
                    .copy(color = colors.accent.ammpColorValue(), textAlign = TextAlign.Center)
            )
        }
        Text(
            text = AppStrings.onlineTitle(),
            modifier = Modifier.fillMaxWidth().padding(top = spacing.medium),
            style = typography.body.toTextStyle().copy(textAlign = TextAlign.Center)
        )
        // The newline puts the label and the code on two centred lines.
        Text(
            text = AppStrings.onlineCodeLabel() + "\n" + reward.onlineCode,
            modifier = Modifier.fillMaxWidth().padding(top = spacing.medium),
            style = typography.caption.toTextStyle().copy(textAlign = TextAlign.Center)
        )
        // Without a shop call-to-action, no button is shown and onAction is never called from this
        // section.
        if(reward.shopCta != null) {
            // Locale.ROOT keeps the upper-casing the same on every device locale; for example, a
            // Turkish locale would otherwise map "i" to a dotted capital.
            ShortcutButtons.styledButton(
                buttonText = AppStrings.shopNowLabel().uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = spacing.small),
                onClick = {
                   onAction(reward)
                }
            )
        }
    }
}

/**
 * A null title or bullet becomes an empty string, so both text blocks are still laid out with
 * their top padding.
 */
@Composable
fun RewardDescriptionText(modifier: Modifier, reward: RewardDetails) {
    val typography = DesignSystem.getTypographyLocal().current
    val spacing = DesignSystem.getSpacingLocal().current
    val colors = CustomColors.current()
    FormattedText(
        text = reward.title?:"",
        modifier = modifier.fillMaxWidth().padding(top = spacing.medium),
        style = formattedTextStyle(typography.body, color = colors.primary),
        textAlign = TextAlign.Center
    )
    FormattedText(
        text = reward.bullet?:"",
        modifier = modifier.fillMaxWidth().padding(top = spacing.medium),
        style = formattedTextStyle(typography.body, color = colors.primary),
        textAlign = TextAlign.Center
    )
}

/**
 * The page count is read through a lambda over component.rewards, and paging starts at
 * component.initialPage.
 */
@Composable
public fun RewardCarousel(component: RewardDetailsComponent, modifier: Modifier) {
    val items = component.rewards
    val pagerState = rememberPagerState(initialPage = component.initialPage, pageCount = { items.size })
    val backgroundColor =
        CustomColors.current().background.ammpColorValue()
    Scaffold(
        modifier = Modifier,
        containerColor = backgroundColor
    ) {
        // The Scaffold's content padding is applied to the pager so pages are inset by the space
        // the Scaffold reserves.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(it)
        ) { page ->
            RewardSection(modifier = Modifier, reward = items[page], component = component)
        }
    }
}

@Composable
public fun RewardHeader(modifier: Modifier, reward: RewardDetails) {
    val typography = DesignSystem.getTypographyLocal().current
    val spacing = DesignSystem.getSpacingLocal().current
    val colors = CustomColors.current()
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In-store and all-channel rewards get the accent-coloured in-store label; online-only
        // rewards show just the title and barcode.
        if(reward.rewardType == InStoreType || reward.rewardType == AllChannelsType) {
            Text(
                text = AppStrings.inStoreLabel(),
                modifier = modifier.fillMaxWidth().padding(top = spacing.medium),
                style = typography.subtitle.toTextStyle()
                    .copy(color = colors.accent.ammpColorValue(), textAlign = TextAlign.Center)
            )
        }
        Text(
            text = AppStrings.inStoreTitle(),
            modifier = Modifier.fillMaxWidth().padding(top = spacing.medium),
            style = typography.body.toTextStyle().copy(textAlign = TextAlign.Center)
        )
        // The barcode value is passed as text through toString.
        BarcodeView(modifier, reward.barCode.toString())
        // The painter is a fixed resource id, while the accessibility text comes from the reward's
        // thumbnail alt, which is null when there is no thumbnail.
        androidx.compose.foundation.Image(
            painter = IconResources.painterById(id = 2131230914),
            contentDescription = reward.imageThumbnail?.alt,
            modifier = Modifier.padding(top = spacing.small),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
public fun RewardBanner(modifier: Modifier, reward: RewardDetails) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both values go through toString on nullable receivers, so a missing image passes the
        // string "null" rather than a null.
        val image = reward.imageThumbnail
        // Fully transparent when the reward has no image
        AnalyticsTracker.track(
            image?.src.toString(),
            image?.alt.toString(),
            Modifier.alpha(if (image == null) 0f else 1f)
        )
        // Receives the banner's modifier and the store expiration date as given.
        ExpirationDateText(modifier, reward.storeExpirationDate)
        val spacing = DesignSystem.getSpacingLocal().current
        val typography = DesignSystem.getTypographyLocal().current

        Text(
            text = AppStrings.bannerCaption(),
            modifier = Modifier.padding(top = spacing.small),
            style = typography.body.toTextStyle().copy(textAlign = TextAlign.Center)
        )
        // The thumbnail is passed on only for its alt text.
        ItemCount(image = image)
    }
}

/**
 * Draws a fixed drawable at full opacity whether or not an image is present; the image supplies
 * only the content description.
 */
@Composable
private fun ItemCount(image: ImageContent?) {
    val spacing = DesignSystem.getSpacingLocal().current
    androidx.compose.foundation.Image(
        painter = IconResources.painterById(id =app.component.SharedRes.drawable.download),
        contentDescription = image?.alt,
        modifier = Modifier.padding(top = spacing.small),
        contentScale = ContentScale.Fit,
        alpha = (1f)
    )
}

/**
 * Runs the Callable, passes its result with the message to El.a_2.a and casts the return to zl.h.
 * Any throwable from the call, that step or the cast is passed to Ll.b_2.a and the result is
 * thrown.
 */
fun Callable<*>.callNonNull(): zl.h {
    try {
        return (El.a_2.a(call(), "Scheduler Callable result can't be null") as zl.h)
    } catch (ex: Throwable) {
        throw Ll.b_2.a(ex)
    }
}
/**
 * A null list is treated as empty, so the result is false. Otherwise it is true when at least one
 * entry has the FORM_INPUT kind.
 */
fun List<ItemEntry>?.hasFormInput(): Boolean = (this ?: emptyList()).any { it.kind == ItemType.FORM_INPUT }
/**
 * Same null handling as hasFormInput, but it checks for the TAP kind.
 */
fun List<ItemEntry>?.hasTapInput(): Boolean = (this ?: emptyList()).any { it.kind == ItemType.TAP }
/**
 * A null receiver is replaced by a NullPointerException with a message, so the steps below always
 * have an error to report.
 */
fun Throwable?.reportUncaught() {
    var e = this ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")

    // The five listed types are reported unchanged; any other throwable, including a checked
    // exception, is wrapped in Bl.e_2 first.
    when (e) {
        is Bl.d_2,
        is IllegalStateException,
        is NullPointerException,
        is IllegalArgumentException,
        is Bl.c_2 -> {
            // reported as they are
        }
        else -> {
            // any other error is wrapped before it is reported
            e = Bl.e_2(e)
        }
    }

    // The stack trace is printed before the handler runs. The handler gets the current thread, and
    // Java falls back to the thread's group when no handler is set on that thread.
    e.printStackTrace()
    val t = Thread.currentThread()
    t.uncaughtExceptionHandler.uncaughtException(t, e)
}
