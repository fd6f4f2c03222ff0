package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.basket.ui.CartLazyContent
import app.component.base.ScreenTracker
import app.compose3.ListItemComposable
import app.consent3.EdgeUtils
import app.modal.GiftCardModalComponent
import app.listing.ItemCountProvider
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.ui.button.ShortcutButtons
import app.ui.compose.ComposableTextDispatcher
import builders.ParametersBuilder
import codes.CardCode
import giftcards.GiftCardPagerModel
import targeting.NamedRequest
import targeting.OrderInfo
import targeting.ProductInfo
import targeting.RequestParameters
import wallet.model.GiftCard
import java.text.DecimalFormat
import java.util.Locale
import app.strings.AppStrings

// Moved as they stand from the object TargetOfferComposables (TargetOfferComposables.kt), now top-level: the Adobe Target
// deal's header, content, action row, gift card pager, detail card and price details (codes.CardCode,
// giftcards.GiftCardPagerModel, targeting's request parameters, the basket's listed CartLazyContent, app.compose3.ListItemComposable,
// app.ui.compose.ComposableTextDispatcher, the built GiftCard without id, in no file).
    @Composable
    fun HeaderWithIcon(
        modifier: Modifier,
        description: String
    ) {
        Column(modifier = Modifier) {
            Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = AppStrings.get().headerTitle().uppercase(),
                modifier = Modifier.fillMaxWidth(1f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().title).copy(
                    color = DesignSystem.color(ProducerHelpers.currentLocalColors().title),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = AppStrings.get().headerDescription(),
                modifier = Modifier.fillMaxWidth(1f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().body).copy(
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().medium))
            // The description is passed to CardCode together with the caller's modifier; the
            // Column itself uses a plain Modifier.
            CardCode(modifier, description)
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = ProducerHelpers.currentLocalDensity().medium)
            ) {
                Image(
                    painter = IconResources.icon(2131230914),
                    contentDescription = AppStrings.get().headerImageDescription(),
                    contentScale = ContentScale.None
                )
            }
        }
    }

    @Composable
    fun TargetDealContent(modifier: Modifier = Modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // remember keeps this state across recompositions; CartLazyContent gets the state
            // object itself, so it can update the text shown.
            val responseText = remember { mutableStateOf("") }
            val debugInfo = remember {
                mutableStateOf(" Extension Version: \n Session ID: \n Third Party ID: \n Tnt Id: ")
            }
            // The request values here are fixed; every TargetDealContent renders with the same
            // deal parameters.
            val map = HashMap<String, String>().apply {
                put("dealTitle", "Platinum")
            }
            val list = ArrayList<String>().apply {
                add("Adobe Target")
            }
            val map2 = EdgeUtils.singletonMap("dealDesc", "male")
            val list2 = ArrayList<String>().apply {
                add("pId1")
            }
            val map3 = EdgeUtils.singletonMap("name", "xdmParamObjectTest")
            val map4 = EdgeUtils.singletonMap("name", "ecIdeParamObjectTest")
            val map5 = HashMap<String, String>().apply {
                // Only the language code of the device locale is sent, e.g. "en", not the region.
                put("language", Locale.getDefault().language)
                put("profile.visitCount", "0")
                put("personalizedOffers", "false")
                put("environment", "your-org-id/your-property-id/launch-your-environment-id")
            }
            // A separate copy of list2, so the order's product list and the product entry do not
            // share one list.
            val list3 = ArrayList<String>().apply {
                addAll(list2)
            }
            val offerPrices = OrderInfo("id1", 1.0, list3)
            val offerPrices2 = ProductInfo(list2[0], "cId1")
            val deal = RequestParameters(ParametersBuilder(7).apply {
                params = map
                profile = map2
                product = offerPrices2
                order = offerPrices
            })
            // Both NamedRequest objects wrap the same deal instance, so CartLazyContent gets two
            // distinct objects with the same content.
            val component = NamedRequest("Adobe Target", deal)
            val component2 = NamedRequest("Adobe Target", deal)
            val payload = HashMap<String, Any>()
            CustomColors.renderCard(
                modifier = Modifier.fillMaxSize(),
                content = {
                    CartLazyContent(
                        content = deal,
                        tags = map5,
                        locations = map3,
                        payload = map4,
                        locationHint = payload,
                        xdm = list,
                        track = component,
                        trackComponent = component2,
                        contextData = responseText,
                        map = debugInfo
                    )
                }
            )
        }
    }

    @Composable
    fun ActionRow(
        offerItem: GiftCardModalComponent,
        iconResourceId: String,
        modifier: () -> Unit
    ) {
        val modifier2 = Modifier
        Column(modifier = modifier2) {
            Spacer(modifier2.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = AppStrings.get().actionTitle().uppercase(),
                modifier = modifier2.fillMaxWidth(1.0f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().title).copy(
                    color = DesignSystem.color(ProducerHelpers.currentLocalColors().title),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier2.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = AppStrings.get().actionDescription(),
                modifier = modifier2.fillMaxWidth(1.0f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().body).copy(
                    textAlign = TextAlign.Center
                )
            )
            Box(
                modifier = modifier2
                    .fillMaxWidth(1.0f)
                    .padding(top = ProducerHelpers.currentLocalDensity().medium),
                contentAlignment = Alignment.Center
            ) {
                ComposableTextDispatcher(
                    text = AppStrings.get().actionLinkText(),
                    isLink = true,
                    color = ProducerHelpers.currentLocalColors().text,
                    onMessageClicked = { offerItem.onLinkClicked(iconResourceId, modifier) }
                )
            }
        }
    }

    @Composable
    fun PagerContent(model: GiftCardPagerModel, modifier: Modifier = Modifier) {
        val modifier2 = Modifier
        val uiState = FlowStates.collect(model.state)
        val cards = model.cards
        // The initial page comes from the model's saved state, and the page count is read lazily
        // from cards.size.
        val pagerState = rememberPagerState(initialPage = model.state.value.page) { cards.size }
        val modal = model.modal
        ItemCountProvider(modal.dialogState)
        ListItemComposable(offerItem = modal)
        ScreenTracker()
        // Runs again each time the visible page changes and reports it to the model, so the saved
        // page follows swipes.
        LaunchedEffect(pagerState.currentPage) {
            model.onPageSelected(pagerState.currentPage)
        }
        val background = DesignSystem.color(DesignSystem.LocalPalette.current.background)
        Scaffold(
            modifier = modifier2,
            topBar = { GiftCardTopBar(model) },
            containerColor = background
        ) { padding ->
            GiftCardPages(modifier2, padding, cards, pagerState, model, uiState)
        }
    }

    @Composable
    fun OfferDetailCard(
        iconRes: Modifier,
        offerItem: GiftCard,
        iconResourceId: String,
        description: String,
        localeInfo: GiftCardModalComponent,
        isActivated: Boolean,
        onItemClick: () -> Unit,
        showCallDialog: () -> Unit
    ) {
        // verticalScroll lets the whole detail column scroll when its content is taller than the
        // screen.
        Column(
            modifier = iconRes
                .fillMaxWidth(1.0f)
                .verticalScroll(rememberScrollState())
                .padding(DesignSystem.LocalDimensions.current.contentPadding)
        ) {
            // Order on screen: price and activation first, then header with code, the action link,
            // then the two description lines.
            PriceDetails(offerItem, isActivated, onItemClick)
            // The card number serves as the description that CardCode renders.
            HeaderWithIcon(iconRes, offerItem.cardNumber)
            ActionRow(localeInfo, offerItem.id, showCallDialog)
            DescriptionPair(iconResourceId, description)
        }
    }

    @Composable
    fun PriceDetails(
        offerItem: GiftCard,
        isActivated: Boolean,
        onItemClick: () -> Unit
    ) {
        val modifier = Modifier
        Column(modifier = modifier) {
            Box(
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = ProducerHelpers.currentLocalDensity().medium)
            ) {
                Image(
                    painter = IconResources.icon(2131231007),
                    contentDescription = AppStrings.get().cardLogoDescription(),
                    modifier = modifier.width(56.dp).height(35.dp),
                    contentScale = ContentScale.None
                )
            }
            Spacer(modifier.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = offerItem.cardNumber,
                modifier = modifier.fillMaxWidth(1.0f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().headline).copy(
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier.height(ProducerHelpers.currentLocalDensity().medium))
            Text(
                text = AppStrings.get().formatAmount()
                    .invoke(DecimalFormat("#0.00").format(offerItem.amount)),
                modifier = modifier.fillMaxWidth(1.0f),
                style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().price).copy(
                    textAlign = TextAlign.Center
                )
            )
            // An activated card shows its PIN; otherwise an activate button is shown in its place,
            // so the two never appear together.
            if (isActivated) {
                Text(
                    text = StringBuilder(AppStrings.get().pinLabel()).append(" ")
                        .append(offerItem.pinNumber)
                        .toString(),
                    modifier = modifier
                        .fillMaxWidth(1.0f)
                        .padding(
                            top = ProducerHelpers.currentLocalDensity().small,
                            bottom = ProducerHelpers.currentLocalDensity().medium
                        ),
                    style = DesignSystem.textStyle(ProducerHelpers.currentLocalTheme().body).copy(
                        textAlign = TextAlign.Center
                    )
                )
            } else {
                Box(
                    modifier = modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = ProducerHelpers.currentLocalDensity().medium)
                ) {
                    ShortcutButtons.styledButton(
                        text = AppStrings.get().activateLabel().uppercase(),
                        onClick = onItemClick
                    )
                }
            }
            Box(
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = ProducerHelpers.currentLocalDensity().medium)
            ) {
                Image(
                    painter = IconResources.icon(2131230915),
                    contentDescription = AppStrings.get().footerImageDescription(),
                    contentScale = ContentScale.None
                )
            }
        }
    }
