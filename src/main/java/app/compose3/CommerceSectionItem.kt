/*
 * Renders one modular home-page block as a lazy list item. invoke picks a section from the ordinal
 * of block.contentType, casts block.modularBlockContent to the matching component class, and
 * passes it to that section's composable along with a modifier built from LocalSpacing and a set
 * of callbacks. Each callback is read back through impl.S(). It is rebuilt and handed to impl.p0()
 * only when one of its inputs reports a change or the value read is Composer.Empty. The
 * constructor fields supply the per-section state: the two show flags and addToCartState go to the
 * product carousel, videoState to the video card, cardState to the card content, and layoutData to
 * both of those last two. On every path, each impl.e0 call is matched by one impl.s(false).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose3

import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.I_2
import app.actions.ComponentAction
import app.strings.AppStrings
import app.support.CardContent
import app.components.ContainerComponent
import app.components.ModularBlockData
import app.components.RecommendationPersonalizationCarousel
import app.components.TopOffersCarousel
import app.components.VideoLargeCard
import app.components.VisualNavigationCarousel
import app.home.state.AddToCartButtonState
import app.home.state.HomeComponent
import app.home.state.HomeComponentAction
import app.recommendations.RecommendationClick
import app.runtime.TopOfferAction
import app.support.CardContentSection
import app.support.showProductCarousel
import app.theme.LocalSpacing
import app.theme.Spacing
import app.ui3.VideoViewState
import app.widgets.VisualNavigationSection
import com.dorsazo.bbw.ui.nativeCommerce.components.RecentlyViewedComponents
import com.bumptech.glide.d_2
import app.functions.*

class CommerceSectionItem(
    val block: ModularBlockData,
    val homeComponent: HomeComponent,
    val showFirstAction: Boolean,
    val showSecondAction: Boolean,
    val addToCartState: AddToCartButtonState,
    val videoState: MutableState<*>,
    val layoutData: I_2,
    val cardState: MutableState<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // scope is never read, so only composer and changed decide what happens here.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // This branch is taken only when changed, masked with 0x11, is exactly 16 and impl.H()
        // returns true. For example, changed = 0x10 gives 16 and takes it, while changed = 0x11
        // gives 17 and goes on to render.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val block = this.block
            // The section rendered depends on the position of the block's content type.
            val ordinal = block.contentType.ordinal
            // Composer.Empty is the runtime's marker for a slot that holds nothing yet. Each
            // callback below is rebuilt when the value read by impl.S() is this same object (===).
            val empty = Composer.Empty
            val homeComponent = this.homeComponent
            // Content may be null, and then each branch draws nothing but still makes its matching
            // e0 and s(false) calls.
            val content = block.modularBlockContent
            // Ordinals 0, 1, 2, 4, 5 and 6 draw a section, while 3 and any other ordinal reach the
            // else branch, which draws nothing.
            when (ordinal) {
                0 -> {
                    val impl = composer as ComposerImpl
                    impl.e0(-2108724887)
                    if (content != null) {
                        // The content type ordinal and the content class must agree. A block with
                        // ordinal 0 but content of another class makes this cast throw, and the
                        // same holds for the casts in the other branches.
                        val topOffers = content as TopOffersCarousel
                        val companion = Modifier
                        impl.e0(-1599507308)
                        val spacing = impl.l(LocalSpacing) as Spacing
                        impl.s(false)
                        // Every branch builds its modifier the same way, and sectionSpacing read
                        // from LocalSpacing is its only input that is not a constant.
                        val modifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7)
                        impl.e0(755746199)
                        // The checks are joined with the non-short-circuit or, so impl.j runs for
                        // both homeComponent and block on every pass, even when the first already
                        // reports a change. With || the number of check calls would vary from pass
                        // to pass.
                        val changedAny = impl.j(homeComponent) or impl.j(block)
                        var onOfferClick = impl.S()
                        if (changedAny || onOfferClick === empty) {
                            onOfferClick = TopOfferAction(2, homeComponent, block)
                            impl.p0(onOfferClick)
                        }
                        impl.s(false)
                        TopOffersSection(modifier, topOffers, onOfferClick as Function2<*, *, *>, impl, 0)
                    }
                    impl.s(false)
                }
                // Each container component of the block draws its own section from the same
                // carousel content. It draws a product carousel when it asks for an add-to-bag
                // button, and a recently viewed list otherwise.
                1 -> {
                    val impl = composer as ComposerImpl
                    impl.e0(-2107258649)
                    if (content != null) {
                        val carousel = content as RecommendationPersonalizationCarousel
                        impl.e0(486223154)
                        val containerComponents = block.containerComponents
                        // With a null container list this branch draws nothing, even though the
                        // carousel content is present.
                        if (containerComponents != null) {
                            for (item in containerComponents as List<ContainerComponent>) {
                                if (item.includeAddToBagButton) {
                                    impl.e0(-1650541820)
                                    val recommendations = carousel.recommendations
                                    // A component that asks for the button but finds an empty
                                    // recommendations list draws nothing for that item, not the
                                    // recently viewed fallback, because of the continue below.
                                    if (!recommendations.isEmpty()) {
                                        // The four message strings are read from AppStrings only
                                        // when there are recommendations to show, and they feed
                                        // only the two add-to-bag callbacks below.
                                        val successTitle = AppStrings.current(impl).addToBagSuccessTitle()
                                        val successMessage = AppStrings.current(impl).addToBagSuccessMessage()
                                        val errorTitle = AppStrings.current(impl).addToBagErrorTitle()
                                        val errorMessage = AppStrings.current(impl).addToBagErrorMessage()
                                        val companion = Modifier
                                        impl.e0(-1599507308)
                                        val spacing = impl.l(LocalSpacing) as Spacing
                                        impl.s(false)
                                        val modifier = J0_2.u(
                                            J0_2.e(
                                                c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7),
                                                1.0f
                                            ),
                                            null,
                                            3
                                        )
                                        val id = item.id.toString()
                                        impl.e0(-1577229023)
                                        val homeChanged = impl.j(homeComponent)
                                        var onViewAll = impl.S()
                                        if (homeChanged || onViewAll === empty) {
                                            // The view-all callback is rebuilt only when
                                            // homeComponent reports a change, so a new block or
                                            // carousel alone leaves the earlier callback in place.
                                            onViewAll = HomeComponentAction(homeComponent, 7)
                                            impl.p0(onViewAll)
                                        }
                                        impl.s(false)
                                        impl.e0(-1577217620)
                                        val productChanged = impl.j(block) or impl.j(carousel) or impl.j(homeComponent)
                                        var onProductClick = impl.S()
                                        if (productChanged || onProductClick === empty) {
                                            onProductClick = RecommendationAction(block, carousel, homeComponent, 0)
                                            impl.p0(onProductClick)
                                        }
                                        impl.s(false)
                                        // addedInCart is read on every pass and passed straight
                                        // through, without the change checks the callbacks get.
                                        val addedInCart = addToCartState.addedInCart
                                        impl.e0(-1577182149)
                                        // This callback checks only the success strings, and the
                                        // error strings are checked only for the message callback
                                        // below. A change to the error strings alone therefore
                                        // leaves this callback as it was.
                                        val addChanged = impl.j(homeComponent) or impl.h(successTitle) or
                                            impl.h(successMessage) or impl.j(carousel)
                                        var onAddToBag = impl.S()
                                        if (addChanged || onAddToBag === empty) {
                                            val action = AddToBagAction(homeComponent, successTitle, successMessage, carousel, 0)
                                            impl.p0(action)
                                            onAddToBag = action
                                        }
                                        impl.s(false)
                                        impl.e0(-1577136073)
                                        val messageChanged = impl.h(successTitle) or impl.h(successMessage) or
                                            impl.h(errorTitle) or impl.h(errorMessage) or impl.j(homeComponent)
                                        var onAddToBagMessage = impl.S()
                                        if (messageChanged || onAddToBagMessage === empty) {
                                            val action = AddToBagMessageAction(
                                                successTitle,
                                                successMessage,
                                                errorTitle,
                                                errorMessage,
                                                homeComponent,
                                                0
                                            )
                                            impl.p0(action)
                                            onAddToBagMessage = action
                                        }
                                        impl.s(false)
                                        // showFirstAction and showSecondAction come straight from
                                        // the constructor, and this call is their only use.
                                        showProductCarousel(
                                            modifier,
                                            recommendations,
                                            id,
                                            showFirstAction,
                                            showSecondAction,
                                            onViewAll as Function0<*>,
                                            onProductClick as Function3<*, *, *, *>,
                                            addedInCart,
                                            onAddToBag as Function4<*, *, *, *, *>,
                                            onAddToBagMessage as Function4<*, *, *, *, *>,
                                            impl,
                                            0,
                                            0
                                        )
                                    }
                                    impl.s(false)
                                    // continue skips the recently viewed fallback, so each
                                    // container component draws at most one section.
                                    continue
                                }
                                impl.e0(-1645435655)
                                val companion = Modifier
                                impl.e0(-1599507308)
                                val spacing = impl.l(LocalSpacing) as Spacing
                                impl.s(false)
                                val modifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7)
                                impl.e0(-1577084656)
                                // The click callback is rebuilt when homeComponent, block or
                                // carousel reports a change.
                                val changedAny = impl.j(homeComponent) or impl.j(block) or impl.j(carousel)
                                var onItemClick = impl.S()
                                if (changedAny || onItemClick === empty) {
                                    onItemClick = RecommendationClick(homeComponent, block, carousel, 1)
                                    impl.p0(onItemClick)
                                }
                                impl.s(false)
                                // The same carousel is drawn once for each container component
                                // without the add-to-bag flag, so a list with two such components
                                // draws it twice.
                                RecentlyViewedComponents(modifier, carousel, onItemClick as Function2<*, *, *>, impl, 0, 0)
                                impl.s(false)
                            }
                        }
                        impl.s(false)
                    }
                    impl.s(false)
                }
                // Ordinals 2 and 4 share one path, and both expect VideoLargeCard content.
                2, 4 -> {
                    val impl = composer as ComposerImpl
                    impl.e0(-2100338488)
                    if (content != null) {
                        val videoCard = content as VideoLargeCard
                        val video = videoCard.video
                        // A card with no video, or with a null streamUid, draws nothing, while the
                        // inner e0/s(false) pair stays balanced.
                        val streamUid = video?.streamUid
                        impl.e0(486446075)
                        if (streamUid != null) {
                            impl.e0(756010342)
                            val videoState = this.videoState
                            val position = block.position
                            // videoState is checked with impl.h and position with impl.f. The
                            // derived view state and the state-change callback below both depend
                            // on exactly this pair of inputs.
                            val viewStateChanged = impl.h(videoState) or impl.f(position)
                            var viewStateHolder = impl.S()
                            // This derived state is rebuilt whenever videoState or position reports
                            // a change, or when the stored value is still Composer.Empty.
                            if (viewStateChanged || viewStateHolder === empty) {
                                viewStateHolder = derivedStateOf(VideoViewStateProducer(position, videoState, 0))
                                impl.p0(viewStateHolder)
                            }
                            val viewState = viewStateHolder as State<*>
                            impl.s(false)
                            impl.e0(756014760)
                            val stateChanged = impl.h(videoState) or impl.f(position)
                            var onStateChange = impl.S()
                            if (stateChanged || onStateChange === empty) {
                                onStateChange = VideoStateChange(position, videoState, 0)
                                impl.p0(onStateChange)
                            }
                            impl.s(false)
                            // rememberUpdatedState returns a State whose value is set to the
                            // callback from this pass, and the video card below receives that
                            // value.
                            val latestOnStateChange = rememberUpdatedState(onStateChange as Function1<*, *>, impl)
                            val companion = Modifier
                            impl.e0(-1599507308)
                            val spacing = impl.l(LocalSpacing) as Spacing
                            impl.s(false)
                            val modifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7)
                            // The view state is read during composition, and the cast requires the
                            // derived value to be a VideoViewState.
                            val currentViewState = viewState.value as VideoViewState
                            val currentOnStateChange = latestOnStateChange.value as Function1<*, *>
                            impl.e0(756037375)
                            // The video action also depends on position, so moving the block to
                            // another position builds a new VideoCardAction even when
                            // homeComponent and block are unchanged.
                            val actionChanged = impl.j(homeComponent) or impl.j(block) or impl.f(position)
                            var onVideoAction = impl.S()
                            if (actionChanged || onVideoAction === empty) {
                                onVideoAction = VideoCardAction(homeComponent, block, position)
                                impl.p0(onVideoAction)
                            }
                            impl.s(false)
                            // layoutData is shared with the card content branch. Here it goes to
                            // d_2.b along with the current view state and the latest state-change
                            // callback.
                            d_2.b(
                                videoCard,
                                onVideoAction as Function4<*, *, *, *, *>,
                                modifier,
                                layoutData,
                                currentViewState,
                                currentOnStateChange,
                                impl,
                                0,
                                0
                            )
                        }
                        impl.s(false)
                    }
                    impl.s(false)
                }
                // Ordinal 5 expects VisualNavigationCarousel content, and its click callback
                // captures the navigation content as well as homeComponent and block.
                5 -> {
                    val impl = composer as ComposerImpl
                    impl.e0(-2098439087)
                    if (content != null) {
                        val navigation = content as VisualNavigationCarousel
                        val companion = Modifier
                        impl.e0(-1599507308)
                        val spacing = impl.l(LocalSpacing) as Spacing
                        impl.s(false)
                        val modifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7)
                        impl.e0(756076790)
                        val changedAny = impl.j(homeComponent) or impl.j(navigation) or impl.j(block)
                        var onNavigationClick = impl.S()
                        if (changedAny || onNavigationClick === empty) {
                            onNavigationClick = VisualNavigationClick(homeComponent, navigation, block)
                            impl.p0(onNavigationClick)
                        }
                        impl.s(false)
                        VisualNavigationSection(modifier, navigation, onNavigationClick as Function4<*, *, *, *, *>, impl, 0)
                    }
                    impl.s(false)
                }
                // Ordinal 6 expects CardContent and builds four callbacks. Three are rebuilt when
                // homeComponent or block reports a change, and one only when homeComponent does.
                6 -> {
                    val impl = composer as ComposerImpl
                    impl.e0(-2097042165)
                    if (content != null) {
                        val companion = Modifier
                        impl.e0(-1599507308)
                        val spacing = impl.l(LocalSpacing) as Spacing
                        impl.s(false)
                        val modifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7)
                        val cardContent = content as CardContent
                        impl.e0(756125547)
                        val firstChanged = impl.j(homeComponent) or impl.j(block)
                        var firstAction = impl.S()
                        if (firstChanged || firstAction === empty) {
                            // The two CardContentAction callbacks differ only in their last
                            // argument, 0 here and 1 below. They reach CardContentSection in that
                            // order as its first and second four-argument callbacks.
                            firstAction = CardContentAction(homeComponent, block, 0)
                            impl.p0(firstAction)
                        }
                        impl.s(false)
                        impl.e0(756146907)
                        val secondChanged = impl.j(homeComponent) or impl.j(block)
                        var secondAction = impl.S()
                        if (secondChanged || secondAction === empty) {
                            secondAction = CardContentAction(homeComponent, block, 1)
                            impl.p0(secondAction)
                        }
                        impl.s(false)
                        impl.e0(756166339)
                        val thirdChanged = impl.j(homeComponent) or impl.j(block)
                        var componentAction = impl.S()
                        if (thirdChanged || componentAction === empty) {
                            componentAction = ComponentAction(3, homeComponent, block)
                            impl.p0(componentAction)
                        }
                        impl.s(false)
                        impl.e0(756182674)
                        val homeChanged = impl.j(homeComponent)
                        var homeAction = impl.S()
                        if (homeChanged || homeAction === empty) {
                            // This uses the same HomeComponentAction class as the recommendation
                            // branch, built here with 6 instead of 7.
                            homeAction = HomeComponentAction(homeComponent, 6)
                            impl.p0(homeAction)
                        }
                        impl.s(false)
                        // This branch is the only one that uses cardState, which it passes on as
                        // received from the constructor.
                        val cardState = this.cardState
                        CardContentSection(
                            modifier,
                            cardContent,
                            layoutData,
                            cardState,
                            firstAction as Function4<*, *, *, *, *>,
                            secondAction as Function4<*, *, *, *, *>,
                            componentAction as Function3<*, *, *, *>,
                            homeAction as Function0<*>,
                            impl,
                            0
                        )
                    }
                    impl.s(false)
                }
                else -> {
                    // This branch is reached for ordinal 3 and any ordinal not listed above. It
                    // makes one e0/s(false) pair and draws nothing.
                    val impl = composer as ComposerImpl
                    impl.e0(-2094359983)
                    impl.s(false)
                }
            }
        }
    }
}
