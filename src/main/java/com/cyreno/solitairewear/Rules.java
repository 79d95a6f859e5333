/*
 * Shows the rules layout in its own activity, which closes when rulesDone is invoked with a view.
 * Pausing starts Solitaire's process kill timer and resuming clears it.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class Rules extends Activity
{       	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        //The settings theme is only applied from Honeycomb on; older devices keep their default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        	setTheme(com.cyreno.solitairewear.R.style.ThemeSettings);
                  
        setContentView(com.cyreno.solitairewear.R.layout.rules);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with onResume, which clears this timer when the screen comes back.
        Solitaire.startProcessKillTimer(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        Solitaire.clearProcessKillTimer();
    }
    
    @Override
    public void finish()
    {
        super.finish();
        // Cleared on every finish, including through rulesDone.
        Preferences.expectingPause=false;
    }
    
    public void rulesDone(View v)
    {
        finish();
    }
    
}
