/*
 * Holds a pair-matching tile board, draws it and runs its play. map stores each cell's kind on a
 * grid with an empty ring around it; reset deals pairs onto it, and rearrange shuffles the kinds
 * still on it. A down touch on a tile goes through touch, which asks link whether the selected
 * tile and the touched one of the same kind join by an empty path of at most three straight
 * segments; if so, both cells are emptied with a sound and two explosion images. tips uses the
 * same link test to mark a pair for onDraw, and setImageView must hand over the explosion views
 * before the first match.
 */
package cn.quaretra.free;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 游戏面板
 * @ClassName: CtrlView
 * @Description: 方块网格，两个相同的方块能以不超过两个拐弯的空路径相连时消除
 */
public class CtrlView extends View {
	//方块的列数和行数，外面还有一圈空格
	static final int COLS = 8;
	static final int ROWS = 10;
	/**
	 * Drawable ids indexed by kind minus one; the array's length sets how many kinds reset deals
	 * out.
	 */
	private static final int[] TILES = { R.drawable.aa, R.drawable.bb, R.drawable.cc, R.drawable.dd,
			R.drawable.ee, R.drawable.ff, R.drawable.gg, R.drawable.hh, R.drawable.ii, R.drawable.jj,
			R.drawable.kk, R.drawable.ll };
	//剩余时间，也是进度条的满值
	public int PROCESS_VALUE = 300;
	//剩余方块数
	public int much;
	//提示的两个方块
	public Point tipsSource;
	/**
	 * Set together with tipsSource by tips and cleared together in touch, so onDraw checks only
	 * tipsSource.
	 */
	public Point tipsTarget;
	// Kind of each cell, 1 to 12 for aa to ll and 0 for empty, indexed [x][y] over the ring too.
	int[][] map = new int[COLS + 2][ROWS + 2];
	//选中的方块
	private Point selected;
	//消除时播放爆炸的两个视图
	private ImageView iv;
	/**
	 * Both stay null until setImageView is called; touch hands them to explode on every match.
	 */
	private ImageView iv1;
	private Random random = new Random();
	private Paint tipPaint = new Paint();
	//方块和选中框的图片，只加载一次
	private Drawable[] tiles = new Drawable[TILES.length];
	private Drawable select;

	/**
	 * Loads each drawable once and deals a first board; reset runs before the view has a size, and
	 * bounds reads the size only when drawing or exploding.
	 */
	public CtrlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tipPaint.setStyle(Paint.Style.STROKE);
		tipPaint.setStrokeWidth(4);
		tipPaint.setColor(Color.CYAN);
		for (int i = 0; i < TILES.length; i++) {
			tiles[i] = getResources().getDrawable(TILES[i]);
		}
		select = getResources().getDrawable(R.drawable.select);
		reset();
	}

	public void setImageView(ImageView iv, ImageView iv1) {
		this.iv = iv;
		this.iv1 = iv1;
	}

	/*
	 * @Method: reset
	 * @Descr: 新的满盘，每种方块成对出现
	 */
	public void reset() {
		// Cells 0 to 79 get kind i / 2 % 12 + 1, so cells 0 and 1 get 1, cells 22 and 23 get 12,
		// and 24 and 25 start over at 1; 40 pairs over 12 kinds leave kinds 1 to 4 with eight
		// tiles and the rest with six, an even count for each kind.
		much = COLS * ROWS;
		for (int i = 0; i < much; i++) {
			Point p = cell(i);
			map[p.x][p.y] = i / 2 % TILES.length + 1;
		}
		// The dealt order runs by kind, so the shuffle is what scatters the tiles.
		rearrange();
	}

	/*
	 * @Method: rearrange
	 * @Descr: 把剩下的方块在原来的位置间打乱
	 */
	public void rearrange() {
		// Reads the map and writes it back in the same column-by-column order, so empty cells and
		// the ring stay empty and each kind keeps its count; only which kind sits where changes.
		List<Integer> kinds = new ArrayList<Integer>();
		for (int[] column : map) {
			for (int kind : column) {
				if (kind != 0) {
					kinds.add(kind);
				}
			}
		}
		Collections.shuffle(kinds, random);
		int n = 0;
		for (int[] column : map) {
			for (int y = 0; y < column.length; y++) {
				if (column[y] != 0) {
					column[y] = kinds.get(n++);
				}
			}
		}
		// The old selection may now hold another kind, so it is dropped.
		selected = null;
		invalidate();
	}

	/*
	 * @Method: tips
	 * @Descr: 找出一对现在能相连的方块，没有时返回false
	 */
	public boolean tips() {
		// Tries each pair of inner cells once, i before j, and stops at the first pair of one kind
		// that link joins; with no such pair, the hint fields keep their earlier values.
		for (int i = 0; i < COLS * ROWS; i++) {
			Point a = cell(i);
			for (int j = i + 1; j < COLS * ROWS; j++) {
				Point b = cell(j);
				if (map[a.x][a.y] != 0 && map[a.x][a.y] == map[b.x][b.y] && link(a, b)) {
					tipsSource = a;
					tipsTarget = b;
					invalidate();
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * @Method: link
	 * @Descr: 两格之间是否有不超过三段直线（两个拐弯）的空路径，外圈算空
	 */
	boolean link(Point a, Point b) {
		// A clear straight line needs no turn; neighbours count as linked, since no cell lies
		// between them.
		if (clear(a, b)) {
			return true;
		}
		int[][] directions = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] d : directions) {
			// c walks the first segment; from c, b is one straight segment or two away.
			for (Point c = new Point(a.x + d[0], a.y + d[1]); empty(c); c = new Point(c.x + d[0], c.y + d[1])) {
				// The two corners are where a second segment from c would meet b's row or column;
				// a corner must itself be empty, so it is never b or another tile. The walk stops
				// at the first tile or past the ring, since empty fails outside the array.
				if (clear(c, b) || turn(c, new Point(c.x, b.y), b) || turn(c, new Point(b.x, c.y), b)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean turn(Point a, Point corner, Point b) {
		return empty(corner) && clear(a, corner) && clear(corner, b);
	}

	// p and q lie on one line and every cell between them is empty.
	private boolean clear(Point p, Point q) {
		// Cells that share neither a row nor a column can't be joined by one segment.
		if (p.x != q.x && p.y != q.y) {
			return false;
		}
		// Steps one cell toward q: from (2, 2) to (5, 2), dx is 1 and dy is 0, and only (3, 2) and
		// (4, 2) are checked, so the end cells may hold tiles. When p equals q, the loop never
		// runs and the result is true.
		int dx = Integer.signum(q.x - p.x);
		int dy = Integer.signum(q.y - p.y);
		for (int x = p.x + dx, y = p.y + dy; x != q.x || y != q.y; x += dx, y += dy) {
			if (map[x][y] != 0) {
				return false;
			}
		}
		return true;
	}

	private boolean empty(Point p) {
		// Bounds are checked first, so cells outside the ring count as blocked rather than
		// indexing past map.
		return p.x >= 0 && p.y >= 0 && p.x < COLS + 2 && p.y < ROWS + 2 && map[p.x][p.y] == 0;
	}

	private Point cell(int i) {
		// Counts row by row from the top left, shifted one cell past the ring: with COLS 8, i = 9
		// gives (2, 2).
		return new Point(i % COLS + 1, i / COLS + 1);
	}

	private Rect bounds(Point p) {
		// Each cell takes an equal share of the view, ring included; at 500 pixels wide, w is 50,
		// so x = 2 spans 100 to 150.
		float w = getWidth() / (float) (COLS + 2);
		float h = getHeight() / (float) (ROWS + 2);
		return new Rect((int) (p.x * w), (int) (p.y * h), (int) ((p.x + 1) * w), (int) ((p.y + 1) * h));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The inverse of bounds: at 500 pixels wide, an x of 125 becomes 125 * 10 / 500 = 2.5
			// and truncates to column 2. Touches on ring cells and empty cells are ignored.
			Point p = new Point((int) (event.getX() * (COLS + 2) / getWidth()),
					(int) (event.getY() * (ROWS + 2) / getHeight()));
			if (p.x >= 1 && p.x <= COLS && p.y >= 1 && p.y <= ROWS && map[p.x][p.y] != 0) {
				touch(p);
			}
		}
		// Returning true keeps the gesture in this view even when the touch does nothing.
		return true;
	}

	/*
	 * @Method: touch
	 * @Descr: 点中一个方块：和选中的同类且能相连就消除，否则改选它
	 */
	private void touch(Point p) {
		// A second touch on the selected tile, on a tile of another kind, or on one with no path
		// just moves the selection.
		if (selected != null && !p.equals(selected) && map[p.x][p.y] == map[selected.x][selected.y]
				&& link(selected, p)) {
			play(R.raw.match);
			explode(iv, selected);
			explode(iv1, p);
			map[selected.x][selected.y] = 0;
			map[p.x][p.y] = 0;
			much -= 2;
			// The hint goes once either of its cells is emptied, so onDraw never frames a removed
			// tile.
			if (tipsSource != null && (map[tipsSource.x][tipsSource.y] == 0 || map[tipsTarget.x][tipsTarget.y] == 0)) {
				tipsSource = null;
				tipsTarget = null;
			}
			selected = null;
		} else {
			play(R.raw.touch);
			selected = p;
		}
		invalidate();
	}

	private void play(int sound) {
		// Each sound gets its own player, released when it finishes; nothing plays while the
		// option dialog has turned sound off.
		if (MMLink.IS_SOUND) {
			MediaPlayer mp = MediaPlayer.create(getContext(), sound);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}
	}

	// Plays the explosion on v over the cell p; its last frame is transparent.
	private void explode(ImageView v, Point p) {
		// Sizes the image to the cell and offsets the cell rectangle by this view's own position;
		// requestLayout makes the new size take effect.
		Rect r = bounds(p);
		v.getLayoutParams().width = r.width();
		v.getLayoutParams().height = r.height();
		v.setX(getLeft() + r.left);
		v.setY(getTop() + r.top);
		v.setBackgroundResource(R.anim.explosion);
		v.setVisibility(View.VISIBLE);
		v.requestLayout();
		((AnimationDrawable) v.getBackground()).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Kind k is drawn with tiles[k - 1]; the selection frame and hint outlines must go on top
		// of the tiles, so they are drawn after them.
		for (int i = 0; i < COLS * ROWS; i++) {
			Point p = cell(i);
			if (map[p.x][p.y] != 0) {
				draw(canvas, tiles[map[p.x][p.y] - 1], p);
			}
		}
		if (selected != null) {
			draw(canvas, select, selected);
		}
		if (tipsSource != null) {
			canvas.drawRect(bounds(tipsSource), tipPaint);
			canvas.drawRect(bounds(tipsTarget), tipPaint);
		}
	}

	private void draw(Canvas canvas, Drawable d, Point p) {
		d.setBounds(bounds(p));
		d.draw(canvas);
	}
}
