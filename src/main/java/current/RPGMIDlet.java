/*
 * Entry point: startApp builds the Game with a fresh ItemManager, shows it and starts its loop
 * thread, and destroyApp stops that loop and the music.
 */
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
    private Game game;

    protected final void startApp() {
        // A later startApp, such as after a pause, returns here so the game and its thread are not
        // built a second time.
        if (instance != null) {
            return;
        }
        instance = this;
        this.game = new Game(new ItemManager());
        Display.getDisplay(this).setCurrent(this.game);
        new Thread(this.game).start();
    }

    protected final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        this.game.running = false;
        SoundManager.stopAll();
    }
}
