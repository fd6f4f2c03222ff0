/*
 * Renders a composable lambda body in one of three layouts, chosen by the variant set by a public
 * constructor. The layouts are a store inventory card for a basket, a feed entry dispatched by its
 * concrete type, and a clickable full-width image with a caption over its lower edge. Each public
 * constructor packs its arguments into the same six untyped slots. invoke casts them back
 * according to the variant, so one slot holds a different kind of value in each layout. All three
 * bodies emit layout nodes directly through ComposerImpl, and every node a body opens is closed
 * with a matching endNode before invoke returns.
 */
package app.ui.compose2

import accessibility.TextSemantics
import analytics.ItemOrigin
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.basket.model.Basket
import cards.BackgroundWithImageCard
import app.support.AppText
import components.CarouselAdapter
import app.support.ProducerHelpers
import app.support.ShopScreens
import components.SourceImage
import designsystem.TextToken
import feed.CardEntry
import feed.FeedEntry
import feed.SectionEntry
import filters.ItemFilter
import items.InventoryItem
import kotlin.jvm.internal.Ref
import app.strings.StringCatalog
import app.tokens.AppColors
import runtime.ClickAction
import app.cart.DeliveryOptionsComponent
import app.theme.DesignSystem

/**
 * Acts as a function of scope, composer and changed flags, so an instance can be handed to
 * rememberComposableLambda as card content; invoke never reads the scope argument. The primary
 * constructor is private, so instances come only from the three public constructors, each of which
 * fixes the variant to match the slot types it fills.
 */
class InventoryCardContent private constructor(
    // Selects which of the three bodies this instance renders.
    private val variant: Int,
    private val index: Int,
    private val content: Any?,
    private val title: Any?,
    private val handler: Any?,
    private val extra: Any?,
    private val label: Any?
) : (Any, Composer, Int) -> Unit {

    /**
     * Inventory layout (variant 0) maps basket to content, the store title to title and the
     * delivery component to handler. The action title holder and action message go to extra and
     * label, which end up in the button's ClickAction. index is shown in the heading and compared
     * with the basket's item count.
     */
    constructor(
        index: Int,
        basket: Basket,
        title: String?,
        component: DeliveryOptionsComponent,
        actionTitle: Ref.ObjectRef<String?>,
        actionMessage: String?
    ) : this(0, index, basket, title, component, actionTitle, actionMessage)

    /**
     * Feed layout (variant 1) maps the entry to content, the event callback to title, the layout
     * info to handler, the state to extra and the card to label. index is the entry's position and
     * decides the first-item flag.
     */
    constructor(
        entry: FeedEntry,
        index: Int,
        onEvent: (Any?, Any?) -> Unit,
        card: BackgroundWithImageCard,
        layoutInfo: I_2,
        state: MutableState<*>
    ) : this(1, index, entry, onEvent, layoutInfo, state, card)

    /**
     * Image layout (variant 2) carries placeholder in index and passes it to the image. modifier,
     * image URL, click handler, content scale and caption fill content, title, handler, extra and
     * label, in that order.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        imageUrl: String,
        placeholder: Int,
        contentScale: ContentScale,
        caption: String
    ) : this(2, placeholder, modifier, imageUrl, onClick, contentScale, caption)

    /**
     * Branches on variant only; each branch reads its slots back with casts to the types its
     * constructor stored there, so the slots are only meaningful together with the variant.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the changed flags match the skip pattern tested here and the composer
                // reports it is skipping, the whole card is left as last composed; otherwise every
                // node below is emitted again.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val fullWidth = companion.fillMaxWidth(1.0f)
                    val headerColor = DesignSystem.themeColor(ProducerHelpers.colors(composer).headerBackground)
                    // This local 5 dp radius rounds only the header's top corners and is separate
                    // from the top-level 8 dp cornerRadius used for the surrounding card; the
                    // header's bottom edge stays square.
                    val cornerRadius = 5.dp
                    val headerModifier = fullWidth.background(
                        headerColor,
                        RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
                    )
                    val center = Alignment.Center
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    // Every box and column here follows the same emission pattern. It captures the
                    // composite key hash and current locals, materializes the modifier, and reuses
                    // or creates a ComposeUiNode depending on whether the composer is inserting.
                    // It then sets measure policy, locals, key hash and modifier in that order.
                    // Each startReusableNode must be matched by an endNode after the node's
                    // children, or the composer's group stack goes out of balance.
                    val impl1 = composer as ComposerImpl
                    val keyHash = impl1.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = impl1.currentCompositionLocalMap
                    val boxModifier = impl1.materialize(headerModifier)
                    val factory = ComposeUiNode.Constructor
                    if (impl1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    impl1.startReusableNode()
                    // On first composition a new node is created; on later compositions the node
                    // already in the slot table is reused and only the updaters below touch it.
                    if (impl1.inserting) {
                        impl1.createNode(factory)
                    } else {
                        impl1.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(impl1).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(impl1).set(localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(impl1).set(keyHash, setHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(impl1).set(boxModifier, setModifier)

                    // The inner column fills the header box's width and is inset by the medium
                    // horizontal spacing; it stacks the heading, the optional subtitle and the
                    // optional items button from the top.
                    val columnModifier = companion.fillMaxWidth(1.0f)
                        .padding(horizontal = ProducerHelpers.spacing(composer).medium)
                    val arrangement = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(arrangement, start, composer, 0)
                    val keyHash1 = impl1.compositeKeyHashCode.hashCode()
                    val localMap1: CompositionLocalMap = impl1.currentCompositionLocalMap
                    val columnContent = impl1.materialize(columnModifier)
                    if (impl1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    impl1.startReusableNode()
                    if (impl1.inserting) {
                        impl1.createNode(factory)
                    } else {
                        impl1.useNode()
                    }
                    Updater<ComposeUiNode>(impl1).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl1).set(localMap1, setLocals)
                    Updater<ComposeUiNode>(impl1).set(keyHash1, setHash)
                    Updater<ComposeUiNode>(impl1).set(columnContent, setModifier)
                    Spacer(companion.height(ProducerHelpers.spacing(composer).large), composer, 0)
                    val strings = StringCatalog.get(composer)
                    // index is both the number formatted into the heading text and the value
                    // compared with the basket's item count when choosing the button label below.
                    val count = index
                    val heading = strings.inventoryTitle(count.toString())
                    val headingStyle = TextToken.copy(
                        ProducerHelpers.typography(composer).title, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composer).text, false, false, 239
                    )
                    AppText.Text(
                        heading,
                        companion.padding(start = ProducerHelpers.spacing(composer).small),
                        headingStyle, null, 0, 0, composer, 0, 56
                    )
                    // A replace group wraps each conditional block, so a block appearing or
                    // disappearing between compositions replaces only its own group and leaves the
                    // slots of the following nodes where they were.
                    impl1.startReplaceGroup(-1148036148)
                    val basket = content as Basket
                    // The subtitle needs three things: a non-empty items list, a non-null store
                    // name and a non-zero index. With index 0 or a null title, only the heading is
                    // shown.
                    if (basket.items.isNotEmpty()) {
                        val storeName = title as String?
                        if (storeName != null && count != 0) {
                            Spacer(companion.height(ProducerHelpers.spacing(composer).extraSmall), composer, 0)
                            val subtitle = StringCatalog.get(composer).storeSubtitle(storeName)
                            val subtitleStyle = TextToken.copy(
                                ProducerHelpers.typography(composer).subtitle, null, 0.0f, 0.0f, 0.0f,
                                ProducerHelpers.colors(composer).text, false, false, 175
                            )
                            CarouselAdapter.Text(
                                subtitle,
                                companion.padding(start = ProducerHelpers.spacing(composer).small),
                                subtitleStyle, null, 0, 0, composer, 0, 56
                            )
                        }
                    }
                    impl1.endReplaceGroup()
                    impl1.startReplaceGroup(-1148006517)
                    // The button block depends on itemCount() being positive, which is checked
                    // separately from the items list used for the subtitle.
                    val itemCount = basket.itemCount()
                    val component = handler as DeliveryOptionsComponent
                    if (itemCount > 0) {
                        Spacer(companion.height(ProducerHelpers.spacing(composer).medium), composer, 0)
                        val borderColor = DesignSystem.themeColor(ProducerHelpers.colors(composer).border)
                        val buttonPadding = 12.dp
                        // 12 dp serves both as the button outline's corner radius and as the
                        // label's vertical padding, while 20 dp pads the label horizontally inside
                        // the bordered box.
                        val buttonBorder = companion.border(1.dp, borderColor, RoundedCornerShape(buttonPadding))
                        val buttonPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                        val keyHash2 = impl1.compositeKeyHashCode.hashCode()
                        val localMap2: CompositionLocalMap = impl1.currentCompositionLocalMap
                        val buttonModifier = impl1.materialize(buttonBorder)
                        if (impl1.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        impl1.startReusableNode()
                        if (impl1.inserting) {
                            impl1.createNode(factory)
                        } else {
                            impl1.useNode()
                        }
                        Updater<ComposeUiNode>(impl1).set(buttonPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(impl1).set(localMap2, setLocals)
                        Updater<ComposeUiNode>(impl1).set(keyHash2, setHash)
                        Updater<ComposeUiNode>(impl1).set(buttonModifier, setModifier)
                        val buttonLabel: String
                        // The label depends on whether index equals the basket's item count. With
                        // index 5 and itemCount() 5 it reads allItemsLabel(); with index 3 and
                        // itemCount() 5 it reads itemsLabel(5). Each branch has its own replace
                        // group, so switching between the two strings keeps slot positions stable.
                        if (count == basket.itemCount()) {
                            impl1.startReplaceGroup(1761722134)
                            buttonLabel = StringCatalog.get(composer).allItemsLabel()
                            impl1.endReplaceGroup()
                        } else {
                            impl1.startReplaceGroup(1761838477)
                            buttonLabel = StringCatalog.get(composer).itemsLabel(basket.itemCount())
                            impl1.endReplaceGroup()
                        }
                        val buttonStyle = TextToken.copy(
                            ProducerHelpers.typography(composer).button, null, 0.0f, 0.0f, 0.0f,
                            ProducerHelpers.colors(composer).text, false, false, 239
                        )
                        val horizontalPadding = 20.dp
                        AppText.Text(
                            buttonLabel,
                            companion.padding(horizontalPadding, buttonPadding, horizontalPadding, buttonPadding)
                                .clickable(onClick = ClickAction(component, extra as Ref.ObjectRef<*>, label as String?, 7)),
                            buttonStyle, null, 0, 0, composer, 0, 56
                        )
                        // This closes the bordered button box; it sits inside the if so that it
                        // pairs only with the node opened in this branch.
                        impl1.endNode()
                    }
                    impl1.endReplaceGroup()
                    Spacer(companion.height(ProducerHelpers.spacing(composer).extraLarge), composer, 0)
                    // These two endNode calls close the inner column and then the header box, the
                    // reverse of the order in which they were opened.
                    impl1.endNode()
                    impl1.endNode()

                    // The item list column is a sibling placed after the header box; it spaces its
                    // children by the medium spacing and is padded vertically by the same amount.
                    val listModifier = companion.padding(vertical = ProducerHelpers.spacing(composer).medium)
                    val listPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(ProducerHelpers.spacing(composer).medium),
                        start, composer, 0
                    )
                    val keyHash3 = impl1.compositeKeyHashCode.hashCode()
                    val localMap3: CompositionLocalMap = impl1.currentCompositionLocalMap
                    val listContent = impl1.materialize(listModifier)
                    if (impl1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    impl1.startReusableNode()
                    if (impl1.inserting) {
                        impl1.createNode(factory)
                    } else {
                        impl1.useNode()
                    }
                    Updater<ComposeUiNode>(impl1).set(listPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl1).set(localMap3, setLocals)
                    Updater<ComposeUiNode>(impl1).set(keyHash3, setHash)
                    Updater<ComposeUiNode>(impl1).set(listContent, setModifier)
                    impl1.startReplaceGroup(1763193274)
                    val itemSource = basket
                    // Items come from basket.itemsMatching with an ItemFilter built from the
                    // basket. Each item is rendered by InventoryItem with the store title, the
                    // delivery component and the STORE_INVENTORY origin.
                    itemSource.itemsMatching(ItemFilter(itemSource, 4)).forEachIndexed { position, item ->
                        val origin = ItemOrigin.STORE_INVENTORY
                        InventoryItem(item, title as String?, component, origin, composer, 3072)
                        impl1.startReplaceGroup(1763203579)
                        // Divider between items, not after the last one
                        if (position != itemSource.itemsMatching(ItemFilter(itemSource, 4)).size - 1) {
                            // For three matching items, positions 0 and 1 get a full-width 1 dp
                            // gray divider and position 2 gets none; the size is taken from a
                            // fresh itemsMatching call on each pass.
                            Spacer(
                                Modifier.fillMaxWidth(1.0f).height(1.dp)
                                    .background(DesignSystem.toColorLong(AppColors.Gray50.color), RectangleShape),
                                composer, 0
                            )
                        }
                        impl1.endReplaceGroup()
                    }
                    impl1.endReplaceGroup()
                    // This closes the item list column, the last node the inventory layout opens.
                    impl1.endNode()
                }
            }
            // The feed entry body delegates a CardEntry or a SectionEntry to its ShopScreens item;
            // any other entry emits only an empty TopStart box.
            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = content as FeedEntry
                    val isCard = entry is CardEntry
                    val card = label as BackgroundWithImageCard
                    val position = index
                    // isFirst is always true, so the first flag passed on is true only at position
                    // 0 and false at every other position.
                    val isFirst = true
                    if (isCard) {
                        val impl1 = composer as ComposerImpl
                        impl1.startReplaceGroup(-1942841484)
                        val companion = Modifier
                        impl1.startReplaceGroup(-1599507308)
                        // Horizontal padding comes from the LocalSpacing composition local, read
                        // directly with consume inside its own replace group.
                        val spacing = impl1.consume(DesignSystem.LocalSpacing)
                        impl1.endReplaceGroup()
                        ShopScreens.CardEntryItem(
                            companion.padding(horizontal = spacing.medium),
                            if (position != 0) false else isFirst,
                            entry as CardEntry,
                            title as (Any?, Any?) -> Unit,
                            card, impl1, 0
                        )
                        impl1.endReplaceGroup()
                    } else if (entry is SectionEntry) {
                        val impl1 = composer as ComposerImpl
                        impl1.startReplaceGroup(-1942828316)
                        val first = if (position != 0) false else isFirst
                        val state = extra as MutableState<*>
                        val onEvent = title as (Any?, Any?) -> Unit
                        // The section item also receives the layout info from handler and the
                        // state from extra, neither of which the card branch uses.
                        ShopScreens.SectionEntryItem(entry, first, card, handler as I_2, state, onEvent, impl1, 0)
                        impl1.endReplaceGroup()
                    } else {
                        // The fallback emits a bare TopStart box with an unmodified Modifier and
                        // no children, and closes it immediately.
                        val impl1 = composer as ComposerImpl
                        impl1.startReplaceGroup(-1942810979)
                        val companion = Modifier
                        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val keyHash = impl1.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = impl1.currentCompositionLocalMap
                        val boxModifier = impl1.materialize(companion)
                        val factory = ComposeUiNode.Constructor
                        if (impl1.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        impl1.startReusableNode()
                        if (impl1.inserting) {
                            impl1.createNode(factory)
                        } else {
                            impl1.useNode()
                        }
                        Updater<ComposeUiNode>(impl1).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(impl1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        Updater<ComposeUiNode>(impl1).set(keyHash, setHash)
                        Updater<ComposeUiNode>(impl1).set(boxModifier, ComposeUiNode.SetModifier)
                        impl1.endNode()
                        impl1.endReplaceGroup()
                    }
                }
            }
            else -> {
                // The image body is a TopStart box whose children are the clickable image and the
                // caption text, the caption aligned to the box's bottom-start corner so it is
                // drawn over the image's lower edge.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val impl1 = composer as ComposerImpl
                    val keyHash = impl1.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = impl1.currentCompositionLocalMap
                    val boxModifier = impl1.materialize(companion)
                    val factory = ComposeUiNode.Constructor
                    if (impl1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    impl1.startReusableNode()
                    if (impl1.inserting) {
                        impl1.createNode(factory)
                    } else {
                        impl1.useNode()
                    }
                    Updater<ComposeUiNode>(impl1).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(impl1).set(keyHash, setHash)
                    Updater<ComposeUiNode>(impl1).set(boxModifier, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    // The caller's modifier is applied to both the image and the caption, each
                    // then filling the full width; only the image receives the click handler.
                    val baseModifier = content as Modifier
                    val imageModifier = baseModifier.fillMaxWidth(1.0f).clickable(onClick = handler as () -> Unit)
                    // The image takes its URL from title, its placeholder from index and its
                    // content scale from extra.
                    SourceImage.Image(
                        title as String, "Freshwater", imageModifier, index, extra as ContentScale,
                        null, 0.0f, false, null, composer, 0, 480
                    )
                    // align is available only in BoxScope, so the caption modifier is built inside
                    // BoxScopeInstance. Medium padding at start and end and large padding at the
                    // bottom lift the text off the image's edges.
                    val captionModifier = with(boxScope) {
                        baseModifier.fillMaxWidth(1.0f).align(Alignment.BottomStart)
                    }.padding(
                        start = ProducerHelpers.spacing(composer).medium,
                        end = ProducerHelpers.spacing(composer).medium,
                        bottom = ProducerHelpers.spacing(composer).large
                    )
                    // The semantics block is remembered and rebuilt only when the caption changes
                    // or nothing has been remembered yet, so an unchanged caption reuses the same
                    // TextSemantics instance across recompositions.
                    impl1.startReplaceGroup(32227482)
                    val caption = label as String
                    val captionChanged = impl1.changed(caption)
                    var semanticsBlock = impl1.rememberedValue()
                    if (captionChanged || semanticsBlock == Composer.Empty) {
                        semanticsBlock = TextSemantics(caption, 8)
                        impl1.updateRememberedValue(semanticsBlock)
                    }
                    // The remembered value is cast back to the semantics lambda type and attached
                    // with semantics(false, ...), which does not merge descendants.
                    val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                    impl1.endReplaceGroup()
                    AppText.Text(
                        caption,
                        captionModifier.semantics(false, properties),
                        TextToken.copy(
                            ProducerHelpers.typography(composer).caption, null, 0.0f, 0.0f, 0.0f,
                            ProducerHelpers.colors(composer).textOnImage, false, false, 175
                        ),
                        null, 2, 2, composer, 221184, 8
                    )
                    // This closes the image box opened at the start of this branch.
                    impl1.endNode()
                }
            }
        }
    }
}
