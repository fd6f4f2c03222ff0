/*
 * Per-stream holder of queued header and data items, a writer, and a state that starts at HEADERS.
 */
package http;

import parser.DataParserUtils;

import java.util.ArrayList;

public final class Http2StreamState {

    public final ArrayList pendingHeaders = new ArrayList<>();

    public final ArrayList pendingData = new ArrayList<>();

    public ForegroundImageAdapter state;

    public DataParserUtils writer;

    public Http2StreamState() {
        state = ForegroundImageAdapter.HEADERS;
    }
}
