/*
 * Callbacks the toolbar runs when a button or its label is clicked.
 */
package com.cyreno.solitairewear;

public interface ToolbarListener {
    public void settings();
    public void undo();
    public void play();
    public void hints();
    public void autoComplete();
    public void winning();
    public void google();
}
