package scheduling

/** The executors a task runs on, under the names their callers give them. */
typealias TaskExecutor = java.util.concurrent.Executor

typealias ScheduledExecutor = java.util.concurrent.ScheduledExecutorService
