/*
 * Click handlers for the account details screen, one per variant: 0 logs the delete-account
 * selection and runs the repository function, 1 validates the profile form and submits it when
 * valid, and any other value switches to a reloading state and starts a verification check. Each
 * branch that changes state does so through TextLayoutUtils.updateState on detailsState before it
 * launches work on the component's scope.
 */
package app.ui4;

import app.account2.AccountDetailsComponent;
import app.account2.EnrollmentFormState;
import app.account2.ProfileSubmit;
import app.account2.StateUpdater;
import app.account2.VerificationCheck;

import app.guesthome.ReloadState;

import app.startup.StateUpdateHandler;

import app.support.TextLayoutUtils;

import app.util.AnalyticsTracker;

import app.coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AccountDeletionAction implements Function0 {
    public final int variant;
    public final AccountDetailsComponent component;

    public AccountDeletionAction(AccountDetailsComponent accountDetailsComponent, int i) {
        this.variant = i;
        this.component = accountDetailsComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        AccountDetailsComponent accountDetailsComponent = this.component;
        switch (i) {
            case 0:
                AnalyticsTracker.trackEvent(accountDetailsComponent, "Delete My Account selected", com.squareup.picasso.r_2.s("CTA_Button", "Delete My Account", "Destination_Link", "Delete Account"));
                accountDetailsComponent.repository.invoke();
                return Unit.INSTANCE;
            case 1:
                // State is updated first, and all five validators run unconditionally before any
                // message is read, so each field's error is refreshed even when an earlier field
                // already failed.
                TextLayoutUtils.updateState(accountDetailsComponent.detailsState, new StateUpdater(6));
                accountDetailsComponent.validateAddressLine();
                accountDetailsComponent.validateCity();
                accountDetailsComponent.validatePhoneNumber();
                accountDetailsComponent.validatePostalCode();
                accountDetailsComponent.validateNameField();
                // Submission proceeds only when the first name, last name, phone number and zip
                // code messages are all null; accountState is re-read for each of the four checks.
                if (((EnrollmentFormState) accountDetailsComponent.accountState.getValue()).firstNameInvalidErrorMessage == null && ((EnrollmentFormState) accountDetailsComponent.accountState.getValue()).lastNameInvalidErrorMessage == null && ((EnrollmentFormState) accountDetailsComponent.accountState.getValue()).phoneNumberInvalidErrorMessage == null && ((EnrollmentFormState) accountDetailsComponent.accountState.getValue()).zipCodeErrorMessage == null) {
                    TextLayoutUtils.updateState(accountDetailsComponent.detailsState, new StateUpdater(8));
                    // StateUpdater(8) is applied before ProfileSubmit is launched, so that state
                    // is already in place when the coroutine starts.
                    CoroutineLauncher.launch(accountDetailsComponent.scope, null, null, new ProfileSubmit(accountDetailsComponent, null), 3);
                } else {
                    TextLayoutUtils.updateState(accountDetailsComponent.detailsState, new StateUpdater(7));
                }
                return Unit.INSTANCE;
            default:
                TextLayoutUtils.updateState(accountDetailsComponent.detailsState, new StateUpdateHandler(ReloadState.RELOADING_ON_REWARDS, null));
                CoroutineLauncher.launch(accountDetailsComponent.scope, null, null, new VerificationCheck(accountDetailsComponent, null), 3);
                return Unit.INSTANCE;
        }
    }
}
