/*
 * Application subclass whose onCreate only calls the platform default.
 */
package com.cyreno.solitairewear;

import android.app.Application;

public class SolitaireApplication extends Application {

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
