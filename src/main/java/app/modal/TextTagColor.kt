package app.modal

/** The colour of a product tile's text tag (the debug menu's preview names it TagColor). */
enum class TextTagColor { Pink, Blue }
