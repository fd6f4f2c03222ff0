package com.dorsazo.bbw.bbw_mobile_application.sticker

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.appindexing.FirebaseAppIndex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sticker pack job: every sticker goes into the device index with its keywords, the pack last, and removal empties it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIndexingUtilTest {

    @Test
    fun indexesTheStickersAndThePackThenRemovesThem() {
        val index = FirebaseAppIndex.getInstance()
        AppIndexingUtil().addStickers(ApplicationProvider.getApplicationContext(), index)
        // 23 pairs are listed, two of them repeats: 21 stickers, and the pack that holds them.
        assertEquals(22, index.indexed.size)
        val pack = index.indexed.getValue("https://stickers.example/pack/0")
        assertEquals(21, pack.properties.getValue("hasSticker").size)
        val omg = index.indexed.values.first { it.properties["image"]?.single().toString().endsWith("/raw/omg") }
        assertEquals(listOf("omg"), omg.properties["keywords"])

        AppIndexingUpdateService.removeStickers()
        assertEquals(0, index.indexed.size)
    }
}
