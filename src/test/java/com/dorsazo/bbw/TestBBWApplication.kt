package com.dorsazo.bbw

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it: Robolectric makes a new application for each test, while the
 * dependency container that its start makes is global, so it is stopped after each test.
 */
class TestBBWApplication : BBWApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        stopKoin()
    }
}
