package com.dorsazo.bbw

import app.root.RootComponent
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it: Robolectric makes a new application for each test, while the
 * dependency container that its start makes is global, so it is stopped after each test. The
 * static flag by which the start registers the theme once a process is reset before each test's
 * application starts, so every test starts as a first start (its new container holds no theme).
 */
class TestBBWApplication : BBWApplication(), TestLifecycleApplication {
    override fun onCreate() {
        RootComponent.debugEnabled = false
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        stopKoin()
    }
}
