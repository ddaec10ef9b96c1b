/*
 * Shows up to three choices, hides those gated on unset save flags, and lets the player move a
 * cursor with up and down. On confirm it runs the chosen row's action list through the
 * ResultHandler. Label filtering first maps on-screen rows to label indices; a frame loop then
 * draws, reads keys and returns on fire.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;

public final class SelectMenu extends BaseAction {
	public int defaultIndex;
	public int alignment;
	public String[] labels;
	public int[] labelFlags;
	public Vector[] actionLists = new Vector[3];

	public SelectMenu(int alignment, Vector action0, Vector action1, Vector action2,
	                  String[] labels, int[] labelFlags, int count, int defaultIndex) {
		this.alignment = alignment;
		this.actionLists[0] = action0;
		this.actionLists[1] = action1;
		this.actionLists[2] = action2;
		this.labels = labels;
		this.labelFlags = labelFlags;
		this.defaultIndex = defaultIndex;
		super.type = 19;
	}

	public final void runMenu(ResultHandler handler) {
		int count = 0;
		int selected = defaultIndex;
		int[] visibleLabels = new int[3];
		int total = 3;
		// Trailing empty labels are dropped, so total ends at the last nonempty label of the
		// three.
		while (labels[total - 1].equals("")) {
			total--;
		}

		// labels whose flag is not yet set are hidden; the default index shifts accordingly
		for (int i = 0; i < total; i++) {
			if (labelFlags[i] != 0 && !Game.instance.saveData.flags[labelFlags[i] - 1]) {
				if (selected == count) {
					selected = -1;
				} else if (selected > count) {
					selected--;
				}
				visibleLabels[count] = i;
			} else {
				visibleLabels[count] = i;
				count++;
			}
		}

		int cursor = 0;
		int offsetY = 0;
		// Alignment 0 places the rows at the top, 1 centres the frame layer's height on screen,
		// and 2 places it at the bottom; any other value keeps offset 0.
		switch (alignment) {
			case 0:
				offsetY = 0;
				break;
			case 1:
				offsetY = (GameUtil.screenHeight - Game.instance.frameLayer.getHeight()) / 2;
				break;
			case 2:
				offsetY = GameUtil.screenHeight - Game.instance.frameLayer.getHeight();
		}

		int[] ys = new int[3];
		for (int i = 0; i < 3; i++) {
			ys[i] = 6 + offsetY + i * GameUtil.rowHeight - 1;
		}

		int cursorX = 5 + Game.instance.cursorLayer.getWidth() - 1;
		Game.instance.graphics.setColor(0, 0, 0);

		while (true) {
			Game.instance.beginFrame();
			ScreenPainter.paintBackground(0, offsetY);
			int keys = Game.instance.getKeyState();

			for (int i = 0; i < count; i++) {
				if (!labels[visibleLabels[i]].equals("")) {
					if (cursor == i) {
						Game.instance.cursorLayer.setPosition(0, ys[i]);
						Game.instance.cursorLayer.paint(Game.instance.graphics);
					}
					Game.instance.graphics.drawString(labels[visibleLabels[i]], cursorX, ys[i], 0);
				}
			}

			// Keys are compared for exact equality, so a combined press matches no case. Up wraps
			// from row 0 to the last row, and down wraps by modulo.
			switch (keys) {
				case GameCanvas.UP_PRESSED:
					cursor--;
					if (cursor < 0) {
						cursor = count - 1;
					}
					break;
				case GameCanvas.DOWN_PRESSED:
					cursor = (cursor + 1) % count;
			}

			if (keys == GameCanvas.FIRE_PRESSED) {
				Game.instance.consumeKey();
				// Confirming the row equal to the adjusted default index returns without running
				// anything; any other row runs its list if it has one.
				if (cursor != selected && actionLists[visibleLabels[cursor]] != null) {
					runActions(actionLists[visibleLabels[cursor]], handler);
				}
				return;
			}

			GameUtil.sleep(100);
			Game.instance.endFrame();
		}
	}

	private static void runActions(Vector actions, ResultHandler handler) {
		handler.handle(actions);
	}
}
