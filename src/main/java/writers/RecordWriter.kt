package writers

import output.OutputSink

/** Writes a record to an output. */
interface RecordWriter {
    fun write(output: OutputSink, value: Any?)
}
