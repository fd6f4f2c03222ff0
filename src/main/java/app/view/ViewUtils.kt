/*
 * Holds static helpers on the companion of an abstract class, exposed to Java through @JvmStatic.
 * One helper is a composable that draws an error message above a retry control, writing its column
 * node step by step. The rest are plain functions. They read a finished future, wrap nullable
 * values, turn a request's string into a Uri that a caller-supplied checker must accept, and map a
 * JSON object to the ViewInfo subclass picked by its type field. The helpers do not call one
 * another. parseValidUri and fromJson report bad input by throwing rather than by returning null.
 */
package app.view

import android.net.Uri
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.V1_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.strings.AppStrings
import app.compose.ComposeLambda
import app.compose.ComposerHelper
import app.compose.NavLinkCodec
import app.compose.UnitValue
import app.errors.UnexpectedBranchException
import app.functions.ComposeNodes
import app.functions.ComposerHandle
import app.json.JsonFields
import app.json.JsonItems
import com.google.gson.JsonParseException
import app.json.StoreFetchRequest
import app.links.LinkChecker
import app.links.LinkLogMessage
import app.node.NodeSetters
import app.text.TextAlignment
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.util.ClosableText
import app.util.ModelMappers
import app.util.ViewInfo
import app.viewinfo.AttributeListViewInfo
import app.viewinfo.ButtonViewInfo
import app.viewinfo.CardViewInfo
import app.viewinfo.CheckboxControllerInfo
import app.viewinfo.CheckboxViewInfo
import app.viewinfo.ContainerViewInfo
import app.viewinfo.CustomControllerInfo
import app.viewinfo.CustomToastViewInfo
import app.viewinfo.EmptyViewInfo
import app.viewinfo.FormControllerInfo
import app.viewinfo.ImageButtonViewInfo
import app.viewinfo.ImageViewInfo
import app.viewinfo.LabelViewInfo
import app.viewinfo.MediaViewInfo
import app.viewinfo.PagerIndicatorViewInfo
import app.viewinfo.PagerViewInfo
import app.viewinfo.PickerInputViewInfo
import app.viewinfo.RadioInputControllerInfo
import app.viewinfo.ScoreViewInfo
import app.viewinfo.StateToggleViewInfo
import app.viewinfo.SwitchInputViewInfo
import app.viewinfo.TextInputViewInfo
import app.viewinfo.ToggleInputViewInfo
import app.viewinfo.WebViewInfo
import app.views.ViewKind
import com.urbanairship.UALog
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import app.functions.*

abstract class ViewUtils {

    companion object {

        @JvmField
        var sharedLoader: SharedLoader? = null

        @JvmStatic
        fun RetryErrorView(onRetryClick: () -> Unit, modifier: Modifier, longValue: Long, composer: ComposerHandle, changed: Int) {
            val impl = composer as ComposerImpl
            impl.g0(1215748256)
            // Each argument has its own two-bit mask in changed. When onRetryClick's mask 6 is
            // clear, dirty takes 4 if j(onRetryClick) is true and 2 if not; otherwise changed is
            // kept.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (impl.j(onRetryClick)) 4 else 2) or changed
            } else {
                changed
            }
            // modifier is handled the same way under mask 0x30, giving 32 or 16 from h. longValue
            // follows below under mask 0x180, giving 256 or 128 from g.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.h(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(longValue)) 256 else 128)
            }
            // Skipping needs dirty and 0x93 to equal 146 and H() to be true. Example: changed 0
            // with j, h and g all false gives 2+16+128 = 146, which passes. If h is true instead,
            // dirty is 162, and 162 and 0x93 is 130, so the column is built.
            if ((dirty and 0x93) == 146 && impl.H()) {
                impl.Y()
            } else {
                // Column node: measure policy, locals, key hash and modifier are applied by hand
                val alignment = Alignment.CenterHorizontally
                // Children are centered vertically by Arrangement.Center and horizontally by
                // CenterHorizontally.
                val policy: ColumnMeasurePolicy = A_2.a(Arrangement.Center, alignment, impl, 54)
                val hashCode = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = impl.materialize(modifier)
                val nodeFactory = NodeSetters.nodeFactory
                // A null from B() stops composition here: invalidApplier() is called, then a
                // NullPointerException is thrown.
                if (impl.B() == null) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                // Q selects between m(nodeFactory) and s0(); the updateNode calls that follow run
                // in both cases.
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                ComposeNodes.updateNode(impl, policy, NodeSetters.setMeasurePolicy)
                ComposeNodes.updateNode(impl, localMap, NodeSetters.setLocalMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only when Q is true or S() returns something
                // other than hashCode, so an unchanged hash is not written again.
                if (impl.Q || impl.S() != hashCode) {
                    ComposerHelper.applyCompositeKeyHash(hashCode, impl, hashCode, keyHashSetter)
                }
                ComposeNodes.updateNode(impl, materialized, NodeSetters.setModifier)
                val message = AppStrings.current(impl).errorMessage()
                val fullWidth = J0_2.e(Modifier, 1.0f)
                impl.e0(-1599507308)
                val spacing = impl.l(DesignSystem.localSpacing) as SpacingTokens
                impl.s(false)
                // Only the bottom side is padded, by the theme's bottomSpacing, which keeps a gap
                // between the full-width message and the control emitted after it.
                val padded = c_2.I(fullWidth, 0.0f, 0.0f, 0.0f, spacing.bottomSpacing, 7)
                impl.e0(-548349252)
                val typography = impl.l(DesignSystem.localTypography) as CustomTypography
                impl.s(false)
                val textStyle = DesignSystem.textStyle(typography.body)
                impl.e0(1573113757)
                val colors = impl.l(DesignSystem.localColors) as CustomColors
                impl.s(false)
                o3_2.b(
                    message, padded, DesignSystem.color(colors.textDefault), 0L, null, null, null, 0L, null,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, 0, 0, 65016
                )
                // Only onRetryClick's bits of dirty (mask 0xe) are forwarded to V1_2.g. The
                // control's content is NavLinkCodec built over longValue.
                V1_2.g(
                    onRetryClick, null, false, null, null,
                    ComposeLambda(145767539, NavLinkCodec(longValue), impl),
                    impl, (dirty and 0xe) or 0x30000, 30
                )
                impl.s(true)
            }
            // When w() returns a scope, its block is set to a_2 built from the same arguments and
            // the original changed value, not dirty.
            val scope = impl.w()
            if (scope != null) {
                scope.block = androidx.compose.foundation.text.a_2(onRetryClick, modifier, longValue, changed, 2)
            }
        }

        /**
         * Gets the result of a [Future] that is already done, waiting through interrupts
         * and restoring the interrupt flag afterwards.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitFuture(future: Future<*>): Any? {
            // An unfinished future is rejected up front, so get() below returns without waiting
            // for the task.
            if (!future.isDone) {
                throw IllegalStateException(ModelMappers.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            while (true) {
                val result: Any?
                try {
                    result = future.get()
                } catch (interruptedException: InterruptedException) {
                    interrupted = true
                    // An interrupt is only remembered and get() is retried. The flag is restored
                    // once, on the way out, whether get() returns or throws.
                    continue
                } catch (e: Throwable) {
                    // Any other failure, such as ExecutionException from a failed task or
                    // CancellationException from a cancelled one, propagates after the interrupt
                    // flag is restored.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        /**
         * Wraps a nullable value; null gives the shared empty instance.
         */
        @JvmStatic
        fun toOptional(value: Any?): UnitValue {
            return if (value == null) UnitValue.absent else UnitValue(value)
        }

        @JvmStatic
        fun parseValidUri(source: StoreFetchRequest, checker: LinkChecker): Uri {
            val uriString = source.stringValue()
            // Null or empty text is rejected before parsing. Every rejection in this method is an
            // IllegalArgumentException with no message.
            if (uriString == null || uriString.length == 0) {
                throw IllegalArgumentException()
            }

            // The Uri is held in a Ref because LinkLogMessage receives the Ref itself, so the log
            // message sees the final Uri, including any added prefix.
            val uriRef = Ref.ObjectRef<Uri>()
            // A null from ClosableText.parseUri counts as invalid input.
            val uri: Uri = ClosableText.parseUri(uriString) ?: throw IllegalArgumentException()
            uriRef.element = uri
            if (uri.toString().length == 0) {
                throw IllegalArgumentException()
            }
            val scheme = uriRef.element.scheme
            if (scheme == null || scheme.length == 0) {
                uriRef.element = Uri.parse("https://" + uriRef.element)
            }

            val checked = uriRef.element.toString()
            // The checker gets the string form of the final Uri, and its result must be a Boolean
            // or the cast throws. A false result is logged through UALog.e and the input is
            // rejected.
            if (!(checker.invoke(checked) as Boolean)) {
                UALog.e(null, LinkLogMessage(uriRef, 0))
                throw IllegalArgumentException()
            }
            return uriRef.element
        }

        @JvmStatic
        fun fromJson(json: JsonFields): ViewInfo {
            // Only the presence of "type" is checked here; its text comes from stringOrEmpty()
            // below.
            val field = json.field("type") ?: throw JsonParseException("Missing required field: 'type'", 0)
            // Generic typed field read; only the String branch applies here
            val kClass: KClass<*> = String::class
            val type: String = if (kClass == String::class) {
                field.stringOrEmpty()
            } else if (kClass == Boolean::class) {
                field.booleanValue(false) as String
            } else if (kClass == Long::class) {
                field.longValue(0L) as String
            } else if (kClass == ULong::class) {
                field.longValue(0L).toULong() as String
            } else if (kClass == Double::class) {
                field.doubleValue(0.0) as String
            } else if (kClass == Float::class) {
                field.floatValue(0.0f) as String
            } else if (kClass == java.lang.Integer::class) {
                field.intValue(0) as String
            } else if (kClass == UInt::class) {
                field.intValue(0).toUInt() as String
            } else if (kClass == JsonItems::class) {
                field.listValue() as String
            } else if (kClass == JsonFields::class) {
                field.mapValue() as String
            } else {
                if (kClass != StoreFetchRequest::class) {
                    throw JsonParseException("Invalid type 'String' for field 'type'", 0)
                }
                field as String
            }
            val viewKind = ViewKind.from(type)

            // The mapping is by ordinal, so these branches depend on ViewKind's declaration order:
            // moving or inserting a constant shifts every later mapping. Example: ordinal 6 builds
            // LabelViewInfo from the same json.
            val info: ViewInfo = when (viewKind.ordinal) {
                0 -> AttributeListViewInfo(json)
                1 -> CardViewInfo(json)
                2 -> PagerViewInfo(json)
                3 -> ImageViewInfo(json)
                4 -> ImageButtonViewInfo(json)
                5 -> EmptyViewInfo(json)
                6 -> LabelViewInfo(json)
                7 -> MediaViewInfo(json)
                8 -> CheckboxControllerInfo(json)
                9 -> TextInputViewInfo(json)
                10 -> RadioInputControllerInfo(json)
                11 -> CustomControllerInfo(json)
                12 -> ContainerViewInfo(json)
                13 -> ScoreViewInfo(json)
                14 -> ButtonViewInfo(json)
                15 -> PagerIndicatorViewInfo(json)
                16 -> FormControllerInfo(json)
                17 -> WebViewInfo(json)
                18 -> ToggleInputViewInfo(json)
                19 -> StateToggleViewInfo(json)
                20 -> SwitchInputViewInfo(json)
                21 -> CheckboxViewInfo(json)
                22 -> CustomToastViewInfo(json)
                23 -> PickerInputViewInfo(json)
                // Ordinal 24 is rejected as an unknown view type, and the kind is named in the
                // message.
                24 -> throw JsonParseException("Unknown view type! '$viewKind'", 0)
                else -> throw UnexpectedBranchException(20)
            }
            return info
        }
    }
}
