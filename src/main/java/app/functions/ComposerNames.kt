@file:OptIn(InternalComposeApi::class)

package app.functions

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The Compose runtime's composer members under the coded names that the compiled composables call on
// ComposerImpl (worked out from the call sites: argument types, what follows each call, the comments beside
// them). Each hands on to the runtime's own member. Where a name is used with another meaning elsewhere
// (`s()` on a pager state, `e()` on a snackbar host...), the receiver is not a composer and these do not apply.

/** [Composer.startReplaceGroup]. */
internal fun ComposerImpl.e0(key: Int) = startReplaceGroup(key)

/** [Composer.startReplaceableGroup] (the older form, as the remember groups' key -492369756 calls it). */
internal fun ComposerImpl.f0(key: Int) = startReplaceableGroup(key)

/** The runtime's `end(isNode)`: [Composer.endNode] for a node, else [Composer.endReplaceGroup] (which ends any group). */
internal fun ComposerImpl.s(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** [Composer.endReplaceGroup]. */
internal fun ComposerImpl.v() = endReplaceGroup()

/** [Composer.endNode]. */
internal fun ComposerImpl.u() = endNode()

/** [Composer.startRestartGroup]. */
internal fun ComposerImpl.g0(key: Int): Composer = startRestartGroup(key)

/** [Composer.endRestartGroup]. */
internal fun ComposerImpl.w(): ScopeUpdateScope? = endRestartGroup()

/** [Composer.startMovableGroup]. */
internal fun ComposerImpl.c0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** [Composer.startDefaults]. */
internal fun ComposerImpl.a0() = startDefaults()

/** [Composer.endDefaults]. */
internal fun ComposerImpl.t() = endDefaults()

/** [Composer.defaultsInvalid]. */
internal fun ComposerImpl.E(): Boolean = defaultsInvalid

/** [Composer.skipping]. */
internal fun ComposerImpl.H(): Boolean = skipping

/** [Composer.skipToGroupEnd]. */
internal fun ComposerImpl.Y() = skipToGroupEnd()

/** [Composer.shouldExecute] (its two arguments in the callers' order: flags, then parameters changed). */
internal fun ComposerImpl.V(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** [Composer.inserting], as a field. */
internal val ComposerImpl.Q: Boolean get() = inserting

/** [Composer.inserting]. */
internal fun ComposerImpl.G(): Boolean = inserting

/** [Composer.rememberedValue]. */
internal fun ComposerImpl.S(): Any? = rememberedValue()

/** [Composer.updateRememberedValue]. */
internal fun ComposerImpl.p0(value: Any?) = updateRememberedValue(value)

/** [Composer.changed] of an object (equality; the callers use it where the stability bit 8 is clear). */
internal fun ComposerImpl.h(value: Any?): Boolean = changed(value)

/** [Composer.changedInstance] (identity; lambdas and unstable values, and where bit 8 is set). */
internal fun ComposerImpl.j(value: Any?): Boolean = changedInstance(value)

/** [Composer.changed] of a Boolean. */
internal fun ComposerImpl.i(value: Boolean): Boolean = changed(value)

/** [Composer.changed] of a Float. */
internal fun ComposerImpl.e(value: Float): Boolean = changed(value)

/** [Composer.changed] of an Int. */
internal fun ComposerImpl.f(value: Int): Boolean = changed(value)

/** [Composer.changed] of a Long (a colour's packed value among them). */
internal fun ComposerImpl.g(value: Long): Boolean = changed(value)

/** [Composer.consume]. */
internal fun <T> ComposerImpl.l(key: CompositionLocal<T>): T = consume(key)

/** [Composer.compositeKeyHashCode], as a field. */
internal val ComposerImpl.R: Long get() = compositeKeyHashCode

/** [Composer.currentCompositionLocalMap]. */
internal fun ComposerImpl.n(): CompositionLocalMap = currentCompositionLocalMap

/** [Composer.currentCompositionLocalMap]. */
internal fun ComposerImpl.C(): CompositionLocalMap = currentCompositionLocalMap

/** [Composer.applier]. */
internal fun ComposerImpl.B(): Applier<*> = applier

/** [Composer.startReusableNode]. */
internal fun ComposerImpl.i0() = startReusableNode()

/** [Composer.createNode]. */
internal fun <T> ComposerImpl.m(factory: () -> T) = createNode(factory)

/** [Composer.useNode]. */
internal fun ComposerImpl.s0() = useNode()
