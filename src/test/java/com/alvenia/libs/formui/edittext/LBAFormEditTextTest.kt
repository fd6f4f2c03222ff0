package com.alvenia.libs.formui.edittext

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LBAFormEditTextTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun fieldTakesInputShowsAnErrorInItsLabelAndResetsToTheHint() {
        val field = LBAFormEditText(context, null)
        field.setHint("Email")
        field.setEditTextValue("member@example.com")
        assertEquals("member@example.com", field.editTextValue)

        field.setError("Enter a valid email")
        assertTrue(field.isErrorShowing)
        assertEquals("Enter a valid email", field.textView.text.toString())

        field.resetState()
        assertFalse(field.isErrorShowing)
        assertEquals("Email", field.textView.text.toString())
    }

    @Test
    fun disabledFieldIgnoresErrors() {
        val field = LBAFormEditText(context, null)
        field.setFieldEnabled(false)
        field.setError("Enter a valid email")
        assertFalse(field.isErrorShowing)
    }
}
