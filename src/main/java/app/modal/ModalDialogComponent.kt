package app.modal

import app.component.base.LocalizedString
import app.component2.ComponentContext
import app.flow3.ObservableValue
import app.flow3.StateValue
import app.flow3.map
import app.flow3.mutableStateValue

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

  data class Model(
    val isVisible: Boolean = false
  )
}
