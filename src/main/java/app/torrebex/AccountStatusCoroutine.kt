package app.torrebex

import app.analytics.StartupEvent
import app.melrivo.DescriptorLookup
import app.modal.ModalActionLambda
import app.modal.NonUsUserErrorModalConfig
import app.store.Left
import app.store.Right
import app.util2.SavedStateStore

/**
 * Looks up the account for the entered email and routes to the matching screen. A failed lookup
 * shows an error instead.
 */
internal suspend fun TorreBexComponent.accountStatusCoroutine() {
    val lookupResult = storeLocator.fetchStores(componentState.value.emailAddress)

    when (lookupResult) {
        is Right -> {
            val accountInfo = lookupResult.value

            // accountType is written to state before any routing starts.
            updateState {
                copy(accountTypeDetails = accountInfo.accountType)
            }

            // configuring storeLocator info
            storeLocator.storeSource = componentState.value.userEnrollmentState
            // trackSubmit is called exactly once on both the success and the failure path.
            trackSubmit()
            storeLocator.region = accountInfo.accountStatus

            when (accountInfo.accountType) {
                AccountTypes.Existing -> {
                    val loyaltyStatus = accountInfo.loyaltyStatus
                    val pendingDeletionDate = accountInfo.pendingDeletionDate

                    // branches follow the declaration order of the account status enum
                    when (accountInfo.accountStatus.ordinal) {
                        // Adding or reordering enum entries reroutes these branches without a
                        // compile error. An ordinal above 7 matches nothing, and nothing happens.
                        0,
                        1,
                        -> {
                            // Kinds without a grace period pass empty strings. Only ordinals 2 and
                            // 3 forward loyaltyStatus and pendingDeletionDate.
                            navigation.navigateToAccount(AccountKind.ExistingLoyaltyAccount, componentState.value.emailAddress, "", "")
                        }

                        2 -> {
                            navigation.navigateToAccount(
                                AccountKind.AccountDeletedGracePeriod,
                                componentState.value.emailAddress,
                                loyaltyStatus,
                                pendingDeletionDate,
                            )
                        }

                        3 -> {
                            navigation.navigateToAccount(
                                AccountKind.AccountTerminatedGracePeriod,
                                componentState.value.emailAddress,
                                loyaltyStatus,
                                pendingDeletionDate,
                            )
                        }

                        4 -> {
                            navigation.navigateToAccount(AccountKind.AccountDeleted, componentState.value.emailAddress, "", "")
                        }

                        5 -> {
                            navigation.navigateToAccount(AccountKind.AccountTerminated, componentState.value.emailAddress, "", "")
                        }

                        6 -> {
                            navigation.navigateToAccount(AccountKind.AccountFrozen, componentState.value.emailAddress, "", "")
                        }

                        // Ordinal 7 counts as an unknown status: it is logged and the generic
                        // error is shown.
                        7 -> {
                            eventCore.log(
                                StartupEvent(10, "Unknown Loyalty Status", Error("Unknown Loyalty Status"), null),
                            )
                            genericErrorModal.showModal()
                        }
                    }
                }

                AccountTypes.NewLoyaltyWeb -> {
                    navigation.navigateToAccount(AccountKind.NewLoyaltyAccount, componentState.value.emailAddress, "", "")
                }

                AccountTypes.Legacy -> {
                    navigation.navigateToAccount(AccountKind.LegacyAccount, componentState.value.emailAddress, "", "")
                }

                AccountTypes.POS -> {
                    navigation.navigateToAccount(AccountKind.POSAccount, componentState.value.emailAddress, "", "")
                }
                AccountTypes.UserInviteFoundationalUser -> {
                    navigation.navigateToAccount(AccountKind.NonLoyaltyWebAccount, componentState.value.emailAddress, "", "")
                }

                else -> {
                    // Any account type not matched above is logged and shows the generic error
                    // modal.
                    eventCore.log(
                        StartupEvent(10, "Unknown user enrollment type", Error("Unknown user enrollment type"), null),
                    )
                    genericErrorModal.showModal()
                }
            }
        }

        is Left -> {
            val exception = lookupResult.value
            // Only the failure path clears isLoading here.
            updateState {
                copy(
                    isLoading = false,
                )
            }
            trackSubmit()
            // Only a message of exactly "403" queues the non-US dialog and modal. Any other
            // failure, including a null message, shows the generic error.
            if (exception.message == "403") {
                dialogQueue.register(TorreBexDialog(2), ActionLambda(0))
                (modalLauncher.dialogs as SavedStateStore).register(
                    DescriptorLookup(NonUsUserErrorModalConfig(), 20),
                    ModalActionLambda(23),
                )
            } else {
                genericErrorModal.showModal()
            }
        }
    }
}
