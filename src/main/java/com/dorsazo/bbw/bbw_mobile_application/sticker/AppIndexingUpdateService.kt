/*
 * enqueueWork schedules background indexing of stickers into Firebase App Indexing, run by
 * onHandleWork. removeStickers clears all indexed content on the calling thread.
 */
package com.dorsazo.bbw.bbw_mobile_application.sticker

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.appindexing.FirebaseAppIndex

class AppIndexingUpdateService : JobIntentService() {

  private val appIndexingUtil = AppIndexingUtil()

  companion object {
    fun enqueueWork(context: Context) {
      // JobIntentService expects this class to use the same job ID on every enqueue.
      JobIntentService.enqueueWork(context, AppIndexingUpdateService::class.java, 42, Intent())
    }

    fun removeStickers() {
      AppIndexingUtil.removeStickers(FirebaseAppIndex.getInstance())
    }
  }

  override fun onHandleWork(intent: Intent) {
    appIndexingUtil.addStickers(applicationContext, FirebaseAppIndex.getInstance())
  }
}
