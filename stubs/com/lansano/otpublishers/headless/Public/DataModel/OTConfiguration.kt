// Stand-in for the consent SDK's UI configuration (see OTPublishersHeadlessSDK); the app sets none.
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface

class OTConfiguration {
    private val typefaces = HashMap<String, Typeface>()

    /** The typeface the app registered under [fontName]; the app registers none. */
    fun getOtTypeFaceMap(fontName: String?): Typeface? = typefaces[fontName]
}
