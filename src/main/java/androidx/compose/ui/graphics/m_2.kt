/*
 * Implements a one-argument function whose behaviour is chosen by the tag b, with c and d as two
 * captured values that each branch casts as it needs. Some branches only cause side effects and
 * return Unit: layout and alignment recording, modifier replacement, popup setup, event
 * forwarding, channel closing, file writing and accessibility descriptions. Branches 8 to 12
 * return a new form state or values object built from the input. Branch 4 returns a disposal
 * object, and the fallback returns a Boolean.
 */
package androidx.compose.ui.graphics

import alignment.AlignmentRecorder
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.H0_2
import androidx.compose.ui.layout.I0_2
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.layout.v0
import androidx.compose.ui.node.LayoutNode
import channels.ChannelResults
import channels.MessageChannel
import conversions.OffsetRounding
import effects.EffectDisposal
import events.Event
import fieldstates.ChoiceState
import fieldstates.MultiSelectState
import fieldstates.TextState
import fieldviews.FieldInputView
import fieldviews.FieldRowView
import formfields.ChoiceField
import formfields.FieldDisplay
import formfields.FieldGroup
import formfields.MultiChoiceField
import formfields.TextInputField
import forms.FormState
import forms.FormValues
import forms.MultiSelection
import forms.SelectionEntry
import identifiers.FieldKey
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import kotlin.jvm.internal.Lambda
import maps.MapExtensions
import packed.PackedValues
import producers.ChannelHolder
import snapshot.EffectScope
import snapshot.MutableValueHolder
import snapshot.ValueHolder
import targets.HandlerTarget
import textio.TextStreams
import undelivered.UndeliveredHandler
import values.FieldValue

class m_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Tag 15 reaches the else branch. Note the swap: the predicate becomes c and the list becomes
     * d.
     */
    constructor(list: ArrayList<*>, predicate: Function1<*, *>) : this(15, predicate, list)

    /**
     * Tag 5 stores the action as c and the target as d.
     */
    constructor(action: Function2<*, *, *>, target: HandlerTarget) : this(5, action, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (this.b) {
            0 -> {
                // Branches 0 and 1 differ only in where the layer value comes from: n_2.a or
                // N_2.s.
                val scope = input as q0_2
                val layer = (this.d as n_2).a
                q0_2.v(scope, this.c as r0_2, 0, 0, layer, 4)
                return Unit
            }
            1 -> {
                val scope = input as q0_2
                val layer = (this.d as N_2).s
                q0_2.v(scope, this.c as r0_2, 0, 0, layer, 4)
                return Unit
            }
            2 -> {
                val recorder = input as AlignmentRecorder
                val owner = this.c as v0
                // Nothing is recorded unless owner.a.g holds a positive int. Otherwise the branch
                // just returns Unit.
                if (owner.a.g.intValue > 0) {
                    recorder.used = true
                    val alignmentOwner = recorder.owner
                    val coordinates = alignmentOwner.coordinates()
                    // sentinel meaning no offset has been recorded yet
                    if (PackedValues.areEqual(recorder.offset, 9223372034707292159L)) {
                        // The offset and size are stored only on the first pass; later passes keep
                        // the first values.
                        recorder.offset = OffsetRounding.round(coordinates.A(0L))
                        recorder.size = coordinates.v()
                    }
                    alignmentOwner.layoutNode().layoutDelegate.b()
                    val size = coordinates.v()
                    val lines = (this.d as androidx.compose.ui.layout.A_2).f
                    // Width comes from the high 32 bits and height from the low 32, read as ints.
                    // For example, (100 shl 32) or 50 gives width 100 and height 50.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    for (line in I0_2.b) {
                        val state = lines.get(line) as J0_2
                        val entry = line as H0_2
                        // entry.c with h and entry.d with i are always recorded. The f and j pair
                        // and the g and k pair are recorded only while state.b holds true.
                        I0_2.a(recorder, entry.c, state.h, width, height)
                        if (state.b.value as Boolean) {
                            val first = state.j
                            I0_2.a(recorder, state.f, first, width, height)
                            val second = state.k
                            I0_2.a(recorder, state.g, second, width, height)
                        }
                        val last = state.i
                        I0_2.a(recorder, entry.d, last, width, height)
                    }
                    if (owner.a.h.hasElements()) {
                        val rects = owner.a.h
                        val content = rects.content
                        val count = rects.size
                        for (index in 0 until count) {
                            val holder: ValueHolder = content[index] as MutableValueHolder
                            // Rects in h are paired by index with entries in i, so i needs at
                            // least as many entries as h. Each rect edge is recorded against its
                            // own line.
                            val insetLines = owner.a.i.get(index) as androidx.compose.ui.layout.z_2
                            val value = holder.value as Rect
                            recorder.record(insetLines.b(), value.left)
                            recorder.record(insetLines.d(), value.top)
                            recorder.record(insetLines.c(), value.right)
                            recorder.record(insetLines.a(), value.bottom)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // The incoming modifier comes first and d is chained after it. The result replaces
                // the node's modifier.
                val modifier = (input as androidx.compose.ui.Modifier).then(this.d as androidx.compose.ui.Modifier)
                (this.c as LayoutNode).modifier = modifier
                return Unit
            }
            4 -> {
                val scope = input as EffectScope
                val popup = this.c as androidx.compose.ui.window.v_2

                // The position provider is set before n() runs. The returned EffectDisposal is the
                // handle this effect gives back.
                popup.setPositionProvider(this.d as androidx.compose.ui.window.w_2)
                popup.n()
                return EffectDisposal(1)
            }
            5 -> {
                val event = input as Event
                (this.c as Function2<Any?, Any?, Any?>).invoke(this.d as HandlerTarget, event)
                return Unit
            }
            6 -> {
                val error = input as Throwable
                (this.c as androidx.compose.animation.f_2).invoke(error)
                val holder = this.d as ChannelHolder
                (holder.channel as MessageChannel).closeWith(error, false)
                var result: Unit?
                // drains the remaining elements, passing each to the undelivered handler
                do {
                    // result serves only as the loop flag, and the first null from valueOrNull
                    // ends the loop.
                    val element = ChannelResults.valueOrNull((holder.channel as MessageChannel).poll())
                    if (element == null) {
                        result = null
                    } else {
                        UndeliveredHandler.onUndelivered.invoke(element, error)
                        result = Unit
                    }
                } while (result != null)
                return Unit
            }
            7 -> {
                val file = input as File
                val text = this.c as String
                val charset = this.d as Charset
                // The file is opened with a new FileOutputStream, so any existing content is
                // replaced. The use block closes the stream even if the write throws.
                FileOutputStream(file).use { stream ->
                    TextStreams.write(stream, text, charset)
                }
                return Unit
            }
            8 -> {
                val parentState = input as FormState
                // The group builds a state from d, which is added to the incoming parent state.
                return parentState.withEntry((this.c as FieldGroup).stateFor(this.d as FormState))
            }
            9 -> {
                val current = input as FormValues
                val key = (this.c as FieldKey).name
                val value = FieldValue.of(this.d)
                val entry = Pair(key, value)
                // The field's name is paired with d wrapped as a FieldValue, and a new FormValues
                // is built from the extended map.
                val map = MapExtensions.plus(current.values, entry)
                return FormValues(map)
            }
            10 -> {
                val form = input as FormState
                val selection = this.c as MultiSelection
                val id = selection.id
                val field = this.d as MultiChoiceField
                val selected = selection.selected
                val size = selected.size
                val inRange = size <= field.maxSelections && field.minSelections <= size
                val emptyAllowed = size == 0 && !field.required
                // Example: with min 1 and max 3, two selections are valid and four are not. Zero
                // selections pass only when the field is not required, even though 0 is below the
                // minimum.
                val valid = inRange || emptyAllowed
                return form.withEntry(MultiSelectState(id, selected, valid))
            }
            11 -> {
                val form = input as FormState
                val entry = this.c as SelectionEntry
                val id = entry.id
                val value = entry.value
                val field = this.d as ChoiceField
                // A choice is valid when a value is present or the field is optional.
                val valid = value != null || !field.required
                val rule = field.rule
                val secondaryValue = entry.secondaryValue
                return form.withEntry(ChoiceState(id, value, valid, rule, secondaryValue))
            }
            12 -> {
                val state = input as FormState
                val field = this.c as TextInputField
                val id = field.id
                val required = field.required
                val text = this.d as String
                val valid = !required || text.length > 0
                val currentText = this.d as String
                // Empty text is kept as "" but stored with a null value. Example: a required field
                // with "" is invalid with value null, while "a" is valid and gets a wrapped value.
                val value = if (currentText.length > 0) FieldValue.of(currentText) else null
                val rule = field.rule
                return state.withEntry(TextState(id, text, valid, rule, value))
            }
            13 -> {
                val description = input as String
                val view: View = this.c as FieldRowView
                view.setContentDescription(description)
                if (!(this.d as FieldDisplay).excludedFromAccessibility) {
                    // The value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. An excluded display leaves
                    // the view's current importance unchanged. Branch 14 does the same for an
                    // input view.
                    view.setImportantForAccessibility(1)
                }
                return Unit
            }
            14 -> {
                val description = input as String
                val view: View = this.c as FieldInputView
                view.setContentDescription(description)
                if (!(this.d as FieldDisplay).excludedFromAccessibility) {
                    view.setImportantForAccessibility(1)
                }
                return Unit
            }
            else -> {
                val accepted: Boolean
                // Any tag outside 0 to 14 lands here, not only 15. The input is added to the list
                // only when the predicate returns true, and the Boolean reports whether it was
                // added.
                if ((this.c as Function1<Any?, Any?>).invoke(input) as Boolean) {
                    (this.d as ArrayList<Any?>).add(input)
                    accepted = true
                } else {
                    accepted = false
                }
                return accepted
            }
        }
    }
}
