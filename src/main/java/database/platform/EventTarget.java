/*
 * Declares a sink for posted runnables that can be shut down and restarted.
 */
package database.platform;

public interface EventTarget {

    void postEvent(Runnable r);

    void shutdown();
    void restart();
}
