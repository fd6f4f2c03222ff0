package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable
import com.alvenia.libs.formui.button.LBAFormButton
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.alvenia.libs.widgets.loader.LBAUILoaderView

/**
 * The binding adapters that the layouts' generated bindings call: content descriptions, margins,
 * underlined and linked text, form-field errors and validation, and loading states.
 */

/** A button's description reads its label as a button. */
@BindingAdapter("contentDescription", "isButton")
fun setContentDescription(view: View, text: String?, isButton: Boolean) {
    view.contentDescription = if (isButton) view.resources.getString(R.string.cd_txt_button, text) else text
}

@BindingAdapter("bottomMargin")
fun setBottomMargin(view: View, margin: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin.toInt()
    view.layoutParams = params
}

/** Shows [text] with its [linkText] part underlined as a link; the view's own click listener opens it. */
@BindingAdapter("browserText", "browserLinkText")
fun setBrowserTextLink(textView: TextView, text: String, linkText: String) {
    val spannable = SpannableString(text)
    val start = text.indexOf(linkText)
    if (start >= 0) {
        spannable.setSpan(UnderlineSpan(), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = spannable
}

@BindingAdapter("underlineText")
fun setTextUnderline(textView: TextView, text: String?) {
    if (text == null) {
        textView.text = null
        return
    }
    val spannable = SpannableString(text)
    spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
}

/** Shows [error] on the field while [show] is set, and clears the field's error state otherwise. */
@BindingAdapter("showError", "errorText")
fun showError(field: LBAFormEditText, show: Boolean, error: String?) {
    if (show) field.setError(error) else field.resetState()
}

/** Validates the gift card field of [type] with its value each time the field loses focus. */
@BindingAdapter("giftCardData", "fieldType")
fun focusListener(field: LBAFormEditText, data: GiftCardDataObservable, type: GiftCardDataObservable.FIELDTYPE) {
    field.setOnEditTextFocusTransferListener(object : FocusTransferListener {
        override fun onFocusChanged(view: View, hasFocus: Boolean) {
        }

        override fun onFocusLostEventReceived(view: View) {
            data.validateField(field.editTextValue, type)
        }
    })
}

@BindingAdapter("displayLoading", "loadingDescription")
fun loadConfig(loader: LBAUILoaderView, display: Boolean, description: String?) {
    loader.contentDescription = description
    if (display) {
        loader.visibility = View.VISIBLE
        loader.showLoading()
    } else {
        loader.hideLoading()
        loader.visibility = View.GONE
    }
}

@BindingAdapter("loadingState")
fun buttonLoadingState(button: LBAFormButton, loading: Boolean) {
    if (loading) button.showLoading() else button.stopLoading()
}

/** Shows the benefits screen's background image once the app's environment has loaded. */
@BindingAdapter("loadEnvironment", "backgroundImage")
fun loadAnimatedDrawerView(view: LBAAnimatedDraweeView, loadEnvironment: SingleLiveData<Boolean>?, backgroundImage: ObservableField<BBWImageConfig>?) {
    if (loadEnvironment?.value != true) return
    backgroundImage?.get()?.src?.let { view.setRetainedImage(ImageUtils.buildImageURI(it, view.context)) }
}

/**
 * The email field of the benefits screen: its text goes into [model], the keyboard's done action
 * posts [eventActionDone] and [hideKeyBoard], and [invalidEmail] shows the field's error.
 */
@BindingAdapter("eventActionDone", "hideKeyBoard", "emailModel", "invalidEmail")
fun appEditText(field: LBAFormEditText, eventActionDone: SingleLiveData<Boolean>?, hideKeyBoard: SingleLiveData<Boolean>?,
                model: EmailModelBaseObservable?, invalidEmail: Boolean) {
    field.setOnTextChangedListener { text -> model?.emailAddress = text }
    field.editTextView.setOnEditorActionListener { _, actionId, _ ->
        if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
        eventActionDone?.postValue(true)
        hideKeyBoard?.postValue(true)
        true
    }
    if (invalidEmail) field.setError(field.resources.getString(R.string.invalid_email_on_benefit_screen)) else field.resetState()
}
