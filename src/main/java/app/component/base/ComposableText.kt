package app.component.base

/** A text that the screen resolves when it composes; [content] says which. */
data class ComposableText(val content: Any)
