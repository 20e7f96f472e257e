/**
 * Debug log hooks. The callers build their log text and drop it, so these do nothing.
 */
final class Logger
{
    /**
     * All three methods are empty, so calling them has no effect.
     */
    static void flush()
    {
    }

    static void debug()
    {
    }

    static void logError()
    {
    }
}
