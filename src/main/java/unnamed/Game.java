/*
 * Runs the game on its own thread. run polls keys every 50 ms and paints the title until FIRE
 * starts a game; on the field it paints a frame each pass, runs the /script/field action list on
 * FIRE and the options screen on key 7. Key events from the host thread and reads from the game
 * thread meet in three synchronized bit masks. readActions builds nested action lists from a
 * binary script, and handle dispatches each action by type, passing itself on as the ResultHandler
 * for nested lists. A running script stops as soon as onTitle turns true.
 */
package unnamed;

import current.RPGMIDlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * The game's canvas and thread: the title screen, then the field, whose event script FIRE runs and
 * where key 7 opens the options screen.
 */
public final class Game extends GameCanvas implements Runnable, ResultHandler {
    /**
     * The last Game built; ScreenPainter reaches the canvas's graphics and window sprite through
     * it.
     */
    public static Game instance;

    public Graphics graphics;
    public GameData saveData;
    public ItemManager itemManager;
    public Vector party;
    public OptionsScreen optionsScreen;
    public String[] titleEntries;
    public boolean onTitle = true;
    public boolean running = true;
    /**
     * keysDown holds the keys down now, keysHit those pressed since the last getKeyState, and
     * keysConsumed those held at the last consumeKey; each bit is 1 << game action.
     */
    private int keysDown;
    private int keysHit;
    private int keysConsumed;

    public Sprite frameLayer;
    public Sprite cursorLayer;
    public Sprite cameraLayer;
    public LayerSet layerSet;
    /**
     * Added to the effect sprite's position when it is painted.
     */
    public int offsetX;
    public int offsetY;

    /**
     * The sprite an effect leaves behind. With cameraAttached it cycles its frames, holding each
     * for paintFrames[frame] ms.
     */
    public int paintX;
    public int paintY;
    public Sprite paintSprite;
    public boolean cameraAttached;
    public int[] paintFrames;
    /**
     * When the effect sprite last changed frame, so beginFrame knows when the frame's hold time
     * has passed.
     */
    private long frameShownAt;

    public Game(ItemManager itemManager) {
        // false keeps keyPressed and keyReleased events coming, which the key masks here depend
        // on.
        super(false);
        instance = this;
        this.itemManager = itemManager;
        this.setFullScreenMode(true);
        this.graphics = this.getGraphics();
        // Read once here; BattleSession places its message window against it.
        GameUtil.screenHeight = this.getHeight();
        this.titleEntries = TextStrings.getVersionEntries();
        try {
            // A failed load is only printed and leaves that sprite null.
            this.frameLayer = new Sprite(this.loadImage("/images/system/message_window.png"));
            this.cursorLayer = new Sprite(this.loadImage("/images/system/info_cursor.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void run() {
        while (this.running) {
            int keys = this.getKeyState();
            if (this.onTitle) {
                this.paintTitle();
                // As in battles, FIRE must be the only key bit set.
                if (keys == FIRE_PRESSED) {
                    this.consumeKey();
                    this.startGame(true);
                }
            } else {
                // beginFrame paints into the buffer and endFrame flushes it, so the field repaints
                // on every pass, even when nothing changes.
                this.beginFrame();
                this.endFrame();
                if (keys == FIRE_PRESSED) {
                    this.consumeKey();
                    // The script is read afresh on each FIRE, and handle runs on this thread, so
                    // the loop waits until it returns.
                    this.handle(this.loadScript("/script/field"));
                } else if (keys == GAME_C_PRESSED) {
                    this.optionsScreen = new OptionsScreen(this, this.graphics);
                    // runLoop runs on this thread, so the field waits for it; the consumeKey after
                    // it keeps the key that closed the options screen from acting on the field.
                    this.optionsScreen.runLoop();
                    this.consumeKey();
                }
            }
            GameUtil.sleep(50);
        }
    }

    private void paintTitle() {
        this.graphics.setColor(0x000000);
        this.graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.graphics.setColor(0xFFFFFF);
        for (int i = 0; i < this.titleEntries.length; ++i) {
            this.graphics.drawString(this.titleEntries[i], this.getWidth() / 2, 40 + i * GameUtil.rowHeight, Graphics.TOP | Graphics.HCENTER);
        }
        this.flushGraphics();
    }

    /**
     * Runs the actions in order. Once the game is back on the title this list, and every list
     * that runs it, stops.
     */
    public final void handle(Vector actions) {
        for (int i = 0; i < actions.size() && !this.onTitle; ++i) {
            BaseAction action = (BaseAction) actions.elementAt(i);
            // Type codes match those readActions builds; any other type is passed over.
            switch (action.type) {
                case 2:
                    // A true result from a battle transition ends this list at once.
                    if (((ResultTransition) action).execute(this)) {
                        return;
                    }
                    break;
                case 13:
                    ((SpriteEffect) action).paintEffect();
                    break;
                case 19:
                    ((SelectMenu) action).runMenu(this);
                    break;
            }
        }
    }

    /**
     * An IOException while reading prints its trace and gives an empty list; the stream is closed
     * either way.
     */
    private Vector loadScript(String path) {
        DataInputStream in = new DataInputStream(this.getClass().getResourceAsStream(path));
        try {
            return this.readActions(in);
        } catch (IOException e) {
            e.printStackTrace();
            return new Vector();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads an action list as the README lays it out: a count byte and that many actions, each a
     * type byte and its fields. A count of 0 gives null, an absent list.
     */
    public final Vector readActions(DataInputStream in) throws IOException {
        // The count is one unsigned byte, so a list holds at most 255 actions.
        int count = in.readUnsignedByte();
        if (count == 0) {
            return null;
        }
        Vector actions = new Vector();
        for (int i = 0; i < count; ++i) {
            // An unknown type byte adds nothing and reads no fields.
            switch (in.readByte()) {
                case 2:
                    // A battle is an enemy count byte, that many int ids, then its win, lose and
                    // escape lists in that order, each in this same layout.
                    int[] enemyIds = new int[in.readUnsignedByte()];
                    for (int j = 0; j < enemyIds.length; ++j) {
                        enemyIds[j] = in.readInt();
                    }
                    actions.addElement(new ResultTransition(enemyIds, this.readActions(in), this.readActions(in), this.readActions(in)));
                    break;
                case 13:
                    actions.addElement(new SpriteEffect(in));
                    break;
                case 19:
                    // A choice menu is an alignment byte, three labels each followed by a flag
                    // byte, a default-index byte, then one action list per option; the option
                    // count is fixed at 3.
                    int alignment = in.readByte();
                    String[] labels = new String[3];
                    int[] labelFlags = new int[3];
                    for (int j = 0; j < 3; ++j) {
                        // readUTF reads a two-byte length and then modified UTF-8, the form
                        // DataOutputStream.writeUTF writes.
                        labels[j] = in.readUTF();
                        labelFlags[j] = in.readUnsignedByte();
                    }
                    int defaultIndex = in.readByte();
                    actions.addElement(new SelectMenu(alignment, this.readActions(in), this.readActions(in), this.readActions(in), labels, labelFlags, 3, defaultIndex));
                    break;
            }
        }
        return actions;
    }

    protected final synchronized void keyPressed(int keyCode) {
        // The game action's bit matches the GameCanvas constant for it: FIRE is action 8, so bit
        // 256, which is FIRE_PRESSED.
        int key = 1 << this.getGameAction(keyCode);
        this.keysDown |= key;
        // keysHit keeps a press that is let go before the next poll, so a quick tap is not lost.
        this.keysHit |= key;
    }

    protected final synchronized void keyReleased(int keyCode) {
        // Only keysDown is cleared, so a tap still shows once in the next poll through keysHit.
        this.keysDown &= ~(1 << this.getGameAction(keyCode));
    }

    /**
     * The keys down now, and those pressed since the last call, as GameCanvas bits. A key held
     * since consumeKey is left out until it is let go.
     */
    public final synchronized int getKeyState() {
        // Consumed keys are forgotten once released, so a fresh press counts again: FIRE held at
        // consumeKey sets keysConsumed to 256, is left out while held, and the bit drops when it
        // is let go.
        this.keysConsumed &= this.keysDown;
        int keys = (this.keysDown & ~this.keysConsumed) | this.keysHit;
        this.keysHit = 0;
        return keys;
    }

    public final synchronized void consumeKey() {
        // Clears pending taps and marks every key held now as used, so the press that closed one
        // screen does not also act on the next.
        this.keysHit = 0;
        this.keysConsumed = this.keysDown;
    }

    /**
     * Paints the field: the background, the actors and the sprite an effect left behind. The
     * colour in use is kept for the caller.
     */
    public final void beginFrame() {
        int color = this.graphics.getColor();
        this.graphics.setColor(0x68A048);
        this.graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        // Actors paint in list order, so later entries cover earlier ones.
        for (int i = 0; i < this.layerSet.entries.size(); ++i) {
            ((Actor) this.layerSet.entries.elementAt(i)).layer.paint(this.graphics);
        }
        if (this.paintSprite != null) {
            long now = System.currentTimeMillis();
            // The hold time is looked up by the current frame, so with paintFrames {100, 50} frame
            // 0 shows at least 100 ms; frames advance only when beginFrame runs, so never faster
            // than one loop pass.
            if (this.cameraAttached && now - this.frameShownAt >= this.paintFrames[this.paintSprite.getFrame()]) {
                this.paintSprite.nextFrame();
                this.frameShownAt = now;
            }
            this.paintSprite.setPosition(this.paintX + this.offsetX, this.paintY + this.offsetY);
            this.paintSprite.paint(this.graphics);
        }
        this.graphics.setColor(color);
    }

    public final void endFrame() {
        this.flushGraphics();
    }

    public final Image loadImage(String path) throws IOException {
        return Image.createImage(path);
    }

    public final void returnToTitle() {
        this.onTitle = true;
        SoundManager.stopAll();
        // Drops the key held now so it does not start a new game straight from the title.
        this.consumeKey();
    }

    /**
     * true starts a new game on the field; false ends the game and the MIDlet.
     */
    public final void startGame(boolean newGame) {
        if (!newGame) {
            // destroyApp stops the loop and the music, and notifyDestroyed then tells the host the
            // MIDlet has ended.
            RPGMIDlet.instance.destroyApp(true);
            RPGMIDlet.instance.notifyDestroyed();
            return;
        }
        // Save data, money, party and actors are all replaced, so nothing carries over from a
        // previous game.
        this.saveData = new GameData();
        this.itemManager = new ItemManager();
        Hero hero = new Hero();
        // One hero with 60 HP, with items 120001 and 120002 in equip slots 0 and 1.
        hero.maxHp = hero.curHp = 60;
        hero.baseDamage = 6;
        hero.baseHitRate = 2;
        hero.setEquip(0, 120001);
        hero.setEquip(1, 120002);
        this.party = new Vector();
        this.party.addElement(hero);
        this.layerSet = new LayerSet();
        try {
            // The hero sprite doubles as cameraLayer; actor ids 0 and 1 are what an effect's
            // target id is matched against.
            this.cameraLayer = new Sprite(this.loadImage("/images/hero.png"));
            this.cameraLayer.setPosition(80, 110);
            this.layerSet.entries.addElement(new Actor(0, this.cameraLayer));
            Sprite villager = new Sprite(this.loadImage("/images/actor.png"));
            villager.setPosition(120, 60);
            this.layerSet.entries.addElement(new Actor(1, villager));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clears any effect left from a previous game.
        this.paintSprite = null;
        this.cameraAttached = false;
        this.onTitle = false;
        // The field music loops for ever unless sound is off.
        SoundManager.play("/sound/", SoundManager.defaultSound, -1);
    }
}
