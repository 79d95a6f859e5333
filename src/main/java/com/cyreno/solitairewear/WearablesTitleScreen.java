/*
 * Builds the watch title menu. It picks an art set from ROUND_SCREEN and width, places two image
 * buttons either side of centre, and puts a caption centred under each. The random deal button
 * cancels any pending phone connection timer and then starts a deal. The winning deal button asks
 * the phone for a deal only when no connection response is pending. Button geometry derives from
 * width in pixels, while caption size and spacing are in dp converted through the display density.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class WearablesTitleScreen extends View {
	
	private ImageView randomDealButton;
	private ImageView winningDealButton;
	
	private Resources resources;
	private Context context;
	private Solitaire activity;
	private ViewGroup titleViewGroup;

	public WearablesTitleScreen(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * Each call adds four child views to titleScreen, positioned with AbsoluteLayout.LayoutParams.
	 */
	public void setupTitle (ViewGroup titleScreen, Solitaire activity)
	{
		context = activity.getApplication();
		titleViewGroup = titleScreen;
		this.activity = activity;
		resources = context.getResources();
		DisplayMetrics dimensions = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dimensions);
		int width = dimensions.widthPixels;
		int height = dimensions.heightPixels;
		// densityDpi / 160 gives pixels per dp; a 320 dpi display yields 2.0, so the 4 dp gap
		// below becomes 8 pixels.
		float density = dimensions.densityDpi / 160f;
		boolean round = this.activity.getSharedPreference("ROUND_SCREEN", false);
		
		//Defaults for a square 280 watch.
		int backgroundResourceID = R.drawable.mainmenu_bg_square_280;
		int randomDealButtonResourceID = R.drawable.btn_random_up_square_280;
		int winningDealButtonResourceID = R.drawable.btn_winningdeal_up_square_280;
		
		int randomDealSelectorResourceID = R.drawable.selector_title_screen_random_button_square_280;
		int winningDealSelectorResourceID = R.drawable.selector_title_screen_winningdeal_button_square_280;
		
		// Same three-way art choice as the results screen: round always uses the 320 round art,
		// squares wider than 280 use 320 square art, and other squares keep the 280 defaults.
		if (round == true)
		{
			backgroundResourceID = R.drawable.mainmenu_bg_round_320;
			randomDealButtonResourceID = R.drawable.btn_random_up_round_320;
			winningDealButtonResourceID = R.drawable.btn_winningdeal_up_round_320;
			
			randomDealSelectorResourceID = R.drawable.selector_title_screen_random_button_round_320;
			winningDealSelectorResourceID = R.drawable.selector_title_screen_winningdeal_button_round_320;
		}
		
		else if (width > 280)
		{
			backgroundResourceID = R.drawable.mainmenu_bg_square_320;
			randomDealButtonResourceID = R.drawable.btn_random_up_square_320;
			winningDealButtonResourceID = R.drawable.btn_winningdeal_up_square_320;
			
			randomDealSelectorResourceID = R.drawable.selector_title_screen_random_button_square_320;
			winningDealSelectorResourceID = R.drawable.selector_title_screen_winningdeal_button_square_320;
		}
		
		this.setBackgroundDrawable(resources.getDrawable(backgroundResourceID));
		Drawable randomDealButtonDrawable = resources.getDrawable(randomDealButtonResourceID);
		Drawable winningDealButtonDrawable = resources.getDrawable(winningDealButtonResourceID);
		// Sizes come from the "up" drawables; the selector drawables shown on the buttons are
		// stretched to match by FIT_XY.
		int randomDealButtonWidth = randomDealButtonDrawable.getIntrinsicWidth();
		int randomDealButtonHeight = randomDealButtonDrawable.getIntrinsicHeight();
		int winningDealButtonWidth = winningDealButtonDrawable.getIntrinsicWidth();
		int winningDealButtonHeight = winningDealButtonDrawable.getIntrinsicHeight();
		// At width 320 the buttons' top is at y 111, and the gap between them is 12 pixels.
		int buttonYAlignment = (int) (width * .34735f);
		int buttonBuffer = (int) (width * .0375f);
		
		randomDealButton = new ImageView(this.getContext());
		randomDealButton.setImageDrawable(resources.getDrawable(randomDealSelectorResourceID));
		randomDealButton.setScaleType(ImageView.ScaleType.FIT_XY);
		randomDealButton.setVisibility(View.VISIBLE);
		randomDealButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Any pending connection timer is stopped before dealing, so a late phone response
				// does not overlap the new deal.
				if (WearablesWatchComponentDataLayerListenerService.waitingForConnectionResponse == true)
				{
					WearablesWatchComponentDataLayerListenerService.stopConnectionTimer();
				}
				activity.returnToGameplayScreenAndDeal(false, false);
			}
		});
		AbsoluteLayout.LayoutParams randomDealButtonLocation = new AbsoluteLayout.LayoutParams
		(
			randomDealButtonWidth,
			randomDealButtonHeight,
			width / 2 - buttonBuffer / 2 - randomDealButtonWidth,
			buttonYAlignment			
		);
		randomDealButton.setLayoutParams(randomDealButtonLocation);
		titleViewGroup.addView(randomDealButton);
		
		winningDealButton = new ImageView(this.getContext());
		winningDealButton.setImageDrawable(resources.getDrawable(winningDealSelectorResourceID));
		winningDealButton.setScaleType(ImageView.ScaleType.FIT_XY);
		winningDealButton.setVisibility(View.VISIBLE);
		winningDealButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// While a connection response is pending, taps on this button do nothing, so only
				// one request is outstanding at a time.
				if (WearablesWatchComponentDataLayerListenerService.waitingForConnectionResponse == false)
				{
					WearablesWatchComponentDataLayerListenerService.requestWinningDealFromPhone();
				}
			}
		});
		AbsoluteLayout.LayoutParams winningDealButtonLocation = new AbsoluteLayout.LayoutParams
		(
				winningDealButtonWidth,
				winningDealButtonHeight,
				width / 2 + buttonBuffer / 2,
				buttonYAlignment		
		);
		winningDealButton.setLayoutParams(winningDealButtonLocation);
		titleViewGroup.addView(winningDealButton);
		
		// Caption size is in dp, 14 by default and 13 on round screens.
		float textSize = 14f;
		if (round == true)
		{
			textSize = 13f;
		}
		
		// The caption row is placed below the random button's height for both captions, so it
		// assumes the two buttons share a height.
		int row2yAlignment = buttonYAlignment + randomDealButtonHeight + Math.round(4 * density); //4dp below the buttons
		
		TextView randomTextView = new TextView(getContext());
		randomTextView.setText(R.string.randomshuffle);
		randomTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, textSize);
		randomTextView.setTextColor(Color.rgb(255, 255, 255));
		randomTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		randomTextView.setIncludeFontPadding(false);
		Paint paint = randomTextView.getPaint();
		// The measured caption width, rounded, centres the caption under its button. At width 320,
		// buffer 12, a 100-wide button and 60-wide text, x = 160 - 6 - 50 - 30 = 74. Each term is
		// divided separately with integer division.
		int textWidth = Math.round(paint.measureText(randomTextView.getText().toString()));
		AbsoluteLayout.LayoutParams randomTextLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						width / 2 - buttonBuffer / 2 - randomDealButtonWidth / 2 - textWidth / 2,
						row2yAlignment					
				);
		randomTextView.setLayoutParams(randomTextLocation);
		titleViewGroup.addView(randomTextView);
		
		TextView winningTextView = new TextView(getContext());
		winningTextView.setText(R.string.menu_win);
		winningTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, textSize);
		winningTextView.setTextColor(Color.rgb(255, 255, 255));	
		winningTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		winningTextView.setIncludeFontPadding(false);
		paint = winningTextView.getPaint();
		textWidth = Math.round(paint.measureText(winningTextView.getText().toString()));
		AbsoluteLayout.LayoutParams winningTextLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						width / 2 + buttonBuffer / 2 + winningDealButtonWidth / 2 - textWidth / 2,
						row2yAlignment					
				);
		winningTextView.setLayoutParams(winningTextLocation);
		titleViewGroup.addView(winningTextView);
	}
	
	/**
	 * Every touch goes to the long-press exit recognizer and is consumed by returning true.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		WearablesLongPressExit.longPressGestureRecognized(event);
		return true;
    }

}
