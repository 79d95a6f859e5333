/*
 * Holds one move: source and target stack, a count, and a type that the constructor leaves at 0.
 */
package com.cyreno.solitairewear;

public class Move {
	public int fromStack;
	public int toStack;
	public int count;
	public int type;

	public Move(int from, int to, int cnt) {
		fromStack = from;
		toStack = to;
		count = cnt;
	}
}
