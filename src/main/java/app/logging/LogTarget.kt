package app.logging

/** Who an internal log line is for: the app's user (the console), the SDK's maintainers, or telemetry. */
enum class LogTarget { USER, MAINTAINER, TELEMETRY }
