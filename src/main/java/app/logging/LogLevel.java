package app.logging;

/**
 * The level QueueingLogger records its events at.
 */
public enum LogLevel {
    TRACE
}
