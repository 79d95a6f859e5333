/*
 * Builds the watch's end-of-game results panel. It reads the display width and the ROUND_SCREEN
 * preference to choose one of three art sets. It then adds score, time and move rows and two image
 * buttons to the passed ViewGroup, placing each with AbsoluteLayout.LayoutParams. It also bumps a
 * stored win counter, which decides whether the redeal button routes through the cross-promo
 * screen. The new game button goes to that screen whenever phone communication is available.
 * Touches on this view go to the long-press exit recognizer.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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

public class WearablesResultsScreen extends View {
	private TextView scoreLabel;
	private TextView scoreValue;
	private TextView timeLabel;
	private TextView timeValue;
	private TextView movesLabel;
	private TextView movesValue;
	private ImageView newGameButton;
	private ImageView reDealButton;
	
	private Resources resources;
	private Context context;
	private Solitaire activity;
	private ViewGroup resultsViewGroup;

	public WearablesResultsScreen(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * score and moves are shown as plain integers and elapsedTime is in seconds. Each call adds
	 * eight new child views to resultsScreen, positioned from width-derived pixel offsets.
	 */
	public void showResultsScreen (ViewGroup resultsScreen, Solitaire activity, int score, int elapsedTime, int moves)
	{
		// Resources come from the application context rather than from this view's own context.
		context = activity.getApplication();
		resultsViewGroup = resultsScreen;
		this.activity = activity;
		resources = context.getResources();
		DisplayMetrics dimensions = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dimensions);
		int width = dimensions.widthPixels;
		int height = dimensions.heightPixels;
		boolean round = this.activity.getSharedPreference("ROUND_SCREEN", false);
		
		// Gaps between and below the buttons are fractions of screen width, truncated by the cast;
		// at width 320 these give 8 and 7 pixels.
		int buttonXBuffer = (int) (width * .02797f);
		int buttonYBuffer = (int) (width * .02331f);
		
		// The persisted counter is read, incremented for this win and written back before the
		// threshold test, so the current game counts toward the next cross-promo.
		int numGamesSinceLastCrossPromo = this.activity.getSharedPreference(WearablesCrossPromoScreen.PREFS_NUM_WINS_SINCE_LAST_CROSS_PROMO, 0);
		numGamesSinceLastCrossPromo++; //Update for current game being won.
		this.activity.putSharedPreference(WearablesCrossPromoScreen.PREFS_NUM_WINS_SINCE_LAST_CROSS_PROMO, numGamesSinceLastCrossPromo);
		
		boolean showCrossPromoScreen = false;
		// The flag only records the decision here; it is acted on later, when the redeal button is
		// tapped.
		if (numGamesSinceLastCrossPromo >= WearablesCrossPromoScreen.NUM_DEALS_PER_CROSS_PROMO_SCREEN) //How many games to play before showing a crosspromo screen.
		{
			showCrossPromoScreen = true;
		}
		
		WearablesWatchComponentDataLayerListenerService.testConnectionToPhone();
		
		//Defaults for a square 280 watch.
		int backgroundResourceID = R.drawable.results_bg_square_280;
		int newGameButtonResourceID = R.drawable.btn_newgame_up_results_square_280;
		int reDealButtonResourceID = R.drawable.btn_redeal_up_results_square_280;
		int newGameSelectorResourceID = R.drawable.selector_results_screen_newgame_button_square_280;
		int reDealSelectorResourceID = R.drawable.selector_results_screen_redeal_button_square_280;
		
		// Round screens always use the 320 round art, whatever the width. Square screens wider
		// than 280 pixels use the 320 square art, and the rest keep the 280 square defaults; a
		// 280-wide square watch therefore stays on the defaults.
		if (round == true)
		{
			backgroundResourceID = R.drawable.results_bg_round_320;
			newGameButtonResourceID = R.drawable.btn_newgame_up_results_round_320;
			reDealButtonResourceID = R.drawable.btn_redeal_up_results_round_320;
			
			newGameSelectorResourceID = R.drawable.selector_results_screen_newgame_button_round_320;
			reDealSelectorResourceID = R.drawable.selector_results_screen_redeal_button_round_320;
		}
		
		else if (width > 280)
		{
			backgroundResourceID = R.drawable.results_bg_square_320;
			newGameButtonResourceID = R.drawable.btn_newgame_up_results_square_320;
			reDealButtonResourceID = R.drawable.btn_redeal_up_results_square_320;
			
			newGameSelectorResourceID = R.drawable.selector_results_screen_newgame_button_square_320;
			reDealSelectorResourceID = R.drawable.selector_results_screen_redeal_button_square_320;
		}
		
		this.setBackgroundDrawable(resources.getDrawable(backgroundResourceID));
		// Button sizes come from the plain "up" drawables, while the selectors are what get
		// displayed. FIT_XY stretches each selector to those intrinsic sizes.
		Drawable newGameButtonDrawable = resources.getDrawable(newGameButtonResourceID);
		Drawable reDealButtonDrawable = resources.getDrawable(reDealButtonResourceID);
		int newGameButtonWidth = newGameButtonDrawable.getIntrinsicWidth();
		int newGameButtonHeight = newGameButtonDrawable.getIntrinsicHeight();
		int reDealButtonWidth = reDealButtonDrawable.getIntrinsicWidth();
		int reDealButtonHeight = reDealButtonDrawable.getIntrinsicHeight();
			
		// Text size and positions scale with width. For a 320-wide square screen, labelSize is 22
		// px, leftXAlignment is 65, and rightXAlignment is 255. The rows fall at y 122, 163 and
		// 204.
		int labelSize = (int) (width * .06993f);
		int leftXAlignment =  (int) (width * .20513f);
		int rightXAlignment = width - leftXAlignment;
		int row1YAlignment = (int) (width * .38372f);
		int row2YAlignment = (int) (width * .50960f);
		int row3YAlignment = (int) (width * .64014f);
		// The button row's top is set so the new game button's bottom sits buttonYBuffer above y =
		// width. The same value is used for the redeal button.
		int buttonYAlignment = width - newGameButtonHeight - buttonYBuffer;
		
		// Round screens move the rows up and widen both buffers, so buttonYAlignment is recomputed
		// with the new buffer. At width 320 the buffers become 14 and 46.
		if (round == true)
		{
			row1YAlignment = (int) (width * .35366f);
			row2YAlignment = (int) (width * .47696f);
			row3YAlignment = (int) (width * .60750f);
			buttonXBuffer = (int) (width * .04557f);
			buttonYBuffer = (int) (width * .14685f);
			buttonYAlignment = width - newGameButtonHeight - buttonYBuffer;
		}
		
		scoreLabel = new TextView(getContext());
		scoreLabel.setText(R.string.scoreLabel);
		scoreLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		scoreLabel.setTypeface(Typeface.DEFAULT_BOLD);
		scoreLabel.setTextColor(Color.rgb(255, 255, 255));
		scoreLabel.setGravity(Gravity.LEFT);
		// Disabling font padding and zeroing padding makes the row's y coordinate the top of the
		// glyphs, so the label and its value line up.
		scoreLabel.setIncludeFontPadding(false);
		AbsoluteLayout.LayoutParams scoreLabelLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						leftXAlignment, 
						row1YAlignment					
				);
		scoreLabel.setPadding(0, 0, 0, 0);
		scoreLabel.setLayoutParams(scoreLabelLocation);
		resultsViewGroup.addView(scoreLabel);
		
		scoreValue = new TextView(getContext());
		scoreValue.setText(String.valueOf(score));
		scoreValue.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		scoreValue.setTypeface(Typeface.DEFAULT_BOLD);
		scoreValue.setTextColor(Color.rgb(255, 255, 255));
		scoreValue.setGravity(Gravity.RIGHT);
		scoreValue.setIncludeFontPadding(false);
		// AbsoluteLayout only takes a left x, so the value's rendered width is measured with its
		// own paint after the size and bold typeface are set. That width is subtracted from
		// rightXAlignment to right-align the text; a 50 px wide score lands at x 205 when
		// rightXAlignment is 255.
		Paint paint = scoreValue.getPaint();
		int textWidth = (int)paint.measureText(scoreValue.getText().toString());
		AbsoluteLayout.LayoutParams scoreValueLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						rightXAlignment - textWidth,
						row1YAlignment					
				);
		scoreValue.setPadding(0, 0, 0, 0);
		scoreValue.setLayoutParams(scoreValueLocation);
		resultsViewGroup.addView(scoreValue);
		
		
		timeLabel = new TextView(getContext());
		timeLabel.setText(R.string.timeLabel);
		timeLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		timeLabel.setTypeface(Typeface.DEFAULT_BOLD);
		timeLabel.setTextColor(Color.rgb(255, 255, 255));
		timeLabel.setGravity(Gravity.LEFT);
		timeLabel.setIncludeFontPadding(false);
		AbsoluteLayout.LayoutParams timeLabelLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						leftXAlignment, 
						row2YAlignment					
				);
		timeLabel.setPadding(0, 0, 0, 0);
		timeLabel.setLayoutParams(timeLabelLocation);
		resultsViewGroup.addView(timeLabel);
		
		timeValue = new TextView(getContext());
		// Seconds are split into minutes and seconds, with only the seconds zero-padded: 125 shows
		// as 2:05 and 3725 as 62:05.
		int minutes = elapsedTime / 60;
		int seconds = elapsedTime % 60;
		timeValue.setText(String.format("%01d:%02d", minutes, seconds));
		timeValue.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		timeValue.setTypeface(Typeface.DEFAULT_BOLD);
		timeValue.setTextColor(Color.rgb(255, 255, 255));
		timeValue.setGravity(Gravity.RIGHT);
		timeValue.setIncludeFontPadding(false);
		// The paint is re-read from timeValue because its formatted text differs in width from the
		// score.
		paint = timeValue.getPaint();
		textWidth = (int)paint.measureText(timeValue.getText().toString());
		AbsoluteLayout.LayoutParams timeValueLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						rightXAlignment - textWidth,
						row2YAlignment					
				);
		timeValue.setPadding(0, 0, 0, 0);
		timeValue.setLayoutParams(timeValueLocation);
		resultsViewGroup.addView(timeValue);


		movesLabel = new TextView(getContext());
		movesLabel.setText(R.string.movesLabel);
		movesLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		movesLabel.setTypeface(Typeface.DEFAULT_BOLD);
		movesLabel.setTextColor(Color.rgb(255, 255, 255));
		movesLabel.setGravity(Gravity.LEFT);
		movesLabel.setIncludeFontPadding(false);
		AbsoluteLayout.LayoutParams movesLabelLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						leftXAlignment, 
						row3YAlignment					
				);
		movesLabel.setPadding(0, 0, 0, 0);
		movesLabel.setLayoutParams(movesLabelLocation);
		resultsViewGroup.addView(movesLabel);
		
		movesValue = new TextView(getContext());
		movesValue.setText(String.valueOf(moves));
		movesValue.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelSize);
		movesValue.setTypeface(Typeface.DEFAULT_BOLD);
		movesValue.setTextColor(Color.rgb(255, 255, 255));
		movesValue.setGravity(Gravity.RIGHT);
		movesValue.setIncludeFontPadding(false);
		paint = movesValue.getPaint();
		textWidth = (int)paint.measureText(movesValue.getText().toString());
		AbsoluteLayout.LayoutParams movesValueLocation = new AbsoluteLayout.LayoutParams
				(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						rightXAlignment - textWidth,
						row3YAlignment					
				);
		movesValue.setPadding(0, 0, 0, 0);
		movesValue.setLayoutParams(movesValueLocation);
		resultsViewGroup.addView(movesValue);

	
		
		this.reDealButton = new ImageView(this.getContext());
		this.reDealButton.setImageDrawable(resources.getDrawable(reDealSelectorResourceID));
		this.reDealButton.setScaleType(ImageView.ScaleType.FIT_XY);
		this.reDealButton.setVisibility(View.VISIBLE);
		// A final copy lets the anonymous click listener read the cross-promo decision made above.
		final boolean showCrossPromoScreenFinal = showCrossPromoScreen;
		this.reDealButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{		
				// A redeal event with the parameter value "Results" is sent before navigating.
				WearablesWatchComponentDataLayerListenerService.sendFlurryEventWithParameters(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_REDEAL, new String[]{WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_REDEAL_PARAMETER}, new String[]{"Results"});

				// The cross-promo screen needs both a reachable phone and the win threshold;
				// otherwise the deal goes straight back to gameplay.
				if (WearablesWatchComponentDataLayerListenerService.phoneCommunicationIsAvailable() && showCrossPromoScreenFinal == true)
				{
					activity.showCrossPromoScreen(false);
				}
				else
				{
					activity.returnToGameplayScreenAndDeal(true, false);
				}
			}
		});
		AbsoluteLayout.LayoutParams reDealButtonLocation = new AbsoluteLayout.LayoutParams
		(
				reDealButtonWidth,
				reDealButtonHeight,
				(width - buttonXBuffer) / 2 - reDealButtonWidth,
				buttonYAlignment
		);
		this.reDealButton.setPadding(0, 0, 0, 0);
		this.reDealButton.setLayoutParams(reDealButtonLocation);
		resultsViewGroup.addView(this.reDealButton);
		
		this.newGameButton = new ImageView(this.getContext());
		this.newGameButton.setImageDrawable(resources.getDrawable(newGameSelectorResourceID));
		this.newGameButton.setScaleType(ImageView.ScaleType.FIT_XY);
		this.newGameButton.setVisibility(View.VISIBLE);
		this.newGameButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unlike redeal, this ignores the win counter and uses only phone availability.
				if (WearablesWatchComponentDataLayerListenerService.phoneCommunicationIsAvailable())
				{
					activity.showCrossPromoScreen(true);
				}
				else
				{
					activity.showTitleScreen();
				}
			}
		});
		AbsoluteLayout.LayoutParams newGameButtonLocation = new AbsoluteLayout.LayoutParams
		(
				newGameButtonWidth,
				newGameButtonHeight,
				(width + buttonXBuffer) / 2,
				buttonYAlignment		
		);
		this.newGameButton.setPadding(0, 0, 0, 0);
		this.newGameButton.setLayoutParams(newGameButtonLocation);
		resultsViewGroup.addView(this.newGameButton);
		
		// A pending settings refresh is applied here, after the results views exist.
		if (WearablesWatchComponentDataLayerListenerService.delayRefreshSettings == true)
		{
			WearablesWatchComponentDataLayerListenerService.refreshSettings();
		}
		
	}
	
	/**
	 * Every touch is handed to the long-press exit recognizer. Returning true consumes the event,
	 * so this view keeps receiving the rest of the gesture.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		WearablesLongPressExit.longPressGestureRecognized(event);
		return true;
    }

}
