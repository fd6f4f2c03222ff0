/*
 * Turns incoming Firebase data messages into system notifications and handles token refreshes.
 * Each message's data map is copied into a Bundle, passed to c1_2.y, and shown only when its
 * "message" entry is non-empty. If "ll_attachment_url" is set, Fresco fetches and decodes the
 * image first, and the notification is posted from the fetch callback, with or without the
 * picture. The notification id comes from the campaign number inside the "ll" JSON, so pushes from
 * one campaign replace each other. Android 12 and later get standard notification styles, and
 * older versions get custom RemoteViews layouts.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.R
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.localytics.androidx.PushTrackingActivity
import com.localytics.androidx.c1_2
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import m4.HtmlTextUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import org.json.JSONException
import org.json.JSONObject

class BBWFirebaseMessagingService : FirebaseMessagingService() {

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(pushPayload: Bundle, attachment: Bitmap?, message: String?, deepLink: String?) {

        // Both callers return earlier on an empty message, so from them this check always passes
        // and the notification is posted.
        if (!message.isNullOrEmpty() || attachment != null) {
            val application = application
            // Tapping opens PushTrackingActivity with every payload key copied as extras,
            // including "ll" and "ll_title".
            val intent = Intent(application, PushTrackingActivity::class.java)
            intent.putExtras(pushPayload)

            // Example: "ll" = {"ca": 4521} gives id 4521. It is used both as the request code and
            // the notify id, so a later push from that campaign replaces this notification, and
            // FLAG_UPDATE_CURRENT swaps in its extras.
            val id: Int = notificationId(pushPayload)

            // The notification id doubles as the request code, so each id gets its own PendingIntent.
            val pendingIntent = PendingIntent.getActivity(application, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // If the cast gives null, no channel is created and nothing is posted.
            val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            // Re-creating a channel with an existing id leaves its importance as it is, so calling
            // this on every push keeps one channel.
            val channel = NotificationChannel("Bath & Body Works", "Example Shop", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager?.createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(applicationContext, channel.id)
            // A missing or empty "ll_title" falls back to the application name.
            val title = if (pushPayload.getString("ll_title").isNullOrEmpty()) application.getString(R.string.application_name) else  pushPayload.getString("ll_title")
            val htmlTitle =
                HtmlTextUtils.fromHtml(java.lang.String.format("<b>%s</b>", title))
            builder.setSmallIcon(R.drawable.notification_icon)
            builder.setContentIntent(pendingIntent)
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            builder.setAutoCancel(true)

            // For SDK 31 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.color = ContextCompat.getColor(application, R.color.app_blue)
                builder.setSubText(application.getString(R.string.application_name))
                builder.setContentTitle(htmlTitle)
                builder.setContentText(message)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

                if (attachment != null) {
                    // With an image, the bitmap is also the collapsed large icon, and
                    // bigLargeIcon(null) hides that icon when expanded so the picture appears
                    // once.
                    builder.setLargeIcon(attachment)
                    //For the targeted, picture-attached push notification.
                    builder.setStyle(NotificationCompat
                        .BigPictureStyle()
                        .bigPicture(attachment)
                        .bigLargeIcon(null as Bitmap?))
                } else {

                    //For the basic push notification.
                    builder.setStyle(NotificationCompat
                        .BigTextStyle()
                        .bigText(message))
                }
            } else {
                // for SDKs below 31
                val bigRv = RemoteViews(packageName, R.layout.big_image_push_notification)
                // Both layouts get the same title, text, time and tinted icon, and differ only in
                // where the attachment goes.
                val smallRv = RemoteViews(packageName, R.layout.small_push_notification)
                // The time shown is when the notification is built, not when the push was sent.
                val time = DateUtils.formatToHMmAaa(System.currentTimeMillis())
                val icon =
                    ImageUtils.paintImage(application, R.drawable.notification_icon, R.color.app_blue)
                bigRv.setTextViewText(R.id.title, htmlTitle)
                smallRv.setTextViewText(R.id.title, htmlTitle)
                bigRv.setTextViewText(R.id.text, message)
                smallRv.setTextViewText(R.id.text, message)
                if (attachment != null) {
                    bigRv.setImageViewBitmap(R.id.image_pic, attachment)
                    smallRv.setImageViewBitmap(R.id.image_app, attachment)
                    // When a picture is shown, the expanded text is cut to one line to leave room
                    // for it.
                    bigRv.setInt(R.id.text, "setMaxLines", 1)
                } else {
                    // GONE removes the empty image slots, so the text takes their space.
                    bigRv.setViewVisibility(R.id.image_pic, View.GONE)
                    smallRv.setViewVisibility(R.id.image_app, View.GONE)
                }
                smallRv.setTextViewText(R.id.time, time)
                bigRv.setTextViewText(R.id.time, time)
                smallRv.setImageViewBitmap(R.id.icon, icon)
                bigRv.setImageViewBitmap(R.id.icon, icon)
                builder.setCustomContentView(smallRv)
                builder.setCustomBigContentView(bigRv)
            }
            notificationManager?.notify(id, builder.build())
        }
    }

    /**
     * Any missing "ll" key, null value, malformed JSON, or missing or non-numeric "ca" falls back
     * to 1. Pushes without a campaign therefore share id 1 and replace one another.
     * JSONObject.getInt also accepts numeric strings, so "ca":"12" gives 12.
     */
    private fun notificationId(pushPayload: Bundle?): Int {
        val customLocalyticsDataKey = "ll"
        return if (pushPayload != null && pushPayload.containsKey(customLocalyticsDataKey)) {
            val dataString = pushPayload.getString(customLocalyticsDataKey)

            if (dataString != null) {
                try {
                    val jsonObject = JSONObject(dataString)
                    val campaignIdKey = "ca"
                    jsonObject.getInt(campaignIdKey)
                } catch (e: JSONException) {
                    1
                }
            } else {
                1
            }
        } else 1
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The whole map is converted first, so every later step and the tap intent read the same
        // Bundle.
        val pushPayload = toBundle(remoteMessage.data)

        //Passes the push message to Localytics for processing.
        c1_2.y(pushPayload)

        // Do nothing if no push message exists.
        val message = pushPayload.getString("message")
        if (message.isNullOrEmpty()) {
            return
        }

        //Grab the deep link URI String
        val deepLink = pushPayload.getString("ll_deep_link_url")
        val attachment = pushPayload.getString("ll_attachment_url")

        //Handling the push payload fetching the push attachment asynchronously
        if (!attachment.isNullOrEmpty()) {
            val imageRequest = ImageRequest.fromUri(attachment)
            val imagePipeline: ImagePipeline = Fresco.getImagePipeline()
            val dataSource: DataSource<CloseableReference<CloseableImage>> = imagePipeline.fetchDecodedImage(imageRequest, null)
            // BaseBitmapDataSubscriber passes a null bitmap when the decoded image is not a
            // bitmap, and then a text-only notification is posted.
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    showNotification(pushPayload, bitmap, message, deepLink)
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {

                    //If we can't get the push attachment, display the notification anyway.
                    showNotification(pushPayload, null, message, deepLink)
                }
            }, UiThreadImmediateExecutorService.getInstance())
        } else {
            // With no attachment URL, the notification is posted at once on the calling thread.
            showNotification(pushPayload, null, message, deepLink)
        }
    }

    override fun onNewToken(refreshedToken: String) {
        // The super call runs first, then the new token is handed to c1_2.u.
        super.onNewToken(refreshedToken)

        // Pass the token to Localytics
        c1_2.u(refreshedToken)
    }

    private fun toBundle(data: Map<String, String>?): Bundle {
        // A null map gives an empty Bundle, and every value is stored as a String.
        val bundle = Bundle(data?.size ?: 0)
        if (data != null) {
            for ((key, value) in data) {
                bundle.putString(key, value)
            }
        }
        return bundle
    }
}
