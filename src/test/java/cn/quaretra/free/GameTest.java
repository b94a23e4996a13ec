/*
 * Robolectric tests that drive a real MainGame activity and its CtrlView. They tap cells through
 * the inverse of the view's own touch mapping, move the main looper clock to run the game's timer,
 * and answer the win and lose screens that the game starts for a result. Each test begins from
 * setUp's fresh game with sound on, and backFromEitherResultClosesTheGame calls setUp again to
 * start over inside one test. They cover the link rule, matching, the time and progress bar, level
 * progress, hints, shuffling and leaving the game.
 */
package cn.quaretra.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<MainGame> controller;
	private MainGame game;
	private CtrlView cv;

	@Before
	public void setUp() {
		MMLink.IS_SOUND = true;
		// Robolectric's player needs media info; a long one, since its looping replays pile up each turn.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// setup carries the activity through create, start and resume, so the countdown is already
		// running.
		controller = Robolectric.buildActivity(MainGame.class).setup();
		game = controller.get();
		cv = (CtrlView) game.findViewById(R.id.cv);
	}

	private void idle(long millis) {
		// Advances the paused main looper by millis and runs every task due by then, such as the
		// game's ticks.
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	private void touch(Point p) {
		// Aims at the middle of cell p; at 500 pixels wide, x = 2 gives 125, which the view maps
		// back to column 2.
		float x = (p.x + 0.5f) * cv.getWidth() / (CtrlView.COLS + 2);
		float y = (p.y + 0.5f) * cv.getHeight() / (CtrlView.ROWS + 2);
		cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private void clearBoard() {
		// Removes the hinted pair each round and shuffles when no pair links; the 1000-round cap
		// ends the loop even if the board never empties.
		for (int n = 0; cv.much > 0 && n < 1000; n++) {
			if (cv.tips()) {
				touch(cv.tipsSource);
				touch(cv.tipsTarget);
			} else {
				cv.rearrange();
			}
		}
	}

	// The result screen that the game opened: a press and release on its button (0: the back key), and its answer back.
	private void answer(Class<? extends Activity> screen, int button) {
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Builds the result screen from the very intent the game sent, so it sees the same extras.
		Activity result = Robolectric.buildActivity(screen, intent).setup().get();
		if (button == 0) {
			result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			View v = result.findViewById(button);
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		}
		assertTrue(result.isFinishing());
		ShadowActivity shadow = shadowOf(result);
		// Feeds the screen's result code and data back to the game, as if the screen had returned.
		shadowOf(game).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
	}

	private List<Integer> tiles() {
		// Flattens the whole map, ring included, column by column, so two boards compare cell for
		// cell.
		List<Integer> kinds = new ArrayList<Integer>();
		for (int[] column : cv.map) {
			for (int kind : column) {
				kinds.add(kind);
			}
		}
		return kinds;
	}

	// Empties the board, puts a tile at a and at b and one on each wall cell (x, y pairs), and asks whether a links to b.
	private boolean link(int ax, int ay, int bx, int by, int... walls) {
		for (int[] column : cv.map) {
			Arrays.fill(column, 0);
		}
		// Walls are kind 2, so they block paths but never match the kind 1 end tiles.
		cv.map[ax][ay] = 1;
		cv.map[bx][by] = 1;
		for (int i = 0; i < walls.length; i += 2) {
			cv.map[walls[i]][walls[i + 1]] = 2;
		}
		return cv.link(new Point(ax, ay), new Point(bx, by));
	}

	@Test
	public void linkRule() {
		assertTrue("straight", link(2, 2, 5, 2));
		assertTrue("one turn", link(2, 2, 5, 5));
		assertTrue("two turns", link(2, 2, 5, 2, 3, 2));
		// Walls close off (1, 5) to the right and below and (1, 8) to the right, so the path goes
		// left onto the ring at x = 0, down, and back.
		assertTrue("round the outside", link(1, 5, 1, 8, 1, 6, 2, 5, 2, 8));
		assertFalse("blocked", link(2, 2, 6, 6, 1, 2, 3, 2, 2, 1, 2, 3));
		// Walls leave (2, 5) open only upward and (5, 7) only to the left, so any path would need
		// a third turn.
		assertFalse("three turns", link(2, 5, 5, 7, 1, 5, 3, 5, 2, 6, 5, 6, 5, 8, 6, 7));
	}

	@Test
	public void twoTouchesRemoveALinkedPair() {
		assertTrue(cv.tips());
		Point a = cv.tipsSource;
		Point b = cv.tipsTarget;
		int kind = cv.map[a.x][a.y];
		Point other = null;
		// Looks along the top inner row for a tile of a different kind from the hinted pair.
		for (int x = 1; other == null; x++) {
			if (cv.map[x][1] != kind) {
				other = new Point(x, 1);
			}
		}
		// a selects, other moves the selection, and b moves it again because it differs from
		// other; only the last touch on a matches it with b.
		touch(a);
		touch(other);
		touch(b);
		assertEquals("a tile of another kind moves the selection", CtrlView.COLS * CtrlView.ROWS, cv.much);
		touch(a);
		assertEquals(CtrlView.COLS * CtrlView.ROWS - 2, cv.much);
		assertEquals(0, cv.map[a.x][a.y]);
		assertEquals(0, cv.map[b.x][b.y]);
		assertNull("the hint on the pair goes", cv.tipsSource);
		assertEquals(View.VISIBLE, game.findViewById(R.id.iv).getVisibility());
	}

	@Test
	public void eachTickLowersTheTimeAndTheBar() {
		idle(3000);
		assertEquals(297, cv.PROCESS_VALUE);
		assertEquals(297, ((ProgressBar) game.findViewById(R.id.pb)).getProgress());
	}

	@Test
	public void timeOutLosesAndRestartRefills() {
		cv.tips();
		touch(cv.tipsSource);
		touch(cv.tipsTarget);
		// After one match, 301 seconds run out the 300-second clock.
		idle(301000);
		answer(LoseActivity.class, R.id.lost_restart_btn);
		assertEquals(300, cv.PROCESS_VALUE);
		// The refill counts all 80 tiles again, the matched pair included.
		assertEquals(CtrlView.COLS * CtrlView.ROWS, cv.much);
		// One second after the restart, the time is down by exactly one.
		idle(1000);
		assertEquals("same tick", 299, cv.PROCESS_VALUE);

		controller.pause();
		idle(300000);
		controller.resume();
		idle(1000);
		answer(LoseActivity.class, R.id.lost_restart_btn);
		assertEquals("time ran out while away: the lose screen opens on return", 300, cv.PROCESS_VALUE);
	}

	@Test
	public void clearedBoardWinsAndContinueGoesUpALevel() {
		clearBoard();
		idle(1000);
		answer(WinActivity.class, R.id.win_coutinue_btn);
		// Continuing from level 1 saves level 2, whose refresh time is 50 lower, at 950.
		assertEquals(2, game.getSharedPreferences(MainGame.GAME_LEVEL, Context.MODE_PRIVATE).getInt(MainGame.LEVEL, 0));
		assertEquals(950, game.refresh_time);
		ImageView units = (ImageView) game.findViewById(R.id.num_2);
		assertEquals(R.drawable.two, shadowOf(units.getDrawable()).getCreatedFromResId());
		assertEquals(CtrlView.COLS * CtrlView.ROWS, cv.much);
		assertEquals(300, cv.PROCESS_VALUE);
	}

	@Test
	public void backFromEitherResultClosesTheGame() {
		idle(301000);
		answer(LoseActivity.class, R.id.lost_back_btn);
		assertTrue(game.isFinishing());

		// A fresh game for each case, since the last one is finishing.
		setUp();
		clearBoard();
		idle(1000);
		answer(WinActivity.class, R.id.win_back_btn);
		assertTrue(game.isFinishing());

		setUp();
		idle(301000);
		answer(LoseActivity.class, 0);
		assertTrue("the system back key too", game.isFinishing());
	}

	@Test
	public void tipMarksALinkablePairForFiftyOrShowsTheToast() {
		// A hint that finds a pair costs 50 of the 300.
		game.findViewById(R.id.tip_btn).performClick();
		assertNotNull(cv.tipsSource);
		assertEquals(cv.map[cv.tipsSource.x][cv.tipsSource.y], cv.map[cv.tipsTarget.x][cv.tipsTarget.y]);
		assertTrue(cv.link(cv.tipsSource, cv.tipsTarget));
		assertEquals(250, cv.PROCESS_VALUE);

		// A board with only (1, 1) of kind 1 and (3, 3) turned to kind 2 has no pair, so the toast
		// shows and no time is taken.
		link(1, 1, 3, 3);
		cv.map[3][3] = 2;
		game.findViewById(R.id.tip_btn).performClick();
		assertEquals(game.getString(R.string.tip_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(250, cv.PROCESS_VALUE);
	}

	@Test
	public void rearrangeKeepsTheTilesForFive() {
		List<Integer> before = tiles();
		// Once sorted, both lists must be equal: the shuffle moves tiles but keeps each kind's
		// count, and it costs 5.
		game.findViewById(R.id.rearrange_btn).performClick();
		List<Integer> after = tiles();
		assertNotEquals(before, after);
		Collections.sort(before);
		Collections.sort(after);
		assertEquals(before, after);
		assertEquals(295, cv.PROCESS_VALUE);
	}
}
