package current;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Game;
import unnamed.ItemManager;
import unnamed.SoundManager;

/**
 * The start: the host creates the MIDlet and calls startApp.
 */
public final class RPGMIDlet extends MIDlet {
    public static RPGMIDlet instance;
    public static Game game;

    public ItemManager itemManager;

    protected final void startApp() {
        if (instance != null) {
            return;
        }
        instance = this;
        this.itemManager = new ItemManager();
        game = new Game(this.itemManager);
        Display.getDisplay(this).setCurrent(game);
        new Thread(game).start();
    }

    protected final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        game.running = false;
        SoundManager.stopAll();
    }
}
