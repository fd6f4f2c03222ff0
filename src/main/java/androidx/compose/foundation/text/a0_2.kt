package androidx.compose.foundation.text

import aliases.AliasRegistry
import analytics.EventReporter
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import animation.AnimationProvider
import animation.FloatAnimation
import animation.SpringFloatAnimation
import animation.ValueVector
import animation.VectorizedSpec
import binary.ArgumentVisitor
import binary.ArrayArgumentVisitor
import builtins.BuiltInNames
import builtins.BuiltInTypes
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.UIProperty.b_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.d_2
import com.lansano.otpublishers.headless.UI.UIProperty.f_2
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import common.Holder
import compatimpl.DelegateImpl
import composehelpers.KeyHashHelper
import composelambda.ComposableBlock
import composelambda.Lambdas
import composeruntime.ComposerApi
import composeruntime.Composers
import composeruntime.Groups
import composeruntime.Snapshots
import composeruntime.StateHolder
import consent.ConsentSaver
import constants.ClassLiteral
import content.OverlayContent
import coroutines.ContinuationHandle
import descriptorimpl.AbstractTypeAliasNode
import descriptorimpl.AccessorNode
import descriptorimpl.ClassNode
import descriptorimpl.ConstructorNode
import descriptorimpl.FunctionNode
import descriptorimpl.GetterNode
import descriptorimpl.ModuleNode
import descriptorimpl.PackageFragmentNode
import descriptorimpl.PackageViewNode
import descriptorimpl.PropertyNode
import descriptorimpl.ReceiverParameterNode
import descriptorimpl.SetterNode
import descriptorimpl.TypeParameterNode
import descriptorimpl.ValueParameterNode
import descriptors.AccessorDecl
import descriptors.ClassCategory
import descriptors.DescriptorVisitor
import descriptors.FunctionDecl
import descriptors.ModalityKind
import descriptors.SourceInfo
import descriptors.TypeAliasDecl
import deserialized.SerializedTypeAlias
import displaylistener.LayoutListener
import errors.BranchError
import eventtypes.InAppEventType
import ext.NameRenderer
import ext.PrefWriter
import ext.ProfileSupport
import ext.Storage
import extension.Component
import extractor.InputSource
import flow.StateFlows
import fonts.FontProperty
import functions.BinaryFunction
import functions.NullaryFunction
import functions.UnaryFunction
import geometry.Direction
import geometry.PackedOffset
import geometry.PixelRect
import graphql.core.PresentValue
import graphql.ScalarAdapters
import graphql.ValueAdapter
import helpers.OverlayAnimations
import helpers.PopupMath
import helpers.ReportingEvent
import helpers.SingleList
import http.ApiCall
import http.ApiResponse
import http.ResponseCallback
import id3.FramePredicate
import id3.TagDecoder
import inappevents.ButtonTapReport
import inappevents.FormResultReport
import inappevents.GestureReport
import inappevents.SimpleEvent
import javapkg.PackagePart
import json.JsonInput
import json.JsonOutput
import lang.ConstructorMarker
import lang.UnitValue
import layoutevents.ButtonDismissEvent
import layoutevents.ButtonTapEvent
import layoutevents.DismissEvent
import layoutevents.FormDisplayEvent
import layoutevents.FormResultEvent
import layoutevents.GestureEvent
import layoutevents.PageActionEvent
import layoutevents.PageSwipeEvent
import layoutevents.PageViewEvent
import layoutinfo.LayoutState
import layoutinfo.PagerInfo
import listutil.IterableSizing
import listutil.ListFactory
import listutil.ListUtils
import listutil.MapSizing
import listutil.NoElements
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import menuhost.MenuProviderEntry
import metadata.ArrayCollector
import metadata.HeaderKind
import metadata.HeaderReader
import metadatamodel.MetadataEntries
import model.InitialState
import names.ClassIdentifier
import names.Identifier
import names.QualifiedName
import names.ReservedNames
import org.json.JSONException
import org.json.JSONObject
import overlay.Identifiable
import overlay.Overlay
import overlaylambdas.RemoveOverlayAction
import pageaction.PageActionReport
import preferences.UpdateBlock
import prefs.PrefIntWriter
import query.ExpressionVisitor
import query.QueryBuilder
import renderer.AccessorPolicy
import renderer.DeclarationRenderer
import renderer.RenderSettings
import renderer.RenderedModifier
import renderer.Transforms
import renderer.TypeTransform
import reportingdata.ButtonTapInfo
import reportingdata.PageActionInfo
import reportingdata.PageViewInfo
import reportingdata.PageViewRecord
import resolve.DescriptorChecks
import restart.RestartLambda
import shared.ParsableBuffer
import shared.QueryState
import spring.ScalarSpringSpec
import sqlalias.QueryExpression
import sqlexpr.Expression
import store.StoreApi
import store.StoreImpl
import summary.ButtonDismissTask
import summary.PagerSummary
import support.DefaultValue
import tasks.ListenerTask
import textprops.TextProperty
import textutil.StringChecks
import textview.TextViewHelper
import themes.LinkTheme
import transition.OverlayEntry
import transition.OverlayPhase
import types.TypeRef
import uinode.NodeSetters
import bytestring.ByteSequence
import bytestring.RopeBytes
import java.io.EOFException
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

class a0_2 : X_2,
    ExpressionVisitor,
    VectorizedSpec,
    AnimationProvider,
    Component,
    ResponseCallback,
    widget.ToolbarListener,
    SourceInfo,
    ArgumentVisitor,
    androidx.compose.ui.window.w_2,
    PresenterCallback,
    StoreApi,
    ValueAdapter,
    DescriptorVisitor,
    MenuCallback {
    /** Selects which of the merged roles this instance plays. */
    @JvmField
    val a: Int

    @JvmField
    var b: Any?

    constructor(
        target: Any?,
        kind: Int,
    ) {
        a = kind
        b = target
    }

    constructor(
        target: Any?,
        marker: ConstructorMarker?,
        kind: Int,
    ) {
        a = kind
        b = target
    }

    constructor(context: Context) {
        a = 8
        b = JSONObject()
        val string = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
            0,
        ).getString(
            "OTT_UX_PARAMS_JSON", "",
        )
        if (!com.lansano.otpublishers.headless.Internal.a_2.l(string)) {
            b = JSONObject(string)
        }
    }

    constructor(packageFragment: PackagePart) {
        a = 11
        b = packageFragment
    }

    constructor(shouldAnimate: UnaryFunction) {
        a = 18
        b = shouldAnimate
    }

    constructor(kind: Int) {
        a = kind
        when (kind) {
            17 -> b = ParsableBuffer(10)

            23 -> b = Stack<Any>()

            25 -> b = StateFlows.create(InitialState())

            else -> b = DefaultValue(3)
        }
    }

    constructor(wrappedAdapter: ValueAdapter) {
        a = 22
        b = wrappedAdapter
    }

    constructor(view: TextView) {
        a = 29
        b = TextViewHelper(view)
    }

    constructor(
        dampingRatio: Float,
        stiffness: Float,
        threshold: ValueVector?,
    ) {
        a = 4
        val spec: VectorizedSpec =
            if (threshold != null) {
                a0_2(threshold, dampingRatio, stiffness)
            } else {
                ScalarSpringSpec(
                    dampingRatio,
                    stiffness,
                )
            }
        b = Holder(spec)
    }

    constructor(
        threshold: ValueVector,
        dampingRatio: Float,
        stiffness: Float,
    ) {
        a = 3
        val size = threshold.getSize()
        val animations = arrayOfNulls<SpringFloatAnimation>(size)
        for (index in 0..<size) {
            animations[index] = SpringFloatAnimation(dampingRatio, stiffness, threshold.get(index))
        }
        b = animations
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun N(obj: JSONObject): c_2 {
            val button = c_2()
            button.a = P(obj)
            if (obj.has("backgroundColor")) {
                button.b = obj.getString("backgroundColor")
            }
            if (obj.has("textColor")) {
                button.c = obj.getString("textColor")
            }
            if (obj.has("borderColor")) {
                button.d = obj.getString("borderColor")
            }
            if (obj.has("borderWidth")) {
                button.e = obj.getString("borderWidth")
            }
            if (obj.has("borderRadius")) {
                button.f = obj.getString("borderRadius")
            }
            return button
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun P(obj: JSONObject): FontProperty {
            val font = FontProperty(1)
            if (obj.has("fontName")) {
                font.value = obj.getString("fontName")
            }
            if (obj.has("fontSize")) {
                font.size = obj.getString("fontSize")
            }
            if (obj.has("fontTextStyle")) {
                font.style = obj.getInt("fontTextStyle")
            }
            if (obj.has("typeFaceKey")) {
                font.typefaceKey = obj.getString("typeFaceKey")
            }
            return font
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun S(obj: JSONObject): Holder {
            val link = Holder(14)
            link.textProperty = Y(obj)
            return link
        }

        @JvmStatic
        fun T(
            key: Any?,
            list: List<*>,
        ): Boolean {
            return list.any { item -> (item as Identifiable).key() == key }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun U(obj: JSONObject): b_2 {
            val searchBar = b_2(0)
            if (obj.has("backgroundColor")) {
                searchBar.a = obj.getString("backgroundColor")
            }
            if (obj.has("textColor")) {
                searchBar.b = obj.getString("textColor")
            }
            if (obj.has("placeholderTextColor")) {
                searchBar.c = obj.getString("placeholderTextColor")
            }
            if (obj.has("iconColor")) {
                searchBar.d = obj.getString("iconColor")
            }
            if (obj.has("clearButtonColor")) {
                searchBar.f = obj.getString("clearButtonColor")
            }
            if (obj.has("borderColor")) {
                searchBar.e = obj.getString("borderColor")
            }
            if (obj.has("borderWidth")) {
                searchBar.g = obj.getString("borderWidth")
            }
            if (obj.has("borderRadius")) {
                searchBar.h = obj.getString("borderRadius")
            }
            if (obj.has("typeFaceKey")) {
                ((searchBar.j as TextProperty).font as FontProperty).typefaceKey = obj.getString("typeFaceKey")
            }
            return searchBar
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun Y(obj: JSONObject): TextProperty {
            val text = TextProperty(2)
            text.font = P(obj)
            if (obj.has("textAlignment")) {
                text.textAlignment = obj.getString("textAlignment")
            }
            if (obj.has("textColor")) {
                text.textColor = obj.getString("textColor")
            }
            return text
        }

        /**
         * Maps each overlay id to the transition entry it should play after the top of the stack changed. An id
         * listed twice keeps its first entry, so a new top that replaces a removed one plays ENTERING.
         */
        @JvmStatic
        fun Z(
            list: List<*>,
            previous: List<*>?,
        ): LinkedHashMap<Any?, OverlayEntry> {
            val previousTop: Overlay? = if (previous != null) ListUtils.firstOrNull(previous) as Overlay? else null
            val currentTop: Overlay? = ListUtils.firstOrNull(list) as Overlay?
            val entries: List<*> =
                if (previousTop == null && currentTop != null) {
                    SingleList.of(
                        OverlayEntry(
                            currentTop,
                            OverlayPhase.ENTERING,
                        ),
                    )
                } else if (previousTop != null && currentTop == null) {
                    SingleList.of(OverlayEntry(previousTop, OverlayPhase.EXITING))
                } else if (previousTop != null && currentTop != null) {
                    if (previousTop == currentTop) {
                        SingleList.of(
                            OverlayEntry(
                                currentTop,
                                OverlayPhase.VISIBLE,
                            ),
                        )
                    } else if (T(currentTop.id, previous as List<*>)) {
                        ListFactory.listOf(
                            arrayOf(
                                OverlayEntry(currentTop, OverlayPhase.VISIBLE),
                                OverlayEntry(previousTop, OverlayPhase.EXITING),
                            ),
                        )
                    } else if (!T(previousTop.id, list)) {
                        ListFactory.listOf(
                            arrayOf(
                                OverlayEntry(
                                    previousTop,
                                    OverlayPhase.EXITING,
                                ),
                                OverlayEntry(
                                    currentTop,
                                    OverlayPhase.ENTERING,
                                ),
                                OverlayEntry(currentTop, OverlayPhase.VISIBLE),
                            ),
                        )
                    } else {
                        ListFactory.listOf(
                            arrayOf(
                                OverlayEntry(
                                    previousTop,
                                    OverlayPhase.VISIBLE,
                                ),
                                OverlayEntry(
                                    currentTop,
                                    OverlayPhase.ENTERING,
                                ),
                            ),
                        )
                    }
                } else {
                    NoElements.INSTANCE
                }
            val capacity = MapSizing.capacity(IterableSizing.sizeOrDefault(entries, 10))
            val initialCapacity = if (capacity < 16) 16 else capacity
            val map = LinkedHashMap<Any?, OverlayEntry>(initialCapacity)
            for (item in entries) {
                val entry = item as OverlayEntry
                map.putIfAbsent(entry.overlay.id, entry)
            }
            return map
        }
    }

    override fun A(
        descriptor: PackageViewNode,
        data: Any?,
    ): Any {
        val builder = data as StringBuilder
        val renderer = b as DeclarationRenderer
        builder.append(renderer.renderKeyword("package"))
        val fqName = descriptor.fqName.unsafe
        val rendered = renderer.escape(NameRenderer.renderSegments(QualifiedName.pathSegments(fqName)))
        if (rendered.length > 0) {
            builder.append(" ")
            builder.append(rendered)
        }
        if (renderer.options.isDebugMode()) {
            val builder2 =
                builder.append(
                    " in context of ",
                )
            renderer.renderDeclarationName(descriptor.module, builder2, false)
        }
        return UnitValue.INSTANCE
    }

    override fun B(menu: MenuModel): Boolean =
        when (a) {
            19 -> {
                val callback: Window.Callback? = (b as DelegateImpl).window.callback
                callback?.onMenuOpened(108, menu)
                true
            }

            else -> {
                val presenter = b as widget.OverflowPresenter
                val ownMenu = presenter.menu
                var handled = false
                if (menu !== ownMenu) {
                    (menu as SubMenuModel).item.javaClass
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.B(menu)
                    }
                }
                handled
            }
        }

    override fun D(
        reader: JsonInput,
        customScalarAdapters: ScalarAdapters,
    ): Any = PresentValue((b as ValueAdapter).D(reader, customScalarAdapters))

    override fun E(
        call: ApiCall,
        error: Throwable,
    ) {
        when (a) {
            7 -> {
                OTLogger.c(
                    "TV Vendor",
                    6, "IAB Vendor Disclosure API Failed :  " + error.message,
                )
            }

            else -> OTLogger.c(
                "OTCMP", 6, "Save Consent Api failed :" + error.message,
            )
        }
    }

    override fun F(
        getter: GetterNode,
        data: Any?,
    ): Any {
        f0(getter, data as StringBuilder, "getter")
        return UnitValue.INSTANCE
    }

    override fun G(
        time: Long,
        start: ValueVector?,
        end: ValueVector?,
        velocity: ValueVector?,
    ): ValueVector? =
        (b as Holder).G(
            time,
            start,
            end,
            velocity,
        )

    override fun H(module: ModuleNode, data: Any?): Any {
        val builder = data as StringBuilder
        (b as DeclarationRenderer).renderDeclarationName(module, builder, true)
        return UnitValue.INSTANCE
    }

    override fun I(property: PropertyNode, data: Any?): Any {
        val builder = data as StringBuilder
        DeclarationRenderer.renderProperty(b as DeclarationRenderer, property, builder)
        return UnitValue.INSTANCE
    }

    override fun J(
        receiver: ReceiverParameterNode,
        data: Any?,
    ): Any {
        val builder = data as StringBuilder
        builder.append(receiver.name)
        return UnitValue.INSTANCE
    }

    override fun K(name: Identifier): ArrayArgumentVisitor? {
        val key = name.asString()
        if ("d1" == key) {
            return ArrayCollector(this, 0)
        }
        if ("d2" == key) {
            return ArrayCollector(this, 1)
        }
        return null
    }

    override fun L(menu: MenuModel) {
        val toolbar = b as Toolbar
        val presenter = toolbar.a.t
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (entry in toolbar.G.b as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.provider.prepareMenu()
            }
        }
    }

    fun M(
        entry: OverlayEntry,
        onRemoved: NullaryFunction,
        content: ComposableBlock,
        composer: ComposerApi,
        changed: Int,
    ) {
        val impl = composer as ComposerImpl
        impl.g0(-1711789548)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (
                if (impl.j(
                        entry,
                    )
                ) {
                    4
                } else {
                    2
                }
                ) or changed
        }
        if ((changed and 48) == 0) {
            dirty =
                dirty or
                if (impl.j(
                        onRemoved,
                    )
                ) {
                    32
                } else {
                    16
                }
        }
        if ((changed and 384) == 0) {
            dirty =
                dirty or
                if (impl.j(
                        content,
                    )
                ) {
                    256
                } else {
                    128
                }
        }
        if ((changed and 3072) == 0) {
            dirty =
                dirty or
                if (impl.h(
                        this,
                    )
                ) {
                    2048
                } else {
                    1024
                }
        }
        if ((dirty and 1171) == 1170 && impl.H()) {
            impl.Y()
        } else {
            val phase = entry.phase
            val overlay = entry.overlay
            OverlayAnimations.animatedVisibility(
                (b as UnaryFunction).invoke(overlay.id) as Boolean,
                onRemoved,
                phase,
                Lambdas.create(
                    -772572786,
                    OverlayContent(
                        24,
                        content,
                        entry,
                    ),
                    impl,
                ),
                impl,
                (dirty and 0x70) or 0xc00,
            )
        }
        val scope = impl.w()
        if (scope != null) {
            val restart = RestartLambda(
                this,
                entry,
                onRemoved,
                content,
                changed,
                25,
            )
            scope.updateBlock = restart
        }
    }

    @Throws(JSONException::class)
    fun O(): JSONObject? {
        val config = b as JSONObject
        return if (config.has("UIConfig")) {
            config.getJSONObject(
                "UIConfig",
            )
        } else {
            null
        }
    }

    @Throws(JSONException::class)
    fun Q(): LinkTheme? {
        val obj = O()
        var theme: LinkTheme? = null
        val jsonObject: JSONObject? =
            if (obj != null && obj.has("globalTheme")) {
                obj.getJSONObject(
                    "globalTheme",
                )
            } else {
                null
            }
        if (jsonObject != null) {
            theme = LinkTheme()
            if (jsonObject.has("shouldShowlinkUnderline")) {
                theme.showLinkUnderline = jsonObject.getBoolean("shouldShowlinkUnderline")
            }
            if (jsonObject.has("linkColor")) {
                theme.linkColor = jsonObject.getString("linkColor")
            }
        }
        return theme
    }

    @Throws(JSONException::class)
    fun R(): f_2? {
        val obj = O()
        var theme: f_2? = null
        val jsonObject: JSONObject? =
            if (obj != null &&
                obj.has("purposeDetailsTheme")
            ) {
                obj.getJSONObject(
                    "purposeDetailsTheme",
                )
            } else {
                null
            }
        if (jsonObject != null) {
            theme = f_2()
            if (jsonObject.has("backgroundColor")) {
                theme.a = jsonObject.getString("backgroundColor")
            }
            if (jsonObject.has("lineBreakColor")) {
                theme.b = jsonObject.getString("lineBreakColor")
            }
            if (jsonObject.has("toggleThumbColorOn")) {
                theme.c = jsonObject.getString("toggleThumbColorOn")
            }
            if (jsonObject.has("toggleThumbColorOff")) {
                theme.d = jsonObject.getString("toggleThumbColorOff")
            }
            if (jsonObject.has("toggleTrackColor")) {
                theme.e = jsonObject.getString("toggleTrackColor")
            }
            if (jsonObject.has("backButtonColor")) {
                theme.f = jsonObject.getString("backButtonColor")
            }
            if (jsonObject.has(
                    "groupSummary",
                )
            ) {
                val jsonObject1 = jsonObject.getJSONObject("groupSummary")
                if (jsonObject1.has("title")) {
                    val jsonObject2 = jsonObject1.getJSONObject("title")
                    theme.g = Y(jsonObject2)
                    theme.h = Y(jsonObject2)
                }
                if (jsonObject1.has(
                        "description",
                    )
                ) {
                    theme.i =
                        Y(
                            jsonObject1.getJSONObject(
                                "description",
                            ),
                        )
                }
            }
            if (jsonObject.has("consentTitle")) {
                theme.j =
                    Y(
                        jsonObject.getJSONObject(
                            "consentTitle",
                        ),
                    )
            }
            if (jsonObject.has("legitInterestTitle")) {
                theme.k =
                    Y(
                        jsonObject.getJSONObject(
                            "legitInterestTitle",
                        ),
                    )
            }
            if (jsonObject.has("purposesAlwaysActiveStatus")) {
                theme.l =
                    Y(
                        jsonObject.getJSONObject(
                            "purposesAlwaysActiveStatus",
                        ),
                    )
            }
            if (jsonObject.has("links")) {
                val jsonObject1 = jsonObject.getJSONObject("links")
                if (jsonObject1.has("vendorList")) {
                    theme.n = S(jsonObject1.getJSONObject("vendorList"))
                }
                if (jsonObject1.has("sdkList")) {
                    theme.m = S(jsonObject1.getJSONObject("sdkList"))
                }
                if (jsonObject1.has(
                        "fullLegalText",
                    )
                ) {
                    theme.o =
                        S(
                            jsonObject1.getJSONObject("fullLegalText"),
                        )
                }
            }
        }
        return theme
    }

    @Throws(JSONException::class)
    fun V(): g_2? {
        val obj = O()
        var theme: g_2? = null
        val jsonObject: JSONObject? =
            if (obj != null &&
                obj.has("preferenceCenterTheme")
            ) {
                obj.getJSONObject(
                    "preferenceCenterTheme",
                )
            } else {
                null
            }
        if (jsonObject != null) {
            theme = g_2()
            if (jsonObject.has("backgroundColor")) {
                theme.a = jsonObject.getString("backgroundColor")
            }
            if (jsonObject.has("lineBreakColor")) {
                theme.b = jsonObject.getString("lineBreakColor")
            }
            if (jsonObject.has("toggleThumbColorOn")) {
                theme.c = jsonObject.getString("toggleThumbColorOn")
            }
            if (jsonObject.has("toggleThumbColorOff")) {
                theme.d = jsonObject.getString("toggleThumbColorOff")
            }
            if (jsonObject.has("toggleTrackColor")) {
                theme.e = jsonObject.getString("toggleTrackColor")
            }
            if (jsonObject.has("rightChevronColor")) {
                theme.h = jsonObject.getString("rightChevronColor")
            }
            if (jsonObject.has(
                    "showLogoOnPC",
                )
            ) {
                val showLogo = FontProperty(2)
                theme.H = showLogo.apply { showLogo.value = jsonObject.getBoolean("showLogoOnPC").toString() }
            }
            if (jsonObject.has("summary")) {
                val jsonObject1 = jsonObject.getJSONObject("summary")
                if (jsonObject1.has("title")) {
                    val jsonObject2 = jsonObject1.getJSONObject("title")
                    theme.r = Y(jsonObject2)
                    theme.z = Y(jsonObject2)
                    theme.C = Y(jsonObject2)
                    theme.t = Y(jsonObject2)
                }
                if (jsonObject1.has(
                        "description",
                    )
                ) {
                    val jsonObject2 = jsonObject1.getJSONObject("description")
                    theme.s = Y(jsonObject2)
                    theme.y = Y(jsonObject2)
                }
            }
            if (jsonObject.has("purposesTitle")) {
                val jsonObject2 = jsonObject.getJSONObject("purposesTitle")
                theme.A = Y(jsonObject2)
                theme.u = Y(jsonObject2)
            }
            if (jsonObject.has(
                    "purposesAlwaysActiveStatus",
                )
            ) {
                theme.B =
                    Y(
                        jsonObject.getJSONObject(
                            "purposesAlwaysActiveStatus",
                        ),
                    )
            }
            if (jsonObject.has("buttons")) {
                val jsonObject1 = jsonObject.getJSONObject("buttons")
                if (jsonObject1.has("closeButtonColor")) {
                    val string = jsonObject1.getString("closeButtonColor")
                    val closeButton = d_2()
                    closeButton.h = string
                    theme.G_3 = closeButton
                }
                if (jsonObject1.has("closeButton")) {
                    val jsonObject2 = jsonObject1.getJSONObject("closeButton")
                    val closeButton = theme.G_3
                    val button = N(jsonObject2)
                    if (!com.lansano.otpublishers.headless.Internal.a_2.l(button.b)) {
                        button.h = "true"
                        closeButton.j = button
                        theme.G_3 = closeButton
                    }
                }
                if (jsonObject1.has("backButtonColor")) {
                    theme.J = jsonObject1.getString("backButtonColor")
                }
                if (jsonObject1.has("acceptAll")) {
                    theme.D = N(jsonObject1.getJSONObject("acceptAll"))
                }
                if (jsonObject1.has("rejectAll")) {
                    theme.E = N(jsonObject1.getJSONObject("rejectAll"))
                }
                if (jsonObject1.has("confirmMyChoice")) {
                    theme.F = N(jsonObject1.getJSONObject("confirmMyChoice"))
                }
            }
            if (jsonObject.has(
                    "links",
                )
            ) {
                val jsonObject1 = jsonObject.getJSONObject("links")
                if (jsonObject1.has("policyLink")) {
                    theme.K = S(jsonObject1.getJSONObject("policyLink"))
                }
                if (jsonObject1.has("vendorList")) {
                    theme.L = S(jsonObject1.getJSONObject("vendorList"))
                }
            }
        }
        return theme
    }

    override fun W(
        name: Identifier,
        value: Any?,
    ) {
        val key = name.asString()
        val isKind = "k" == key
        val reader = b as HeaderReader
        if (isKind) {
            if (value is Int) {
                val kind = HeaderKind.BY_ID.get(value) as HeaderKind?
                reader.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                reader.metadataVersion = value
            }
        } else if (
            "xs" ==
            key
        ) {
            if (value is String) {
                if (value.isNotEmpty()) {
                    reader.extraString = value
                }
            }
        } else if (
            "xi" ==
            key
        ) {
            if (value is Int) {
                reader.extraInt = value
            }
        } else if (
            "pn" ==
            key &&
            value is String &&
            !value.isEmpty()
        ) {
            // The package name value is not kept.
        }
    }

    /** Pushes a piece onto the rope stack, merging smaller neighbours so the rope stays balanced. */
    fun X(piece: ByteSequence) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val depths = RopeBytes.MIN_LENGTH_BY_DEPTH
            var depth = depths.binarySearch(size)
            if (depth < 0) {
                depth = -depth - 2
            }
            val nextLength = depths[depth + 1]
            val stack = b as Stack<ByteSequence>
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val minLength = depths[depth]
                var left = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val next = stack.pop()
                    left = RopeBytes(next, left)
                }
                var rope = RopeBytes(left, piece)
                while (!stack.isEmpty()) {
                    val depthTable = RopeBytes.MIN_LENGTH_BY_DEPTH
                    var ropeDepth = depthTable.binarySearch(rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth = -ropeDepth - 2
                    }
                    val limit = depthTable[ropeDepth + 1]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val next = stack.pop()
                    rope = RopeBytes(next, rope)
                }
                stack.push(rope)
            } else {
                stack.push(piece)
            }
        } else {
            if (piece !is RopeBytes) {
                val type = piece.javaClass.toString()
                throw IllegalArgumentException(
                    com.squareup.picasso.r_2.m(
                        StringBuilder(
                            type.length + 49,
                        ),
                        "Has a new type of ByteString been created? Found ",
                        type,
                    ),
                )
            }
            val rope = piece
            X(rope.left)
            X(rope.right)
        }
    }

    override fun a() {
    }

    fun a0(
        overlays: ArrayList<*>,
        modifier: androidx.compose.ui.Modifier,
        content: ComposableBlock,
        composer: ComposerApi,
        changed: Int,
    ) {
        val impl = composer as ComposerImpl
        impl.g0(-752478355)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty =
                changed or
                if (impl.j(overlays)) {
                    4
                } else {
                    2
                }
        }
        if ((changed and 48) == 0) {
            dirty =
                dirty or
                if (impl.h(modifier)) {
                    32
                } else {
                    16
                }
        }
        if ((changed and 384) == 0) {
            dirty =
                dirty or
                if (impl.j(content)) {
                    256
                } else {
                    128
                }
        }
        if ((changed and 3072) == 0) {
            dirty =
                dirty or
                if (impl.h(
                        this,
                    )
                ) {
                    2048
                } else {
                    1024
                }
        }
        if ((dirty and 1171) == 1170 && impl.H()) {
            impl.Y()
        } else {
            impl.e0(1640282542)
            var remembered = impl.S()
            val empty = Composers.EMPTY
            if (remembered === empty) {
                remembered = Snapshots.mutableState(overlays)
                impl.p0(remembered)
            }
            val overlayState = remembered as StateHolder
            var rememberedEntries = Groups.nextGroupValue(1640284600, impl, false)
            if (rememberedEntries === empty) {
                rememberedEntries = Snapshots.mutableState(Z(overlayState.getValue() as List<*>, null))
                impl.p0(rememberedEntries)
            }
            val entriesState = rememberedEntries as StateHolder
            impl.s(false)
            val newTop = ListUtils.firstOrNull(overlays) as Overlay?
            val newKey = newTop?.id
            val currentTop = ListUtils.firstOrNull(overlayState.getValue() as List<*>) as Overlay?
            if (newKey != currentTop?.id) {
                val previous = overlayState.getValue() as List<*>
                overlayState.setValue(overlays)
                entriesState.setValue(Z(overlayState.getValue() as List<*>, previous))
            }
            val measurePolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = impl.materialize(modifier)
            val nodeConstructor =
                NodeSetters.CONSTRUCTOR
            if (impl.B() == null) {
                Snapshots.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeConstructor)
            } else {
                impl.s0()
            }
            Snapshots.updateNode(
                impl,
                measurePolicy,
                NodeSetters.SET_MEASURE_POLICY,
            )
            Snapshots.updateNode(
                impl,
                localMap,
                NodeSetters.SET_LOCAL_MAP,
            )
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (impl.Q || impl.S() != keyHash) {
                KeyHashHelper.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Snapshots.updateNode(
                impl,
                materialized,
                NodeSetters.SET_MODIFIER,
            )
            impl.e0(1380172790)
            for (entry in (entriesState.getValue() as Map<*, *>).entries) {
                val key = entry.key
                val value = entry.value as OverlayEntry
                impl.c0(25739284, key)
                impl.e0(25742822)
                val entryChanged =
                    impl.j(
                        value,
                    ) or impl.j(key)
                var remove = impl.S()
                if (entryChanged || remove === empty) {
                    remove = RemoveOverlayAction(value, key, entriesState, 2)
                    impl.p0(remove)
                }
                val onRemoved = remove as NullaryFunction
                impl.s(false)
                M(
                    value,
                    onRemoved,
                    Lambdas.create(
                        -426305757,
                        androidx.compose.foundation.lazy.grid.h(content, 1),
                        impl,
                    ),
                    impl,
                    (dirty and 0x1c00) or 0x180,
                )
                impl.s(false)
            }
            impl.s(false)
            impl.s(true)
        }
        val scope = impl.w()
        if (scope != null) {
            val restart = RestartLambda(
                this,
                overlays,
                modifier,
                content,
                changed,
                24,
            )
            scope.updateBlock = restart
        }
    }

    override fun b(): Boolean {
        (b as Holder).javaClass
        return false
    }

    /** Skips all leading ID3 tags, decoding only the first one, and leaves the peek position after them. */
    fun b0(
        input: InputSource,
        predicate: FramePredicate?,
    ): MetadataEntries? {
        val buffer = b as ParsableBuffer
        var metadata: MetadataEntries? = null
        var peekedLength = 0
        while (true) {
            try {
                input.peekFully(
                    buffer.data,
                    0,
                    10,
                    false,
                )
            } catch (unused: EOFException) {
                break
            }
            buffer.setPosition(0)
            // 4801587 is the "ID3" tag marker
            if (buffer.readUnsignedInt24() != 4801587) {
                break
            }
            buffer.skipBytes(3)
            val tagSize = buffer.readSynchSafeInt()
            val tagLength = tagSize + 10
            if (metadata == null) {
                val tag = ByteArray(tagLength)
                System.arraycopy(buffer.data, 0, tag, 0, 10)
                input.peekFully(tag, 10, tagSize, false)
                metadata = TagDecoder(predicate).decode(tagLength, tag)
            } else {
                input.advancePeekPosition(tagSize, false)
            }
            peekedLength += tagLength
        }
        input.peekPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    override fun c(
        start: ValueVector?,
        end: ValueVector?,
        velocity: ValueVector?,
    ): Long =
        (b as Holder).c(
            start,
            end,
            velocity,
        )

    fun c0(
        event: ReportingEvent,
        state: LayoutState,
    ) {
        val isPageView = event is PageViewEvent
        val listener = b as LayoutListener
        var viewCount = 0
        val pageViews = listener.pageViewCounts as HashMap<Any?, Any?>
        val reporter = listener.reporter as EventReporter
        if (isPageView) {
            val pageView = event as PageViewEvent
            val pagerData = pageView.pagerData
            val identifier = pagerData.identifier
            if (!pageViews.containsKey(identifier)) {
                pageViews.put(
                    identifier,
                    HashMap<Any?, Any?>(
                        pagerData.count,
                    ),
                )
            }
            val map = pageViews.get(identifier) as MutableMap<Any?, Any?>?
            val index = pagerData.index
            if (map != null && !map.containsKey(index)) {
                map.put(
                    index,
                    0,
                )
            }
            if (map != null) {
                val integer = map.get(index) as Int?
                if (integer != null) {
                    viewCount = integer
                }
            }
            val newCount = viewCount + 1
            map?.put(
                index,
                newCount,
            )
            val record = PageViewRecord()
            val pagerId = pagerData.identifier
            val pageId = pagerData.pageId
            val completed = pagerData.completed
            val pageIndex = pagerData.index
            val pageCount = pagerData.count
            val info =
                PageViewInfo(
                    pageCount,
                    newCount,
                    pageIndex,
                    pagerId,
                    pageId,
                    completed,
                )
            record.type = InAppEventType.IN_APP_PAGE_VIEW
            record.data = info
            reporter.report(record, state)
            if (pagerData.completed) {
                val completedPagers = listener.completedPagers as HashSet<Any?>
                if (!completedPagers.contains(identifier)) {
                    completedPagers.add(identifier)
                    reporter.report(SimpleEvent(pagerData), state)
                }
            }
            val summaries = listener.pagerSummaries as HashMap<Any?, Any?>
            var stored = summaries.get(identifier)
            if (stored == null) {
                stored = PagerSummary()
                summaries.put(identifier, stored)
            }
            val summary = stored as PagerSummary
            val displayTime = pageView.displayTime
            summary.recordPageView(displayTime)
            summary.pagerData = pagerData
            summary.lastPageViewTime = displayTime
        } else if (event is PageSwipeEvent) {
            val swipe = event
            val pagerData = swipe.pagerData
            val toPageId = swipe.toPageId
            val fromPageId = swipe.fromPageId
            val identifier = pagerData.identifier
            val map = pageViews.get(identifier) as MutableMap<Any?, Any?>?
            val fromIndex = swipe.fromPageIndex
            val fromCount =
                if (map != null) {
                    map.get(
                        fromIndex,
                    ) as Int?
                } else {
                    null
                } ?: 0
            val fromCompleted = pagerData.completed
            val from =
                PagerInfo(
                    identifier,
                    fromIndex,
                    fromPageId,
                    fromCount,
                    fromCompleted,
                )
            val toIdentifier = pagerData.identifier
            val toMap = pageViews.get(toIdentifier) as MutableMap<Any?, Any?>?
            val toIndex = swipe.toPageIndex
            if (toMap != null) {
                val integer = toMap.get(toIndex) as Int?
                if (integer != null) {
                    viewCount = integer
                }
            }
            val toCompleted = pagerData.completed
            val to =
                PagerInfo(
                    toIdentifier,
                    toIndex,
                    toPageId,
                    viewCount,
                    toCompleted,
                )
            reporter.report(
                androidx.compose.foundation.text.input.internal.v_2(
                    from,
                    to,
                ),
                state,
            )
        } else if (event is GestureEvent) {
            val gesture = event
            val gestureId = gesture.gestureId
            val context = gesture.reportingContext
            reporter.report(GestureReport(gestureId, context), state)
        } else if (event is PageActionEvent) {
            val action = event
            val actionId = action.actionId
            val context = action.reportingContext
            val report = PageActionReport()
            val info = PageActionInfo(actionId, context)
            report.type = InAppEventType.IN_APP_PAGE_ACTION
            report.data = info
            reporter.report(report, state)
        } else if (event is ButtonTapEvent) {
            val tap = event
            val buttonId = tap.buttonId
            val context = tap.reportingContext
            val report = ButtonTapReport()
            val info = ButtonTapInfo(buttonId, context)
            report.type = InAppEventType.IN_APP_BUTTON_TAP
            report.data = info
            reporter.report(report, state)
        } else if (event is DismissEvent) {
            listener.reportDismiss(null, event.dismissInfo)
            listener.post(ListenerTask(listener, 24))
        } else if (event is ButtonDismissEvent) {
            val dismiss = event
            val buttonId = dismiss.buttonId
            listener.reportDismiss(state, dismiss.dismissInfo)
            val description = dismiss.buttonDescription
            val cancel = dismiss.cancel
            listener.post(
                ButtonDismissTask(
                    listener,
                    buttonId,
                    description,
                    state,
                    cancel,
                ),
            )
        } else if (event is FormResultEvent) {
            val formData = event.formData.toJsonData()
            reporter.report(FormResultReport(formData), state)
        } else if (event is FormDisplayEvent) {
            val formInfo = event.formInfo
            reporter.report(SimpleEvent(formInfo), state)
        }
    }

    override fun d(
        menu: MenuModel,
        allMenusAreClosing: Boolean,
    ) {
        when (a) {
            19 -> (b as DelegateImpl).closeMenu(menu)
            else -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                val callback = (b as widget.OverflowPresenter).callback
                if (callback != null) {
                    callback.d(menu, allMenusAreClosing)
                }
            }
        }
    }

    fun d0(
        writer: JsonOutput,
        customScalarAdapters: ScalarAdapters,
        value: PresentValue,
    ) {
        (b as ValueAdapter).i(writer, customScalarAdapters, value.value)
    }

    override fun e(typeAlias: AbstractTypeAliasNode, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = b as DeclarationRenderer
        renderer.renderAnnotations(builder, typeAlias, null)
        val visibility = typeAlias.declaredVisibility
        renderer.renderVisibility(visibility, builder)
        renderer.renderPlatformModifiers(typeAlias, builder)
        builder.append(renderer.renderKeyword("typealias"))
        builder.append(" ")
        renderer.renderDeclarationName(typeAlias, builder, true)
        renderer.renderTypeParameters(typeAlias.getDeclaredTypeParameters(), builder, false)
        renderer.renderCapturedTypeParameters(typeAlias, builder)
        builder.append(" = ").append(renderer.renderType((typeAlias as SerializedTypeAlias).getUnderlyingType()))
        return UnitValue.INSTANCE
    }

    fun e0(function: FunctionDecl, builder: StringBuilder) {
        val renderer = b as DeclarationRenderer
        val startFromName = renderer.isStartFromName()
        val options = renderer.options
        if (!startFromName) {
            val properties = RenderSettings.PROPERTIES
            val keywordProperty = properties[5]
            if (!(options.startFromDeclarationKeyword.getValue(keywordProperty, options) as Boolean)) {
                val contextReceivers = function.getContextReceiverParameters()
                renderer.renderContextReceivers(builder, contextReceivers)
                renderer.renderAnnotations(builder, function, null)
                val visibility = function.getVisibility()
                renderer.renderVisibility(visibility, builder)
                renderer.renderModalityForCallable(function, builder)
                val verboseProperty = properties[44]
                if (options.verboseModifiers.getValue(verboseProperty, options) as Boolean) {
                    renderer.renderPlatformModifiers(function, builder)
                }
                renderer.renderOverride(function, builder)
                val verboseProperty2 = properties[44]
                if (options.verboseModifiers.getValue(verboseProperty2, options) as Boolean) {
                    val operator = function.isOperator()
                    var infix = false
                    val showOperator: Boolean
                    if (operator) {
                        val overridden = function.getOverriddenDescriptors()
                        showOperator =
                            if (!overridden.isEmpty() &&
                                overridden.any { descriptor ->
                                    (descriptor as FunctionDecl).isOperator()
                                }
                            ) {
                                val alwaysProperty = RenderSettings.PROPERTIES[39]
                                options.alwaysRenderModifiers.getValue(alwaysProperty, options) as Boolean
                            } else {
                                true
                            }
                    } else {
                        showOperator = false
                    }
                    if (function.isInfix()) {
                        val overridden = function.getOverriddenDescriptors()
                        infix =
                            if (!overridden.isEmpty() &&
                                overridden.any { descriptor ->
                                    (descriptor as FunctionDecl).isInfix()
                                }
                            ) {
                                val alwaysProperty = RenderSettings.PROPERTIES[39]
                                options.alwaysRenderModifiers.getValue(alwaysProperty, options) as Boolean
                            } else {
                                true
                            }
                    }
                    renderer.renderModifier(builder, function.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, function.isSuspend(), "suspend")
                    renderer.renderModifier(builder, function.isInline(), "inline")
                    renderer.renderModifier(builder, infix, "infix")
                    renderer.renderModifier(builder, showOperator, "operator")
                } else {
                    renderer.renderModifier(builder, function.isSuspend(), "suspend")
                }
                renderer.renderMemberKind(function, builder)
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append(
                            "/*isHiddenToOvercomeSignatureClash*/ ",
                        )
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append(
                            "/*isHiddenForResolutionEverywhereBesideSupercalls*/ ",
                        )
                    }
                }
            }
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            val typeParameters = function.getTypeParameters()
            renderer.renderTypeParameters(typeParameters, builder, true)
            renderer.renderReceiver(function, builder)
        }
        renderer.renderDeclarationName(function, builder, true)
        val valueParameters = function.getValueParameters()
        renderer.renderValueParameters(valueParameters, function.hasSynthesizedParameterNames(), builder)
        renderer.renderReceiverAfterName(function, builder)
        val returnType = function.getReturnType()
        val properties = RenderSettings.PROPERTIES
        val withoutReturnProperty = properties[10]
        if (!(options.withoutReturnType.getValue(withoutReturnProperty, options) as Boolean)) {
            val unitProperty = properties[9]
            if (!(options.renderUnitReturnType.getValue(unitProperty, options) as Boolean) &&
                returnType != null
            ) {
                if (!BuiltInTypes.isTypeConstructorOf(
                        returnType,
                        BuiltInNames.UNIT,
                    )
                ) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        val typeParameters = function.getTypeParameters()
        renderer.renderWhereSuffix(builder, typeParameters)
    }

    override fun f(call: ApiCall, response: ApiResponse) {
        when (a) {
            7 -> {
                OTLogger.c(
                    "TV Vendor",
                    4, "IAB Vendor Disclosure API Success",
                )
                val task =
                    com.lansano.otpublishers.headless.Internal.Helper.i_2(
                        1,
                        this,
                        response,
                    )
                Thread(task).start()
            }

            else -> {
                val saver = b as ConsentSaver
                if (ConsentSaver.isSuccess(response)) {
                    val body = response.body
                    OTLogger.c("OTCMP", 3, "Save Consent Api success :  " + (body as String?))
                    val context = saver.context as Context
                    JSONObject()
                    JSONObject()
                    var sharedPreferences: SharedPreferences? = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference".plus("CMP_Prefs"),
                        0,
                    )
                    val profilePreferences: SharedPreferences?
                    val useProfile: Int
                    if (ProfileSupport.isMultiProfileEnabled(context)) {
                        val profileId = sharedPreferences!!.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                            context,
                            sharedPreferences,
                            profileId,
                        )
                        useProfile = 1
                    } else {
                        useProfile = 0
                        profilePreferences = null
                    }
                    if (useProfile != 0) {
                        sharedPreferences = profilePreferences
                    }
                    val preferences = sharedPreferences!!
                    val status =
                        preferences.getString(
                            "OT_CMP_CONSENT_STATUS_MAP",
                            null,
                        )
                    val legitInterestStatus = preferences.getString("OT_CMP_LI_STATUS_MAP", null)
                    if (status != null && status.length != 0) {
                        JSONObject(status)
                    }
                    if (legitInterestStatus != null && legitInterestStatus.length != 0) {
                        JSONObject(legitInterestStatus)
                    }
                    val responseData = body!! as String
                    preferences.edit().putString(
                        "OT_CMP_CONSENT_API_RESPONSE_DATA",
                        responseData,
                    ).apply()
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                        context,
                    )
                    defaultSharedPreferences.edit().clear().apply()
                    val obj = JSONObject(responseData).optJSONObject("storageKeys")
                    if (obj != null) {
                        val iterator = obj.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            if (StringChecks.startsWith(
                                    key,
                                    "IAB",
                                    false,
                                )
                            ) {
                                val value = obj.get(key)
                                val intValue: Int
                                if (value is Int) {
                                    intValue = (value as Number).toInt()
                                } else {
                                    if (value is String) {
                                        PrefWriter.putString(
                                            defaultSharedPreferences,
                                            key,
                                            value,
                                        )
                                        continue
                                    }
                                    if (value !is Boolean) {
                                        continue
                                    }
                                    intValue = if (value) 1 else 0
                                }
                                PrefIntWriter.putInt(
                                    defaultSharedPreferences,
                                    key,
                                    intValue,
                                )
                            }
                        }
                    }
                } else {
                    OTLogger.c(
                        "OTCMP",
                        6, "Save Consent Api failed :  " + response.errorBody,
                    )
                }
            }
        }
    }

    fun f0(
        accessor: AccessorDecl,
        builder: StringBuilder,
        kind: String,
    ) {
        val renderer = b as DeclarationRenderer
        val options = renderer.options
        val policyProperty = RenderSettings.PROPERTIES[32]
        val ordinal = (options.propertyAccessorRenderingPolicy.getValue(policyProperty, options) as AccessorPolicy).ordinal
        when (ordinal) {
            0 -> {
                renderer.renderPlatformModifiers(accessor, builder)
                builder.append(kind.plus(" for "))
                val property = (accessor as AccessorNode).getCorrespondingProperty()
                DeclarationRenderer.renderProperty(renderer, property, builder)
            }

            1 -> e0(accessor, builder)
            2 -> {}
            else -> throw BranchError(20)
        }
    }

    override fun g(
        parameter: ValueParameterNode,
        data: Any?,
    ): Any {
        val builder = data as StringBuilder
        (b as DeclarationRenderer).renderValueParameter(parameter, true, builder, true)
        return UnitValue.INSTANCE
    }

    override fun g0(
        writer: QueryBuilder,
        element: Any?,
    ) {
        val expression = element as Expression
        val isQuery = expression is QueryExpression
        val state = b as QueryState
        if (isQuery) {
            if (expression.getTypeCode() == 7) {
                (expression as QueryExpression).getInnerQuery().javaClass
                throw IllegalStateException("query in 'from' expression must have an alias")
            }
            val name = expression.getName()
            (state.writer as QueryBuilder).appendIdentifier(
                name,
                false,
            )
        } else if (state.aliasesEnabled) {
            val aliases = state.aliasMapper as AliasRegistry
            val name = expression.getName()
            val unquoted = name.replace("\"", "")
            val alias = aliases.aliasFor(unquoted)
            writer.appendName(name)
            writer.appendIdentifier(alias, true)
            aliases.used.add(unquoted)
        } else {
            writer.appendName(
                expression.getName(),
            )
        }
    }

    override fun get(index: Int): FloatAnimation = (b as Array<*>)[index] as FloatAnimation

    override fun h(
        name: Identifier,
        literal: ClassLiteral,
    ) {
    }

    override fun i(
        writer: JsonOutput,
        customScalarAdapters: ScalarAdapters,
        value: Any?,
    ) {
        d0(writer, customScalarAdapters, value as PresentValue)
    }

    override fun j(setter: SetterNode, data: Any?): Any {
        f0(setter, data as StringBuilder, "setter")
        return UnitValue.INSTANCE
    }

    override fun k(descriptor: ConstructorNode, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = b as DeclarationRenderer
        renderer.renderAnnotations(builder, descriptor, null)
        val options = renderer.options
        val properties = RenderSettings.PROPERTIES
        val sealedProperty = properties[13]
        val visibilityRendered: Int
        if ((options.renderSealedConstructorVisibility.getValue(sealedProperty, options) as Boolean) ||
            descriptor.getConstructedClass().getModality() != ModalityKind.SEALED
        ) {
            val visibility = descriptor.getVisibility()
            visibilityRendered = if (renderer.renderVisibility(visibility, builder)) 1 else 0
        } else {
            visibilityRendered = 0
        }
        renderer.renderMemberKind(descriptor, builder)
        val keywordProperty = properties[40]
        val renderKeyword = options.renderPrimaryConstructorKeyword.getValue(keywordProperty, options) as Boolean
        val primary = descriptor.primary
        val keyword: Int = if (!renderKeyword && primary && visibilityRendered == 0) 0 else 1
        if (keyword != 0) {
            builder.append(renderer.renderKeyword("constructor"))
        }
        val owner = descriptor.getContainingDeclaration()
        val ownerProperty = properties[25]
        if (options.renderConstructorOwner.getValue(ownerProperty, options) as Boolean) {
            if (keyword != 0) {
                builder.append(" ")
            }
            renderer.renderDeclarationName(owner, builder, true)
            renderer.renderTypeParameters(descriptor.getTypeParameters(), builder, false)
        }
        val valueParameters = descriptor.getValueParameters()
        renderer.renderValueParameters(valueParameters, descriptor.hasSynthesizedParameterNames(), builder)
        val delegationProperty = properties[15]
        if ((options.renderConstructorDelegation.getValue(delegationProperty, options) as Boolean) &&
            !primary
        ) {
            val primaryConstructor = owner.getPrimaryConstructor()
            if (primaryConstructor != null) {
                val parameters = (primaryConstructor as FunctionNode).getValueParameters()
                val withoutDefaults = ArrayList<Any?>()
                for (parameter in parameters) {
                    val valueParameter = parameter as ValueParameterNode
                    if (!valueParameter.hasDefaultValue() && valueParameter.varargType == null) {
                        withoutDefaults.add(parameter)
                    }
                }
                if (!withoutDefaults.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.renderKeyword("this"))
                    builder.append(
                        ListUtils.joinToString(
                            withoutDefaults,
                            ", ",
                            "(",
                            ")",
                            Transforms.PARAMETER_NAME,
                            24,
                        ),
                    )
                }
            }
        }
        val ownerProperty2 = RenderSettings.PROPERTIES[25]
        if (options.renderConstructorOwner.getValue(ownerProperty2, options) as Boolean) {
            renderer.renderWhereSuffix(builder, descriptor.getTypeParameters())
        }
        return UnitValue.INSTANCE
    }

    override fun l(
        start: ValueVector?,
        end: ValueVector?,
        velocity: ValueVector?,
    ): ValueVector? =
        (b as Holder).l(
            start,
            end,
            velocity,
        )

    override fun m(newText: String) {
        val length = newText.length
        val fragment = b as com.lansano.otpublishers.headless.UI.fragment.y_2
        if (length == 0) {
            val vendorListViewModel = fragment.j1.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2
            vendorListViewModel.e = ""
            vendorListViewModel.f()
        } else {
            val vendorListViewModel = fragment.j1.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2
            vendorListViewModel.e = newText
            vendorListViewModel.f()
        }
    }

    override fun n(
        fragment: PackageFragmentNode,
        data: Any?,
    ): Any {
        val builder = data as StringBuilder
        val renderer = b as DeclarationRenderer
        builder.append(renderer.renderKeyword("package-fragment"))
        val fqName = fragment.fqName.unsafe
        val rendered = renderer.escape(NameRenderer.renderSegments(QualifiedName.pathSegments(fqName)))
        if (rendered.length > 0) {
            builder.append(" ")
            builder.append(rendered)
        }
        if (renderer.options.isDebugMode()) {
            val builder2 = builder.append(" in ")
            renderer.renderDeclarationName(fragment.getContainingModule(), builder2, false)
        }
        return UnitValue.INSTANCE
    }

    override fun o(
        name: Identifier,
        enumClass: ClassIdentifier,
        entry: Identifier,
    ) {
    }

    override fun p(
        transform: BinaryFunction,
        continuation: ContinuationHandle,
    ): Any? {
        val update = UpdateBlock(transform, null)
        return (b as StoreImpl).p(update, continuation)
    }

    override fun q(menu: MenuModel, item: MenuItem): Boolean {
        (b as Toolbar).javaClass
        return false
    }

    override fun r(
        function: FunctionDecl,
        data: Any?,
    ): Any {
        e0(function, data as StringBuilder)
        return UnitValue.INSTANCE
    }

    override fun s(query: String) {
        val vendorListViewModel =
            (b as com.lansano.otpublishers.headless.UI.fragment.y_2).j1.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2
        vendorListViewModel.e = query
        vendorListViewModel.f()
    }

    override fun t(
        classId: ClassIdentifier,
        name: Identifier,
    ): ArgumentVisitor? = null

    override fun toString(): String =
        when (a) {
            11 -> {
                val fragment = b as PackagePart
                "$fragment: ${(Storage.getValue(fragment.partsValue, PackagePart.PROPERTIES[0]) as Map<*, *>).keys}"
            }

            else -> super.toString()
        }

    override fun u(event: KeyEvent): W_2? {
        val shiftPressed = event.isShiftPressed()
        var command: W_2? = null
        if (shiftPressed && event.isCtrlPressed()) {
            val key = androidx.compose.ui.input.key.d_2.a(event.keyCode)
            if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.i,
                )
            ) {
                command =
                    W_2.SELECT_LEFT_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.j,
                )
            ) {
                command =
                    W_2.SELECT_RIGHT_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.k,
                )
            ) {
                command =
                    W_2.SELECT_PREV_PARAGRAPH
            } else if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.l,
                )
            ) {
                command =
                    W_2.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed()) {
            val key = androidx.compose.ui.input.key.d_2.a(event.keyCode)
            if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.i,
                )
            ) {
                command =
                    W_2.LEFT_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.j,
                )
            ) {
                command =
                    W_2.RIGHT_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(
                    key,
                    n0_2.k,
                )
            ) {
                command =
                    W_2.PREV_PARAGRAPH
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.l)) {
                command = W_2.NEXT_PARAGRAPH
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.c)) {
                command = W_2.DELETE_PREV_CHAR
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.v)) {
                command = W_2.DELETE_NEXT_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.u)) {
                command = W_2.DELETE_PREV_WORD
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.h)) {
                command = W_2.DESELECT
            }
        } else if (event.isShiftPressed) {
            val key = androidx.compose.ui.input.key.d_2.a(event.keyCode)
            if (androidx.compose.ui.input.key.b_2.a(key, n0_2.p)) {
                command = W_2.SELECT_LINE_START
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.q)) {
                command = W_2.SELECT_LINE_END
            }
        } else if (event.isAltPressed) {
            val key = androidx.compose.ui.input.key.d_2.a(event.keyCode)
            if (androidx.compose.ui.input.key.b_2.a(key, n0_2.u)) {
                command = W_2.DELETE_FROM_LINE_START
            } else if (androidx.compose.ui.input.key.b_2.a(key, n0_2.v)) {
                command = W_2.DELETE_TO_LINE_END
            }
        }
        return command ?: (b as Y_2).u(event)
    }

    override fun v(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: Direction,
        popupContentSize: Long,
    ): Long {
        val offset = ((b as NullaryFunction).invoke() as PackedOffset).packed
        val x =
            PopupMath.alignedOffset(
                anchorBounds.left + (offset shr 32).toInt(),
                (popupContentSize shr 32).toInt(),
                (windowSize shr 32).toInt(),
                layoutDirection == Direction.Ltr,
            )
        val y =
            PopupMath.alignedOffset(
                anchorBounds.top + (offset and 0xffffffffL).toInt(),
                (popupContentSize and 0xffffffffL).toInt(),
                (windowSize and 0xffffffffL).toInt(),
                true,
            )
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun w(typeParameter: TypeParameterNode, data: Any?): Any {
        val builder = data as StringBuilder
        (b as DeclarationRenderer).renderTypeParameter(typeParameter, builder, true)
        return UnitValue.INSTANCE
    }

    override fun x(
        time: Long,
        start: ValueVector?,
        end: ValueVector?,
        velocity: ValueVector?,
    ): ValueVector? =
        (b as Holder).x(
            time,
            start,
            end,
            velocity,
        )

    override fun z(descriptor: ClassNode, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = b as DeclarationRenderer
        val enumEntry: Int = if (descriptor.getKind() == ClassCategory.ENUM_ENTRY) 1 else 0
        if (!renderer.isStartFromName()) {
            val contextReceivers = descriptor.getContextReceivers()
            renderer.renderContextReceivers(builder, contextReceivers)
            renderer.renderAnnotations(builder, descriptor, null)
            if (enumEntry == 0) {
                val visibility = descriptor.getVisibility()
                renderer.renderVisibility(visibility, builder)
            }
            if ((
                    descriptor.getKind() != ClassCategory.INTERFACE ||
                        descriptor.getModality() != ModalityKind.ABSTRACT
                ) &&
                (
                    !descriptor.getKind().isSingleton() ||
                        descriptor.getModality() != ModalityKind.FINAL
                )
            ) {
                val modality = descriptor.getModality()
                renderer.renderModality(modality, builder, DeclarationRenderer.implicitModality(descriptor))
            }
            renderer.renderPlatformModifiers(descriptor, builder)
            renderer.renderModifier(
                builder,
                renderer.getModifiers().contains(RenderedModifier.INNER) && descriptor.isInner(),
                "inner",
            )
            renderer.renderModifier(
                builder,
                renderer.getModifiers().contains(
                    RenderedModifier.DATA,
                ) && descriptor.isData(),
                "data",
            )
            renderer.renderModifier(
                builder,
                renderer.getModifiers().contains(RenderedModifier.INLINE) && descriptor.isInline(),
                "inline",
            )
            renderer.renderModifier(
                builder,
                renderer.getModifiers().contains(
                    RenderedModifier.VALUE,
                ) && descriptor.isValue(),
                "value",
            )
            renderer.renderModifier(
                builder,
                renderer.getModifiers().contains(RenderedModifier.FUN) && descriptor.isFun(),
                "fun",
            )
            val keyword: String =
                when {
                    descriptor is TypeAliasDecl -> "typealias"

                    descriptor.isCompanionObject() -> "companion object"

                    else ->
                        when (descriptor.getKind().ordinal) {
                            0 -> {
                                "class"
                            }

                            1 -> "interface"

                            2 -> "enum class"

                            3 -> "enum entry"

                            4 -> "annotation class"

                            5 -> "object"

                            else -> throw BranchError(20)
                        }
                }
            builder.append(renderer.renderKeyword(keyword))
        }
        val companion = DescriptorChecks.isCompanionObject(descriptor)
        val options = renderer.options
        if (!companion) {
            if (!renderer.isStartFromName()) {
                DeclarationRenderer.renderSpaceIfNeeded(builder)
            }
            renderer.renderDeclarationName(descriptor, builder, true)
        } else {
            val companionProperty = RenderSettings.PROPERTIES[31]
            if (options.renderCompanionObjectName.getValue(companionProperty, options) as Boolean) {
                if (renderer.isStartFromName()) {
                    builder.append("companion object")
                }
                DeclarationRenderer.renderSpaceIfNeeded(builder)
                val container = descriptor.getContainingDeclaration()
                if (container != null) {
                    builder.append("of ")
                    val name = container.name
                    builder.append(renderer.renderIdentifier(name, false))
                }
            }
            if (renderer.isVerbose() ||
                descriptor.name != ReservedNames.DEFAULT_COMPANION_NAME
            ) {
                if (!renderer.isStartFromName()) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                }
                val name = descriptor.name
                builder.append(renderer.renderIdentifier(name, true))
            }
        }
        if (enumEntry == 0) {
            val typeParameters = descriptor.getDeclaredTypeParameters()
            renderer.renderTypeParameters(typeParameters, builder, false)
            renderer.renderCapturedTypeParameters(descriptor, builder)
            if (!descriptor.getKind().isSingleton()) {
                val constructorProperty = RenderSettings.PROPERTIES[7]
                if (options.renderPrimaryConstructor.getValue(constructorProperty, options) as Boolean) {
                    val primaryConstructor = descriptor.getPrimaryConstructor()
                    if (primaryConstructor != null) {
                        builder.append(" ")
                        renderer.renderAnnotations(builder, primaryConstructor, null)
                        val function = primaryConstructor as FunctionNode
                        val visibility = function.getVisibility()
                        renderer.renderVisibility(visibility, builder)
                        builder.append(renderer.renderKeyword("constructor"))
                        val valueParameters = function.getValueParameters()
                        renderer.renderValueParameters(valueParameters, primaryConstructor.hasSynthesizedParameterNames(), builder)
                    }
                }
            }
            val superTypesProperty = RenderSettings.PROPERTIES[22]
            if (!(options.withoutSuperTypes.getValue(superTypesProperty, options) as Boolean) &&
                !BuiltInTypes.isNothingType(descriptor.getDefaultType())
            ) {
                val supertypes = descriptor.getTypeConstructor().getSupertypes()
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !BuiltInTypes.isAnyType(supertypes.iterator().next() as TypeRef))
                ) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                    builder.append(": ")
                    ListUtils.joinTo(
                        supertypes,
                        builder,
                        ", ",
                        null,
                        null,
                        TypeTransform(renderer, 1),
                        60,
                    )
                }
            }
            renderer.renderWhereSuffix(builder, typeParameters)
        }
        return UnitValue.INSTANCE
    }
}
