package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager {
    public static int valueKey = 0;
    public static String defaultSound = "field.mid";
    public static Player player;

    /**
     * Stops what plays and plays the resource dir + name; a loopCount of -1 loops for ever. Nothing
     * plays while sound is off, and a failure to play is only printed.
     */
    public static void play(String dir, String name, int loopCount) {
        if (!Settings.soundEnabled) {
            return;
        }
        // Only one player at a time; the old one is closed before the new one is made.
        stopAll();
        try {
            player = Manager.createPlayer(SoundManager.class.getResourceAsStream(dir + name), "audio/midi");
            // Realized first so applyVolume can get its VolumeControl; the loop count is set
            // before start, as a started player refuses it.
            player.realize();
            player.setLoopCount(loopCount);
            applyVolume();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyVolume() {
        if (player != null) {
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                // Settings values run 0 to 100, the range setLevel takes.
                control.setLevel(Settings.getValue());
            }
        }
    }

    public static void stopAll() {
        if (player != null) {
            // null marks that nothing plays, so applyVolume and a second stopAll do nothing.
            player.close();
            player = null;
        }
    }
}
