/*
 * Renders a Compose body whose shape depends on the variant chosen by the constructor. Compose
 * calls this function object with a composer and change flags. The page constructor selects
 * variant 0, which delegates to ProductGridSection with the page tiles, the page color theme and
 * the current value of a scale state. The card constructor selects variant 1, which emits its own
 * node tree. That tree is an outer column holding two parts: a full-width media box with an
 * optional image, video and badge, then a padded text column with the headline, eyebrow, title,
 * body and an optional button row. The generic fields hold different types per variant, so each
 * branch casts them back to what its constructor stored. Remembered click handlers and playback
 * state live in composer slots and are rebuilt only when the inputs they capture change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose3

import android.text.Html
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.banner.CardBadge
import app.banner.CardHeadline
import app.cards.CardContent
import app.cards.CardSection
import app.catalog.PLPPage
import app.color.ThemeColor
import app.common.StaticLambda
import app.events.CallbackLambda
import app.media.IndexedStateLambda
import app.media.IndexedStateSetter
import app.components.BadgePlacement
import app.model.TextTheme
import app.player.VideoPlaybackState
import app.strings.AppStrings
import app.style.LocalAppSpacing
import app.support.AppText
import app.theme.DesignTheme
import app.theme.RemoteImage
import app.video.InlineVideoPlayer
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.LinkButton
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton

/**
 * Holds two composable bodies: the product grid list item (variant 0)
 * and the card content shown inside a Card (variant 1).
 */
internal class ProductCardLambda private constructor(
    private val variant: Int,
    private val model: Any?,
    private val state: MutableState<*>,
    private val scale: Any?,
    private val payload: Any?,
    private val isVisible: Boolean,
    private val isChecked: Boolean,
    private val firstCallback: Function<*>,
    private val secondCallback: Function<*>,
    private val extra: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Packs the card arguments into variant 1. The card becomes model and the section becomes
     * payload. The two Function4 callbacks go into firstCallback and secondCallback, and the
     * Function3 goes into extra; the card branch casts them back to exactly these types.
     */
    constructor(
        card: CardContent,
        state: MutableState<*>,
        scale: I_2,
        section: CardSection,
        isVisible: Boolean,
        isChecked: Boolean,
        onPrimaryClick: Function4<*, *, *, *, *>,
        onSecondaryClick: Function4<*, *, *, *, *>,
        onLinkClick: Function3<*, *, *, *>
    ) : this(1, card, state, scale, section, isVisible, isChecked, onPrimaryClick, onSecondaryClick, onLinkClick)

    /**
     * Packs the grid arguments into variant 0. The page becomes model, and scaleState is stored in
     * scale and read through its value on each render. firstAction goes to payload, secondAction
     * and thirdAction go to the callback fields, and label goes to extra.
     */
    constructor(
        isVisible: Boolean,
        page: PLPPage,
        state: MutableState<*>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        label: String,
        isChecked: Boolean,
        scaleState: MutableState<*>
    ) : this(0, page, state, scaleState, firstAction, isVisible, isChecked, secondAction, thirdAction, label)

    /**
     * Both branches ignore p1. They cast p2 to Composer and p3 to Number, so a call with any other
     * types throws ClassCastException. The result is Unit in every case.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping. For
                // example, flags 16 gives 16 and 0x11 = 16, so the group is skipped; flags 17
                // gives 17, so the grid is composed again.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val page = model as PLPPage
                    val tiles = page.tiles
                    // Reads the scale from its state on every pass, so the grid always gets the
                    // latest value. The stored value must be an I_2, otherwise the cast throws.
                    val contentScale = (scale as MutableState<*>).value as I_2
                    ProductGridSection(
                        isVisible,
                        tiles,
                        page.colorTheme,
                        contentScale,
                        state,
                        payload as () -> Unit,
                        firstCallback as () -> Unit,
                        secondCallback as () -> Unit,
                        extra as String,
                        isChecked,
                        composer, 24576
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Uses the same skip test as variant 0: flags 16 skips when the composer is
                // skipping, while 1, 17 or 0 run the card body.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column: media box on top, text and buttons below
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Every node here follows one emit order. It captures the key hash, the locals
                    // and the materialized modifier, then starts a reusable node, then sets the
                    // policy, locals, key hash and modifier. Each node is closed by a matching
                    // endNode in reverse order.
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier.fillMaxWidth())
                    val nodeFactory = ComposeUiNode.Constructor
                    // Fails through invalidApplier before any node work when the composer's
                    // applier is not an Applier.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // createNode applies only while new content is being inserted. On
                    // recomposition, useNode steps onto the node already in the tree instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // Writes the key hash to the node only on insert, or when it differs from the
                    // value remembered in this slot. An unchanged hash therefore adds no node
                    // update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                    // Media box
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The media box is nested inside the outer column. It stays open through the
                    // image, video and badge groups and is closed before the text column starts.
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(Modifier.fillMaxWidth())
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

                    val card = model as CardContent
                    // Each optional element sits in its own replace group with a fixed key. An
                    // element that appears or disappears then replaces only that group's slots,
                    // not its siblings'.
                    composer.startReplaceGroup(1592287798)
                    val image = card.image
                    if (image != null) {
                        // Aligns the image to the top end of the box and lets it fill the width at
                        // its natural height. When the card has no image, only the empty group
                        // remains.
                        val imageModifier = with(BoxScopeInstance) { Modifier.align(Alignment.TopEnd) }
                            .fillMaxWidth()
                            .wrapContentHeight()
                        RemoteImage(
                            image.url, image.description, imageModifier, 0, null, null, image.scaling, false, null,
                            composer, 0, 440
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592305280)
                    val video = card.video
                    if (video != null) {
                        composer.startReplaceGroup(-55532398)
                        val cardState = state
                        val videoIndex = card.videoIndex
                        // The derived playback state is recreated whenever the card state or video
                        // index changes.
                        val playbackInvalid = composer.changed(cardState) or composer.changed(videoIndex)
                        var rememberedPlayback = composer.rememberedValue()
                        if (playbackInvalid || rememberedPlayback === Composer.Empty) {
                            // The derived state is built from the video index and the card state.
                            // Reading its value further down ties this composition to changes in
                            // that derived value.
                            rememberedPlayback = derivedStateOf(IndexedStateLambda(videoIndex, cardState, 5))
                            composer.updateRememberedValue(rememberedPlayback)
                        }
                        val playbackState = rememberedPlayback as State<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-55528252)
                        // Like the derived state, the setter is rebuilt whenever the card state
                        // or video index changes.
                        val invalid = composer.changed(cardState) or composer.changed(videoIndex)
                        var rememberedSetter = composer.rememberedValue()
                        if (invalid || rememberedSetter === Composer.Empty) {
                            // The setter captures the same video index and card state as the
                            // derived state. It is keyed the same way, so the two are always
                            // rebuilt together.
                            rememberedSetter = IndexedStateSetter(videoIndex, cardState, 5)
                            composer.updateRememberedValue(rememberedSetter)
                        }
                        val playbackSetter = rememberedSetter as (Any?) -> Any?
                        composer.endReplaceGroup()
                        // rememberUpdatedState holds the most recent setter instance. Reading its
                        // value below always yields the setter from this pass.
                        val latestSetter = rememberUpdatedState(playbackSetter, composer)
                        val videoModifier = Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .animateContentSize(tween(500))
                        val playback = playbackState.value as VideoPlaybackState
                        val onPlaybackChange = latestSetter.value as (Any?) -> Any?
                        composer.startReplaceGroup(-55497446)
                        var rememberedStatic = composer.rememberedValue()
                        // Remembered with no keys, so a single StaticLambda instance is kept for
                        // as long as this slot exists.
                        if (rememberedStatic === Composer.Empty) {
                            rememberedStatic = StaticLambda(23)
                            composer.updateRememberedValue(rememberedStatic)
                        }
                        val staticHandler = rememberedStatic as (Any?) -> Any?
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-55496613)
                        var rememberedAction = composer.rememberedValue()
                        // Also remembered with no keys: it is created once on first composition
                        // and reused afterwards.
                        if (rememberedAction === Composer.Empty) {
                            rememberedAction = com.adobe.marketing.mobile.t_2(4)
                            composer.updateRememberedValue(rememberedAction)
                        }
                        val actionHandler = rememberedAction as () -> Any?
                        composer.endReplaceGroup()
                        // The player receives the current playback value and the latest setter.
                        // The scale field is cast to I_2 here, so this variant relies on the card
                        // constructor having stored one.
                        InlineVideoPlayer(
                            videoModifier, 1.0f, null, null, false, false, false,
                            scale as I_2, true, false, false, false, playback, onPlaybackChange,
                            video, staticHandler, actionHandler, composer, 100663344, 1769472, 3708
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592346442)
                    val badgeText = card.badgeText
                    if (badgeText != null) {
                        // Three placements map to their own corners, and every other value falls
                        // back to TopStart. For example, BOTTOM_LEFT gives BottomStart, and any
                        // unlisted placement puts the badge at TopStart.
                        val badgeAlignment = when (card.badgePlacement) {
                            BadgePlacement.TOP_RIGHT -> Alignment.TopEnd
                            BadgePlacement.BOTTOM_LEFT -> Alignment.BottomStart
                            BadgePlacement.BOTTOM_RIGHT -> Alignment.BottomEnd
                            else -> Alignment.TopStart
                        }
                        val badgeModifier = with(BoxScopeInstance) { Modifier.align(badgeAlignment) }
                        // The spacing local is read in its own small group. Its badgePadding then
                        // insets the badge from the corner it is aligned to.
                        composer.startReplaceGroup(-1599507308)
                        val spacing = composer.consume(LocalAppSpacing)
                        composer.endReplaceGroup()
                        CardBadge(0, composer, badgeModifier.padding(spacing.badgePadding), badgeText)
                    }
                    composer.endReplaceGroup()
                    // Closes the media box. The text column emitted next is its sibling inside the
                    // outer column.
                    composer.endNode()

                    // Text column
                    val verticalPadding = DesignTheme.spacing(composer).large
                    val textModifier = Modifier.fillMaxWidth()
                        .padding(horizontal = DesignTheme.spacing(composer).medium, vertical = verticalPadding)
                    val textPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val textKeyHash = composer.compositeKeyHashCode.hashCode()
                    val textLocals = composer.currentCompositionLocalMap
                    val textMaterialized = composer.materializeModifier(textModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(textPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(textLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        composer.updateRememberedValue(textKeyHash)
                        composer.apply(textKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textMaterialized, ComposeUiNode.SetModifier)

                    composer.startReplaceGroup(1592380531)
                    val headline = card.headline
                    // A headline is drawn only when the card has one, using the card's headline
                    // style.
                    if (headline != null) {
                        CardHeadline(headline, card.headlineStyle, composer, 0)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592385074)
                    // The payload is cast to CardSection, relying on the card constructor having
                    // stored the section there. The eyebrow, title and body come from the section
                    // details, while the headline, theme and CTA come from the card.
                    val section = payload as CardSection
                    val details = section.details
                    val eyebrow = details.eyebrow
                    // A null or empty eyebrow is skipped. A non-empty one is drawn with
                    // CardHeadline in the eyebrow style from the section details.
                    if (!eyebrow.isNullOrEmpty()) {
                        CardHeadline(eyebrow ?: "", details.eyebrowStyle, composer, 0)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592392128)
                    var title = details.title
                    val theme = card.theme
                    if (!title.isNullOrEmpty()) {
                        if (title == null) {
                            title = ""
                        }
                        val baseTitleStyle = DesignTheme.typography(composer).title
                        val titleColor: ThemeColor
                        // Only LIGHT_BACKGROUND_DARK_TEXT selects dark text, and every other theme
                        // value gets light text. Each color choice has its own replace group, so
                        // switching the theme swaps only that group.
                        if (theme == TextTheme.LIGHT_BACKGROUND_DARK_TEXT) {
                            composer.startReplaceGroup(2119907771)
                            titleColor = DesignTheme.colors(composer).darkText
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2120022874)
                            titleColor = DesignTheme.colors(composer).lightText
                            composer.endReplaceGroup()
                        }
                        val titleStyle = baseTitleStyle.copy(color = titleColor)
                        AppText(title, Modifier.fillMaxWidth(), titleStyle, null, 0, 0, composer, 48, 56)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592417829)
                    val body = details.body
                    if (!body.isNullOrEmpty()) {
                        // The body is parsed as HTML in compact mode and flattened to plain text,
                        // so tags do not reach AppText. For example, "<b>Sale</b> today" is shown
                        // as "Sale today".
                        val bodyText = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString()
                        val baseBodyStyle = DesignTheme.typography(composer).body
                        val bodyColor: ThemeColor
                        // Uses the same theme test as the title, so the title and body always
                        // share a text color.
                        if (theme == TextTheme.LIGHT_BACKGROUND_DARK_TEXT) {
                            composer.startReplaceGroup(2120876955)
                            bodyColor = DesignTheme.colors(composer).darkText
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2120992058)
                            bodyColor = DesignTheme.colors(composer).lightText
                            composer.endReplaceGroup()
                        }
                        val bodyStyle = baseBodyStyle.copy(color = bodyColor)
                        // The body is full width with an extra xSmall top gap separating it from
                        // the title.
                        AppText(
                            bodyText,
                            Modifier.fillMaxWidth().padding(top = DesignTheme.spacing(composer).xSmall),
                            bodyStyle, null, 0, 0, composer, 0, 56
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1592456789)
                    val ctaText = card.ctaText
                    // The row is emitted only when the CTA text is non-empty and isVisible is
                    // true. With isVisible false, neither the button nor the secondary link
                    // appears, even if the card has a CTA.
                    if (!ctaText.isNullOrEmpty() && isVisible) {
                        // Button row
                        val rowModifier = Modifier.padding(top = DesignTheme.spacing(composer).medium)
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materializeModifier(rowModifier)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                        // The button style follows the card theme: SmallDefault for the dark-text
                        // theme and SmallInverted for all others.
                        val buttonStyle = if (theme == TextTheme.LIGHT_BACKGROUND_DARK_TEXT) {
                            ButtonStyle.SmallDefault
                        } else {
                            ButtonStyle.SmallInverted
                        }
                        composer.startReplaceGroup(-55363360)
                        val checked = isChecked
                        // The CTA click is rebuilt when isChecked, the card, either callback or
                        // the section changes. changedInstance compares by identity, so a new but
                        // equal card or section also triggers a rebuild.
                        val cardChanged = composer.changed(checked) or composer.changedInstance(card)
                        val onPrimaryClick = firstCallback as Function4<*, *, *, *, *>
                        val sectionChanged = cardChanged or composer.changed(onPrimaryClick) or
                            composer.changedInstance(section)
                        val onSecondaryClick = secondCallback as Function4<*, *, *, *, *>
                        val invalid = sectionChanged or composer.changed(onSecondaryClick)
                        var rememberedCtaClick = composer.rememberedValue()
                        if (invalid || rememberedCtaClick === Composer.Empty) {
                            // The remembered click captures isChecked, the card, both callbacks
                            // and the section, all from this pass.
                            rememberedCtaClick = androidx.compose.material.B0_2(
                                checked, card, onSecondaryClick, section, onPrimaryClick
                            )
                            composer.updateRememberedValue(rememberedCtaClick)
                        }
                        val onCtaClick = rememberedCtaClick as () -> Unit
                        composer.endReplaceGroup()
                        PrimaryButton(buttonStyle, ctaText, null, false, false, onCtaClick, composer, 0, 28)

                        composer.startReplaceGroup(-55328696)
                        // The secondary link is drawn only inside the button row. It therefore
                        // needs both showSecondaryLink and the CTA conditions above.
                        if (card.showSecondaryLink) {
                            // label is captured by the link callback and keys its remember, while
                            // linkText is the text shown on the button; both come from the same
                            // string call.
                            val label = AppStrings.current(composer).secondaryLinkLabel()
                            val linkText = AppStrings.current(composer).secondaryLinkLabel()
                            val linkModifier = Modifier.padding(start = DesignTheme.spacing(composer).small)
                            val sectionContent = section.content
                            val darkTheme = TextTheme.DARK_BACKGROUND_LIGHT_TEXT
                            // The inverted flag follows the section content's theme, not the card
                            // theme used for the primary button. It is true only for
                            // DARK_BACKGROUND_LIGHT_TEXT.
                            val inverted = sectionContent.theme == darkTheme
                            composer.startReplaceGroup(-55310277)
                            val onLinkClick = extra as Function3<*, *, *, *>
                            // The link click is rebuilt when the callback, the section instance or
                            // the label changes. Otherwise the remembered CallbackLambda is
                            // reused.
                            val linkInvalid = composer.changed(onLinkClick) or composer.changedInstance(section) or
                                composer.changed(label)
                            var rememberedLinkClick = composer.rememberedValue()
                            if (linkInvalid || rememberedLinkClick === Composer.Empty) {
                                rememberedLinkClick = CallbackLambda(onLinkClick, section, label, 8)
                                composer.updateRememberedValue(rememberedLinkClick)
                            }
                            val linkClick = rememberedLinkClick as () -> Unit
                            composer.endReplaceGroup()
                            LinkButton(
                                linkModifier, linkText, false, false, inverted, false, false, linkClick,
                                composer, 0, 108
                            )
                        }
                        composer.endReplaceGroup()
                        // Closes the button row node opened inside the CTA condition, so it is
                        // balanced only when that row was started.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // These two calls close the text column and then the outer column, the last
                    // two nodes still open in this branch.
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
        // Unit is returned for both variants, whether the group was skipped or composed.
        return Unit
    }
}
