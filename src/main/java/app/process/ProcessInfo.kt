/*
 * Returns this process's name through Application.getProcessName, which requires API 28.
 */
package app.process

import android.app.Application

object ProcessInfo {

    fun currentProcessName(): String {
        return Application.getProcessName()
    }
}
