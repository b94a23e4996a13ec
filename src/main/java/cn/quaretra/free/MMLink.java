/*
 * Runs the main menu: it inflates the menu layout, gives four image buttons their normal images
 * and one shared touch listener, and wires the quit button to close the activity. A touch down on
 * a button shows its pressed image and acts at once, and the release restores the normal image.
 * Start opens MainGame with no extras, so it plays level 1. Resume passes the level stored in
 * shared preferences. Option and help open a translucent CustomDialog.
 */
package cn.quaretra.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * 连连看游戏
 * 
 * @ClassName: MMLink
 */
public class MMLink extends Activity {

	private ImageButton startBtn;
	private ImageButton resumeBtn;
	private ImageButton optionBtn;
	private ImageButton helpBtn;
	private ImageButton quitBtn;
	/**
	 * Created in onCreate after findViews and before startListen; startListen attaches this field,
	 * so it must be set by then.
	 */
	View.OnTouchListener listener;

	// 是否播放音效
	public static boolean IS_SOUND = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main_menu);
		findViews();

		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.startgame_btn:
					// The action runs on touch down, not on release as in the win and lose
					// screens.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.start_menu_press);
						startGame();
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.start_menu);
					}
					break;
				case R.id.resume_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.resume_menu_press);
						resumeGame();
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.resume_menu);
					}
					break;
				case R.id.option_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.option_menu_press);
						createOptionDislog();
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.option_menu);
					}
					break;
				case R.id.help_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.help_menu_press);
						createHelpDialog();
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.help_menu);
					}
					break;
				}

				return false;
			}
		};

		// 启动监听
		startListen();
	}

	/*
	 * @Method: findViews @Descr: 查找所有控件对象
	 */
	public void findViews() {
		startBtn = (ImageButton) findViewById(R.id.startgame_btn);
		resumeBtn = (ImageButton) findViewById(R.id.resume_btn);
		optionBtn = (ImageButton) findViewById(R.id.option_btn);
		helpBtn = (ImageButton) findViewById(R.id.help_btn);
		quitBtn = (ImageButton) findViewById(R.id.quit_btn);

		startBtn.setBackgroundResource(R.drawable.start_menu);
		resumeBtn.setBackgroundResource(R.drawable.resume_menu);
		optionBtn.setBackgroundResource(R.drawable.option_menu);
		helpBtn.setBackgroundResource(R.drawable.help_menu);
	}

	/*
	 * @Method: startListen @Descr: 启动监听的方法
	 */
	public void startListen() {
		startBtn.setOnTouchListener(listener);
		resumeBtn.setOnTouchListener(listener);
		optionBtn.setOnTouchListener(listener);
		helpBtn.setOnTouchListener(listener);
		// Quit uses a click listener instead of the shared touch listener, so it acts only on a
		// completed tap.
		quitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	/*
	 * @Method: startGame @Descr: 启动一场新的战斗，所以这个是重新开始
	 */
	public void startGame() {
		Intent i = new Intent(this, MainGame.class);
		startActivity(i);
	}

	/*
	 * @Method: resumeGame @Descr: 继续上次关卡的战斗
	 */
	public void resumeGame() {
		Intent i = new Intent(this, MainGame.class);
		Bundle bundle = new Bundle();
		// MainGame shortens its tick by 50 ms for each level above 1, so a saved level 3 gives
		// 1000 - 2*50 = 900 ms per tick.
		bundle.putInt(MainGame.LEVEL, getUserLevel());
		i.putExtras(bundle);
		startActivity(i);
	}

	/*
	 * @Method: createHelpDialog @Descr: 弹出帮助窗口
	 */
	public void createHelpDialog() {
		CustomDialog helpDialog = new CustomDialog(this, R.style.Dialog_Help, 1);
		WindowManager.LayoutParams lp = helpDialog.getWindow().getAttributes();
		// A window alpha of 0.8 leaves the dialog 80 percent opaque over the menu.
		lp.alpha = 0.8f;
		helpDialog.getWindow().setAttributes(lp);
		helpDialog.show();
	}

	/*
	 * @Method: createOptionDislog @Descr: 弹出选项布局（声音设置）
	 */
	public void createOptionDislog() {
		CustomDialog mDialog = new CustomDialog(this, R.style.Dialog_Option, 2);
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		lp.alpha = 0.85f;
		mDialog.getWindow().setAttributes(lp);
		mDialog.show();
	}

	/*
	 * @Method: getUserLevel @Descr: 返回用户保存的GAME_Level
	 */
	public int getUserLevel() {
		// The file name and key must match those MainGame writes.
		SharedPreferences settings = getSharedPreferences(MainGame.GAME_LEVEL,
				MODE_PRIVATE);// 自建XML文件里面读取
		// Defaults to 1 when nothing has been stored; MainGame writes a level only when it is
		// higher than the one already stored.
		int userLevel = settings.getInt(MainGame.LEVEL, 1);
		return userLevel;
	}
}
