/*
 * Checks how StageHeader reads a record from a data stream, once from the packaged 120001 resource
 * and once from bytes written here. The order the constructor expects is an int id, a byte, two
 * UTF strings, 17 shorts, a boolean, then four bytes. The last of those bytes counts the item
 * pairs that follow. A list is null unless its count is positive.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class StageHeaderTest {

    @Test
    public void equipmentRecordIsReadFieldByField() throws Exception {
        // This is the same equipment record the item and hero tests rely on, with attack 5 and
        // stock capped at 9.
        StageHeader sword = new StageHeader(new DataInputStream(StageHeaderTest.class.getResourceAsStream("/text/120001")));
        assertEquals(120001, sword.equipId);
        assertEquals(5, sword.attack);
        assertEquals(0, sword.defense);
        assertEquals(9, sword.maxStock);
        assertEquals(0, sword.minStock);
        assertNull(sword.eventIds);
        assertNull(sword.npcIds);
        assertNull(sword.itemIds);
    }

    @Test
    public void listsAreAbsentUnlessTheirCountIsPositive() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(120009);
        out.writeByte(1);
        out.writeUTF("t");
        out.writeUTF("a");
        // The shorts hold 1 to 17 in order, so each asserted field shows its position: magicPower
        // is the 5th, agility the 7th, maxMp the 13th, maxStock the 15th and extraCount the 17th.
        for (int i = 0; i < 17; ++i) {
            out.writeShort(i + 1);
        }
        out.writeBoolean(true);
        // The zero and negative counts here leave eventIds and npcIds null.
        out.writeByte(0);
        out.writeByte(-1);
        out.writeByte(0);
        // Two pairs follow, each an int id then a byte count, giving itemIds {110001, 110002} and
        // itemCounts {3, 4}.
        out.writeByte(2);
        out.writeInt(110001);
        out.writeByte(3);
        out.writeInt(110002);
        out.writeByte(4);
        StageHeader header = new StageHeader(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(5, header.magicPower);
        assertEquals(7, header.agility);
        assertEquals(13, header.maxMp);
        assertEquals(15, header.maxStock);
        assertEquals(17, header.extraCount);
        assertNull(header.eventIds);
        assertNull(header.npcIds);
        assertArrayEquals(new int[] {110001, 110002}, header.itemIds);
        assertArrayEquals(new byte[] {3, 4}, header.itemCounts);
    }
}
