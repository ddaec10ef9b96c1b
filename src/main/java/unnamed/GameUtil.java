/*
 * Screen metrics shared by the painters, and a sleep that prints and swallows interruption.
 */
package unnamed;

public final class GameUtil {
    public static int screenHeight;
    public static int rowHeight = 16;

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
