package com.cyreno.solitairewear;

/**
 * An object driven by AnimationManager's tick.
 */
public interface Animated {
    /**
     * One step, run on each tick while the object is animated.
     */
    public void performAnimation();
    public void stopAnimation();
}
