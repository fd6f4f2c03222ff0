package j

/** The activity base of MainActivity and BrowserLauncherActivity: AppCompat's activity. */
typealias h = androidx.appcompat.app.AppCompatActivity
