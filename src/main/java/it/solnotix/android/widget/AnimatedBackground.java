/*
 * A custom view paints a list of drawables as a sliding, cross-fading backdrop. addBackground
 * fills the list, setPosition shifts the visible slice, and onScrolled and onScrollStateChanged
 * record when the last scroll happened. start posts run on the view's own queue every FRAME_MS.
 * Each tick moves fade toward the next image unless a scroll came within HOLD_MS, and onDraw
 * paints the current image with the next one over it at fade's alpha. run reposts itself, so only
 * stop ends the loop.
 */
package it.solnotix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its images behind the pages, wider than the view and shifted sideways with the pager's
 * position (-1 on the first page, 0 on the middle, 1 on the last). While started it fades slowly
 * from one image to the next, and holds still while the pager moves.
 */
public class AnimatedBackground extends View implements Runnable {

	/**
	 * At 50 ms per frame and 0.01 per step, one cross-fade takes 100 frames, about 5 seconds when
	 * nothing scrolls.
	 */
	protected static final long FRAME_MS = 50;
	protected static final long HOLD_MS = 500;
	protected static final float STEP = 0.01f;

	protected final List<Drawable> backgrounds = new ArrayList<Drawable>();
	protected int current;
	protected float fade;
	protected float position;
	/**
	 * Guards start so a second call does not post a second, parallel loop.
	 */
	protected boolean started;
	protected long lastScroll;

	public AnimatedBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addBackground(int drawableId) {
		backgrounds.add(getResources().getDrawable(drawableId));
		invalidate();
	}

	public void setPosition(float position) {
		this.position = Math.max(-1f, Math.min(1f, position));
		invalidate();
	}

	public void onScrolled() {
		lastScroll = SystemClock.uptimeMillis();
	}

	public void onScrollStateChanged() {
		lastScroll = SystemClock.uptimeMillis();
	}

	public void start() {
		if (!started) {
			started = true;
			postDelayed(this, FRAME_MS);
		}
	}

	public void stop() {
		started = false;
		removeCallbacks(this);
	}

	@Override
	public void run() {
		if (!started)
			return;
		// With one image or none there is nothing to fade to, but the tick still reposts. A scroll
		// younger than 500 ms freezes the fade where it is.
		if (backgrounds.size() > 1 && SystemClock.uptimeMillis() - lastScroll >= HOLD_MS) {
			fade += STEP;
			if (fade >= 1f) {
				fade = 0f;
				// After the last image, for example current 2 of 3, the modulo wraps back to 0.
				current = (current + 1) % backgrounds.size();
			}
			invalidate();
		}
		postDelayed(this, FRAME_MS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (backgrounds.isEmpty())
			return;
		int width = getWidth(), height = getHeight();
		// The image is half again as wide as the view; the position picks the part that shows.
		int extra = width / 2;
		// Example: width 400 gives extra 200 and a drawn width of 600. Position -1 gives left 0,
		// position 0 gives -100 and position 1 gives -200, so the right edge then lands on 400.
		int left = -Math.round((position + 1f) / 2f * extra);
		draw(canvas, backgrounds.get(current), left, width + extra, height, 255);
		// The next image is drawn only once a fade is under way, with alpha rising from 0 toward
		// 255.
		if (fade > 0f)
			draw(canvas, backgrounds.get((current + 1) % backgrounds.size()), left, width + extra, height,
					Math.round(fade * 255));
	}

	protected void draw(Canvas canvas, Drawable drawable, int left, int width, int height, int alpha) {
		drawable.setBounds(left, 0, left + width, height);
		drawable.setAlpha(alpha);
		drawable.draw(canvas);
	}
}
