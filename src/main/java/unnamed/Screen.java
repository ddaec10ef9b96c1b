package unnamed;

/**
 * Base of the modal screens on the 176x220 display. layout holds x,y pairs: 0-1 the option labels,
 * 2-3 the ON/OFF text, 6-7 the first highlight row, 10-11 key help, 12-13 credits, 14-15 the
 * version, 16-17 and 18-19 the up and down arrows, 20-21 the volume bar. bounds holds the money
 * bar's x,y and the right end and top of its digits.
 */
public abstract class Screen {
    public int backColor = 0x80FFB040;
    public int menuX = 0;
    public int menuY = 0;
    public int[] bounds = {4, 6, 84, 9};
    public int[] spacings = {1};
    /**
     * Pair n sits at indices 2n and 2n+1: key help, pair 5, is at x 8, y 30, and the volume bar,
     * pair 10, at x 110, y 53.
     */
    public int[] layout = {20, 30, 120, 30, 0, 0, 4, 30, 0, 0, 8, 30, 88, 30, 88, 20, 80, 14, 80, 142, 110, 53};
    /**
     * This differs from GameUtil.rowHeight, which is 16.
     */
    public int lineHeight = 18;
    public int textColor = 0x202040;
    public int sleepMillis = 50;

    public int[] colorPalette;
    public String[] versionEntries;
    public String[] creditsEntries;
    public String[] keyHelpEntries;
    public String[] optionMenuItems;
}
