package app.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth.DataBridge
import app.constructor.ConstructorTracker
import app.content.model.VideoModule
import app.listing.ClickCallback
import app.sdk.Sdk
import app.theme.DesignSystem
import app.ui3.PlayerManager
import app.ui3.ShakeDetector
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.constructor.data.model.conversion.ConversionRequestBody
import ne.d1
import ne.r2_2

object ScreenHelpers {

    @Composable
    fun showScaffold(homeScreenState: DataBridge) {
        // Both flows are collected here, so the scaffold recomposes whenever either UI state
        // changes.
        val homeScreenUiState by homeScreenState.uiStateFlow.asState()
        val recommendationUiState by homeScreenState.recommendationsFlow.asState()

        val textColors = DesignSystem.textColorsLocal.current
        val backgroundColor = DesignSystem.ammpColorValue(textColors.backgroundBase)

        // The content receives the scaffold's padding so it is not drawn under the top bar.
        Scaffold(
            topBar = { HomeTopBar(homeScreenState) },
            containerColor = backgroundColor,
            content = { paddingValues ->
                HomeScreenContent(homeScreenState, homeScreenUiState, recommendationUiState, paddingValues)
            }
        )
    }

    @Composable
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        shakeDetector: ShakeDetector
    ) {
        // Keeps the shake detector attached to the owner's lifecycle while in composition.
        DisposableEffect(lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(shakeDetector)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(shakeDetector)
            }
        }
    }

    @Composable
    fun renderModule(
        module: VideoModule,
        isLastItem: Boolean,
        showManualAdButton: Boolean,
        playerHelper: PlayerManager,
        onClick: ClickCallback
    ) {
        // Reading the configuration here recomposes this function when the screen width changes,
        // for example on rotation.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Module height derived from the current screen width.
        val moduleHeight = remember { derivedStateOf { module.playerHeight(screenWidthDp) } }
        // Saved across configuration changes and process recreation, so an open manual ad dialog
        // survives rotation.
        val showManualAdDialog = rememberSaveable { mutableStateOf(false) }
        val context = LocalContext.current
        // A new detector is built on every recomposition. Each instance toggles the dialog flag,
        // so a shake opens or closes it.
        val shakeDetector = ShakeDetector(context) {
            showManualAdDialog.value = !showManualAdDialog.value
        }
        // The effect is keyed on the lifecycle owner only. The observer is therefore the detector
        // from the first composition and is removed when the composable leaves composition.
        observeLifecycle(LocalLifecycleOwner.current, shakeDetector)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(moduleHeight.value.toFloat().dp)
        ) {
            ModuleRenderer.ModuleContent(
                module,
                isLastItem,
                showManualAdButton,
                playerHelper
            ) { item ->
                showManualAdDialog.value = false
                onClick(item)
            }
            // The title is hidden while the dialog flag is set and fades out when it becomes
            // hidden.
            AnimatedVisibility(
                visible = !showManualAdDialog.value,
                exit = fadeOut()
            ) {
                ModuleTitle(module)
            }
        }
    }

    /**
     * Missing required keys ("id", "url", "time_spent", "action", "error", "resource") make get()
     * return null, and the dereference throws NullPointerException. A value of the wrong JSON type
     * makes Gson throw IllegalStateException or NumberFormatException. All three are rethrown as
     * JsonParseException, so callers only have to handle one exception type.
     */
    fun parseViewEvent(jsonObject: JsonObject): r2_2 {
        return try {
            val id = jsonObject.get("id").asString
            val referrer = jsonObject.get("referrer")?.asString
            val url = jsonObject.get("url").asString
            val name = jsonObject.get("name")?.asString
            val loadingTime = jsonObject.get("loading_time")?.asLong
            val tallaDorTime = jsonObject.get("network_settled_time")?.asLong
            val interactionToNextViewTime = jsonObject.get("interaction_to_next_view_time")?.asLong
            // The first matching constant of d1 is used. An unknown "loading_type" string makes
            // first() throw NoSuchElementException, which none of the catch clauses handle, so it
            // is not wrapped in JsonParseException.
            val loadingType = jsonObject.get("loading_type")?.asString?.let { loadingTypeString ->
                d1.values().first { d1.i(it) == loadingTypeString }
            }
            val timeSpent = jsonObject.get("time_spent").asLong
            val firstContentfulPaint = jsonObject.get("first_contentful_paint")?.asLong
            val largestContentfulPaint = jsonObject.get("largest_contentful_paint")?.asLong
            val largestContentfulPaintTargetSelector =
                jsonObject.get("largest_contentful_paint_target_selector")?.asString
            val firstInputDelay = jsonObject.get("first_input_delay")?.asLong
            val firstInputTime = jsonObject.get("first_input_time")?.asLong
            val firstInputTargetSelector =
                jsonObject.get("first_input_target_selector")?.asString
            val interactionToNextPaint = jsonObject.get("interaction_to_next_paint")?.asLong
            val interactionToNextPaintTime =
                jsonObject.get("interaction_to_next_paint_time")?.asLong
            val interactionToNextPaintTargetSelector =
                jsonObject.get("interaction_to_next_paint_target_selector")?.asString
            // Read as Number rather than Long so that fractional values are kept.
            val cumulativeLayoutShift = jsonObject.get("cumulative_layout_shift")?.asNumber
            val cumulativeLayoutShiftTime =
                jsonObject.get("cumulative_layout_shift_time")?.asLong
            val cumulativeLayoutShiftTargetSelector =
                jsonObject.get("cumulative_layout_shift_target_selector")?.asString
            val domComplete = jsonObject.get("dom_complete")?.asLong
            val domContentLoaded = jsonObject.get("dom_content_loaded")?.asLong
            val domInteractive = jsonObject.get("dom_interactive")?.asLong
            val loadEvent = jsonObject.get("load_event")?.asLong
            val firstByte = jsonObject.get("first_byte")?.asLong
            val customTimings =
                jsonObject.get("custom_timings")?.let { parseCustomTimings(it.asJsonObject) }
            val isActive = jsonObject.get("is_active")?.asBoolean
            val isSlowRendered = jsonObject.get("is_slow_rendered")?.asBoolean
            val action = ActionParser.parseAction(jsonObject.get("action").asJsonObject)
            val error = TaskUtils.parseErrorCount(jsonObject.get("error").asJsonObject)
            val crash = jsonObject.get("crash")?.let { CrashParser.parseCrash(it.asJsonObject) }
            val longTask = jsonObject.get("long_task")?.let { LongTaskParser.parseLongTask(it.asJsonObject) }
            val frozenFrame = jsonObject.get("frozen_frame")?.let { parseFrozenFrame(it.asJsonObject) }
            val slowFrames =
                jsonObject.get("slow_frames")?.let { slowFramesElement ->
                    val jsonArray = slowFramesElement.asJsonArray
                    // The list is presized to the array length. An empty array gives an empty
                    // list, while an absent key gives null, so the two cases stay distinct.
                    jsonArray.mapTo(ArrayList(jsonArray.size())) { it.asJsonObject.parseSlowFrame() }
                }
            val resource = NdkVersionResolver.parseCount(jsonObject.get("resource").asJsonObject)
            val frustration = jsonObject.get("frustration")?.let { SensitiveDataMapper.parseFrustration(it.asJsonObject) }
            val inForegroundPeriods =
                jsonObject.get("in_foreground_periods")
                    ?.let { inForegroundPeriodsElement ->
                        val jsonArray = inForegroundPeriodsElement.asJsonArray
                        jsonArray.mapTo(ArrayList(jsonArray.size())) {
                            ForegroundPeriodParser.parseForegroundPeriod(it.asJsonObject)
                        }
                    }
            val memoryAverage = jsonObject.get("memory_average")?.asNumber
            val memoryMax = jsonObject.get("memory_max")?.asNumber
            val cpuTicksCount = jsonObject.get("cpu_ticks_count")?.asNumber
            val cpuTicksPerSecond = jsonObject.get("cpu_ticks_per_second")?.asNumber
            val refreshRateAverage = jsonObject.get("refresh_rate_average")?.asNumber
            val refreshRateMin = jsonObject.get("refresh_rate_min")?.asNumber
            val slowFramesRate = jsonObject.get("slow_frames_rate")?.asNumber
            val freezeRate = jsonObject.get("freeze_rate")?.asNumber
            val flutterBuildTime = jsonObject.get("flutter_build_time")?.let { FlutterTimeParser.parseFlutterTime(it.asJsonObject) }
            val flutterRasterTime = jsonObject.get("flutter_raster_time")?.let { FlutterTimeParser.parseFlutterTime(it.asJsonObject) }
            val jsRefreshRate = jsonObject.get("js_refresh_rate")?.let { FlutterTimeParser.parseFlutterTime(it.asJsonObject) }
            val performance = jsonObject.get("performance")?.let { ReviewUtils.parsePerformance(it.asJsonObject) }
            val accessibility = jsonObject.get("accessibility")?.let { AccessibilityParser.parseAccessibility(it.asJsonObject) }

            // Arguments are positional and must follow the constructor order of r2_2 exactly.
            // Adjacent Long or String fields swapped by mistake would still compile.
            r2_2(
                id,
                referrer,
                url,
                name,
                loadingTime,
                tallaDorTime,
                interactionToNextViewTime,
                loadingType,
                timeSpent,
                firstContentfulPaint,
                largestContentfulPaint,
                largestContentfulPaintTargetSelector,
                firstInputDelay,
                firstInputTime,
                firstInputTargetSelector,
                interactionToNextPaint,
                interactionToNextPaintTime,
                interactionToNextPaintTargetSelector,
                cumulativeLayoutShift,
                cumulativeLayoutShiftTime,
                cumulativeLayoutShiftTargetSelector,
                domComplete,
                domContentLoaded,
                domInteractive,
                loadEvent,
                firstByte,
                customTimings,
                isActive,
                isSlowRendered,
                action,
                error,
                crash,
                longTask,
                frozenFrame,
                slowFrames,
                resource,
                frustration,
                inForegroundPeriods,
                memoryAverage,
                memoryMax,
                cpuTicksCount,
                cpuTicksPerSecond,
                refreshRateAverage,
                refreshRateMin,
                slowFramesRate,
                freezeRate,
                flutterBuildTime,
                flutterRasterTime,
                jsRefreshRate,
                performance,
                accessibility
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException(e)
        } catch (e: NumberFormatException) {
            throw JsonParseException(e)
        } catch (e: NullPointerException) {
            throw JsonParseException(e)
        }
    }

    fun sendConversion(
        tracker: ConstructorTracker,
        itemName: String,
        customerID: String,
        variation: String? = null,
        amount: Double?,
        term: String?,
        section: String? = null,
        conversionType: String? = null
    ) {
        var section = section
        // The session id is refreshed through the callback before the request body reads
        // sessionId() below, so the body carries the current session.
        Sdk.preferenceHelper.sessionId(Sdk.sessionCallback)
        // An explicit section from the caller takes precedence. The stored default is used only
        // when none is given.
        if (section == null) {
            section = Sdk.preferenceHelper.defaultSection()
        }
        val requestBody = ConversionRequestBody(
            term,
            customerID,
            variation,
            itemName,
            String.format("%.2f", amount),
            conversionType,
            null,
            null,
            "cioand-2.35.0",
            Sdk.preferenceHelper.clientId(),
            Sdk.preferenceHelper.sessionId(),
            Sdk.preferenceHelper.apiKey(),
            Sdk.configMemoryHolder.label,
            Sdk.configMemoryHolder.valueType,
            Sdk.configMemoryHolder.annotations,
            true,
            section,
            System.currentTimeMillis()
        )
        // The returned completable is passed to c() before it is subscribed.
        val completable = Sdk.dataManager.constructorApi.trackConversion(
            requestBody,
            emptyMap<String, String>()
        ).c(Nl.f_2.b)
        val disposables = Sdk.disposables
        // Both callbacks are empty, so success and failure of the conversion request are both
        // ignored silently.
        val observer = Fl.b_2({ }, { })
        completable.a(observer)
        // The observer is registered with the shared SDK disposables, so clearing that container
        // cancels any pending request.
        disposables.b(observer)
    }
}
