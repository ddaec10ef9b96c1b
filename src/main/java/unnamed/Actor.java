package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * A character on the field; a SpriteEffect finds its target by id.
 */
public final class Actor {
    /**
     * startGame gives the hero id 0 and the villager id 1.
     */
    public int id;
    public Sprite layer;

    public Actor(int id, Sprite layer) {
        this.id = id;
        this.layer = layer;
    }
}
