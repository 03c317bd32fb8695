/*
 * The caller supplies the event queue, so it owns and drains what is recorded, while the
 * constructor caches the wrapped logger's name once. trace passes through enqueueWithArgs to split
 * off a trailing Throwable, then through enqueue to fill and add a fresh event.
 */
package app.logging;

import java.util.Queue;

import log.NamedLogger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Logger that records each call as a {@link LogEvent} and adds it to a queue.
 */
public class QueueingLogger implements NamedLogger {
    SubstituteLogger logger;
    String loggerName;
    Queue<LogEvent> events;

    public QueueingLogger(SubstituteLogger logger, Queue<LogEvent> events) {
        this.logger = logger;
        this.loggerName = logger.getName();
        this.events = events;
    }

    /**
     * A new event is built on every call, with the clock and thread name read at call time;
     * Queue.add on a full capacity-bounded queue throws rather than waiting.
     */
    private void enqueue(Level level, Marker marker, String message, Object[] arguments, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setLoggerName(loggerName);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(arguments);
        event.setThrowable(throwable);

        events.add(event);
    }

    private void enqueueWithArgs(Level level, Marker marker, String message, Object arg1, Object arg2) {
        // A Throwable in the last slot is taken as the exception, not a format argument: trace("x
        // {}", "a", ex) enqueues arguments ["a"] with throwable ex, while trace("x {} {}", "a",
        // "b") enqueues ["a", "b"] and no throwable.
        if (arg2 instanceof Throwable) {
            enqueue(level, marker, message, new Object[]{arg1}, (Throwable) arg2);
        } else {
            enqueue(level, marker, message, new Object[]{arg1, arg2}, null);
        }
    }

    @Override
    public String getName() {
        return loggerName;
    }

    @Override
    public void trace(String msg, Object arg1, Object arg2) {
        enqueueWithArgs(Level.TRACE, null, msg, arg1, arg2);
    }
}
