/*
 * Holds a value chosen by an integer kind. Kind 0 and any unlisted kind get a synchronized lazy
 * lookup through ServiceLookupLambda, and kinds 3 and 4 map to lookup kinds 9 and 11. Kind 5
 * lazily computes the process start time, while kinds 1 and 2 keep a value passed to their
 * constructor. Callers receive the Lazy itself, so a lookup runs only when its value is first
 * read. The companion resolves text styles and falls back to a fixed default.
 */
package app.analytics2

import app.api.SessionProvider
import app.color.ColorSchemeMap
import app.color.ColorSpaceException
import app.color.ThemeMode
import app.color.TypographyStyle
import android.os.Process
import android.os.SystemClock
import app.media2.ChannelState
import app.store.Left
import app.store.Right
import app.util.ContentHelpers
import callbacks.ClickCallback
import app.tokens.AppColors
import app.tokens.StyleGroup as ColorToken
import app.tokens.FontFamilyToken
import app.tokens.TypographyToken
import holders.Holder
import provider.ValueProvider
import java.util.concurrent.TimeUnit

class LazyKoinHolder(private val kind: Int) : SessionProvider, ValueProvider, Holder {

    /**
     * This body runs after init, so the value passed here replaces the lookup lazy that init's
     * else branch built for kind 1; the kind 2 constructor works the same way.
     */
    constructor(lazyValue: Any?, callback: ClickCallback) : this(1) {
        this.lazyValue = lazyValue
    }

    constructor(lazyValue: Any?) : this(2) {
        this.lazyValue = lazyValue
    }

    private var lazyValue: Any? = null

    init {
        lazyValue = when (kind) {
        0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 0))
        3 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 9))
        4 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 11))
        5 -> {
            // PUBLICATION allows the initializer to run on several threads at once, with the first
            // result kept. The other kinds use SYNCHRONIZED and run their initializer once.
            // The value is the process start on the nanoTime scale: nanoTime less the time since
            // the process started on the elapsed-realtime clock.
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Example: nanoTime 5,000,000,000 ns, elapsed realtime 10,000 ms and a process
                // start at 8,000 ms give 5,000,000,000 − 2,000,000,000 = 3,000,000,000 ns.
                System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
            }
        }
        else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 0))
        }
    }

    /**
     * Every branch returns the same container, and the getter fetches it again on each read.
     */
    override val sessionConfig: ChannelState get() =
        when (kind) {
        0 -> ContentHelpers.getKoin()
        3 -> ContentHelpers.getKoin()
        else -> ContentHelpers.getKoin()
    }

    /**
     * Returns the stored Lazy rather than its value, so no lookup happens here.
     */
    override fun get(): Any? = lazyValue

    /** Kind 3's lazy lookup of the running container's ThemeHolder. */
    val themeHolder: Lazy<*>
        get() = lazyValue as Lazy<*>

    companion object {
        fun defaultTextStyle(): TypographyStyle =
            TypographyStyle(
                fontFamily = FontFamilyToken.SourceSansRegular,
                fontSize = 14f,
                lineHeight = 16f,
                letterSpacing = 0.21f,
                foregroundColor = AppColors.Gray900.color,
                backgroundColor = AppColors.Transparent.color,
                allUppercase = false,
                isStrikethrough = false
            )

        fun resolveTextStyle(
            m: ColorSchemeMap,
            scheme: ColorToken,
            typography: TypographyToken,
            mode: ThemeMode
        ): TypographyStyle {
            // An unresolved scheme and a typography name missing from the resolved theme both end
            // in defaultTextStyle. The ColorSpaceException only marks the missing entry as a Left
            // and is never thrown.
            val schemeResult = m.resolveScheme(scheme.name, mode)

            return when (schemeResult) {
                is Right -> {
                    val theme = schemeResult.value
                    val typographyResult = theme.typographies[typography.name]?.let(::Right) ?: Left(ColorSpaceException())

                    when (typographyResult) {
                        is Right -> typographyResult.value
                        is Left -> defaultTextStyle()
                    }
                }
                is Left -> defaultTextStyle()
            }
        }
    }
}
