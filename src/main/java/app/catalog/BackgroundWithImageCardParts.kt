package app.catalog

// The field types of BackgroundWithImageCard (written: in no file). Nothing makes or reads the card yet.

/** The card's header type: a listing header's layout (a full-bleed image, or an asset upper or lower right). */
typealias UiHelpers = app.listing2.HeaderType

/** The background image's dimensions, in pixels (as the content service's ImageFile gives them). */
data class ProgressInfo(val width: Int?, val height: Int?)

/** Where the foreground image stands on the card (the header's asset positions). */
enum class AlignmentPosition { UPPER_RIGHT, LOWER_RIGHT }
