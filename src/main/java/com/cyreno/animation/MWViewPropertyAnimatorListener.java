/*
 * Callbacks an animator fires when it starts and when it finishes.
 */
package com.cyreno.animation;

public interface MWViewPropertyAnimatorListener {

	void onAnimationStarted (MWViewPropertyAnimator animation);
	void onAnimationFinished (MWViewPropertyAnimator animation);
}
