package app.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HyperlinkUtilsTest {
    /** The consent kit's multi-profile flag is read from its default user's preferences. */
    @Test
    fun multiProfileFollowsTheConsentPreferences() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertFalse(HyperlinkUtils.isMultiProfileEnabled(context))

        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0).edit()
            .putBoolean("OT_ENABLE_MULTI_PROFILE", true).commit()

        assertTrue(HyperlinkUtils.isMultiProfileEnabled(context))
    }
}
