/*
 * Drives battles through ResultTransition and BattleSession on a worker thread while the test
 * presses keys through Host, recording which result list is handed back. freshHero resets the
 * first hero before each case. fight clears the record, waits 300 ms for the battle loop to start,
 * presses the keys, and requires the thread to end within 5 seconds with no battle left current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Battles run by ResultTransition with the game's own loop stopped, so the test presses the keys.
 */
public class BattleTest {
    private final Vector ran = new Vector();
    /**
     * Records each list handed over instead of running it.
     */
    private final ResultHandler recorder = actions -> this.ran.addElement(actions);
    private final Vector win = new Vector();
    private final Vector lose = new Vector();
    private final Vector escape = new Vector();
    private boolean sentToTitle;

    private Hero freshHero() {
        // Resets HP and base stats and leaves the title, since an earlier case may have lost and
        // sent the game there.
        Hero hero = (Hero) Game.instance.party.elementAt(0);
        hero.curHp = hero.maxHp;
        hero.baseDamage = 6;
        hero.baseHitRate = 2;
        Game.instance.onTitle = false;
        return hero;
    }

    private void fight(ResultTransition transition, int... keys) throws Exception {
        this.ran.removeAllElements();
        Thread thread = Host.run(() -> this.sentToTitle = transition.execute(this.recorder));
        Thread.sleep(300);
        for (int key : keys) {
            Host.press(key);
        }
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNull(BattleSession.current);
    }

    @Test
    public void eachResultRunsItsOwnListOnly() throws Exception {
        Host.startField();
        Hero hero = this.freshHero();
        // Key 7 escapes and FIRE dismisses the closing message.
        this.fight(new ResultTransition(new int[] {130002}, this.win, this.lose, this.escape), Host.KEY_7, Host.FIRE);
        assertEquals(1, this.ran.size());
        assertSame(this.escape, this.ran.elementAt(0));
        assertFalse(this.sentToTitle);

        hero.curHp = 1;
        // With 1 HP the first FIRE round is expected to end in a wipeout.
        this.fight(new ResultTransition(new int[] {130001}, this.win, this.lose, this.escape), Host.FIRE, Host.FIRE);
        assertEquals(1, this.ran.size());
        assertSame(this.lose, this.ran.elementAt(0));
        assertFalse(Game.instance.onTitle);

        hero.curHp = 1;
        // With no lose list, the loss is expected to send the game to the title and report true.
        this.fight(new ResultTransition(new int[] {130001}, this.win, null, this.escape), Host.FIRE, Host.FIRE);
        assertEquals(0, this.ran.size());
        assertTrue(this.sentToTitle);
        assertTrue(Game.instance.onTitle);

        hero = this.freshHero();
        hero.baseDamage = 100;
        int gold = Game.instance.itemManager.gold;
        // With damage 100 one round is expected to win, and enemy 130002 to pay 20 gold.
        this.fight(new ResultTransition(new int[] {130002}, this.win, this.lose, this.escape), Host.FIRE, Host.FIRE);
        assertSame(this.win, this.ran.elementAt(0));
        assertEquals(gold + 20, Game.instance.itemManager.gold);
    }

    @Test
    public void blowsAreAttackLessDefenceAndAtLeastOne() throws Exception {
        Host.startField();
        Hero hero = this.freshHero();
        BattleSession battle = new BattleSession(Game.instance, Game.instance.graphics, new int[] {130001});
        Thread thread = Host.run(battle::fight);
        Thread.sleep(300);
        Host.press(Host.FIRE);
        // Enemy 130001 is taken to have 20 HP, defence 2 and attack 8, so one round leaves it at
        // 20 - (attack - 2) and the hero at maxHp - (8 - defence).
        assertEquals(20 - (hero.calcAttack(0) - 2), battle.enemyStats[0][0]);
        assertEquals(hero.maxHp - (8 - hero.calcDefense()), hero.curHp);

        // These stats are expected to push both sides' attack below the other's defence, so each
        // blow falls to the minimum of 1.
        hero.baseDamage = -100;
        hero.baseHitRate = 50;
        int enemyHp = battle.enemyStats[0][0];
        int heroHp = hero.curHp;
        Host.press(Host.FIRE);
        assertEquals(enemyHp - 1, battle.enemyStats[0][0]);
        assertEquals(heroHp - 1, hero.curHp);

        // Escaping ends the loop and FIRE dismisses the message, so won stays false.
        Host.press(Host.KEY_7);
        Host.press(Host.FIRE);
        thread.join(5000);
        assertTrue(battle.escaped);
        assertFalse(battle.won);
    }
}
