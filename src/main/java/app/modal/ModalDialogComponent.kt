/*
 * Holds the title, message, two actions and dismiss and event callbacks of a two-button modal
 * dialog, and takes its component context from the parent by delegation. Visibility is derived: a
 * given boolean value is mapped into Model instances.
 */
package app.modal

import app.component.base.LocalizedString
import app.component2.ComponentContext
import com.arkivanov.decompose.value.Value as ObservableValue
import com.arkivanov.decompose.value.Value as StateValue
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.decompose.value.MutableValue as mutableStateValue

class ModalDialogComponent(
  componentContext: ComponentContext,
  val title: LocalizedString, 
  val message: LocalizedString,
  val primaryAction: ModalAction, 
  val secondaryAction: ModalAction, 
  private val onDismissRequest: () -> Unit,
  private val onEvent: ((SupportPlugin) -> Unit)? = null,
  visibilityState: StateValue<Boolean>? = null
  ) : ComponentContext by componentContext {

  // Without a visibility source the modal starts hidden.
  val visibilityState: ObservableValue<Model> = visibilityState?.map { Model(isVisible = it) } ?: mutableStateValue(Model())

  /**
   * Snapshot the UI observes; a fresh Model reports hidden.
   */
  data class Model(
    val isVisible: Boolean = false
  )
}
