package com.lansano.otpublishers.headless.Internal.Helper

import com.dorsazo.bbw.BBWApplication
import java.io.File

/** The device information service (under its coded name): the running application's cache folder. */
class c_2 {
    companion object {
        @JvmStatic
        fun U(): File = BBWApplication.instance.cacheDir
    }
}
