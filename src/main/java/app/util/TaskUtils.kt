package app.util

import app.compose.BinaryDispatchFunction
import app.actions2.StackFactoryLambda
import com.arkivanov.decompose.ComponentContext
import app.compose.LambdaDispatcher
import app.compose.SaveStateLambda
import app.content.GlobalAppSettingsQuery
import app.events.InternalLogger
import app.events.LogTarget
import app.flow3.ObservableValue
import app.jsontree.JsonTreeObject
import app.jsontree.JsonTreeParseException
import app.navigation.ConfigurationProvider
import app.navigation.state.SerializerAction
import app.navigation.state.StackTransformer
import app.serial.ConfigurationSerializer
import app.support.InternalLogging
import app.auth.StateUpdater
import app.sync.tree.ScreenFactory
import app.telemetry.ErrorCount
import com.lansano.otpublishers.headless.cmp.ui.datamodels.b_2
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

fun JSONObject.parseConsentPurpose(): b_2
{
    with(this) {
        // A "consentToggleStatus" of 2 marks the purpose as custom; any value above -1 also counts
        // as a clickable link.
        val isCustom = optInt("consentToggleStatus") == 2
        val isIabPurpose = optBoolean("isIabPurpose")
        val descriptionLegal = optString("descriptionLegal", "")
        // The type is "legal" only when "descriptionLegal" is non-empty; it defaults to "" when
        // the key is absent.
        val descriptionType = if (descriptionLegal.isNotEmpty()) "legal" else "user_friendly"
        val purposeCount = optString("groupId")
        val hasSpecialPurposes = !GlobalAppSettingsQuery.isEmptyArray(optJSONArray("children"))
        // An absent key gives 0 from optInt, which passes the > -1 check, so a missing status
        // still counts as a link.
        val hasClickableLink = optInt("consentToggleStatus") > -1
        val hasNonClickableLink = optInt("legIntStatus") > -1
        val showSdkListLink = optBoolean("showSDKListLink")
        val purposeId = optString("purposeId")
        val type = optString("type")
        val hasIabIllustrations = !GlobalAppSettingsQuery.isEmptyArray(optJSONArray("iabIllustrations"))

        return b_2(
            isCustom,
            descriptionType,
            hasNonClickableLink,
            hasClickableLink,
            hasSpecialPurposes,
            isIabPurpose,
            purposeCount,
            showSdkListLink,
            purposeId,
            type,
            hasIabIllustrations
        )
    }
}

fun createChildStack(
    componentContext: ComponentContext,
    source: ScreenFactory,
    serializer: ConfigurationSerializer,
    initialConfiguration: Any,
    setAttachmentContext: Boolean = false,
    setComponentContext: (Long, String) -> Unit
): ObservableValue {
    val initialStack = ConfigurationProvider(initialConfiguration, 0)
    val saveStack = SerializerAction(serializer, 2)
    val restoreStack = SerializerAction(serializer, 3)
    val stackFactory = StackFactoryLambda(initialStack, 21)
    val saveState = SaveStateLambda(saveStack, 22)
    val restoreState = LambdaDispatcher(20, restoreStack, initialStack)
    val closeHandler = BinaryDispatchFunction(10)
    val setupHandler = BinaryDispatchFunction(11)
    val transformer = StackTransformer(1)
    val backHandling = StateUpdater(setAttachmentContext, 12)
    // The numbers given to each lambda select what it does; they must match what the matching
    // dispatch expects.
    return PriceFilter.createComponent(
        componentContext,
        source,
        "DefaultChildStack",
        stackFactory,
        saveState,
        restoreState,
        closeHandler,
        setupHandler,
        BinaryDispatchFunction(4),
        transformer,
        backHandling,
        setComponentContext
    )
}

fun Executor.executeSafely(
    operationName: String,
    internalLogger: InternalLogger,
    runnable: Runnable,
) {
    // After the executor shuts down, execute throws RejectedExecutionException; here the task is
    // dropped and logged instead of crashing the caller.
    try {
        execute(runnable)
    } catch (e: RejectedExecutionException) {
        InternalLogging.log(
            internalLogger,
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unable to execute $operationName: threadPool is closed" },
            e
        )
    }
}

@Throws(JsonTreeParseException::class)
fun parseErrorCount(jsonObject: JsonTreeObject): ErrorCount {
    // A missing or non-numeric "count" is rethrown as JsonTreeParseException.
    try {
        val count = jsonObject.get("count").asLong
        return ErrorCount(count)
    } catch (e: IllegalStateException) {
        throw JsonTreeParseException("Unable to parse json into type Error", e)
    } catch (e: NumberFormatException) {
        throw JsonTreeParseException("Unable to parse json into type Error", e)
    } catch (e: NullPointerException) {
        throw JsonTreeParseException("Unable to parse json into type Error", e)
    }
}

fun ScheduledExecutorService.scheduleSafely(
    operationName: String,
    delay: Long,
    unit: TimeUnit,
    internalLogger: InternalLogger,
    runnable: Runnable?,
) {
    // As with executeSafely, a closed pool drops the task and logs it; the runnable is never run.
    try {
        schedule(runnable, delay, unit)
    } catch (e: RejectedExecutionException) {
        InternalLogging.log(
            internalLogger,
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unable to schedule $operationName: threadPool is closed" },
            e
        )
    }
}
