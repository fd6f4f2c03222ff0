package com.lansano.otpublishers.headless.Internal.Helper

import com.dorsazo.bbw.BBWApplication
import java.io.File

/**
 * The device information service (under its coded name): the running application's cache folder. Made with a
 * list of products, it is also the debug menu's sample source that a product list pages through.
 */
class c_2(private val products: List<Any?> = emptyList()) {

    /** The products of page [page] (zero-based), [pageSize] a page; past the end, none. */
    suspend fun e0(page: Int, pageSize: Int): List<Any?> = products.drop(page * pageSize).take(pageSize)

    companion object {
        @JvmStatic
        fun U(): File = BBWApplication.instance.cacheDir
    }
}
