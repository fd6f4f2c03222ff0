/*
 * Unchecked exception that reports its constructor string through an overridden, non-null message.
 */
package app.lyricist.state

public class LyricistException(message: String) : RuntimeException() {
    public val errorMessage: String

    public override val message: String
        get() = errorMessage

    init {
        this.errorMessage = message
    }
}
