// Stand-in for Crashlytics' JSON transform of a report: one event as a JSON object with its
// timestamp, type and the exception's class, message and frames.
package serialization;

import crashreport.CrashReport;
import encoding.MessageEncoder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSerializer {
    public static final MessageEncoder ENCODER = (value, writer) -> {
        CrashReport report = (CrashReport) value;
        try {
            JSONObject exception = new JSONObject()
                    .put("type", report.exception.getClass().getName())
                    .put("reason", report.exception.getMessage());
            JSONArray frames = new JSONArray();
            for (StackTraceElement frame : report.exception.getStackTrace()) {
                frames.put(frame.toString());
            }
            exception.put("frames", frames);
            writer.write(new JSONObject()
                    .put("timestamp", report.timestamp)
                    .put("type", report.type)
                    .put("exception", exception)
                    .toString());
        } catch (JSONException e) {
            throw new java.io.IOException(e);
        }
    };
}
