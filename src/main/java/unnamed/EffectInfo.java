package unnamed;

/**
 * An effect's image strip, its anchor offset in 16-pixel cells and how long each frame shows.
 */
public final class EffectInfo {
    public String fileName;
    /**
     * Counted in 16-pixel cells, so -2 shifts the anchor by 32 pixels.
     */
    public int offsetX;
    public int offsetY;
    public int frameCount;
    /**
     * Milliseconds, one entry per frame; Game.beginFrame indexes it by the sprite's current frame.
     */
    public int[] frameDurations;

    public EffectInfo(String fileName, int offsetX, int offsetY, int frameCount, int[] frameDurations) {
        this.fileName = fileName;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.frameCount = frameCount;
        this.frameDurations = frameDurations;
    }
}
