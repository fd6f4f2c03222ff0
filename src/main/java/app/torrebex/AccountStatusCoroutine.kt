/*
 * Looks up the account for the email held in state and routes the user by the result. On success
 * it writes the submission to state and copies the account type and loyalty status onto
 * storeLocator. It then picks a navigation event by account type and, for loyalty accounts, by the
 * status ordinal. Unknown cases log a telemetry event and show the generic error modal. On failure
 * it turns the loader off and shows either the non-US dialog or the generic error, and trackSubmit
 * runs once on each path, after the state update.
 */
package app.torrebex

import account.AccountType
import app.telemetry.TelemetryEvent as StartupEvent
import app.store.Left
import app.store.Right
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.value.update as updateState

internal suspend fun TorreBexComponent.accountStatusCoroutine() {
    // The email is read from state here, and each later navigation call reads
    // state.value.emailAddress again, so a route receives whatever email state holds when that
    // call runs.
    val lookupResult = storeLocator.fetchStores(state.value.emailAddress)

    when (lookupResult) {
        is Right -> {
            val accountInfo = lookupResult.value

            // The submission (loader off, dismissed as submitted) is written to state before any routing starts.
            stateHolder.updateState {
                it.copy(shouldShowButtonLoader = false, dismissType = DismissType.EmailSubmitted)
            }

            // configuring storeLocator info
            storeLocator.storeSource = accountInfo.userType
            // Called after storeSource is set but before region is, so anything it reads from
            // storeLocator sees the new source and the previous region.
            trackSubmit()
            storeLocator.region = accountInfo.loyaltyStatus

            when (accountInfo.userType) {
                AccountType.Loyalty -> {
                    // Only the deleted and terminated routes pass the status change date and the
                    // grace period end; every other route passes empty strings for both.
                    val loyaltyStatus = accountInfo.statusChangeDate
                    val pendingDeletionDate = accountInfo.gracePeriodEndDate

                    // branches follow the declaration order of the account status enum
                    when (accountInfo.loyaltyStatus.ordinal) {
                        // Ordinals 0 and 1 take the same logged-in route. An ordinal above 7
                        // matches no branch, so nothing is routed and no error is shown, though
                        // the loader is already off.
                        0,
                        1,
                        -> {
                            navigation(NavigationType.LOYALTY_IS_LOGGED_IN_EVENT, state.value.emailAddress, "", "")
                        }

                        2 -> {
                            navigation(
                                NavigationType.LOYALTY_DELETED_RESTRICT_WITH_GRACE_PERIOD_EVENT,
                                state.value.emailAddress,
                                loyaltyStatus,
                                pendingDeletionDate,
                            )
                        }

                        3 -> {
                            navigation(
                                NavigationType.LOYALTY_TERMINATED_RESTRICT_WITH_GRACE_PERIOD_EVENT,
                                state.value.emailAddress,
                                loyaltyStatus,
                                pendingDeletionDate,
                            )
                        }

                        4 -> {
                            navigation(NavigationType.LOYALTY_CANCEL_IS_LOGGED_IN_EVENT, state.value.emailAddress, "", "")
                        }

                        5 -> {
                            navigation(NavigationType.LOYALTY_DISABLED_RESTRICT_EVENT, state.value.emailAddress, "", "")
                        }

                        6 -> {
                            navigation(NavigationType.LOYALTY_SUSPENDED_RESTRICT_EVENT, state.value.emailAddress, "", "")
                        }

                        // Ordinal 7 is treated as an error: a telemetry event carrying an Error is
                        // logged before the generic modal is shown.
                        7 -> {
                            eventCore.log(
                                StartupEvent(10, "Unknown Loyalty Status", Error("Unknown Loyalty Status"), null),
                            )
                            genericErrorModal.showModal()
                        }
                    }
                }

                AccountType.New -> {
                    navigation(NavigationType.CREATE_ACCOUNT_EVENT, state.value.emailAddress, "", "")
                }

                AccountType.Legacy -> {
                    navigation(NavigationType.LOYALTY_UNKNOWN_RESTRICT_EVENT, state.value.emailAddress, "", "")
                }

                AccountType.POSPending -> {
                    navigation(NavigationType.POS_ACCOUNT_EVENT, state.value.emailAddress, "", "")
                }
                AccountType.Web -> {
                    navigation(NavigationType.EMAIL_HAS_LOYALTY_ACCOUNT_EVENT, state.value.emailAddress, "", "")
                }

                else -> {
                    // Any account type not listed above logs the same kind of event with its own
                    // message and shows the generic error modal.
                    eventCore.log(
                        StartupEvent(10, "Unknown user enrollment type", Error("Unknown user enrollment type"), null),
                    )
                    genericErrorModal.showModal()
                }
            }
        }

        is Left -> {
            // The failure value is cast to Throwable so that its message can be compared below.
            val exception = lookupResult.value as Throwable
            // The failure turns the loader off.
            stateHolder.updateState {
                it.copy(
                    shouldShowButtonLoader = false,
                )
            }
            trackSubmit()
            // Only a message of exactly "403" opens the non-US modal. Any other
            // failure, including a null message, shows the generic error.
            if (exception.message == "403") {
                // Activates the NON_US_USER configuration in the dialog slot in place of the
                // generic modal.
                dialogQueue.activate(TorreBexConfig.NON_US_USER)
            } else {
                genericErrorModal.showModal()
            }
        }
    }
}
