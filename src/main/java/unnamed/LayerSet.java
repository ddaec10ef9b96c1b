package unnamed;

import java.util.Vector;

/**
 * The field's actors, painted in order.
 */
public final class LayerSet {
    /**
     * Holds Actor objects only; beginFrame paints them in index order, later ones on top.
     */
    public Vector entries = new Vector();
}
