package com.cyreno.animation;

import java.util.Random;

/**
 * Random numbers for animations. A range split into numSlices equal slices gives slice 0 at its
 * low end and slice numSlices - 1 at its high end, so a higher slice picks a higher value: with
 * 0.5 to 1.0 in 10 slices, slice 9 picks from 0.95 to 1.0.
 */
public class RandomUtil {

	private static final Random random = new Random();

	/** A float from min up to max. */
	public static float randFloatInRange(float min, float max) {
		// nextFloat is from 0 up to but not including 1, so max itself is not reached.
		return min + random.nextFloat() * (max - min);
	}

	/** An int from min to max, both included. */
	public static int randIntInRange(int min, int max) {
		// max below min makes the bound zero or less, and nextInt then throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	public static float getRandomFloatFromSlice(float min, float max, int numSlices, int slice) {
		float sliceSize = (max - min) / numSlices;
		return randFloatInRange(min + slice * sliceSize, min + (slice + 1) * sliceSize);
	}

	/** The slice's ends are rounded down, so the value never passes max. */
	public static int getRandomIntFromSlice(int min, int max, int numSlices, int slice) {
		float sliceSize = (float) (max - min) / numSlices;
		// With 0 to 10 in 3 slices the size is 3.33: slice 0 picks 0 to 3 and slice 1 picks 3 to
		// 6, so neighbouring slices share an end value.
		return randIntInRange((int) (min + slice * sliceSize), (int) (min + (slice + 1) * sliceSize));
	}
}
