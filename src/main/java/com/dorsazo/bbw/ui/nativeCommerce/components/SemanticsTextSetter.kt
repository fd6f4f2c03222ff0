/*
 * Sets an element's accessibility content description to the annotated text's plain string
 * followed directly by targetText, with no separator. For example, "Details" with ", link" gives
 * "Details, link". Every value of extras produces the same description.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString

class SemanticsTextSetter(
    @JvmField val annotatedText: AnnotatedString,
    @JvmField val targetText: String,
    @JvmField val extras: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (extras) {
            0 -> {  // renderButton
                semantics.contentDescription = "$annotatedText$targetText"
            }

            1 -> {
                semantics.contentDescription = "$annotatedText$targetText"
            }

            else -> {
                semantics.contentDescription = "$annotatedText$targetText"
            }
        }
    }
}
