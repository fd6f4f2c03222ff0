/*
 * Sets loading true, then validates cardNumber, throwing UninitializedPropertyAccessException if
 * it is null.
 */
package app.modal

internal suspend fun GiftCardModalComponent.validateCardNumberContinuation() {
    this.isLoading.value = true
    validateCardNumber(cardNumber ?: throw kotlin.UninitializedPropertyAccessException("lateinit property cardNumber has not been initialized"))
}
