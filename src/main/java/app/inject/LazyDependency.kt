package app.inject

import app.checkout2.ScreenComponentDelegate

/** The pickup contact form's lazy service (kind 11): in no file, and nothing reads it. */
class LazyDependency(private val owner: ScreenComponentDelegate, private val kind: Int) : () -> Any {
    override fun invoke(): Any = error("No service of kind $kind in the build")
}
