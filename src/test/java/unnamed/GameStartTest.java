/*
 * Drives the emulated MIDlet through Host: starting it shows the title menu, and one FIRE press
 * leaves it for a new game with an empty purse, one party member and two layer entries. The second
 * test checks that the text tables are as long as the screens reading them need.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import current.RPGMIDlet;

import org.junit.Test;

public class GameStartTest {

    @Test
    public void titleThenFireStartsANewGameOnTheField() throws Exception {
        // Host.start launches only while Game.instance is null, so onTitle still holds here only
        // if no earlier test in the same JVM has pressed past the title.
        Host.start();
        assertTrue(Game.instance.onTitle);
        assertEquals("v1.0.0", Game.instance.titleEntries[2]);
        assertTrue(Game.instance.titleEntries[1].length() > 0);

        Host.press(Host.FIRE);
        // waitFor polls up to 100 times, 100 ms apart, so the new game must appear within about
        // ten seconds or the test fails.
        Host.waitFor(() -> !Game.instance.onTitle);
        assertEquals(0, Game.instance.itemManager.gold);
        assertEquals(1, Game.instance.party.size());
        assertEquals(2, Game.instance.layerSet.entries.size());
        assertSame(Game.instance.cameraLayer, ((Actor) Game.instance.layerSet.entries.elementAt(0)).layer);
        // The sound player appears some time after the field does, so it is waited for rather than
        // asserted at once.
        Host.waitFor(() -> SoundManager.player != null);
    }

    @Test
    public void textTablesFitTheScreensThatReadThem() throws Exception {
        Host.start();
        // The version entry comes from the jad's MIDlet-Version, so the title test's "v1.0.0"
        // holds only while rpg.jad declares 1.0.0.
        assertEquals("v" + RPGMIDlet.instance.getAppProperty("MIDlet-Version"), TextStrings.getVersionEntries()[2]);
        assertEquals(10, TextStrings.getVersionEntries().length);
        // With the palette at least as long as the key help list, every key-help index is also a
        // valid palette index.
        assertTrue(TextStrings.colorPalette().length >= TextStrings.keyHelpEntries().length);
        assertEquals(7, TextStrings.optionMenuItems().length);
        assertTrue(TextStrings.creditsEntries().length >= 6);
        assertEquals(11, TextStrings.digitChars().length);
        assertFalse(TextStrings.oneLabel().isEmpty());
    }
}
