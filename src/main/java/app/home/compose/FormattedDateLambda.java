/*
 * Derives two values from the loyalty member's points expiration date held by the view model.
 * Selector 0 returns that date as text in the current time zone. Any other selector returns
 * whether the date lies before the current instant. Both return null when the member has no
 * expiration date. The guest home component passed to the constructor is not stored.
 */
package app.home.compose;

import app.guesthome.GuestHomeComponent;
import app.guesthome.InitialLoadSucceeded;
import app.util.CarouselFieldAdapter;
import datetime.Clock;
import datetime.FixedOffsetZone;
import datetime.Timestamp;
import text.StringSplitter;

import java.time.Instant;
import java.time.LocalDateTime;

import kotlin.jvm.functions.Function0;

public final class FormattedDateLambda implements Function0 {
    public final int selector;
    public final InitialLoadSucceeded viewModel;

    public FormattedDateLambda(InitialLoadSucceeded viewModel, GuestHomeComponent guestHome, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                String formatted;
                Timestamp expiration = viewModel.getLoyaltyMember().getPointsExpirationDate();
                if (expiration != null) {
                    FixedOffsetZone.Companion.getClass();
                    // The timestamp is turned into a local date-time in the zone from
                    // Clock.currentZone, so the same instant can show a different day in another
                    // zone. Month 3 and day 7 come out as 03/07 followed by the four-digit year.
                    LocalDateTime date = CarouselFieldAdapter.toLocalDateTime(expiration, Clock.currentZone()).value;
                    // Month and day are padded to two characters: MM/dd/yyyy.
                    formatted = StringSplitter.padStart(2, date.getMonthValue() + "") + "/" + StringSplitter.padStart(2, date.getDayOfMonth() + "") + "/" + date.getYear();
                } else {
                    // With no expiration date, null is returned rather than an empty string.
                    formatted = null;
                }

                return formatted;
            }
            default: {
                Boolean isPast;
                Timestamp expiration = viewModel.getLoyaltyMember().getPointsExpirationDate();
                if (expiration != null) {
                    Timestamp.Companion.getClass();
                    Instant now = com.squareup.picasso.r_2.q("instant(...)");
                    new Timestamp(now);
                    // The stored instant is compared with the current one. An expiration exactly
                    // equal to now gives false, because only a strictly earlier instant counts as
                    // past.
                    isPast = expiration.value.compareTo(now) < 0;
                } else {
                    isPast = null;
                }

                return isPast;
            }
        }
    }
}
