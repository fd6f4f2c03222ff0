package ne

/** A RUM event's operating system (its name, version, build and major version), under the coded name its parser returns. */
typealias A_2 = app.model.Os
