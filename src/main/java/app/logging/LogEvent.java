/*
 * Carries one logging call captured for a queue; of all the values passed to its setters it stores
 * only the logger and the argument array, so those two fields are everything a consumer of the
 * event can read back.
 */
package app.logging;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class LogEvent implements MutableLogEvent {
    SubstituteLogger logger;
    Object[] arguments;


    public SubstituteLogger getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(Level level) {}

    public void setLogger(SubstituteLogger logger) {this.logger = logger;}

    public void setLoggerName(String loggerName) {}

    public void setMarker(Marker marker) {}

    public void setMessage(String message) {}

    public void setThreadName(String threadName) {}

    public void setThrowable(Throwable throwable) {}

    public void setTimestamp(long timestamp) {}
}
