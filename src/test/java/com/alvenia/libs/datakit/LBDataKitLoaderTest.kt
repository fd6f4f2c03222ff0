package com.alvenia.libs.datakit

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LBDataKitLoaderTest {

    data class Member(val id: String = "", val points: Int = 0)

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val dataKit by lazy {
        // The disk cache's key comes from the device id, which a device always has.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60")
        LBDataKitLoader.newInstance(context)
    }

    @Test
    fun diskCacheWritesEncryptedAndReadsBackByKeyAndByClass() {
        dataKit.diskCache.set("member", Member("m-1", 120))
        dataKit.diskCache.set(value = Member("m-2", 5))

        assertEquals(Member("m-1", 120), dataKit.diskCache.get(Member::class.java, "member"))
        assertEquals(Member("m-2", 5), dataKit.diskCache.get(Member::class.java))
        val stored = context.fileList().first { it.endsWith("member") }
        val raw = context.openFileInput(stored).bufferedReader().readText()
        assertFalse(raw.contains("m-1"))

        dataKit.diskCache.removeFromDisk("member")
        assertNull(dataKit.diskCache.get(Member::class.java, "member"))
    }

    @Test
    fun lruCacheKeysByClassNameAndEvicts() {
        dataKit.lruCache.set(Member("m-3", 1))
        assertEquals(Member("m-3", 1), dataKit.lruCache.get(Member::class.java))
        dataKit.lruCache.evictFromCache(Member::class.java)
        assertNull(dataKit.lruCache.get(Member::class.java))
    }
}
