package log;

/**
 * Tags a log event; LogEvent accepts one and discards it.
 */
public interface LogMarker {
}
