package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An item record, /text/11xxxx: the id, then how many can be held and how few can remain.
 */
public final class Item {
    public int itemId;
    /**
     * Both are read as signed shorts, maxStock first, straight after the id.
     */
    public short maxStock;
    public short minStock;

    public Item(DataInputStream stream) throws IOException {
        this.itemId = stream.readInt();
        this.maxStock = stream.readShort();
        this.minStock = stream.readShort();
    }
}
