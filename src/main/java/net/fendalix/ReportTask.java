/*
 * Sends one report as a JSON POST and records the outcome in a shared ReportSession. call opens
 * the connection, builds the body from the request and cache, writes it, then reads the response:
 * a 200 puts the trimmed reply in session.result, any other code puts "code message" there and in
 * session.errors. Failures are sorted by exception type into the same two places, and each branch
 * ends by shutting down the session's executor. The session's result is also what call returns.
 */
package net.fendalix;

import app.content.GlobalAppSettingsQuery;

import http.RequestBody;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ReportTask implements Callable {
    /**
     * Given with the request to ReportSession.buildBody to make the JSON sent.
     */
    public final HashMap cache;
    public final GlobalAppSettingsQuery parser;
    public final String url;
    public final RequestBody request;
    /**
     * Shared with the caller: this task sets its connection, body, result and errors, and clears
     * its params.
     */
    public final ReportSession session;

    public ReportTask(ReportSession reportSession, String str, RequestBody requestBody, HashMap hashMap, GlobalAppSettingsQuery globalAppSettingsQuery) {
        this.session = reportSession;
        this.url = str;
        this.request = requestBody;
        this.cache = hashMap;
        this.parser = globalAppSettingsQuery;
    }

    @Override
    public final Object call() throws IOException {
        ReportSession session = this.session;
        // The response code once read; -1 until then (asking again after a failed connect would
        // connect again and throw again).
        int status = -1;
        try {
            URL target = new URL(this.url);
            Logger logger = session.logger;
            session.connection = (HttpURLConnection) target.openConnection();
            session.connection.setRequestMethod("POST");
            session.connection.setRequestProperty("Content-Type", "application/json; utf-8");
            session.connection.setRequestProperty("Accept", "application/json");
            // Needed before getOutputStream can send a request body.
            session.connection.setDoOutput(true);
            session.body = ReportSession.buildBody(session, this.request, this.cache);
            session.params.clear();
            Level level = Level.INFO;
            logger.log(level, "Connecting.............. Please wait as trying to connect to the server....");
            // The stream is closed even when writing the body fails.
            try (OutputStream outputStream = session.connection.getOutputStream()) {
                byte[] bytes = session.body.getBytes("utf-8");
                outputStream.write(bytes, 0, bytes.length);
                logger.log(level, "Connected!!!!!!");
            }
            // Read only after the stream is closed, so the whole body has been sent; storing it in
            // status lets the IOException branch report it.
            int responseCode = status = session.connection.getResponseCode();
            if (responseCode == 200) {
                logger.log(level, "Reporting operation succeeded..");
                InputStream inputStream = session.connection.getInputStream();
                session.result = GlobalAppSettingsQuery.readTrimmed(inputStream);
                logger.log(level, "Reported successfully");
                session.executor.shutdown();
            } else {
                logger.log(level, "Reporting operation failed...");
                session.executor.shutdown();
                // errors maps a response code to its message, for example 500 to Internal Server
                // Error.
                session.errors.put(session.connection.getResponseCode(), session.connection.getResponseMessage());
                Integer code = session.connection.getResponseCode();
                String responseMessage = session.connection.getResponseMessage();
                // For 500 with message Internal Server Error the result is "500 Internal Server
                // Error".
                session.result = code + " " + responseMessage;
                logger.log(level, "Failed to report :" + session.result);
            }
        } catch (Exception e) {
            // ConnectException and FileNotFoundException are both IOExceptions, so they are tested
            // before the general IOException branch, which would otherwise take them.
            if (e instanceof ConnectException) {
                session.logger.log(Level.INFO, "Exception:" + e.getLocalizedMessage());
                session.result = e.toString();
                // No response code exists here, so the error is filed under -1.
                session.errors.put(-1, session.result);
                session.executor.shutdown();
            } else if (e instanceof FileNotFoundException) {
                session.logger.log(Level.INFO, "Exception:" + e.getLocalizedMessage());
                session.result = new StringBuilder(String.valueOf(e.toString()))
                        .append(" ,please check.. incorrect url path :").append(session.connection.getURL()).toString();
                session.errors.put(session.connection.getResponseCode(), session.result);
                session.executor.shutdown();
            } else if (e instanceof IOException) {
                session.logger.log(Level.INFO, "Please check if your internet is connected");
                session.result = new StringBuilder(String.valueOf(e.toString()))
                        .append("Please check if your internet is connected").append(session.connection != null ? session.connection.getURL() : this.url).toString();
                // status is -1 if the failure came before a code was read; the URL falls back to
                // this.url when no connection is set.
                session.errors.put(status, session.result);
                session.executor.shutdown();
            } else {
                session.result = e.getLocalizedMessage();
                session.errors.put(session.connection.getResponseCode(), session.result);
                session.executor.shutdown();
            }
        }
        return session.result;
    }
}
