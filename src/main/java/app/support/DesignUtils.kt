/*
 * Provides two main services from one object with no fields: turning compact path strings into
 * arrays of PathNode, and filling a ThemeHolder with a default theme of colour and typography
 * registries. Path parsing starts in parsePathData, which cuts the string at each command letter
 * that nextStart finds. getFloats then splits each piece into its numbers, and copyFloats trims
 * the number buffer to the count actually read. registerDefaultTheme stores a new ColorSchemeMap
 * under "MainTheme" and selects it. It then fills the theme with five colour schemes and six
 * typography schemes, and finally checks its scheme names against a theme that was present before
 * the call. findStyle and copyPathNodes are thin helpers that work only on their arguments and the
 * registry they reach.
 */
package app.support

import app.color.ColorSchemeMap
import app.color.ThemeHolder
import app.color.ThemeMode
import app.color.ThemeRegistry
import app.color.TypographyStyle
import app.color.ThreadError
import paths.PathNode
import registry.StyleRegistry
import registry.TimeoutUnitHolder
import app.tokens.AppColors
import app.tokens.ColorToken
import app.tokens.FontFamilyToken
import ui.colors.ThemeColorResolver

object DesignUtils {
   /**
    * Looks up style in the provider that the StyleRegistry singleton returns; the provider is
    * fetched again on every call, nothing is cached here, and whatever find does for an unknown
    * name passes straight through.
    */
   fun findStyle(style: String): TimeoutUnitHolder {
      return StyleRegistry.getInstance().getProvider().find(style)
   }

   /**
    * Returns a new array of exactly size elements, where the first min(floats.size, size) come
    * from floats and any extra slots stay 0f. For example, floats = [1, 2, 3] with size 5 gives
    * [1, 2, 3, 0, 0], and size 2 gives [1, 2]. getFloats relies on this to shrink its oversized
    * buffer.
    */
   fun copyFloats(floats: FloatArray, size: Int): FloatArray {
      // A negative size is rejected here before FloatArray(size) is reached, which would otherwise
      // fail with a NegativeArraySizeException.
      if (size < 0) throw IllegalArgumentException()
      if (floats.size < 0) throw ArrayIndexOutOfBoundsException()
      // Copying only the shorter of the two lengths keeps arraycopy inside both arrays whichever
      // one is smaller.
      val copyLength = minOf(floats.size, size)
      val results = FloatArray(size)
      System.arraycopy(floats, 0, results, 0, copyLength)
      return results
   }

   /**
    * Splits path data into one PathNode per command letter: the node holds the letter and the
    * numbers that follow it up to the next letter. Tracing "M1,2L3,4Z", the loop yields "M1,2" and
    * "L3,4", and the closing block adds Z with no values, giving three nodes. An empty string
    * yields an empty array, and a lone "M" yields one node with no values.
    */
   fun parsePathData(pathData: String): Array<PathNode> {
      // start marks the first character of the current segment, and end is where the next command
      // search begins; starting end at 1 keeps the search from stopping on the letter at index 0.
      var start = 0
      var end = 1

      val list = ArrayList<PathNode>()
      // Each pass turns the text between start and the next command letter into one node, and the
      // loop stops once end reaches the string's length.
      while (end < pathData.length) {
         // When no further letter exists, nextStart returns the string length, so the last segment
         // runs to the end of the string.
         end = nextStart(pathData, end)
         // Trimming with it <= ' ' strips spaces and also control characters such as tabs and
         // newlines from both ends, so s[0] below is the command letter itself.
         val s = pathData.substring(start, end).trim { it <= ' ' }
         // A segment that trims to nothing, such as a run of whitespace, produces no node.
         if (s.isNotEmpty()) {
            val `val` = getFloats(s)
            list.add(PathNode(s[0], `val`))
         }
         // The next segment begins at the command letter just found, and end moves one past it so
         // the next search cannot return that same letter.
         start = end
         end++
      }
      // After the loop, end - start == 1 with start still inside the string means the final
      // command letter sat at the last index and the loop ended without taking it, as with Z in
      // "M1,2L3,4Z". If more text followed that letter, as in "M1,2Z ", the loop already made its
      // node and start equals the length, so nothing is added twice.
      if (end - start == 1 && start < pathData.length) {
         list.add(
            PathNode(
               pathData[start],
               FloatArray(0)
            )
         )
      }
      return list.toTypedArray()
   }

   /**
    * Reads the numbers that follow the command letter at s[0], so s must be non-empty. Numbers may
    * be separated by spaces or commas, or run together when the next one begins with '-' or a
    * second '.'. For example, "l-1.5.5e-2-3" gives [-1.5, 0.005, -3]: the second '.' ends "-1.5",
    * the '-' after 'e' stays in ".5e-2", and the next '-' starts "-3".
    */
   fun getFloats(s: String): FloatArray {
      // Close-path commands carry no numbers, so anything after z or Z is not read.
      if (s[0] == 'z' || s[0] == 'Z') return FloatArray(0)
      return try {
         // s.length is an upper bound on the count of numbers, because each needs at least one
         // character and index 0 is the command, so the writes below cannot overrun the buffer.
         val results = FloatArray(s.length)
         val endPosition = s.length
         var floatCount = 0
         // 0번 문자는 명령어이므로 1번 위치부터 숫자를 읽습니다.
         var currentIndex = 1
         // Each outer pass reads one fragment starting at currentIndex and then moves currentIndex
         // to where the next fragment begins, which may be past the end.
         while (currentIndex < endPosition) {
            // These flags are reset for every fragment: isExponential means the previous character
            // was e or E, and foundDot means this fragment already has a decimal point.
            var isExponential = false
            var foundDot = false
            var fragmentFinished = false
            // endWithNegOrDot records that the terminating character belongs to the next number
            // rather than being a separator to skip.
            var endWithNegOrDot = false
            var currentOffset = currentIndex
            // On exit, currentOffset is either the index of the terminating character or s.length
            // when the fragment runs to the end.
            while (currentOffset < s.length) {
               val currentChar = s[currentOffset]
               when (currentChar) {
                  ' ' -> {
                     // A space ends the fragment, and since endWithNegOrDot stays false, the space
                     // is skipped as a separator.
                     isExponential = false
                     fragmentFinished = true
                  }

                  'e', 'E' -> isExponential = true

                  ',' -> {
                     isExponential = false
                     fragmentFinished = true
                  }

                  '-' -> {
                     // A '-' at the fragment's first position is the number's sign, and one right
                     // after e or E is the exponent's sign. Anywhere else it starts a new number,
                     // so "1-2" gives [1, -2] and "1e5-2" gives [100000, -2].
                     if (currentOffset != currentIndex && !isExponential) {
                        fragmentFinished = true
                        endWithNegOrDot = true
                     }
                     // Any character other than e or E clears isExponential, so only a sign
                     // directly after the exponent marker stays inside the number.
                     isExponential = false
                  }

                  '.' -> {
                     // A second '.' in one fragment can only begin another number, so "0.5.5"
                     // gives [0.5, 0.5].
                     if (!foundDot) {
                        foundDot = true
                     } else {
                        fragmentFinished = true
                        endWithNegOrDot = true
                     }
                     isExponential = false
                  }

                  else -> isExponential = false
               }
               // Breaking before the increment leaves currentOffset on the terminator, which both
               // the substring end and the next currentIndex rely on.
               if (fragmentFinished) break
               currentOffset++
            }
            // A zero-length fragment, such as the one between the comma and space in "1, 2", is
            // skipped instead of parsed, so repeated separators add no values.
            if (currentIndex < currentOffset) {
               // floatCount counts the numbers actually stored and becomes the length of the
               // returned array.
               results[floatCount++] = s.substring(currentIndex, currentOffset).toFloat()
            }
            // '-' 또는 두 번째 '.'는 다음 숫자의 시작이므로 그 위치부터 다시 읽습니다.
            if (endWithNegOrDot) currentIndex = currentOffset
            else currentIndex = currentOffset + 1
         }
         // Trims the buffer to floatCount; for example, "L1,2" has a four-slot buffer and returns
         // [1, 2].
         copyFloats(results, floatCount)
      } catch (e: NumberFormatException) {
         // A fragment that float parsing rejects, such as a lone "-" or "1e", becomes a
         // RuntimeException whose message quotes the whole segment, with the NumberFormatException
         // kept as its cause.
         throw RuntimeException("error in parsing \"$s\"", e)
      }
   }

   // 'e'/'E'를 제외한 다음 알파벳 명령어의 위치를 찾습니다.
   private fun nextStart(s: String, end: Int): Int {
      // The search includes index end itself, which is why parsePathData passes a position one
      // past the previous command letter.
      var index = end
      var c: Char
      while (index < s.length) {
         c = s[index]

         // Char minus Char yields an Int, and the product of the distances to both ends of a range
         // is zero or negative only when c lies within it. For 'C' this is (-23) * 2 = -46, which
         // passes; for '5' it is (-37) * (-12) = 444, so digits fail the test.
         if ((c - 'Z') * (c - 'A') <= 0 ||
            ((c - 'z') * (c - 'a') <= 0)
         ) {
            // e and E occur inside numbers as exponent markers, as in "1e5", so treating them as
            // commands would split a number in two.
            if (c != 'e' && c != 'E') return index
         }
         index++
      }
      // Reaching here means no command letter remained, and the string length then marks the end
      // of the final segment.
      return index
   }

   /**
    * @param array The array of PathNodes need to deep copy.
    * @return A deep copy
    */

   fun copyPathNodes(array: Array<PathNode>): Array<PathNode> {
      // Builds a new array of the same length, filling each slot with a PathNode made by the
      // PathNode(PathNode) constructor from the matching element; an empty input gives an empty
      // array.
      return Array(array.size) { PathNode(array[it]) }
   }

   // 디자인시스템 변수 저장
   fun registerDefaultTheme(themeManager: ThemeHolder) {
      // mainTheme starts with an empty scheme map, and the eleven putScheme calls below are what
      // fill it.
      val mainTheme = ColorSchemeMap(HashMap())
      // mainTheme has no schemes yet at this point, so the first stored theme is only taken here. Its
      // scheme names are compared with mainTheme's once all schemes are added at the end, where
      // ThreadError is thrown if they differ.
      val firstTheme = themeManager.themes.values.firstOrNull()
      // Storing under the fixed key "MainTheme" replaces any theme already held under that name,
      // and it happens before any scheme is added to mainTheme.
      themeManager.themes["MainTheme"] = mainTheme
      // The theme is selected only after this lookup finds it stored; a null lookup throws
      // ThreadError and leaves currentThemeName unchanged.
      if (themeManager.themes["MainTheme"] == null) throw ThreadError()
      // From here on, MainTheme stays selected even if the scheme-name check at the end throws.
      themeManager.currentThemeName = "MainTheme"

      // Each colour group is its own ThemeRegistry that maps token names to AppColors values, and
      // several names share one colour; for example, TextDefault, IconDefault and BorderBold all
      // use Gray900.
      val textColors = ThemeRegistry()
      textColors.putColor("TextDefault", AppColors.Gray900.color)
      textColors.putColor("TextSubdued", AppColors.Gray700.color)
      textColors.putColor("TextSubtle", AppColors.Gray600.color)
      textColors.putColor("TextPlaceholder", AppColors.Gray500.color)
      textColors.putColor("TextDisabled", AppColors.Gray400.color)
      textColors.putColor("TextInverted", AppColors.White.color)
      textColors.putColor("TextBrandDefault", AppColors.Blue700.color)
      textColors.putColor("TextBrandPressed", AppColors.Blue900.color)
      textColors.putColor("TextAccentDefault", AppColors.Pink600.color)
      textColors.putColor("TextAccentPressed", AppColors.Pink800.color)
      textColors.putColor("TextDangerDefault", AppColors.Red600.color)
      textColors.putColor("TextDangerPressed", AppColors.Red800.color)
      textColors.putColor("TextSuccessDefault", AppColors.Green600.color)
      textColors.putColor("TextSuccessPressed", AppColors.Green800.color)
      textColors.putColor("TextInformationDefault", AppColors.Aqua600.color)
      textColors.putColor("TextInformationPressed", AppColors.Aqua800.color)

      // Unlike the text group, icons add Minimal entries, and IconAccentPressed uses Pink900 where
      // TextAccentPressed uses Pink800.
      val iconColors = ThemeRegistry()
      iconColors.putColor("IconDefault", AppColors.Gray900.color)
      iconColors.putColor("IconSubdued", AppColors.Gray700.color)
      iconColors.putColor("IconSubtle", AppColors.Gray600.color)
      iconColors.putColor("IconDisabled", AppColors.Gray400.color)
      iconColors.putColor("IconInverted", AppColors.White.color)
      iconColors.putColor("IconBrandMinimal", AppColors.Blue50.color)
      iconColors.putColor("IconBrandDefault", AppColors.Blue700.color)
      iconColors.putColor("IconBrandPressed", AppColors.Blue900.color)
      iconColors.putColor("IconAccentMinimal", AppColors.Pink50.color)
      iconColors.putColor("IconAccentDefault", AppColors.Pink600.color)
      iconColors.putColor("IconAccentPressed", AppColors.Pink900.color)
      iconColors.putColor("IconDangerMinimal", AppColors.Red50.color)
      iconColors.putColor("IconDangerDefault", AppColors.Red600.color)
      iconColors.putColor("IconDangerPressed", AppColors.Red800.color)
      iconColors.putColor("IconSuccessMinimal", AppColors.Green50.color)
      iconColors.putColor("IconSuccessDefault", AppColors.Green600.color)
      iconColors.putColor("IconSuccessPressed", AppColors.Green800.color)
      iconColors.putColor("IconInformationMinimal", AppColors.Aqua50.color)
      iconColors.putColor("IconInformationDefault", AppColors.Aqua600.color)
      iconColors.putColor("IconInformationPressed", AppColors.Aqua800.color)

      // Besides the tone families, backgrounds cover overlay and transparent fills taken from
      // GrayAlpha60, WhiteAlpha60 and Transparent.
      val backgroundColors = ThemeRegistry()
      backgroundColors.putColor("BackgroundBase", AppColors.White.color)
      backgroundColors.putColor("BackgroundDefault", AppColors.Gray50.color)
      backgroundColors.putColor("BackgroundModerate", AppColors.Gray200.color)
      backgroundColors.putColor("BackgroundDisable", AppColors.Gray100.color)
      backgroundColors.putColor("BackgroundInvertedDefault", AppColors.Gray900.color)
      backgroundColors.putColor("BackgroundInvertedPressed", AppColors.Gray500.color)
      backgroundColors.putColor("BackgroundBrandMinimal", AppColors.Blue50.color)
      backgroundColors.putColor("BackgroundBrandVivid", AppColors.Blue500.color)
      backgroundColors.putColor("BackgroundBrandDefault", AppColors.Blue700.color)
      backgroundColors.putColor("BackgroundBrandPressed", AppColors.Blue900.color)
      backgroundColors.putColor("BackgroundAccentMinimal", AppColors.Pink50.color)
      backgroundColors.putColor("BackgroundAccentVivid", AppColors.Pink500.color)
      backgroundColors.putColor("BackgroundAccentDefault", AppColors.Pink600.color)
      backgroundColors.putColor("BackgroundAccentPressed", AppColors.Pink800.color)
      backgroundColors.putColor("BackgroundDangerMinimal", AppColors.Red50.color)
      backgroundColors.putColor("BackgroundDangerVivid", AppColors.Red500.color)
      backgroundColors.putColor("BackgroundDangerDefault", AppColors.Red600.color)
      backgroundColors.putColor("BackgroundDangerPressed", AppColors.Red800.color)
      backgroundColors.putColor("BackgroundSuccessMinimal", AppColors.Green50.color)
      backgroundColors.putColor("BackgroundSuccessVivid", AppColors.Green500.color)
      backgroundColors.putColor("BackgroundSuccessDefault", AppColors.Green600.color)
      backgroundColors.putColor("BackgroundSuccessPressed", AppColors.Green800.color)
      backgroundColors.putColor("BackgroundInformationMinimal", AppColors.Aqua50.color)
      backgroundColors.putColor("BackgroundInformationVivid", AppColors.Aqua500.color)
      backgroundColors.putColor("BackgroundInformationDefault", AppColors.Aqua600.color)
      backgroundColors.putColor("BackgroundInformationPressed", AppColors.Aqua800.color)
      backgroundColors.putColor("BackgroundOverlayDefault", AppColors.GrayAlpha60.color)
      backgroundColors.putColor("BackgroundOverlayLoading", AppColors.WhiteAlpha60.color)
      backgroundColors.putColor("BackgroundTransparent", AppColors.Transparent.color)

      // BorderFeedbackWarning is the only entry in these colour groups that uses a Yellow colour.
      val borderColors = ThemeRegistry()
      borderColors.putColor("BorderDefault", AppColors.Gray50.color)
      borderColors.putColor("BorderPrimary", AppColors.Gray100.color)
      borderColors.putColor("BorderModerate", AppColors.Gray200.color)
      borderColors.putColor("BorderStrong", AppColors.Gray400.color)
      borderColors.putColor("BorderInput", AppColors.Gray500.color)
      borderColors.putColor("BorderBold", AppColors.Gray900.color)
      borderColors.putColor("BorderNegative", AppColors.White.color)
      borderColors.putColor("BorderBrandVivid", AppColors.Blue500.color)
      borderColors.putColor("BorderBrandDefault", AppColors.Blue700.color)
      borderColors.putColor("BorderAccentVivid", AppColors.Pink500.color)
      borderColors.putColor("BorderAccentDefault", AppColors.Pink600.color)
      borderColors.putColor("BorderSuccessVivid", AppColors.Green500.color)
      borderColors.putColor("BorderSuccessDefault", AppColors.Green600.color)
      borderColors.putColor("BorderDangerVivid", AppColors.Red500.color)
      borderColors.putColor("BorderDangerDefault", AppColors.Red600.color)
      borderColors.putColor("BorderInformationVivid", AppColors.Aqua500.color)
      borderColors.putColor("BorderInformationDefault", AppColors.Aqua600.color)
      borderColors.putColor("BorderFeedbackWarning", AppColors.Yellow600.color)

      val imageColors = ThemeRegistry()
      imageColors.putColor("ImagesGinghamLight", AppColors.GinghamLight.color)
      imageColors.putColor("ImagesGinghamMedium", AppColors.GinghamMedium.color)

      // Each putScheme call receives the same registry for both of its registry arguments, and the
      // scheme names given here are the keys that the final check compares.
      mainTheme.putScheme("TextColorStyle", textColors, textColors)
      mainTheme.putScheme("IconColorStyle", iconColors, iconColors)
      mainTheme.putScheme("BackgroundColorStyle", backgroundColors, backgroundColors)
      mainTheme.putScheme("BorderColorStyle", borderColors, borderColors)
      mainTheme.putScheme("ImageColorStyle", imageColors, imageColors)

      // One resolver serves every typography style below, and every call passes ThemeMode.LIGHT,
      // so each style stores the value resolveColor returns for LIGHT at registration time.
      val colorRes = ThemeColorResolver(1)

      // Heading1 to Heading7 step the font size down from 28 to 14. Heading7 is the only one using
      // the regular family, and only Heading4, Heading6 and Heading7 set allUppercase.
      val headingStyles = ThemeRegistry()
      headingStyles.putTypography(
         "Heading1",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 28f,
            lineHeight = 32f,
            letterSpacing = -0.14f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading2",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 24f,
            lineHeight = 28f,
            letterSpacing = 0.0f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading3",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 20f,
            lineHeight = 24f,
            letterSpacing = 0.1f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading4",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 18f,
            lineHeight = 20f,
            letterSpacing = 0.09f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = true,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading5",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 16f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading6",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 14f,
            lineHeight = 16f,
            letterSpacing = 0.28f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = true,
            isStrikethrough = false
         )
      )
      headingStyles.putTypography(
         "Heading7",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 14f,
            lineHeight = 16f,
            letterSpacing = 0.28f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = true,
            isStrikethrough = false
         )
      )

      // Paragraph styles use TextSubdued for their foreground, while the heading and UI styles use
      // TextDefault.
      val bodyStyles = ThemeRegistry()
      bodyStyles.putTypography(
         "LParagraph",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 18f,
            lineHeight = 28f,
            letterSpacing = 0.09f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextSubdued, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      bodyStyles.putTypography(
         "MParagraph",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 16f,
            lineHeight = 24f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextSubdued, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      bodyStyles.putTypography(
         "SParagraph",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 14f,
            lineHeight = 20f,
            letterSpacing = 0.21f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextSubdued, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )

      // UI styles come in sizes S, M and L (14, 16 and 18), each in Reg, SemiBold and Bold
      // families.
      val uiStyles = ThemeRegistry()
      uiStyles.putTypography(
         "SUIReg",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 14f,
            lineHeight = 16f,
            letterSpacing = 0.21f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "SUISemiBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansSemiBold,
            fontSize = 14f,
            lineHeight = 16f,
            letterSpacing = 0.21f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "SUIBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 14f,
            lineHeight = 16f,
            letterSpacing = 0.21f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "MUIReg",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 16f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "MUISemiBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansSemiBold,
            fontSize = 16f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "MUIBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 16f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      // The L-size UI styles take AppColors.Transparent.color directly as their background instead
      // of resolving BackgroundTransparent through colorRes as the other styles do.
      uiStyles.putTypography(
         "LUIReg",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 18f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = AppColors.Transparent.color,
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "LUISemiBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansSemiBold,
            fontSize = 18f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = AppColors.Transparent.color,
            allUppercase = false,
            isStrikethrough = false
         )
      )
      uiStyles.putTypography(
         "LUIBold",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 18f,
            lineHeight = 20f,
            letterSpacing = 0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = AppColors.Transparent.color,
            allUppercase = false,
            isStrikethrough = false
         )
      )

      // ButtonLabel is the only uppercase style outside the headings, using SemiBold at 16 with
      // the widest letterSpacing of its size.
      val utilityStyle = ThemeRegistry()
      utilityStyle.putTypography(
         "ButtonLabel",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansSemiBold,
            fontSize = 16f,
            lineHeight = 20f,
            letterSpacing = 0.24f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = true,
            isStrikethrough = false
         )
      )

      // Display headings are the only styles above 28 (64, 48 and 32), and each has a negative
      // letterSpacing.
      val displayStyle = ThemeRegistry()
      displayStyle.putTypography(
         "DisplayHeading1",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 64f,
            lineHeight = 72f,
            letterSpacing = -0.96f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      displayStyle.putTypography(
         "DisplayHeading2",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 48f,
            lineHeight = 56f,
            letterSpacing = -0.48f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )
      displayStyle.putTypography(
         "DisplayHeading3",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansBold,
            fontSize = 32f,
            lineHeight = 36f,
            letterSpacing = -0.16f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )

      // Standard matches MParagraph except for letterSpacing, which is 0.08 here instead of 0.16.
      val listStyle = ThemeRegistry()
      listStyle.putTypography(
         "Standard",
         TypographyStyle(
            fontFamily = FontFamilyToken.SourceSansRegular,
            fontSize = 16f,
            lineHeight = 24f,
            letterSpacing = 0.08f,
            foregroundColor = colorRes.resolveColor(ColorToken.TextSubdued, ThemeMode.LIGHT),
            backgroundColor = colorRes.resolveColor(ColorToken.BackgroundTransparent, ThemeMode.LIGHT),
            allUppercase = false,
            isStrikethrough = false
         )
      )

      // The typography schemes are added after the colour schemes, bringing mainTheme to eleven
      // scheme names.
      mainTheme.putScheme("Headings", headingStyles, headingStyles)
      mainTheme.putScheme("BodyStyles", bodyStyles, bodyStyles)
      mainTheme.putScheme("UIStyles", uiStyles, uiStyles)
      mainTheme.putScheme("UtilityStyle", utilityStyle, utilityStyle)
      mainTheme.putScheme("DisplayStyle", displayStyle, displayStyle)
      mainTheme.putScheme("ListStyle", listStyle, listStyle)
      // The names are compared as sets, so order does not matter, but a theme missing or adding
      // even one name, such as ListStyle, throws. By this point MainTheme is already stored and
      // selected, and the throw does not undo either change.
      if (firstTheme != null && firstTheme.schemes.keys != mainTheme.schemes.keys) throw ThreadError()
   }
}
