package unnamed;

import java.util.Vector;

/**
 * Runs an action list handed on by an action, such as the chosen option's list or a battle's result
 * list.
 */
public interface ResultHandler {
    /**
     * Game implements this; tests pass a recorder to see which list was handed on.
     */
    void handle(Vector actions);
}
