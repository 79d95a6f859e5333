/*
 * Builds and drives the game-services screen. The constructor inflates the layout, scales text,
 * icons, buttons and margins to the screen's shorter side, then shows one of three states from
 * Solitaire.playServices: signed in (leaderboards, achievements and user buttons), not signed in
 * (a sign-in button created on first need, plus a status message), or services unavailable (status
 * text and an error dialog). Sign-in, sign-out and activity-return callbacks switch between these
 * states, and checkForSupport re-checks availability. waitingForActivity, together with disabling
 * the clicked button, stops a second external screen from launching until
 * onGooglePlayActivityReturn clears it.
 */
package com.cyreno.solitairewear;

import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;

public class GooglePlay 
{
	/**
	 * True while the unavailable layout is shown; checkForSupport compares it with current
	 * availability so the view is rebuilt only on a change.
	 */
	private boolean showingUnavailable;
	private Solitaire main;
	/**
	 * Set when sign-in or an external screen is launched, cleared when a layout is rebuilt or the
	 * activity returns; the button handlers ignore clicks while it is true.
	 */
	private boolean waitingForActivity;
	private boolean sounds;
		
	private FrameLayout gamingBanner;
	private LinearLayout googleMidButtonsLayout;
	private SignInButton signInButton;
	private RelativeLayout leaderboardsButton;
	private RelativeLayout achievementsButton;
	private RelativeLayout userButton;
	private TextView googleStatusText;
	private TextView googleUserText;
	/**
	 * Screen density relative to 160 dpi, set by setDensity before any dp/pixel conversion.
	 */
	private float density;
	/**
	 * Kept in fields so the sign-in button, created later, gets the same size as the other
	 * buttons.
	 */
	private int buttonWidthPixels;
	private int buttonHeightPixels;
	
	public boolean isWaitingForActivity()
	{
		return waitingForActivity;
	}

	public GooglePlay(Solitaire activity)
	{
		try {
			main = activity;
			main.setContentView(R.layout.google);
			main.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, 1);
				
			sounds = true;
			
			if (Solitaire.settings != null)
				sounds = Solitaire.settings.getBoolean("Sounds", true);
			
			setDensity();
		
			int width = Solitaire.calculateWidth();
			int height = Solitaire.calculateHeight();
			
			// From here width is the shorter screen side, so sizing works the same in either
			// orientation.
			if (height < width)
				width = height;
			
			float widthDP = convertToDp(width);
						
			if (widthDP > 550)
			{
				// Text grows with width beyond 320dp, applied only above 550dp. Example: 600dp
				// gives 280, so banner text 30 + 8.68 = 38 and bottom text 22 + 3.36 = 25.
				int widthPastCutoff = (int)(widthDP - 320);
				int googleTextSize = (int)(30 + (widthPastCutoff * .031f));
				int bottomButtonsTextSize = (int)(22 + (widthPastCutoff * .012f));
				TextView googleText = (TextView)main.findViewById(R.id.gamingBannerText);
				googleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, googleTextSize);
				
			    googleStatusText = (TextView)main.findViewById(R.id.googleStatusText);
			    // setTextSize(float) uses scaled-pixel units, while the banner text above is set
			    // explicitly in dip.
			    googleStatusText.setTextSize(bottomButtonsTextSize);
			    ((TextView)main.findViewById(R.id.leaderboardsText)).setTextSize(bottomButtonsTextSize);
			    ((TextView)main.findViewById(R.id.achievementsText)).setTextSize(bottomButtonsTextSize);
			    ((TextView)main.findViewById(R.id.userButtonText)).setTextSize(20);
			}
			
			gamingBanner = (FrameLayout)main.findViewById(R.id.gamingBanner);
			ImageView bannerIcon = (ImageView)main.findViewById(R.id.gamingBannerIcon);
			leaderboardsButton = (RelativeLayout)main.findViewById(R.id.gamingLeaderboardsLayout);
		    achievementsButton = (RelativeLayout)main.findViewById(R.id.gamingAchievementsLayout);
		    userButton = (RelativeLayout)main.findViewById(R.id.googleUserLayout);
		    googleStatusText = (TextView)main.findViewById(R.id.googleStatusText);
		    googleMidButtonsLayout = (LinearLayout)main.findViewById(R.id.googleMidButtonsLayout);
		    googleUserText = (TextView)main.findViewById(R.id.userButtonText);
		    
		    leaderboardsButton.setSoundEffectsEnabled(sounds);
		    achievementsButton.setSoundEffectsEnabled(sounds);
		    userButton.setSoundEffectsEnabled(sounds);
		    ((Button)main.findViewById(R.id.googleDone)).setSoundEffectsEnabled(sounds);
		    
		    // Screens wider than 400dp get proportional margins and a top margin on the status
		    // text.
		    boolean tablet = widthDP > 400 ? true : false;

			((TextView)main.findViewById(R.id.gamingBannerText)).
				setShadowLayer(1 * density, 1 * density, 1 * density, Color.WHITE);
						
			//size buttons and banner
			buttonWidthPixels = convertToPixel(Math.min(widthDP, 550) - 40);
			// Button height is the smaller of 70dp and 13.5% of the shorter side, but at least
			// 45dp; at density 2 and 720px that is min(140, 97.2) then max(90, 97.2), so 97px.
			float buttonHeightFloat = Math.min(
					convertToPixel(70), width * 0.135f);
			buttonHeightPixels = (int)Math.max(
				convertToPixel(45), buttonHeightFloat);
			// Banner height is the smaller of 80dp and 10% of the shorter side, but at least 45dp;
			// at density 2 and 720px, min(160, 72) then max(90, 72) gives 90px.
			float bannerHeightFloat = Math.min(
				convertToPixel(80), 
					Math.min(width, height) * 0.10f);
			int bannerHeightPixels = (int)Math.max(
				convertToPixel(45), bannerHeightFloat);
			
			//set icons based on banner height
			String iconSize = "52";
			// Picks a drawable size suffix from the banner's pixel height; 90px falls in the
			// 83–116 range and selects the "116" icons.
			if (bannerHeightPixels > 52 && bannerHeightPixels <= 82)
				iconSize = "82";
			else if (bannerHeightPixels > 82 && bannerHeightPixels <= 116)
				iconSize = "116";
			else if (bannerHeightPixels > 116)
				iconSize = "146";
			
			//populate banner and button images
			//banner
			bannerIcon.setImageResource(
				getDrawableFromString("googleplaycontollericon_" + iconSize));
			//leaderboard
			((ImageView)main.findViewById(R.id.leaderboardsButtonIcon)).
				setImageResource(
						getDrawableFromString("googleplayleaderboardicon_" + iconSize));
			//achievement
			((ImageView)main.findViewById(R.id.achievementsButtonIcon)).
				setImageResource(
						getDrawableFromString("googleplayachievementicon_" + iconSize));
			//google plus
			((ImageView)main.findViewById(R.id.userButtonIcon)).
				setImageResource(
						getDrawableFromString("googleplaygplusicon_" + iconSize));
			
			// On tablets the gap is 40% of the button height (97px gives 38px); otherwise it is a
			// fixed 8dp.
			int margin = (int)(buttonHeightPixels * 0.4);
			if (tablet == false)
				margin = convertToPixel(8);
			
			//change layout parameters for banner, buttons, and status text
			changeLayoutParams(gamingBanner, -1, bannerHeightPixels, -1, -1, -1, -1);
			changeLayoutParams(leaderboardsButton, buttonWidthPixels, buttonHeightPixels, -1, -1, -1, -1);
			changeLayoutParams(achievementsButton, buttonWidthPixels, buttonHeightPixels, margin, -1, -1, -1);
			changeLayoutParams(userButton, (int)(buttonWidthPixels * 0.65), buttonHeightPixels, -1, margin, -1, -1);
			if (tablet == true)
				changeLayoutParams(googleStatusText, -1, -1, margin, -1, -1, -1);
			
			//set up view
		    if (Solitaire.playServices != null && Solitaire.playServices.isAvailable() == true)
			{
				if (Solitaire.playServices.isConnected() == true) 
					setupSignedIn();
				else
					setupNotSignedIn(false);
			}
			else
				setupNoGooglePlayInstalled();
			
			waitingForActivity = false;	
			LinearLayout backLayout = (LinearLayout)main.findViewById(R.id.googlePlayLayout);
			backLayout.setBackgroundDrawable(
				 main.getResources().
					getDrawable(R.drawable.greenfelt));
		}
		catch (Throwable t) {
			// Any failure during setup closes the screen through googleDone(null) rather than
			// leaving it half built.
			if (Solitaire.appInstance != null)
				Solitaire.appInstance.googleDone(null);
		}
	}
	
	private int getDrawableFromString(String image) 
	{
		// Looks the drawable up by name at run time; getIdentifier returns 0 when no resource has
		// that name.
		return main.getResources().getIdentifier(image, "drawable", main.getPackageName());
	}
	
	//checks if support has been added/removed while in google view
	//if support added, will set layout based on connection status
	//if support removed, will set to show Google is disabled	
	public void checkForSupport()
	{
		if (Solitaire.playServices != null)
		{
			boolean hasSupport = Solitaire.playServices.isAvailable();
			// Redraws only when availability differs from what is displayed, so repeated calls
			// with no change do nothing.
			if (hasSupport == true && showingUnavailable == true)
			{
				if (Solitaire.playServices.isConnected() == true)
					setupSignedIn();
				else
					setupNotSignedIn(false);
			}
			else if (hasSupport == false && showingUnavailable == false)
				setupNoGooglePlayInstalled();
		}
	}
	
	private void changeLayoutParams(View view, int width, 
		int height, int topMargin, int bottomMargin, int leftMargin, int rightMargin)
	{
		// The view's layout params must be MarginLayoutParams. Any negative argument keeps the
		// existing value, so MATCH_PARENT and WRAP_CONTENT cannot be set through this method.
		ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		
		if (width >= 0)
			mLayoutParams.width = width;
		if (height >= 0)
			mLayoutParams.height = height;
		if (topMargin >= 0)
			mLayoutParams.topMargin = topMargin;
		if (bottomMargin >= 0)
			mLayoutParams.bottomMargin = bottomMargin;
		if (leftMargin >= 0)
			mLayoutParams.leftMargin = leftMargin;
		if (rightMargin >= 0)
			mLayoutParams.rightMargin = rightMargin;
		
		view.setLayoutParams(mLayoutParams);
	}
	
	private void setupNotSignedIn(boolean signInFailed)
	{
		try {
				showingUnavailable = false;
				waitingForActivity = false;
					
				// The button is created once and inserted first in the middle layout; later calls
				// only show and re-enable it.
				if (signInButton == null)
				{
					signInButton = new SignInButton(Solitaire.appInstance);
					signInButton.setVisibility(View.VISIBLE);
					signInButton.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							if (Solitaire.playServices != null)
								Solitaire.playServices.signIn();
							// Disable the button until the sign-in
							// process has completed.
							signInButton.setEnabled(false);
							// Marks a pending sign-in; onSignInFinished rebuilds the layout, which
							// clears the flag and re-enables or hides the button.
							waitingForActivity = true;
						}
					});
					signInButton.setSoundEffectsEnabled(Solitaire.settings.getBoolean("Sounds", true));
					googleMidButtonsLayout.addView(signInButton, 0);
					// Sized like the other buttons, with a 50dp gap above it.
					changeLayoutParams(signInButton, buttonWidthPixels, 
						buttonHeightPixels, convertToPixel(50), -1, -1, -1);
				} 
				else {
					signInButton.setVisibility(View.VISIBLE);
					signInButton.setEnabled(true);
				}
				
				//setup other views
				leaderboardsButton.setVisibility(View.GONE);
				achievementsButton.setVisibility(View.GONE);
				userButton.setVisibility(View.GONE);
				googleMidButtonsLayout.setVisibility(View.VISIBLE);
				googleStatusText.setVisibility(View.VISIBLE);
							
				// A failure message appears only for a user-started attempt that was not
				// cancelled; otherwise the plain sign-in prompt is shown.
				if (signInFailed == true)
					googleStatusText.setText(main.getString(R.string.googleplayloginfailed));
				else 
					googleStatusText.setText(main.getString(R.string.googleplaysigninmessage));
				
				// Grays out the toolbar's services button while signed out; setupSignedIn
				// re-enables it.
				if (Solitaire.mwview != null)
					Solitaire.mwview.getToolbar().setGoogleButtonGrayedOut(true);
		}	
		catch (Throwable t) {}
	}
	
	private void setupSignedIn()
	{
	    try {
    		// Only setupSignedIn hides the status text, so a hidden one means the signed-in layout
    		// is already showing and the method returns without re-adding listeners.
    		if (googleStatusText.getVisibility() == View.GONE)
    			return;
    		
    		showingUnavailable = false;
    		
    		if (signInButton != null)
    			signInButton.setVisibility(View.GONE);
    	
    		googleStatusText.setVisibility(View.GONE);
			leaderboardsButton.setVisibility(View.VISIBLE);
			achievementsButton.setVisibility(View.VISIBLE);
			userButton.setVisibility(View.VISIBLE);
			googleMidButtonsLayout.setVisibility(View.VISIBLE);
			leaderboardsButton.setEnabled(true);
			achievementsButton.setEnabled(true);
			userButton.setEnabled(true);
			waitingForActivity = false;
		}	
		catch (Throwable t) {}
	    
	    // Kept in its own try so a missing player name falls back to the generic label without
	    // undoing the visibility changes above.
	    try {
	    	//set user name
	    	googleUserText.setText(Solitaire.playServices.getPlayer().getDisplayName());	    	
	    }
	    catch (Throwable t) {
	    	googleUserText.setText(main.getString(R.string.googleplayuser));
	    }
	    
		//setup leaderboard button listener
		leaderboardsButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (Solitaire.playServices != null && 
						Solitaire.playServices.isConnected() == true)
				{
					if (waitingForActivity == false)
					{
						Solitaire.playServices.showLeaderboards();
						leaderboardsButton.setEnabled(false);
						waitingForActivity = true;
					}
				}
				else
					setupNotSignedIn(false);
			}
		});
		
		achievementsButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (Solitaire.playServices != null && 
						Solitaire.playServices.isConnected() == true)
				{
					if (waitingForActivity == false)
					{
						Solitaire.playServices.showAchievements();
						achievementsButton.setEnabled(false);
						waitingForActivity = true;
					}
				}
				else
					setupNotSignedIn(false);
			}
		});
	
		userButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (Solitaire.playServices != null && 
						Solitaire.playServices.isConnected() == true)
				{
					if (waitingForActivity == false)
					{
						Solitaire.playServices.showSettings();
						userButton.setEnabled(false);
						waitingForActivity = true;
					}
				}
			}
		});
		
		//Enable google button in toolbar
		if (Solitaire.mwview != null && Solitaire.mwview.getToolbar() != null)
			Solitaire.mwview.getToolbar().setGoogleButtonGrayedOut(false);
	}
	
	public void onGooglePlayActivityReturn()
	{
		try {
			// Called when an external screen closes; clearing the flag and re-enabling all three
			// buttons allows the next launch.
			waitingForActivity = false;
			leaderboardsButton.setEnabled(true);
			achievementsButton.setEnabled(true);
			userButton.setEnabled(true);
		}
		catch (Throwable t) {}
	}
	
	private void setupNoGooglePlayInstalled()
	{
		// Set before the try, so checkForSupport sees the unavailable state even if a view call
		// below throws.
		showingUnavailable = true;

		try {
			if (signInButton != null)
				signInButton.setVisibility(View.GONE);
				
			googleMidButtonsLayout.setVisibility(View.GONE);
			userButton.setVisibility(View.GONE);
			googleStatusText.setVisibility(View.VISIBLE);
			googleStatusText.setText(main.getString(R.string.googleplaymissing));
			
			//prompt user to download google play services from play store
			int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Solitaire.appInstance);
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, Solitaire.appInstance, 0);
			dialog.show();
		}
		catch (Throwable t) {}
	}
	
	public void onSignInFinished(boolean failed, boolean userInitiated, boolean userCancelled)
	{
		// Example: failed, user-initiated and cancelled shows the plain prompt, not the failure
		// message.
		if (failed == true)
			setupNotSignedIn(userInitiated == true && userCancelled == false);
		else
			setupSignedIn();	
	}
	
	public void onSignOutFinished()
	{
		setupNotSignedIn(false);
	}
	
	private float convertToDp(float pixels)
	{
		// Divides by density, e.g. 720px at density 2 is 360dp.
		return pixels / density;
	}
	
	private int convertToPixel(float dps)
	{
		// Rounds to the nearest pixel, e.g. 45dp at density 1.5 is 67.5, which rounds to 68px.
		return Math.round(density * dps);
	}
	
	private void setDensity()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		main.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int metricsDensity = metrics.densityDpi;
		// For example 320 dpi gives a density of 2.0.
		density = metricsDensity / 160f;
	}	
}
