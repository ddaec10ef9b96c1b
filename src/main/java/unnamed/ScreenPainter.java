package unnamed;

/**
 * Paints the message window behind menus and messages.
 */
public final class ScreenPainter {

    public static void paintBackground(int x, int y) {
        // Moves the shared frameLayer, so each painter sets its position again before painting.
        Game.instance.frameLayer.setPosition(x, y);
        Game.instance.frameLayer.paint(Game.instance.graphics);
    }
}
