package app.util

import actions.ConfirmAction
import app.functions.*
import actions.IndexSetter
import actions.RestartBinding
import actions.SizeSheetContent
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import bindings.SectionsRestartBinding
import callbacks.SocialContentSelection
import com.dorsazo.bbw.ui.nativeCommerce.components.CancelAction
import com.dorsazo.bbw.ui.nativeCommerce.components.IngredientsComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductHeader
import com.dorsazo.bbw.ui.nativeCommerce.components.ThumbnailSize
import com.dorsazo.bbw.ui.nativeCommerce.components.VariantComponents
import app.support.AppText
import app.support.BottomSheetComponent
import common.DesignTokens
import common.ProductAppText
import app.support.ProductCarousel
import app.theme.CustomColors
import app.theme.DesignSystem
import designsystem.Spacing
import errors.ErrorPanel
import factories.IngredientContentFactory
import handlers.ClickForwarder
import app.modal.ProductDetails
import app.modal.SocialContent
import app.listing2.ComponentCallback
import productdetail.ComponentListener
import app.listing2.InitialLoadSucceeded
import productdetail.LoadFailed
import productdetail.ProductDetailComponent
import productdetail.ProductDetailController
import productdetail.ProductDetailState
import productdetail.ProductDetailsLoading
import app.actions2.ReferenceInvoker
import sheets.VariantSheetContent
import store.SelectedStore
import strings.StringUtils
import visibility.ItemContentFactory
import visibility.PageVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Moved as they stand from ProductDetailContent.kt: the product detail page's content and sections (Kotlin calling the
// composer as Compose's Composer; productdetail.ProductDetailComponent and some thirty names in no file).
@Suppress("UNCHECKED_CAST")
fun renderContent(component: ProductDetailComponent, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.g0(-1532491798)
    // Bit flags telling whether the component changed since the last composition
    val dirty = if ((changed and 6) == 0) {
        (if (impl.j(component)) 4 else 2) or changed
    } else {
        changed
    }
    // The body is skipped only when the component is known unchanged and the composer permits
    // skipping.
    if ((dirty and 3) == 2 && impl.H()) {
        impl.Y()
    } else {
        val productState = StateCollectors.collectAsState(component.productState, impl, 0)
        impl.e0(-675714369)
        var rememberedVisibility = impl.S()
        val empty = Composer.Empty
        // These three states are created once, on first composition, and then read back from the
        // slot table on later passes. They start out hidden, with no size and an empty social
        // content.
        if (rememberedVisibility === empty) {
            rememberedVisibility = B0.b_2.w(PageVisibility.HIDDEN)
            impl.p0(rememberedVisibility)
        }
        val selectedColor = rememberedVisibility as MutableState<PageVisibility>
        var rememberedSize = B0.l0_2.l(-675711604, impl, false)
        if (rememberedSize === empty) {
            rememberedSize = B0.b_2.w(ThumbnailSize.NONE)
            impl.p0(rememberedSize)
        }
        val selectedSize = rememberedSize as MutableState<ThumbnailSize>
        var rememberedSocialContent = B0.l0_2.l(-675708270, impl, false)
        if (rememberedSocialContent === empty) {
            rememberedSocialContent = B0.b_2.w(SocialContent("", "", "", "", ""))
            impl.p0(rememberedSocialContent)
        }
        val selectedSocialContent = rememberedSocialContent as MutableState<SocialContent>
        impl.s(false)

        // Root box filling the screen
        val modifierCompanion = androidx.compose.ui.Modifier.P0_3
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.J0_2.c
        val boxModifier = modifierCompanion.then(fillMaxSize)
        val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = java.lang.Long.hashCode(impl.R)
        val boxLocals = impl.n()
        val boxMaterialized = impl.materialize(boxModifier)
        val createNode = c1.k.b
        if (impl.B() == null) {
            B0.b_2.u()
        }
        // Each layout node follows the same order: start the node, either create it or reuse the
        // existing one, then set the measure policy, the locals, the key hash and finally the
        // modifier.
        impl.i0()
        if (impl.Q) {
            impl.m(createNode)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = c1.k.g
        B0.b_2.A(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = c1.k.f
        B0.b_2.A(impl, boxLocals, setLocalMap)
        val setCompositeKeyHash = c1.k.j
        // The composite key hash is written only when a node is being inserted or the stored hash
        // differs, which avoids redundant node updates.
        if (impl.Q || impl.S() != boxHash) {
            Zc.f_2.y(boxHash, impl, boxHash, setCompositeKeyHash)
        }
        val setModifier = c1.k.d
        B0.b_2.A(impl, boxMaterialized, setModifier)

        // Column with the theme background holding the current page state
        val backgroundModifier = modifierCompanion.then(fillMaxSize)
        impl.e0(1573113757)
        val colors = impl.l(DesignSystem.localColors) as CustomColors
        impl.s(false)
        val columnModifier = androidx.compose.foundation.v_2.h(
            backgroundModifier,
            DesignSystem.spacingDp(colors.backgroundBase),
            androidx.compose.ui.graphics.RectangleShape
        )
        val columnPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
            androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0
        )
        val columnHash = java.lang.Long.hashCode(impl.R)
        val columnLocals = impl.n()
        val columnMaterialized = impl.materialize(columnModifier)
        if (impl.B() == null) {
            B0.b_2.u()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(createNode)
        } else {
            impl.s0()
        }
        B0.b_2.A(impl, columnPolicy, setMeasurePolicy)
        B0.b_2.A(impl, columnLocals, setLocalMap)
        if (impl.Q || impl.S() != columnHash) {
            Zc.f_2.y(columnHash, impl, columnHash, setCompositeKeyHash)
        }
        B0.b_2.A(impl, columnMaterialized, setModifier)
        // Every composition re-reads uiState, so the branch shown follows the latest collected
        // state.
        val uiState = (productState.value as ProductDetailState).uiState
        when (uiState) {
            is ProductDetailsLoading -> {
                impl.e0(-887480584)
                ProductAppText.loadingIndicator(null, impl, 0, 1)
                impl.s(false)
            }
            is LoadFailed -> {
                impl.e0(-887477903)
                impl.e0(-887476097)
                val componentChanged = impl.j(component)
                var rememberedRetry = impl.S()
                // The retry reference is bound to the current component and is rebuilt when the
                // component changes, so a stale component is never retried.
                if (componentChanged || rememberedRetry === empty) {
                    val reference = ReferenceInvoker(
                        0, component, ProductDetailController::class.java,
                        "retryInitialLoad", "retryInitialLoad()V", 0, 27
                    )
                    impl.p0(reference)
                    rememberedRetry = reference
                }
                val retry = rememberedRetry as () -> Unit
                impl.s(false)
                ErrorPanel.show(0, 3, impl, null, null, retry)
                impl.s(false)
            }
            is InitialLoadSucceeded -> {
                impl.e0(-1741834918)
                impl.e0(-887468343)
                var rememberedSelection = impl.S()
                // The selection handler captures only remembered states, which never change
                // identity, so it is created just once.
                if (rememberedSelection === empty) {
                    rememberedSelection = SocialContentSelection(selectedSocialContent, selectedSize, selectedColor, 2)
                    impl.p0(rememberedSelection)
                }
                val onSocialContentClick = rememberedSelection as (SocialContent) -> Unit
                var rememberedConfirm = B0.l0_2.l(-887456421, impl, false)
                if (rememberedConfirm === empty) {
                    rememberedConfirm = ConfirmAction(selectedSize, selectedColor, 7)
                    impl.p0(rememberedConfirm)
                }
                val onPromoToolTipClick = rememberedConfirm as () -> Unit
                impl.s(false)
                impl.e0(-887449303)
                val componentChanged = impl.j(component)
                var rememberedLocation = impl.S()
                if (componentChanged || rememberedLocation === empty) {
                    rememberedLocation = ComponentCallback(component, 2)
                    impl.p0(rememberedLocation)
                }
                val onLocationClick = rememberedLocation as () -> Unit
                impl.s(false)
                renderSections(
                    uiState, onSocialContentClick, component, onPromoToolTipClick, onLocationClick, impl,
                    dirty shl 6 and 0x380 or 0x6c30
                )
                impl.s(false)
            }
            else -> throw com.squareup.picasso.r_2.c(-887481998, impl, false)
        }
        impl.s(true)
        val value = selectedColor.value
        // The sheet's contents are built from the same size and social-content states that the
        // success branch's callbacks update.
        val modalSheetContent = J0.d_2.e(-2016905794, SizeSheetContent(selectedSize, selectedSocialContent, 1), impl)
        impl.e0(-1616722811)
        var rememberedDismiss = impl.S()
        if (rememberedDismiss === empty) {
            rememberedDismiss = CancelAction(25, selectedColor)
            impl.p0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as () -> Unit
        impl.s(false)
        BottomSheetComponent.show(value, modalSheetContent, onDismiss, true, null, impl, 3504, 16)
        impl.s(true)
    }
    val scope = impl.w()
    if (scope != null) {
        scope.d = RestartBinding(component, changed, 1)
    }
}

@Suppress("UNCHECKED_CAST")
fun renderSections(
    state: InitialLoadSucceeded,
    onSocialContentClick: (SocialContent) -> Unit,
    component: ProductDetailComponent,
    onPromoToolTipClick: () -> Unit,
    onLocationClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.g0(438434581)
    // Bit flags telling which parameters changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (impl.j(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.j(onSocialContentClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.j(component)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.j(onPromoToolTipClick)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        // This slot is tested against the constant true, not against a parameter.
        dirty = dirty or if (impl.i(true)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (impl.j(onLocationClick)) 131072 else 65536
    }
    // Each parameter owns a two-bit slot in dirty. The mask covers every slot's low bits, and
    // 74898 (0x12492) is the pattern where every slot reports unchanged. Only then, and only when
    // the composer allows skipping, is the body skipped.
    if ((0x12493 and dirty) == 74898 && impl.H()) {
        impl.Y()
    } else {
        val selectedStoreState = StateCollectors.collectAsState(component.selectedStore, impl, 0)
        val productState = StateCollectors.collectAsState(component.productState, impl, 0)
        val storeName = (selectedStoreState.value as SelectedStore).name
        impl.e0(-161509614)
        var rememberedVisibility = impl.S()
        val empty = Composer.Empty
        if (rememberedVisibility === empty) {
            rememberedVisibility = B0.b_2.w(PageVisibility.HIDDEN)
            impl.p0(rememberedVisibility)
        }
        val closeColorList = rememberedVisibility as MutableState<PageVisibility>
        var rememberedIndex = B0.l0_2.l(-161506953, impl, false)
        if (rememberedIndex === empty) {
            rememberedIndex = B0.b_2.w(0)
            impl.p0(rememberedIndex)
        }
        val storeState = rememberedIndex as MutableState<Int>
        impl.s(false)

        // Scrollable column holding all sections
        val modifierCompanion = androidx.compose.ui.Modifier.P0_3
        val scrollModifier = androidx.compose.foundation.v_2.w(
            modifierCompanion.then(androidx.compose.foundation.layout.J0_2.c),
            androidx.compose.foundation.v_2.t(impl)
        )
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val horizontalAlignment = androidx.compose.ui.Alignment.Start
        val measurePolicy: ColumnMeasurePolicy =
            androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
        val compoundHashKey = java.lang.Long.hashCode(impl.R)
        val localMap = impl.n()
        val modifier = impl.materialize(scrollModifier)
        val createNode = c1.k.b
        if (impl.B() == null) {
            B0.b_2.u()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(createNode)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = c1.k.g
        B0.b_2.A(impl, measurePolicy, setMeasurePolicy)
        val setLocalMap = c1.k.f
        B0.b_2.A(impl, localMap, setLocalMap)
        val setCompositeKeyHash = c1.k.j
        if (impl.Q || impl.S() != compoundHashKey) {
            Zc.f_2.y(compoundHashKey, impl, compoundHashKey, setCompositeKeyHash)
        }
        val setModifier = c1.k.d
        B0.b_2.A(impl, modifier, setModifier)
        val details = state.productDetailPageData
        val productDetails = details.productDetails
        // Shifting by six moves the component slot (0x180) to 0x6 and the promo callback slot
        // (0xc00) to 0x30. Those are the slots the two calls below expect.
        val shiftedDirty = dirty shr 6
        ProductHeader.header(component, productDetails, impl, shiftedDirty and 0xe)
        ProductComponents.promoSection(productDetails, onPromoToolTipClick, impl, shiftedDirty and 0x70)
        impl.e0(1689329627)
        val variantDetails = details.variantDetails
        if (variantDetails != null) {
            impl.e0(1689330671)
            val variantList = variantDetails.variantList
            impl.e0(37529179)
            // The size selector is drawn only for a non-null, non-empty variant list. Null and
            // empty both render nothing.
            if (!variantList.isEmpty()) {
                impl.e0(-1599507308)
                val spacingLocal = DesignSystem.localSpacing
                val spacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val horizontalPadding = spacing.medium
                impl.e0(-1599507308)
                val verticalSpacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                ProductComponents.variantSizeSelector(
                    androidx.compose.foundation.layout.c_2.F(modifierCompanion, horizontalPadding, verticalSpacing.small),
                    variantDetails, impl, 0
                )
            }
            impl.s(false)
            impl.s(false)
        }
        impl.s(false)
        impl.e0(1689346417)
        if ((productState.value as ProductDetailState).showStyleVariants) {
            val styleVariants = details.styleVariants
            val rowModifier = androidx.compose.foundation.layout.c_2.I(
                modifierCompanion, 0.0f, DesignTokens.spacing(impl).small, 0.0f, 0.0f, 13
            )
            val rowPolicy: RowMeasurePolicy = androidx.compose.foundation.layout.C0_2.a(
                androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, impl, 0
            )
            val rowHash = java.lang.Long.hashCode(impl.R)
            val rowLocals = impl.n()
            val rowMaterialized = impl.materialize(rowModifier)
            if (impl.B() == null) {
                B0.b_2.u()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            B0.b_2.A(impl, rowPolicy, setMeasurePolicy)
            B0.b_2.A(impl, rowLocals, setLocalMap)
            if (impl.Q || impl.S() != rowHash) {
                Zc.f_2.y(rowHash, impl, rowHash, setCompositeKeyHash)
            }
            B0.b_2.A(impl, rowMaterialized, setModifier)

            // Title column
            val titlePolicy: ColumnMeasurePolicy =
                androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
            val titleHash = java.lang.Long.hashCode(impl.R)
            val titleLocals = impl.n()
            val titleMaterialized = impl.materialize(modifierCompanion)
            if (impl.B() == null) {
                B0.b_2.u()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            B0.b_2.A(impl, titlePolicy, setMeasurePolicy)
            B0.b_2.A(impl, titleLocals, setLocalMap)
            if (impl.Q || impl.S() != titleHash) {
                Zc.f_2.y(titleHash, impl, titleHash, setCompositeKeyHash)
            }
            B0.b_2.A(impl, titleMaterialized, setModifier)
            val titleModifier = androidx.compose.foundation.layout.c_2.I(
                modifierCompanion, DesignTokens.spacing(impl).medium, 0.0f, 0.0f, 0.0f, 14
            )
            AppText.show(
                StringUtils.getAsString(impl).storeBrowserTitle, titleModifier,
                DesignTokens.typography(impl).large, null, 0, 0, impl, 0, 56
            )
            impl.s(true)

            // Selected variant name column
            val namePolicy: ColumnMeasurePolicy =
                androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
            val nameHash = java.lang.Long.hashCode(impl.R)
            val nameLocals = impl.n()
            val nameMaterialized = impl.materialize(modifierCompanion)
            if (impl.B() == null) {
                B0.b_2.u()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            B0.b_2.A(impl, namePolicy, setMeasurePolicy)
            B0.b_2.A(impl, nameLocals, setLocalMap)
            if (impl.Q || impl.S() != nameHash) {
                Zc.f_2.y(nameHash, impl, nameHash, setCompositeKeyHash)
            }
            B0.b_2.A(impl, nameMaterialized, setModifier)
            val nameModifier = androidx.compose.foundation.layout.c_2.I(
                modifierCompanion, DesignTokens.spacing(impl).large, 0.0f, 0.0f, 0.0f, 14
            )
            AppText.show(
                styleVariants[storeState.value].variantName, nameModifier,
                DesignTokens.typography(impl).large, null, 0, 0, impl, 0, 56
            )
            impl.s(true)
            impl.s(true)
            val selectedIndex = storeState.value
            val listModifier = androidx.compose.foundation.layout.c_2.E(modifierCompanion, DesignTokens.spacing(impl).medium)
            impl.e0(37581465)
            var rememberedSelect = impl.S()
            if (rememberedSelect === empty) {
                rememberedSelect = IndexSetter(8, storeState)
                impl.p0(rememberedSelect)
            }
            val onSelect = rememberedSelect as (Int) -> Unit
            var rememberedOpen = B0.l0_2.l(37584948, impl, false)
            if (rememberedOpen === empty) {
                rememberedOpen = CancelAction(26, closeColorList)
                impl.p0(rememberedOpen)
            }
            val onOpen = rememberedOpen as () -> Unit
            impl.s(false)
            VariantComponents.itemList(styleVariants, listModifier, selectedIndex, onSelect, onOpen, impl, 27648)
        }
        impl.s(false)
        val highlights = productDetails.highlights
        impl.e0(1689395115)
        if (highlights != null) {
            impl.e0(1689395663)
            // Highlights are shown only when present and non-empty.
            if (!highlights.isEmpty()) {
                ProductComponents.highlightsList(highlights, impl, 0)
            }
            impl.s(false)
        }
        impl.s(false)
        val scentNotes = productDetails.scentNotes
        impl.e0(1689401879)
        if (scentNotes != null) {
            impl.e0(1689402427)
            // Scent notes follow the same rule: they are skipped when null or empty.
            if (!scentNotes.isEmpty()) {
                ProductComponents.scentNotesRow(scentNotes, impl, 0)
            }
            impl.s(false)
        }
        impl.s(false)
        impl.e0(1689407340)
        val headerChanged = impl.j(component)
        var rememberedHeader = impl.S()
        // The header listener captures the component, so it is recreated whenever the component
        // changes. When the component is unchanged, the remembered instance is reused.
        if (headerChanged || rememberedHeader === empty) {
            rememberedHeader = ComponentListener(component, 1)
            impl.p0(rememberedHeader)
        }
        val onHeaderClick = rememberedHeader as (ProductDetails) -> Unit
        impl.s(false)
        ProductComponents.sectionHeaderRow(productDetails, onHeaderClick, impl, 0)
        val deliveryOptions = productDetails.deliveryOptions
        val deliveryModifier = androidx.compose.foundation.layout.J0_2.e(modifierCompanion, 1.0f)
        // The pickup box counts as checked whenever a pickupCheck value is present, whatever that
        // value holds.
        val isChecked: Boolean? = deliveryOptions.pickupCheck != null
        impl.e0(1689429211)
        val firstChanged = impl.j(component)
        var rememberedFirst = impl.S()
        if (firstChanged || rememberedFirst === empty) {
            rememberedFirst = ComponentCallback(component, 3)
            impl.p0(rememberedFirst)
        }
        val isShippingAvailable = rememberedFirst as () -> Unit
        impl.s(false)
        impl.e0(1689432866)
        val secondChanged = impl.j(component)
        var rememberedSecond = impl.S()
        if (secondChanged || rememberedSecond === empty) {
            rememberedSecond = ComponentCallback(component, 4)
            impl.p0(rememberedSecond)
        }
        val optimizePresentServerUrl = rememberedSecond as () -> Unit
        impl.s(false)
        val shippingAvailable = deliveryOptions.shippingAvailable
        ProductComponents.deliveryInfoRow(
            deliveryModifier, storeName, deliveryOptions.scentScriptionText, shippingAvailable, false, isChecked,
            onLocationClick, isShippingAvailable, optimizePresentServerUrl, impl,
            dirty shl 3 and 0x380000 or 0x6006
        )
        val socialContent = productDetails.socialBVContent
        impl.e0(1689437959)
        if (socialContent != null) {
            impl.e0(1689438507)
            if (!socialContent.isEmpty()) {
                impl.e0(37637697)
                // The click wrapper is rebuilt only when the onSocialContentClick slot reads 32,
                // which is the value stored when that callback changed. Otherwise the remembered
                // wrapper is kept.
                val clickChanged = (dirty and 0x70) == 32
                var rememberedClick = impl.S()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = ClickForwarder(24, onSocialContentClick)
                    impl.p0(rememberedClick)
                }
                val onClick = rememberedClick as (SocialContent) -> Unit
                impl.s(false)
                ProductComponents.socialContentRow(socialContent, onClick, impl, 0)
            }
            impl.s(false)
        }
        impl.s(false)
        impl.e0(1689446427)
        val recommendationCarousel = productDetails.recommendationCarousel
        impl.e0(1689446975)
        // The carousel and its title are drawn only when there is at least one recommendation.
        if (!recommendationCarousel.isEmpty()) {
            val carouselModifier = androidx.compose.foundation.layout.J0_2.u(
                androidx.compose.foundation.layout.J0_2.e(modifierCompanion, 1.0f), null, 3
            )
            impl.e0(-1599507308)
            val spacing = impl.l(DesignSystem.localSpacing) as Spacing
            impl.s(false)
            val paddedCarousel = androidx.compose.foundation.layout.c_2.E(carouselModifier, spacing.medium)
            val title = StringUtils.getAsString(impl).relatedProductsTitle
            impl.e0(37659848)
            var rememberedItem = impl.S()
            if (rememberedItem === empty) {
                rememberedItem = ItemContentFactory(9)
                impl.p0(rememberedItem)
            }
            val itemContent = rememberedItem as ItemContentFactory
            impl.s(false)
            ProductCarousel.showProductCarousel(
                paddedCarousel,
                recommendationCarousel,
                title,
                true,
                true,
                null,
                null,
                null,
                itemContent,
                null,
                impl,
                dirty shr 3 and 0x1c00 or 0x6006000,
                736
            )
        }
        impl.s(false)
        impl.s(false)
        impl.e0(1689466817)
        val ingredients = details.ingredients
        if (ingredients != null) {
            impl.e0(1689467365)
            // The ingredients section needs a non-null, non-empty list.
            if (!ingredients.isEmpty()) {
                impl.e0(-1599507308)
                val spacingLocal = DesignSystem.localSpacing
                val spacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val verticalPadding = spacing.extraLarge
                impl.e0(-1599507308)
                val horizontalSpacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val ingredientsModifier = androidx.compose.foundation.layout.c_2.F(
                    modifierCompanion, horizontalSpacing.medium, verticalPadding
                )
                impl.e0(37675030)
                var rememberedContent = impl.S()
                if (rememberedContent === empty) {
                    rememberedContent = IngredientContentFactory(5)
                    impl.p0(rememberedContent)
                }
                val content = rememberedContent as IngredientContentFactory
                impl.s(false)
                IngredientsComponents.ingredientsSection(ingredientsModifier, null, content, impl, 384, 2)
            }
            impl.s(false)
        }
        impl.s(false)
        impl.s(true)
        // The bottom sheet's visibility comes from closeColorList, the same state the open
        // callback and the dismiss callback both write to.
        val value = closeColorList.value
        val modalSheetContent = J0.d_2.e(
            -294653085, VariantSheetContent(state, component, storeState, closeColorList, 6), impl
        )
        impl.e0(-161336583)
        var rememberedDismiss = impl.S()
        if (rememberedDismiss === empty) {
            rememberedDismiss = CancelAction(27, closeColorList)
            impl.p0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as () -> Unit
        impl.s(false)
        BottomSheetComponent.show(value, modalSheetContent, onDismiss, true, null, impl, 3504, 16)
    }
    val scope = impl.w()
    if (scope != null) {
        // The restart binding receives the caller's original changed flags, not the locally
        // computed dirty, so a recomposition re-evaluates every parameter afresh.
        scope.d = SectionsRestartBinding(
            state, onSocialContentClick, component, onPromoToolTipClick, onLocationClick, changed, 17
        )
    }
}
