/*
 * Runs a blocking options screen on the game canvas. runLoop polls the key state, lets handleKey
 * update the cursor, scroll position or settings, draws the current view and flushes, until
 * finished becomes true. The byte mode picks the view that handleKey and paintScreen both work on:
 * 0 is the option list, 1 the scrolling key help, 2 the scrolling credits and 3 the version lines.
 * The constructor must run first, because it loads the sprites, text arrays and background that
 * painting needs and copies the sound flag from Settings. The sound toggle and the row 1 value are
 * written to Settings as soon as their key is handled.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * The text arrays, palette, colours, bounds, layout tables, lineHeight and sleepMillis used here
 * are inherited from Screen, and loadStrings fills the arrays.
 */
public final class OptionsScreen extends Screen {

    /**
     * Set by the back key on the option list and by rows 5 and 6, and runLoop stops once it is
     * true.
     */
    public boolean finished;
    /**
     * Counts frames since input was last acted on. pollKeys only passes keys on once it exceeds 3,
     * and only resets it when some key is held.
     */
    public int keyRepeatCounter = 0;
    public byte anchorMode;

    /**
     * 0 is the option list, 1 is key help, 2 is credits and 3 is the version page, and the back
     * key returns every sub-page to 0.
     */
    public byte mode;
    public ItemManager itemManager;

    public Sprite numberSprite;
    public Sprite menuBackground;
    public Sprite cursorSprite;
    public Sprite moneyBarSprite;
    public Sprite scrollArrowSprite;
    public Sprite leftRightSprite;

    /**
     * Holds highlightWidth × highlightHeight pixels of backColor, drawn behind the selected row.
     */
    private int[] pixelBuffer;
    private int highlightWidth = 168;
    private int highlightHeight = 18;
    /**
     * Stays in 0..optionMenuItems.length-1 through wrap-around, and is not reset when a sub-page
     * opens, so backing out lands on the same row.
     */
    public int cursorRow;
    /**
     * The first visible key-help or credits entry. UP and DOWN clamp it to 0..maxScroll, where
     * maxScroll is the entry count minus visibleRows.
     */
    public int scrollOffset;
    public int maxScroll;
    public int visibleRows = 6;
    public boolean soundOn;

    public Game canvas;
    public Graphics graphics;
    /**
     * stepCount grows with each LEFT press in a row, and valueOffset with each RIGHT press.
     * Pressing the other direction resets the counter, so the row 1 value changes by 1, then 2,
     * then 3 and so on.
     */
    public int stepCount;
    public int valueOffset;
    public int lineCount;
    public final int labelWidth;
    public ResultHandler screenHost;

    /**
     * Failures while loading are printed, not thrown, so construction always finishes.
     */
    public OptionsScreen(Game canvas, Graphics graphics) {
        this.canvas = canvas;
        this.graphics = graphics;
        try {
            this.loadSprites();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.finished = false;
        this.soundOn = Settings.soundEnabled;
        this.labelWidth = graphics.getFont().stringWidth(TextStrings.oneLabel());
        this.computeLayout();
    }

    // Grows lineCount until the labels no longer fit in 166 pixels, then steps back by one.
    private int computeLayout() {
        // With labelWidth 20, lineCount climbs from 0 to 9, where 180 exceeds 166, and settles at
        // 8, the largest count whose total width is at most 166.
        while (true) {
            if (this.lineCount * this.labelWidth > 166) {
                --this.lineCount;
                // Returns 1 when four labels are wider than 73 pixels (for example labelWidth 19
                // gives 76), and 2 otherwise.
                return this.labelWidth * 4 > 73 ? 1 : 2;
            }
            ++this.lineCount;
        }
    }

    private void requestExit() {
        this.finished = true;
    }

    private void loadSprites() {
        this.itemManager = this.canvas.itemManager;
        // Built before the sprites, and sized to match the drawRGB call in paintScreen.
        this.pixelBuffer = createPixelBuffer(this.highlightWidth, this.highlightHeight, backColor);
        // A frame size of 0, 0 loads the image as one frame. The number strip is cut into 7×7
        // digit frames and the arrow image into 15×12 frames, with frame 0 drawn for up and frame
        // 1 for down.
        this.numberSprite = loadSprite(this.numberSprite, "system/", "number_s_white.png", 7, 7);
        this.cursorSprite = loadSprite(this.cursorSprite, "system/", "info_cursor.png", 0, 0);
        this.moneyBarSprite = loadSprite(this.moneyBarSprite, "system/", "info_moneybar.png", 0, 0);
        this.scrollArrowSprite = loadSprite(this.scrollArrowSprite, "system/", "info_updown.png", 15, 12);
        this.leftRightSprite = loadSprite(this.leftRightSprite, "system/", "info_leftright.png", 0, 0);
        this.loadStrings();
        this.initMenu((byte) 5);
    }

    private void loadStrings() {
        this.creditsEntries = TextStrings.creditsEntries();
        this.keyHelpEntries = TextStrings.keyHelpEntries();
        super.colorPalette = TextStrings.colorPalette();
        super.versionEntries = TextStrings.getVersionEntries();
        this.optionMenuItems = TextStrings.optionMenuItems();
    }

    private void initMenu(byte anchor) {
        // loadSprite keeps a background that is already loaded, so a repeat call only repositions
        // it and resets the row.
        this.menuBackground = loadSprite(this.menuBackground, "system/", "info_cmd_systembg.png", 0, 0);
        this.menuBackground.setPosition(menuX, menuY);
        this.cursorRow = 0;
        collectGarbage();
        this.anchorMode = anchor;
    }

    private static void collectGarbage() {
        System.gc();
    }

    /**
     * While UP is held, input is handled on frames 4, 8, 12 and so on. With no key held the
     * counter keeps rising, so a fresh press is handled on the first frame it is seen.
     */
    private void pollKeys() {
        int keyStates = canvas.getKeyStates();
        if (++this.keyRepeatCounter > 3) {
            this.handleKey(keyStates);
            if (keyStates != 0) {
                this.keyRepeatCounter = 0;
            }
        }
    }

    private void handleKey(int key) {
        // Keys are compared with ==, so a state with two keys held matches no branch.
        if (key == GameCanvas.UP_PRESSED) {
            switch (this.mode) {
                case 0:
                    // UP from row 0 wraps to the last item, and DOWN from the last item wraps to
                    // row 0.
                    if (--this.cursorRow < 0) {
                        this.cursorRow = this.optionMenuItems.length - 1;
                        return;
                    }
                    break;
                case 1:
                case 2:
                    // Scrolling clamps instead of wrapping, so the views stop at the first and
                    // last pages.
                    if (--this.scrollOffset < 0) {
                        this.scrollOffset = 0;
                    }
                    break;
            }
            return;
        }
        if (key == GameCanvas.DOWN_PRESSED) {
            switch (this.mode) {
                case 0:
                    if (++this.cursorRow > this.optionMenuItems.length - 1) {
                        this.cursorRow = 0;
                        return;
                    }
                    break;
                case 1:
                case 2:
                    if (++this.scrollOffset > this.maxScroll) {
                        this.scrollOffset = this.maxScroll;
                    }
                    break;
            }
            return;
        }
        if (key == GameCanvas.LEFT_PRESSED) {
            switch (this.mode) {
                case 0:
                    switch (this.cursorRow) {
                        case 0:
                            return;
                        // Starting from 50, three LEFT presses give 49, 47 and 44, because
                        // stepCount becomes 1, 2 and 3.
                        case 1:
                            this.valueOffset = 0;
                            ++this.stepCount;
                            Settings.setValue(SoundManager.valueKey, Settings.getValue() - this.stepCount);
                            return;
                    }
                    break;
            }
            return;
        }
        if (key == GameCanvas.RIGHT_PRESSED) {
            switch (this.mode) {
                case 0:
                    switch (this.cursorRow) {
                        case 0:
                            return;
                        case 1:
                            // Starting from 50, three RIGHT presses give 51, 53 and 56, and
                            // stepCount is cleared so the next LEFT starts again at 1.
                            ++this.valueOffset;
                            this.stepCount = 0;
                            Settings.setValue(SoundManager.valueKey, Settings.getValue() + this.valueOffset);
                            return;
                    }
            }
            return;
        }
        // Confirm is matched on FIRE_PRESSED or on the exact state value -6.
        if (key == GameCanvas.FIRE_PRESSED || key == -6) {
            switch (this.mode) {
                case 0:
                    switch (this.cursorRow) {
                        case 0:
                            // The new flag is stored in Settings at once, and paintScreen shows it
                            // as ON or OFF.
                            this.soundOn = !this.soundOn;
                            Settings.setSoundEnabled(this.soundOn);
                            break;
                        case 1:
                            // Row 1 does nothing on confirm and is changed only by LEFT and RIGHT.
                            return;
                        case 2:
                            this.mode = 1;
                            this.scrollOffset = 0;
                            // With 10 entries and 6 visible rows, maxScroll is 4, so offsets 0 to
                            // 4 show entries 0-5 through 4-9.
                            this.maxScroll = this.keyHelpEntries.length - this.visibleRows;
                            return;
                        case 3:
                            this.scrollOffset = 0;
                            this.maxScroll = this.creditsEntries.length - this.visibleRows;
                            this.mode = 2;
                            return;
                        case 4:
                            this.mode = 3;
                            return;
                        case 5:
                            // finished is set before handing control to Game, so runLoop leaves
                            // once this frame's draw, flush and sleep are done.
                            this.finished = true;
                            Game.instance.returnToTitle();
                            break;
                        case 6:
                            this.finished = true;
                            Game.instance.startGame(false);
                            break;
                    }
                    break;
            }
            return;
        }
        // The back key closes the whole screen from the option list, but from any sub-page it only
        // returns to the list.
        if (key == -7 || key == GameCanvas.GAME_C_PRESSED) {
            switch (this.mode) {
                case 0:
                    requestExit();
                    break;
                case 1:
                case 2:
                case 3:
                    this.mode = 0;
                    break;
            }
        }
    }

    private void drawFrame() {
        this.paintScreen();
    }

    /**
     * The background is drawn every frame, then only the current view on top of it. The option
     * list uses bounds and layout entries 0-3, 6-7 and 20-21, and the sub-pages use layout entries
     * 10-19.
     */
    private void paintScreen() {
        this.menuBackground.paint(this.graphics);
        if (mode == 0) {
            this.moneyBarSprite.setPosition(bounds[0], bounds[1]);
            this.moneyBarSprite.paint(this.graphics);
            // The last digit of the gold amount ends at bounds[2].
            drawNumber(this.graphics, this.numberSprite, this.itemManager.gold, bounds[2], bounds[3], spacings[0], Graphics.TOP | Graphics.RIGHT);
            // drawRGB runs with processAlpha true, so the alpha byte of backColor sets how much of
            // the background shows through the highlight.
            this.graphics.drawRGB(this.pixelBuffer, 0, highlightWidth, layout[6], layout[7] + cursorRow * lineHeight, highlightWidth, highlightHeight, true);
            this.cursorSprite.setPosition(layout[6], layout[7] + cursorRow * lineHeight);
            this.cursorSprite.paint(this.graphics);
            this.graphics.setColor(textColor);
            for (int i = 0; i < this.optionMenuItems.length; ++i) {
                this.graphics.drawString(this.optionMenuItems[i], layout[0], layout[1] + i * lineHeight, Graphics.TOP | Graphics.LEFT);
            }
            this.graphics.drawString(this.soundOn ? "ON" : "OFF", layout[2], layout[3], Graphics.TOP | Graphics.LEFT);
            // A value of 100 fills all 50 pixels and a value of 50 fills 25. drawRect covers one
            // pixel more in each direction than the fillRect calls, which leaves a border.
            this.graphics.setColor(4733454);
            this.graphics.drawRect(layout[20], layout[21], 50, 7);
            this.graphics.setColor(5639951);
            this.graphics.fillRect(layout[20], layout[21], 50, 7);
            this.graphics.setColor(15256174);
            this.graphics.fillRect(layout[20], layout[21], Settings.getValue() * 50 / 100, 7);
            return;
        }
        if (mode == 1) {
            for (int i = 0; i < visibleRows; ++i) {
                // colorPalette is indexed by the same entry number as keyHelpEntries, so each help
                // line keeps its own colour as it scrolls.
                this.graphics.setColor(super.colorPalette[i + this.scrollOffset]);
                this.graphics.drawString(this.keyHelpEntries[i + this.scrollOffset], layout[10], layout[11] + i * lineHeight, Graphics.TOP | Graphics.LEFT);
            }
            // An up arrow appears only when entries lie above the view, and a down arrow only when
            // more lie below it.
            if (this.scrollOffset > 0) {
                this.scrollArrowSprite.setFrame(0);
                this.scrollArrowSprite.setPosition(layout[16], layout[17]);
                this.scrollArrowSprite.paint(this.graphics);
            }
            if (this.scrollOffset < this.maxScroll) {
                this.scrollArrowSprite.setFrame(1);
                this.scrollArrowSprite.setPosition(layout[18], layout[19]);
                this.scrollArrowSprite.paint(this.graphics);
                return;
            }
        } else if (mode == 2) {
            this.graphics.setColor(textColor);
            for (int i = 0; i < visibleRows; ++i) {
                this.graphics.drawString(this.creditsEntries[i + this.scrollOffset], layout[12], layout[13] + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
            }
            if (this.scrollOffset > 0) {
                this.scrollArrowSprite.setFrame(0);
                this.scrollArrowSprite.setPosition(layout[16], layout[17]);
                this.scrollArrowSprite.paint(this.graphics);
            }
            if (this.scrollOffset < this.maxScroll) {
                this.scrollArrowSprite.setFrame(1);
                this.scrollArrowSprite.setPosition(layout[18], layout[19]);
                this.scrollArrowSprite.paint(this.graphics);
                return;
            }
        } else if (mode == 3) {
            this.graphics.setColor(textColor);
            // The version page draws every entry with no scrolling, so it relies on all of them
            // fitting on screen.
            for (int i = 0; i < super.versionEntries.length; ++i) {
                this.graphics.drawString(super.versionEntries[i], layout[14], layout[15] + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    /**
     * Returns a row-major array of width × height copies of fill, with stride width, as drawRGB
     * expects.
     */
    private static int[] createPixelBuffer(int width, int height, int fill) {
        int[] buffer = new int[width * height];
        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = fill;
        }
        return buffer;
    }

    /**
     * Blocks the calling thread until finished is set, running one input, draw, flush and sleep
     * cycle each frame.
     */
    public final void runLoop() {
        while (!this.finished) {
            try {
                this.pollKeys();
                this.drawFrame();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Flushing happens outside the try, so a frame whose input or drawing threw is still
            // shown.
            this.canvas.flushGraphics();
            try {
                Thread.sleep(sleepMillis);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns existing unchanged when it is not null, so repeat calls never reload an image. On a
     * load error it prints the folder and file name and returns null, which the caller stores.
     */
    private static Sprite loadSprite(Sprite existing, String dir, String fileName, int frameWidth, int frameHeight) {
        if (existing != null) {
            return existing;
        }
        Sprite sprite = null;
        try {
            if (frameWidth == 0 && frameHeight == 0) {
                // The resource path is "/images/" followed by dir and fileName, so dir must end
                // with a slash.
                sprite = new Sprite(Image.createImage("/images/" + dir + fileName));
            } else {
                sprite = new Sprite(Image.createImage("/images/" + dir + fileName), frameWidth, frameHeight);
            }
        } catch (Exception ex) {
            System.out.println("path = " + dir + " err!!");
            System.err.println("image's name = " + fileName + " err!!");
            ex.printStackTrace();
        }
        return sprite;
    }

    // Draws value digit by digit using the sprite's frames 0-9, positioned by the Graphics anchor in align.
    private static void drawNumber(Graphics graphics, Sprite sprite, int value, int x, int y, int spacing, int align) {
        int xStart = x;
        int yStart = y;
        int digitCount = 0;
        int absValue = Math.abs(value);
        // Negative values are drawn as their magnitude, because no frame for a minus sign is used.
        if (value < 0) {
            value *= -1;
        }
        // The do-while counts at least one digit, so 0 is drawn as a single frame 0.
        do {
            ++digitCount;
        } while ((absValue /= 10) != 0);
        // align holds Graphics anchor bits, and each digit cell is the frame width plus spacing.
        // With TOP | RIGHT, 3 digits, 7-pixel frames and spacing 1, xStart is x - 24. Unlisted
        // values keep x and y as top-left.
        switch (align) {
            case Graphics.VCENTER | Graphics.HCENTER:
                xStart = x - digitCount * (sprite.getWidth() + spacing) / 2;
                yStart = y - sprite.getHeight() / 2;
                break;
            case Graphics.VCENTER | Graphics.LEFT:
                xStart = x;
                yStart = y - sprite.getHeight() / 2;
                break;
            case Graphics.VCENTER | Graphics.RIGHT:
                xStart = x - digitCount * (sprite.getWidth() + spacing);
                yStart = y - sprite.getHeight() / 2;
                break;
            case Graphics.TOP | Graphics.HCENTER:
                xStart = x - digitCount * (sprite.getWidth() + spacing) / 2;
                break;
            case Graphics.TOP | Graphics.LEFT:
                xStart = x;
                break;
            case Graphics.TOP | Graphics.RIGHT:
                xStart = x - digitCount * (sprite.getWidth() + spacing);
                break;
            case Graphics.BOTTOM | Graphics.HCENTER:
                xStart = x - digitCount * (sprite.getWidth() + spacing) / 2;
                yStart = y - sprite.getHeight();
                break;
            case Graphics.BOTTOM | Graphics.LEFT:
                xStart = x;
                yStart = y - sprite.getHeight();
                break;
            case Graphics.BOTTOM | Graphics.RIGHT:
                xStart = x - digitCount * (sprite.getWidth() + spacing);
                yStart = y - sprite.getHeight();
                break;
        }
        // For 305, index 3 divides by 100 to get 3, index 2 gives 30 % 10 = 0, and index 1 gives
        // 305 % 10 = 5, drawn left to right in that order.
        for (int index = digitCount; index > 0; --index) {
            int digitValue;
            if (index == 1) {
                digitValue = value;
            } else {
                int power = 1;
                int j = index;
                while (j > 1) {
                    power *= 10;
                    --j;
                }
                digitValue = value / power;
            }
            sprite.setFrame(digitValue % 10);
            // Each digit moves one cell, the frame width plus spacing, to the right of the one
            // before it.
            sprite.setPosition(xStart + (digitCount - index) * (sprite.getWidth() + spacing), yStart);
            sprite.paint(graphics);
        }
    }
}
