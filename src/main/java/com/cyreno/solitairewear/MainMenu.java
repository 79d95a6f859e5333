/*
 * Builds the phone-side main menu of a solitaire app whose game runs on a paired watch, laying out
 * a header and four buttons by hand from the screen size. The Play on Watch button posts a delayed
 * resync popup and asks the listener service to start the watch app; any popup shown before that
 * delay ends cancels the pending popup and clears the service's busy flag. Flurry analytics is
 * started in onStart and ended in onStop, and `flurryInit` gates every event call in between.
 * Static helpers read display size, density and installed packages through the live instance held
 * in `appInstance`.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.lang.reflect.Method;

public class MainMenu extends Activity 
{
	/**
	 * Set in onCreate and cleared in onDestroy; the static size helpers and the Play on Watch
	 * handler reach the activity through it, so static callers after destruction fall into their
	 * catch fallbacks.
	 */
	public static MainMenu appInstance;
	private ViewGroup main;
	/**
	 * Static so that the static dismissPopup, which the OK button calls, can reach it; at most one
	 * popup is tracked, and a new one replaces the reference.
	 */
	private static PopupWindow popupWindow;
	/**
	 * Both set in onCreate; the height excludes the status bar and is the fallback calculateHeight
	 * uses when the display cannot be queried.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private ImageView headerTextImage;
	private ImageView transparentHeader;
	private static final String FLURRY_EVENT_SETTINGS_CLICK = "pSettings";
	private static final String FLURRY_EVENT_STATISTICS_CLICK = "pStats";
	private static final String FLURRY_EVENT_APP_LAUNCH = "pLaunch";
	private static final String FLURRY_EVENT_APP_EXIT = "pExit";
	private static final String FLURRY_EVENT_PLAY_WATCH_CLICK = "pPlayWatch";
	private static final String FLURRY_EVENT_MORE_GAMES_CLICK = "pMoreGames";
	/**
	 * True only after a successful init in onStart and until onStop, so clicks made while stopped
	 * log nothing.
	 */
	private boolean flurryInit;
	/**
	 * Set in onCreate and cleared after the first logged launch, so the launch event fires once
	 * per activity creation rather than on every onStart.
	 */
	private boolean logLaunchEvent;
	private Handler resyncMessageHandler;
	/**
	 * Delay in milliseconds before the resync popup appears if no other popup has cancelled it.
	 */
	private static final long DISPLAY_RESYNC_MESSAGE_TIMER = 5000;
	public static int STORE = 0;
	public static final int MARKET = 0;
	public static final int AMAZON = 1;	
	public static final String SERVER_NAME = "apps";
	private static final String KOCHAVA_ATTRIBUTION_LINK = "https://control.kochava.com/v1/cpi/click?campaign_id=YOUR_CAMPAIGN_ID&network_id=69&device_id=%s&site_id=none-provided&append_app_conv_trk_params=1";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
		appInstance = this;
		logLaunchEvent = true;
		
		Resources res = getResources();
		main = (ViewGroup)findViewById(R.id.main_view);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		// Example: a 1080x1920 display with a 120 px status bar gives screenWidth 1080 and
		// screenHeight 1800, the values traced below.
		screenHeight = size.y - getStatusBarHeight();
		
		// The header band takes 16% of the height (288 for 1800); the title image is 89% of the
		// width (961) with a fixed aspect ratio (height 127), centred at x 59 and at y 63 within
		// the top 87.76% of the band.
		int headerImageHeight = Math.round(screenHeight * 0.16f);
		int headerImageWidth = Math.round(screenWidth);

		int headerTextWidth = Math.round(screenWidth * 0.89f);
		int headerTextHeight = Math.round(headerTextWidth * .13267f);
		int headerTextXposition = Math.round((screenWidth - headerTextWidth) / 2);
		int headerTextYposition = Math.round(((headerImageHeight * 0.8776f) - headerTextHeight) / 2f);
		
		transparentHeader = new ImageView(this);
		transparentHeader.setBackgroundResource(R.drawable.img_mainmenu_header);
		transparentHeader.setLayoutParams(new AbsoluteLayout.LayoutParams(headerImageWidth, headerImageHeight, 0, 0));
		main.addView(transparentHeader);

		headerTextImage = new ImageView(this);
		headerTextImage.setBackgroundResource(R.drawable.img_mainmenu_title);
		headerTextImage.setLayoutParams(new AbsoluteLayout.LayoutParams(headerTextWidth, headerTextHeight, headerTextXposition, headerTextYposition));
		main.addView(headerTextImage);
		
		int remainingScreenSpace = screenHeight - headerImageHeight;
		int remainingScreenWidth = screenWidth;
		int buttonWidth = (int)(remainingScreenWidth * 0.65f);
		int buttonHeight = (int)(buttonWidth * 0.29f);
		// Four buttons share the space under the header with five equal gaps. Example: 1512 px
		// left, button 702x203, so the gap is (1512 - 812) / 5 = 140; buttons sit at y 428, 771,
		// 1114 and 1457, ending 140 px above the bottom.
		int buttonYvBuffer = (remainingScreenSpace - (buttonHeight * 4)) / 5;
		int xPosition = (screenWidth - buttonWidth) / 2;
		int yPosition = headerImageHeight + buttonYvBuffer;
		// The bottom padding lifts the label towards the upper part of the button art (44 px for a
		// 203 px button); the text size is 34% of button height in raw pixels, 69 px here.
		int buttonTextBottomPadding = Math.round(buttonHeight * 0.217f);
		int buttonTextColor = Color.argb(136, 0, 0, 0);
		float buttontextsize= buttonHeight * 0.34f;
		
		// The pressed state must be added before the empty state set, because the empty set
		// matches every state and the first match wins. Each button gets its own StateListDrawable
		// because a drawable tracks the state of the single view it is drawn in.
		StateListDrawable mainmenuplaybueButtonDrawables = new StateListDrawable();
		mainmenuplaybueButtonDrawables.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.btn_mainmenu_blue_down));
		mainmenuplaybueButtonDrawables.addState(new int[] {  }, res.getDrawable(R.drawable.btn_mainmenu_blue_up));
		
		// create button
		Button playOnWatch = new Button(this);
		playOnWatch.setBackground(mainmenuplaybueButtonDrawables);
		playOnWatch.setText(R.string.play_on_watch);
		playOnWatch.setTextColor(buttonTextColor);
		playOnWatch.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttontextsize);
		playOnWatch.setTypeface(Typeface.DEFAULT_BOLD);
		playOnWatch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// The flag is set by startDisplayResyncMessageTimer and cleared by
				// stopDisplayResyncMessageTimer, so repeated taps are ignored until a popup
				// appears or the activity pauses.
				if (!WearablesPhoneComponentDataLayerListenerService.processingLaunchWatchButton)
				{
					if (flurryInit)
					{
						FlurryAgent.logEvent(FLURRY_EVENT_PLAY_WATCH_CLICK);
					}
					// The timer is started before the message is sent, so a reply that shows a
					// popup cancels the resync task instead of being overtaken by it.
					startDisplayResyncMessageTimer();
					WearablesPhoneComponentDataLayerListenerService.sendStartWatchAppMessage(appInstance);
				}
			}
		});
		playOnWatch.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, xPosition, yPosition));
		playOnWatch.setGravity(Gravity.CENTER);
		playOnWatch.setPadding(0, 0, 0, buttonTextBottomPadding);
		main.addView(playOnWatch);
		
		StateListDrawable mainmenustatisticsButtonDrawables = new StateListDrawable();
		mainmenustatisticsButtonDrawables.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.btn_mainmenu_blue_down));
		mainmenustatisticsButtonDrawables.addState(new int[] {  }, res.getDrawable(R.drawable.btn_mainmenu_blue_up));
		
		// create button
		Button statisticsButton = new Button(this);
		statisticsButton.setBackground(mainmenustatisticsButtonDrawables);
		statisticsButton.setText(R.string.statistics);
		statisticsButton.setTextColor(buttonTextColor);
		statisticsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttontextsize);
		statisticsButton.setTypeface(Typeface.DEFAULT_BOLD);
		statisticsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if (flurryInit)
				{
					FlurryAgent.logEvent(FLURRY_EVENT_STATISTICS_CLICK);
				}
				final Intent i = new Intent(getBaseContext(), Statistics.class);
				startActivity(i);
			}
		});
		// Each later button moves down by one button height plus one gap.
		yPosition += (buttonHeight + buttonYvBuffer);
		statisticsButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, xPosition, yPosition));
		statisticsButton.setGravity(Gravity.CENTER);
		statisticsButton.setPadding(0, 0, 0, buttonTextBottomPadding);
		main.addView(statisticsButton);
		
		StateListDrawable mainmenusettingsButtonDrawables = new StateListDrawable();
		mainmenusettingsButtonDrawables.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.btn_mainmenu_blue_down));
		mainmenusettingsButtonDrawables.addState(new int[] {  }, res.getDrawable(R.drawable.btn_mainmenu_blue_up));
		
		// create button
		Button settingsButton = new Button(this);
		settingsButton.setBackground(mainmenusettingsButtonDrawables);
		settingsButton.setText(R.string.menu_settings);
		settingsButton.setTextColor(buttonTextColor);
		settingsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttontextsize);
		settingsButton.setTypeface(Typeface.DEFAULT_BOLD);
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if (flurryInit)
				{
					FlurryAgent.logEvent(FLURRY_EVENT_SETTINGS_CLICK);
				}
				final Intent i = new Intent(getBaseContext(), Preferences.class);
				startActivity(i);
			}
		});
		yPosition += (buttonHeight + buttonYvBuffer);
		settingsButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, xPosition, yPosition));
		settingsButton.setGravity(Gravity.CENTER);
		settingsButton.setPadding(0, 0, 0, buttonTextBottomPadding);
		main.addView(settingsButton);
		
		StateListDrawable mainmenumoregamesButtonDrawables = new StateListDrawable();
		mainmenumoregamesButtonDrawables.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.btn_mainmenu_green_down));
		mainmenumoregamesButtonDrawables.addState(new int[] {  }, res.getDrawable(R.drawable.btn_mainmenu_green_up));
		
		// create button
		Button moregamesButton = new Button(this);
		moregamesButton.setBackground(mainmenumoregamesButtonDrawables);
		moregamesButton.setText(R.string.more_games);
		moregamesButton.setTextColor(buttonTextColor);
		moregamesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttontextsize);
		moregamesButton.setTypeface(Typeface.DEFAULT_BOLD);
		moregamesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if (flurryInit)
				{
					FlurryAgent.logEvent(FLURRY_EVENT_MORE_GAMES_CLICK);
				}
				final Intent i = new Intent(getBaseContext(), MoreGamesActivity.class);
				startActivity(i);
			}
			
		});
		yPosition += (buttonHeight + buttonYvBuffer);
		// The last button uses a slightly smaller label padding (41 px instead of 44 for a 203 px
		// button), which suits its green art.
		buttonTextBottomPadding = Math.round(buttonHeight * 0.2f);
		moregamesButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, xPosition, yPosition));
		moregamesButton.setGravity(Gravity.CENTER);
		moregamesButton.setPadding(0, 0, 0, buttonTextBottomPadding);
		main.addView(moregamesButton);
    }
    
	@Override
    protected void onPause()
    {
    	super.onPause();
    	// Dismissing the popup and stopping the timer here keeps a delayed popup from opening over
    	// a hidden activity and resets the busy flag, so Play on Watch works again on return.
    	dismissPopup();
    	stopDisplayResyncMessageTimer();
    }
    
	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Back from Settings or another screen of the phone: the watch gets the settings as saved.
		WearablesPhoneComponentDataLayerListenerService.sendSettingsUpdateToWatch(this);
	}
	
	@Override
    protected void onStart() 
	{
		super.onStart();

		try
		{
			// Any failure during init or session start leaves flurryInit false, so event logging
			// is turned off rather than crashing the start.
			flurryInit = FlurryHelper.initFlurryAgent(getApplicationContext());	
			if (flurryInit)
			{
				FlurryAgent.onStartSession(this);
				
				if (logLaunchEvent)
				{
					logLaunchEvent = false;
					FlurryAgent.logEvent(FLURRY_EVENT_APP_LAUNCH);
				}
			}
		}
		catch(Throwable t)
		{
			flurryInit = false;
		}
    }
	
	@Override
	protected void onStop()
	{
		super.onStop();

		try
		{
			if (flurryInit)
			{
				FlurryAgent.onEndSession(this);
			}
		}
		catch(Throwable t) {}
		// Cleared even when ending the session failed, so no events are logged until the next
		// onStart inits again.
		flurryInit = false;
	}

	@Override
	protected void onDestroy()
	{
		// Whatever super.onDestroy throws, the static instance is still cleared.
		try{ super.onDestroy(); } catch(Throwable e) {}
		MainMenu.appInstance = null;
	}
	public int getStatusBarHeight() 
	{
		int result = 0;
		// Looks up the system status bar dimension by name; if the platform has none, the result
		// is 0 and the full display height is used.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) 
		{
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
	/**
	 * Starts from the DisplayMetrics height and, from Honeycomb on, swaps in the raw height when
	 * it is positive, since getRawScreenHeight returns 0 on failure. A null appInstance or any
	 * other error returns the stored screenHeight.
	 */
	public static int calculateHeight()
	{
		int height = 0;
		
		try
		{
			DisplayMetrics dm = new DisplayMetrics();
			MainMenu.appInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
			height = dm.heightPixels;
			
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				int rawHeight = MainMenu.appInstance.getRawScreenHeight();
				
				if (rawHeight > 0)
				{
					height = rawHeight;
				}
			}
		}
		catch(Throwable t)
		{
			height = MainMenu.screenHeight;		// as a backup go with existing value
		}
	
		return height;
	}
	
	/**
	 * Same scheme as calculateHeight: metrics width, replaced by a positive raw width, with
	 * screenWidth as the fallback.
	 */
	public static int calculateWidth()
	{
		int width = 0;
		try
		{
			DisplayMetrics dm = new DisplayMetrics();
			MainMenu.appInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
			
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				int rawWidth = MainMenu.appInstance.getRawScreenWidth();
				
				if (rawWidth > 0)
				{
					width = rawWidth;
				}
			}
		}
		catch(Throwable t)
		{
			width = MainMenu.screenWidth;		// as a backup go with existing value
		}
	
		return width;
	}
	
	// screen diagonal in inches, or -1 if it cannot be determined
	public static double calculateScreenDiagonal()
	{
		double screenDiagonal = -1f;
		
		try
		{
			DisplayMetrics dm = new DisplayMetrics();
			MainMenu.appInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int dpi = dm.densityDpi;
			int width = calculateWidth();
			int height = calculateHeight();
			// Pixel diagonal over dots per inch. Example: 1080x1920 at 480 dpi gives sqrt(4852800)
			// / 480, about 4.59 inches; the -1 set above is kept only when an exception is thrown.
			screenDiagonal = Math.sqrt(height * height + width * width) / dpi;
		}
		catch (Throwable t) {}
		
		return(screenDiagonal);
	}
	
	public static double calculateDensity()
	{
		double density = -1f;
		
		try
		{
			DisplayMetrics dm = new DisplayMetrics();
			MainMenu.appInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int dpi = dm.densityDpi;
			// Scale against the 160 dpi baseline, so 480 dpi gives 3.0; -1 means the metrics could
			// not be read.
			density = dpi / 160.0f;
		}
		catch (Throwable t) {}
		return(density);
	}
	
	/**
	 * From Jelly Bean MR1 on, getRealSize includes system decoration areas, and the larger side is
	 * returned so the result is the portrait height in either orientation. Older versions call
	 * getRawHeight by reflection. Any failure is printed and 0 is returned, which callers treat as
	 * no value.
	 */
	public int getRawScreenHeight()
	{
		int height = 0;
		
		Display display = null;
		try
		{
			display = getWindowManager().getDefaultDisplay();
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				Point realSize = new Point();
				display.getRealSize(realSize);
				
				if (realSize.x > realSize.y) 
				{
					height = realSize.x;
				} 
				else 
				{
					height = realSize.y;
				}
			}
			else
			{
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				height = (Integer) mGetRawH.invoke(display);
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();  
		}
		
		return height;
	}
	
	/**
	 * Mirror of getRawScreenHeight that returns the smaller side of the real size, the portrait
	 * width, or 0 on failure.
	 */
	public int getRawScreenWidth()
	{
		int width = 0;
		Display display = null;
		
		try
		{
			display = getWindowManager().getDefaultDisplay();
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				Point realSize = new Point();
				display.getRealSize(realSize);
				
				if (realSize.x < realSize.y) 
				{
					width = realSize.x;
				} 
				else 
				{
					width = realSize.y;
				}
			}
			else
			{
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				width = (Integer) mGetRawW.invoke(display);
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();  
		}
	
		return width;
	}
	
	public void showCheckBluetoothConnectionMessage() 
	{
		// Posted to the UI thread so it can be called from a background thread, such as a listener
		// callback.
		runOnUiThread(new Runnable() 
		{	
			@Override
			public void run() 
			{
				Toast toast = Toast.makeText(getApplicationContext(), "Please check your Bluetooth Connection" , Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}
	
	public void showPopupMessage(int messageId, boolean centerAlign)
	{
		try
		{
			// Showing any popup cancels a pending resync message and clears the busy flag, so a
			// reply arriving within the five seconds stops the resync popup.
			stopDisplayResyncMessageTimer();
			int backgroundDimColor = Color.argb(128, 0, 0, 0);
			AbsoluteLayout popupMessageLayout = new AbsoluteLayout(this);
			popupMessageLayout.setBackgroundColor(backgroundDimColor);
			popupMessageLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
			
			int screenWidth = getRawScreenWidth();
			int screenHeight = getRawScreenHeight();
			
			// Laid out against the raw portrait size. Example for 1080x1920: the background is
			// 864x1126 at (108, 431), the bottom 6% of its height hanging below centre; the icon
			// is 251 px square at (415, 484).
			int background_image_width = Math.round(screenWidth * 0.80f);
			int background_image_height = Math.round(background_image_width  * 1.30377f);
			int background_image_xPosition = Math.round((screenWidth - background_image_width) * 0.5f);
			int background_image_yPosition = Math.round((screenHeight - background_image_height * 0.940f) * 0.5f);
										
			ImageView backgroundImage = new ImageView(this);
			backgroundImage.setImageResource(R.drawable.img_popup_bg_medium);
			backgroundImage.setLayoutParams(new AbsoluteLayout.LayoutParams(background_image_width, background_image_height, background_image_xPosition, background_image_yPosition));
			popupMessageLayout.addView(backgroundImage);
			
			int app_icon_width = Math.round(background_image_height * .223f);
			int app_icon_height = app_icon_width;
			int app_icon_xposition = Math.round((screenWidth - app_icon_width) * 0.5f);
			int app_icon_yposition = Math.round(background_image_yPosition + (background_image_height * 0.04691f));
			
			ImageView appImage = new ImageView(this);
			appImage.setImageResource(R.drawable.app_icon_large);
			appImage.setLayoutParams(new AbsoluteLayout.LayoutParams(app_icon_width, app_icon_height, app_icon_xposition, app_icon_yposition));
			popupMessageLayout.addView(appImage);

			Resources res = getResources();
			
			StateListDrawable poppupokButtonDrawables = new StateListDrawable();
			poppupokButtonDrawables.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.btn_popup_blue_down));
			poppupokButtonDrawables.addState(new int[] {}, res.getDrawable(R.drawable.btn_popup_blue_up));
			// OK button is 74.82% of the background width (646) with a fixed aspect ratio (height
			// 209); its bottom edge sits at 91.48% of the background height, giving y 1252 in the
			// example, and its text is about 31% of its height.
			int ok_button_width = Math.round(background_image_width * 0.7482f);
			int ok_button_height = Math.round(ok_button_width  * 0.32289f);
			int ok_button_xposition = Math.round((screenWidth - ok_button_width) * 0.5f);
			int ok_button_yposition = Math.round(background_image_yPosition + (background_image_height * 0.914777f) - ok_button_height);
			float ok_button_textsize = Math.round(ok_button_height * 0.30802f);
			
			Button okButton = new Button(this);
			okButton.setText(R.string.ok);
			okButton.setTextColor(Color.BLACK);
			okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ok_button_textsize);
			okButton.setTypeface(Typeface.DEFAULT_BOLD);
			okButton.setGravity(Gravity.CENTER);
			okButton.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
			okButton.setIncludeFontPadding(false);
			okButton.setPadding(0,0,0,Math.round(ok_button_height*0.1055f));
			okButton.setBackground(poppupokButtonDrawables);
			okButton.setLayoutParams(new AbsoluteLayout.LayoutParams(ok_button_width, ok_button_height, ok_button_xposition, ok_button_yposition));
			okButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					// Calls the static dismiss, which also clears the stored reference so a later
					// dismiss does nothing.
					try{MainMenu.dismissPopup();}catch(Throwable e) {}
				}
				
			});
			popupMessageLayout.addView(okButton);
			
			// The variable is reused here as the message text size, 5% of the background height
			// (56 px in the example).
			ok_button_textsize = Math.round(background_image_height * 0.05f);
			int message_width = Math.round(background_image_width * 0.70f);
			// The message fills the gap between the icon's bottom and the OK button's top: 1252 -
			// (484 + 251) = 517 px in the example.
			int message_height = Math.round(ok_button_yposition - (app_icon_yposition + app_icon_height));
			int message_xposition = Math.round((screenWidth - message_width) * 0.5f);
			int message_yposition = Math.round(app_icon_yposition +  app_icon_height);
			
			TextView popupMessage = new TextView(this);
			popupMessage.setText(messageId);
			popupMessage.setTextColor(Color.BLACK);
			popupMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, ok_button_textsize);
			if (centerAlign)
			{
				popupMessage.setGravity(Gravity.CENTER);
			}
			else
			{
				popupMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			}
			popupMessage.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
			popupMessage.setIncludeFontPadding(false);
			popupMessage.setLayoutParams(new AbsoluteLayout.LayoutParams(message_width, message_height, message_xposition, message_yposition));
			popupMessageLayout.addView(popupMessage);
			
			// The views are built on the calling thread but shown on the UI thread. Any exception
			// in the method is swallowed, so a failed build shows no popup and leaves the previous
			// reference in popupWindow.
			popupWindow = new PopupWindow(popupMessageLayout, AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT);
			runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{
					popupWindow.showAtLocation(MainMenu.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
				}
			});
		}
		catch(Throwable t) {}
	}
	
	public static void dismissPopup()
	{
		// A second call, or a call with no popup, does nothing. If dismiss throws, the reference
		// is kept.
		if (popupWindow != null)
		{
			try
			{
				popupWindow.dismiss();
				popupWindow = null;
			}
			catch(Throwable t) {}
		}
	}
	
	public void showPlayOnWatchScreen()
	{
		// Centred text for the play-on-watch message; the resync message below is start-aligned
		// and centred vertically.
		showPopupMessage(R.string.play_on_watch_message, true);
	}
	
	public void showResyncAppsMessage()
	{
		showPopupMessage(R.string.resync_message, false);
	}

	public static boolean appIsInstalled(Context context, String packageName) 
	{
		boolean isInstalled = false;
		try
		{
			// getPackageInfo throws NameNotFoundException for a package that is not installed;
			// that and any other failure give false.
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			isInstalled = true;
		} 
		catch (PackageManager.NameNotFoundException nnfe)
		{
			isInstalled = false;
		}
		catch(Throwable t)
		{
			isInstalled = false;
		}
		return isInstalled;
	}
	
	public static boolean launchMoreGamesApp(Context context, String packageName)
	{
		boolean didLaunchApp = false;
		
		try
		{
			// getLaunchIntentForPackage returns null for a package with no launcher activity, so
			// the addFlags call throws and false is returned. NEW_TASK is needed because the
			// context may not be an activity.
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);
			didLaunchApp = true;
		}
		catch(Throwable t) {}
		
		return didLaunchApp;
	}
	
	/**
	 * Runs on the handler's thread after the delay; the popup it opens first stops the timer,
	 * which clears the busy flag.
	 */
	private Runnable displayResyncMessageTask = new Runnable() 
	{
		@Override
		public void run() 
		{
			try
			{
				showResyncAppsMessage();
			}
			catch(Throwable t) {}
		}
	};
	
	/**
	 * Marks the watch launch as in progress and reuses or lazily creates the handler; removing the
	 * task first keeps at most one resync popup pending.
	 */
	public void startDisplayResyncMessageTimer()
	{
		WearablesPhoneComponentDataLayerListenerService.processingLaunchWatchButton = true;
		if (resyncMessageHandler == null)
		{
			resyncMessageHandler = new Handler();
		}
		
		try
		{
			resyncMessageHandler.removeCallbacks(displayResyncMessageTask);
			resyncMessageHandler.postDelayed(displayResyncMessageTask, DISPLAY_RESYNC_MESSAGE_TIMER);
		}
		catch(Throwable t) {}
	}
	
	/**
	 * Clears the busy flag even when no handler exists, and drops the handler so the next start
	 * creates a new one.
	 */
	public void stopDisplayResyncMessageTimer()
	{
		WearablesPhoneComponentDataLayerListenerService.processingLaunchWatchButton = false;
		if (resyncMessageHandler != null)
		{
			try
			{
				resyncMessageHandler.removeCallbacks(displayResyncMessageTask);
				resyncMessageHandler = null;
			}
			catch(Throwable t) {}
		}
	}
}
