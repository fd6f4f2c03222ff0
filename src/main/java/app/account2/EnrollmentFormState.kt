/*
 * Holds the whole enrollment form as one immutable value: each input with its own error message,
 * plus loading, reload and update flags and the loyalty member data.
 */
package app.account2

import app.account3.LoyaltyMember
import app.component.base.ErrorMessage
import app.guesthome.ReloadState

/**
 * As a data class, changes are made by copying with the altered fields, and equality compares
 * every field, so two states with the same inputs and flags are equal.
 */
data class EnrollmentFormState(
    val prePopulatedEmail: String,
    val prePopulatedErrorMessage: ErrorMessage?,
    val firstName: String,
    val firstNameInvalidErrorMessage: ErrorMessage?,
    val lastName: String,
    val lastNameInvalidErrorMessage: ErrorMessage?,
    val phoneNumber: String,
    val phoneNumberInvalidErrorMessage: ErrorMessage?,
    val birthday: String,
    val isBirthdayEnable: Boolean,
    val birthDayErrorMessage: ErrorMessage?,
    val zipCode: String,
    val zipCodeErrorMessage: ErrorMessage?,
    val isFormValid: Boolean?,
    val isLoading: Boolean,
    val rewardCardReloadState: ReloadState,
    val loyaltyMember: LoyaltyMember?,
    val rewardsCount: Int?,
    val isUpdateSuccess: Boolean?,
    val selectedDay: String?,
    val selectedMonth: String?,
    /** Whether the form was filled from the member's profile (the member home's rewards mapper sets it). */
    val isPrePopulated: Boolean = false,
)
