package svg

import android.graphics.Path
import java.text.ParseException

/** Reads SVG path data into a [Path], through androidx's path parser. */
class PathParser {

    @Throws(ParseException::class)
    fun parsePath(pathData: String): Path = try {
        androidx.core.graphics.PathParser.createPathFromPathData(pathData)
    } catch (e: RuntimeException) {
        throw ParseException(e.message ?: pathData, 0)
    }
}
