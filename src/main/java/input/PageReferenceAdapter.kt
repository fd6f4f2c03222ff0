package input

/**
 * The key of the focused text input, as the compiled focus handlers keep it in their state while the box has
 * focus (and null once it loses it).
 */
enum class PageReferenceAdapter { TEXT_INPUT_BOX }
