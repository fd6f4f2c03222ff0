/*
 * Holds the gift card number and PIN a user types, checks their lengths, and exposes the values,
 * error flags and error messages to data binding. Each field is checked on its own through
 * validateField, or both together through checkNoFieldErrors. Each check stores the value, sets or
 * clears the matching error flag, and calls notifyPropertyChanged so bound views refresh. The
 * setters are private, so state changes only through these checks.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorsazo.bbw.bbw_mobile_application.BR
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringResolver

class GiftCardDataObservable(private val stringResolver: StringResolver) : BaseObservable() {
    @get:Bindable
    var showCardNumberError: Boolean = false
        private set
    @get:Bindable
    var showPinNumberError: Boolean = false
        private set
    @get:Bindable
    var cardNumber: String = ""
        private set(cardNumber) {
            field = cardNumber
        }
    @get:Bindable
    var pinNumber: String = ""
        private set(pin) {
            field = pin
        }

    @get:Bindable
    var invalidCardNumber = ""
        private set(error) {
            field = error
        }
    @get:Bindable
    var invalidPinNumber = ""
        private set(error) {
            field = error
        }

    enum class FIELDTYPE { GIFT_CARD_NUMBER, PIN_NUMBER }

    private fun validateCardNumber(cardNumber: String) {
        this.cardNumber = cardNumber

        // A card number passes only at exactly 19 characters, so 16 or 20 characters fail. Only
        // the passing branch notifies cardNumber; the failing branch notifies the message and the
        // flag.
        if (cardNumber.length != 19) {
            invalidCardNumber = stringResolver.getString(R.string.msg_invalid_gc).toString()
            showCardNumberError = true
            notifyPropertyChanged(BR.invalidCardNumber)
            notifyPropertyChanged(BR.showCardNumberError)
        } else {
            // The message text is left as it was, and only the flag is cleared to hide it.
            showCardNumberError = false
            notifyPropertyChanged(BR.cardNumber)
            notifyPropertyChanged(BR.showCardNumberError)
        }
    }

    private fun validatePinNumber(pinNumber: String) {
        this.pinNumber = pinNumber

        // An empty PIN or one of any length other than 4 (for example 3 or 5 characters) fails.
        if (pinNumber.isNullOrEmpty() || pinNumber.length != 4) {
            invalidPinNumber = stringResolver.getString(R.string.msg_invalid_pin).toString()
            showPinNumberError = true
            notifyPropertyChanged(BR.invalidPinNumber)
            notifyPropertyChanged(BR.showPinNumberError)
        } else {
            showPinNumberError = false
            notifyPropertyChanged(BR.pinNumber)
            notifyPropertyChanged(BR.showPinNumberError)
        }
    }

    /**
     * Runs both checks so that both fields can show errors at once, then returns true only when
     * neither flag is set.
     */
    fun checkNoFieldErrors(cardNumber: String, pinNumber: String): Boolean {
        validateCardNumber(cardNumber)
        validatePinNumber(pinNumber)

        return !showCardNumberError && !showPinNumberError
    }

    /**
     * A null value leaves all state unchanged, and any type other than GIFT_CARD_NUMBER is checked
     * as a PIN.
     */
    fun validateField(value: String?, type: FIELDTYPE) {
        if (value != null) {
            if (type == FIELDTYPE.GIFT_CARD_NUMBER) {
                validateCardNumber(value)
            } else {
                validatePinNumber(value)
            }
        }
    }
}
