/*
 * Builds one of two menu dialogs in onCreate, chosen by type: 1 shows help with a close button,
 * and any other value shows the sound option, whose buttons set the shared MMLink.IS_SOUND flag
 * that CtrlView.play reads.
 */
package cn.quaretra.free;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * @ClassName: CustomDialog
 * @Description: 菜单的帮助窗口（type 1）和声音选项窗口（type 2）
 */
public class CustomDialog extends Dialog {

	/**
	 * Fixed at construction and read once, when onCreate picks the layout; any value but 1 gives
	 * the sound options.
	 */
	private int type;

	public CustomDialog(Context context, int theme, int type) {
		super(context, theme);
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (type == 1) {
			setContentView(R.layout.game_help);
			findViewById(R.id.help_close_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			setContentView(R.layout.option_dialog);
			// Yes turns the sound on, no turns it off; either closes the dialog.
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MMLink.IS_SOUND = v.getId() == R.id.yes_btn;
					dismiss();
				}
			};
			findViewById(R.id.yes_btn).setOnClickListener(listener);
			findViewById(R.id.no_btn).setOnClickListener(listener);
		}
	}
}
