/*
 * Shows the screen MainGame opens when its progress value reaches zero, offering a restart or a
 * return to the menu. Each button swaps to its pressed image on touch down and back on release.
 * Only the release acts, by setting a result code and finishing.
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
 * @ClassName: LoseActivity
 * @Description: 用户游戏失败时的操作
 */
public class LoseActivity extends Activity {

	View.OnTouchListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lose_dialog);

		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.lost_restart_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.lose_restart_press);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.lose_restart);
						restart();
					}
					break;
				case R.id.lost_back_btn:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.back_btn_press);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.back_btn);
						back();
					}
					break;
				}

				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after this listener.
				return false;
			}
		};

		// Must follow the listener assignment, because findViews attaches that field to both
		// buttons; called earlier, it would attach null.
		findViews();
	}

	private void findViews() {
		ImageButton restartIB = (ImageButton) findViewById(R.id.lost_restart_btn);
		ImageButton backIB = (ImageButton) findViewById(R.id.lost_back_btn);

		restartIB.setBackgroundResource(R.drawable.lose_restart);
		backIB.setBackgroundResource(R.drawable.back_btn);
		
		restartIB.setOnTouchListener(listener);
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
	 * @Method: restart @Descr: 重新开始游戏
	 */
	public void restart() {
		// ACTIVITY_RESTART makes MainGame clear the tips, reset the board, refill the bar to 300
		// and resume ticking at the same interval.
		setResult(MainGame.ACTIVITY_RESTART, new Intent());
		finish();
	}
}
