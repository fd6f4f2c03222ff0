/*
 * Shows a draggable floating button with a click action, and builds an app description record.
 * FloatingButton reads the screen size from LocalConfiguration. It keeps a 56 by 56 button size
 * and a padding of 4. It turns the width, button size and padding into pixels with LocalDensity,
 * then holds the button position in a mutable state seeded from initialOffset. An outer layout
 * node, tagged "floatingButtonArea" and sized from the screen height and width, holds the button,
 * whose modifier chain gets an OffsetStateLambda and a DragGestureCoroutine built on that state,
 * while clicks reach onClick through a CallbackThunk. createAppInfo fills an AppInfo with package,
 * label, version, PerimeterX SDK version and instant-app flag, refreshing a shared CachedContext
 * under a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.e_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.shape.d_2
import androidx.compose.material.a0_2
import androidx.compose.material.o0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.K_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.Modifier
import app.basket.PointerOffset
import app.enums.EnumEntryList
import app.functions.ComposeHelpers
import androidx.compose.runtime.Composer
import app.functions.ComposerConstants
import app.functions.ComposerUpdater
import app.functions.GraphicRef
import androidx.compose.runtime.MutableState
import app.gesture.ComposableLambda
import app.gesture.ComposableLambdaFactory
import app.info.AppInfo
import app.input.PointerInput
import app.node.ComposeDefaults
import app.node.ComposeNodeKeys
import app.overlay.AutofillManagerHolder
import app.sdk.UiLambda
import app.ui.transition.CallbackThunk
import app.ui.transition.DragGestureCoroutine
import app.ui.transition.OffsetChangeHandler
import app.ui.transition.OffsetStateLambda
import app.ui.transition.RestartableContent
import app.unit.Density
import app.unit.Dp
import app.wrapper.CachedContext
import com.perimeterx.mobile_sdk.PerimeterX
import app.functions.*

fun FloatingButton(
    settings: AutofillManagerHolder,
    graphic: GraphicRef,
    initialOffset: Long,
    onClick: () -> Unit,
    onDragStart: OffsetChangeHandler?,
    composerParam: Composer,
    changedParams: Int
) {
    val composer = composerParam as ComposerImpl
    composer.g0(-1368059556)
    val config = composer.l(LocalConfiguration) as Configuration
    // Screen height and width are read on every run and each wrapped through
    // ComposeHelpers.stateOf, so dpHeight and dpWidth follow the current configuration, unlike the
    // stored values below.
    val screenHeight = config.screenHeightDp.toFloat()
    val dpHeight = ComposeHelpers.stateOf(Dp(screenHeight))
    val config2 = composer.l(LocalConfiguration) as Configuration
    val screenWidth = config2.screenWidthDp.toFloat()
    val dpWidth = ComposeHelpers.stateOf(Dp(screenWidth))
    composer.f0(-492369756)
    val o = composer.S()
    val composerEmpty = ComposerConstants.empty
    // This block shape repeats below: a value is built only when the object read back from S() is
    // ComposerConstants.empty, then handed to p0, and on later runs the earlier object is used as
    // is, so 56, 56 and 4 are fixed after the first run.
    val unit = if (o === composerEmpty) {
        val newObj = Dp(56f)
        composer.p0(newObj)
        newObj
    } else {
        o
    }
    composer.s(false)
    val size = (unit as Dp).value
    composer.f0(-492369756)
    val o2 = composer.S()
    val unit2 = if (o2 === composerEmpty) {
        val newObj2 = Dp(56f)
        composer.p0(newObj2)
        newObj2
    } else {
        o2
    }
    composer.s(false)
    val size2 = (unit2 as Dp).value
    composer.f0(-492369756)
    val o3 = composer.S()
    val unit3 = if (o3 === composerEmpty) {
        val newObj3 = Dp(4f)
        composer.p0(newObj3)
        newObj3
    } else {
        o3
    }
    composer.s(false)
    val padding = (unit3 as Dp).value
    composer.f0(1952321679)
    val density = composer.l(LocalDensity) as Density
    composer.f0(-492369756)
    val o4 = composer.S()
    // The pixel width comes from dpWidth only on the first run; afterwards the stored float is
    // returned, so screenWidthPx keeps its first value even if dpWidth changes.
    val f = if (o4 === composerEmpty) {
        val pxW = density.toPx((dpWidth.value as Dp).value)
        composer.p0(pxW)
        pxW
    } else {
        o4
    }
    composer.s(false)
    val screenWidthPx = (f as Number).toFloat()
    composer.s(false)
    composer.f0(1952321764)
    val density2 = composer.l(LocalDensity) as Density
    composer.f0(-492369756)
    val o5 = composer.S()
    val f2 = if (o5 === composerEmpty) {
        // size2 and padding convert the same way; at a density of 2.625, 56 becomes 147 px and 4
        // becomes 10.5 px.
        val pxSize = density2.toPx(size2)
        composer.p0(pxSize)
        pxSize
    } else {
        o5
    }
    composer.s(false)
    val buttonSizePx = (f2 as Number).toFloat()
    composer.s(false)
    composer.f0(1952321845)
    val density3 = composer.l(LocalDensity) as Density
    composer.f0(-492369756)
    val o6 = composer.S()
    val f3 = if (o6 === composerEmpty) {
        val pxPadding = density3.toPx(padding)
        composer.p0(pxPadding)
        pxPadding
    } else {
        o6
    }
    composer.s(false)
    val paddingPx = (f3 as Number).toFloat()
    composer.s(false)
    composer.f0(-492369756)
    val o7 = composer.S()
    val pointerOffset = if (o7 === composerEmpty) {
        // Example: screenWidthPx 1080, buttonSizePx 147 and paddingPx 10.5 give a start of x =
        // 922.5, y = 0; any other initialOffset is kept unchanged.
        val offset = if (PointerOffset.areEqual(initialOffset, 9205357640488583168L)) {
            // unspecified offset: x = screenWidthPx - buttonSizePx - paddingPx, y starts at top (0f)
            ProfileContextProvider.packOffset(
                screenWidthPx - buttonSizePx - paddingPx,
                0.0f
            )
        } else {
            initialOffset
        }
        val newObj = PointerOffset(offset)
        composer.p0(newObj)
        newObj
    } else {
        o7
    }
    composer.s(false)
    val localInitialOffset = (pointerOffset as PointerOffset).value
    composer.f0(-492369756)
    val o8 = composer.S()
    // The position state is created once from localInitialOffset, so a different initialOffset on
    // a later call does not move the button; the setter and drag handler below both receive this
    // state.
    val dpOffsetState = if (o8 === composerEmpty) {
        val sr = ComposeHelpers.stateOf(PointerOffset(localInitialOffset))
        composer.p0(sr)
        sr
    } else {
        o8
    }
    composer.s(false)
    val dpOffsetStateVal = dpOffsetState as MutableState
    val companion = Modifier.P0_3
    val modifier = K_2.t(
        J0_2.r(
            J0_2.g(companion, (dpHeight.value as Dp).value),
            (dpWidth.value as Dp).value
        ),
        "floatingButtonArea"
    )
    composer.f0(733328855)
    val measurePolicy = u_2.e(composer)
    composer.f0(-1323940314)
    val density4 = composer.l(LocalDensity) as Density
    val layoutDirection = composer.l(LocalLayoutDirection)
    val viewConfig = composer.l(LocalViewConfiguration)
    val ragdollFactory = ComposeDefaults.companion
    ragdollFactory.javaClass
    val constructor = ComposeNodeKeys.constructor
    val composable = e_2(modifier, 4)
    val ragdollLambda = ComposableLambda(composable, true, -2123382363)
    // When B() yields null, ComposeHelpers.invalidApplier runs and a NullPointerException ends the
    // call before any node is emitted.
    if (composer.B() == null) {
        ComposeHelpers.invalidApplier()
        throw NullPointerException()
    }
    composer.i0()
    // With Q set, a fresh node comes from ComposeNodeKeys.constructor, otherwise s0 is called; the
    // four updateNode calls then push measure policy, density, layout direction and view
    // configuration while w is cleared.
    if (composer.Q) {
        composer.m(constructor)
    } else {
        composer.s0()
    }
    composer.w = false
    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
    ComposeHelpers.updateNode(composer, density4, ComposeNodeKeys.setDensity)
    ComposeHelpers.updateNode(composer, layoutDirection, ComposeNodeKeys.setLayoutDirection)
    ComposeHelpers.updateNode(composer, viewConfig, ComposeNodeKeys.setViewConfiguration)
    composer.w = composer.x >= 0
    ragdollLambda.invoke(ComposerUpdater(composer), composer, 0)
    composer.f0(2058660585)

    // Layout
    val layoutModifier = J0_2.u(
        c_2.E(
            J0_2.r(
                J0_2.g(companion, size),
                size2
            ),
            padding
        ),
        null, 3
    )
    composer.f0(1157296644)
    // offsetSetter is rebuilt only when h reports the state object as changed or nothing is stored
    // yet.
    val positioned = composer.h(dpOffsetStateVal)
    val o_positioned = composer.S()
    val offsetSetter = if (positioned || o_positioned === composerEmpty) {
        val setter = OffsetStateLambda(0, dpOffsetStateVal)
        composer.p0(setter)
        setter
    } else {
        o_positioned
    }
    composer.s(false)
    @Suppress("UNCHECKED_CAST")
    val positionedModifier = c_2.A(layoutModifier, offsetSetter as (Any?) -> Any?)
    // All six inputs the drag gesture captures go through h, and a reported change in any of them,
    // or an empty slot, builds a new DragGestureCoroutine; width and height here are both 56.
    val o_drag = arrayOfNulls<Any>(6)
    o_drag[0] = onDragStart
    val widthDp = Dp(size2)
    val heightDp = Dp(size)
    o_drag[1] = dpOffsetStateVal
    o_drag[2] = dpWidth
    o_drag[3] = widthDp
    o_drag[4] = dpHeight
    o_drag[5] = heightDp
    composer.f0(-568225417)
    var invalidate = false
    for (i in 0 until 6) {
        invalidate = invalidate or composer.h(o_drag[i])
    }
    val o_gesture = composer.S()
    val dragHandler = if (invalidate || o_gesture === composerEmpty) {
        val gesture = DragGestureCoroutine(
            onDragStart,
            dpOffsetStateVal,
            dpWidth,
            size2,
            dpHeight,
            size,
            null
        )
        composer.p0(gesture)
        gesture
    } else {
        o_gesture
    }
    composer.s(false)
    @Suppress("UNCHECKED_CAST")
    val dragModifier = PointerInput.pointerInput(positionedModifier, dragHandler, dragHandler as (Any?, Any?) -> Any?)

    val floatingModifier = K_2.t(dragModifier, "floatingButton")
    // elevations; the mask 0xc marks which of them take their default values
    var round2 = 0f
    val round: Float
    if ((0xc and 1) != 0) {
        round = 6f
    } else {
        round = round2
    }
    if ((0xc and 2) != 0) {
        round2 = 12f
    }
    val round3 = 8f
    val round4 = 8f
    // With 0x36 every mask test is false: 6 xor 6 is 0, 0x36 and 6 is 6, (0x36 and 0x70) xor 0x30
    // is 0, 0x36 and 0x30 is 48, so e(round) and e(round2) are skipped and all rests on e(round3)
    // or e(round4), both called since or does not short-circuit.
    val all = (((6 xor (0x36 and 0xe)) > 4 && composer.e(round)) || (0x36 and 6) == 4) or
        ((((0x36 and 0x70) xor 0x30) > 32 && composer.e(round2)) || (0x36 and 0x30) == 32) or
        composer.e(round3) or
        composer.e(round4)
    val v = composer.S()
    val paddingModifier = if (all || v === ComposerConstants.empty) {
        val newObj4 = a0_2(round, round2, round3, round4)
        composer.p0(newObj4)
        newObj4
    } else {
        v
    }
    val padding2 = paddingModifier as a0_2
    val shape = d_2.a(5.0f)
    val h = Color.h
    composer.f0(1157296644)
    val onClickChanged = composer.h(onClick)
    val o_click = composer.S()
    // The click wrapper follows the offsetSetter rule: rebuilt only when h reports onClick changed
    // or nothing is stored.
    val clickHandler = if (onClickChanged || o_click === composerEmpty) {
        val newObj6 = CallbackThunk(0, onClick)
        composer.p0(newObj6)
        newObj6
    } else {
        o_click
    }
    composer.s(false)
    val buttonContent = ComposableLambdaFactory.create(composer, -1818417068, UiLambda(graphic, 2))
    @Suppress("UNCHECKED_CAST")
    o0_2.a(clickHandler as () -> Unit, floatingModifier, null, shape, h, 0L, padding2, buttonContent, composer, 12607488)
    composer.s(false)
    composer.s(true)
    composer.s(false)
    composer.s(false)
    // lets the composition re-run this function with the same arguments
    val endBlock = composer.w()
    endBlock?.let { block ->
        block.updateBlock = RestartableContent(settings, graphic, initialOffset, onClick, onDragStart, changedParams)
    }
}

fun createAppInfo(context: Application): AppInfo {
    var appContext: Context = context
    val packageName = context.applicationContext.packageName
    val applicationInfo = context.applicationInfo
    val labelRes = applicationInfo.labelRes
    // A labelRes of 0 means no string resource, so the label falls back to nonLocalizedLabel.
    val appName: String = if (labelRes == 0) {
        applicationInfo.nonLocalizedLabel.toString()
    } else {
        context.getString(labelRes)
    }
    val versionName: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    val pxSDKVersion = PerimeterX.sdkVersion()
    // Locking on the CachedContext class makes the read and possible replacement of the shared
    // instance one step; a new instance is stored when none exists or the stored one holds a
    // different context by identity, and the instant-app check uses it.
    val cachedContext = synchronized(CachedContext::class.java) {
        if (context.applicationContext != null) {
            appContext = context.applicationContext
        }
        val cached = CachedContext.instance
        if (cached == null || cached.context !== appContext) {
            CachedContext.instance = CachedContext(appContext, 0, false)
        }
        CachedContext.instance
    }
    val cachedPackageName = cachedContext.context.packageName
    val instantApp = cachedContext.context.packageManager.isInstantApp(cachedPackageName)
    val appInfo = AppInfo()
    appInfo.packageName = packageName
    appInfo.appName = appName
    appInfo.appVersion = versionName
    appInfo.pxSDKVersion = pxSDKVersion
    appInfo.isInstantApp = instantApp
    return appInfo
}

fun <E : Enum<E>> enumEntries(entries: Array<E>) = EnumEntryList(entries)
