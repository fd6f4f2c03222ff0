package app.component.base

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug menu's flags on the preference store: defaults until set, and native commerce off takes seasonal off. */
@RunWith(RobolectricTestRunner::class)
class RemoteFeatureFlagsTest {
    @Test
    fun defaultsThenTogglesPersist() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flags", Context.MODE_PRIVATE)
        val flags = RemoteFeatureFlags(PreferenceStore(prefs))
        assertTrue(flags.isNativeCommerceEnabled())
        assertFalse(flags.isNativeCommerceSeasonal())
        assertEquals("na", flags.getMrtSandboxUrl())

        flags.toggleNativeCommerceSeasonal()
        assertTrue(RemoteFeatureFlags(PreferenceStore(prefs)).isNativeCommerceSeasonal())
        flags.toggleNativeCommerce()
        assertFalse(flags.isNativeCommerceEnabled())
        assertFalse(flags.isNativeCommerceSeasonal())

        flags.setSandboxNumber("")
        assertEquals("https://sandbox-001.shop.example", flags.getSandboxUrl())
    }
}
