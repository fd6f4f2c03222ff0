/*
 * Groups several parsers and value providers around two integers: kind, fixed at construction, and
 * count, which may change later. count is the stop count when parse reads a color gradient from an
 * ArrayReader, the time threshold for valueAt, the delay from delayMillis, the digit bound in
 * message() and the first argument every JSON reader passes to DataParserUtils.getColor. The JSON
 * readers fill a TintedTextHolder, c_2, BackButtonProperty or ImageAssetProvider from one JSON
 * object. parse can overwrite count, which changes what every later call sees.
 */
package app.text.tint

import android.content.Context
import android.graphics.Color
import android.os.Build
import app.assets.ImageAssetProvider
import app.colors.ColorEvaluator
import app.dataparser.DataParserUtils
import app.device3.ProcessInfo
import app.dispatch4.OverLimitError
import app.dispatch4.ValueVector
import app.layout.TextAlignParser
import app.math.Interpolation
import app.media2.ShapeParser
import app.mixed.ColorGradient
import app.product.ui.IntValueSource
import app.reader.ArrayReader
import app.resources.FontProperties
import app.uiproperty.BackButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.Internal.a_2
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

class ClockInfo : OverLimitError, ShapeParser, io.MessageSource, ProcessInfo, IntValueSource {
    /**
     * parse sets this to 2 for a single-stop gradient and to points.size / 4 when it is -1, so a
     * starting value of -1 means the stop count comes from the input.
     */
    var count: Int = 0
    val kind: Int

    constructor(numberToAdd: Int, type: Int) {
        this.kind = type
        this.count = numberToAdd
    }

    /**
     * The context is not read, and kind is always 4 for this constructor.
     */
    constructor(ctx: Context, numberToAdd: Int) {
        this.kind = 4
        this.count = numberToAdd
    }

    /**
     * Only kind 8 fills count, with the running SDK level. Any other kind leaves count at 0.
     */
    constructor(type: Int) {
        this.kind = type
        if (type == 8) {
            count = Build.VERSION.SDK_INT
        }
    }

    override fun durationMillis(): Int {
        return 0
    }

    override fun resolveValue(unitConfig: Context, facePackageId: String, deviceLocale: Boolean): Int {
        return 0
    }

    override fun storedValue(unitConfig: Context, facePackageId: String): Int {
        return this.count
    }

    override fun valueAt(taskTimeMs: Long, min: ValueVector, max: ValueVector, warmed: ValueVector): ValueVector {
        // count is a threshold in millions of taskTimeMs units, so with count 3 the result
        // switches from min to max at 3,000,000. The Long literal keeps the product from
        // overflowing Int.
        return if (taskTimeMs >= count * 1_000_000L) max else min
    }

    override fun velocityAt(taskTimeMs: Long, min: ValueVector, max: ValueVector, warmed: ValueVector): ValueVector {
        return warmed
    }

    override fun message(): String {
        // Only kind 6 gives the lower-bound wording. Every other kind, including 0, gives the
        // upper-bound one.
        return when (kind) {
            6 -> "expected at least $count digits"
            else -> "expected at most $count digits"
        }
    }

    override fun delayMillis(): Int {
        return count
    }

    override fun parse(json: ArrayReader, multiplier: Float): Any {
        // Reads a flat list of numbers. The first count * 4 are color stops given as position,
        // red, green and blue, with channels in 0..1. Any numbers after them are opacity stops
        // given as position and opacity pairs. The result holds the color stops alone, or, when
        // opacity stops exist, the sorted union of both stop positions with alpha worked into each
        // color.
        val points = ArrayList<Float>()

        // When peek returns 1, the reader steps into an array with beginArray here and steps out
        // with endArray after the numbers are read.
        val closeArray = json.peek() == 1
        if (closeArray)
            json.beginArray()

        while (json.hasNext())
            points.add(json.nextDouble().toFloat())

        // A single stop at 1.0 is turned into two equal stops at 0.0 and 1.0
        if (points.size == 4 && points[0] == 1.0f) {
            points[0] = 0f
            points.add(1.0f)
            points.add(points[1])
            points.add(points[2])
            points.add(points[3])
            // For example, [1.0, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1.0, 0.2, 0.4, 0.6],
            // and count is forced to 2 so that both stops are read below.
            count = 2
        }

        if (closeArray)
            json.endArray()

        // With 8 numbers and count -1 this gives 2 stops. A count set by a constructor is used as
        // it is, so it must not exceed points.size / 4.
        if (count == -1)
            count = points.size / 4

        //These represent the stop's positions and their RGB colors.
        val positions = FloatArray(count)
        val colors = IntArray(count)
        var r = 0
        var g = 0
        var b = 0

        // Start index at the point of first color.
        var i = 0
        while (i < count * 4) {
            val colorIndex = i / 4
            val value = points[i].toDouble()

            when (i % 4) {
                // A position that is not above the previous stop's position becomes its own value
                // plus 0.01, so two stops at 0.5 end up at 0.5 and 0.51.
                0 -> if (colorIndex > 0 && positions[colorIndex - 1] >= value.toFloat()) {
                    positions[colorIndex] = value.toFloat() + 0.01f
                } else {
                    positions[colorIndex] = value.toFloat()
                }
                1 -> r = (value * 255).toInt()
                2 -> g = (value * 255).toInt()
                3 -> {
                    b = (value * 255).toInt()
                    // Red and green wait in r and g until the blue entry completes the stop. At
                    // this stage alpha is always 255.
                    colors[colorIndex] = Color.argb(255, r, g, b)
                }
            }
            i++
        }

        var gradientColors = ColorGradient(positions, colors)

        //If alpha values exist...
        if (points.size > i) {
            var colorPoint = 0
            val opacityLeng = (points.size - i) / 2
            val op = FloatArray(opacityLeng)
            val opacityPos = FloatArray(opacityLeng)
            // i starts at count * 4, which is even. Even indices therefore fill op with stop
            // positions, and odd indices fill opacityPos with opacity values.
            while (i < points.size) {
                if (i % 2 == 0) {
                    //Opacity positions
                    op[colorPoint] = points[i]
                } else {
                    //Opacity values
                    opacityPos[colorPoint] = points[i]
                    colorPoint++
                }
                i++
            }

            // Merges the color stop positions and the opacity stop positions into one sorted array
            var opacityPositions = gradientColors.positions
            // With no color stops, the opacity positions are used on their own.
            if (opacityPositions.isEmpty()) {
                opacityPositions = op
            } else if (opacityLeng != 0) {
                // Merges two ascending arrays. A position found in both is written once and
                // counted in duplicates, and the unused tail is trimmed. For example, colors at
                // [0, 1] and opacity at [0, 0.5, 1] give mergedSize 5 and duplicates 2, trimmed to
                // [0, 0.5, 1].
                val mergedSize = opacityPositions.size + opacityLeng
                val merged = FloatArray(mergedSize)
                var duplicates = 0
                var colorCursor = 0
                var opacityCursor = 0
                for (m in 0 until mergedSize) {
                    // NaN marks an exhausted array. Every comparison with NaN is false, so once
                    // one array runs out the checks below take the other array's value.
                    val colorPos = if (colorCursor < opacityPositions.size) opacityPositions[colorCursor] else Float.NaN
                    val opacityStop = if (opacityCursor < opacityLeng) op[opacityCursor] else Float.NaN
                    if (!opacityStop.isNaN() && !(colorPos < opacityStop)) {
                        if (!colorPos.isNaN() && !(opacityStop < colorPos)) {
                            merged[m] = colorPos
                            colorCursor++
                            opacityCursor++
                            duplicates++
                        } else {
                            merged[m] = opacityStop
                            opacityCursor++
                        }
                    } else {
                        merged[m] = colorPos
                        colorCursor++
                    }
                }
                opacityPositions = if (duplicates == 0) merged else Arrays.copyOf(merged, mergedSize - duplicates)
            }

            val opacityColors = IntArray(opacityPositions.size)

            for (c in opacityPositions.indices) {
                val opPos = opacityPositions[c]
                // Arrays.binarySearch expects positions and op in ascending order. A negative
                // result means the position is missing from that array.
                val colorIndex = Arrays.binarySearch(positions, opPos)
                val opacityIndex = Arrays.binarySearch(op, opPos)

                val col = gradientColors.colors

                // This branch is taken when the position matches a color stop and is either
                // missing from the opacity stops or equal to the first one. The stop's RGB is kept
                // and only alpha is computed.
                if (colorIndex >= 0 && opacityIndex <= 0) {
                    // A color stop sits at this position; its opacity comes from the opacity stops.
                    val stopColor = col[colorIndex]
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity value applies.
                    opacityColors[c] = if (opacityLeng < 2 || opPos <= op[0]) {
                        Color.argb((opacityPos[0] * 255f).toInt(), Color.red(stopColor), Color.green(stopColor), Color.blue(stopColor))
                    } else run {
                        // The loop stops at the first opacity stop at or past opPos, or else at
                        // the last one. A stop at or before opPos gives its value directly;
                        // otherwise the fraction between neighbours goes to Interpolation.lerp.
                        // For example, op [0, 1] and opPos 0.5 give a fraction of 0.5, and a
                        // result of 0.75 becomes alpha 191 through the truncating toInt.
                        for (k in 1 until opacityLeng) {
                            val stopPos = op[k]
                            if (stopPos < opPos && k != opacityLeng - 1) continue
                            val opacity = if (stopPos <= opPos) {
                                opacityPos[k]
                            } else {
                                val prevPos = op[k - 1]
                                Interpolation.lerp(opacityPos[k - 1], opacityPos[k], (opPos - prevPos) / (stopPos - prevPos))
                            }
                            return@run Color.argb((opacity * 255f).toInt(), Color.red(stopColor), Color.green(stopColor), Color.blue(stopColor))
                        }
                        // This throw is reachable only if the loop ran zero times, which the
                        // opacityLeng < 2 test rules out.
                        throw IllegalArgumentException("Unreachable code.")
                    }
                } else {
                    // For a missing position, the insertion point picks the next opacity stop's
                    // value; for a match, its own value is used. That opacity is then applied to
                    // the color found at this position.
                    var opacityIdx = opacityIndex
                    if (opacityIdx < 0)
                        opacityIdx = -opacityIdx - 1

                    val o = opacityPos[opacityIdx]
                    // At the first color stop, or with a single color, the first color is used
                    // unchanged, keeping its alpha of 255.
                    opacityColors[c] = if (col.size < 2 || opPos == positions[0]) {
                        col[0]
                    } else run {
                        //The position is inbetween.  Interpolate.
                        for (k in 1 until count) {
                            val stopPos = positions[k]
                            if (stopPos < opPos && k != count - 1) continue
                            if (k == count - 1 && opPos >= stopPos) {
                                return@run Color.argb((o * 255f).toInt(), Color.red(col[k]), Color.green(col[k]), Color.blue(col[k]))
                            }
                            val prevPos = positions[k - 1]
                            val blended = ColorEvaluator.evaluate((opPos - prevPos) / (stopPos - prevPos), col[k - 1], col[k])
                            return@run Color.argb((o * 255f).toInt(), Color.red(blended), Color.green(blended), Color.blue(blended))
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                }
            }

            // This replaces the color-only gradient with the merged positions, each carrying a
            // color whose alpha comes from the opacity stops.
            gradientColors = ColorGradient(opacityPositions, opacityColors)
        }

        return gradientColors
    }

    /**
     * Returns value unless a_2.l holds for it, then value2 under the same test. Only when both
     * fail does count choose the default: defaultValue2 for 11 and defaultValue otherwise.
     */
    fun pickFirstNonEmpty(value: String?, value2: String?, defaultValue: String?, defaultValue2: String?): String? {
        if (!a_2.l(value))
            return value

        if (!a_2.l(value2))
            return value2

        return if (this.count == 11) defaultValue2 else defaultValue
    }

    @Throws(JSONException::class)
    fun applyTextStyle(textStyle: TintedTextHolder, json: JSONObject) {
        // Fills the caller's holder in place. getString throws JSONException when textAlign or
        // fontSize is missing, which can leave the holder partly written. tint gets the string
        // "true" or "false", and optBoolean gives false when show is missing. source must already
        // be a FontProperties, or the cast throws.
        val textColor = json.getString("textColor")
        val textColorDark = json.getString("textColorDark")
        textStyle.scratch = DataParserUtils.getColor(this.count, textColor, textColorDark)
        textStyle.tint = json.optBoolean("show").toString()
        textStyle.holder = TextAlignParser.parse(json.getString("textAlign"))
        (textStyle.source as FontProperties).fontSize = json.getString("fontSize")
    }

    @Throws(JSONException::class)
    fun parseTextStyle(json: JSONObject): TintedTextHolder {
        // Makes the same reads as applyTextStyle, without the show flag, into a new holder. The
        // cast requires TintedTextHolder(2) to hold a FontProperties in source.
        val textStyle = TintedTextHolder(2)
        val textColor = json.getString("textColor")
        val textColorDark = json.getString("textColorDark")
        textStyle.scratch = DataParserUtils.getColor(this.count, textColor, textColorDark)
        textStyle.holder = TextAlignParser.parse(json.getString("textAlign"))
        (textStyle.source as FontProperties).fontSize = json.getString("fontSize")
        return textStyle
    }

    /**
     * Parse alwaysActiveLabel property
     */
    @Throws(JSONException::class)
    fun parseAlwaysActiveLabel(bannerJson: JSONObject): TintedTextHolder {
        // getJSONObject throws when alwaysActiveLabel is missing, so tint is always set to "true"
        // on any holder this returns.
        val labelJson = bannerJson.getJSONObject("alwaysActiveLabel")
        val labelProperty = TintedTextHolder(2)
        labelProperty.tint = true.toString()
        labelProperty.extra = labelJson.getString("text")

        val labelColor = labelJson.getString("color")
        val labelColorDark = labelJson.getString("colorDark")
        labelProperty.scratch = DataParserUtils.getColor(this.count, labelColor, labelColorDark)
        (labelProperty.source as FontProperties).fontSize = labelJson.getString("fontSize")
        return labelProperty
    }

    @Throws(JSONException::class)
    fun parseLabelProperty(propertyName: String, bannerJson: JSONObject): c_2 {
        // A missing property returns an untouched c_2. A present one needs text, color, colorDark,
        // textColor, textColorDark, borderRadius and fontSize, each read with getString.
        val labelProperty = c_2()
        if (bannerJson.has(propertyName)) {
            val labelJson = bannerJson.getJSONObject(propertyName)
            labelProperty.l = 0
            labelProperty.h = true.toString()

            if (labelJson.has("positionBeforePurpose")) {
                labelProperty.n = labelJson.getInt("positionBeforePurpose")
            }

            if (labelJson.has("positionAfterPurpose")) {
                // A non-zero positionAfterPurpose replaces the value taken from
                // positionBeforePurpose and is shifted by 10, so 3 is stored as 13. A value of 0
                // keeps the earlier value.
                val positionAfter = labelJson.getInt("positionAfterPurpose")
                if (positionAfter != 0) {
                    labelProperty.n = positionAfter + 10
                }
            }

            labelProperty.g = labelJson.getString("text")

            val labelColor = labelJson.getString("color")
            val labelColorDark = labelJson.getString("colorDark")
            labelProperty.b = DataParserUtils.getColor(this.count, labelColor, labelColorDark)

            val textColor = labelJson.getString("textColor")
            val textColorDark = labelJson.getString("textColorDark")
            labelProperty.c = DataParserUtils.getColor(this.count, textColor, textColorDark)

            labelProperty.f = labelJson.getString("borderRadius")
            labelProperty.a.c = labelJson.getString("fontSize")
        }

        return labelProperty
    }

    @Throws(JSONException::class)
    fun parseOptionalText(propertyName: String, bannerJson: JSONObject): TintedTextHolder {
        val textProperty = TintedTextHolder(2)
        // tint records as a string whether the property exists. The nested fields are read only
        // when it does, and each of them is then required.
        val present = bannerJson.has(propertyName)
        textProperty.tint = present.toString()
        if (present) {
            val textJson = bannerJson.getJSONObject(propertyName)
            textProperty.index = 0
            textProperty.extra = textJson.getString("text")
            (textProperty.source as FontProperties).fontSize = textJson.getString("fontSize")

            val textColor = textJson.getString("textColor")
            val textColorDark = textJson.getString("textColorDark")
            textProperty.scratch = DataParserUtils.getColor(this.count, textColor, textColorDark)
            textProperty.holder = TextAlignParser.parse(textJson.getString("textAlign"))
        }
        return textProperty
    }

    @Throws(JSONException::class)
    fun parseBackButton(bannerJson: JSONObject): BackButtonProperty {
        val backButtonProperty = BackButtonProperty()
        // Reads from the object it is given, not from a nested one. color and colorDark are
        // required, while the voice-over text is read with optString and does not throw when
        // missing.
        val backButtonColor = bannerJson.getString("color")
        val backButtonColorDark = bannerJson.getString("colorDark")
        backButtonProperty.color = DataParserUtils.getColor(this.count, backButtonColor, backButtonColorDark)
        backButtonProperty.voiceOverText = bannerJson.optString("backBtnVoiceOverText")
        return backButtonProperty
    }

    @Throws(JSONException::class)
    fun parsePolicyLink(bannerJson: JSONObject): ImageAssetProvider {
        val policyProperty = ImageAssetProvider(14)
        // Every nested key is read with optString, so a present policyLink never throws for
        // missing fields.
        if (bannerJson.has("policyLink")) {
            val policyJson = bannerJson.getJSONObject("policyLink")
            policyProperty.show = true.toString()
            policyProperty.url = policyJson.optString("url")
            policyProperty.voiceOverText = policyJson.optString("linkVoiceOverText")

            val textProperty = TintedTextHolder(2)
            textProperty.extra = policyJson.optString("text")

            val textColor = policyJson.optString("textColor")
            val textColorDark = policyJson.optString("textColorDark")
            textProperty.scratch = DataParserUtils.getColor(this.count, textColor, textColorDark)
            textProperty.holder = TextAlignParser.parse(policyJson.optString("textAlign"))
            (textProperty.source as FontProperties).fontSize = policyJson.optString("fontSize")

            policyProperty.textProperty = textProperty
        } else {
            // Without policyLink, the provider keeps its own textProperty and sets its index to 8.
            // This cast requires ImageAssetProvider(14) to supply a TintedTextHolder.
            val textProperty = policyProperty.textProperty as TintedTextHolder
            textProperty.index = 8
        }

        return policyProperty
    }

    companion object {
        @JvmStatic
        fun colorOrDefault(colorString: String?, bannerData: JSONObject?): String? {
            // optString does not return null, so #E8E8E8 is used only when bannerData itself is
            // null. Otherwise whatever optString gives for PcTextColor is returned.
            return if (colorString == null || a_2.l(colorString)) {
                bannerData?.optString("PcTextColor") ?: "#E8E8E8"
            } else
                colorString
        }
    }
}
