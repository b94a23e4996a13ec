package cn.quaretra.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * 游戏界面
 * @ClassName: MainGame
 * @Description: 游戏开始后，程序切换到此布局
 */
public class MainGame extends Activity {
	//自建XML文件名
	public static final String GAME_LEVEL = "GAME_LEVEL";
	/**
	 * Key for both the intent extra and the saved preference value.
	 */
	public static final String LEVEL = "LEVEL";
	/**
	 * Result codes returned by WinActivity and LoseActivity and handled in onActivityResult.
	 */
	public static final int ACTIVITY_BACK = 1;
	public static final int ACTIVITY_RESTART = 2;
	public static final int ACTIVITY_CONTINUE = 3;
	//保存默认关卡（也就是用户关卡）
	public int default_level = 1;
	//游戏时刷新频率时间(默认1秒)
	public long refresh_time = 1000;
	//控制view是否显示
	public boolean IS_VIEW = true;
	//游戏背景音乐
	public MediaPlayer bg_sound;
	
	private CtrlView cv;
	private ProgressBar pb;
	//第一位
	private ImageView num_one;
	//第二位
	private ImageView num_two;
	//重排
	private ImageButton rearrangeBtn;
	//提示
	private ImageButton tipBtn;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Only resume sends extras. A plain start has none and keeps the defaults.
		Bundle bundle = getIntent().getExtras();
		
		setContentView(R.layout.game);
		
		findViews();
		
		//取传递过来的值
		if(bundle != null){
			int level = bundle.getInt(LEVEL);
			default_level = level;
			// Each level above 1 shortens the tick by 50 ms: level 3 gives 1000 - 2*50 = 900 ms.
			refresh_time -= (level-1)*50;
			//设置关卡数字
			setLevel(level);
		}
		// Starts the tick loop. run reschedules itself only while time is left and much is
		// nonzero.
		mRedrawHandler.sleep(refresh_time);
		//开始播放音乐
		startBgSound();
	}

	/*
	 * @Method: startBgSound
	 * @Descr: 开始播放背景音乐
	 */
	public void startBgSound(){
		//播放背景音乐
		if(MMLink.IS_SOUND){
			bg_sound = MediaPlayer.create(this, R.raw.bg_sound);
			bg_sound.setLooping(true);
			bg_sound.start();
		}
	}
	
	/*
	 * @Method: run
	 * @Descr: 每次刷新时走到这里，递减进度并判断用户游戏输赢
	 */
	public void run() {
		// Each tick costs one unit, so a full bar of 300 lasts 300 ticks, five minutes at level 1.
		// The win and lose branches schedule no tick, so the loop stops until restartGame or
		// onResume calls sleep again.
		if(cv.PROCESS_VALUE > 0 && cv.much != 0){
			cv.PROCESS_VALUE--;
			//设置进度条的值
			pb.setProgress(cv.PROCESS_VALUE);
			//等待下一次刷新
			mRedrawHandler.sleep(refresh_time);
		}else if(cv.PROCESS_VALUE <= 0 && cv.much != 0){
			//如果view正在视线内启用（防止出现过早进行判断用户输赢的对话框）
			if(IS_VIEW){
				Intent i = new Intent(this, LoseActivity.class);
				// Request code 1. onActivityResult switches on the result code only.
				startActivityForResult(i, 1);
			}
		}else if(cv.PROCESS_VALUE > 0 && cv.much == 0){
			if(IS_VIEW){
				Intent i = new Intent(this, WinActivity.class);
				startActivityForResult(i, 1);
			}
		}
	}

	private void findViews() {
		pb = (ProgressBar)findViewById(R.id.pb);
		Drawable dw = getResources().getDrawable(R.drawable.my_progress);
		pb.setProgressDrawable(dw);
		
		cv = (CtrlView)findViewById(R.id.cv);
		cv.setBackgroundResource(R.drawable.bg);

		//进度条满值
		pb.setMax(300);
		// The maximum of 300 must match the value restartGame refills.
		pb.incrementProgressBy(-1);
		pb.setProgress(cv.PROCESS_VALUE);
		
		ImageView iv = (ImageView)findViewById(R.id.iv);
		ImageView iv1 = (ImageView)findViewById(R.id.iv1);
		
		cv.setImageView(iv, iv1);
		
		num_one =  (ImageView)findViewById(R.id.num_1);
		num_two =  (ImageView)findViewById(R.id.num_2);
		rearrangeBtn =  (ImageButton)findViewById(R.id.rearrange_btn);
		tipBtn =  (ImageButton)findViewById(R.id.tip_btn);
		
		rearrangeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rearrangeGame();
			}
		});
		
		tipBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipGame();
			}
		});
	}
	
	/*
	 * @Method: rearrangeGame
	 * @Descr: 重排游戏
	 */
	public void rearrangeGame(){
		cv.tipsSource = null;
		cv.tipsTarget = null;
		cv.rearrange();
		// A rearrange costs 5 units.
		cv.PROCESS_VALUE = cv.PROCESS_VALUE - 5;
		pb.setProgress(cv.PROCESS_VALUE);
	}
	
	/*
	 * @Method: tipGame
	 * @Descr: 点击提示，获取替换掉的图片
	 */
	public void tipGame(){
		if(cv.tips()){
			// A tip costs 50 units, charged only when tips() succeeds. The bar is not redrawn
			// here; the next tick shows the new value.
			cv.PROCESS_VALUE = cv.PROCESS_VALUE - 50;
		}else{
			Toast toast = Toast.makeText(this, R.string.tip_msg, Toast.LENGTH_SHORT);
	    	//设置toast在屏幕中的位置
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	/*
	 * @Method: restartGame
	 * @Descr: 重新开始游戏
	 * @param isContinue：是否进入下一关
	 */
	public void restartGame(boolean isContinue){
		cv.tipsSource = null;
		cv.tipsTarget = null;
		cv.reset();
		// Refills to the 300 maximum set in findViews.
		pb.setProgress(300);
		cv.PROCESS_VALUE = 300;
		if(isContinue){
			//进入下一关
			refresh_time -= 50;
		}
		// sleep drops any pending tick first, so a restart never runs two loops.
		mRedrawHandler.sleep(refresh_time);
	}
	
	/*
	 * @Method: onActivityResult
	 * @Descr: 窗口返回值
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		switch(resultCode){
			// The system back key on a result screen cancels it, and goes back like its back button.
			case RESULT_CANCELED:
			case ACTIVITY_BACK:
				finish();
				break;
			case ACTIVITY_RESTART:
				restartGame(false);
				break;
			// Example: from level 2 (950 ms) the tick drops to 900 ms and the level becomes 3.
			// This matches what onCreate computes for a resumed level 3.
			case ACTIVITY_CONTINUE:
				//进入下一关
				restartGame(true);
				//设置用户新一级
				int next_level = ++default_level;
				//设置关卡数字
				setLevel(next_level);
				//将关卡存储到xml文件
				storeGameLevel(next_level);
				break;
		}
	}
	
	/*
	 * @Method: setLevel
	 * @Descr: 设置游戏关卡数
	 * @param level
	 */
	public void setLevel(int level){
		//取余操作
		int tens = level/10;
		// Level 27 gives tens 2 and units 7. A tens digit of 0 matches no branch, so num_one keeps
		// its current image.
		int units = level%10;
		//个位数
		if(units == 1){
			num_two.setImageResource(R.drawable.one);
		}else if(units == 2){
			num_two.setImageResource(R.drawable.two);
		}else if(units == 3){
			num_two.setImageResource(R.drawable.three);
		}else if(units == 4){
			num_two.setImageResource(R.drawable.four);
		}else if(units == 5){
			num_two.setImageResource(R.drawable.five);
		}else if(units == 6){
			num_two.setImageResource(R.drawable.six);
		}else if(units == 7){
			num_two.setImageResource(R.drawable.serven);
		}else if(units == 8){
			num_two.setImageResource(R.drawable.eight);
		}else if(units == 9){
			num_two.setImageResource(R.drawable.nine);
		}else if(units == 0){
			num_two.setImageResource(R.drawable.zero);
		}
		//十位数
		if(tens == 1){
			num_one.setImageResource(R.drawable.one);
		}else if(tens == 2){
			num_one.setImageResource(R.drawable.two);
		}else if(tens == 3){
			num_one.setImageResource(R.drawable.three);
		}else if(tens == 4){
			num_one.setImageResource(R.drawable.four);
		}else if(tens == 5){
			num_one.setImageResource(R.drawable.five);
		}else if(tens == 6){
			num_one.setImageResource(R.drawable.six);
		}else if(tens == 7){
			num_one.setImageResource(R.drawable.serven);
		}else if(tens == 8){
			num_one.setImageResource(R.drawable.eight);
		}else if(tens == 9){
			num_one.setImageResource(R.drawable.nine);
		}
	}
	
	/*
	 * @Method: storeGameLevel
	 * @Descr: 将游戏关卡保存进自建xml文件
	 * @param level:关卡数
	 */
	public void storeGameLevel(int level){
		//将关卡存储到游戏xml文件
		SharedPreferences settings = getSharedPreferences(GAME_LEVEL, MODE_PRIVATE);
		
		//获取用户进入的关卡
		int userLevel = settings.getInt(LEVEL, 1);
		
		// Only raises the saved level, so replaying an earlier level never lowers progress.
		if(level > userLevel){
			// 将用户进入的关卡保存
			settings.edit().putInt(LEVEL, level).commit();
		}
	}
	
	/*
	 * @Method: onPause
	 * @Descr: 暂停方法（暂停背景音乐）
	 */
	@Override
	protected void onPause() {
		// Cleared so a tick arriving while paused opens no win or lose screen; onResume starts the ticks again.
		IS_VIEW = false;
		// bg_sound stays null when sound was off at start.
		if(bg_sound != null){
			bg_sound.pause();
		}
		super.onPause();
	}

	/*
	 * @Method: onResume
	 * @Descr: 恢复显示并继续播放背景音乐
	 */
	@Override
	protected void onResume() {
		IS_VIEW = true;
		// A tick that ran while paused opened no win or lose screen and scheduled no next one.
		mRedrawHandler.sleep(refresh_time);
		if(bg_sound != null){
			bg_sound.start();
		}
		super.onResume();
	}
	
	/*
	 * @Method: onDestroy
	 * @Descr: 销毁MainGame.class时，将音乐停止，清楚资源文件
	 */
	@Override
	protected void onDestroy() {
		mRedrawHandler.removeMessages(0);
		if(bg_sound != null){
			bg_sound.release();
			// Nulled so later checks skip the released player.
			bg_sound = null;
		}
		super.onDestroy();
	}
	
	class RefreshHandler extends Handler{

        @Override
        public void handleMessage(Message msg){
            MainGame.this.run();
        }

        public void sleep(long delayMillis){
            // At most one tick is pending. A new sleep replaces the old one instead of doubling
            // the rate.
            this.removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }
    };
    /**
     * Created with the activity on the main thread, so run executes on the UI thread.
     */
    private RefreshHandler mRedrawHandler = new RefreshHandler();
}
