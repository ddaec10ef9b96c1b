/*
 * Reads one sprite-effect action (type 13) from a stream and then plays it. The constructor reads
 * an effect id, a target actor id, two flags and a frame index, looks up the effect's EffectInfo,
 * and builds a Sprite whose frames are equal-width slices of the effect image. paintEffect picks a
 * position from the target, paints every frame in turn with a pause between frames, and, if either
 * flag is set, leaves the sprite on Game.instance at the chosen frame for later drawing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteEffect extends BaseAction {
    public Sprite sprite;
    public EffectInfo info;
    public int targetId;
    public int frameIndex;
    public boolean followPlayer;
    public boolean attachCamera;

    public SpriteEffect(DataInputStream in) {
        super.type = 13;

        try {
            int effectId = in.readInt();
            this.targetId = in.readInt();
            this.followPlayer = in.readBoolean();
            this.attachCamera = in.readBoolean();
            this.frameIndex = in.readInt();
            this.info = GameData.getEffectInfo(effectId);
            // sharedBuffer is not declared here, so it is emptied before the path is built in it.
            sharedBuffer.delete(0, sharedBuffer.length());
            sharedBuffer.append("/images/");
            Image image = Game.instance.loadImage(sharedBuffer.append(this.info.fileName).toString());
            // The frame width is the image width divided by frameCount, so the image must hold
            // that many equal frames in one row. For example, a 500-pixel strip with 10 frames
            // gives 50-pixel frames.
            this.sprite = new Sprite(image, image.getWidth() / this.info.frameCount, image.getHeight());
        } catch (IOException e) {
            // If a read fails, the stack trace is printed and construction still completes, so
            // info and sprite can be left null.
            e.printStackTrace();
        }
    }

    public final void paintEffect() {
        int targetX = 0;
        int targetY = 0;
        int[] durations = this.info.frameDurations;

        // Id -1 anchors the effect to the camera layer, any other id to the matching actor
        for(int i = 0; i < Game.instance.layerSet.entries.size(); ++i) {
            Actor actor = (Actor)Game.instance.layerSet.entries.elementAt(i);
            // With id -1 the loop breaks on its first pass, so the camera position is used only
            // when the layer set has at least one entry. With no entries, or no actor matching the
            // id, the position stays at 0,0.
            if(this.targetId == -1) {
                // Centers a 16-pixel cell horizontally on the bottom row, then moves it left and
                // up by 16 pixels per offset unit. For example, a 176x208 layer at 0,0 with
                // offsets of 0 and 2 gives x 80 and y 160.
                int centerX = (Game.instance.cameraLayer.getWidth() - 16) / 2;
                int bottomY = Game.instance.cameraLayer.getHeight() - 16;
                targetX = Game.instance.cameraLayer.getX() + centerX - this.info.offsetX * 16;
                targetY = Game.instance.cameraLayer.getY() + bottomY - this.info.offsetY * 16;
                break;
            }

            if(actor.id == this.targetId) {
                int centerX = (actor.layer.getWidth() - 16) / 2;
                int bottomY = actor.layer.getHeight() - 16;
                targetX = actor.layer.getX() + centerX - this.info.offsetX * 16;
                targetY = actor.layer.getY() + bottomY - this.info.offsetY * 16;
                break;
            }
        }

        // The game's offsets are added only to the painted position, so targetX and targetY, which
        // are handed on below, do not include them.
        this.sprite.setPosition(targetX + Game.instance.offsetX, targetY + Game.instance.offsetY);

        // Paints each frame once and blocks between frames, so the caller regains control only
        // after the whole animation. durations must have at least frameCount entries.
        for(int frame = 0; frame < this.info.frameCount; ++frame) {
            Game.instance.beginFrame();
            this.sprite.paint(Game.instance.graphics);
            Game.instance.endFrame();
            this.sprite.nextFrame();
            GameUtil.sleep(durations[frame]);
        }

        // If both flags are true, the second block repeats this one and also sets cameraAttached
        // and paintFrames.
        if(this.followPlayer) {
            this.sprite.setFrame(this.frameIndex);
            Game.instance.paintX = targetX;
            Game.instance.paintY = targetY;
            Game.instance.paintSprite = this.sprite;
        }

        if(this.attachCamera) {
            this.sprite.setFrame(this.frameIndex);
            Game.instance.paintX = targetX;
            Game.instance.paintY = targetY;
            Game.instance.cameraAttached = this.attachCamera;
            Game.instance.paintSprite = this.sprite;
            Game.instance.paintFrames = durations;
        }

    }
}
