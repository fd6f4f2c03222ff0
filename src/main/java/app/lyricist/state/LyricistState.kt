/*
 * Immutable pair of a strings object and a language tag, with value equality over both fields.
 */
package app.lyricist.state

public class LyricistState(public val strings: Any?, public val languageTag: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LyricistState) {
            return false
        }

        if (languageTag != other.languageTag) return false

        if (strings != other.strings) {
            return false
        }

        return true
    }

    /**
     * Starts from the tag's hash and folds in strings with a factor of 31, treating null strings
     * as 0, so equal instances hash alike.
     */
    public override fun hashCode(): Int {
        var result = languageTag.hashCode()

        result = result * 31 + (strings?.hashCode() ?: 0)

        return result
    }

    public override fun toString(): String = "LyricistState(languageTag=" + languageTag + ", strings=" + strings + ")"
}
