/*
 * Robolectric tests of the menu activity MMLink: that it is the launcher and shows its five button
 * images, that start and resume open MainGame at the right level, and that quit, the help dialog
 * and the sound option behave. Started games are built from the exact intent the menu sent, so
 * anything the intent carries reaches them.
 */
package cn.quaretra.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private MMLink menu;

	@Before
	public void setUp() {
		MMLink.IS_SOUND = true;
		// Robolectric's player needs media info; a long one, since its looping replays pile up each turn.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		menu = Robolectric.buildActivity(MMLink.class).setup().get();
	}

	private void press(int id) {
		// Sends only a down event; the tests show that the menu buttons act on it alone.
		menu.findViewById(id).dispatchTouchEvent(
				MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	private ActivityController<MainGame> startedGame() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainGame.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainGame.class, intent).setup();
	}

	private int image(int id) {
		// The resource id that the button's background was created from.
		return shadowOf(((ImageView) menu.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherIsTheMenuWithItsFiveButtons() {
		// Resolves the launcher intent inside this package to find which activity it opens.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		assertEquals(MMLink.class.getName(), info.activityInfo.name);
		assertEquals(R.drawable.start_menu, image(R.id.startgame_btn));
		assertEquals(R.drawable.resume_menu, image(R.id.resume_btn));
		assertEquals(R.drawable.option_menu, image(R.id.option_btn));
		assertEquals(R.drawable.help_menu, image(R.id.help_btn));
		assertEquals(R.drawable.quit_menu, image(R.id.quit_btn));
	}

	@Test
	public void startOpensLevelOne() {
		press(R.id.startgame_btn);
		MainGame game = startedGame().get();
		// Start begins at level 1 with a refresh time of 1000.
		assertEquals(1, game.default_level);
		assertEquals(1000, game.refresh_time);
	}

	@Test
	public void resumeOpensTheSavedLevelOrLevelOne() {
		press(R.id.resume_btn);
		// No level has been saved yet, so resume falls back to 1.
		assertEquals(1, startedGame().get().default_level);

		// Level 3 is saved under the game's preference keys; refresh time goes 1000, 950, 900 over
		// levels 1 to 3, and the two digit images show 0 and 3.
		menu.getSharedPreferences(MainGame.GAME_LEVEL, Context.MODE_PRIVATE).edit().putInt(MainGame.LEVEL, 3).commit();
		press(R.id.resume_btn);
		MainGame game = startedGame().get();
		assertEquals(3, game.default_level);
		assertEquals(900, game.refresh_time);
		ImageView tens = (ImageView) game.findViewById(R.id.num_1);
		ImageView units = (ImageView) game.findViewById(R.id.num_2);
		assertEquals(R.drawable.zero, shadowOf(tens.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.three, shadowOf(units.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void quitClosesTheMenu() {
		menu.findViewById(R.id.quit_btn).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void helpOpensAndCloses() {
		press(R.id.help_btn);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.help_close_btn).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void soundOptionGovernsTheMusic() {
		press(R.id.option_btn);
		// With sound off, the game creates no background player.
		ShadowDialog.getLatestDialog().findViewById(R.id.no_btn).performClick();
		press(R.id.startgame_btn);
		assertNull(startedGame().get().bg_sound);

		press(R.id.option_btn);
		Dialog options = ShadowDialog.getLatestDialog();
		options.findViewById(R.id.yes_btn).performClick();
		assertFalse(options.isShowing());
		press(R.id.startgame_btn);
		ActivityController<MainGame> game = startedGame();
		assertTrue(game.get().bg_sound.isPlaying());
		// Pausing the game stops the music, and resuming starts it again.
		game.pause();
		assertFalse(game.get().bg_sound.isPlaying());
		game.resume();
		assertTrue(game.get().bg_sound.isPlaying());
	}
}
