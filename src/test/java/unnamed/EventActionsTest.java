/*
 * Exercises the script actions directly while Host runs the field. Choice menus run on a worker
 * thread with a recorder in place of the game. Effects are built from bytes written here and
 * painted onto the field, and a whole nested script is written in readActions' byte layout and
 * read back. list makes distinct one-element vectors so assertSame shows which option's list ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

/**
 * The script's actions, driven with the game's own loop stopped.
 */
public class EventActionsTest {
    private final Vector ran = new Vector();
    private final ResultHandler recorder = actions -> this.ran.addElement(actions);

    private static Vector list(String name) {
        Vector actions = new Vector();
        actions.addElement(name);
        return actions;
    }

    /**
     * Writes one effect in the field order SpriteEffect is expected to read: effect id, target id,
     * follow flag, camera flag, start frame.
     */
    private static void writeEffect(DataOutputStream out, int effectId, int targetId, boolean followPlayer, boolean attachCamera, int frameIndex) throws IOException {
        out.writeInt(effectId);
        out.writeInt(targetId);
        out.writeBoolean(followPlayer);
        out.writeBoolean(attachCamera);
        out.writeInt(frameIndex);
    }

    private static DataInputStream input(ByteArrayOutputStream bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * Waits for the menu to start, moves with the given key, confirms with FIRE, and requires the
     * thread to end within 5 seconds; ran is not cleared here, so a size still at 1 afterwards
     * means this choice ran no list.
     */
    private void choose(SelectMenu menu, int key) throws Exception {
        Thread thread = Host.run(() -> menu.runMenu(this.recorder));
        Thread.sleep(300);
        Host.press(key);
        Host.press(Host.FIRE);
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void choiceMenuTrimsEmptyLabelsHidesFlaggedOptionsAndShiftsTheDefault() throws Exception {
        Host.startField();
        Vector a = list("a");
        Vector b = list("b");
        Vector c = list("c");
        Game.instance.saveData.flags[2] = false;
        // With save flag 2 false, DOWN then FIRE is expected to run list a.
        SelectMenu menu = new SelectMenu(0, a, b, c, new String[] {"A", "B", ""}, new int[] {0, 3, 0}, 3, 1);
        this.choose(menu, Host.DOWN);
        assertEquals(1, this.ran.size());
        assertSame(a, this.ran.elementAt(0));

        // With flag 2 set, the same keys are expected to run no list.
        Game.instance.saveData.flags[2] = true;
        this.choose(menu, Host.DOWN);
        assertEquals(1, this.ran.size());

        // Default index 2, option A flagged 2 and save flag 1 cleared; again no list is expected
        // to run.
        SelectMenu shifted = new SelectMenu(2, a, b, c, new String[] {"A", "B", "C"}, new int[] {2, 0, 0}, 3, 2);
        Game.instance.saveData.flags[1] = false;
        this.choose(shifted, Host.DOWN);
        assertEquals(1, this.ran.size());
    }

    @Test
    public void effectPlaysAtItsTargetAndIsLeftForTheField() throws Exception {
        Host.startField();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // One effect on target -1 starting at frame 3, and one on actor 1 with the camera flag
        // set.
        writeEffect(out, 2, -1, true, false, 3);
        writeEffect(out, 9, 1, false, true, 0);
        DataInputStream in = input(bytes);

        SpriteEffect onHero = new SpriteEffect(in);
        // Effect 2 is expected to have 5 frames.
        assertEquals(5, onHero.info.frameCount);
        onHero.paintEffect();
        assertSame(onHero.sprite, Game.instance.paintSprite);
        assertEquals(3, onHero.sprite.getFrame());
        assertEquals(Game.instance.cameraLayer.getX(), Game.instance.paintX);
        // Expected placement is the target's x, and its y plus 8 less 32.
        assertEquals(Game.instance.cameraLayer.getY() + 8 - 32, Game.instance.paintY);
        assertFalse(Game.instance.cameraAttached);

        SpriteEffect onActor = new SpriteEffect(in);
        onActor.paintEffect();
        Actor actor = (Actor) Game.instance.layerSet.entries.elementAt(1);
        assertSame(onActor.sprite, Game.instance.paintSprite);
        // On actor 1 the x is also shifted left by 32.
        assertEquals(actor.layer.getX() - 32, Game.instance.paintX);
        assertEquals(actor.layer.getY() + 8 - 32, Game.instance.paintY);
        assertTrue(Game.instance.cameraAttached);
        // The field is expected to keep the effect's own duration array, not a copy.
        assertSame(onActor.info.frameDurations, Game.instance.paintFrames);
        int frame = onActor.sprite.getFrame();
        Game.instance.beginFrame();
        // 120 ms is taken to exceed the first frame's hold, so the second beginFrame is expected
        // to advance the frame.
        Thread.sleep(120);
        Game.instance.beginFrame();
        assertNotSame(frame, onActor.sprite.getFrame());
    }

    @Test
    public void scriptListsReadAsTheReadmeLaysThemOut() throws Exception {
        Host.startField();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // List count 1 and type 19, then alignment 1 and three labels each followed by a flag
        // byte, with 7 on B.
        out.writeByte(1);
        out.writeByte(19);
        out.writeByte(1);
        String[] labels = {"A", "B", ""};
        for (int i = 0; i < 3; ++i) {
            out.writeUTF(labels[i]);
            out.writeByte(i == 1 ? 7 : 0);
        }
        // Default index 2, then option 0's list: one battle (type 2) against two enemy ids, whose
        // win list holds one effect.
        out.writeByte(2);
        out.writeByte(1);
        out.writeByte(2);
        out.writeByte(2);
        out.writeInt(130001);
        out.writeInt(130002);
        out.writeByte(1);
        out.writeByte(13);
        writeEffect(out, 1, -1, false, false, 0);
        // Counts of 0 make the battle's lose and escape lists null.
        out.writeByte(0);
        out.writeByte(0);
        // Option 1's list holds one effect; option 2's count of 0 makes its list null.
        out.writeByte(1);
        out.writeByte(13);
        writeEffect(out, 4, 1, true, false, 2);
        out.writeByte(0);

        Vector script = Game.instance.readActions(input(bytes));
        assertEquals(1, script.size());
        SelectMenu menu = (SelectMenu) script.elementAt(0);
        assertEquals(1, menu.alignment);
        assertEquals("B", menu.labels[1]);
        assertEquals(7, menu.labelFlags[1]);
        assertEquals(2, menu.defaultIndex);
        assertNull(menu.actionLists[2]);
        ResultTransition battle = (ResultTransition) menu.actionLists[0].elementAt(0);
        assertEquals(130002, battle.enemyIds[1]);
        assertEquals(13, ((BaseAction) battle.onWinActions.elementAt(0)).type);
        assertNull(battle.onLoseActions);
        assertNull(battle.onEscapeActions);
        SpriteEffect effect = (SpriteEffect) menu.actionLists[1].elementAt(0);
        assertEquals(1, effect.targetId);
        assertTrue(effect.followPlayer);
        assertEquals(2, effect.frameIndex);
    }
}
