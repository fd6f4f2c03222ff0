/*
 * Builds the Compose pieces of a shop header and parses stored test-result summaries into
 * TestResultsState. showShopHeader stacks a scan-barcode row over a title row holding the shop
 * button, and every click arrives as a lambda, so the caller owns all actions. showBannerImage
 * watches an account session and feeds state changes back to the account. handleCallback and
 * parseSummary stand apart from the UI: one hooks a block onto a task's callbacks, the other turns
 * JSON into a state or null.
 */
package app.shop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.account2.AccountLandingComponent
import app.customtheme.LocalCustomColors
import app.customtheme.LocalCustomTypography
import app.customtheme.toBackgroundColor
import app.functions.subscribeAsState
import app.nativetest.NativeTestStatus
import app.tasks.Task
import app.tasks.internal.CompletedContinuation
import app.tasks.internal.TaskImpl
import app.testplatform.TestPlatform
import app.testresults.TestResultsState
import app.testresults.WebViewTestStatus
import app.support.AppText
import app.theme.DesignSystem
import app.theme.iconPainter
import app.util.AppStrings
import org.json.JSONObject

object ShopBarcodeSection {

    var cachedState: ShopSectionState? = null

    /**
     * Registers block to run with the owner's continuation context and the value handed to the
     * callback. When that continuation is already a CompletedContinuation nothing is registered,
     * so block never runs. task must be a TaskImpl, or the cast throws ClassCastException.
     */
    fun handleCallback(task: Task, block: (Any?, Any?) -> Any?) {
        val taskImpl = task as TaskImpl
        val continuation = taskImpl.owner.continuation
        if (continuation !is CompletedContinuation) {
            val context = continuation.context
            taskImpl.callbacks.register(context, false) { value -> block(context, value) }
        }
    }

    @Composable
    fun showBannerImage(account: AccountLandingComponent) {
        val childSlot = account.session.childSlot.subscribeAsState()
        val state = account.session.state.subscribeAsState()
        // Keyed on the state value, so onStateChanged runs on first composition and again each
        // time the session state changes, not on every recomposition.
        LaunchedEffect(state.value) {
            account.onStateChanged(state.value)
        }
        // The instance is null when the slot holds no child, and only then is the call skipped.
        val instance = childSlot.value.child?.instance
        if (instance != null) {
            com.bumptech.glide.f_2.c(instance)
        }
    }

    @Composable
    fun showScanBarcodeButton(onScanBarcodeClick: () -> Unit) {
        Row(
            modifier = Modifier
                .height(DesignSystem.spacing.barHeight)
                .composed { Modifier.clickable(onClick = onScanBarcodeClick) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = iconPainter(2131231354),
                contentDescription = AppStrings.current.scanBarcodeIconDescription,
                modifier = Modifier.width(30.dp).height(20.dp)
            )
            AppText(
                text = AppStrings.current.scanBarcodeLabel,
                style = DesignSystem.typography.labelStyle.copy(color = DesignSystem.colors.scanLabelText),
                modifier = Modifier.padding(start = DesignSystem.spacing.small)
            )
        }
    }

    @Composable
    fun showShopButton(onShopClick: () -> Unit) {
        // A fixed 90 by 40 dp white tile with a centred label; unlike the rest of the header, its
        // text style and colour come from the LocalCustom theme locals.
        Column(
            modifier = Modifier
                .background(Color.White)
                .width(90.dp)
                .height(40.dp)
                .clickable { onShopClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = AppStrings.current.shopButtonLabel,
                style = LocalCustomTypography.current.buttonStyle.copy(color = LocalCustomColors.current.buttonText)
            )
        }
    }

    @Composable
    fun showShopHeader(
        onShopClick: () -> Unit,
        onScanBarcodeClick: () -> Unit,
        onToggleIconClick: () -> Unit,
        isToggled: Boolean,
        optionCount: Int,
        modifier: androidx.compose.ui.Modifier
    ) {
        Column(
            modifier = modifier
                .padding(bottom = DesignSystem.spacing.large)
                .background(toBackgroundColor(DesignSystem.colors.headerBackground)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box overlays its children: the scan button stays centred across the full width
            // while the toggle icon sits on top of it at the end edge.
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    showScanBarcodeButton(onScanBarcodeClick = onScanBarcodeClick)
                }
                // The toggle icon is only shown when there is more than one option
                if (optionCount > 1) {
                    Image(
                        painter = iconPainter(if (isToggled) 2131231014 else 2131231131),
                        contentDescription = if (isToggled) {
                            AppStrings.current.toggledIconDescription
                        } else {
                            AppStrings.current.untoggledIconDescription
                        },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = DesignSystem.spacing.small)
                            .clickable { onToggleIconClick() }
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(toBackgroundColor(DesignSystem.colors.titleBarBackground))
                    .padding(end = DesignSystem.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the title take all width left over after the shop button, pushing
                // the button to the end of the row.
                AppText(
                    text = AppStrings.current.headerTitle,
                    style = DesignSystem.typography.titleStyle.copy(color = DesignSystem.colors.titleText),
                    modifier = Modifier
                        .padding(
                            start = DesignSystem.spacing.medium,
                            top = DesignSystem.spacing.small,
                            bottom = DesignSystem.spacing.small
                        )
                        .weight(1.0f)
                )
                showShopButton(onShopClick = onShopClick)
            }
        }
    }

    /**
     * Returns null when a required field is missing or malformed: uuid, startOnLaunchOK and vidOK
     * must exist, and a present date must parse with TestResultsState.dateFormat. For example
     * {"uuid":"a","startOnLaunchOK":true,"vidOK":false} gives a state with null date, native, web
     * view status and platform.
     */
    fun parseSummary(json: JSONObject): TestResultsState? {
        return try {
            // isNull is true both for an absent key and for JSON null, so either leaves date null.
            val date = if (!json.isNull("date")) {
                TestResultsState.dateFormat.parse(json.getString("date"))
            } else {
                null
            }
            val uuid = json.getString("uuid")
            val startOnLaunchOk = json.getBoolean("startOnLaunchOK")
            val videoOk = json.getBoolean("vidOK")
            val native = if (!json.isNull("nativeSummary")) {
                // nativeSummary holds JSON as a string, so it is read as text and parsed a second
                // time.
                NativeTestStatus.parseNative(
                    JSONObject(json.getString("nativeSummary"))
                )
            } else {
                null
            }
            var webViewTestStatus: WebViewTestStatus? = null
            if (!json.isNull("webViewSummary")) {
                // This parse sits outside the inner try: an unparsable webViewSummary string goes
                // to the outer catch and drops the whole result, while a missing flag inside it
                // drops only the web view status.
                val webViewJson = JSONObject(json.getString("webViewSummary"))
                try {
                    val status = WebViewTestStatus()
                    status.webViewSynced = webViewJson.getBoolean("webViewSynced")
                    status.challengeShown = webViewJson.getBoolean("challengeShown")
                    status.challengeDismissed =
                        webViewJson.getBoolean("challengeDismissed")
                    status.mobileDataSet = webViewJson.getBoolean("mobileDataSet")
                    webViewTestStatus = status
                }
                catch (e: Exception) {
                    webViewTestStatus = null
                }
            }
            var platform: TestPlatform? = null
            if (!json.isNull("product")) {
                val product = json.getString("product")
                // Only these two exact lowercase names map to a platform; any other product leaves
                // platform null.
                if ("bot defender" == product) {
                    platform = TestPlatform.BOT_DEFENDER
                } else if ("account defender" == product) {
                    platform = TestPlatform.ACCOUNT_DEFENDER
                }
            }
            TestResultsState(
                id = uuid,
                date = date,
                startOnLaunchOk = startOnLaunchOk,
                videoOk = videoOk,
                native = native,
                webviewState = webViewTestStatus,
                platform = platform
            )
        }
        catch (e: Exception) {
            null
        }
    }
}
