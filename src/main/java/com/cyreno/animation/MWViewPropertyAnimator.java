/*
 * Animates a view placed with AbsoluteLayout params: chained setters record target values, and
 * start() captures the view's current state. In normal mode start() then builds a platform
 * AnimatorSet of ObjectAnimators, while in fallback mode (a static flag on the shared manager)
 * nothing is built and update() moves the view by rewriting its layout params. Motion along a
 * quadratic Bezier curve is driven by update() in both modes. end() can snap the view to its final
 * state, then starts the chained animator (which inherits the listeners) or runs a plain Runnable,
 * and then notifies listeners.
 */
package com.cyreno.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public class MWViewPropertyAnimator implements Runnable {

	/**
	 * Also the starting point of the chain walk in withEndAction.
	 */
	private final MWViewPropertyAnimator self = this; // Reference to this animator for the anonymous end listener

	private static final boolean DEBUG = true; 
	private static final boolean WARNINGS = false;
	private static final String TAG = "MWAnimation";

	/**
	 * Shared manager whose killswitch, when set, makes both start() and end() return at once.
	 */
	private static MWViewPropertyAnimatorManager animManager = MWViewPropertyAnimatorManager.getSharedInstance();
	
	// Animation target
	private View viewToAnimate;

	// Params defining animation
	private ArrayList<MWViewPropertyAnimatorListener> listeners;
	
	private Runnable endAction;
	private String animationTag;
	
	private boolean running;
	/**
	 * Added to by update() and clamped to duration, so timeElapsed / duration is the progress from
	 * 0 to 1.
	 */
	private float timeElapsed;
	
	private Interpolator interp;
	
	private float translationX;
	/**
	 * True means translationX is an offset; false means it is an absolute target that start()
	 * turns into an offset, e.g. target 200 with initialX 50 gives 150.
	 */
	private boolean relativeXTranslation;
	private float translationY;
	private boolean relativeYTranslation;
	
	private float scaleX;
	private float scaleY;
	
	private float rotationX;
	private float rotationY;
	
	private float rotation;
	
	/**
	 * alpha(value, initial) sets it; in normal mode start() overwrites it with the view's own
	 * alpha.
	 */
	private float initialAlpha = -1; //This is technically the current alpha if the animation hasn't started, but it's used as both.
	private float alpha;
	private boolean isRelativeAlpha = false;
	
	/**
	 * Milliseconds, used both as the AnimatorSet duration and as the bound for timeElapsed, so
	 * update() must be given elapsed time in the same unit.
	 */
	private long duration;
	
	private Point startPoint;
	private Point controlPoint;
	private Point endPoint;
	/**
	 * Filled in by start() for relative curves by shifting control and end by the start position,
	 * e.g. start (100,40) and control (20,-30) give (120,10).
	 */
	private Point relEndPoint;
	private Point relStartPoint;
	private Point relControlPoint;
	private boolean isCurve = false;
	private boolean isRelativeCurve = false;
	
	/**
	 * Kept so that fallback frames move the view without changing its size.
	 */
	private float initialWidth;
	private float initialHeight;
	private float initialX;
	private float initialY;
	
	private float initialScaleX;
	private float initialScaleY;
	
	private float initialRotation;
	
	private float initialRotationX;
	private float initialRotationY;

	// Property animators, created when the matching property is set
	private ObjectAnimator translationXAnimator;
	private ObjectAnimator translationYAnimator;

	private ObjectAnimator scaleXAnimator;
	private ObjectAnimator scaleYAnimator;
	
	private ObjectAnimator rotationAnimator;
	private ObjectAnimator rotationXAnimator;
	private ObjectAnimator rotationYAnimator;

	private ObjectAnimator alphaAnimator;

	// Animation stuff
	private Animator.AnimatorListener endListener;
	private AnimatorSet animatorSet;

	/**
	 * Rejects views without AbsoluteLayout params, because fallback mode rewrites those params.
	 * Defaults are zero relative offsets, scale 1, no rotation, alpha 1, 300 ms and a linear
	 * interpolator; completion becomes the end action.
	 */
	MWViewPropertyAnimator (View viewToAnimate, MWViewPropertyAnimator completion, String tag){

		this.viewToAnimate = viewToAnimate;

		// The view must be laid out with AbsoluteLayout params
		if (!(viewToAnimate.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)) {
			throw new IllegalArgumentException("Views animated with MWAnimations " +
					"MUST use AbsoluteLayouts");
		}

		endAction = completion;
		animationTag = tag; 
		listeners = new ArrayList<MWViewPropertyAnimatorListener>();
		translationX = 0f;
		relativeXTranslation = true;
		translationY = 0f;
		relativeYTranslation = true;
		scaleX = 1f;
		scaleY = 1f;
		rotation = 0f;
		rotationX = 0f;
		rotationY = 0f;
		alpha = 1f;
		initialAlpha = 1f;
		duration = 300;
		
		interp = new LinearInterpolator();
	}
	
	MWViewPropertyAnimator (View viewToAnimate, MWViewPropertyAnimator completion){
		this(viewToAnimate, completion, null);
	}

	@SuppressLint("NewApi")
	public void start() {
		// Also keeps a second start() from rebuilding animations while one is running.
		if (animManager.getKillswitch() || running) return;
		
		timeElapsed = 0;
		running = true;
		
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) viewToAnimate.getLayoutParams();
		
		// Save initial values
		initialWidth = params.width;
		initialHeight = params.height;
		
		// Build animations
		if (MWViewPropertyAnimatorManager.useFallback) {
			// Fallback builds no animators; position is read from the layout params, and update()
			// later interpolates from it.
			initialX = params.x;
			initialY = params.y;

			// Convert absolute targets into offsets
			translationX = relativeXTranslation ? translationX : (translationX - initialX);
			translationY = relativeYTranslation ? translationY : (translationY - initialY);

			// alphaBy adds to initialAlpha: with initialAlpha 0.5 and a delta of 0.25, the target is
			// 0.75. In non-fallback mode the target is computed once the view's alpha is read.
			alpha = isRelativeAlpha ? initialAlpha + alpha : alpha;

			// Starts the drawable at initialAlpha scaled to 0–255, e.g. 0.5 gives 127, so the
			// first frame matches.
			if (viewToAnimate instanceof ImageView) {
				((ImageView) viewToAnimate).getDrawable().setAlpha((int) (initialAlpha * 255));
			}

		}
		else {

			animatorSet = new AnimatorSet();
			endListener = new Animator.AnimatorListener(){
				@Override
				public void onAnimationCancel(Animator animation) {} 
				@Override
				public void onAnimationEnd(Animator animation) {
					self.end(false);
				}
				@Override
				public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationStart(Animator animation) {}};

			// Start values come from the view's own properties, so scale, rotation and alpha
			// targets are absolute, while X and Y end at start plus offset.
			initialX = viewToAnimate.getX();
			initialY = viewToAnimate.getY();

			initialScaleX = viewToAnimate.getScaleX();
			initialScaleY = viewToAnimate.getScaleY();

			initialRotation = viewToAnimate.getRotation();
			initialRotationX = viewToAnimate.getRotationX();
			initialRotationY = viewToAnimate.getRotationY();

			initialAlpha = viewToAnimate.getAlpha();
			alpha = isRelativeAlpha ? initialAlpha + alpha : alpha;

			// Ensure final position is right
			translationX = relativeXTranslation ? translationX : (translationX - initialX);
			translationY = relativeYTranslation ? translationY : (translationY - initialY);

			// Create a dummy animation to attach listener
			ValueAnimator emptyAnimation = ValueAnimator.ofFloat(0f, 1f);

			// The 0-to-1 ValueAnimator anchors play(), so the set holds an animation and ends
			// after duration even when no property animator exists.
			AnimatorSet.Builder animate = animatorSet.play(emptyAnimation);

			// An animator is non-null only if its setter was called in normal mode; each one runs
			// from the captured start value to the target, on the View property named to match.
			if (translationXAnimator != null) {
				translationXAnimator.setFloatValues(initialX, initialX + translationX);

				translationXAnimator.setTarget(viewToAnimate);
				translationXAnimator.setPropertyName("X");

				animate.with(translationXAnimator);
			}

			if (translationYAnimator != null) {
				translationYAnimator.setFloatValues(initialY, initialY + translationY);

				translationYAnimator.setTarget(viewToAnimate);
				translationYAnimator.setPropertyName("Y");

				animate.with(translationYAnimator);
			}

			if (scaleXAnimator != null) {
				scaleXAnimator.setFloatValues(initialScaleX, scaleX);

				scaleXAnimator.setTarget(viewToAnimate);
				scaleXAnimator.setPropertyName("ScaleX");

				animate.with(scaleXAnimator);
			}

			if (scaleYAnimator != null) {
				scaleYAnimator.setFloatValues(initialScaleY, scaleY);

				scaleYAnimator.setTarget(viewToAnimate);
				scaleYAnimator.setPropertyName("ScaleY");

				animate.with(scaleYAnimator);
			}

			if (rotationAnimator != null) {
				rotationAnimator.setFloatValues(initialRotation, rotation);

				rotationAnimator.setTarget(viewToAnimate);
				rotationAnimator.setPropertyName("Rotation");

				animate.with(rotationAnimator);
			}

			if (rotationXAnimator != null) {
				rotationXAnimator.setFloatValues(initialRotationX, rotationX);

				rotationXAnimator.setTarget(viewToAnimate);
				rotationXAnimator.setPropertyName("RotationX");

				animate.with(rotationXAnimator);
			}

			if (rotationYAnimator != null) {
				rotationYAnimator.setFloatValues(initialRotationY, rotationY);

				rotationYAnimator.setTarget(viewToAnimate);
				rotationYAnimator.setPropertyName("RotationY");

				animate.with(rotationYAnimator);
			}

			if (alphaAnimator != null) {
				alphaAnimator.setFloatValues(initialAlpha, alpha);

				alphaAnimator.setTarget(viewToAnimate);
				alphaAnimator.setPropertyName("Alpha");

				animate.with(alphaAnimator);
			}

			// When the set finishes, end(false) runs; the view already holds the final values, so
			// no snapping is needed.
			animatorSet.addListener(endListener);
			animatorSet.setDuration(duration);
			animatorSet.start();
		}

		// Relative curves are anchored at the position captured above, truncated to whole pixels.
		if (isCurve && isRelativeCurve) {
			relStartPoint = new Point((int) initialX, (int) initialY);
			relControlPoint = new Point(controlPoint);
			relControlPoint.offset(relStartPoint.x, relStartPoint.y);
			relEndPoint = new Point(endPoint);
			relEndPoint.offset(relStartPoint.x, relStartPoint.y);
		}
		
		// Absolute curves jump the view to their start point before the first update.
		if (isCurve && !isRelativeCurve)
			setPos(startPoint.x, startPoint.y);
			
		for(MWViewPropertyAnimatorListener l : listeners) l.onAnimationStarted(this);

	}

	public void cancel() {
		// The listener is removed first because cancelling an AnimatorSet also reports the
		// animation ended, which would call end() a second time.
		if (!MWViewPropertyAnimatorManager.useFallback && animatorSet != null) {
			animatorSet.removeListener(endListener);
			animatorSet.cancel();
		}
		end(false);
	}

	@SuppressLint("NewApi")
	public void end(boolean endAll) {

		// Goes on when the animation is running or an end action is set, so a stopped animator
		// still fires its end action.
		if (!(running || (endAction != null)) || animManager.getKillswitch())
			return;

		// Fallback snaps to the last frame by forcing progress to 1; an animator that isn't
		// running keeps its layout.
		if (MWViewPropertyAnimatorManager.useFallback) {
			if (running) {
				timeElapsed = duration;
				updateViewParams();
			}
		}
		else if (endAll) {

			// Cancel all animation sets and finalize the widget to the "end state"
			animatorSet.removeListener(endListener);
			// Cancelled with the listener removed so it doesn't re-enter end(); the final values
			// are then set directly.
			animatorSet.cancel();

			// A curve's final position wins over the X and Y translation.
			if (isCurve) {
				if (isRelativeCurve)
					setPos(relEndPoint.x, relEndPoint.y);
				else
					setPos(endPoint.x, endPoint.y);
			}else{
				viewToAnimate.setX(initialX + translationX);
				viewToAnimate.setY(initialY + translationY);
			}

			viewToAnimate.setScaleX(scaleX);
			viewToAnimate.setScaleY(scaleY);

			viewToAnimate.setRotation(rotation);
			viewToAnimate.setRotationX(rotationX);
			viewToAnimate.setRotationY(rotationY);
			
			viewToAnimate.setAlpha(alpha);

			viewToAnimate.invalidate();
		}

		// Everything's all done, this was the end!
		running = false;

		// A chained animator receives each listener (registerListener skips duplicates) and is
		// started; with endAll it is ended at once, which cascades down the whole chain.
		if (endAction != null) {
			if (endAction instanceof MWViewPropertyAnimator) {
				MWViewPropertyAnimator nextAnim = (MWViewPropertyAnimator) endAction;
				for(MWViewPropertyAnimatorListener al : listeners)
					// Inline listeners
					nextAnim.registerListener(al);
				nextAnim.start();
				if(endAll) nextAnim.end(true);
			}
			else			
				endAction.run();
		}

		// These calls come after the next animation has started, so its start callback comes
		// before this one's finish callback.
		for(MWViewPropertyAnimatorListener l : listeners) l.onAnimationFinished(this);
		
		return;
	}

	/**
	 * Acts only in fallback mode or for curves; otherwise the AnimatorSet drives the view.
	 */
	public void update(float elapsedTime) {

		if (!running || !(MWViewPropertyAnimatorManager.useFallback || isCurve)) return;

		// Elapsed time is clamped so the last frame lands exactly on the target.
		timeElapsed +=  elapsedTime;
		timeElapsed = timeElapsed > duration ? duration : timeElapsed;

		updateViewParams();

		// Normal-mode curves end through the AnimatorSet listener, so here they stop moving
		// without calling end().
		if (timeElapsed >= duration) {
			if (isCurve && !MWViewPropertyAnimatorManager.useFallback)
				return;
			end(false);
		}
	}

	/**
	 * Adding the same listener twice is ignored, so each one gets a single callback per event.
	 */
	public void registerListener (MWViewPropertyAnimatorListener listener){
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener (MWViewPropertyAnimatorListener listener){
		listeners.remove(listener);
	}

	public String getAnimationTag () {
		return this.animationTag;
	}

	public long getDuration(){
		return duration;
	}
	
	public MWViewPropertyAnimator setDuration(long duration){
		this.duration = duration;
		return this;
	}

	/**
	 * Absolute target; in normal mode a fresh ObjectAnimator marks this property to be animated in
	 * start().
	 */
	public MWViewPropertyAnimator translationX (float value){
		relativeXTranslation = false;
		translationX = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			translationXAnimator = new ObjectAnimator();
		}

		return this;
	}

	public MWViewPropertyAnimator translationY (float value){
		relativeYTranslation = false;
		translationY = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			translationYAnimator = new ObjectAnimator();
		}
		return this;
	}

	/**
	 * Offset from the position captured when start() runs.
	 */
	public MWViewPropertyAnimator translationXBy (float value){
		relativeXTranslation = true;
		translationX = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			translationXAnimator = new ObjectAnimator();
		}
		return this;
	}

	public MWViewPropertyAnimator translationYBy (float value){
		relativeYTranslation = true;
		translationY = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			translationYAnimator = new ObjectAnimator();
		}
		return this;
	}

	/**
	 * Absolute target scale, not a multiplier of the current scale.
	 */
	public MWViewPropertyAnimator scaleX (float value){
		if (MWViewPropertyAnimatorManager.useFallback) {
			//TODO Scaling support for fallback
		}
		scaleX = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			scaleXAnimator = new ObjectAnimator();
		}
		return this;
	}

	public MWViewPropertyAnimator scaleY (float value){
		if (MWViewPropertyAnimatorManager.useFallback) {
			//TODO Scaling support for fallback
		}
		scaleY = value;

		if (!MWViewPropertyAnimatorManager.useFallback) {
			scaleYAnimator = new ObjectAnimator();
		}
		return this;
	}

	public MWViewPropertyAnimator rotationX (float value){
		if (MWViewPropertyAnimatorManager.useFallback) {
			//TODO Rotation support for fallback
		}
		rotationX = value;
		if (!MWViewPropertyAnimatorManager.useFallback) {
			rotationXAnimator = new ObjectAnimator();
		}
		return this;
	}

	public MWViewPropertyAnimator rotationY (float value){
		if (MWViewPropertyAnimatorManager.useFallback) {
			//TODO Rotation support for fallback
		}
		rotationY = value;
		if (!MWViewPropertyAnimatorManager.useFallback) {
			rotationYAnimator = new ObjectAnimator();
		}
		return this;
	}

	public MWViewPropertyAnimator rotation (float value){
		if (MWViewPropertyAnimatorManager.useFallback) {
			//TODO Rotation support for fallback
		}
		rotation = value;
		if (!MWViewPropertyAnimatorManager.useFallback) {
			rotationAnimator = new ObjectAnimator();
		}
		return this;
	}

	/**
	 * Absolute target alpha.
	 */
	public MWViewPropertyAnimator alpha (float value) {
		alpha = value;
		if (!MWViewPropertyAnimatorManager.useFallback)
			alphaAnimator = new ObjectAnimator();
		return this;
	}

	/**
	 * Delta added to the starting alpha in start(), e.g. 0.5 plus -0.25 ends at 0.25.
	 */
	public MWViewPropertyAnimator alphaBy (float value) {
		alpha = value;
		isRelativeAlpha = true;
		
		if (!MWViewPropertyAnimatorManager.useFallback)
			alphaAnimator = new ObjectAnimator();
		
		return this;
	}

	/**
	 * initialAlpha is set before delegating; in normal mode start() replaces it with the view's
	 * alpha.
	 */
	public MWViewPropertyAnimator alpha (float value, float initial) {
		initialAlpha = initial;
		return alpha(value);
	}

	public MWViewPropertyAnimator alphaBy (float value, float initial) {
		initialAlpha = initial;
		return alphaBy(value);
	}

	/**
	 * Stores the given Point objects themselves; curve motion replaces translation for position.
	 */
	public MWViewPropertyAnimator alongQuadCurve (Point start, Point control, Point end) {
		isCurve = true;
		startPoint = start;
		controlPoint = control;
		endPoint = end;
		return this;
	}

	/**
	 * Control and end are offsets from where the view sits at start(); the (0,0) start point isn't
	 * read on the relative path.
	 */
	public MWViewPropertyAnimator alongQuadCurveRelative (Point control, Point end) {
		isRelativeCurve = true;
		return alongQuadCurve(new Point(), control, end);	
	}

	// Quadratic Bezier point at the interpolated progress
	private Point getQuadCurvePosition () {

		// Progress runs through the interpolator, so easing also applies to motion along the
		// curve. A duration of 0 counts as finished.
		double t = interp.getInterpolation(duration > 0 ? timeElapsed/duration : 1f);

		// Bernstein weights of a quadratic Bezier: at t = 0.5 they are 0.25, 0.5, 0.25, so start
		// (0,0), control (100,0) and end (100,100) give (75,25).
		double uu = Math.pow(1 - t, 2);
		double ut2 = 2 * (1 - t) * t;
		double tt = Math.pow(t, 2);

		int xPos;
		int yPos;

		if (isRelativeCurve) {
			xPos = (int)  (relStartPoint.x * uu  + relControlPoint.x * ut2 + relEndPoint.x * tt);
			yPos = (int)  (relStartPoint.y * uu  + relControlPoint.y * ut2 + relEndPoint.y * tt);
		}else{
			xPos = (int)  (startPoint.x * uu  + controlPoint.x * ut2 + endPoint.x * tt);
			yPos = (int)  (startPoint.y * uu  + controlPoint.y * ut2 + endPoint.y * tt);
		}

		return new Point(xPos,yPos);
	}

	public MWViewPropertyAnimator setInterpolator (Interpolator interp) {
		this.interp = interp;

		return this;
	}
	
	public Runnable getEndAction() {
		return endAction;
	}
	
	public MWViewPropertyAnimator onCompletion (MWViewPropertyAnimator nextAnimation) {
		endAction = nextAnimation;
		return this;
	}
	
	public MWViewPropertyAnimator onCompletion (Runnable run) {
		endAction = run;
		return this;
	}
	
	// Appends to the last animator in the chain
	public MWViewPropertyAnimator withEndAction (MWViewPropertyAnimator nextAnimation) {
		// Walks end actions while they are animators and attaches to the last one, replacing any
		// Runnable it held; e.g. A→B→R ends at B, whose R is replaced.
		Runnable next = self;
		
		while(next != null && next instanceof MWViewPropertyAnimator && ((MWViewPropertyAnimator) next).getEndAction() instanceof MWViewPropertyAnimator)
			next = ((MWViewPropertyAnimator) next).getEndAction();
		
		((MWViewPropertyAnimator) next).onCompletion(nextAnimation);
		
		return this;
	}
	
	/**
	 * Same chain walk, but attaches a Runnable to the last animator.
	 */
	public MWViewPropertyAnimator withEndAction (Runnable run) {
		Runnable next = self;
		
		while(next != null && next instanceof MWViewPropertyAnimator && ((MWViewPropertyAnimator) next).getEndAction() instanceof MWViewPropertyAnimator)
			next = ((MWViewPropertyAnimator) next).getEndAction();
		
		((MWViewPropertyAnimator) next).onCompletion(run);
		
		return this;
	}
	
	public View getView() {
		return viewToAnimate;
	}

	/**
	 * Computes one frame from progress; a duration of 0 counts as finished.
	 */
	protected void updateViewParams () {
		
		float t = duration > 0 ? timeElapsed / duration : 1f;
		
		float scalar = interp.getInterpolation(t);
		
		if (MWViewPropertyAnimatorManager.useFallback) {
			float xPos;
			float yPos;

			if (!isCurve) {
				// Offset scaled by eased progress, e.g. initialX 10, translationX 100 and scalar
				// 0.5 give 60.
				xPos = initialX + (translationX * (scalar));
				yPos = initialY + (translationY * (scalar));
			}else{
				Point p = getQuadCurvePosition();
				xPos = p.x;
				yPos = p.y;
			}
			
			// Size stays at the captured width and height while the position moves.
			setParams((int) initialWidth, (int) initialHeight,
					(int) xPos, (int) yPos);
			
			if (viewToAnimate instanceof ImageView) {
				((ImageView) viewToAnimate).getDrawable().setAlpha((int) (255 * (initialAlpha + ((alpha - initialAlpha) * t))));
			}
		
		}else{
			// In normal mode only curve position is set here; the AnimatorSet sets every other
			// property.
			if (isCurve) {
				Point p = getQuadCurvePosition();
				float xPos = p.x;
				float yPos = p.y;

				setPos((int)xPos, (int)yPos);
			}
		}
	}

	// Replaces the view's layout params with new absolute ones
	protected void setParams (int width, int height, int xPos, int yPos) {
		viewToAnimate.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, xPos, yPos));
	}

	/**
	 * Fallback keeps the params' current size and changes only the offsets; normal mode sets X and
	 * Y directly.
	 */
	protected void setPos (int xPos, int yPos) {

		if (MWViewPropertyAnimatorManager.useFallback) {
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) viewToAnimate.getLayoutParams();
			int w = params.width;
			int h = params.height;

			setParams(w ,h ,xPos, yPos);
		}else{
			viewToAnimate.setX(xPos);			
			viewToAnimate.setY(yPos);
		}
	}

	/**
	 * Lets an animator serve as a Runnable end action that simply starts it.
	 */
	@Override
	public void run() {
		start();
	}
	
	public boolean getRunning() {
		return running;
	}
	
}
