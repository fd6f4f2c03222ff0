package app.results

/** A position among a result list's slots; [ZERO] is the first. */
@JvmInline
value class ResultIndex(val value: Int) {
    companion object {
        val ZERO = ResultIndex(0)
    }
}

/** The positions that a result list's three slots (primary, secondary, tertiary) stand at, each the first at the start. */
class ResultSlots {
    var primary: ResultIndex = ResultIndex.ZERO
        private set
    var secondary: ResultIndex = ResultIndex.ZERO
        private set
    var tertiary: ResultIndex = ResultIndex.ZERO
        private set

    fun setPrimaryIndex(index: ResultIndex) {
        primary = index
    }

    fun setSecondaryIndex(index: ResultIndex) {
        secondary = index
    }

    fun setTertiaryIndex(index: ResultIndex) {
        tertiary = index
    }
}
