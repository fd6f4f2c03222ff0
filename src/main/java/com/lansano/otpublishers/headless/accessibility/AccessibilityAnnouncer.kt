package com.lansano.otpublishers.headless.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Announces [text] through the [AccessibilityManager].
 * [mode] selects how the announcement event is built.
 */
class AccessibilityAnnouncer(
    val text: String,
    val manager: AccessibilityManager,
    val mode: Int
) : Runnable {

    /**
     * Any mode other than 0 and 1 builds the same event as mode 1, so both branches must change
     * together.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Empty event whose type is set afterwards
                val event = AccessibilityEvent.obtain()
                // The type must be set before sending, since the no-argument obtain leaves it
                // unset and an announcement needs TYPE_ANNOUNCEMENT.
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.text.add(text)
                manager.sendAccessibilityEvent(event)
            }
            1 -> {
                // Typed event that also carries the text as content description
                val event = AccessibilityEvent
                    .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(text)
                // The text goes both into the text list and the content description, so a service
                // reading either field gets the same string.
                event.contentDescription = text
                manager.sendAccessibilityEvent(event)
            }
            else -> {
                val event = AccessibilityEvent
                    .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(text)
                event.contentDescription = text
                manager.sendAccessibilityEvent(event)
            }
        }
    }
}
