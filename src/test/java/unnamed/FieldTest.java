/*
 * Plays the field script end to end through Host: newGame leaves the title with FIRE when needed,
 * and each FIRE on the field opens the script's choice menu. The tests check that one option
 * leaves neither an effect nor a battle, that another leaves an effect with the camera flag set,
 * and that battles can be won, escaped and lost, a loss returning to the title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The field's own script, run by FIRE: a choice of a battle, effects, or closing.
 */
public class FieldTest {

    private static void newGame() throws Exception {
        Host.start();
        if (Game.instance.onTitle) {
            Host.press(Host.FIRE);
            Host.waitFor(() -> !Game.instance.onTitle);
        }
    }

    @Test
    public void choiceMenuClosesOnItsDefaultAndRunsTheChosenList() throws Exception {
        newGame();
        // UP then FIRE is expected to pick the option that neither battles nor paints an effect.
        Host.press(Host.FIRE);
        Host.press(Host.UP);
        Host.press(Host.FIRE);
        Thread.sleep(1500);
        assertNull(Game.instance.paintSprite);
        assertNull(BattleSession.current);

        Host.press(Host.FIRE);
        Host.press(Host.DOWN);
        Host.press(Host.FIRE);
        Host.waitFor(() -> Game.instance.cameraAttached);
        assertNotNull(Game.instance.paintSprite);
    }

    @Test
    public void battlesWinEscapeAndLose() throws Exception {
        newGame();
        Hero hero = (Hero) Game.instance.party.elementAt(0);
        Host.press(Host.FIRE);
        // The second FIRE takes the menu's default, which is expected to start a battle.
        Host.press(Host.FIRE);
        assertNotNull(BattleSession.current);
        BattleSession battle = BattleSession.current;
        // Each FIRE plays one round until the win.
        while (!battle.won) {
            Host.press(Host.FIRE);
        }
        assertTrue(hero.curHp > 0);
        Host.press(Host.FIRE);
        Host.waitFor(() -> BattleSession.current == null);
        Thread.sleep(1000);
        // From a new game, the win is expected to leave 50 gold and 10 exp.
        assertEquals(50, Game.instance.itemManager.gold);
        assertEquals(10, hero.exp);

        Host.press(Host.FIRE);
        Host.press(Host.FIRE);
        // Key 7 escapes and FIRE dismisses the message; an escape keeps the game on the field.
        Host.press(Host.KEY_7);
        assertTrue(BattleSession.current.escaped);
        Host.press(Host.FIRE);
        Host.waitFor(() -> BattleSession.current == null);
        Thread.sleep(1500);
        assertFalse(Game.instance.onTitle);

        // With 1 HP the hero is expected to fall in the first round, and dismissing the loss
        // returns to the title.
        hero.curHp = 1;
        Host.press(Host.FIRE);
        Host.press(Host.FIRE);
        Host.press(Host.FIRE);
        assertEquals(0, hero.curHp);
        Host.press(Host.FIRE);
        Host.waitFor(() -> Game.instance.onTitle);
    }
}
