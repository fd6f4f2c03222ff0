package com.dorsazo.bbw

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.root.RootComponent
import kotlin.coroutines.ContinuationInterceptor
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it: Robolectric makes a new application for each test, while the
 * dependency container that its start makes is global, so it is stopped after each test. The
 * static flag by which the start registers the theme once a process is reset before each test's
 * application starts, so every test starts as a first start (its new container holds no theme).
 * Compose's UI dispatcher is set going again too (see [resumeComposeDispatch]).
 */
class TestBBWApplication : BBWApplication(), TestLifecycleApplication {
    override fun onCreate() {
        RootComponent.debugEnabled = false
        resumeComposeDispatch()
        super.onCreate()
    }

    /**
     * Robolectric empties the main looper's queue between tests, while the activities of earlier tests live on: a
     * dispatch that Compose's UI dispatcher (one a process) posted after its test, for a state that a job of such an
     * activity wrote, is dropped, and the dispatcher, which counts it as posted, would run no composition of a later
     * test. Its dispatch is posted again (a dispatch with nothing to run does nothing).
     */
    private fun resumeComposeDispatch() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val dispatch = field("dispatchCallback")
        (field("handler") as Handler).post(dispatch as Runnable)
        if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        stopKoin()
    }
}
