package G4

/** Kermit's severities, in Kermit's order (Verbose lowest). */
enum class j_2 { Verbose, Debug, Info, Warn, Error, Assert }
