package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent kit's logo takes the summary title's colour and style when shown, and is hidden otherwise. */
@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    @Test
    fun logoIsStyledWhenShownAndHiddenOtherwise() {
        val logo = TextView(ApplicationProvider.getApplicationContext())
        val property = g_2().apply {
            j = true
            s.textColor = "#FF0000"
            s.fontProperty.fontSize = "18"
            s.fontProperty.fontTextStyle = Typeface.BOLD
        }
        applyLogoStyle(logo, null, property)
        assertEquals(View.VISIBLE, logo.visibility)
        assertEquals(Color.RED, logo.currentTextColor)
        assertEquals(Typeface.BOLD, logo.typeface.style)

        property.j = false
        applyLogoStyle(logo, null, property)
        assertEquals(View.GONE, logo.visibility)
    }
}
