package com.dorsazo.bbw.bbw_mobile_application.common.router

import android.app.Activity
import android.os.Bundle
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.StoreDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class RouterUtilTest {

    companion object {
        /** Before the application starts: its clients aim at this machine. */
        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            standin.AndroidKeyStoreStandIn.install()
            System.setProperty("standin.url", "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    @Test
    fun opensTheScreenOfAKeyWithItsExtrasAndRefusesAnUnknownKey() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterUtil.startActivity(activity, "ACTIVITY_STORE_DETAILS", Bundle().apply { putString("STORE_ID", "1") }, 1)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, started.component?.className)
        assertEquals("1", started.getStringExtra("STORE_ID"))
        assertEquals(229, started.getIntExtra("EXTRA_ANIMATION_FLAG", 0))

        assertThrows(IllegalArgumentException::class.java) {
            RouterUtil.startActivity(activity, "NO_SUCH_SCREEN", null, 0)
        }
    }
}
