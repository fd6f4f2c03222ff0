package app.core

import app.component2.ComponentContext
import app.dialog.DialogNavigation
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value

/**
 * Registers [owner]'s dialogs on [navigation] (under [key], else the default one; not saved): a dialog config that
 * it activates is shown through [onDialog].
 */
fun registerDialogs(
    owner: ComponentContext,
    navigation: DialogNavigation,
    key: String?,
    handleBackButton: Boolean,
    onDialog: () -> Unit,
): Value<ChildSlot<Any, Unit>> =
    owner.childSlot(navigation, null, key = key ?: "dialogs", handleBackButton = handleBackButton) { _, _ -> onDialog() }
