/*
 * Provides a scaffolded onboarding screen and a formatter that renders instants as Eastern Time
 * text.
 */
package app.support

import account.onboarding.OnboardingRootComponentAlt
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DesignSystem
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

@Composable
fun OnboardingRootComponentAlt.ScreenContent(
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
        },
        containerColor = DesignSystem.ammpColorValue(DesignSystem.backgroundBase),
        content = { OnboardingContent(modifier) },
    )
}


/**
 * Converts the instant to New York local time, which follows daylight saving, and then formats it
 * as day/month/year "at" hour:minute. When short is true the space before AM/PM is dropped, giving
 * "3:07PM ET" instead of "3:07 PM ET".
 */
fun formatEasternTime(date: Instant, short: Boolean = false): String {
    val new = date.toLocalDateTime(TimeZone.of("America/New_York"))
    return LocalDateTime.Format {
        dayOfMonth(Padding.ZERO)
        char('/')
        monthNumber(Padding.ZERO)
        char('/')
        year()
        chars(" at ")
        amPmHour(Padding.NONE)
        char(':')
        minute(Padding.ZERO)
        if(!short) char(' ')
        amPmMarker("AM", "PM")
        char(' ')
        chars("ET")
    }.format(new)
}
