/*
 * Renders an image-and-text content module in Compose and includes two unrelated helpers: a type
 * mapper and a JSON reader. ModuleContent picks a layout from the number of images, the template
 * and the carousel type. It draws either a title and call-to-action alone, a single clickable
 * image, an auto-advancing carousel with a toggle icon (ModuleCarousel), or a paged carousel with
 * a dot indicator (PagerSection with PageIndicator). Each composable folds its `changed` bits into
 * a `dirty` mask, reuses stored values unless S returns Composer.Empty, and finally sets `d` on
 * the scope from w with its original arguments. toJvmType and parseSynthetics work apart from the
 * UI code.
 */
package app.util

import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.animation3.ClearActions
import app.basket.ui.ShopContent
import app.birthday.SwitchedComposeLambda
import app.ui6.ComposeBindingD
import app.compose.ComposeContentLambda
import app.compose4.ComposeSetter
import app.content.model.AutoPlayCarousel
import app.content.model.ContentModuleLink
import app.content.model.ImageTextModule
import app.content.model.PageConfig
import app.content.model.PagedCarousel
import app.home.compose.AutoAdvancePagerEffect
import app.home.compose.ClickLambda
import app.home.compose.DisplayComposable
import app.home.compose.LazyRowContentBuilder
import app.home.compose.ListFirstItemAction
import app.home.compose.MultiScreenLambda
import app.home.compose.StateCallbackAction
import app.strings.AppStrings
import app.support.ProducerHelpers
import app.support.RemoteImage
import app.support.ShowText
import app.support.iconPainter
import app.text.FontFamilyToken
import app.theme.CustomColors
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.ui.button.PrimaryButton
import app.ui.compose2.IntComposableWrapper
import com.dorsazo.bbw.ui.nativeCommerce.components.StateToggleAction
import app.functions.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextAlign
import com.google.gson.JsonParseException

/**
 * Draws the auto-advancing carousel for a module. It builds a pager height state and a page-count
 * provider once, then reads a coroutine scope and a pager state. It restarts
 * AutoAdvancePagerEffect whenever isActive, durationMillis, the pager state or the scope change.
 * Pages are drawn through ShopContent. ModuleContent calls it with the negation of its saved flag
 * as isActive.
 */
fun ModuleCarousel(
    module: ImageTextModule,
    durationMillis: Long,
    isActive: Boolean,
    onClick: (Any) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.g0(-2126820257)
    // Module bits use the 48 mask: 32 when impl.j(module) returns true, 16 otherwise. When the
    // caller already set any of those bits, `changed` is kept as is; ModuleContent does this by
    // passing its own module result shifted into place.
    var dirty = if ((changed and 48) == 0) {
        (if (impl.j(module)) 32 else 16) or changed
    } else {
        changed
    }
    if ((changed and 384) == 0) {
        // Each further parameter gets its own pair of bits: durationMillis 128/256, isActive
        // 1024/2048, onClick 8192/16384. The pair is only filled in when the caller left it at
        // zero.
        dirty = dirty or if (impl.g(durationMillis)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (impl.i(isActive)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (impl.j(onClick)) 16384 else 8192
    }
    // 9361 keeps the low bit of each parameter pair plus bit 0. If every check returned false,
    // dirty holds 16|128|1024|8192 = 9360 and the branch can take Y, provided H() also returns
    // true. Any parameter with its high bit set (for example isActive at 2048) fails the match,
    // and the body runs.
    if ((dirty and 9361) == 9360 && impl.H()) {
        impl.Y()
    } else {
        // The screen width in dp comes from the Configuration local and feeds the height
        // calculation below.
        val screenWidthDp = (impl.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
        impl.e0(-1972385954)
        var heightState = impl.S()
        val empty = Composer.Empty
        // The height state is only built when S returns Composer.Empty, so module and width values
        // at later passes do not replace it in this code.
        if (heightState == empty) {
            heightState = B0.b_2.q(ListFirstItemAction(screenWidthDp, module, 0))
            impl.p0(heightState)
        }
        val pagerHeight = heightState as State
        impl.s(false)
        var rememberedScope = impl.S()
        if (rememberedScope == empty) {
            rememberedScope = B0.b_2.n(impl)
            impl.p0(rememberedScope)
        }
        val coroutineScope = rememberedScope as Qn.D_2
        impl.e0(-1972380211)
        var pageCountProvider = impl.S()
        // The page-count provider is a fixed ClearActions(17) object, created once and reused on
        // every pass.
        if (pageCountProvider == empty) {
            pageCountProvider = ClearActions(17)
            impl.p0(pageCountProvider)
        }
        val pageCount = pageCountProvider as () -> Int
        impl.s(false)
        val pagerState = androidx.compose.foundation.pager.G_2.b(0, pageCount, impl, 384, 3)
        val active: Boolean = isActive
        val currentPage: Int = pagerState.p()
        impl.e0(-1972376570)
        // Rebuilds the effect when h(pagerState) is true, when isActive's bits read 2048 within
        // mask 7168, when durationMillis's bits read 256 within mask 896, or when
        // j(coroutineScope) is true. Otherwise the stored effect lambda is kept, so a new
        // durationMillis only takes effect through the 256 check.
        val invalid = impl.h(pagerState) or ((dirty and 7168) == 2048) or ((dirty and 896) == 256) or
            impl.j(coroutineScope)
        var effect = impl.S()
        if (invalid || effect == empty) {
            // The effect captures isActive and durationMillis by value, so the rebuild above is
            // what carries new values into it.
            effect = AutoAdvancePagerEffect(pagerState, isActive, durationMillis, coroutineScope, null)
            impl.p0(effect)
        }
        val autoAdvanceEffect = effect as suspend Qn.D_2.() -> Unit
        impl.s(false)
        // Restarts the auto-advance effect whenever the active flag or the current page changes
        B0.b_2.h(active, currentPage, autoAdvanceEffect, impl)
        // The pager content receives the module, onClick, the pager state and the height state.
        // The pages and the auto-advance effect therefore act on the same pager state.
        B0.b_2.a(
            androidx.compose.foundation.H0_2.a.a(null),
            J0.d_2.e(-1505938363, ShopContent(module, onClick, pagerState, pagerHeight, module, 7), impl),
            impl,
            56
        )
    }

    // The stored DisplayComposable gets the original `changed` value, not `dirty`, so the next
    // pass recomputes the parameter bits itself.
    val scope = impl.w()
    if (scope != null) {
        scope.d = DisplayComposable(module, durationMillis, isActive, onClick, changed)
    }
}

/**
 * Draws the module's headline as centred body text in SourceSansRegular with the theme text
 * colour. A null or empty headline draws nothing. Its vertical padding depends on whether the
 * module has several images and whether it has a call-to-action.
 */
fun ModuleTitle(module: ImageTextModule, composer: Composer?, changed: Int) {
    val impl = composer as ComposerImpl
    impl.g0(2112860792)
    // Only the module pair exists here: 4 when impl.j(module) returns true, 2 otherwise, unless
    // the caller already set bits in mask 6.
    val dirty = if ((changed and 6) == 0) {
        (if (impl.j(module)) 4 else 2) or changed
    } else {
        changed
    }
    // With the module unchanged, dirty & 3 is 2, and the Y branch is possible if H() also returns
    // true.
    if ((dirty and 3) == 2 && impl.H()) {
        impl.Y()
    } else {
        val textHeadline = module.textHeadline
        impl.e0(-1809349257)
        // Both the null check and the length check must pass before anything is drawn. An empty
        // headline adds no padding or text.
        if (textHeadline != null) {
            impl.e0(-725966438)
            if (textHeadline.length > 0) {
                val typography = ProducerHelpers.typography(impl).body
                val textColor = ProducerHelpers.colors(impl).text
                val style = typography.copy(
                    fontFamily = FontFamilyToken.SourceSansRegular,
                    color = textColor
                )
                val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
                impl.e0(821295657)
                // With two or more images the top padding is 0 (for example, 3 images give 0).
                // With one image or none it uses the medium spacing.
                val topPadding = if (module.images.size > 1) 0.0f else ProducerHelpers.spacing(impl).medium
                impl.s(false)
                impl.e0(821298917)
                // When a call-to-action follows, the bottom padding is 0 so the button sits right
                // under the text. Without one, medium spacing closes the block.
                val bottomPadding = if (module.cta != null) 0.0f else ProducerHelpers.spacing(impl).medium
                impl.s(false)
                // Start and end padding are always the medium spacing; only top and bottom vary
                // with the two values above.
                ShowText(
                    textHeadline,
                    androidx.compose.foundation.layout.c_2.H(
                        modifier,
                        ProducerHelpers.spacing(impl).medium,
                        topPadding,
                        ProducerHelpers.spacing(impl).medium,
                        bottomPadding
                    ),
                    style,
                    TextAlign.Center,
                    0,
                    0,
                    impl,
                    0,
                    48
                )
            }
            impl.s(false)
        }
        impl.s(false)
    }

    val scope = impl.w()
    if (scope != null) {
        // SwitchedComposeLambda keeps the module and the original `changed` value for the next
        // pass.
        scope.d = SwitchedComposeLambda(module, changed, 17)
    }
}

/**
 * Draws a centred horizontal row of indicator dots for pageCount entries, marking selectedIndex
 * with the active colour and the rest with the inactive colour. Both colours come from the
 * CustomColors local. The row content is rebuilt only when an input changes.
 */
fun PageIndicator(pageCount: Int, selectedIndex: Int, changed: Int, composer: Composer?) {
    val impl = composer as ComposerImpl
    impl.g0(-554157903)
    // pageCount uses bits 2/4 and selectedIndex uses 16/32. Each is set from impl.f only when the
    // caller left that pair at zero; PagerSection passes 0, so both are always checked here.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.f(pageCount)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (impl.f(selectedIndex)) 32 else 16
    }
    // 19 keeps bit 0 and the low bit of each pair. Dirty reads 18 (2|16) only when f returned
    // false for both ints.
    if ((dirty and 19) == 18 && impl.H()) {
        impl.Y()
    } else {
        impl.e0(1573113757)
        // The colour local is read twice, once for the active colour and once for the inactive
        // colour; both reads resolve the same CustomColors instance.
        val colorsLocal = DesignSystem.colorsLocal
        val colors = impl.l(colorsLocal) as CustomColors
        impl.s(false)
        val activeColor = DesignSystem.toColor(colors.indicatorActive)
        impl.e0(1573113757)
        val colors2 = impl.l(colorsLocal) as CustomColors
        impl.s(false)
        val inactiveColor = DesignSystem.toColor(colors2.indicatorInactive)
        val modifier = androidx.compose.foundation.layout.J0_2.e(
            androidx.compose.foundation.layout.J0_2.t(
                androidx.compose.foundation.layout.c_2.E(Modifier, 20f),
                null,
                3
            ),
            1.0f
        )
        val arrangement = androidx.compose.foundation.layout.Arrangement.Center
        impl.e0(1374597376)
        // The row content is rebuilt when pageCount's bits read 4 within mask 14, when
        // selectedIndex's read 32 within mask 112, or when either colour differs by g. Moving the
        // selection from 0 to 1 thus produces a new LazyRowContentBuilder.
        val invalid = ((dirty and 14) == 4) or ((dirty and 112) == 32) or impl.g(activeColor) or
            impl.g(inactiveColor)
        var content = impl.S()
        if (invalid || content == Composer.Empty) {
            content = LazyRowContentBuilder(pageCount, selectedIndex, activeColor, inactiveColor)
            impl.p0(content)
        }
        val rowContent = content as (Any?) -> Unit
        impl.s(false)
        // The row is given Arrangement.Center, so the dots stay centred whatever their count.
        ScrollableRowHelpers.row(
            modifier,
            null,
            null,
            false,
            arrangement,
            null,
            null,
            false,
            null,
            rowContent,
            impl,
            0x6006,
            0x1EE
        )
    }

    val scope = impl.w()
    if (scope != null) {
        // IntComposableWrapper keeps both ints and the original `changed` value for the next pass.
        scope.d = IntComposableWrapper(pageCount, selectedIndex, changed, 1)
    }
}

/**
 * Emits an outer column and branches on module.images.size. With 0 images it shows only the title
 * and call-to-action. With 1 image it shows a clickable image, with the text overlaid for BLOCK or
 * placed below for TOP_IMAGE. With 2 or more it shows a carousel chosen by carouselType. Every
 * call-to-action button routes through onClick via StateCallbackAction.
 */
fun ModuleContent(module: ImageTextModule, onClick: (Any) -> Unit, composer: Composer?, changed: Int) {
    val impl = composer as ComposerImpl
    impl.g0(-677689806)
    // Module bits are 2/4 and onClick bits are 16/32. Later code tests `dirty and 112 == 32` to
    // detect that j(onClick) returned true.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.j(module)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (impl.j(onClick)) 32 else 16
    }
    // Dirty reads 18 only when both the module and onClick checks returned false.
    if ((dirty and 19) == 18 && impl.H()) {
        impl.Y()
    } else {
        val companion = Modifier
        val modifier = androidx.compose.foundation.layout.J0_2.e(companion, 1.0f)
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val horizontalAlignment = androidx.compose.ui.Alignment.Start
        val columnPolicy: ColumnMeasurePolicy =
            androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
        val keyHash = java.lang.Long.hashCode(impl.R)
        val localMap = impl.n()
        val materialized = impl.materialize(modifier)
        val nodeFactory = c1.k.b
        // Emits the outer column node
        if (impl.B() == null) {
            B0.b_2.u()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(nodeFactory)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = c1.k.g
        B0.b_2.A(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = c1.k.f
        B0.b_2.A(impl, localMap, setLocalMap)
        val setKeyHash = c1.k.j
        // updateKeyHash runs when Q is set or when the value from S differs from keyHash;
        // otherwise the stored hash is left alone. The same pattern repeats for every nested node
        // below.
        if (impl.Q || impl.S() != keyHash) {
            ComposeSetter.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = c1.k.d
        B0.b_2.A(impl, materialized, setModifier)
        val images = module.images
        val size = images.size
        val empty = Composer.Empty
        val cta = module.cta
        // Branch order: 0 images goes to the else at the bottom, exactly 1 goes to the
        // single-image branch, and anything larger goes to the carousel branch.
        if (size != 0) {
            val bottomAlignment = androidx.compose.ui.Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.y_2.a
            val topStartAlignment = androidx.compose.ui.Alignment.TopStart
            val template = module.template
            if (size != 1) {
                impl.e0(64657310)
                val inputs = arrayOf<Any>()
                impl.e0(417726106)
                var initial = impl.S()
                if (initial == empty) {
                    initial = ClearActions(18)
                    impl.p0(initial)
                }
                val initialValue = initial as () -> Any?
                impl.s(false)
                // The flag's initial value comes from the ClearActions(18) provider created once
                // above. The result is read as a MutableState whose value is a Boolean.
                val playing = androidx.compose.runtime.saveable.let { K0.m_2.e(inputs, initialValue, impl, 48) } as MutableState
                val icon: T0.b_2
                // The toggle icon is picked from two drawable resources according to the saved
                // flag, so it changes on each toggle.
                if (playing.value as Boolean) {
                    impl.e0(64709545)
                    icon = iconPainter(2131231051, impl, 0)
                    impl.s(false)
                } else {
                    impl.e0(64834568)
                    icon = iconPainter(2131231050, impl, 0)
                    impl.s(false)
                }
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(topStartAlignment, false)
                val boxKeyHash = java.lang.Long.hashCode(impl.R)
                val boxLocalMap = impl.n()
                val boxModifier = impl.materialize(companion)
                // Emits the box node holding the carousel
                if (impl.B() == null) {
                    B0.b_2.u()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                B0.b_2.A(impl, boxPolicy, setMeasurePolicy)
                B0.b_2.A(impl, boxLocalMap, setLocalMap)
                if (impl.Q || impl.S() != boxKeyHash) {
                    ComposeSetter.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                B0.b_2.A(impl, boxModifier, setModifier)
                val carouselType = module.carouselType
                // For the auto-play type, the toggle icon is placed at the top end of the box with
                // zIndex 10, which draws it above the carousel that follows it in the same box.
                if (carouselType is AutoPlayCarousel) {
                    impl.e0(10355692)
                    val clipped =
                        boxScope.a(companion, androidx.compose.ui.Alignment.TopEnd).zIndex(10.0f)
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.spacingLocal) as SpacingTokens
                    impl.s(false)
                    val padded = androidx.compose.foundation.layout.c_2.E(clipped, spacing.large)
                    impl.e0(-553843528)
                    val playingChanged = impl.h(playing)
                    var toggle = impl.S()
                    // The toggle lambda is rebuilt when h(playing) is true, so it always writes to
                    // the current saved state object.
                    if (playingChanged || toggle == empty) {
                        toggle = StateToggleAction(29, playing)
                        impl.p0(toggle)
                    }
                    val onToggle = toggle as () -> Unit
                    impl.s(false)
                    val clickable = androidx.compose.foundation.v_2.l(padded, onToggle, null, false, 15)
                    impl.e0(1573113757)
                    val colors = impl.l(DesignSystem.colorsLocal) as CustomColors
                    impl.s(false)
                    val tint = DesignSystem.toColor(colors.iconTint)
                    androidx.compose.material3.G0_2.b(
                        icon,
                        AppStrings.current(impl).autoplayToggleLabel(),
                        clickable,
                        tint,
                        impl,
                        0,
                        0
                    )
                    // The carousel gets the negation of the saved flag as isActive. Bits are
                    // shifted into ModuleCarousel's layout: a module result of 2 or 4 becomes 16
                    // or 32 (shl 3, mask 112), and an onClick result of 16 or 32 becomes 8192 or
                    // 16384 (shl 9, mask 57344). ModuleCarousel then skips its own j checks for
                    // those two parameters.
                    ModuleCarousel(
                        module,
                        carouselType.durationMillis,
                        !(playing.value as Boolean),
                        onClick,
                        impl,
                        ((dirty shl 3) and 112) or 6 or ((dirty shl 9) and 57344)
                    )
                    impl.s(false)
                } else {
                    // Any carousel type other than AutoPlayCarousel and PagedCarousel ends in a
                    // throw.
                    if (carouselType !is PagedCarousel) {
                        throw com.squareup.picasso.r_2.c(-553855978, impl, false)
                    }
                    impl.e0(11486262)
                    val onClickDirty = dirty and 112
                    // Masking with 126 passes the module and onClick bits through unchanged and
                    // leaves pageConfig's 384 bits at zero, so PagerSection checks pageConfig
                    // itself.
                    PagerSection(module, onClick, module.pageConfig, impl, dirty and 126)
                    // For BLOCK, the title and button are overlaid at the bottom centre of the
                    // box. They sit extraLarge spacing above its bottom edge, over the pager and
                    // its indicator.
                    if (template == ContentModuleLink.BLOCK) {
                        val aligned = boxScope.a(companion, bottomAlignment)
                        impl.e0(-1599507308)
                        val spacingLocal = DesignSystem.spacingLocal
                        val spacing = impl.l(spacingLocal) as SpacingTokens
                        impl.s(false)
                        val bottomPadded = androidx.compose.foundation.layout.c_2.I(
                            aligned,
                            0.0f,
                            0.0f,
                            0.0f,
                            spacing.extraLarge,
                            7
                        )
                        val innerPolicy: ColumnMeasurePolicy =
                            androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
                        val innerKeyHash = java.lang.Long.hashCode(impl.R)
                        val innerLocalMap = impl.n()
                        val innerModifier = impl.materialize(bottomPadded)
                        // Emits the column with title and call to action below the pager
                        if (impl.B() == null) {
                            B0.b_2.u()
                        }
                        impl.i0()
                        if (impl.Q) {
                            impl.m(nodeFactory)
                        } else {
                            impl.s0()
                        }
                        B0.b_2.A(impl, innerPolicy, setMeasurePolicy)
                        B0.b_2.A(impl, innerLocalMap, setLocalMap)
                        if (impl.Q || impl.S() != innerKeyHash) {
                            ComposeSetter.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                        }
                        B0.b_2.A(impl, innerModifier, setModifier)
                        ModuleTitle(module, impl, 0)
                        impl.e0(1391506769)
                        if (cta != null) {
                            impl.e0(-1599507308)
                            val ctaSpacing = impl.l(spacingLocal) as SpacingTokens
                            impl.s(false)
                            val buttonModifier = androidx.compose.foundation.layout.J0_2.e(
                                androidx.compose.foundation.layout.c_2.E(companion, ctaSpacing.medium),
                                1.0f
                            )
                            impl.e0(-122308270)
                            // The call-to-action callback is rebuilt when onClick's bits read 32
                            // or j(cta) returns true. A new onClick therefore reaches the button
                            // even when the cta object is unchanged.
                            val invalid = (onClickDirty == 32) or impl.j(cta)
                            var ctaClick = impl.S()
                            if (invalid || ctaClick == empty) {
                                ctaClick = StateCallbackAction(onClick, cta, 4)
                                impl.p0(ctaClick)
                            }
                            val onCtaClick = ctaClick as () -> Unit
                            impl.s(false)
                            PrimaryButton(
                                cta.text,
                                false,
                                null,
                                false,
                                buttonModifier,
                                null,
                                null,
                                null,
                                onCtaClick,
                                impl,
                                0,
                                238
                            )
                        }
                        impl.s(false)
                        impl.s(true)
                    }
                    impl.s(false)
                }
                impl.s(true)
                impl.s(false)
            } else {
                // Single-image path: the whole box is clickable through ClickLambda. It contains
                // the image with the text overlaid for BLOCK, and for TOP_IMAGE the text follows
                // after the box closes.
                impl.e0(62214107)
                val image = images[0]
                impl.e0(417651429)
                val moduleChanged = impl.j(module)
                val onClickDirty = dirty and 112
                // ClickLambda captures the module and onClick, so it is rebuilt when either one
                // changes.
                val invalid = moduleChanged or (onClickDirty == 32)
                var imageClick = impl.S()
                if (invalid || imageClick == empty) {
                    imageClick = ClickLambda(module, onClick, 0)
                    impl.p0(imageClick)
                }
                val onImageClick = imageClick as () -> Unit
                impl.s(false)
                val clickableModifier = androidx.compose.foundation.v_2.l(companion, onImageClick, null, false, 15)
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(topStartAlignment, false)
                val boxKeyHash = java.lang.Long.hashCode(impl.R)
                val boxLocalMap = impl.n()
                val boxModifier = impl.materialize(clickableModifier)
                // Emits the clickable box holding the single image
                if (impl.B() == null) {
                    B0.b_2.u()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                B0.b_2.A(impl, boxPolicy, setMeasurePolicy)
                B0.b_2.A(impl, boxLocalMap, setLocalMap)
                if (impl.Q || impl.S() != boxKeyHash) {
                    ComposeSetter.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                B0.b_2.A(impl, boxModifier, setModifier)
                impl.e0(-1599507308)
                val spacingLocal = DesignSystem.spacingLocal
                val spacing = impl.l(spacingLocal) as SpacingTokens
                impl.s(false)
                androidx.compose.foundation.layout.c_2.h(
                    impl,
                    androidx.compose.foundation.layout.J0_2.g(companion, spacing.extraSmall)
                )
                val screenWidthDp = (impl.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
                impl.e0(-553935064)
                var heightState = impl.S()
                if (heightState == empty) {
                    // Uses the same height state as the carousels, built with variant 1 and only
                    // on first use.
                    heightState = B0.b_2.q(ListFirstItemAction(screenWidthDp, module, 1))
                    impl.p0(heightState)
                }
                val imageHeight = heightState as State
                impl.s(false)
                val src = image.src
                // The state value is read as a Number and converted through Double to Float; for
                // example, a value of 240 gives a 240f height.
                val imageModifier = androidx.compose.foundation.layout.J0_2.g(
                    companion,
                    (imageHeight.value as Number).toDouble().toFloat()
                )
                RemoteImage(src, image.alt, imageModifier, 0, null, null, 0.0f, false, null, impl, 0, 504)
                impl.e0(-553917472)
                // For BLOCK, the text column is aligned to the bottom centre of the image box,
                // with no extra bottom padding here.
                if (template == ContentModuleLink.BLOCK) {
                    val aligned = boxScope.a(companion, bottomAlignment)
                    val innerPolicy: ColumnMeasurePolicy =
                        androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 0)
                    val innerKeyHash = java.lang.Long.hashCode(impl.R)
                    val innerLocalMap = impl.n()
                    val innerModifier = impl.materialize(aligned)
                    // Emits the column with title and call to action over the image
                    if (impl.B() == null) {
                        B0.b_2.u()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(nodeFactory)
                    } else {
                        impl.s0()
                    }
                    B0.b_2.A(impl, innerPolicy, setMeasurePolicy)
                    B0.b_2.A(impl, innerLocalMap, setLocalMap)
                    if (impl.Q || impl.S() != innerKeyHash) {
                        ComposeSetter.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    B0.b_2.A(impl, innerModifier, setModifier)
                    ModuleTitle(module, impl, 0)
                    impl.e0(1391383409)
                    if (cta != null) {
                        impl.e0(-1599507308)
                        val ctaSpacing = impl.l(spacingLocal) as SpacingTokens
                        impl.s(false)
                        val buttonModifier = androidx.compose.foundation.layout.J0_2.e(
                            androidx.compose.foundation.layout.c_2.E(companion, ctaSpacing.medium),
                            1.0f
                        )
                        impl.e0(-122433358)
                        val ctaInvalid = impl.j(cta) or (onClickDirty == 32)
                        var ctaClick = impl.S()
                        if (ctaInvalid || ctaClick == empty) {
                            ctaClick = StateCallbackAction(onClick, cta, 2)
                            impl.p0(ctaClick)
                        }
                        val onCtaClick = ctaClick as () -> Unit
                        impl.s(false)
                        PrimaryButton(
                            cta.text,
                            false,
                            null,
                            false,
                            buttonModifier,
                            null,
                            null,
                            null,
                            onCtaClick,
                            impl,
                            0,
                            238
                        )
                    }
                    impl.s(false)
                    impl.s(true)
                }
                impl.s(false)
                impl.s(true)
                // For TOP_IMAGE, the title and button come after the image box closes, so they
                // stack under the image in the outer column. The button uses fixed 20f padding
                // instead of a spacing token.
                if (template == ContentModuleLink.TOP_IMAGE) {
                    ModuleTitle(module, impl, 0)
                    if (cta != null) {
                        val buttonModifier = androidx.compose.foundation.layout.J0_2.e(
                            androidx.compose.foundation.layout.c_2.E(companion, 20f),
                            1.0f
                        )
                        impl.e0(-553876940)
                        val ctaInvalid = impl.j(cta) or (onClickDirty == 32)
                        var ctaClick = impl.S()
                        if (ctaInvalid || ctaClick == empty) {
                            ctaClick = StateCallbackAction(onClick, cta, 3)
                            impl.p0(ctaClick)
                        }
                        val onCtaClick = ctaClick as () -> Unit
                        impl.s(false)
                        PrimaryButton(
                            cta.text,
                            false,
                            null,
                            false,
                            buttonModifier,
                            null,
                            null,
                            null,
                            onCtaClick,
                            impl,
                            24576,
                            238
                        )
                    }
                }
                impl.s(false)
            }
        } else {
            // With no images, only the headline and an optional full-width button with medium
            // padding are shown.
            impl.e0(61674645)
            ModuleTitle(module, impl, 0)
            if (cta != null) {
                impl.e0(-1599507308)
                val spacing = impl.l(DesignSystem.spacingLocal) as SpacingTokens
                impl.s(false)
                val buttonModifier = androidx.compose.foundation.layout.J0_2.e(
                    androidx.compose.foundation.layout.c_2.E(companion, spacing.medium),
                    1.0f
                )
                impl.e0(-553953836)
                // As in the other branches, the button callback is rebuilt when j(cta) is true or
                // when onClick's bits in `dirty` read 32.
                val ctaInvalid = impl.j(cta) or ((dirty and 112) == 32)
                var ctaClick = impl.S()
                if (ctaInvalid || ctaClick == empty) {
                    ctaClick = StateCallbackAction(onClick, cta, 0)
                    impl.p0(ctaClick)
                }
                val onCtaClick = ctaClick as () -> Unit
                impl.s(false)
                PrimaryButton(
                    cta.text,
                    false,
                    null,
                    false,
                    buttonModifier,
                    null,
                    null,
                    null,
                    onCtaClick,
                    impl,
                    0,
                    238
                )
            }
            impl.s(false)
        }
        // Closes the outer column opened at the top of the body; every branch above must close its
        // own nested nodes first.
        impl.s(true)
    }

    // ComposeBindingD keeps the module, onClick and the original `changed` value for the next
    // pass.
    val scope = impl.w()
    if (scope != null) {
        scope.d = ComposeBindingD(module, onClick, changed, 7)
    }
}

/**
 * Draws the paged carousel: a full-width pager of fixed height, followed by a PageIndicator. For
 * TOP_IMAGE templates, the title, an optional call-to-action button and a trailing large-height
 * element come next. The pager height state is built once from the screen width and the module,
 * and both the pager content and the pager modifier read it.
 */
fun PagerSection(
    module: ImageTextModule,
    onClick: (Any) -> Unit,
    pageConfig: PageConfig,
    composer: Composer?,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.g0(-646452015)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.j(module)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (impl.j(onClick)) 32 else 16
    }
    // pageConfig takes the 128/256 pair and the result is kept as dirty2; later checks read
    // onClick's bits from dirty2.
    val dirty2 = if ((changed and 384) == 0) dirty or (if (impl.j(pageConfig)) 256 else 128) else dirty
    // 147 keeps bit 0 and the low bits of three pairs. Dirty2 reads 146 (2|16|128) only when all
    // three checks returned false.
    if ((dirty2 and 147) == 146 && impl.H()) {
        impl.Y()
    } else {
        val screenWidthDp = (impl.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
        impl.e0(271245652)
        var heightState = impl.S()
        val empty = Composer.Empty
        if (heightState == empty) {
            // Height variant 2 of ListFirstItemAction, built only when S returns Composer.Empty.
            heightState = B0.b_2.q(ListFirstItemAction(screenWidthDp, module, 2))
            impl.p0(heightState)
        }
        val pagerHeight = heightState as State
        var pageCountProvider = B0.l0_2.l(271249667, impl, false)
        if (pageCountProvider == empty) {
            pageCountProvider = ClearActions(17)
            impl.p0(pageCountProvider)
        }
        val pageCount = pageCountProvider as () -> Int
        impl.s(false)
        val state: PagerState = androidx.compose.foundation.pager.G_2.b(0, pageCount, impl, 384, 3)
        val companion = Modifier
        val columnPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            impl,
            0
        )
        val keyHash = java.lang.Long.hashCode(impl.R)
        val localMap = impl.n()
        val materialized = impl.materialize(companion)
        val nodeFactory = c1.k.b
        // Emits the column holding the pager and its indicator
        if (impl.B() == null) {
            B0.b_2.u()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(nodeFactory)
        } else {
            impl.s0()
        }
        B0.b_2.A(impl, columnPolicy, c1.k.g)
        B0.b_2.A(impl, localMap, c1.k.f)
        val setKeyHash = c1.k.j
        if (impl.Q || impl.S() != keyHash) {
            ComposeSetter.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        B0.b_2.A(impl, materialized, c1.k.d)
        // The pager fills the width and takes the height state's value, converted from Number to
        // Float. Its page content receives the module, pageConfig, onClick and the same height
        // state.
        PagerAndParserHelpers.pager(
            state,
            androidx.compose.foundation.layout.J0_2.g(
                androidx.compose.foundation.layout.J0_2.e(companion, 1.0f),
                (pagerHeight.value as Number).toDouble().toFloat()
            ),
            null,
            null,
            2,
            0.0f,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            J0.d_2.e(1864655840, ComposeContentLambda(module, pageConfig, onClick, pagerHeight, 5), impl),
            impl,
            24576,
            24576,
            16364
        )
        // ModuleContent only calls this with two or more images, so the divisor is non-zero on
        // that path. The value from p() is wrapped onto the image count, so with 3 images a value
        // of 7 selects dot 1.
        PageIndicator(module.images.size, state.p() % module.images.size, 0, impl)
        impl.e0(-2020035101)
        val topImage = ContentModuleLink.TOP_IMAGE
        // Only TOP_IMAGE adds text here; BLOCK text is drawn by ModuleContent over the box
        // instead.
        if (module.template == topImage) {
            ModuleTitle(module, impl, 0)
            val cta = module.cta
            if (cta != null) {
                // The button gets medium start, top and end padding and zero bottom padding. A
                // large-height element after it supplies the bottom gap.
                val start = ProducerHelpers.spacing(impl).medium
                val end = ProducerHelpers.spacing(impl).medium
                val buttonModifier = androidx.compose.foundation.layout.J0_2.e(
                    androidx.compose.foundation.layout.c_2.I(
                        companion,
                        start,
                        ProducerHelpers.spacing(impl).medium,
                        end,
                        0.0f,
                        8
                    ),
                    1.0f
                )
                impl.e0(1562880768)
                // Uses dirty2 because onClick's bits were folded into it; a value of 32 in mask
                // 112 means j(onClick) returned true.
                val ctaInvalid = impl.j(cta) or ((dirty2 and 112) == 32)
                var ctaClick = impl.S()
                if (ctaInvalid || ctaClick == empty) {
                    ctaClick = StateCallbackAction(onClick, cta, 1)
                    impl.p0(ctaClick)
                }
                val onCtaClick = ctaClick as () -> Unit
                impl.s(false)
                PrimaryButton(
                    cta.text,
                    false,
                    null,
                    false,
                    buttonModifier,
                    null,
                    null,
                    null,
                    onCtaClick,
                    impl,
                    0,
                    238
                )
                androidx.compose.foundation.layout.c_2.h(
                    impl,
                    androidx.compose.foundation.layout.J0_2.g(companion, ProducerHelpers.spacing(impl).large)
                )
            }
        }
        impl.s(false)
        impl.s(true)
    }

    val scope = impl.w()
    if (scope != null) {
        // MultiScreenLambda keeps the module, onClick, pageConfig and the original `changed` value
        // for the next pass.
        scope.d = MultiScreenLambda(module, changed, onClick, pageConfig, 2)
    }
}

/**
 * Returns the input unchanged unless kotlinType is true. In that case the input must be a dn.l_2,
 * or the cast throws. A dn.k whose `i` is non-null is replaced by the result of dn.g_2.d on the
 * internal name derived from its `d`.
 */
fun toJvmType(possiblyPrimitiveType: Any, kotlinType: Boolean): Any {
    var type = possiblyPrimitiveType
    if (kotlinType) {
        type = type as dn.l_2
        if (type is dn.k) {
            val primitiveType = type.i
            if (primitiveType != null) {
                val wrapperName = primitiveType.d
                // A null `d` calls sn.c_2.a(15) and then throws NullPointerException, so no type
                // is returned for that case.
                if (wrapperName == null) {
                    sn.c_2.a(15)
                    throw NullPointerException()
                }
                // A dn.k with a null `i`, or any other dn.l_2, skips this step and is returned as
                // cast.
                val internalName = sn.b_2.b(wrapperName).d()
                type = dn.g_2.d(internalName)
            }
        }
    }
    return type
}

/**
 * Reads the Synthetics fields from a JSON object into ne.o2_2. test_id and result_id are required,
 * while injected may be absent. IllegalStateException, NumberFormatException and
 * NullPointerException are rethrown as JsonParseException with the same message; any other
 * exception passes through.
 */
private fun parseSynthetics(jsonObject: kh.t_2): ne.o2_2 {
    try {
        // If `o` returns null for test_id or result_id, calling `j` on it raises
        // NullPointerException, which the catch below turns into JsonParseException.
        val testId = jsonObject.o("test_id").j()
        val resultId = jsonObject.o("result_id").j()
        val injectedElement = jsonObject.o("injected")
        // A missing injected entry yields a null Boolean instead of an error.
        val injected: Boolean? = if (injectedElement != null) injectedElement.b() else null
        // The constructor takes injected first, then testId and resultId, which differs from the
        // order the fields are read.
        return ne.o2_2(injected, testId, resultId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    }
}
