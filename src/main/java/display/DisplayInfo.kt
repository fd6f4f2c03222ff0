/*
 * Holds an optional screen brightness number as context information.
 */
package display

import app.events.ContextInfo

data class DisplayInfo(val screenBrightness: Number?) : ContextInfo
