package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth4.AuthenticatedSession
import app.cache.LoggerCache
import app.checkout2.CheckoutComponent2
import app.di2.DelayCoroutine
import app.strings.AppStrings
import app.support.LabeledCheckbox
import app.support.LinkText
import app.support.ParsingUtils
import app.support.ProducerHelpers
import app.tree.BranchChild
import app.tree.BranchNode
import app.tree.IgnoredNode
import app.tree.PrimaryLeafNode
import app.tree.SecondaryLeafNode
import app.treeitem.LeafEntry
import checkout.pickupinfo.FormType
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceTextField

@Composable
fun renderFormBody(modifier: Modifier, state: CheckoutComponent2, formType: FormType) {
    // The fields read from this collected state, and each edit goes back through the component,
    // which updates the flow and recomposes the fields.
    val formState = collectFlowAsState(state.contactDetailsFlow)

    // The outer column uses a bare Modifier, and the caller's modifier goes on the scrolling inner
    // column instead.
    Column(Modifier) {
        // Scrollable fields take the remaining height; the buttons stay below them.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding)
                .verticalScroll(rememberScrollState())
        ) {
            renderFormTitle(formType)

            CommerceTextField(
                value = formState.value.firstName,
                onValueChange = { state.onFirstNameChange(it) },
                label = AppStrings.current().firstNameLabel(),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.lastName,
                onValueChange = { state.onLastNameChange(it) },
                label = AppStrings.current().lastNameLabel(),
                modifier = Modifier.padding().fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.email,
                onValueChange = { state.onEmailChange(it) },
                label = AppStrings.current().emailLabel(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.phone,
                onValueChange = { state.onPhoneChange(it) },
                label = AppStrings.current().phoneLabel(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()

            Column(Modifier) {
                LabeledCheckbox(
                    Modifier,
                    AppStrings.current().checkboxLabel(),
                    formState.value.isChecked,
                    16.dp,
                    onCheckedChange = { checked ->
                        state.updateContactDetails(formState.value.copy(isChecked = checked))
                    }
                )
                LinkText(
                    text = AppStrings.current().checkboxNote(),
                    modifier = Modifier.padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding),
                    style = ProducerHelpers.currentLocalTextStyle().caption.copy(
                        color = ProducerHelpers.currentLocalTheme().secondaryText
                    ),
                    textAlign = w1.k(4),
                    onLinkClick = {}
                )
            }
            renderVerticalSpacer()
        }

        // The buttons are drawn outside the scrolling column, so they stay visible however long
        // the fields grow.
        renderFormContent(
            formType,
            { state.onPrimaryClick() },
            { state.onSecondaryClick() },
            { state.onTertiaryClick() },
            { state.onQuaternaryClick() }
        )
    }
}

// Collects the leaf nodes of a tree, descending into branch nodes; ignored and unknown nodes contribute nothing.
fun flattenNodes(node: TreeNode): List<Any> = when (node) {
    is PrimaryLeafNode -> listOf(LeafEntry(node, 0))
    is SecondaryLeafNode -> listOf(LeafEntry(node, 1))
    is IgnoredNode -> emptyList()
    is BranchNode -> {
        // A fresh list per branch keeps nested results from sharing storage; an empty branch
        // yields an empty list.
        val result = ArrayList<Any>()
        // Children are visited in the order the branch returns them and each subtree is flattened
        // fully before the next, so the result is a depth-first, left-to-right list of leaves.
        for (child in im.n_2.s0(node.children()) as Iterable<BranchChild>) {
            result.addAll(flattenNodes(child.node))
        }
        result
    }
    else -> emptyList()
}

fun createSignOutModel(session: AuthenticatedSession) = DelayCoroutine(session, null)

fun signOutTriggerRef(session: AuthenticatedSession) = session::triggerSignOutState

fun <T : Any> serializeToBytes(serializer: zd.a_2<T>, model: T, internalLogger: Sc.c_2): ByteArray? = try {
    // A null result from the serializer passes through as null without logging; only a thrown
    // error is logged.
    serializer.c(model)?.toByteArray(Charsets.UTF_8)
} catch (e: Throwable) {
    // Any Throwable, not just serialization errors, is caught here, so callers only ever see null
    // on failure and must handle it.
    ParsingUtils.log(
        internalLogger,
        5,
        listOf(Sc.b_2.USER, Sc.b_2.TELEMETRY),
        { "Unable to serialize model: ${model.javaClass.simpleName}" },
        e,
        48
    )
    // The exception is logged and not rethrown.
    null
}

@Synchronized
fun getInstance(name: String): FullAsset {
    // Both required options are always set here, so the missing-properties branch is never reached.
    val setProperties = 0 or 1 or 2
    // The mask is 0 or 1 or 2, which equals 3, so this branch runs on every call and the error
    // path below is not reached.
    if (setProperties == 3) {
        val options = LoggingOptions(1, name, true)
        // The cache is created on first use and then reused; @Synchronized keeps two threads from
        // each creating and storing a separate cache.
        return (instanceCache ?: LoggerCache(1).also { instanceCache = it }).get(options) as FullAsset
    }
    val missing = StringBuilder()
    // Bit 1 marks the first required option; a clear bit adds its name to the error message.
    if ((setProperties and 1) == 0) {
        missing.append(" enableFirelog")
    }
    // Bit 2 marks the second required option, checked the same way.
    if ((setProperties and 2) == 0) {
        missing.append(" firelogEventType")
    }
    // Each missing name is appended with a leading space, so the message reads as a
    // space-separated list after the colon.
    throw IllegalStateException("Missing required properties:" + missing.toString())
}

@JvmField
var instanceCache: LoggerCache? = null
