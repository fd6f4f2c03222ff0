package base

import android.app.Application

/** The application base that the older app's BBWApplication extends. */
open class BaseApplication : Application()
