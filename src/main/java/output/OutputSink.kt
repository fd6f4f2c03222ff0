package output

/** Where records are written. */
interface OutputSink
