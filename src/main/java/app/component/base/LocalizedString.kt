package app.component.base

/**
 * Text resolved lazily against a ContextHolder, so it can follow the current context.
 */
data class LocalizedString(val resolver: (ContextHolder) -> String)
