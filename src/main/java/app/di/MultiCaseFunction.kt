/*
 * Holds a single two-argument function whose behaviour is picked by an integer case index fixed at
 * construction, with one captured object that each case casts to the type it needs. Some cases
 * resolve dependency-injection definitions against a Koin scope. Others run Compose layout,
 * gesture, selection and bottom-sheet logic, and the rest build modal dialog components for
 * Decompose child contexts. A caller passes its two arguments to invoke, and the result type
 * depends on the case. Nothing is stored between calls except the captured value.
 */
package app.di

import android.content.Context
import android.graphics.RectF
import app.account2.AccountDialogAction
import app.account2.AccountLandingComponent
import app.actions2.ActionRunnable
import app.api.ApiClient
import app.build.BuildFlavor
import app.checkout3.TextFormatLambda
import app.client.ClientDefinition
import app.component.base.LocalizedString
import app.dialogs.DialogActionLambda
import app.torrebex.TorreBexAction
import app.torrebex.TorreBexComponent
import app.modal.AppUpdateAction
import app.modal.AppUpdateModalConfig
import app.modal.BackNavigationHandler
import app.modal.GiftCardModalComponent
import app.modal.ModalAction
import app.modal.ModalConfig3
import app.modal.ModalConfig4
import app.modal.ModalDialogComponent
import app.modal.ModalLambdaFunction
import app.modal.ModeComponentDelegate
import app.modal.ModeSwitchedComponent
import app.modal.SupportLinkHandler
import app.modal.UpgradeAlertComponent
import app.module.ModuleDefinition
import app.navigation.ComponentDelegate
import app.strings.DialogTextLambda
import app.support.SupportModalComponent
import app.ui3.EmptyHolder
import app.ui3.SingletonRepository
import app.ui3.SingletonService
import app.ui6.ValueMapper
import app.update.UpdateTextLambda
import app.component2.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

/**
 * Two-argument function shared by many lambdas; [caseIndex] selects the body and
 * [captured] holds the value the selected lambda closes over.
 */
class MultiCaseFunction(val captured: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Uses case 7 and keeps only the arrangement as the captured value; the cells argument is
     * accepted but never stored or read.
     */
    constructor(
        cells: androidx.compose.foundation.lazy.grid.a_2,
        arrangement: androidx.compose.foundation.layout.n_2
    ) : this(arrangement, 7)

    /**
     * Every branch casts its arguments and the captured value without checking, so a wrong pairing
     * of index and argument types fails with ClassCastException at call time. Any index outside 0
     * to 28, negative ones included, falls through to the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            // Cases 0 to 3 differ only in the type the definition's result is cast to; the second
            // argument is ignored.
            val scope = p1 as Scope
            (captured as ModuleDefinition).invoke(scope) as SingletonService
        }
        1 -> {
            val scope = p1 as Scope
            (captured as ModuleDefinition).invoke(scope) as SingletonRepository
        }
        2 -> {
            val scope = p1 as Scope
            (captured as ModuleDefinition).invoke(scope) as BuildFlavor
        }
        3 -> {
            val scope = p1 as Scope
            (captured as ModuleDefinition).invoke(scope) as EmptyHolder
        }
        4 -> {
            // The same pattern as cases 0 to 3, but the captured value is a client definition and
            // the result must be an ApiClient.
            val scope = p1 as Scope
            (captured as ClientDefinition).invoke(scope) as ApiClient
        }
        5 -> {
            val first = p1 as Float
            val second = p2 as Float
            val node = captured as androidx.compose.foundation.gestures.S0_2
            // The coroutine is launched and not awaited, so true is returned at once, before the
            // launched block has run.
            node.coroutineScope.launch(block = androidx.compose.foundation.gestures.R0_2(node, first, second, null))
            true
        }
        6 -> {
            val first = p1 as Float
            val second = p2 as Float
            val node = captured as androidx.compose.foundation.gestures.j1_2
            // Mirrors case 5 with a different node and block type; it also returns true without
            // waiting for the coroutine.
            node.coroutineScope.launch(block = androidx.compose.foundation.gestures.i1_2(node, first, second, null))
            true
        }
        7 -> {
            val density = p1 as x1.c_2
            val constraints = p2 as x1.a_2
            // Reports the error when the constraint value is Int.MAX_VALUE, because an unbounded
            // width cannot be split into columns.
            if (x1.a_2.h(constraints.a) == Int.MAX_VALUE) {
                j0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val maxWidth = x1.a_2.h(constraints.a)
            val arrangement = captured as androidx.compose.foundation.layout.n_2
            // The arrangement's spacing, converted through density, is taken from the width before
            // the rest is split into two columns.
            val available = maxWidth - density.e0(arrangement.a())
            val cellSize = available / 2
            // Any odd pixel goes to the leading column: with 101 available, cellSize is 50 and
            // remainder is 1, so the sizes become [51, 50].
            val remainder = available % 2
            val sizeList = ArrayList<Int>(2)
            for (i in 0 until 2) {
                sizeList.add((if (i < remainder) 1 else 0) + cellSize)
            }
            val sizes = sizeList.toIntArray()
            val positions = IntArray(sizes.size)
            // Fills positions in place for a left-to-right layout; it must run before the sizes
            // and positions are wrapped, or the positions array stays all zeros.
            arrangement.b(density, maxWidth, sizes, x1.m_2.Ltr, positions)
            androidx.compose.foundation.lazy.grid.r_2(sizes, positions)
        }
        8 -> {
            // Applies the captured function to the grid scope and casts its result; the second
            // argument is unused.
            val scope = p1 as androidx.compose.foundation.lazy.grid.t_2
            (captured as (androidx.compose.foundation.lazy.grid.t_2) -> Any?).invoke(scope)
                as androidx.compose.foundation.lazy.grid.b_2
        }
        9 -> {
            val position = p2 as Long
            // Returns the position unchanged when the check on the captured object passes, and
            // null otherwise.
            if (!androidx.compose.foundation.text.selection.s0_2.a(
                    captured as androidx.compose.foundation.text.selection.r0_2,
                    position
                )
            ) null else position
        }
        10 -> {
            // Only the Long field of the second argument is forwarded; the first argument is
            // ignored and the result is always Unit.
            val offset = (p2 as P0.b_2).a
            (captured as androidx.compose.foundation.text.s0_2).e(offset)
            Unit
        }
        11 -> {
            val node = captured as androidx.compose.foundation.text.input.internal.Y_2
            node.A0()
            node.c.javaClass
            throw NullPointerException()
        }
        12 -> {
            val change = p1 as Z0.s_2
            val dragAmount = p2 as P0.b_2
            // Each call overwrites the shared LongRef, so after several calls it holds only the
            // most recent drag value.
            change.a()
            (captured as Ref.LongRef).element = dragAmount.a
            Unit
        }
        13 -> {
            val menuScope = p1 as m0.a_2
            val context = p2 as Context
            val manager = captured as androidx.compose.foundation.text.selection.n0_2
            // With no selection, both the first and second arguments passed below are null rather
            // than taken from a partial pair.
            val selection = manager.e()
            androidx.compose.foundation.text.selection.y_2.a(
                menuScope, context, false,
                if (selection != null) selection.first as l1.g_2 else null,
                if (selection != null) selection.second as l1.M_2 else null,
                manager.w,
                androidx.compose.foundation.lazy.grid.n_2(7, manager, context)
            )
            Unit
        }
        14 -> {
            val first = p1 as androidx.compose.foundation.text.selection.o_2
            val second = p2 as androidx.compose.foundation.text.selection.o_2
            val firstCoordinates = first.c()
            val secondCoordinates = second.c()
            val container = captured as androidx.compose.ui.layout.I_2
            // An item without coordinates is treated as offset 0L, which decodes to 0f in both
            // halves and sorts it at the origin.
            val firstOffset = if (firstCoordinates != null) container.j(firstCoordinates, 0L) else 0L
            val secondOffset = if (secondCoordinates != null) container.j(secondCoordinates, 0L) else 0L

            // Each offset packs two Float bit patterns into one Long. The low 32 bits are compared
            // first, and the high 32 bits only break ties.
            val firstY = Float.fromBits((firstOffset and 0xffffffffL).toInt())
            val secondY = Float.fromBits((secondOffset and 0xffffffffL).toInt())

            // Same row: order by x, otherwise by y
            if (firstY == secondY) {
                // Returns a negative, zero or positive Int like a Comparator, so this case can
                // order selectables.
                compareValues(
                    Float.fromBits((firstOffset shr 32).toInt()),
                    Float.fromBits((secondOffset shr 32).toInt())
                )
            } else {
                compareValues(firstY, secondY)
            }
        }
        15 -> {
            val sheetSize = p1 as x1.l_2
            // Hidden is always anchored at the full height. With a full height of 1000 and a sheet
            // height of 700, the anchors are Hidden 1000, HalfExpanded 500 and Expanded 300.
            val fullHeight = x1.a_2.g((p2 as x1.a_2).a)
            val anchorsMap = LinkedHashMap<androidx.compose.material.O0_2, Float>()
            var target = androidx.compose.material.O0_2.Hidden
            anchorsMap[target] = fullHeight
            val halfHeight = fullHeight / 2.0f
            val sheet = captured as androidx.compose.material.ModalBottomSheetState
            // HalfExpanded is added only when the flag on the sheet is false and the sheet is
            // taller than half. A 400 sheet in a 1000 container therefore gets no HalfExpanded
            // anchor, and Expanded goes to 600.
            if (!sheet.a && (sheetSize.a and 0xffffffffL).toInt() > halfHeight) {
                anchorsMap[androidx.compose.material.O0_2.HalfExpanded] = halfHeight
            }
            val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
            if (sheetHeight != 0) {
                // Clamped at zero so a sheet taller than the container anchors Expanded at 0
                // instead of a negative offset.
                anchorsMap[androidx.compose.material.O0_2.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
            }
            val anchors = androidx.compose.material.w0(anchorsMap)
            val state = sheet.b
            val hasAnchors = (state.d().a as Map<*, *>).size > 0
            var current = sheet.currentValue
            // Keeps the current value only when the state holds no anchors yet and the current
            // value is among the new anchors; otherwise a target is picked from the ordinal.
            if (hasAnchors || !anchorsMap.containsKey(current)) {
                val ordinal = (state.h.value as androidx.compose.material.O0_2).ordinal
                // Ordinal 0 leaves the target at Hidden. Ordinals 1 and 2 prefer HalfExpanded,
                // then Expanded, then stay Hidden if neither anchor exists, and any other ordinal
                // throws.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw Bl.a_2(20)
                    }
                    current = androidx.compose.material.O0_2.HalfExpanded
                    if (!anchorsMap.containsKey(current)) {
                        current = androidx.compose.material.O0_2.Expanded
                        if (anchorsMap.containsKey(current)) {
                            target = current
                        }
                    } else {
                        target = current
                    }
                }
            } else {
                target = current
            }
            // Returns the built anchors together with the chosen target, so the caller can apply
            // both at once.
            Pair(anchors, target)
        }
        16 -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as AccountLandingComponent
            val navigation = component.dialogNavigation
            // Builds a dialog whose first action runs the account action and whose second action
            // and dismiss callback both dismiss the slot navigation read from the component.
            ModalDialogComponent(
                childComponentContext,
                LocalizedString(DialogTextLambda(20)),
                LocalizedString(DialogTextLambda(21)),
                ModalAction(LocalizedString(DialogTextLambda(22)), AccountDialogAction(component, 0)),
                ModalAction(LocalizedString(DialogTextLambda(23)), navigation::dismiss),
                navigation::dismiss
            )
        }
        17 -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as TorreBexComponent
            // Has a null second argument and no second action; closing the dialog dismisses the
            // component's dialog navigation.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(TextFormatLambda(16)),
                ModalAction(LocalizedString(TextFormatLambda(17)), TorreBexAction(component, 0)),
                null,
                component.dialogNavigation::dismiss
            )
        }
        18 -> {
            val key = p1 as String
            val values = p2 as List<String>
            (captured as jl.v_2).i.a0(key, values)
            Unit
        }
        19 -> {
            val first = androidx.compose.ui.graphics.x_2.A(p1 as RectF)
            val second = androidx.compose.ui.graphics.x_2.A(p2 as RectF)
            // When the captured object's field equals 22, the result comes from first.h(second).
            // For any other value, the point unpacked from first.c() is tested against the bounds
            // of second.
            when ((captured as cj.r_2).a) {
                22 -> first.h(second)
                else -> {
                    val center = first.c()
                    val centerX = Float.fromBits((center shr 32).toInt())
                    val centerY = Float.fromBits((center and 0xffffffffL).toInt())
                    (centerX >= second.a) and (centerX < second.c) and (centerY >= second.b) and (centerY < second.d)
                }
            }
        }
        20 -> {
            val name = p1 as String
            val values = p2 as List<String>
            (captured as B2.f_2).a0(name, values)
            Unit
        }
        21 -> {
            val value = p1 as Float
            (captured as x0.j_2).e.e(value)
            Unit
        }
        22 -> {
            val childComponentContext = p2 as ComponentContext
            val navigation = (captured as ModeComponentDelegate).dialogNavigation
            // Has a single action, and both that action and the dismiss callback dismiss the same
            // navigation.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ValueMapper(1)),
                ModalAction(LocalizedString(ValueMapper(2)), navigation::dismiss),
                null,
                navigation::dismiss
            )
        }
        23 -> {
            val appUpdateConfig = p1 as AppUpdateModalConfig
            val childComponentContext = p2 as ComponentContext
            val component = captured as UpgradeAlertComponent
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(UpdateTextLambda(appUpdateConfig, 29)),
                ModalAction(LocalizedString(ValueMapper(3)), DialogActionLambda(component, 11)),
                if (appUpdateConfig.forceUpdate) null else ModalAction(
                    LocalizedString(ValueMapper(4)),
                    AppUpdateAction(component, appUpdateConfig)
                ),
                AppUpdateAction(appUpdateConfig, component)
            )
        }
        24 -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as SupportModalComponent
            val message = LocalizedString(SupportLinkHandler(component, 0))
            // The navigation is cast to SlotNavigation<Any> so the bound dismiss reference fits,
            // and an extra link handler is passed as the last argument.
            val navigation = component.dialogNavigation as SlotNavigation<Any>
            ModalDialogComponent(
                childComponentContext,
                null,
                message,
                ModalAction(LocalizedString(ValueMapper(7)), navigation::dismiss),
                null,
                navigation::dismiss,
                SupportLinkHandler(component, 1)
            )
        }
        25 -> {
            val config = p1 as ModalConfig3
            val childComponentContext = p2 as ComponentContext
            val component = captured as ModeSwitchedComponent
            val navigation = component.dialogNavigation
            // The config from the first argument is captured into the first action's runnable, so
            // each dialog instance acts on the config it was built for.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ValueMapper(14)),
                ModalAction(LocalizedString(ValueMapper(15)), ActionRunnable(16, component, config)),
                ModalAction(LocalizedString(ValueMapper(16)), navigation::dismiss),
                navigation::dismiss
            )
        }
        26 -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as ModeSwitchedComponent
            val navigation = component.dialogNavigation
            // Same layout as case 25, but the first action is a dialog action lambda and no config
            // is used.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ValueMapper(18)),
                ModalAction(LocalizedString(ValueMapper(19)), DialogActionLambda(component, 12)),
                ModalAction(LocalizedString(ValueMapper(20)), navigation::dismiss),
                navigation::dismiss
            )
        }
        27 -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as ModeSwitchedComponent
            // Both actions are built from the same component and differ only by the index given to
            // ModalConfig4.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ValueMapper(24)),
                ModalAction(LocalizedString(ValueMapper(25)), ModalConfig4(component, 0)),
                ModalAction(LocalizedString(ValueMapper(26)), ModalConfig4(component, 1)),
                component.dialogNavigation::dismiss
            )
        }
        28 -> {
            val childComponentContext = p2 as ComponentContext
            val navigation = (captured as ComponentDelegate).dialogNavigation as SlotNavigation<Any>
            // Uses the same single-action shape as case 22, but the navigation comes from a
            // ComponentDelegate.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ValueMapper(29)),
                ModalAction(LocalizedString(ModalLambdaFunction(0)), navigation::dismiss),
                null,
                navigation::dismiss
            )
        }
        else -> {
            val childComponentContext = p2 as ComponentContext
            val component = captured as GiftCardModalComponent
            // Unlike the other dialog cases, the closing callback is the component's own
            // dismissHandler rather than a navigation dismiss, and a link key provider is passed
            // by name.
            ModalDialogComponent(
                childComponentContext,
                null,
                LocalizedString(ModalLambdaFunction(1)),
                ModalAction(LocalizedString(ModalLambdaFunction(2)), BackNavigationHandler(component, 1)),
                ModalAction(LocalizedString(ModalLambdaFunction(3)), component.dialogNavigation::dismiss),
                component.dismissHandler,
                linkKeyProvider = component.linkKeyProvider
            )
        }
    }
}
