/*
 * Renders rows of a lazy list as a single callable that chooses one of four layouts by `caseId`: a
 * reward row with an apply button, a promotion card, a sticky wallet header, or a product tile
 * with an optional footer. Each invocation receives the item scope, the item index, the `Composer`
 * and a changed-bit mask, and casts the untyped constructor values to what its branch needs. The
 * item branches compute a dirty mask and skip their body through `skipToGroupEnd` when nothing
 * relevant changed. Callbacks are cached in the composer's remembered slots, so the order of the
 * `startReplaceGroup`/`rememberedValue` calls must stay as written.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.accelerator.ui.AcceleratorCard
import app.bag.CartComponent
import app.buttons.LinkButton
import app.listing2.InitialLoadSucceeded2
import app.listing2.ProductListComponent
import app.modal.ProductTile
import app.palette.Palette
import app.startup.InitialLoadSucceeded
import app.startup.MyRewardsCardState
import app.startup.WalletComponent
import app.strings.currentStrings
import app.support.AppText
import app.support.PageLoadingIndicator
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import app.theme.CustomColors
import app.theme.LocalCustomColors
import app.theme.LocalSpacing
import app.theme.SpacingTokens
import app.theme.resolveColor
import app.theme.toComposeColor
import app.wallet.ui.MyRewardsCard
import app.wallet.ui.WalletPager
import com.dorsazo.bbw.ui.nativeCommerce.components.NoOpAction
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductTileCard
import kotlinx.coroutines.CoroutineScope
import wallet.model.PromoDisplayItem
import wallet.model.Reward

/**
 * Holds five untyped values whose meaning depends on `caseId`. For example, `items` is a
 * `List<Reward>` in case 0, an `InitialLoadSucceeded` in case 2 and a `List<ProductTile>` in the
 * last branch. A value of the wrong type fails with a `ClassCastException` at the cast in
 * `invoke`.
 */
class RewardsLazyContent(
    val items: Any?,
    val content: Any?,
    val dataHolder: Any?,
    val extra: Any?,
    val state: Any?,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Reorders its arguments so that `state` lands in the primary constructor's fifth slot, and
     * always selects case 1. Its parameter types match what the promotion-card branch casts them
     * to.
     */
    constructor(
        items: List<*>,
        state: Function2<*, *, *>,
        content: Function2<*, *, *>,
        dataHolder: Function2<*, *, *>,
        extra: Function0<*>
    ) : this(items, content, dataHolder, extra, state, 1)

    /**
     * The four parameters are positional: p1 is the `LazyItemScope`, p2 the index, p3 the
     * `Composer` and p4 the changed mask. Any `caseId` other than 0, 1 or 2 falls through to the
     * product-tile branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (caseId) {
            // Reward row: looks up `items[index]` and draws `ApplyButton` with a remembered
            // one-argument apply callback.
            0 -> {
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                // Bits 6 of `changed` cover the scope and bits 0x30 cover the index. When the
                // caller left a pair unset, the composer is asked. With `changed = 0`, an
                // unchanged scope and a changed index, `dirty` becomes 2 | 32 = 34.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Taking `dirty = 34`, `34 and 0x93` gives 2, which is not 146, so the body runs.
                // Only when the masked bits equal exactly 146 (2 | 16 | 128) may the composer
                // skip, and then `skipToGroupEnd` reuses the previous output.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val reward = (items as List<Reward>).get(index)
                    composer.startReplaceGroup(2028999644)
                    composer.startReplaceGroup(1866575161)
                    // The wrapper is rebuilt only when the `state` callback instance changes or no
                    // value has been remembered yet. It always passes `null` as the second
                    // argument.
                    val onApply = state as (String, String?) -> Unit
                    val onApplyInvalid = composer.changed(onApply)
                    var onApplyCode = composer.rememberedValue()
                    if (onApplyInvalid || onApplyCode === Composer.Empty) {
                        onApplyCode = { code: String -> onApply(code, null) }
                        composer.updateRememberedValue(onApplyCode)
                    }
                    composer.endReplaceGroup()

                    // `content` serves as the modifier here, `dataHolder` as the cart and `extra`
                    // as a string. The closing `endReplaceGroup` below pairs with the outer group
                    // opened before the remember block.
                    ApplyButton(
                        content as Modifier,
                        reward,
                        dataHolder as CartComponent,
                        extra as String,
                        onApplyCode as (String) -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Promotion row: passes the four callbacks straight to `AcceleratorCard` without
            // remembering wrappers, at full width.
            1 -> {
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val promo = (items as List<PromoDisplayItem>).get(index)
                    composer.startReplaceGroup(-837474075)
                    val modifier = Modifier.fillMaxWidth(1f)

                    AcceleratorCard(
                        promo,
                        state as (String, String?) -> Unit,
                        content as (String, String?) -> Unit,
                        dataHolder as (String, String?) -> Unit,
                        extra as () -> Unit,
                        modifier,
                        composer,
                        196608
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Sticky header: ignores the scope and index. It lays out a top-start column with a
            // header background, holding `MyRewardsCard` followed by `WalletPager`.
            2 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // Skips only when bit 0x80 is set, bit 1 is clear and the composer is in skipping
                // mode. For example, `changed = 128` while skipping returns early, whereas
                // `changed = 129` recomposes.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.fillMaxWidth(1f)
                composer.startReplaceGroup(1573113757)
                val customColors = composer.consume(LocalCustomColors) as CustomColors
                composer.endReplaceGroup()
                // The header color is read from the `LocalCustomColors` composition local consumed
                // just above, so a theme change recolors the header.
                val headerModifier = modifier.background(resolveColor(customColors.headerBackground), RectangleShape)

                // Sticky header column
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The layout-node sequence that follows runs in a fixed order: build the measure
                // policy, locals and modifier, then start or reuse the node, set its properties,
                // emit the children, and close with `endNode`.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, headerModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A node is created only on first insertion. On recomposition the existing node is
                // reused and only its properties are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insert or when it differs from the
                // remembered copy, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                // `items` here is a single load result rather than a list. Only its card, its
                // refreshing flag and the size of its rewards list are used.
                val loaded = items as InitialLoadSucceeded
                val myRewardsCard = loaded.myRewardsCard
                val rewardsCount = loaded.rewards.size
                composer.startReplaceGroup(-1163822728)
                val component = content as WalletComponent
                // Both method references are remembered per `WalletComponent` instance, so a new
                // component yields new callbacks and the same component keeps the cached ones.
                val refreshInvalid = composer.changedInstance(component)
                var refresh = composer.rememberedValue()
                if (refreshInvalid || refresh === Composer.Empty) {
                    refresh = component::refreshMyRewardsCard
                    composer.updateRememberedValue(refresh)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1163820001)
                val stateChangedInvalid = composer.changedInstance(component)
                var stateChanged = composer.rememberedValue()
                if (stateChangedInvalid || stateChanged === Composer.Empty) {
                    stateChanged = component::onMyRewardsCardStateChanged
                    composer.updateRememberedValue(stateChanged)
                }
                composer.endReplaceGroup()
                // Reads the expanded flag from the `MutableState`. Because that read happens
                // during composition, a change to the card state recomposes this header.
                val isExpanded = (state as MutableState<MyRewardsCardState>).value.isExpanded

                MyRewardsCard(
                    myRewardsCard,
                    loaded.refreshingTabsData,
                    rewardsCount,
                    refresh as () -> Unit,
                    stateChanged as () -> Unit,
                    isExpanded,
                    composer,
                    0
                )
                // `dataHolder` is the pager state and `extra` the coroutine scope. The pager is
                // emitted inside the same column, below the card.
                WalletPager(component, dataHolder as PagerState, extra as CoroutineScope, composer, 0)
                // Closes the column node started above. Removing it would leave the node stack
                // unbalanced.
                composer.endNode()
            }

            else -> {
                // Product row: shows the tile and a divider, and on the last tile appends a footer
                // whose content depends on the paging state.
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val productTile = (items as List<ProductTile>).get(index)
                    composer.startReplaceGroup(-1835324942)
                    composer.startReplaceGroup(-613392898)
                    // This slot has no key, so `NoOpAction.DEFAULT` is stored once and reused on
                    // every later composition of this row.
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryAction === Composer.Empty) {
                        secondaryAction = NoOpAction.DEFAULT
                        composer.updateRememberedValue(secondaryAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-613390756)
                    val onClick = content as () -> Unit
                    // The wrapper around `content` is recreated only when the `content` lambda
                    // instance changes.
                    val onClickInvalid = composer.changed(onClick)
                    var tileAction = composer.rememberedValue()
                    if (onClickInvalid || tileAction === Composer.Empty) {
                        tileAction = { onClick() }
                        composer.updateRememberedValue(tileAction)
                    }
                    composer.endReplaceGroup()
                    val modifier = Modifier
                    composer.startReplaceGroup(-613387721)
                    val component = dataHolder as ProductListComponent
                    // `or` evaluates both checks, so both change records are updated even when the
                    // first one is already true. The click lambda is rebuilt when either the
                    // component or the tile changes.
                    val tileClickInvalid = composer.changedInstance(component) or composer.changedInstance(productTile)
                    var onTileClick = composer.rememberedValue()
                    if (tileClickInvalid || onTileClick === Composer.Empty) {
                        onTileClick = { component.onProductTileClicked(productTile) }
                        composer.updateRememberedValue(onTileClick)
                    }
                    composer.endReplaceGroup()

                    // The clickable modifier on the card routes a tap to `onProductTileClicked`,
                    // separately from `tileAction`, which is passed as a card parameter.
                    ProductTileCard(
                        productTile,
                        secondaryAction as () -> Unit,
                        tileAction as () -> Unit,
                        modifier.clickable(onClick = onTileClick as () -> Unit),
                        composer,
                        48
                    )

                    // `extra` holds the list state and supplies both the full tile list and the
                    // paging flags. The divider is a 1 dp full-width `Spacer` in gray.
                    composer.startReplaceGroup(-613383887)
                    val listState = extra as InitialLoadSucceeded2
                    val tiles = listState.items
                    // Divider below every tile except the last one
                    if (productTile != tiles.lastOrNull()) {
                        val dividerModifier = modifier.fillMaxWidth(1f).height(1.dp)
                        val dividerColor = Palette.Gray50.color
                        Spacer(dividerModifier.background(toComposeColor(dividerColor), RectangleShape), composer, 0)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-613371380)
                    // The tiles are compared with `==`, so a tile that equals the last tile (even
                    // at another index) loses its divider and also receives the footer. An empty
                    // list yields `null`, and then no footer is shown.
                    val lastTile = tiles.lastOrNull() as ProductTile?
                    val lastTitle = lastTile?.productTitle
                    // Footer shown after the last tile of the list
                    if (lastTile != null && productTile == lastTile) {
                        // The footer has three outcomes. When no load is running and this is the
                        // last page, it shows a message and a link. When no load is running and
                        // more pages remain, it shows a padded `PageLoadingIndicator`. While a
                        // next-page load is running, it shows nothing.
                        val isNextPageLoading = listState.isNextPageLoading
                        // The message footer is a centered column with large vertical padding,
                        // holding `AppText` and `LinkButton`.
                        if (!isNextPageLoading && listState.isLastPage) {
                            composer.startReplaceGroup(-1834513394)
                            val footerModifier = modifier.fillMaxWidth()
                                .padding(vertical = appSpacing(composer).large)
                            val measurePolicy = columnMeasurePolicy(
                                Arrangement.Top,
                                Alignment.CenterHorizontally,
                                composer,
                                48
                            )
                            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = materializeModifier(composer, footerModifier)
                            val factory = ComposeUiNode.Constructor
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                composer.updateRememberedValue(compositeKeyHash)
                                composer.apply(compositeKeyHash, setCompositeKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                            AppText(
                                currentStrings(composer).lastPageMessage(),
                                null,
                                appTypography(composer).bodyMedium.copy(color = appColors(composer).primary),
                                TextAlign.Center,
                                0,
                                0,
                                composer,
                                0,
                                50
                            )
                            val actionLabel = currentStrings(composer).lastPageActionLabel()
                            val actionColor = appColors(composer).primary
                            composer.startReplaceGroup(-111525723)
                            // Keyed only on the component, so the lambda keeps the `state` object
                            // captured when it was last created, even if `state` later refers to a
                            // different instance.
                            val actionInvalid = composer.changedInstance(component)
                            var onAction = composer.rememberedValue()
                            if (actionInvalid || onAction === Composer.Empty) {
                                val footerState = state as MutableState<*>
                                onAction = { component.onLastPageAction(footerState) }
                                composer.updateRememberedValue(onAction)
                            }
                            composer.endReplaceGroup()
                            // Receives the localized action label and the primary color. The
                            // remembered `onAction` forwards to `component.onLastPageAction`.
                            LinkButton(
                                null,
                                actionLabel,
                                false,
                                actionColor,
                                false,
                                false,
                                onAction as () -> Unit,
                                composer,
                                384,
                                49
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else if (!isNextPageLoading) {
                            // The spinner footer uses medium vertical spacing, read from
                            // `LocalSpacing`, around a start-aligned column.
                            composer.startReplaceGroup(-1833348600)
                            val footerModifier = modifier.fillMaxWidth()
                            composer.startReplaceGroup(-1599507308)
                            val spacing = composer.consume(LocalSpacing) as SpacingTokens
                            composer.endReplaceGroup()
                            val paddedModifier = footerModifier.padding(vertical = spacing.medium)
                            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = materializeModifier(composer, paddedModifier)
                            val factory = ComposeUiNode.Constructor
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                composer.updateRememberedValue(compositeKeyHash)
                                composer.apply(compositeKeyHash, setCompositeKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                            PageLoadingIndicator(null, composer, 0, 1)
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // An empty group still occupies a slot, so this branch keeps the group
                            // structure aligned with the other two footer outcomes.
                            composer.startReplaceGroup(-1833018977)
                            composer.endReplaceGroup()
                        }
                    }
                    // These two calls close the footer group and the outer row group, in reverse
                    // order of how they were opened.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
