package unnamed;

/**
 * Runs work off the main thread.
 */
public class ThreadUtils {
    public static void executeThread(String name, Runnable runnable) {
        new Thread(runnable, name).start();
    }
}
