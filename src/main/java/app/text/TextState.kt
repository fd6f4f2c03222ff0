package app.text

/** A text field's text with its selection, as Compose's text fields hold it (the screens' name for it). */
typealias TextState = androidx.compose.ui.text.input.TextFieldValue
