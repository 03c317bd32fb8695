package log;

/**
 * The part of a logger that QueueingLogger implements: its name and two-argument trace.
 */
public interface NamedLogger {
    String getName();

    /**
     * Exactly two arguments; other arities are not part of this interface.
     */
    void trace(String msg, Object arg1, Object arg2);
}
