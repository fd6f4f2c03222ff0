package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.telephony.PhoneNumberFormattingTextWatcher
import java.util.Locale

/**
 * [PhoneNumberFormatter]
 *
 * US phone number formatting watcher that only passes a typed character on to the default
 * change handling when it is a '+' at the start of the text.
 */

class PhoneNumberFormatter : PhoneNumberFormattingTextWatcher(Locale.US.country) {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Deletions and replacements (before > 0) always reach the default handling.
        if (before == 0) {
            //It was an add
            val inputText = s.toString()
            if (inputText.length > start) {
                val typedDigit = inputText[start]
                // Returning skips the default handling, which stops formatting once a separator or
                // letter is typed, for every added character except a '+' typed at position 0;
                // afterTextChanged still formats the digits as they are typed.
                if (!Character.isDigit(typedDigit) && typedDigit == '+' && start > 0 || typedDigit != '+') {
                    return
                }
            }
        }

        super.onTextChanged(s, start, before, count)
    }
}
