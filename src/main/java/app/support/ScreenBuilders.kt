/*
 * Builds screen pieces for Jetpack Compose by calling ComposerImpl directly, along with dependency
 * registrations and a tree walker. Each composable starts with g0 and its own key and works out
 * whether to run its body from the changed flags. When the body runs, it emits a box layout node
 * and fills it with themed text, a button, an image or a scaffold. Afterwards it stores a restart
 * callback on the scope returned by w(). Theme values come from DesignSystem locals read between
 * e0 and s(false) calls, and the text comes from AppStrings.current. walkTree visits a DomNode
 * tree depth-first without recursion and copes with the listener removing or replacing the node it
 * was just handed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import app.functions.ComposeHelpers
import app.core2.DispatchAdapter
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.ui.button.ShortcutButtons
import app.ui.compose.ComposableIntDispatcher
import app.gesture.ComposableLambdaFactory
import app.ui.compose5.LambdaContent
import app.compose.ComposableCallbackDispatcher
import app.compose.ScreenContentLambda
import app.ui.composables.ScopeUpdateLambda
import app.confirmation.EmailZipComponentWrapper
import app.transfer.ChunkListener
import app.callback.MultiTaskCallback
import app.strings.AppStrings
import brush.ButtonModifier
import dom.DomNode
import registry.Registration
import registry.Requirement
import info.NamedValue
import extract.ContextValueExtractor
import node.NodeUpdaters
import update.KeyHashUpdater
import app.functions.*

/**
 * Renders the uppercase title as a full-width button on a colored background.
 */
fun uppercaseTitle(
    content: () -> kotlin.Unit,
    composer: Composer,
    changed: kotlin.Int
) {
    // The cast requires every caller to pass a ComposerImpl; any other Composer fails here with
    // ClassCastException.
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(-1774263673)
    var dirty = changed
    // When the 6 bits of changed are clear, the state of content is unknown, so j(content) decides
    // it: 4 when true and 2 when false. For example, changed 0 with j false gives a dirty value of
    // 2.
    if (changed and 6 == 0) {
        dirty = changed or if (composerImpl.j(content)) 4 else 2
    }
    // The body runs unless the low two bits of dirty equal 2 and H() is true; with dirty 2 it is
    // skipped only when H() holds, and then Y() is called instead.
    if (dirty and 3 != 2 || !composerImpl.H()) {
        val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        composerImpl.e0(-1599507308)
        val spacingValues = composerImpl.l(DesignSystem.spacingLocal) as SpacingTokens
        composerImpl.s(false)
        val padded = androidx.compose.foundation.layout.c_2.I(modifier, 0.0f, spacingValues.sectionSpacing, 0.0f, 0.0f, 13)
        val measureBlocks = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
        // This hash is compared through S() further down so that the key-hash update is written
        // only when it differs.
        val boxIdentity = composerImpl.R.hashCode()
        val boxContext = composerImpl.n()
        val boxContent = composerImpl.materialize(padded)
        val block = NodeUpdaters.nodeFactory
        // The node is emitted in a fixed order: a null B() is reported first, then i0, then either
        // m with the node factory when Q is set or s0 otherwise, and only after that the measure
        // policy, the local map, the key hash and the modifier.
        if (composerImpl.B() == null) ComposeHelpers.invalidApplier()
        composerImpl.i0()
        if (composerImpl.Q) composerImpl.m(block) else composerImpl.s0()
        ComposeHelpers.applyUpdate(composerImpl, measureBlocks, NodeUpdaters.setMeasurePolicy)
        ComposeHelpers.applyUpdate(composerImpl, boxContext, NodeUpdaters.setLocalMap)
        val updater = NodeUpdaters.setKeyHash
        if (composerImpl.Q || composerImpl.S() != boxIdentity) {
            KeyHashUpdater.update(boxIdentity, composerImpl, boxIdentity, updater)
        }
        ComposeHelpers.applyUpdate(composerImpl, boxContent, NodeUpdaters.setModifier)
        // Kotlin's uppercase() does not depend on the device locale, so the label converts the
        // same way in every language.
        val label = AppStrings.current(composerImpl)
            .titleLabel().uppercase()
        val modifier2 = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        composerImpl.e0(1573113757)
        val colorTokens = composerImpl.l(DesignSystem.textColorsLocal) as CustomColors
        composerImpl.s(false)
        val containerColor = DesignSystem.colorValue(colorTokens.background)
        // The last-but-one argument shifts dirty left by 15 and masks it with 0x70000, then adds
        // 48. A dirty value of 4 gives 0x20000 or 48, which is 131120; a value of 2 gives 65584.
        ShortcutButtons.smallButton(
            label,
            false,
            false,
            null,
            androidx.compose.foundation.v_2.h(modifier2, containerColor, androidx.compose.ui.graphics.RectangleShape),
            content,
            composerImpl,
            (dirty shl 15 and 0x70000) or 48,
            12
        )
        composerImpl.s(true)
    } else composerImpl.Y()
    // When w() returns null, no restart callback is stored. Otherwise the callback receives the
    // original changed value, not dirty, and the selector 13 together with content.
    val scope = composerImpl.w() ?: return
    scope.updateBlock = ComposableCallbackDispatcher(changed, 13, content)
}

/**
 * Renders the subtitle text with spacing above it.
 */
fun subtitleText(
    composer: Composer,
    changed: kotlin.Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(623470045)
    // With no parameters, the only inputs are changed and H(): the body is skipped only when
    // changed is 0 and H() is true.
    if (changed == 0 && composerImpl.H()) {
        composerImpl.Y()
    } else {
        val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        composerImpl.e0(-1599507308)
        val spacingValues = composerImpl.l(DesignSystem.spacingLocal) as SpacingTokens
        composerImpl.s(false)
        // The subtitle is spaced from the content above it by the theme's sectionSpacing, and the
        // other three padding values are zero.
        val padded = androidx.compose.foundation.layout.c_2.I(modifier, 0.0f, spacingValues.sectionSpacing, 0.0f, 0.0f, 13)
        val measureBlocks = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
        val boxIdentity = composerImpl.R.hashCode()
        val boxContext = composerImpl.n()
        val boxContent = composerImpl.materialize(padded)
        val block = NodeUpdaters.nodeFactory
        if (composerImpl.B() == null) ComposeHelpers.invalidApplier()
        composerImpl.i0()
        if (composerImpl.Q) composerImpl.m(block) else composerImpl.s0()
        ComposeHelpers.applyUpdate(composerImpl, measureBlocks, NodeUpdaters.setMeasurePolicy)
        ComposeHelpers.applyUpdate(composerImpl, boxContext, NodeUpdaters.setLocalMap)
        val updater = NodeUpdaters.setKeyHash
        if (composerImpl.Q || composerImpl.S() != boxIdentity) {
            KeyHashUpdater.update(boxIdentity, composerImpl, boxIdentity, updater)
        }
        ComposeHelpers.applyUpdate(composerImpl, boxContent, NodeUpdaters.setModifier)
        val text = AppStrings.current(composerImpl).subtitle()
        composerImpl.e0(-548349252)
        val typographyTokens = composerImpl.l(DesignSystem.typographyLocal) as CustomTypography
        composerImpl.s(false)
        val baseTypography = typographyTokens.subtitleStyle
        composerImpl.e0(1573113757)
        val colorTokens = composerImpl.l(DesignSystem.textColorsLocal) as CustomColors
        composerImpl.s(false)
        // The theme's subtitle style is kept, and only its foreground color is swapped for the
        // theme's text color.
        val tinted = baseTypography.copy(foregroundColor = colorTokens.textColor)
        AppText.text(text, null, tinted, ButtonModifier(3), 0, 0, composerImpl, 0, 50)
        composerImpl.s(true)
    }
    val scope = composerImpl.w() ?: return
    // The selector 20 is what tells this restart callback apart from the 21 and 22 stored by the
    // two functions below.
    scope.updateBlock = ComposableIntDispatcher(changed, 20)
}

/**
 * Renders a full-width image with its content description.
 */
fun iconLabel(composer: Composer, changed: kotlin.Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(93080444)
    if (changed == 0 && composerImpl.H()) {
        composerImpl.Y()
    } else {
        val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        val measureBlocks = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
        val boxIdentity = composerImpl.R.hashCode()
        val boxContext = composerImpl.n()
        val boxContent = composerImpl.materialize(modifier)
        val block = NodeUpdaters.nodeFactory
        if (composerImpl.B() == null) ComposeHelpers.invalidApplier()
        composerImpl.i0()
        if (composerImpl.Q) composerImpl.m(block) else composerImpl.s0()
        ComposeHelpers.applyUpdate(composerImpl, measureBlocks, NodeUpdaters.setMeasurePolicy)
        ComposeHelpers.applyUpdate(composerImpl, boxContext, NodeUpdaters.setLocalMap)
        val updater = NodeUpdaters.setKeyHash
        if (composerImpl.Q || composerImpl.S() != boxIdentity) {
            KeyHashUpdater.update(boxIdentity, composerImpl, boxIdentity, updater)
        }
        ComposeHelpers.applyUpdate(composerImpl, boxContent, NodeUpdaters.setModifier)
        // The image comes from a fixed resource id, and its content description comes from the
        // current strings, so it follows the active language.
        val painter = PainterResources.painter(2131231025, composerImpl, 0)
        val label = AppStrings.current(composerImpl).iconDescription()
        val fillMax = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
        // The image gets its own modifier rather than the box modifier, and FillWidth scales it to
        // that width while keeping its proportions.
        androidx.compose.foundation.v_2.c(painter, label, fillMax, null, contentScale, 0.0f, null, composerImpl, 24960, 104)
        composerImpl.s(true)
    }
    val scope = composerImpl.w() ?: return
    scope.updateBlock = ComposableIntDispatcher(changed, 21)
}

/**
 * Displays a caption text block inside a padded box.
 */
fun captionText(composer: Composer, changed: kotlin.Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(1899192825)
    if (changed == 0 && composerImpl.H()) {
        composerImpl.Y()
    } else {
        val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        composerImpl.e0(-1599507308)
        val spacingValues = composerImpl.l(DesignSystem.spacingLocal) as SpacingTokens
        composerImpl.s(false)
        // This is the same box as in subtitleText, except that the top spacing comes from
        // captionSpacing instead of sectionSpacing.
        val padded = androidx.compose.foundation.layout.c_2.I(modifier, 0.0f, spacingValues.captionSpacing, 0.0f, 0.0f, 13)
        val measureBlocks = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
        val boxIdentity = composerImpl.R.hashCode()
        val boxContext = composerImpl.n()
        val boxContent = composerImpl.materialize(padded)
        val block = NodeUpdaters.nodeFactory
        if (composerImpl.B() == null) ComposeHelpers.invalidApplier()
        composerImpl.i0()
        if (composerImpl.Q) composerImpl.m(block) else composerImpl.s0()
        ComposeHelpers.applyUpdate(composerImpl, measureBlocks, NodeUpdaters.setMeasurePolicy)
        ComposeHelpers.applyUpdate(composerImpl, boxContext, NodeUpdaters.setLocalMap)
        val updater = NodeUpdaters.setKeyHash
        if (composerImpl.Q || composerImpl.S() != boxIdentity) {
            KeyHashUpdater.update(boxIdentity, composerImpl, boxIdentity, updater)
        }
        ComposeHelpers.applyUpdate(composerImpl, boxContent, NodeUpdaters.setModifier)
        val text = AppStrings.current(composerImpl).caption()
        composerImpl.e0(-548349252)
        val typographyTokens = composerImpl.l(DesignSystem.typographyLocal) as CustomTypography
        composerImpl.s(false)
        val baseTypography = typographyTokens.captionStyle
        composerImpl.e0(1573113757)
        val colorTokens = composerImpl.l(DesignSystem.textColorsLocal) as CustomColors
        composerImpl.s(false)
        val tinted = baseTypography.copy(foregroundColor = colorTokens.textColor)
        // Unlike subtitleText, no ButtonModifier is passed here; null goes in its place, and the
        // final mask is 58 rather than 50.
        AppText.text(text, null, tinted, null, 0, 0, composerImpl, 0, 58)
        composerImpl.s(true)
    }
    val scope = composerImpl.w() ?: return
    scope.updateBlock = ComposableIntDispatcher(changed, 22)
}

/**
 * Renders a scaffold on a colored container with the content for [component].
 */
fun actionButton(
    component: EmailZipComponentWrapper,
    composer: Composer,
    changed: kotlin.Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.g0(583880191)
    // The same bit rule as in uppercaseTitle applies, with j(component) in place of j(content);
    // dirty is read only to decide whether to skip.
    val dirty = if (changed and 6 == 0) {
        (if (composerImpl.j(component)) 4 else 2) or changed
    } else changed
    if (dirty and 3 != 2 || !composerImpl.H()) {
        composerImpl.e0(1573113757)
        val colorTokens = composerImpl.l(DesignSystem.textColorsLocal) as CustomColors
        composerImpl.s(false)
        val containerColor = DesignSystem.colorValue(colorTokens.background)
        // Both lambdas capture the same component, so the scaffold's bar content and its body
        // always show one wrapper instance.
        val scaffoldContent = ComposableLambdaFactory.create(1314448571, LambdaContent(component, 1), composerImpl)
        val content = ComposableLambdaFactory.create(-1372698736, ScreenContentLambda(component, 14), composerImpl)
        androidx.compose.material3.a2_2.a(
            null, scaffoldContent, null, null, null,
            0, containerColor, 0L, null, content,
            composerImpl, 805306416, 445
        )
    } else composerImpl.Y()
    val scope = composerImpl.w() ?: return
    // The restart callback stores component and the original changed value, so a recomposition
    // calls this function again with the same inputs.
    scope.updateBlock = ScopeUpdateLambda(component, changed, 18)
}

/**
 * Builds a registration that provides a fixed [NamedValue] made from the two given strings.
 */
fun createComponent(key: String, value: String): Registration {
    // One NamedValue is built here and captured by the factory, so every use of this registration
    // receives that same instance.
    val component = NamedValue(key, value)
    val builder = Registration.builder(NamedValue::class.java)
    builder.kind = 1
    builder.factory = DispatchAdapter(component, 24)
    return builder.build()
}

/**
 * Builds a registration that requires a [Context] and creates its [NamedValue] with [extractor].
 */
fun createContextComponent(
    name: String,
    extractor: ContextValueExtractor
): Registration {
    val builder = Registration.builder(NamedValue::class.java)
    builder.kind = 1
    // Unlike createComponent, this registration declares Context as a requirement, and the value
    // is built later from name and extractor.
    builder.add(Requirement.of(Context::class.java))
    builder.factory = MultiTaskCallback(19, name, extractor)
    return builder.build()
}

/**
 * Walks the node tree depth-first, telling the listener when each node is entered and left.
 */
fun walkTree(listener: ChunkListener, root: DomNode) {
    // depth tracks how far current lies below root; the walk never goes above root.
    var current: DomNode? = root
    var depth = 0
    outer@ while (current != null) {
        val parent = current.parentNode
        // The parent, its child count and the next sibling are captured before enter, because the
        // listener may detach current and these values are needed afterwards.
        val parentChildCount = parent?.childCount() ?: 0
        val nextSibling = current.nextSibling()
        listener.enter(current, depth)
        // A node that had a parent before enter but has none now was detached by the listener. A
        // changed child count means it was removed; an unchanged count means it was replaced.
        if (parent != null && current.parentNode == null) {
            // The node was removed while it was being entered.
            if (parentChildCount != parent.childCount()) {
                // When the removed node was the last child, the loop restarts with the parent one
                // level up, so enter is called for that parent again at the lower depth.
                if (nextSibling == null) {
                    depth--
                    current = parent
                    continue
                }
                current = nextSibling
                continue
            }
            // The node was replaced; continue with the replacement.
            val index = current.siblingIndex
            val children = parent.children()
            // The node now at the detached node's old index is taken as current, and the walk
            // continues from it, including its children.
            current = children[index] as DomNode
        }
        // A node with children always goes down to its first child. For example, with root R
        // holding A and B and A holding C, the enters run R(0), A(1), C(2).
        if (current.childCount() > 0) {
            val children = current.children()
            current = children[0] as DomNode
            depth++
            continue
        }
        while (current != null) {
            // A last child below root is exited and then its parent is handled by the same loop.
            // Continuing the example, C(2) exits, then A(1) exits and the walk moves on to B, then
            // B(1) exits, and finally R(0) exits.
            if (current.nextSibling() == null && depth > 0) {
                listener.exit(current, depth)
                current = current.parentNode
                depth--
                continue
            }
            listener.exit(current, depth)
            // Reaching root at depth 0 ends the walk, even if root has siblings of its own.
            if (current != root) {
                current = current.nextSibling()
                continue@outer
            }
            return
        }
        // This line is reached only when current became null, which means a parentNode was null
        // while depth was still above 0.
        throw Exception("as depth > 0, will have parent")
    }
}
