/*
 * Runs a battle against the stored enemy IDs, then hands one of three follow-up action lists to
 * the ResultHandler according to the outcome. The battle session is released before any follow-up
 * runs. The only path that returns true is a loss with no lose list, which first sends the game
 * back to the title.
 */
package unnamed;

import java.util.Vector;

public final class ResultTransition extends BaseAction {
	public int[] enemyIds;
	public Vector onWinActions;
	public Vector onLoseActions;
	public Vector onEscapeActions;

	public ResultTransition(int[] enemyIds, Vector onWinActions, Vector onLoseActions, Vector onEscapeActions) {
		this.enemyIds = enemyIds;
		this.onWinActions = onWinActions;
		this.onLoseActions = onLoseActions;
		this.onEscapeActions = onEscapeActions;
		// Marks this action as kind 2 in the inherited type field.
		super.type = 2;
	}

	public final boolean execute(ResultHandler handler) {
		SoundManager.stopAll();
		BattleSession battle = new BattleSession(Game.instance, Game.instance.graphics, this.enemyIds);
		battle.fight();
		boolean isWin = battle.won;
		boolean isEscape = battle.escaped;
		// Dropping the static reference to the finished battle and requesting a collection happens
		// before any follow-up list runs.
		BattleSession.current = null;
		System.gc();

		// An escape runs the escape list only.
		if (isEscape) {
			if (this.onEscapeActions != null) runActions(this.onEscapeActions, handler);
			SoundManager.play("/sound/", SoundManager.defaultSound, -1);
			return false;
		}

		if (isWin) {
			if (this.onWinActions != null) runActions(this.onWinActions, handler);
			SoundManager.play("/sound/", SoundManager.defaultSound, -1);
		} else if (this.onLoseActions == null) {
			Game.instance.returnToTitle();
			return true;
		} else {
			runActions(this.onLoseActions, handler);
		}

		return false;
	}

	private static void runActions(Vector actions, ResultHandler handler) {
		handler.handle(actions);
	}
}
