package unnamed;

/**
 * Base of the event script's actions; type tells Game.handle which action it is.
 */
public abstract class BaseAction {
    public static StringBuffer sharedBuffer = new StringBuffer();

    /**
     * Game.handle acts on 2, 13 and 19 only and passes over any other value.
     */
    public int type;
}
