/*
 * Loads each enemy's name and five stats from its resource. fight then polls the canvas keys every
 * 50 ms, playing one round per FIRE or ending on key 7, and repaints the enemy and party HP on
 * each pass. Rounds change enemy HP in enemyStats and each hero's curHp in the canvas's party in
 * place, and a win adds exp and gold. fight returns only after a key is pressed on the closing
 * message.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * A battle of the party against the enemies whose records /text/<enemyId> hold a name, then HP,
 * attack, defence, exp and gold as shorts. FIRE attacks and key 7 escapes; fight blocks until the
 * battle ends and its closing message is read.
 */
public final class BattleSession {
    /**
     * The constructor sets it, and nothing in this class clears it.
     */
    public static BattleSession current;

    public Game canvas;
    public Graphics graphics;
    public String[] enemyNames;
    /**
     * One row an enemy: HP, attack, defence, exp, gold.
     */
    public int[][] enemyStats;
    public boolean won;
    public boolean escaped;

    public BattleSession(Game canvas, Graphics graphics, int[] enemyIds) {
        current = this;
        this.canvas = canvas;
        this.graphics = graphics;
        this.enemyNames = new String[enemyIds.length];
        this.enemyStats = new int[enemyIds.length][];
        for (int i = 0; i < enemyIds.length; ++i) {
            // Enemy id 130001 reads /text/130001; a read failure is only printed.
            DataInputStream in = new DataInputStream(this.getClass().getResourceAsStream("/text/" + enemyIds[i]));
            try {
                this.enemyNames[i] = in.readUTF();
                // Record order is HP, attack, defence, exp, gold, each a signed short widened to
                // int.
                this.enemyStats[i] = new int[] {in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort()};
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void fight() {
        String[] closing = null;
        // closing stays null until a side falls or the party escapes, and the paint below still
        // runs once more so the message is drawn before the wait.
        while (closing == null) {
            int keys = this.canvas.getKeyState();
            // The whole key mask is compared with ==, so FIRE counts only when no other key is
            // down or newly hit.
            if (keys == GameCanvas.FIRE_PRESSED) {
                this.canvas.consumeKey();
                closing = this.playRound();
            } else if (keys == GameCanvas.GAME_C_PRESSED) {
                this.canvas.consumeKey();
                this.escaped = true;
                closing = new String[] {TextStrings.escapeSuccessLabel()};
            }
            this.paint(closing);
            GameUtil.sleep(50);
        }
        // Waits for any key once the closing message is shown; consumeKey then keeps that key, if
        // still held, from acting on the next screen.
        while (this.canvas.getKeyState() == 0) {
            GameUtil.sleep(50);
        }
        this.canvas.consumeKey();
    }

    /**
     * Each living hero hits the first living enemy, then each living enemy hits the first living
     * hero, each blow for at least 1. Returns the closing message once a side is down, else null.
     */
    private String[] playRound() {
        Vector party = this.canvas.party;
        for (int i = 0; i < party.size(); ++i) {
            Hero hero = (Hero) party.elementAt(i);
            // The target is looked up again for each hero, so after one enemy falls the next hero
            // hits the next living one.
            int target = this.firstLivingEnemy();
            if (hero.curHp > 0 && target >= 0) {
                int[] enemy = this.enemyStats[target];
                // A blow deals max(1, attack - defence) and HP never drops below 0: attack 8
                // against defence 2 takes 20 HP to 14, and attack 1 against defence 2 still deals
                // 1.
                enemy[0] = Math.max(0, enemy[0] - Math.max(1, hero.calcAttack(0) - enemy[2]));
            }
        }
        // Enemies strike back only while one still stands, so a winning round costs the party
        // nothing.
        if (this.firstLivingEnemy() < 0) {
            return this.winBattle();
        }
        for (int i = 0; i < this.enemyStats.length; ++i) {
            Hero target = this.firstLivingHero();
            if (this.enemyStats[i][0] > 0 && target != null) {
                // The same rule in reverse, the enemy's attack against the hero's calcDefense.
                target.curHp = Math.max(0, target.curHp - Math.max(1, this.enemyStats[i][1] - target.calcDefense()));
            }
        }
        // A wipeout is checked only after the enemies' turn; null means the battle goes on.
        return this.firstLivingHero() == null ? new String[] {TextStrings.wipeoutLabel()} : null;
    }

    private String[] winBattle() {
        this.won = true;
        int exp = 0;
        int gold = 0;
        for (int i = 0; i < this.enemyStats.length; ++i) {
            // Rewards add up over all enemies: two worth 5 and 10 exp give 15 exp to each hero,
            // fallen ones too, and their gold is added once.
            exp += this.enemyStats[i][3];
            gold += this.enemyStats[i][4];
        }
        this.canvas.itemManager.addGold(gold);
        for (int i = 0; i < this.canvas.party.size(); ++i) {
            ((Hero) this.canvas.party.elementAt(i)).exp += exp;
        }
        return new String[] {TextStrings.battleVictoryLabel(), TextStrings.gainedPrefix() + TextStrings.expPrefix() + exp,
                TextStrings.gainedPrefix() + TextStrings.goldPrefix() + gold};
    }

    private int firstLivingEnemy() {
        for (int i = 0; i < this.enemyStats.length; ++i) {
            if (this.enemyStats[i][0] > 0) {
                return i;
            }
        }
        return -1;
    }

    private Hero firstLivingHero() {
        for (int i = 0; i < this.canvas.party.size(); ++i) {
            Hero hero = (Hero) this.canvas.party.elementAt(i);
            if (hero.curHp > 0) {
                return hero;
            }
        }
        return null;
    }

    private void paint(String[] closing) {
        int rowHeight = GameUtil.rowHeight;
        this.graphics.setColor(0x182848);
        this.graphics.fillRect(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
        this.graphics.setColor(0xFFFFFF);
        this.graphics.drawString(TextStrings.enemyTeamLabel(), 4, 4, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < this.enemyStats.length; ++i) {
            // Enemy rows start one row below the label at 4 + (i+1)*rowHeight, so with rowHeight
            // 16 they sit at 20, 36, and so on.
            this.graphics.drawString(this.enemyNames[i] + " HP " + this.enemyStats[i][0], 12, 4 + (i + 1) * rowHeight, Graphics.TOP | Graphics.LEFT);
        }
        // The party block starts at the fixed y of 84.
        this.graphics.drawString(TextStrings.allyTeamLabel(), 4, 84, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < this.canvas.party.size(); ++i) {
            Hero hero = (Hero) this.canvas.party.elementAt(i);
            this.graphics.drawString("HP " + hero.curHp + "/" + hero.maxHp, 12, 84 + (i + 1) * rowHeight, Graphics.TOP | Graphics.LEFT);
        }
        if (closing != null) {
            // The message window sits flush with the screen bottom, its top at screenHeight less
            // the window image's height; line i is drawn at top + 5 + i*rowHeight.
            int top = GameUtil.screenHeight - this.canvas.frameLayer.getHeight();
            ScreenPainter.paintBackground(0, top);
            this.graphics.setColor(0x000000);
            for (int i = 0; i < closing.length; ++i) {
                this.graphics.drawString(closing[i], 8, top + 5 + i * rowHeight, Graphics.TOP | Graphics.LEFT);
            }
        }
        // Painting goes to the off-screen buffer, and nothing shows until this flush.
        this.canvas.flushGraphics();
    }
}
