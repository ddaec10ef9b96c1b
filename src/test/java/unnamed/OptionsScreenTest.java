/*
 * Plays the whole options menu through key presses in one test. The menu is opened with KEY_7 from
 * the field, and the test walks sound, volume, key help, a scrolling page and version info, then
 * the exit to title and quit rows. Every step starts where the last left the cursor and mode, so
 * the presses must stay in this order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import current.RPGMIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class OptionsScreenTest {

    private static OptionsScreen openOptions() throws Exception {
        // Clearing the field first makes waitFor see the newly opened screen, not the one from the
        // previous open.
        Game.instance.optionsScreen = null;
        Host.press(Host.KEY_7);
        Host.waitFor(() -> Game.instance.optionsScreen != null);
        return Game.instance.optionsScreen;
    }

    @Test
    public void everyOptionWorksFromTheField() throws Exception {
        Host.start();
        Host.press(Host.FIRE);
        Host.waitFor(() -> !Game.instance.onTitle);
        Game.instance.itemManager.addGold(1234);
        OptionsScreen options = openOptions();
        assertSame(Game.instance.itemManager, options.itemManager);
        assertEquals(1234, options.itemManager.gold);

        // UP from row 0 wraps to the last row, 6, and DOWN wraps back; the seven rows match
        // optionMenuItems.
        Host.press(Host.UP);
        assertEquals(6, options.cursorRow);
        Host.press(Host.DOWN);
        assertEquals(0, options.cursorRow);

        // Row 0 toggles sound, and turning it off also drops the player.
        Host.press(Host.FIRE);
        assertFalse(Settings.soundEnabled);
        assertNull(SoundManager.player);
        Host.press(Host.FIRE);
        assertTrue(Settings.soundEnabled);
        assertNotNull(SoundManager.player);

        // Three LEFT presses must end on 44 and two RIGHT presses on 47, so the starting value and
        // both step sizes are fixed by these checks.
        Host.press(Host.DOWN);
        Host.press(Host.LEFT);
        Host.press(Host.LEFT);
        Host.press(Host.LEFT);
        assertEquals(44, Settings.getValue());
        Host.press(Host.RIGHT);
        Host.press(Host.RIGHT);
        assertEquals(47, Settings.getValue());

        Host.press(Host.DOWN);
        // Row 2 opens key help as mode 1. UP at the top keeps the offset at 0, and maxScroll + 1
        // DOWN presses stop at the entry count minus the visible rows.
        Host.press(Host.FIRE);
        assertEquals(1, options.mode);
        Host.press(Host.UP);
        assertEquals(0, options.scrollOffset);
        for (int i = 0; i <= options.maxScroll; ++i) {
            Host.press(Host.DOWN);
        }
        assertEquals(options.keyHelpEntries.length - options.visibleRows, options.scrollOffset);
        Host.press(Host.KEY_7);
        assertEquals(0, options.mode);

        Host.press(Host.DOWN);
        // Row 3 opens mode 2, where one DOWN scrolls by one.
        Host.press(Host.FIRE);
        assertEquals(2, options.mode);
        Host.press(Host.DOWN);
        assertEquals(1, options.scrollOffset);
        Host.press(Host.KEY_7);

        Host.press(Host.DOWN);
        Host.press(Host.FIRE);
        assertEquals(3, options.mode);
        assertEquals("v1.0.0", options.versionEntries[2]);
        // The first KEY_7 returns to the menu, and the second closes the screen.
        Host.press(Host.KEY_7);
        assertEquals(0, options.mode);
        Host.press(Host.KEY_7);
        assertTrue(options.finished);

        // A fresh screen starts on row 0, so five DOWN presses reach row 5, which returns to the
        // title.
        options = openOptions();
        for (int i = 0; i < 5; ++i) {
            Host.press(Host.DOWN);
        }
        Host.press(Host.FIRE);
        assertTrue(Game.instance.onTitle);
        assertTrue(options.finished);

        Host.press(Host.FIRE);
        assertFalse(Game.instance.onTitle);
        options = openOptions();
        // UP wraps to row 6, which stops the game loop and exits the MIDlet.
        Host.press(Host.UP);
        Host.press(Host.FIRE);
        assertFalse(Game.instance.running);
        assertNotSame(RPGMIDlet.instance, MIDletBridge.getCurrentMIDlet());

        // setValue clamps to 0 to 100, so 150 reads back as 100 and -3 as 0.
        Settings.setValue(SoundManager.valueKey, 150);
        assertEquals(100, Settings.getValue());
        Settings.setValue(SoundManager.valueKey, -3);
        assertEquals(0, Settings.getValue());
    }
}
