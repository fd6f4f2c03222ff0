/*
 * Dispatches a parameterless action by kind to one of several components: assigning a navigator
 * destination, updating a shared state holder, launching a coroutine on the component's scope, or
 * calling one of its own callbacks. Kinds 0–4 expect a HomeComponent, 5–11 a
 * ShopCategoryComponent, 12–21 a ProductListComponent, 22–24 a ShopComponent, 25–26 a
 * DefaultProductComponent, and the rest a RootComponentDelegate. Because the receiver is stored as
 * Any, a mismatched kind and receiver is only detected when invoke runs.
 */
package app.compose3

import kotlinx.coroutines.launch

/**
 * Bound action on a component; [kind] selects which component and which action [invoke] runs.
 */
class RewardsActions(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {

    /**
     * Each case casts receiver to the type its kind expects, so a wrong pairing throws
     * ClassCastException on the call, not at construction.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as HomeComponent
                // With no current member the action returns early and the navigator is left
                // unchanged.
                val member = current.sessionChecker.value.getCurrentMember() ?: return
                // This reference is built before the branch is chosen, even though the
                // negative-balance branch never passes it on.
                val getExpirationDate = ExpirationDateRef(1, current, HomeComponent::class.java, "getExpirationDate", "getExpirationDate(Lkotlinx/datetime/Instant;)Ljava/lang/String;", 0, 3)
                when {
                    // A negative points balance takes precedence over the rewards count, so this
                    // case wins even when rewards are available.
                    member.pointsBalance < 0 -> {
                        // Only this branch supplies an onSelect action and whyItems; the other two
                        // pass null and an empty list.
                        current.navigator.value = LoyaltyInfo(
                            body = RewardsInfoMapper(member, 0),
                            links = listOf(PointsRelatedInfoRefAlt.INSTANCE),
                            onSelect = StateTransformer(5),
                            whyItems = listOf(WhyBalanceNegativeProperty.INSTANCE),
                            tapAction = LearnHowRewardWorksProperty.INSTANCE,
                        )
                    }
                    // Reached only with a balance of zero or more; for example, balance 0 with 2
                    // rewards lands here, while balance 0 with 0 rewards falls to the else branch.
                    member.rewardsCount > 0 -> {
                        current.navigator.value = LoyaltyInfo(
                            body = RewardsInfoMapper(member, 1),
                            links = listOf(
                                RewardsTextMapper(member, getExpirationDate),
                                PointsRelatedInfoProperty.INSTANCE,
                            ),
                            onSelect = null,
                            whyItems = emptyList(),
                            tapAction = LearnHowRewardWorksRef.INSTANCE,
                        )
                    }
                    else -> {
                        // Non-negative balance with no rewards: mapper mode 2, and
                        // RewardsTextMapper receives the reference before the member, the reverse
                        // of the branch above.
                        current.navigator.value = LoyaltyInfo(
                            body = RewardsInfoMapper(member, 2),
                            links = listOf(
                                RewardsTextMapper(getExpirationDate, member),
                                PointsRelatedInfoRef.INSTANCE,
                            ),
                            onSelect = null,
                            whyItems = emptyList(),
                            tapAction = LearnHowRewardWorksRef2.INSTANCE,
                        )
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as HomeComponent
                // A missing email becomes an empty string, so the rewards card still opens.
                val email = current.accountState.value.getEmail().orEmpty()
                current.navigator.value = RewardsCard(email)
                current.onScreen("rewards card overlay", emptyMap())
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as HomeComponent
                current.navigator.value = LoadingState
                current.onScreen("home", emptyMap())
            }
            3 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as HomeComponent
                // The cart holder is updated before launch is called, so RewardsInitializer starts
                // with the transformed cart state already in place.
                ParsingUtils.updateState(current.cartHolder, StateTransformer(3))
                current.scope.launch(block = RewardsInitializer(current, null))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as HomeComponent
                // Same launch as kind 3, but the cart holder is left unchanged.
                current.scope.launch(block = RewardsInitializer(current, null))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.scope.launch(block = StoreReloadContinuation(current, null))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                // Kinds 6 and 9 run the same action, as do 7 and 10, and 8 and 11.
                current.topPanel.invoke()
            }
            7 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.bottomPanel.invoke()
            }
            8 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.scope.launch(block = LocationLoadContinuation(current, null))
            }
            9 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.topPanel.invoke()
            }
            10 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.bottomPanel.invoke()
            }
            11 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopCategoryComponent
                current.scope.launch(block = LocationLoadContinuation(current, null))
            }
            12 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.scope.launch(block = LoadCurrentStoreData(current, null))
            }
            13 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                // The holder must hold a ShopState or the cast throws; only an
                // InitialLoadSucceeded2 ui state is updated, and any other state leaves the holder
                // untouched.
                val holder = current.listStateHolder
                when (val ui = (holder.value as ShopState).uiState) {
                    is InitialLoadSucceeded2 -> ParsingUtils.updateState(holder, UiStateUpdate(ui, 1))
                    else -> Unit
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.scope.launch(block = ResultsUpdateCoroutine(current, null))
            }
            15 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.scope.launch(block = ReloadStoreCoroutine(current, null))
            }
            16 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                // Kinds 16 and 18 run the same action, as do 17 and 19, and 20 and 21.
                current.primaryAction.invoke()
            }
            17 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.secondaryAction.invoke()
            }
            18 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.primaryAction.invoke()
            }
            19 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.secondaryAction.invoke()
            }
            20 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.retryLoad()
            }
            21 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ProductListComponent
                current.retryLoad()
            }
            22 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopComponent
                // Kinds 22 and 23 launch the same continuation; kind 24 launches a different one
                // on the same scope.
                current.scope.launch(block = RecommendationLoadContinuation(current, null))
            }
            23 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopComponent
                current.scope.launch(block = RecommendationLoadContinuation(current, null))
            }
            24 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as ShopComponent
                current.scope.launch(block = RecommendationFetchContinuation(current, null))
            }
            25 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as DefaultProductComponent
                // This case launches on the component's listener rather than on a scope field like
                // the other cases.
                current.listener.launch(block = ShowDialogContinuation(current, null))
            }
            26 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as DefaultProductComponent
                current.closeScreen()
            }
            27 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as RootComponentDelegate
                // Unlike the HomeComponent cases, which assign navigator.value directly, this
                // navigator is changed through ParsingUtils.updateState.
                ParsingUtils.updateState(current.navigator, ModalActionLambdas(0))
            }
            28 -> {
                @Suppress("UNCHECKED_CAST") val current = receiver as RootComponentDelegate
                current.launchInitialSync()
            }
            else -> {
                // Any kind above 28, or a negative one, behaves like kind 28, so the receiver must
                // then be a RootComponentDelegate or the cast throws.
                @Suppress("UNCHECKED_CAST") val current = receiver as RootComponentDelegate
                current.launchInitialSync()
            }
        }
    }
}
