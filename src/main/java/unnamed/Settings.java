/*
 * A sound switch and a clamped volume table; each change goes straight to SoundManager so the
 * playing music follows it.
 */
package unnamed;

public final class Settings {
    public static boolean soundEnabled = true;
    /**
     * Indexed by key; SoundManager.valueKey holds the music volume, 0 to 100.
     */
    public static int[] values = {50};

    public static void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (enabled) {
            SoundManager.play("/sound/", SoundManager.defaultSound, -1);
        } else {
            SoundManager.stopAll();
        }
    }

    public static void setValue(int key, int value) {
        // Clamped to 0 to 100: 150 stores 100 and -5 stores 0.
        values[key] = Math.max(0, Math.min(100, value));
        SoundManager.applyVolume();
    }

    public static int getValue() {
        return values[SoundManager.valueKey];
    }
}
