/*
 * Shows the screen MainGame opens when its count much reaches zero while progress remains,
 * offering the next level or the menu. Each button swaps to its pressed image on touch down and
 * back on release. Only the release acts, by setting a result code and finishing.
 */
package cn.quaretra.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

/**
 * @ClassName: WinActivity
 * @Description: 用户游戏成功时的操作
 */
public class WinActivity extends Activity {

	View.OnTouchListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.win_dialog);

		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.win_coutinue_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.win_continue_press);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.win_continue);
						continueGame();
					}
					break;
				case R.id.win_back_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.back_btn_press);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.back_btn);
						back();
					}
					break;
				}

				return false;
			}
		};

		// Must follow the listener assignment, because findViews attaches that field to both
		// buttons.
		findViews();
	}

	public void findViews() {
		ImageButton contiuneIB = (ImageButton) findViewById(R.id.win_coutinue_btn);
		ImageButton backIB = (ImageButton) findViewById(R.id.win_back_btn);

		contiuneIB.setBackgroundResource(R.drawable.win_continue);
		backIB.setBackgroundResource(R.drawable.back_btn);
		
		contiuneIB.setOnTouchListener(listener);
		backIB.setOnTouchListener(listener);

	}

	/*
	 * @Method: back @Descr: 返回到菜单列表
	 */
	public void back() {
		setResult(MainGame.ACTIVITY_BACK, new Intent());
		finish();
	}

	/*
	 * @Method: continueGame @Descr: 进入下一关
	 */
	public void continueGame() {
		// ACTIVITY_CONTINUE makes MainGame cut its tick by 50 ms, then raise and show the level
		// and store it if it beats the saved one; from level 1, the next round ticks every 950 ms.
		setResult(MainGame.ACTIVITY_CONTINUE, new Intent());
		finish();
	}
}
