package app.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.v_2
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material3.a2_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import callbacks.RestartCallback
import callbacks.StateToggle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.lansano.otpublishers.headless.UI.DataModels.h
import composition.CompositeKeys
import design.DesignTheme
import fonts.FontWeights
import functions.ValueCallback
import lambdas.ComposableLambdas
import runtime.ComposeRuntime
import runtime.ComposerApi
import runtime.Composers
import runtime.GroupSupport
import com.arkivanov.decompose.value.MutableValue
import runtime.RestartLambda
import screenparts.ScreenBarLambda
import screenparts.ScreenContentLambda
import screens.ScreenModel
import theme.ThemeColorSupport
import theme.ThemeColors
import typography.TextStyles
import app.functions.UiNodeSetters
import app.functions.*

// Screen with a title and two toggle switches, each with a label showing its state.
fun ToggleComponentScreen(composer: ComposerApi, changed: Int) {
    val impl = composer as ComposerImpl
    impl.g0(-846710300)
    // Skips the whole body when nothing changed and the composer allows skipping; the restart
    // scope is still registered below.
    if (changed == 0 && impl.H()) {
        impl.Y()
    } else {
        impl.e0(-1835252788)
        var firstValue = impl.S()
        val empty = Composers.EMPTY
        // Both toggle states are created once and kept in the composition, so the first starts off
        // and the second starts on, and each survives recomposition.
        if (firstValue == empty) {
            firstValue = ComposeRuntime.mutableStateOf(false)
            impl.p0(firstValue)
        }
        val firstToggle = firstValue as MutableValue
        var secondValue = GroupSupport.nextGroupValue(-1835250773, impl, false)
        if (secondValue == empty) {
            secondValue = ComposeRuntime.mutableStateOf(true)
            impl.p0(secondValue)
        }
        val secondToggle = secondValue as MutableValue
        var scrollValue = impl.S()
        if (scrollValue == empty) {
            scrollValue = ScrollState(0)
            impl.p0(scrollValue)
        }
        val scrollState = scrollValue as ScrollState
        impl.s(false)
        val companion = Modifier.P0_3
        val scrollModifier = v_2.w(
            v_2.h(
                J0_2.e(companion, 1.0f).then(J0_2.b),
                ThemeColorSupport.toColor(DesignTheme.colors(impl).background),
                RectangleShape
            ),
            scrollState
        )
        val horizontalAlignment = Alignment.CenterHorizontally
        val arrangement = Arrangement.Start
        val policy: ColumnMeasurePolicy =
            A_2.a(r_2.h(DesignTheme.spacing(impl).sectionSpacing), horizontalAlignment, impl, 48)
        val keyHash = impl.R.hashCode()
        val localMap = impl.n()
        val materializedModifier = impl.materialize(scrollModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        // Emitting a layout node needs an applier; without one this fails before any node is
        // inserted.
        if (impl.B() == null) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        // Creates the node while inserting and reuses the existing node otherwise; the setters
        // below then apply the policy, locals, key hash and modifier.
        if (impl.Q) {
            impl.m(nodeFactory)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        ComposeRuntime.set(impl, policy, setMeasurePolicy)
        val setLocalMap = UiNodeSetters.setLocalMap
        ComposeRuntime.set(impl, localMap, setLocalMap)
        val setKeyHash = UiNodeSetters.setKeyHash
        // The key hash is written only on insert or when it differs from the stored value, which
        // avoids redundant updates.
        if (impl.Q || impl.S() != keyHash) {
            CompositeKeys.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        ComposeRuntime.set(impl, materializedModifier, setModifier)
        c_2.h(impl, c_2.E(companion, DesignTheme.spacing(impl).itemSpacing))
        o3_2.b(
            "Toggle Component", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            TextStyles.copy(
                (impl.l(LocalTypography) as Typography).j, 0L, 0L,
                FontWeights.TITLE_WEIGHT, null, 0L, 0, 0L, null, null, 16777211
            ),
            impl, 6, 0, 65534
        )
        c_2.h(impl, c_2.E(companion, DesignTheme.spacing(impl).groupSpacing))
        val innerPolicy: ColumnMeasurePolicy =
            A_2.a(r_2.h(DesignTheme.spacing(impl).itemSpacing), horizontalAlignment, impl, 48)
        val innerKeyHash = impl.R.hashCode()
        val innerLocalMap = impl.n()
        val innerModifier = impl.materialize(companion)
        if (impl.B() == null) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(nodeFactory)
        } else {
            impl.s0()
        }
        ComposeRuntime.set(impl, innerPolicy, setMeasurePolicy)
        ComposeRuntime.set(impl, innerLocalMap, setLocalMap)
        if (impl.Q || impl.S() != innerKeyHash) {
            CompositeKeys.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        ComposeRuntime.set(impl, innerModifier, setModifier)
        val firstLabel = if (firstToggle.value as Boolean) "Toggle 1 is ON" else "Toggle 1 is OFF"
        o3_2.b(
            firstLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, impl, 0, 0, 131070
        )
        impl.e0(1447227557)
        // The change callbacks are remembered so the same instance is passed on every
        // recomposition, and each one flips its own state.
        var firstCallback = impl.S()
        if (firstCallback == empty) {
            firstCallback = StateToggle(6, firstToggle)
            impl.p0(firstCallback)
        }
        val firstOnChange = firstCallback as ValueCallback
        impl.s(false)
        CommerceComposables.CommerceToggle(firstToggle.value as Boolean, firstOnChange, impl, 54)
        c_2.h(impl, c_2.E(companion, DesignTheme.spacing(impl).groupSpacing))
        o3_2.b(
            if (secondToggle.value as Boolean) "Toggle 2 is ON" else "Toggle 2 is OFF",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 0, 0, 131070
        )
        impl.e0(1447238213)
        var secondCallback = impl.S()
        if (secondCallback == empty) {
            secondCallback = StateToggle(7, secondToggle)
            impl.p0(secondCallback)
        }
        val secondOnChange = secondCallback as ValueCallback
        impl.s(false)
        CommerceComposables.CommerceToggle(secondToggle.value as Boolean, secondOnChange, impl, 54)
        // These two calls close the inner and outer column nodes in reverse order of opening.
        impl.s(true)
        impl.s(true)
    }
    val scope = impl.w()
    if (scope != null) {
        scope.block = RestartCallback(changed, 15)
    }
}

fun ScreenScaffold(modifier: Modifier?, model: ScreenModel, composer: ComposerApi, changed: Int) {
    val impl = composer as ComposerImpl
    impl.g0(1627540487)
    val dirty = changed or 6
    val resultModifier: Modifier?
    if (((if ((changed and 0x30) == 0) dirty or (if (impl.j(model)) 32 else 16) else dirty) and 0x13) == 18 &&
        impl.H()
    ) {
        impl.Y()
        resultModifier = modifier
    } else {
        val companion = Modifier.P0_3
        val state = FlowStates.collectAsState(model.uiState, impl, 0)
        impl.e0(1573113757)
        val colors = impl.l(ThemeColorSupport.LocalThemeColors) as ThemeColors
        impl.s(false)
        val background = ThemeColorSupport.toColor(colors.background)
        // The top bar and content lambdas are remembered under fixed keys, and the content
        // receives the collected UI state.
        a2_2.a(
            null, ComposableLambdas.rememberLambda(-616795189, ScreenBarLambda(model, 19), impl), null, null, null, 0,
            background, 0L, null,
            ComposableLambdas.rememberLambda(-1491723562, ScreenContentLambda(companion, model, state, 7), impl),
            impl, 805306416, 445
        )
        resultModifier = companion
    }
    val scope = impl.w()
    if (scope != null) {
        scope.block = RestartLambda(resultModifier, model, changed, 25)
    }
}
