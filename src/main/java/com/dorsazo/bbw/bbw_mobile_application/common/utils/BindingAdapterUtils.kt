package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable
import com.alvenia.libs.formui.button.LBAFormButton
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.alvenia.libs.formui.edittext.TextChangeListener
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView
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

/** The showcase's background: the app config's image, at the screen's width, once the config has one. */
@BindingAdapter("loadEnvironment", "backgroundImage")
fun loadAnimatedDrawerView(view: LBAAnimatedDraweeView, loadEnvironment: SingleLiveData<Boolean>?, image: ObservableField<BBWImageConfig>?) {
    val src = image?.get()?.src ?: return
    view.setRetainedImage(ImageUtils.buildImageURI(view.resources.displayMetrics.widthPixels, src, view.context))
}

/**
 * The showcase's email field: [model] keeps the address as it is typed, the invalid-address error shows
 * while [invalidEmail], and the keyboard's done action is reported and closes the keyboard.
 */
@BindingAdapter("actionDone", "hideKeyboard", "emailModel", "invalidEmail")
fun appEditText(field: LBAFormEditText, actionDone: SingleLiveData<Boolean>?, hideKeyboard: SingleLiveData<Boolean>?,
                model: EmailModelBaseObservable?, invalidEmail: Boolean) {
    model ?: return
    field.setOnTextChangedListener(TextChangeListener { text -> model.emailAddress = text })
    if (invalidEmail) field.setError(field.resources.getString(R.string.invalid_email_on_benefit_screen))
    else if (field.isErrorShowing) field.resetState()
    field.editTextView.setOnEditorActionListener { _, actionId, _ ->
        if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
        actionDone?.postValue(true)
        hideKeyboard?.postValue(true)
        true
    }
}
