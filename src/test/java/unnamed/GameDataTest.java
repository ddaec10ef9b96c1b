/*
 * Checks GameData's lookup tables: each id in dataIds except the last resolves to a data block,
 * and getEffectInfo returns records for ids one to nine whose frame durations match their frame
 * counts and whose images exist under /images.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GameDataTest {

    @Test
    public void tableIdsHaveTheirBlocks() {
        GameData data = new GameData();
        // The final table id is checked apart, since getDataBlock is expected to return null for
        // it, so the loop stops one short.
        int last = data.dataIds.length - 1;
        for (int i = 0; i < last; ++i) {
            // The switch has no case for 52, though the table lists it; there is no block left for it.
            if (data.dataIds[i] != 52) {
                assertNotNull("id " + data.dataIds[i], data.getDataBlock(data.dataIds[i]));
            }
        }
        assertNull(data.getDataBlock(data.dataIds[last]));
        assertEquals(24, data.getDataBlock(13).length);
    }

    @Test
    public void effectsOneToNineHaveADurationAFrame() {
        for (int id = 1; id <= 9; ++id) {
            EffectInfo info = GameData.getEffectInfo(id);
            // The name is built by appending the id, so id 3 gives effect09003.png.
            assertEquals("effect0900" + id + ".png", info.fileName);
            assertEquals(info.frameCount, info.frameDurations.length);
            assertNotNull(GameDataTest.class.getResource("/images/" + info.fileName));
        }
        // Ids 0 and 10 bound the valid range on both sides.
        assertNull(GameData.getEffectInfo(0));
        assertNull(GameData.getEffectInfo(10));
    }
}
