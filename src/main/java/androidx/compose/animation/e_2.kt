/*
 * Bundles six three-argument bodies selected by b, each working with the captured value c. Two are
 * layout measure blocks: they measure one child under the incoming constraints and report the
 * child's size through scope.x, and the last also pushes bounded constraint sizes into a captured
 * scope. Three run on a ComposerImpl: one returns a captured spec, one derives a modifier from two
 * animated values, and one derives scale and alpha modifiers from a Boolean transition. The
 * remaining body applies a modifier and a key hash to a composer that is being updated.
 */
package androidx.compose.animation

import androidx.compose.foundation.layout.J0_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.U2_2
import androidx.compose.material3.a3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.dispatch4.Easings
import app.dispatch4.LayoutNodeRef
import app.dispatch4.MotionSpec
import app.dispatch4.SpecFactory
import app.dispatch4.StateSegment
import app.dispatch4.TransitionAnimations
import app.dispatch4.ValueAnimations
import app.functions.ComposeContext
import app.functions.ComposeHelpers
import app.functions.ComposerUpdater
import app.functions.Remembered
import app.functions2.DispatchLambda
import app.ui.image.ScopeHolder
import composing.ComposerHelper
import consent.SizeChecks
import kotlin.jvm.internal.Lambda
import nodes.ComposeNodeKeys
import placing.PlaceBlock
import sizing.MeasuredSize
import units.DpValue
import units.SizeLimits

class e_2(arg1: Any?, case: Int) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the body in invoke. Values 0 to 4 have their own branch, and any other value takes
     * the final measure branch.
     */
    @JvmField val b: Int = case
    /**
     * Captured value whose type depends on b: E_2, MotionSpec, U2_2, LayoutNodeRef, Modifier, or
     * ScopeHolder for the final branch. A mismatched pairing throws on the cast.
     */
    @JvmField val c: Any? = arg1

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        when (b) {
            0x00 -> {
                val scope = arg1 as c0_2
                // The child is measured with the constraints unchanged, and the layout reports
                // exactly the child's own width and height.
                val placeable = (arg2 as Z_2).F((arg3 as SizeLimits).value)
                val width = placeable.a
                val height = placeable.b
                // Placement is handed to DispatchLambda case 15 together with the placeable and
                // the captured E_2.
                val placeBlock = DispatchLambda(15, placeable, c as E_2)
                return scope.x(width, height, emptyMap(), placeBlock)
            }

            0x01 -> {
                arg1 as StateSegment
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                val impl = composer as ComposerImpl
                // Every e0 call in these branches is matched by an s(false) on the same composer
                // before returning. Keep that pairing when adding an exit. Here the captured spec
                // is returned whatever segment is passed.
                impl.e0(955869654)
                impl.s(false)
                return c as MotionSpec
            }

            0x02 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.e0(-1541271084)
                val params = c as U2_2
                val spec = a3_2.a
                // Both values animate with the same spec a3_2.a. primaryState supplies the Dp
                // passed to J0_2.r, and secondaryState is wrapped in the remembered lambda.
                val primaryState = ValueAnimations.animateAsState(params.b, spec, null, impl, 0, 12)
                val secondaryState = ValueAnimations.animateAsState(params.a, spec, null, impl, 0, 12)
                val filled = J0_2.u(J0_2.e(modifier, 1.0f), androidx.compose.ui.Alignment.BottomStart, 2)
                // The wrapper lambda is rebuilt and stored only when the check on secondaryState
                // reports a change or the slot still holds Remembered.empty. Otherwise the stored
                // one is reused.
                val changed = impl.h(secondaryState)
                var rememberedValue = impl.S()
                if (changed || rememberedValue === Remembered.empty) {
                    rememberedValue = E1_2(secondaryState, 1)
                    impl.p0(rememberedValue)
                }
                val result = J0_2.r(
                    androidx.compose.foundation.layout.c_2.A(filled, rememberedValue as (Any?) -> Any?),
                    (primaryState.getValue() as DpValue).value,
                )
                impl.s(false)
                return result
            }

            0x03 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.e0(-1498516085)
                val converter = SpecFactory.floatConverter
                val transition = c as LayoutNodeRef
                val currentVisible = transition.currentState() as Boolean
                impl.e0(-1553362193)
                // Scale maps true to 1.0 and false to 0.8, so moving from true to false animates
                // 1.0 down to 0.8.
                val currentScale = if (currentVisible) 1.0f else 0.8f
                impl.s(false)
                val target = transition.targetState
                val targetVisible = target.getValue() as Boolean
                impl.e0(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                impl.s(false)
                val scaleSegment = transition.segment()
                impl.e0(386845748)
                // Only the segment from false to true gets the longer timing of 150. Every other
                // segment, including true to false, gets 75. The same rule applies to alpha below.
                val from = false
                val to = true
                val scaleSpec =
                    if (scaleSegment.isTransition(from, to)) {
                        SpecFactory.timed(150, 0, Easings.scaleEasing, 2)
                    } else {
                        SpecFactory.timed(75, 0, Easings.scaleEasing, 2)
                    }
                impl.s(false)
                val scale = TransitionAnimations.animate(transition, currentScale, targetScale, scaleSpec, converter, impl, 196608)
                val currentShown = transition.currentState() as Boolean
                impl.e0(2073045083)
                // Alpha maps true to 1.0 and false to 0.0, with the same 150/75 split but using
                // fadeEasing instead of scaleEasing.
                val currentAlpha = if (currentShown) 1.0f else 0.0f
                impl.s(false)
                val targetShown = target.getValue() as Boolean
                impl.e0(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                impl.s(false)
                val alphaSegment = transition.segment()
                impl.e0(-281714272)
                val alphaSpec =
                    if (alphaSegment.isTransition(from, to)) {
                        SpecFactory.timed(150, 0, Easings.fadeEasing, 2)
                    } else {
                        SpecFactory.timed(75, 0, Easings.fadeEasing, 2)
                    }
                impl.s(false)
                val alpha = TransitionAnimations.animate(transition, currentAlpha, targetAlpha, alphaSpec, converter, impl, 196608)
                // The same scale value fills both of the first two float arguments, followed by
                // alpha and 0.0f.
                val result = androidx.compose.ui.graphics.x_2.o(
                    modifier,
                    (scale.valueState.getValue() as Number).toFloat(),
                    (scale.valueState.getValue() as Number).toFloat(),
                    (alpha.valueState.getValue() as Number).toFloat(),
                    0.0f,
                    null,
                    131064,
                )
                impl.s(false)
                return result
            }

            0x04 -> {
                val updating = (arg1 as ComposerUpdater).composer
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                // The key hash is written to the updated node only when helper.Q is set or the
                // stored slot value differs from it, which avoids rewriting an equal value.
                val hashCode = ComposeHelpers.currentKeyHash(composer).hashCode()
                val companion = Modifier.P0_3
                val modifier = c as Modifier
                // Only a modifier other than Modifier.P0_3 is chained after the composition local
                // map element and materialized. The companion itself passes through unchanged.
                val materialized =
                    if (modifier !== companion) {
                        composer.materialize(
                            CompositionLocalMapInjectionElement((composer as ComposerImpl).n()).then(modifier),
                        )
                    } else {
                        modifier
                    }
                val helper = updating as ComposerImpl
                helper.f0(509942095)
                ComposeHelpers.set(helper, materialized, ComposeNodeKeys.setModifier)
                val updater = ComposeNodeKeys.setKeyHash
                if (helper.Q || helper.S() != hashCode) {
                    ComposerHelper.applyKeyHash(hashCode, helper, hashCode, updater)
                }
                helper.s(false)
                return Unit
            }

            else -> {
                val scope = arg1 as c0_2
                val measurable = arg2 as Z_2
                val constraints = (arg3 as SizeLimits).value
                // A dimension without a bound keeps Int.MIN_VALUE. A MeasuredSize reaches the
                // captured scope only when SizeChecks.isValid accepts both width and height.
                val hasWidth = SizeLimits.hasWidthBound(constraints)
                var height = Int.MIN_VALUE
                val width: Int
                if (hasWidth) {
                    width = SizeLimits.widthBound(constraints)
                } else {
                    width = Int.MIN_VALUE
                }
                if (SizeLimits.hasHeightBound(constraints)) {
                    height = SizeLimits.heightBound(constraints)
                }
                val size =
                    if (SizeChecks.isValid(width) && SizeChecks.isValid(height)) {
                        MeasuredSize(width, height)
                    } else {
                        null
                    }
                // The scope is updated from the constraint bounds before the child is measured, so
                // it receives the incoming limits, not the child's measured size.
                if (size != null) {
                    (c as ScopeHolder).scope.update(size)
                }
                val placeable = measurable.F(constraints)
                val placedWidth = placeable.a
                val placedHeight = placeable.b
                // Placement is handed to PlaceBlock case 13, and the layout size equals the
                // child's measured size.
                val placeBlock = PlaceBlock(placeable, 13)
                return scope.x(placedWidth, placedHeight, emptyMap(), placeBlock)
            }
        }
    }
}
