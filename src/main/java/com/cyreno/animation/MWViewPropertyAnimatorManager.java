package com.cyreno.animation;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

/**
 * Makes the animators and keeps those running. While any runs, a frame tick on the main thread
 * hands each one the time passed, which is what moves fallback and curve animations.
 */
public class MWViewPropertyAnimatorManager implements MWViewPropertyAnimatorListener {

	/** Property animators came with API 11; older systems move views by their layout params. */
	public static boolean useFallback = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

	/**
	 * 16 ms between ticks gives at most about 62 ticks a second; a late tick is covered by the
	 * measured elapsed time.
	 */
	private static final long FRAME_DELAY = 16;

	private static MWViewPropertyAnimatorManager sharedInstance;

	private ArrayList<MWViewPropertyAnimator> animations = new ArrayList<MWViewPropertyAnimator>();
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean ticking;
	private long lastTickTime;
	private boolean killswitch;

	private Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			// The time that really passed is handed on, not FRAME_DELAY, since a posted tick can
			// run late.
			float elapsed = now - lastTickTime;
			lastTickTime = now;
			// A copy, as an animator that ends leaves the list and may start the next one.
			for (MWViewPropertyAnimator a : new ArrayList<MWViewPropertyAnimator>(animations))
				a.update(elapsed);
			// Ticking stops with the last animator; onAnimationStarted posts the next tick when
			// another one starts.
			if (animations.isEmpty())
				ticking = false;
			else
				handler.postDelayed(tick, FRAME_DELAY);
		}
	};

	/**
	 * Synchronized so that two threads calling at once still get the same instance.
	 */
	public static synchronized MWViewPropertyAnimatorManager getSharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new MWViewPropertyAnimatorManager();
		return sharedInstance;
	}

	public boolean getKillswitch() {
		return killswitch;
	}

	public MWViewPropertyAnimator makeAnimation(View view, MWViewPropertyAnimator completion, String tag) {
		MWViewPropertyAnimator animation = new MWViewPropertyAnimator(view, completion, tag);
		animation.registerListener(this);
		return animation;
	}

	/**
	 * A chain of moves along x, each lasting duration ms: every shake goes distance one way,
	 * twice that back and then home. The first animator is tagged startTag and the last endTag;
	 * the first is returned.
	 */
	public static MWViewPropertyAnimator makeShake(View view, int distance, int shakes, long duration, String startTag, String endTag) {
		MWViewPropertyAnimatorManager am = getSharedInstance();
		MWViewPropertyAnimator first = null;
		for (int i = 0; i < shakes; i++) {
			// Each shake is out, back and home, chained by onCompletion; with shakes of 0 or less
			// no animator is made and null is returned.
			MWViewPropertyAnimator out = am.makeAnimation(view, null, i == 0 ? startTag : null).setDuration(duration).translationXBy(distance);
			MWViewPropertyAnimator back = am.makeAnimation(view, null, null).setDuration(duration).translationXBy(-2 * distance);
			MWViewPropertyAnimator home = am.makeAnimation(view, null, i == shakes - 1 ? endTag : null).setDuration(duration).translationXBy(distance);
			out.onCompletion(back);
			back.onCompletion(home);
			if (first == null)
				first = out;
			else
				first.withEndAction(out);
		}
		return first;
	}

	public boolean isAnimating(View view) {
		for (MWViewPropertyAnimator a : animations)
			if (a.getView() == view)
				return true;
		return false;
	}

	public void endAllAnimationsOnView(View view) {
		// A copy, as in tick: an animator ended here may leave the list.
		for (MWViewPropertyAnimator a : new ArrayList<MWViewPropertyAnimator>(animations))
			if (a.getView() == view)
				a.end(true);
	}

	@Override
	public void onAnimationStarted(MWViewPropertyAnimator animation) {
		// An animator started again is listed once, so it is updated only once per tick.
		if (!animations.contains(animation))
			animations.add(animation);
		if (!ticking) {
			ticking = true;
			// Reset here so the first tick after an idle spell is not handed the whole idle time.
			lastTickTime = SystemClock.uptimeMillis();
			handler.postDelayed(tick, FRAME_DELAY);
		}
	}

	@Override
	public void onAnimationFinished(MWViewPropertyAnimator animation) {
		animations.remove(animation);
	}
}
