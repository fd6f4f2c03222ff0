/*
 * Builds the Compose pieces of an order-confirmation screen: a summary block with order number,
 * email, optional date and total, a strip of product thumbnails with a count badge, a scrollable
 * list of product rows, and detail, footer and signup blocks. expandableSection is the entry point
 * that ties them to an OrderConfirmationComponent. It collects the component's uiState, draws the
 * empty-state backdrop, and after the first composition slides the confirmation content in,
 * passing it three remembered overlay states. Most helpers emit their children straight into the
 * caller's layout rather than into a container of their own, so spacing and stacking depend on
 * where they are called.
 */
package app.checkout.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.checkout2.OrderConfirmation
import app.checkout2.OrderConfirmationComponent
import app.basket.model.OrderProductItem
import app.color.ColorPalette
import app.theme.DesignSystem
import app.support.PriceFormatUtils
import app.support.AppText
import app.support.IconResources
import app.support.ProducerHelpers
import app.support.SourceImage
import app.util.StringSplitter
import app.basket.AppStrings
import app.compose3.OverlayVisibility

/**
 * Size in dp of the placeholder image in emptyState; it becomes 86.dp by 68.dp at the call site.
 */
private const val compactWidth = 86f

private const val compactHeight = 68f

/**
 * Size in dp of each thumbnail in itemSection's preview strip, applied as 107.dp wide by 80.dp
 * high.
 */
private const val itemWidth = 107f

private const val itemHeight = 80f

@Composable
private fun summaryCard(orderConfirmation: OrderConfirmation) {
    val orderDetails = orderConfirmation

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacing.medium),
    ) {
        summaryDetails(orderDetails)
    }
    divider()
}

@Composable
fun titledText(headerData: String, details: String) {
    AppText(
        headerData,
        style = DesignSystem.typography.heading4,
    )
    Spacer(modifier = Modifier.height(DesignSystem.spacing.small))
    AppText(
        details,
        style = DesignSystem.typography.sUIReg,
    )
}

@Composable
private fun itemSection(
    list: List<OrderProductItem>,
    title: String,
    subtitle: String,
    showHeader: Boolean,
    expanded: Int,
    numExpanded: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacing.medium,
            )
            .clickable { onClick() },
    ) {
        Row(
            modifier = Modifier
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                titleAndOptionalText(title, subtitle)
            }
            Icon(
                painter = IconResources.get(R.drawable.ic_chevron_right),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(DesignSystem.spacing.mediumLarge))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.smallMedium),
        ) {
            // Shows at most numExpanded thumbnails: with 5 items and numExpanded 3, three are
            // drawn. A shorter list shows all its items, and 0 shows none; take throws on a
            // negative count.
            list.take(numExpanded).forEach { orderDetails ->
                SourceImage(
                    src = orderDetails.imageURL,
                    contentDescription = AppStrings.current.productImageDescription,
                    modifier = Modifier
                        .height(itemHeight.dp)
                        .width(itemWidth.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // The badge number is the caller's expanded value, not the list size, so it can differ
            // from the number of thumbnails shown.
            if (showHeader) {
                Box(
                    modifier = Modifier.padding(top = DesignSystem.spacing.medium),
                ) {
                    AppText(
                        AppStrings.current.itemCountLabel(expanded),
                        modifier = Modifier
                            .background(DesignSystem.paletteColor(ColorPalette.Gray00.color))
                            .padding(DesignSystem.spacing.medium),
                        style = DesignSystem.typography.heading6,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(DesignSystem.spacing.xxLarge))
    divider()
    Spacer(modifier = Modifier.height(DesignSystem.spacing.xxLarge))
}

@Composable
fun divider() {
    // Modifiers apply in order: the horizontal padding comes first, so the 1dp brand-colored band
    // that follows is inset by the medium spacing on both sides.
    Divider(
        modifier = Modifier
            .padding(horizontal = DesignSystem.spacing.medium)
            .background(DesignSystem.colorValue(DesignSystem.colors.backgroundBrandDefault))
            .height(1.dp)
            .fillMaxWidth(),
    )
}

@Composable
private fun expandableSection(orderConfirmationComponent: OrderConfirmationComponent) {
    // collectAsState subscribes to the component's flow, and each new emission recomposes this
    // function; isGuest is read from the latest value.
    val uiState = orderConfirmationComponent.uiState.collectAsState()
    val isGuest = uiState.value.isGuest

    // All three overlay states start HIDDEN and are kept by remember across recompositions; they
    // are handed to confirmationContent, so whatever changes them there is reflected here.
    val primarySheetState = remember { mutableStateOf(OverlayVisibility.HIDDEN) }
    val secondarySheetState = remember { mutableStateOf(OverlayVisibility.HIDDEN) }
    val tertiarySheetState = remember { mutableStateOf(OverlayVisibility.HIDDEN) }

    // The empty-state backdrop is emitted before the animated content in the same parent, so it is
    // composed whether or not the content is visible yet.
    emptyState()

    // Starts false so AnimatedVisibility begins hidden; switching it to true in the effect below
    // is what triggers the enter animation.
    var isExpanded by remember { mutableStateOf(false) }

    // Reveals the content once, after the first composition
    LaunchedEffect(Unit) {
        isExpanded = true
    }

    AnimatedVisibility(
        visible = isExpanded,
        enter = slideInVertically(initialOffsetY = { it }),
    ) {
        confirmationContent(
            orderConfirmationComponent,
            uiState,
            isGuest,
            primarySheetState,
            secondarySheetState,
            tertiarySheetState,
        )
    }
}

@Composable
private fun listSection(
    title: String,
    subtitle: String,
    list: List<OrderProductItem>,
) {
    Column(
        modifier = Modifier
            .padding(ProducerHelpers.spacing.medium)
            .padding(top = ProducerHelpers.spacing.xLarge)
            .verticalScroll(rememberScrollState()),
    ) {
        AppText(
            title,
            style = ProducerHelpers.currentLocalLocale.displayHeading5,
        )
        Spacer(modifier = Modifier.height(ProducerHelpers.spacing.xLarge))

        // An empty subtitle skips both the text and the spacer below it; a whitespace-only
        // subtitle still renders here, unlike in titleAndOptionalText, which checks isBlank.
        if (subtitle.isNotEmpty()) {
            StringSplitter.render(
                subtitle,
                style = ProducerHelpers.currentLocalLocale.sUIReg.copy(color = ColorPalette.Gray700.color),
            )
            Spacer(modifier = Modifier.height(ProducerHelpers.spacing.large))
        }

        list.forEachIndexed { index, orderDetails ->
            listItem(orderDetails)
            // Draws a divider after every row but the last: with 3 items, dividers follow index 0
            // and 1. An empty list draws no rows and no dividers.
            if (index < list.size - 1) {
                divider()
            }
        }
    }
}

@Composable
private fun summaryDetails(orderDetails: OrderConfirmation) {
    titledText(AppStrings.current.orderNumberLabel, orderDetails.orderNumber)
    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))
    titledText(AppStrings.current.emailLabel, orderDetails.email)
    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))
    // An empty datePlaced skips that row, but the spacer that follows sits outside the check and
    // is emitted either way.
    if (orderDetails.datePlaced.isNotEmpty()) {
        titledText(
            AppStrings.current.datePlacedLabel, orderDetails.datePlaced,
        )
    }
    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))
    titledText(
        AppStrings.current.totalLabel,
        AppStrings.current.formatTotal(null, orderDetails.total),
    )

    // The two back-to-back spacers leave a bottom gap of twice mediumLarge below the total.
    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))

    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))
}

@Composable
private fun emptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                DesignSystem.colorValue(DesignSystem.colors.backgroundBrandMinimal),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.mediumLarge, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = IconResources.get(R.drawable.product_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .width(compactWidth.dp)
                    .height(compactHeight.dp),
                contentScale = ContentScale.Crop,
            )
            AppText(
                AppStrings.current.emptyMessage,
                style = DesignSystem.typography.displayHeading3,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun listItem(
    orderDetails: OrderProductItem,
) {
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        ),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ProducerHelpers.spacing.medium)
                    .padding(top = ProducerHelpers.spacing.mediumLarge),
            ) {
                SourceImage(
                    src = orderDetails.imageURL,
                    contentDescription = orderDetails.itemName,
                    modifier = Modifier
                        .height(50.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.width(ProducerHelpers.spacing.medium))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(ProducerHelpers.spacing.smallMedium),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The weight makes the name take all width left after the price, keeping
                        // the price at the end; both texts align on their first baseline.
                        AppText(
                            orderDetails.itemName,
                            modifier = Modifier
                                .weight(1f)
                                .alignBy(FirstBaseline),
                            style = ProducerHelpers.currentLocalLocale.heading4,
                        )
                        Spacer(modifier = Modifier.width(ProducerHelpers.spacing.medium))
                        val price = orderDetails.price
                        // A null price leaves the name alone on its line, with no price text.
                        if (price != null) {
                            AppText(
                                PriceFormatUtils.formatPrice(price),
                                modifier = Modifier.alignBy(FirstBaseline),
                                style = ProducerHelpers.currentLocalLocale.heading4.copy(
                                    color = ProducerHelpers.currentLocalTheme.textDefault,
                                ),
                            )
                        }
                    }
                    // isDigital is only consulted for gift cards: a regular item shows its
                    // subtitle, a digital gift card the digital label, any other gift card the
                    // physical label.
                    val detailText = if (!orderDetails.isGiftCard) {
                        orderDetails.itemSubtitle
                    } else if (orderDetails.isDigital) {
                        AppStrings.current.digitalGiftCardLabel
                    } else {
                        AppStrings.current.physicalGiftCardLabel
                    }
                    AppText(
                        detailText,
                        style = ProducerHelpers.currentLocalLocale.xsUIReg.copy(
                            color = ProducerHelpers.currentLocalTheme.textSubtle,
                        ),
                    )
                    if (orderDetails.isGiftCard) {
                        val recipientDisplay = orderDetails.recipientDisplay
                        // Amount and recipient appear only for gift cards with a non-blank
                        // recipientDisplay; a blank recipient hides the amount as well.
                        if (!recipientDisplay.isBlank()) {
                            AppText(
                                AppStrings.current.giftCardAmount(
                                    PriceFormatUtils.formatPrice(orderDetails.giftCardAmount),
                                ),
                                style = ProducerHelpers.currentLocalLocale.xsUIReg.copy(
                                    color = ProducerHelpers.currentLocalTheme.textSubtle,
                                ),
                            )
                            AppText(
                                AppStrings.current.giftCardRecipient(recipientDisplay),
                                style = ProducerHelpers.currentLocalLocale.xsUIReg.copy(
                                    color = ProducerHelpers.currentLocalTheme.textSubtle,
                                ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    AppText(
                        AppStrings.current.quantityLabel(orderDetails.quantity),
                        style = ProducerHelpers.currentLocalLocale.xsUIReg.copy(
                            color = ProducerHelpers.currentLocalTheme.textSubtle,
                        ),
                    )
                    Spacer(modifier = Modifier.height(ProducerHelpers.spacing.mediumLarge))
                }
            }
        }
    }
}

@Composable
private fun detailSection(details: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacing.medium),
    ) {
        titledText(AppStrings.current.detailLabel, details)
    }
}

@Composable
private fun titleAndOptionalText(title: String, optionalText: String) {
    AppText(
        title,
        style = DesignSystem.typography.heading4,
    )
    if (!optionalText.isBlank()) {
        Spacer(modifier = Modifier.height(DesignSystem.spacing.small))
        StringSplitter.render(
            optionalText,
            style = DesignSystem.typography.sUIReg,
        )
    }
}

@Composable
fun signupButton(onSignupClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacing.medium),
    ) {
        Spacer(modifier = Modifier.height(DesignSystem.spacing.xxLarge))
        Card(
            colors = CardDefaults.cardColors().copy(
                containerColor = DesignSystem.colorValue(DesignSystem.colors.backgroundBrandMinimal),
            ),
        ) {
            Button(onClick = onSignupClicked) { Text(AppStrings.current.signupLabel) }
        }
    }
}

@Composable
private fun footerSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacing.medium),
    ) {
        titledText(AppStrings.current.footerTitle, AppStrings.current.footerDetails)
    }
}
