package cn.quaretra.free;

public final class R {
    public static final class anim {
        public static final int explosion=0x7f040000;
        public static final int game_main_anim=0x7f040001;
        public static final int help_anim=0x7f040002;
        public static final int help_layout_anim=0x7f040003;
        public static final int main_layout_anim=0x7f040004;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int hilite=0x7f060000;
        public static final int light=0x7f060001;
        public static final int puzzle_dark=0x7f060002;
        public static final int puzzle_foreground=0x7f060003;
        public static final int puzzle_hint_0=0x7f060004;
        public static final int puzzle_hint_1=0x7f060005;
        public static final int puzzle_hint_2=0x7f060006;
        public static final int puzzle_selected=0x7f060007;
        public static final int activity_bg=0x7f060008;
        public static final int progress_start=0x7f060009;
        public static final int progress_end=0x7f06000a;
    }
    public static final class drawable {
        public static final int aa=0x7f020000;
        public static final int back_btn=0x7f020001;
        public static final int back_btn_press=0x7f020002;
        public static final int bb=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int cc=0x7f020005;
        public static final int dd=0x7f020006;
        public static final int ee=0x7f020007;
        public static final int eight=0x7f020008;
        public static final int explode1=0x7f020009;
        public static final int explode2=0x7f02000a;
        public static final int explode3=0x7f02000b;
        public static final int explode4=0x7f02000c;
        public static final int explode5=0x7f02000d;
        public static final int ff=0x7f02000e;
        public static final int five=0x7f02000f;
        public static final int four=0x7f020010;
        public static final int gg=0x7f020011;
        public static final int help_back_btn=0x7f020012;
        public static final int help_bg=0x7f020013;
        public static final int help_menu=0x7f020014;
        public static final int help_menu_press=0x7f020015;
        public static final int help_tool_bg=0x7f020016;
        public static final int hh=0x7f020017;
        public static final int icon=0x7f020018;
        public static final int ii=0x7f020019;
        public static final int jj=0x7f02001a;
        public static final int kk=0x7f02001b;
        public static final int ll=0x7f02001c;
        public static final int lose_bg=0x7f02001d;
        public static final int lose_restart=0x7f02001e;
        public static final int lose_restart_press=0x7f02001f;
        public static final int main_bg=0x7f020020;
        public static final int my_progress=0x7f020021;
        public static final int nine=0x7f020022;
        public static final int no_btn=0x7f020023;
        public static final int no_btn_press=0x7f020024;
        public static final int no_btn_visual=0x7f020025;
        public static final int one=0x7f020026;
        public static final int option_menu=0x7f020027;
        public static final int option_menu_press=0x7f020028;
        public static final int quit_menu=0x7f020029;
        public static final int rearrange_btn=0x7f02002a;
        public static final int rearrange_btn_press=0x7f02002b;
        public static final int rearrange_btn_visual=0x7f02002c;
        public static final int resume_menu=0x7f02002d;
        public static final int resume_menu_press=0x7f02002e;
        public static final int select=0x7f02002f;
        public static final int serven=0x7f020030;
        public static final int six=0x7f020031;
        public static final int soundornot_bg=0x7f020032;
        public static final int start_menu=0x7f020033;
        public static final int start_menu_press=0x7f020034;
        public static final int three=0x7f020035;
        public static final int tip_btn=0x7f020036;
        public static final int tip_btn_press=0x7f020037;
        public static final int tip_btn_visual=0x7f020038;
        public static final int two=0x7f020039;
        public static final int win_bg=0x7f02003a;
        public static final int win_continue=0x7f02003b;
        public static final int win_continue_press=0x7f02003c;
        public static final int yes_btn=0x7f02003d;
        public static final int yes_btn_press=0x7f02003e;
        public static final int yes_btn_visual=0x7f02003f;
        public static final int zero=0x7f020040;
    }
    public static final class id {
        public static final int ad=0x7f090008;
        public static final int back_btn=0x7f090009;
        public static final int cv=0x7f090000;
        public static final int help_btn=0x7f090010;
        public static final int help_close_btn=0x7f09000a;
        public static final int iv=0x7f090002;
        public static final int iv1=0x7f090003;
        public static final int lost_back_btn=0x7f09000c;
        public static final int lost_restart_btn=0x7f09000b;
        public static final int no_btn=0x7f090013;
        public static final int num_1=0x7f090004;
        public static final int num_2=0x7f090005;
        public static final int option_btn=0x7f09000f;
        public static final int pb=0x7f090001;
        public static final int quit_btn=0x7f090011;
        public static final int rearrange_btn=0x7f090006;
        public static final int resume_btn=0x7f09000e;
        public static final int startgame_btn=0x7f09000d;
        public static final int tip_btn=0x7f090007;
        public static final int win_back_btn=0x7f090015;
        public static final int win_coutinue_btn=0x7f090014;
        public static final int yes_btn=0x7f090012;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int game_help=0x7f030001;
        public static final int game_help_tool=0x7f030002;
        public static final int lose_dialog=0x7f030003;
        public static final int main_menu=0x7f030004;
        public static final int option_dialog=0x7f030005;
        public static final int win_dialog=0x7f030006;
    }
    public static final class raw {
        public static final int bg_sound=0x7f050000;
        public static final int match=0x7f050001;
        public static final int touch=0x7f050002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int tip_msg=0x7f070001;
    }
    public static final class style {
        public static final int Dialog_Help=0x7f080000;
        public static final int Dialog_Option=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor cn.quaretra.free:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords cn.quaretra.free:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor cn.quaretra.free:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval cn.quaretra.free:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor cn.quaretra.free:secondaryTextColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link cn.quaretra.free.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr android:name cn.quaretra.free:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link cn.quaretra.free.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a string value.
          @attr android:name cn.quaretra.free:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link cn.quaretra.free.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr android:name cn.quaretra.free:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link cn.quaretra.free.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be an integer value, such as "<code>60</code>".
          @attr android:name cn.quaretra.free:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link cn.quaretra.free.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr android:name cn.quaretra.free:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
