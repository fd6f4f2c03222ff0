/*
 * Wraps one of many composable calls in a single two-argument function object whose behaviour is
 * fixed by the variant given at construction. Primary and secondary hold that call's two captured
 * arguments, and number holds its changed flags. On invoke, every variant except 10 treats the
 * first argument as the Composer and ignores the second. Variant 10 instead reads both arguments
 * as strings and forwards them with a carousel uid to a four-argument callback. All casts happen
 * at invoke time, so a variant built with the wrong captured types fails then with
 * ClassCastException rather than at construction.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import account.onboarding.AccountTerminatedComponent
import account.onboarding.AccountTerminatedComponentHost
import account.onboarding.CreatePasswordComponent
import account.onboarding.EmailRestrictedRootWrapper
import app.account.onboarding.GridItemMeasure
import account.onboarding.OnboardingRootComponentAlt
import app.account3.LoyaltyMember
import app.basket.model.BasketItem
import app.basket.renderItemDetails
import app.birthday.BirthdayComponents
import app.birthday.StringToIndexSetter
import app.cart.DeliveryOptionsComponent
import app.checkout2.GiftMessageComponent
import app.demo.ComponentContextDelegate
import app.navigation.ComponentDelegate
import app.component.base.ScreenTracker
import app.components.TopOffersCarouselComponent
import app.melrivo.DelegatingRootComponent
import app.melrivo.DemoScreen
import app.melrivo.ProductMedia
import app.confirmation.EmailZipComponent
import app.confirmation.IneligibleZipRootComponent
import app.demo.ComponentWrapper
import app.demo.DelegatingComponent
import app.demo.PrivacyLegalComponent
import app.demo.ProvidingComponentContext
import app.demo.RootComponent
import app.demo.SwitchingComponentContext
import app.legal.ProviderButtons
import app.media.MediaSource
import app.screens.AccountTerminatedContent
import app.screens.AccountTerminatedHostContent
import app.screens.CreatePasswordContent
import app.screens.EmailRestrictedRootContent
import app.screens.EmailZipContent
import app.screens.GridItemMeasureContent
import app.screens.IneligibleZipRootContent
import app.screens.OnboardingRootContentAlt
import app.ui3.PlayerManager
import app.content.model.VideoModule
import app.video.ShoppableVideoContent
import app.video.VideoPlayer
import app.widgets.AppDialogsContent
import app.widgets.BitmapImage
import app.widgets.DemoScreenContent
import app.widgets.PointsBadge
import app.widgets.SummaryColumn
import app.util.TealiumComposables
import app.widgets.TextInputBox
import app.widgets.TitledContent
import app.widgets.TrackedScreen
import app.widgets.VideoModuleScreens
import app.widgets.demoScreen
import app.widgets.renderMedia
import app.widgets.renderProduct
import app.widgets.renderProviding
import app.widgets.renderSection
import app.widgets.showGuestLoginDialog

class SwitchLambda : Function2<Any?, Any?, Unit> {
    // Selects which call the lambda performs.
    val variant: Int
    /**
     * This is the second captured argument. The first constructor always stores a Modifier here,
     * while the general one stores anything, such as a list for variant 10 or a nullable Int for
     * variant 12.
     */
    val secondary: Any?
    val primary: Any?
    // Changed flags of the restart scope; in variant 10 an index into the list.
    val number: Int

    /**
     * This constructor only fits variants whose second value is a Modifier. Its order is number,
     * variant, modifier, primary, which differs from the general constructor, so swapped Int
     * arguments silently select the wrong branch.
     */
    constructor(number: Int, variant: Int, modifier: Modifier, primary: Any?) {
        this.variant = variant
        this.secondary = modifier
        this.primary = primary
        this.number = number
    }

    /**
     * This is the general form: the captured values come first and flags and variant last, and it
     * is the only way to build variants whose secondary is not a Modifier.
     */
    constructor(primary: Any?, secondary: Any?, number: Int, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.number = number
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Most branches follow one pattern: primary and secondary are cast to the target's
        // parameter types, p1 is cast to a nullable Composer and p2 is unused.
        when (variant) {
            // ORing in 1 sets the lowest changed bit before the value goes through
            // ComposeHelpers.updateChangedFlags; in Compose's flag convention that bit forces the
            // call to run instead of being skipped. For example, number 6 becomes 7. Every
            // Composer-based branch does the same.
            0 -> AccountTerminatedContent(
                primary as AccountTerminatedComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            1 -> AccountTerminatedHostContent(
                primary as AccountTerminatedComponentHost,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            2 -> GridItemMeasureContent(
                primary as GridItemMeasure,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            3 -> OnboardingRootContentAlt(
                primary as OnboardingRootComponentAlt,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            4 -> CreatePasswordContent(
                primary as CreatePasswordComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            5 -> EmailRestrictedRootContent(
                primary as EmailRestrictedRootWrapper,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            6 -> EmailZipContent(
                primary as EmailZipComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            7 -> IneligibleZipRootContent(
                primary as IneligibleZipRootComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // Both captured values are StringToIndexSetter here, so this variant must come from
            // the general constructor.
            8 -> BirthdayComponents(
                primary as StringToIndexSetter,
                secondary as StringToIndexSetter,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // The secondary value is a BasketItem rather than a Modifier, so this variant also
            // needs the general constructor.
            9 -> renderItemDetails(
                primary as DeliveryOptionsComponent,
                secondary as BasketItem,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // This branch is not a composable call. p1 and p2 must be non-null strings, and the
            // list element at index number must be a TopOffersCarouselComponent. For number 2 and
            // a list of three carousels, the callback gets both strings, the third carousel's uid
            // and 2. An index outside the list throws IndexOutOfBoundsException.
            10 -> {
                val uId = p1 as String
                val categoryId = p2 as String

                val carousel = (secondary as List<*>)[number] as TopOffersCarouselComponent

                (primary as Function4<String, String, String, Int, Unit>)
                    .invoke(uId, categoryId, carousel.uid, number)
            }

            // TrackedScreen takes the Modifier before the tracker, so secondary is passed first
            // here even though it is still built as the Modifier.
            11 -> TrackedScreen(
                secondary as Modifier,
                primary as ScreenTracker,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // The badge's second argument is a nullable Int, so a null secondary is passed through
            // unchanged instead of failing the cast.
            12 -> PointsBadge(
                primary as LoyaltyMember,
                secondary as Int?,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            13 -> BitmapImage(
                primary as AndroidImageBitmap,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            14 -> renderProduct(
                primary as DelegatingRootComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            15 -> renderMedia(
                primary as ProductMedia,
                secondary as MediaSource,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            16 -> DemoScreenContent(
                primary as DemoScreen,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            17 -> VideoModuleScreens(
                primary as ComponentContextDelegate,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            18 -> TealiumComposables(
                primary as ComponentDelegate,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            19 -> VideoPlayer(
                primary as PlayerManager,
                secondary as VideoModule,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // The Modifier again goes first, and primary must be exactly the library type named in
            // the cast.
            20 -> ShoppableVideoContent(
                secondary as Modifier,
                primary as com.adobe.marketing.mobile.j_2,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            21 -> SummaryColumn(
                primary as SwitchingComponentContext,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            22 -> renderProviding(
                primary as ProvidingComponentContext,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            23 -> ProviderButtons(
                primary as PrivacyLegalComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            24 -> showGuestLoginDialog(
                primary as ComponentContextDelegate,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            25 -> AppDialogsContent(
                primary as RootComponent,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            // demoScreen takes its parameters reversed: adjusted flags, composer, modifier, then
            // component.
            26 -> demoScreen(
                ComposeHelpers.updateChangedFlags((number or 1)),
                p1 as Composer?,
                secondary as Modifier,
                primary as DelegatingComponent
            )

            // TitledContent puts flags and composer first, then the gift message component, then
            // the Modifier.
            27 -> TitledContent(
                ComposeHelpers.updateChangedFlags((number or 1)),
                p1 as Composer?,
                primary as GiftMessageComponent,
                secondary as Modifier
            )

            28 -> TextInputBox(
                primary as ComponentWrapper,
                secondary as Modifier,
                p1 as Composer?,
                ComposeHelpers.updateChangedFlags((number or 1))
            )

            else -> renderSection(
                ComposeHelpers.updateChangedFlags((number or 1)),
                p1 as Composer?,
                secondary as Modifier,
                primary as DelegatingComponent
            )
        }
    }
}
