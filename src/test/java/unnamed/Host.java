package unnamed;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts current.RPGMIDlet in MicroEmulator inside the test's JVM and presses the device's keys.
 */
final class Host {
    /**
     * Negative codes are the emulator's game keys; 55 is the character code of '7'.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int KEY_7 = 55;

    static void start() throws Exception {
        // Game.instance stays set for the rest of the JVM, so the MIDlet is started only once
        // across all tests.
        if (Game.instance == null) {
            String jad = new File(Host.class.getResource("/rpg.jad").toURI()).getPath();
            Headless.main(new String[] {"--appclassloader", "system", "current.RPGMIDlet", "--propertiesjad", jad});
            waitFor(() -> Game.instance != null && Game.instance.isShown());
        }
    }

    /** Starts the MIDlet and a new game, then stops the game's loop so a test can drive the parts itself. */
    static void startField() throws Exception {
        // Returns at once if any test has already started the game.
        if (Game.instance != null) {
            return;
        }
        start();
        press(FIRE);
        waitFor(() -> !Game.instance.onTitle);
        Game.instance.running = false;
        // Gives the game's thread time to see the flag and leave its loop.
        Thread.sleep(300);
    }

    static void press(int keyCode) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        // Holds the key long enough for a press to register.
        Thread.sleep(60);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
        // Lets the game handle the key before the next press or check.
        Thread.sleep(350);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after about 10 s (100 × 100 ms), then tests once more so that a condition met
        // during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs body on a thread of its own, as the game's thread would, while the test presses keys. */
    static Thread run(Runnable body) {
        Thread thread = new Thread(body);
        thread.start();
        return thread;
    }
}
