package runtime

/**
 * Compose runtime's [androidx.compose.runtime.MutableState] as the compiled bag callbacks take it (their message
 * and snackbar states), read and written through its compiled accessors [getValue] and [setValue].
 */
typealias ObservableValue = androidx.compose.runtime.MutableState<Any?>

fun ObservableValue.getValue(): Any? = value

fun ObservableValue.setValue(value: Any?) {
    this.value = value
}
