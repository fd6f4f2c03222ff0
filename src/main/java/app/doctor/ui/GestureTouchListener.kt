/*
 * Passes each touch on the attached view into a GestureDetector whose listener adapter is handed
 * this object back.
 */
package app.doctor.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.perimeterx.mobile_sdk.doctor_app.ui.PXDoctorActivity
import gestures.GestureListenerAdapter

class GestureTouchListener(
    val activity: PXDoctorActivity
) : View.OnTouchListener {

    private val gestureDetector =
        GestureDetector(
            activity,
            GestureListenerAdapter(
                this,
                1
            )
        )

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        // A true result consumes the event, so the view's own touch handling does not receive it.
        return gestureDetector.onTouchEvent(event)
    }
}
