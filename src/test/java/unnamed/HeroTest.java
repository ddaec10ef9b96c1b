/*
 * Checks Hero's derived stats: equipment set by id resolves through the running game's ItemManager
 * and adds into attack and defence. Several calc methods clamp at fixed bounds, and the item name
 * list keeps no duplicates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HeroTest {

    @Test
    public void equipmentByIdCountsInEveryStat() throws Exception {
        // getEquip returns the very object Game.instance.itemManager holds, so a running game is
        // needed first.
        Host.start();
        Hero hero = new Hero();
        hero.baseDamage = 6;
        hero.baseHitRate = 2;
        hero.setEquip(0, 120001);
        hero.setEquip(1, 120002);
        assertSame(Game.instance.itemManager.getEquipment(120001), hero.getEquip(0));
        // 11 is baseDamage 6 plus the 5 attack of equipment 120001.
        assertEquals(11, hero.calcAttack(0));
        // 6 is baseHitRate 2 plus 4 from 120002, which the drop to 2 below confirms.
        assertEquals(6, hero.calcDefense());
        // An unknown id leaves the slot empty instead of failing.
        hero.setEquip(1, 129999);
        assertNull(hero.getEquip(1));
        assertEquals(2, hero.calcDefense());
    }

    @Test
    public void statsAreClampedAsWritten() throws Exception {
        Host.start();
        Hero hero = new Hero();
        hero.setEquip(0, 120001);
        hero.baseDamage = 20000;
        // Slot 0 caps at 9999, while calcAttack(1) returns the unclamped 20000 + 5 = 20005.
        assertEquals(9999, hero.calcAttack(0));
        assertEquals(20005, hero.calcAttack(1));
        hero.baseDamage = -100;
        // Slot 0 has a floor of 1 even when the base is negative.
        assertEquals(1, hero.calcAttack(0));
        hero.bonusVitality = -4;
        // calcAgility follows bonusVitality with no lower clamp.
        assertEquals(-4, hero.calcAgility());
        hero.bonusCrit = 500;
        assertEquals(100, hero.calcCritRate());
        hero.bonusSpeed = 1200;
        assertEquals(999, hero.calcWisdom());
    }

    @Test
    public void itemNamesHoldNoDuplicates() {
        Hero hero = new Hero();
        hero.getItems();
        hero.addItem("herb");
        hero.addItem("herb");
        hero.addItem("key");
        // The second "herb" is ignored, so two names remain.
        assertEquals(2, hero.getItems().size());
        hero.removeItem("herb");
        // Removing "herb" shifts "key" down to index 0.
        assertEquals("key", hero.getItems().elementAt(0));
    }
}
