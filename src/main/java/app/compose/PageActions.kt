/*
 * Implements many one-argument lambdas for composable screens in a single class. kind picks the
 * branch, and the untyped fields source, context, extra, callback and handler carry whatever that
 * branch casts them to. The branches fill lazy grids and lists with item content, apply coupons or
 * gift messages through the bag and delivery components, turn a location permission result into
 * navigation or state flags, and configure a WebView; the last branch draws an image with a
 * dragged path and measures how much of the area the path covers. Several branches use the shared
 * selected state as a flag or as the data to draw. The secondary constructors only reorder
 * arguments into the private primary one, so the same field holds different types for different
 * kinds.
 */
package app.compose

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import app.bag.BagViewModel
import app.basket.model.Basket
import app.basket.ui.PromoCodeLambda
import app.basket.ui.StatusMessageSetter
import app.cart.AddGiftCardMessageCoroutine
import app.cart.DeliveryOptionsComponent
import app.cart.SavingGiftMessage
import app.screen.actions.LambdaDispatcher
import app.coupons.model.CouponItem
import app.theme.DesignSystem
import app.destinations.ButtonVariant
import app.home.compose.DraggedPath
import app.home.compose.PreventUserInputCoroutine
import app.listing.SectionItem
import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.ProductListActions
import app.dalnetro.ProductListState
import app.navigation.ComponentDelegate
import app.shop.FilledFieldState
import app.tokens.AppColors
import app.ui.compose3.PermissionStatus
import app.webview2.DragTouchListener
import app.webview2.PageWebViewClient
import app.webview2.ScrollValueListener
import com.arkivanov.decompose.value.update
import com.perimeterx.mobile_sdk.PerimeterX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class PageActions private constructor(
    val kind: Int,
    val selected: MutableState<Any?>,
    val source: Any?,
    val context: Any?,
    val extra: Any?,
    val callback: Any?,
    val handler: Any?,
) : Function1<Any?, Any?> {

    /**
     * Always builds kind 4, the coupon list, with typed arguments that match the casts in that
     * branch.
     */
    constructor(selected: MutableState<Any?>, source: SnapshotStateMap<*, *>, context: ComponentDelegate, extra: MutableState<Any?>, callback: MutableIntState, handler: MutableState<Any?>)
        : this(4, selected, source, context, extra, callback, handler)

    /**
     * Differs from the next constructor only in where selected goes, fifth here and third there;
     * the caller passes kind.
     */
    constructor(source: Any?, context: Any?, extra: Any?, callback: Any?, selected: MutableState<Any?>, handler: MutableState<Any?>, kind: Int)
        : this(kind, selected, source, context, extra, callback, handler)

    constructor(source: Any?, context: Any?, selected: MutableState<Any?>, extra: Any?, callback: MutableState<Any?>, handler: MutableState<Any?>, kind: Int)
        : this(kind, selected, source, context, extra, callback, handler)

    /**
     * Always builds kind 0, the product grid, and stores the Modifier in callback and the Density
     * in handler.
     */
    constructor(source: InitialLoadSucceeded, context: ProductListState, extra: ProductListActions, callback: androidx.compose.ui.Modifier, handler: Density, selected: MutableState<Any?>)
        : this(
            kind = 0,
            selected = selected,
            source = source,
            context = context,
            extra = extra,
            callback = callback,
            handler = handler,
        )

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val mgr = p0 as androidx.compose.foundation.lazy.grid.i_2
            val state = source as InitialLoadSucceeded
            val content = state.productContentList
            val empty = content.isEmpty()
            val actions = extra as ProductListActions

            // An empty product list produces a single full section from GridSectionContent with
            // kind 0, with no toolbar, items or footer.
            if (empty) {
                val span = SpanProvider(1)
                val emptyContent = GridSectionContent(actions, 0)
                androidx.compose.foundation.lazy.grid.i_2.q(mgr, span, J0.c_2(emptyContent, true, 1936848847))
            } else {
                val span = SpanProvider(2)
                val modifier = callback as androidx.compose.ui.Modifier
                val prodState = context as ProductListState
                val toolbar = ToolbarContent(actions, prodState, state, modifier, 0)
                androidx.compose.foundation.lazy.grid.i_2.q(mgr, span, J0.c_2(toolbar, true, 666176998))
                // In list view, each product gets its span from IndexedSpan over the content and
                // its body from ListItemContent. In grid view, products use the default span i_2.f
                // and GridItemContent, which also receives the density and the selected state.
                // ItemContentType is given 0 or 1, so the two layouts report different content
                // types.
                if (prodState.isListView) {
                    val itemSpan = ItemSpan(0)
                    val size = content.size
                    // Registers content.size items in one call, so 24 products give a toolbar, 24
                    // product items and a footer.
                    mgr.d.l(
                        size,
                        androidx.compose.foundation.lazy.grid.f_2(
                            null,
                            IndexedSpan(0, itemSpan, content),
                            ItemContentType(content, 0),
                            J0.c_2(ListItemContent(0, content, actions), true, -1117249557),
                        ),
                    )
                    // Set only in the list view branch, after the items are registered.
                    mgr.e = true
                } else {
                    val size = content.size
                    mgr.d.l(
                        size,
                        androidx.compose.foundation.lazy.grid.f_2(
                            null,
                            androidx.compose.foundation.lazy.grid.i_2.f,
                            ItemContentType(content, 1),
                            J0.c_2(GridItemContent(content, actions, handler as Density, selected, 0), true, -1117249557),
                        ),
                    )
                }
                // The footer is added after the items in both layouts and is built from the load
                // state rather than from the actions.
                val footerSpan = SpanProvider(0)
                val footer = GridSectionContent(state, 1)
                androidx.compose.foundation.lazy.grid.i_2.q(mgr, footerSpan, J0.c_2(footer, true, 1124790863))
            }
            Unit
        }
        1 -> {
            val coupon = p0 as String
            // The basket id is the tracking id for the coupon request. The two strings and two
            // states go to StatusMessageSetter, which receives the outcome.
            val trackingId = (context as Basket).basketId
            val statusSetterImpl = StatusMessageSetter(
                extra as String,
                callback as String,
                selected,
                handler as MutableState<Any?>,
                1,
            )
            (source as BagViewModel).applyCoupon(trackingId, coupon, statusSetterImpl)
            Unit
        }
        2 -> {
            val couponCode = p0 as String
            // selected is set to true before applyCoupon runs, so it is already true whatever the
            // request does; here context supplies the id string instead of a basket.
            selected.value = true
            val triggerEmailNotification = callback as MutableState<Any?>
            val currentCoupons = handler as MutableState<Any?>
            val callbackWithoutParam = LambdaDispatcher(extra as Function1<Any?, Any?>, selected, triggerEmailNotification, currentCoupons, 1)
            val viewModel = source as BagViewModel
            val label = context as String
            viewModel.applyCoupon(label, couponCode, callbackWithoutParam)
            Unit
        }
        3 -> {
            val code = p0 as String
            val basket = context as Basket
            val trackingId = basket.basketId
            val comp = source as DeliveryOptionsComponent
            // The shipment id comes from the UI state that the component derives from this basket.
            val metadata = comp.toUiState(basket)
            val promoLambda = PromoCodeLambda(
                comp,
                extra as String,
                callback as String,
                selected,
                handler as MutableState<Any?>,
            )
            val shipmentId = metadata.shipmentId
            // giftMessageState moves to SavingGiftMessage before the coroutine is launched. The
            // coroutine receives the basket id, the shipment id, the entered text and the
            // PromoCodeLambda built above.
            comp.giftMessageState.update { SavingGiftMessage }
            comp.scope.launch(
                block = AddGiftCardMessageCoroutine(comp, trackingId, shipmentId, code, promoLambda, null),
            )
            Unit
        }
        4 -> {
            val dropdownMenuItemWrap = p0 as androidx.compose.foundation.lazy.g_2
            val appliedCoupons = selected
            (appliedCoupons.value as List<*>).forEachIndexed { index, rawCoupon ->
                val couponItem = rawCoupon as CouponItem
                // Each coupon gets an entry built from SectionItem with its index and all the
                // shared states.
                androidx.compose.foundation.lazy.g_2.r(
                    dropdownMenuItemWrap,
                    index,
                    null,
                    J0.c_2(
                        SectionItem(
                            couponItem,
                            source as SnapshotStateMap<*, *>,
                            index,
                            appliedCoupons,
                            context as ComponentDelegate,
                            extra as MutableState<Any?>,
                            callback as MutableIntState,
                            handler as MutableState<Any?>,
                        ),
                        true,
                        407820749,
                    ),
                    2,
                )
                // A second entry follows every coupon, so 3 coupons give 6 entries in the order
                // coupon, extra entry, coupon, extra entry, coupon, extra entry.
                androidx.compose.foundation.lazy.g_2.r(dropdownMenuItemWrap, null, null, Ob.c_2.b, 3)
            }
            Unit
        }
        5 -> {
            val grants = p0 as Map<*, *>
            // Either location grant is enough. A permission missing from the map reads as null,
            // which is not true, so a map with neither key gives Denied.
            val granted = grants[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                grants[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            val status = if (granted) PermissionStatus.Granted else PermissionStatus.Denied
            val triggerEmailNotification = callback as MutableState<Any?>
            // The status is stored first, and the branches below read it back from the state.
            triggerEmailNotification.value = status

            if (triggerEmailNotification.value == PermissionStatus.Denied) {
                (source as FilledFieldState).navigate(ButtonVariant)
            } else if (triggerEmailNotification.value == PermissionStatus.Granted) {
                // With Granted, the three flags are set to true only when this check on context
                // passes; otherwise the same navigation as for Denied happens.
                if ((context as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2).q()) {
                    selected.value = true
                    (handler as MutableState<Any?>).value = true
                    (extra as MutableState<Any?>).value = true
                } else {
                    (source as FilledFieldState).navigate(ButtonVariant)
                }
            } else if (triggerEmailNotification.value == PermissionStatus.Denied && !(context as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2).q()) {
                (source as FilledFieldState).navigate(ButtonVariant)
            }
            Unit
        }
        6 -> {
            val view = p0 as WebView
            val ws = view.settings
            // All settings are applied before the client and the listeners are attached below.
            ws.javaScriptEnabled = true
            ws.domStorageEnabled = true
            ws.loadsImagesAutomatically = true
            ws.loadWithOverviewMode = true
            ws.useWideViewPort = true
            ws.builtInZoomControls = true
            ws.setSupportMultipleWindows(true)
            ws.displayZoomControls = false
            val currentUrl = view.url
            // LOAD_DEFAULT is used only when the view already has a URL and the check against the
            // fixed address passes. A view with no URL yet uses LOAD_CACHE_ELSE_NETWORK.
            ws.cacheMode = if (currentUrl == null || !Nn.x_2.q(currentUrl, "https://www.shop.example/radial-iframe")) {
                WebSettings.LOAD_CACHE_ELSE_NETWORK
            } else {
                WebSettings.LOAD_DEFAULT
            }
            // The suffix is appended to the WebView's existing user agent rather than replacing
            // it.
            ws.userAgentString = ws.userAgentString + " (ExampleShop; Android; 10.1.1)"
            view.clipToPadding = false
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The page client is handed to the SDK setup call rather than set directly on the
            // view.
            PerimeterX.setupWebView(view, source as PageWebViewClient)
            // The same MutableIntState is given to both the scroll listener and the touch
            // listener, so both work on one state object.
            val scrollState = context as MutableIntState
            view.setOnScrollChangeListener(
                ScrollValueListener(scrollState),
            )
            view.setOnTouchListener(
                DragTouchListener(
                    selected,
                    extra as B0.o0_2,
                    scrollState,
                    callback as B0.o0_2,
                    handler as MutableState<Any?>,
                ),
            )
            Unit
        }
        else -> {
            val scope2 = p0 as R0.e_2
            // Read only to track changes of this value
            (extra as MutableIntState).intValue

            val nativeCanvas: Canvas = androidx.compose.ui.graphics.b_2.a(scope2.X().v())
            // The image and the path are drawn into an offscreen layer, which restoreToCount then
            // composites back.
            val wrapped = nativeCanvas.saveLayer(null, null)

            // Drawing size with both dimensions truncated to whole pixels
            val imageSize = (Float.fromBits((scope2.b() shr 32).toInt()).toInt().toLong() shl 32) or
                (Float.fromBits((scope2.b() and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
            // The image is drawn from offset 0 and stretched to the truncated size.
            R0.e_2.T(scope2, callback as androidx.compose.ui.graphics.z_2, 0L, 0L, imageSize, 0.0f, null, 0, 1006)

            val brushColor = DesignSystem.toColorLong(AppColors.Transparent.color)
            val erasePaths = (selected.value as DraggedPath).path
            val brushWidth = (selected.value as DraggedPath).width
            // The path is drawn in the transparent colour with a stroke as wide as the path's own
            // width.
            R0.e_2.u0(scope2, erasePaths, brushColor, 0.0f, R0.i_2(brushWidth, 0.0f, 1, 1, null, 18), 20)

            nativeCanvas.restoreToCount(wrapped)

            // The mask has the same truncated dimensions; if either one is zero,
            // Bitmap.createBitmap throws IllegalArgumentException before any counting.
            val maskBmp = Bitmap.createBitmap(
                Float.fromBits((scope2.b() shr 32).toInt()).toInt(),
                Float.fromBits((scope2.b() and 0xffffffffL).toInt()).toInt(),
                Bitmap.Config.ALPHA_8,
            )
            val maskCanvas = Canvas(maskBmp)
            val maskPaint = Paint()
            // -1 is opaque white, so every pixel the stroke touches gets a nonzero alpha; the
            // round caps and the path width match the stroke drawn on screen.
            maskPaint.color = -1
            maskPaint.style = Paint.Style.STROKE
            maskPaint.strokeCap = Paint.Cap.ROUND
            maskPaint.strokeWidth = (selected.value as DraggedPath).width
            maskPaint.blendMode = BlendMode.SRC

            val maskSrcPath = (selected.value as DraggedPath).path
            maskCanvas.drawPath(maskSrcPath.a, maskPaint)

            var transparentPixels = 0
            val pixels = IntArray(maskBmp.width * maskBmp.height)
            for (i in pixels.indices) {
                pixels[i] = 0
            }
            // ALPHA_8 pixels are read back as ARGB ints, so a pixel is nonzero only where the
            // stroke left some alpha.
            maskBmp.getPixels(pixels, 0, maskBmp.width, 0, 0, maskBmp.width, maskBmp.height)
            pixels.forEach { pixel ->
                if (pixel != 0) {
                    transparentPixels++
                }
            }

            // Share of the mask covered by the drawn path, in percent
            val fillPercentage = transparentPixels * 100.0 / (maskBmp.width * maskBmp.height)
            // A 200 by 100 mask has 20000 pixels: 14000 nonzero pixels give exactly 70.0 and enter
            // this branch, while 13999 do not.
            if (fillPercentage >= 70.0) {
                (handler as MutableState<Any?>).value = false
                (context as CoroutineScope).launch(block = PreventUserInputCoroutine(source as LazyListState, null))
            }
            Unit
        }
    }
}
