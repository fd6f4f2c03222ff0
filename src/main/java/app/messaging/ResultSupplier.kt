/*
 * Runs one of thirty actions against a single payload and returns the result as Any?. The kind
 * chosen at construction selects the action, and each action casts the payload to the type it
 * expects. Many branches only build log or error text. Others resolve a dependency from a
 * component's Ko.b_2 container, build an SQLiteOpenHelper, claim or check a file, or move a
 * directory's files. A kind paired with a payload of the wrong type throws ClassCastException on
 * invoke, and any kind outside 0 to 28 goes to else.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messaging

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.LayoutNode
import app.account2.PointsHistoryComponent
import app.account2.PrivacyPortalComponent
import app.account2.WebViewComponent
import app.analytics.AnalyticsService
import app.auth4.AuthenticatedSession
import app.component.base.ScreenTracker
import app.confirmation.EmailZipComponent
import app.config2.AppConfigRepository
import app.coroutine3.EmailCaptureRepository
import app.coroutines3.PointHistoryRepository
import app.web.WebViewRepository
import account.onboarding.AccountTerminatedComponentHost
import account.onboarding.AccountUnavailableComponent
import java.io.File

/**
 * The payload is typed Any so that one class serves every kind, and nothing checks at construction
 * that the payload matches the kind.
 */
internal class ResultSupplier(private val payload: Any, private val kind: Int) : () -> Any? {

    /**
     * Nothing is cached, so each invoke runs its branch again. Kinds 1, 14 and 25 therefore repeat
     * their side effects, and a second invoke of kind 14 fails its check while the path is still
     * registered.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> "Failed to record event ${payload as MessagingEvent}"
        1 -> {
            val layoutDelegate = (payload as LayoutNode).layoutDelegate
            layoutDelegate.p.A = true
            // q may be null, so its flag is set only when q is present.
            layoutDelegate.q?.u = true
            Unit
        }
        // Locale.US keeps the text the same whatever the device locale is.
        2 -> String.format(
            java.util.Locale.US,
            "Feature \"%s\" has no event receiver registered, ignoring event.",
            (payload as cd.o_2).b.name
        )
        3 -> (payload as com.lansano.otpublishers.headless.UI.fragment.d_2).c
        4 -> (payload as com.lansano.otpublishers.headless.UI.fragment.n_2).c
        5 -> (payload as com.lansano.otpublishers.headless.UI.fragment.x_2).c
        // Resolves the type through d.a of the context's Ko.b_2, with two null arguments; kinds 7,
        // 8, 15, 19, 20 and 22 follow the same pattern.
        6 -> ((payload as WebViewComponent).delegate.X().b as Ko.b_2).d.a(WebViewRepository::class, null, null)
        7 -> ((payload as PrivacyPortalComponent).componentContext.X().b as Ko.b_2).d.a(AuthenticatedSession::class, null, null)
        8 -> ((payload as PointsHistoryComponent).componentContext.X().b as Ko.b_2).d.a(PointHistoryRepository::class, null, null)
        9 -> "Unable to find host for site ${(payload as Tc.a_2).a}; we will retry later."
        10 -> "New session: ${(payload as fj.i_2).p}"
        11 -> {
            val factory = payload as g4.g_2
            // The no-backup location is used only when b is non-null and d is true. For example, b
            // "x.db" becomes File(noBackupFilesDir, "x.db").absolutePath; otherwise b is passed
            // unchanged and may be null.
            val helper: SQLiteOpenHelper = if (factory.b != null && factory.d) {
                val noBackupFilesDir = factory.a.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, factory.b).absolutePath
                g4.f_2(factory.a, absolutePath, g4.c_2(), factory.c, factory.e)
            } else {
                g4.f_2(factory.a, factory.b, g4.c_2(), factory.c, factory.e)
            }
            // The write-ahead logging flag from g is applied to the helper from either branch.
            helper.setWriteAheadLoggingEnabled(factory.g)
            helper
        }
        // Kinds 12 and 13 return the payload itself, after only the cast.
        12 -> payload as mj.D_2
        13 -> payload as ij.a_2
        14 -> {
            // The absolute path serves as the key in the shared set i, and lock j guards that set.
            val file = (payload as i2.E_2).a.invoke() as File
            val absolutePath = file.absolutePath
            // Only one store may be active per file at a time
            synchronized(i2.E_2.j) {
                val activeFiles = i2.E_2.i
                // The check throws before the add, so a path already in the set is never added
                // twice.
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        15 -> ((payload as ScreenTracker).X().b as Ko.b_2).d.a(AnalyticsService::class, null, null)
        16 -> "Start top: ${(payload as com.urbanairship.iam.view.a_2).a}"
        17 -> "Unexpected end of input: yet to parse ${(payload as io.g_2).b()}"
        18 -> "Unexpected end of input: yet to parse '${(payload as io.p_2).a}'"
        19 -> ((payload as AccountUnavailableComponent).componentContext.X().b as Ko.b_2).d.a(AppConfigRepository::class, null, null)
        20 -> ((payload as AccountTerminatedComponentHost).componentContext.X().b as Ko.b_2).d.a(AppConfigRepository::class, null, null)
        21 -> {
            val file = (payload as androidx.compose.ui.focus.B_2).invoke() as File
            val name = file.name
            // With an empty default, a name with no dot fails: "settings.preferences_pb" passes,
            // and "settings" fails.
            check(name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
        22 -> ((payload as EmailZipComponent).childContext.X().b as Ko.b_2).d.a(EmailCaptureRepository::class, null, null)
        23 -> "handleGesture: ${payload as lj.g_2}"
        // q is cast to List<*> only so that it can be counted.
        24 -> "${((payload as nj.E0_2).q as List<*>).size} gestures defined."
        25 -> {
            // Moves every file of the source directory into the destination directory
            val moveTask = payload as od.e_2
            val mover = moveTask.c
            val srcDir = moveTask.a
            val destDir = moveTask.b
            val logger = mover.a
            val maintainer = Sc.b_2.MAINTAINER
            // If srcDir fails l, the code reports dk.h code 8 to the maintainer alone and yields
            // false.
            if (!If.y0_2.l(srcDir, logger)) {
                Jf.j4_2.h(logger, 3, maintainer, dk.h(srcDir, 8), null, false, 56)
                false
            } else {
                // The Boolean from q with nd.a_2.g decides whether srcDir counts as a directory,
                // and a failure reports to both maintainer and telemetry.
                val isDirectory = If.y0_2.q(srcDir, false, logger, nd.a_2.g) as Boolean
                val telemetry = Sc.b_2.TELEMETRY
                if (!isDirectory) {
                    Jf.j4_2.i(logger, 5, listOf(maintainer, telemetry), dk.h(srcDir, 9), null, 56)
                    false
                } else {
                    // A destDir that fails l must be created by o. A destDir that passes l must
                    // also pass the same q check as srcDir, and each failure reports its own dk.h
                    // code.
                    val destReady = if (!If.y0_2.l(destDir, logger)) {
                        if (!If.y0_2.o(destDir, logger)) {
                            Jf.j4_2.i(logger, 5, listOf(maintainer, telemetry), dk.h(destDir, 10), null, 56)
                            false
                        } else {
                            true
                        }
                    } else if (!(If.y0_2.q(destDir, false, logger, nd.a_2.g) as Boolean)) {
                        Jf.j4_2.i(logger, 5, listOf(maintainer, telemetry), dk.h(destDir, 11), null, 56)
                        false
                    } else {
                        true
                    }
                    if (destReady) {
                        // A null listing counts as empty, and all on an empty array returns true,
                        // so the move succeeds with no files moved.
                        val files = If.y0_2.n(srcDir, logger) ?: emptyArray()
                        // Stops at the first file that could not be moved
                        files.all { file ->
                            If.y0_2.q(file, false, logger, j1.m_2(File(destDir, file.name), 4)) as Boolean
                        }
                    } else {
                        false
                    }
                }
            }
        }
        26 -> {
            val task = payload as od.f_2
            // Returns whatever task.b.a produces for task.a.
            task.b.a(task.a)
        }
        27 -> (payload as pe.f_2).a.h("rum-activity-tracking")
        // b is treated as a View, and the manager comes from that view's context.
        28 -> ((payload as T3.N_2).b as View).context.getSystemService("input_method") as InputMethodManager
        else -> BaseInputConnection((payload as q1.z_2).a, false)
    }

}
