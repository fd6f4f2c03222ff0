package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.offers.OfferDetailsComponent
import app.buttons.StyledButton
import app.color.TypographyStyle
import app.strings.appStrings
import app.support.AppText
import app.support.HomeComposables
import app.support.ScreenEffects
import app.support.createBarcodeBitmap
import app.support.formatDateTime
import app.support.iconPainter
import app.support.themeColors
import app.support.themeSpacing
import app.support.themeTypography
import app.support.toAnnotatedString
import app.text.joinText
import app.theme.DesignSystem
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import wallet.model.AllChannelsType
import wallet.model.InStoreType
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType
import wallet.model.SmallOffer

// Moved as they stand from the object ProductComponents (ProductComponents.kt), now top-level: the offer details'
// image, texts, caption, pager tabs, optional details, titled rows and description (app.offers.OfferDetailsComponent of
// another shape, app.support's themeSpacing/themeColors/themeTypography/formatDateTime/iconPainter/createBarcodeBitmap/
// toAnnotatedString, app.text.joinText, app.buttons.StyledButton, HomeComposables and ScreenEffects, in no file).
    @Composable
    fun showImage(modifier: Modifier, text: String) {
        val context = LocalContext.current
        // The bitmap is built again on every recomposition, since the result is not remembered.
        val imageBitmap = createBarcodeBitmap(context, text)
        BitmapImage(imageBitmap.asImageBitmap(), modifier)
    }

    @Composable
    fun showBodyText(text: String) {
        val themeTypography = DesignSystem.typographyLocal.current
        val body = themeTypography.body
        val bodyStyle = body.copy(textColor = DesignSystem.textColorsLocal.current.text)
        AppText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = bodyStyle,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun showStyledLabel(text: String, textStyle: TypographyStyle) {
        val coloredTextStyle = DesignSystem.toColoredTextStyle(textStyle)
        Text(
            text = toAnnotatedString(text),
            textAlign = TextAlign.Center,
            style = coloredTextStyle
        )
    }

    @Composable
    fun showSubtitle(text: String) {
        val body = DesignSystem.typographyLocal.current.subtitle
        // 12f overrides the theme's subtitle size; the brand colour marks section titles.
        val mobileTypography = body.copy(
            fontSize = 12f,
            textColor = DesignSystem.textColorsLocal.current.backgroundBrandDefault
        )

        // The text is rendered as HTML, so markup in the title is interpreted rather than shown
        // literally.
        HomeComposables.renderHtmlText(
            htmlText = text,
            modifier = Modifier.fillMaxWidth(),
            mobileTypography = mobileTypography,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun showCaption(offerDetails: OfferDetailsComponent, offer: SmallOffer) {
        // Offer times are always shown in US Eastern time
        val localDateTime = offer.expiration.toLocalDateTime(TimeZone.of("America/New_York"))
        // Lowercased so the AM/PM marker reads as "am" or "pm", e.g. 09:30 pm.
        val formattedTime = formatDateTime(localDateTime, "hh:mm a").lowercase()
        val formattedDate = formatDateTime(localDateTime, "MM/dd/yy")

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(DesignSystem.toColor(themeColors().background), RectangleShape)
                .padding(themeSpacing().large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val headline = offer.headline
            val offerImage = headline.image
            if (offerImage != null) {
                RemoteImage(offerImage.src, offerImage.alt, Modifier.fillMaxWidth())
            }
            Spacer(Modifier.height(themeSpacing().medium))
            showBodyText(appStrings().expirationText(appStrings().expirationDateTime()(formattedDate, formattedTime)))
            Spacer(Modifier.height(themeSpacing().small))
            val channelType = headline.channelType
            val onlineText = headline.onlineText
            val ctaLink = headline.ctaLink
            val barcode = headline.barcode
            // The barcode block shows only for in-store channels and when a barcode is present;
            // the online block shows only for online channels and when a link or online text
            // exists. Mixed channels can show both, in that order.
            when (channelType) {
                OnlineAndInStoreType, AllChannelsType -> {
                    if (!barcode.isNullOrEmpty()) {
                        showDescription(offer)
                    }
                    // An offer with ctaLink but no onlineText still shows the online block; the
                    // code message then holds only the newline and an empty text.
                    if (ctaLink != null || !onlineText.isNullOrEmpty()) {
                        showOptionalDetails(offerDetails, offer)
                    }
                }
                InStoreType -> {
                    if (!barcode.isNullOrEmpty()) {
                        showDescription(offer)
                    }
                }
                OnlineType -> {
                    if (ctaLink != null || !onlineText.isNullOrEmpty()) {
                        showOptionalDetails(offerDetails, offer)
                    }
                }
            }
            // The title and bullet always close the caption, whatever the channel.
            Spacer(Modifier.height(themeSpacing().large))
            showStyledLabel(
                joinText(headline.title, headline.bullet),
                themeTypography().body.copy(
                    fontSize = 11f,
                    lineHeight = 15f,
                    textColor = themeColors().textDefault
                )
            )
            Spacer(Modifier.height(themeSpacing().small))
        }
    }

    @Composable
    fun showPagerTabs(offerDetails: OfferDetailsComponent) {
        val offers = offerDetails.offers
        // The page count is a lambda remembered per offers list, so the pager reads the current
        // size and rebuilds the lambda only when the list instance changes.
        val pageCount = remember(offers) { { offers.size } }
        // Opens on offerDetails.position; that position is expected to lie within 0 until
        // offers.size.
        val pagerState = rememberPagerState(offerDetails.position, pageCount = pageCount)
        val backgroundColor = DesignSystem.toColor(DesignSystem.textColorsLocal.current.background)

        Scaffold(
            topBar = { OfferTopBar(offerDetails) },
            containerColor = backgroundColor,
            content = { paddingValues -> OfferPager(pagerState, offers, offerDetails, paddingValues) }
        )
        // Runs after the Scaffold in the same composition, so its effects follow the screen's
        // lifecycle.
        ScreenEffects()
    }

    @Composable
    fun showOptionalDetails(
        offerDetails: OfferDetailsComponent,
        offer: SmallOffer,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            val onlineLabel = appStrings().onlineLabel().uppercase()
            // The newline puts the online code on its own line under the message.
            showTitledRow(2131231079, onlineLabel, appStrings().onlineCodeMessage("\n" + offer.headline.onlineText.orEmpty()))
            val ctaText = offer.headline.ctaText
            // The button appears only when ctaText is set; ctaLink alone adds no button.
            if (ctaText != null) {
                val spacing = DesignSystem.spacingLocal.current
                Spacer(Modifier.height(spacing.medium))
                // Remembered per offer and offerDetails so recomposition keeps the same callback
                // and the button does not recompose for a new lambda.
                val onClickCallback = remember(offer, offerDetails) { { offerDetails.onCtaClick(offer) } }
                StyledButton(ctaText, onClick = onClickCallback)
            }
        }
    }

    @Composable
    fun showTitledRow(
        iconResId: Int,
        title: String,
        subtitle: String,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Icon framed by a line on each side
            Row(
                modifier = Modifier.padding(horizontal = themeSpacing().small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both lines take weight 1f, so they split the leftover width evenly and keep the
                // icon centred.
                HorizontalLine(Modifier.weight(1f), DesignSystem.toColor(themeColors().backgroundBrandDefault), 2.dp)
                Image(
                    painter = iconPainter(iconResId),
                    contentDescription = appStrings().iconContentDescription(),
                    modifier = Modifier.padding(horizontal = themeSpacing().medium)
                )
                HorizontalLine(Modifier.weight(1f), DesignSystem.toColor(themeColors().backgroundBrandDefault), 2.dp)
            }
            Spacer(Modifier.height(themeSpacing().medium))
            showSubtitle(title)
            Spacer(Modifier.height(themeSpacing().medium))
            showBodyText(subtitle)
        }
    }

    @Composable
    fun showDescription(offer: SmallOffer, modifier: Modifier = Modifier) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            val barCodeLabel = appStrings().barcodeLabel().uppercase()
            showTitledRow(2131231123, barCodeLabel, appStrings().barcodeInstructions())
            val barcode = offer.headline.barcode
            // showCaption only calls this when the barcode is non-empty, but this check keeps
            // other callers from rendering a null barcode.
            if (barcode != null) {
                Spacer(Modifier.height(DesignSystem.spacingLocal.current.medium))
                // Fixed 60dp height; the width follows the parent.
                showImage(Modifier.fillMaxWidth().height(60.dp), barcode)
                Spacer(Modifier.height(DesignSystem.spacingLocal.current.medium))
                // The raw barcode value is printed under the image so it can be typed in by hand.
                showBodyText(barcode)
                Spacer(Modifier.height(DesignSystem.spacingLocal.current.medium))
            }
        }
    }
