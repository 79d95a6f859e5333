/*
 * Shows a four-page swipeable tutorial whose pages are TutorialPageFragment instances in a
 * ViewPager, reopening at the page last shown by saving it in the "MWSolitaire" preferences on
 * every pause. A static instance, set in onResume and cleared in onDestroy, lets static calls
 * advance the page or end the tutorial, which records completion and clears
 * Solitaire.showingTutorial before finishing.
 */
package com.cyreno.solitairewear;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

public class TutorialActivity extends FragmentActivity {

    private static final int NUM_PAGES = 4;
    public static final String PREFS_TUTORIAL_COMPLETED = "TUTORIAL_COMPLETED";
    public static final String PREFS_TUTORIAL_CURRENT_PAGE = "TUTORIAL_PAGE";

    private static TutorialActivity instance;
    public static boolean roundScreen;
    public static int screenWidth;
    private ViewPager pager;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial_activity_screen);

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
        pager.setAdapter(pagerAdapter);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width and the round-screen flag are stored statically, so they can be read
        // without an instance.
        screenWidth = dm.widthPixels;

        SharedPreferences sp = getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
        roundScreen = sp.getBoolean("ROUND_SCREEN", false);

        // Resume the tutorial at the page that was last shown.
        int currentPage = sp.getInt(PREFS_TUTORIAL_CURRENT_PAGE, 0);
        // Page 0 is the pager's default, so only other pages need setting.
        if (currentPage != 0) {
            pager.setCurrentItem(currentPage);
        }
    }


    protected void onResume() {
        super.onResume();
        instance = this;
    }

    protected void onPause() {
        try {
            SharedPreferences sp = getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            int currentPage = pager.getCurrentItem();
            editor.putInt(PREFS_TUTORIAL_CURRENT_PAGE, currentPage);
            // commit writes synchronously, so the page is saved before the activity may be
            // stopped.
            editor.commit();
        } catch (Throwable e) {
        }
        // Set even when saving the page fails, since errors above are swallowed.
        Solitaire.returnFromTutorial = true;
        try {
            super.onPause();
        } catch (Throwable e) {
        }
    }


    @Override
    protected void onDestroy() {

        try {
            super.onDestroy();
        } catch (Throwable e) {
        }
        instance = null;
    }

    public static void forceAdvanceToNextPage() {
        // Static calls do nothing before the first resume or after destroy.
        if (instance != null) {
            // ViewPager clamps the index, so calling this on the last page leaves it there.
            instance.pager.setCurrentItem(instance.pager.getCurrentItem() + 1);
        }

    }

    public static void playNowButtonPressed() {
        if (instance != null) {
            try {
                SharedPreferences sp = instance.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                // Save the fact that we completed the tutorial
                editor.putBoolean(PREFS_TUTORIAL_COMPLETED, true);
                // Completion is saved before finish; a failure is ignored and the tutorial still
                // closes.
                editor.commit();
            } catch (Throwable e) {
            }
            Solitaire.showingTutorial = false;

            // Return to the application now that the tutorial is done.
            instance.finish();
        }
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page fragment for each position 0 to 3 on demand.
            return TutorialPageFragment.create(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

}
