/*
 * Exercises ItemManager: gold clamped to the range zero to maxCoins, stock bounded by each
 * record's maximum and minimum, ids routed to item stock or equipment by their leading digits, and
 * records loaded once and then cached. JUnit builds a new test instance per method, so each test
 * gets its own manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ItemManagerTest {
    private final ItemManager items = new ItemManager();

    @Test
    public void goldStaysBetweenZeroAndMaxCoins() {
        // maxCoins - 10 + 25 would exceed the cap by 15, so gold stops at maxCoins.
        this.items.addGold(GameData.maxCoins - 10);
        this.items.addGold(25);
        assertEquals(GameData.maxCoins, this.items.gold);
        // Negative amounts to either method leave gold unchanged.
        this.items.addGold(-5);
        this.items.spendGold(-5);
        assertEquals(GameData.maxCoins, this.items.gold);
        // Spending more than is held clamps to zero instead of failing.
        this.items.spendGold(GameData.maxCoins + 1);
        assertEquals(0, this.items.gold);
    }

    @Test
    public void stockIsCappedAtTheRecordsMaximumAndMinimum() {
        // addItem returns how many were actually added: 20 were asked for, but the record allows
        // only 9.
        assertEquals(9, this.items.addItem(110001, 20));
        assertEquals(0, this.items.addItem(110001, 1));
        // Entry index 1 holds the count, so 9 - 4 leaves 5.
        assertEquals(4, this.items.removeItem(110001, 4));
        assertEquals(5, this.items.findStockEntry(110001)[1]);
        // Asking for 50 removes only the 5 held and drops the entry entirely.
        assertEquals(5, this.items.removeItem(110001, 50));
        assertNull(this.items.findStockEntry(110001));
        assertEquals(0, this.items.removeItem(110001, 1));
    }

    @Test
    public void idPrefixRoutesToItemsOrEquipment() {
        // A 12xxxx id lands in the equipment list, not in item stock.
        assertEquals(3, this.items.addItem(120001, 3));
        assertNull(this.items.findStockEntry(120001));
        assertEquals(3, this.items.findEquipEntry(120001)[1]);
        assertEquals(2, this.items.removeItem(120001, 2));
        // findEntry looks in both lists.
        assertEquals(1, this.items.findEntry(120001)[1]);
        assertEquals(2, this.items.addRecord(this.items.getItem(110001), 2));
        // A 13xxxx id matches neither list, so nothing is added or removed.
        assertEquals(0, this.items.addItem(130001, 1));
        assertEquals(0, this.items.removeItem(130001, 1));
    }

    @Test
    public void recordsAreReadOnceAndCached() {
        assertSame(this.items.getItem(110001), this.items.getItem(110001));
        assertEquals(110001, this.items.getItem(110001).itemId);
        assertSame(this.items.getEquipment(120002), this.items.getEquipment(120002));
        assertNull(this.items.getItem(119999));
    }
}
