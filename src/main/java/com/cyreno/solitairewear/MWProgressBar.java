/*
 * Draws a horizontal progress bar and can slide itself, or a container view, vertically on screen.
 * The bar is drawn as a gradient bitmap up to the progress point, a two-tone gray fill for the
 * rest, left- and right-aligned text, and a frame bitmap on top. Each setter updates the shared
 * state and calls refresh(). refresh() recomputes every draw rectangle from the view size, shrinks
 * the text to fit and posts an invalidate, so onDraw only reads those rectangles. The bitmaps are
 * static, so the first instance loads them and later instances reuse them. animateToDest starts a
 * Handler loop that moves the view by a fixed step every 15 ms until it reaches the target y.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.widget.AbsoluteLayout;

public class MWProgressBar extends View {

	private int locY;
	private int destY;
	private int direction;
	private Handler handler;
	private View containerView;
	public boolean inMotion;

	// static
	static Bitmap gradient;
	static Bitmap frame;

	// members
	int hPad;
	int vPad;
	int max;
	int progress;
	double fraction;
	/**
	 * X pixel where the gradient ends and the gray fill begins; the old value is kept so a partial
	 * invalidate can cover both the old and the new position.
	 */
	int progressBoundary;
	boolean initialized = false;

	// draw members
	Rect srcGradient = new Rect();
	Rect srcFrame;
	Rect dstGradient = new Rect();
	Rect dstFrame;
	Rect dstFill;
	Rect dstFillUpper;
	int darkGray;

	TextPaint textPaint;
	String leftText;
	String rightText;
	Rect textBounds;
	/**
	 * Both strings joined by two spaces; this array, not the separate strings, is what gets
	 * measured to size the text.
	 */
	char[] leftRightText;

	public MWProgressBar(Context context) {
		super(context);
		
		if (gradient == null) {
			gradient = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.progressgradient)).getBitmap();
		}
		if (frame == null) {
			frame = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.progressborder)).getBitmap();
		}

		srcFrame = new Rect(0, 0, frame.getWidth(), frame.getHeight());
		dstFrame = new Rect();
		dstFill = new Rect();
		dstFillUpper = new Rect();

		// Each channel of GRAY is scaled to 85%, giving the darker shade used for the upper half
		// of the unfilled part.
		darkGray = Color.rgb((int)(0 + 0.85 * Color.red(Color.GRAY)), (int)(0 + 0.85 * Color.green(Color.GRAY)), (int)(0 + 0.85 * Color.blue(Color.GRAY)));

		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(28);
		textPaint.setColor(Color.BLACK);

		leftText = "";
		rightText = "";
		textBounds = new Rect();
		
		leftRightText = new char[] { ' ', ' ' };
		
		initialized = true;
		// Before layout getWidth() and getHeight() are 0, so these rectangles start empty;
		// onLayout recomputes them once the size is known.
		refresh(false);
	}

	public synchronized String getLeftText() {
		return leftText;
	}

	public synchronized String getRightText() {
		return rightText;
	}

	public synchronized void setLeftText(String newLeftText, Boolean invalidate) {
		leftText = newLeftText != null ? newLeftText : "";
		// Rebuilt on every change so the next refresh measures the current pair of strings.
		leftRightText = (leftText + "  " + rightText).toCharArray();
		if (invalidate) {
			refresh(false);
		}
	}

	public synchronized void setRightText(String newRightText, Boolean invalidate) {
		rightText = newRightText != null ? newRightText : "";
		leftRightText = (leftText + "  " + rightText).toCharArray();
		if (invalidate) {
			refresh(false);
		}
	}

	public synchronized void setLeftText(String newLeftText) {
		setLeftText(newLeftText, true);
	}

	public synchronized void setRightText(String newRightText) {
		setRightText(newRightText, true);
	}

	public synchronized void setText(String newLeftText, String newRightText, Boolean invalidate) {
		setLeftText(newLeftText, false);
		setRightText(newRightText, false);
		if (invalidate) {
			refresh(false);
		}
	}

	public synchronized void setText(String newLeftText, String newRightText) {
		setText(newLeftText, newRightText, true);
	}

	public synchronized void set(int newProgress, String newLeftText, String newRightText) {
		set(newProgress, newLeftText, newRightText, true);
	}

	public synchronized void set(int newProgress, String newLeftText, String newRightText, Boolean invalidate) {
		setLeftText(newLeftText, false);
		setRightText(newRightText, false);
		setProgressInternal(newProgress);
		refresh(false);
	}

	public synchronized void setProgress(int newProgress) {
		setProgressInternal(newProgress);
		refresh(true);
	}

	/**
	 * Clamps to [0, max]. When max is 0, progress becomes 0 and fraction is 0/0, which gives NaN.
	 */
	private void setProgressInternal(int newProgress) {
		if (newProgress < 0) {
			newProgress = 0;
		} else if (newProgress > getMax()) {
			newProgress = getMax();
		}
		progress = newProgress;
		fraction = (double)getProgress() / getMax();
	}

	public synchronized void setMax(int newMax) {
		// Negative values become 0. Re-setting progress clamps it again and recomputes fraction for
		// the new max.
		max = newMax < 0 ? 0 : newMax;
		setProgress(this.getProgress());
	}

	public synchronized int getProgress() {
		return progress;
	}

	public synchronized int getMax() {
		return max;
	}

	public void reset() {
		setLeftText("", false);
		setRightText("", false);
		// The text size is restored because refresh only ever shrinks it and never grows it back.
		textPaint.setTextSize(28);
		setProgress(0);
		postInvalidate();
	}

	private synchronized void refresh(Boolean partialInvalidate) {
		if (initialized) {
			// Padding is 1.5% of the width and 12% of the height. For example, a 300x50 view gives
			// hPad 4 and vPad 6.
			hPad = (int)(getWidth() * 0.015);
			vPad = (int)(getHeight() * 0.12);
			int oldProgressBoundary = progressBoundary;
			// Rounds to the nearest pixel inside the padded width. For example, fraction 0.5 with
			// width 300 and hPad 4 gives 4 + (int)(146 + 0.5) = 150.
			progressBoundary = hPad + (int)(fraction * (getWidth() - hPad * 2) + 0.5);
			// The unfilled area is split at the vertical middle: the lower half is painted gray
			// and the upper half dark gray.
			dstFill.set(progressBoundary, getHeight() / 2, getWidth() - hPad, getHeight() - vPad);
			dstFillUpper.set(progressBoundary, vPad, dstFill.right, dstFill.top);
			// The source crops the same fraction of the gradient bitmap, so the visible colours
			// track progress instead of squeezing the whole gradient.
			srcGradient.set(0, 0, (int)(fraction * gradient.getWidth()), gradient.getHeight());
			dstGradient.set(hPad, vPad, progressBoundary, getHeight() - vPad);
			dstFrame.set(0, 0, getWidth(), getHeight());

			textPaint.getTextBounds(leftRightText, 0, leftRightText.length, textBounds);
			float vScale = 0.55f;
			float hScale = 0.95f;

			// Shrinks only when the text and the view have a real size and the text exceeds 95% of
			// the width or 55% of the height. The tighter ratio is used: text 400 wide in a
			// 300-wide view gives 28 * 285/400, about 20.
			if (
				textBounds.width() > 0 && textBounds.height() > 0 && getWidth() > 0 && getHeight() > 0 &&
				(textBounds.width() > getWidth() * hScale || textBounds.height() > getHeight() * vScale)
			) {
				textPaint.setTextSize(textPaint.getTextSize() * Math.min(getWidth() * hScale / textBounds.width(), getHeight() * vScale / textBounds.height()));
			}

			// invalidate
			if (partialInvalidate) {
				// Only the columns between the old and new boundary are redrawn.
				postInvalidate(Math.min(progressBoundary, oldProgressBoundary), 0, Math.max(progressBoundary, oldProgressBoundary), getHeight());
			} else {
				postInvalidate();
			}
		}
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right,  int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Every rectangle derives from the view size, so a bounds change needs a recompute.
		if (changed) {
			refresh(false);
		}
	}

	@Override protected synchronized void onDraw(Canvas canvas) {
		if (initialized) {
			// fill lower
			canvas.save();
			// Clipping first limits drawColor to just this rectangle.
			canvas.clipRect(dstFill);
			canvas.drawColor(Color.GRAY);
			canvas.restore();

			// fill upper
			canvas.save();
			canvas.clipRect(dstFillUpper);
			canvas.drawColor(darkGray);
			canvas.restore();

			// text
			textPaint.getTextBounds(leftRightText, 0, leftRightText.length, textBounds);

			// gradient
			canvas.drawBitmap(gradient, srcGradient, dstGradient, null);

			// draw text
			textPaint.setTextAlign(Paint.Align.LEFT);
			// The text is centred vertically by its measured height, then raised by a third of
			// vPad. For example, height 50, text height 20 and vPad 6 give (70)/2 - 2 = 33.
			canvas.drawText(leftText, hPad + (int)(getWidth() * 0.012), (getHeight() + textBounds.height()) / 2 - vPad / 3, textPaint);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(rightText, getWidth() - hPad - (int)(getWidth() * 0.015), (getHeight() + textBounds.height()) / 2 - vPad / 3, textPaint);

			// frame
			canvas.drawBitmap(frame, srcFrame, dstFrame, null);
		}
	}

	/////////// animate stuff

	private Runnable slideTask = new Runnable() {
		public void run() {

			// The sign of direction sets up or down and its size is the pixel step per tick.
			locY += direction;

			// Snaps to the destination if the step overshoots it.
			if (direction > 0 && (locY > destY) || (direction < 0 && locY < destY)) {
				locY = destY;
			}

			int[] location = new int[2];
			// With no container set, the bar moves itself. The new AbsoluteLayout params keep its
			// current screen x and set the new y.
			if (containerView == null) {
				getLocationOnScreen(location);
				setLayoutParams(new AbsoluteLayout.LayoutParams(getWidth(), getHeight(), location[0], locY));
				bringToFront();
			} else {
				containerView.getLocationOnScreen(location);
				containerView.setLayoutParams(new AbsoluteLayout.LayoutParams(containerView.getWidth(), containerView.getHeight(), location[0], locY));
				containerView.bringToFront();
			}

			// Reschedules every 15 ms until the destination is reached, then ends the motion and
			// drops the handler.
			if (locY != destY) {
				handler.postDelayed(slideTask, 15);
			} else {
				if (handler != null) {
					handler.removeCallbacks(slideTask);
				}
				inMotion = false;
				handler = null;
			}
		}
	};

	public void setContainerView(View v) {
		containerView = v;
	}

	public boolean isInMotion() {
		return inMotion;
	}

	/**
	 * For example, srcY 0, dstY 100 and direct 10 take ten ticks, about 150 ms. The new Handler
	 * posts to the looper of the calling thread.
	 */
	public void animateToDest(int srcY, int dstY, int direct) {
		destY = dstY;
		locY = srcY;
		direction = direct;
		inMotion = true;
		handler = new Handler();
		handler.removeCallbacks(slideTask);
		handler.post(slideTask);
	}
}
