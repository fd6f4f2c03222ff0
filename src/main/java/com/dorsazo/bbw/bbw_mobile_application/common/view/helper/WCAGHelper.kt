/*
 * Builds accessibility content descriptions for a card view, an image, a text view and a form
 * button, each through a stateless static call that joins the caller's text with string resources.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view.helper

import android.content.Context
import android.widget.TextView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.facebook.drawee.view.SimpleDraweeView
import com.alvenia.libs.formui.button.LBAFormButton
import kotlin.jvm.JvmStatic

object WCAGHelper {

    @JvmStatic
    fun getMyCardViewContentDescription(context: Context, loyaltyId: String?): String {
        val builder = StringBuilder()
        builder.append(context.getString(R.string.my_card_description_text))
        builder.append(context.getString(R.string.cd_my_card_leadin_text))
        // A null loyaltyId leaves only the two resource strings, with nothing appended after them.
        loyaltyId?.let { builder.append(it) }
        return builder.toString()
    }

    @JvmStatic
    fun setImageContentDescription(
        context: Context, image: SimpleDraweeView, imageText: String?
    ) {
        // Kotlin string concatenation turns a null imageText into the literal text "null" before
        // the resource.
        image.contentDescription = imageText + context.getString(R.string.cd_var_image)
    }

    @JvmStatic
    fun setLBACustomFontTextViewContentDescription(
        lbaCustomFontTextView: TextView, contentDescription: String
    ) {
        lbaCustomFontTextView.contentDescription = "$contentDescription "
    }

    @JvmStatic
    fun setLBAFormButtonContentDescription(
        context: Context, button: LBAFormButton, enableBasic: Boolean, contentDescription: String
    ) {
        button.contentDescription = when {
            // When enableBasic is true, the button resource string is appended; otherwise only one
            // trailing space is added.
            enableBasic -> {
                contentDescription + context.getString(R.string.cd_general_button_text_string)
            }

            else -> "$contentDescription "
        }
    }
}
