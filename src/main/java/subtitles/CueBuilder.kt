package subtitles

/** A subtitle cue being built: its text and its size with the size's type (unset: -Float.MAX_VALUE, Int.MIN_VALUE). */
class CueBuilder(
    var text: CharSequence? = null,
    var textSize: Float = -Float.MAX_VALUE,
    var textSizeType: Int = Int.MIN_VALUE,
)
