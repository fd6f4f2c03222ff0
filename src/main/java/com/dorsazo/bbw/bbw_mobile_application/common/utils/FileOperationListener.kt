/*
 * Callback that receives a file's read contents, which may be null.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

interface FileOperationListener {
    fun onFileReadComplete(data: String?)
}
