package app.root

/**
 * A configuration of the root stack. Those that are saved with the stack are DetailKeys (UiState),
 * whose companion supplies their serializer.
 */
interface RootConfig
