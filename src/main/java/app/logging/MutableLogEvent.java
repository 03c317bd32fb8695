package app.logging;

/**
 * Marks a log event that is filled in through setters.
 */
public interface MutableLogEvent {
}
