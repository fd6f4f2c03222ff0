package h7

import com.facebook.common.executors.UiThreadImmediateExecutorService
import java.util.concurrent.Executor

/** The coded executor that the push service hands Fresco's bitmap callbacks to: Fresco's main-thread executor. */
object f_2 {
    @JvmStatic fun g(): Executor = UiThreadImmediateExecutorService.getInstance()
}
