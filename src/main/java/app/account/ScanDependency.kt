package app.account

import app.checkout2.ScreenComponentDelegate

/** The scan screen's lazy service (kind 18): in no file, and nothing reads it. */
class ScanDependency(private val owner: ScreenComponentDelegate, private val kind: Int) : () -> Any {
    override fun invoke(): Any = error("No service of kind $kind in the build")
}
