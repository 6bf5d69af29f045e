package com.lanvalor.sdk.ymraid;

import com.lanvalor.sdk.QueryParams;
import com.lanvalor.sdk.YMLogger;

import java.io.UnsupportedEncodingException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the command parser, it parses YMRAID commands and notifies the listener of
 * valid commands and the appropriate args
 */
public class YMRAIDParser {
    public static final String YMRAID_COMMAND_PREFIX = "ymmraid://";
    public static final String UNKNOWN_REASON = "unknown_reason";
    private static final String LOG_TAG = "YMRAIDParser";
    /**
     * May be null. parseCommand then returns at once, so the handlers call it without checking.
     */
    private YMRAIDListener listener;

    public YMRAIDParser(YMRAIDListener listener) {
        this.listener = listener;
    }

    public void parseCommand(String command) {
        if (null == listener) {
            return;
        }
        if (null == command || command.isEmpty() || !command.startsWith(YMRAID_COMMAND_PREFIX)) {
            return;
        }
        final URI commandURI;
        try {
            commandURI = URI.create(command);
        } catch (final IllegalArgumentException e) {
            YMLogger.v(LOG_TAG, "command is not a valid URI, command ignored");
            return;
        }
        final String query = commandURI.getQuery();
        final String commandHost = commandURI.getAuthority();

        try {
            final QueryParams queryParams = QueryParams.parse(query);
            dispatchCommand(commandHost, queryParams);
        } catch (final UnsupportedEncodingException e) {
            YMLogger.v(LOG_TAG, "query using an unsupported encoding, command ignored");
        }

    }

    private void dispatchCommand(final String commandHost, final QueryParams queryParams) {
        // Without an authority there is no command name to route, so nothing happens.
        if (null == commandHost) {
            return;
        }
        switch (commandHost) {
            case "contextUpdate":
                handleContextUpdate(queryParams);
                break;
            case "loadSuccess":
                handleLoadSuccess();
                break;
            case "loadFailed":
                handleLoadFailed(queryParams);
                break;
            case "reportClick":
                handleReportClick();
                break;
            case "logMessage":
                handleLogMessage(queryParams);
                break;
            case "resetDimensions":
                handleResize(queryParams);
                break;
            // Unknown command names are ignored silently.
            default:
                break;
        }
    }

    private void handleResize(final QueryParams queryParams) {
        final String widthValue = queryParams.get("width");
        final String heightValue = queryParams.get("height");
        // A missing dimension skips the call, and non-numeric values are caught below. As a
        // result, onResize only receives two parsed ints, e.g. 320 and 50.
        if ("not_found".equals(widthValue) || "not_found".equals(heightValue)) {
            YMLogger.v(LOG_TAG, "Width and/or Height Arguments Not Found");
            return;
        }
        try {
            final int width = Integer.parseInt(widthValue);
            final int height = Integer.parseInt(heightValue);
            listener.onResize(width, height);
        } catch (final NumberFormatException e) {
            YMLogger.v(LOG_TAG, "Arguments unable to be parsed to ints");
        }
    }

    private void handleLoadSuccess() {
        listener.onAdLoaded();
    }

    private void handleLoadFailed(final QueryParams queryParams) {
        String failureReason = queryParams.get("reason");
        // The listener gets "unknown_reason" instead of the "not_found" marker.
        if ("not_found".equals(failureReason)) {
            failureReason = UNKNOWN_REASON;
        }
        listener.onAdFailed(failureReason);
    }

    private void handleReportClick() {
        listener.onAdClicked();
    }

    private void handleLogMessage(final QueryParams queryParams) {
        YMLogger.LogLevel logLevel = YMLogger.LogLevel.Info;
        final String message = queryParams.get("message");
        final String levelValue = queryParams.get("level");

        if ("not_found".equals(message)) {
            YMLogger.w(LOG_TAG, "Absent message parameter");
            return;
        }

        // The level is used as an ordinal of LogLevel, so "0" picks the first constant. A
        // non-numeric, negative or too-large level keeps Info, and the message is still delivered.
        try {
            final int level = Integer.parseInt(levelValue);
            logLevel = YMLogger.LogLevel.values()[level];
        } catch (final NumberFormatException e) {
            YMLogger.w(LOG_TAG, "Level parameter cannot be converted to an Integer");
        } catch (final IndexOutOfBoundsException e) {
            YMLogger.w(LOG_TAG, "Level parameter does not correspond to a valid LogLevel (level = " + levelValue + ")");
        }

        listener.onLogMessagedReceived(message, logLevel);
    }

    private void handleContextUpdate(final QueryParams queryParams) {
        try {
            // A data value that is not valid JSON throws JSONException; the update is then logged
            // and dropped.
            final JSONObject context = new JSONObject(queryParams.get("data"));
            listener.onContextUpdate(context);
        } catch (final JSONException e) {
            YMLogger.w(LOG_TAG, "Data parameter contains malformed JSON");
        }
    }
}
