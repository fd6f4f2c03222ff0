package app.content.model

/** How a video module is revealed: by a shake, a scratch, a tap, or not at all. */
sealed interface RevealType

data object NoReveal : RevealType

data object ShakeToReveal : RevealType

data object ScratchToReveal : RevealType

data object TapToReveal : RevealType
