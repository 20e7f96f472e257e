/**
 * An entry of PageManager.alerts: the update loop sets triggered once every INTERVAL ticks and
 * then shows the ticker alert. frameCount counts the splash frames drawn by GameCanvas.
 */
final class Alert
{
    /**
     * 100 ticks, one slot-0 alert's lifetime, about 5 s at 50 ms per frame.
     */
    static final long INTERVAL = 100L;
    /**
     * Static, so one splash frame count is shared by all alerts.
     */
    static int frameCount;
    boolean triggered;
}
