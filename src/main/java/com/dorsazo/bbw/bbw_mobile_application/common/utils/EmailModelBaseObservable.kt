/*
 * Holds an email address and notifies data-binding observers each time it is set.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class EmailModelBaseObservable : BaseObservable() {
    @get:Bindable
    var emailAddress = ""
        set(value) {
            field = value
            // generated binding id of emailAddress
            notifyPropertyChanged(6)
        }
}
