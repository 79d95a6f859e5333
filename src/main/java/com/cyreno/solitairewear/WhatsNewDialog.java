/*
 * A non-cancellable, untitled dialog inflated from the whatsnew layout. onSizeChanged sizes it to
 * a fraction of the given width and height and scales its text from MWView.labelTextSize. A back
 * press and any error during sizing both lead to MWView.dismissWhatsNew. A scroll hint is shown
 * after layout only when the content is taller than the scroll view.
 */
package com.cyreno.solitairewear;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class WhatsNewDialog extends Dialog
{
	private RelativeLayout layout;
	private Button doneButton;
	private TextView whatsNewText;
	private TextView whatsNewScrollText;
	private TextView whatsNewTextAnimations;
	private TextView whatsNewTitleAnimations;
	private TextView whatsNewTextWinAnims;
	private TextView whatsNewTitleWinAnims;
	private LinearLayout innerLayout;
    private ScrollView scrollView;

	public WhatsNewDialog(Context context, int width, int height)
	{
		super(context, R.style.ThemeCustomDialog);
		// A non-cancelable Dialog ignores back-press cancellation, so the back override below must
		// handle closing.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		setContentView(R.layout.whatsnew);
		// Sizing must come after setContentView, because findViewById returns nothing until the
		// layout is inflated.
		onSizeChanged(width, height);
	}
	
	@Override
	public void onBackPressed()
	{
		// Because the dialog is not cancelable, super.onBackPressed leaves it showing, and the
		// closing is left to MWView.dismissWhatsNew.
		super.onBackPressed();
		MWView.dismissWhatsNew();
	}
	
	@Override
	public void show()
	{
		super.show();
	}
	
    /**
     * w and h are the area to fit into; the dialog fills 85% of each, or 70% on screens with a
     * diagonal over 7.0.
     */
    public void onSizeChanged(int w, int h)
    {
		try 
		{
            scrollView = (ScrollView)findViewById(R.id.ScrollViewWhatsNew);
            innerLayout = (LinearLayout)findViewById(R.id.whatsNewInnerLayout);
            layout = (RelativeLayout)findViewById(R.id.WhatsNewRelativeLayout);
            whatsNewText = (TextView)findViewById(R.id.whatsNewText);
            whatsNewTitleAnimations = (TextView)findViewById(R.id.whatsNewAnimationsTitleText);
            whatsNewTextAnimations = (TextView)findViewById(R.id.whatsNewAnimationsText);
            whatsNewTitleWinAnims = (TextView)findViewById(R.id.whatsNewWinAnimsTitleText);
            whatsNewTextWinAnims = (TextView)findViewById(R.id.whatsNewWinAnimsText);
            whatsNewScrollText = (TextView)findViewById(R.id.whatsNewScroll);
            doneButton = (Button)findViewById(R.id.whatsNewDoneButton);
			
            double padding = 0.85;
            if (Solitaire.calculateScreenDiagonal() > 7.0)
            {
            	padding = 0.7;
            	RelativeLayout.LayoutParams doneButtonParams = (RelativeLayout.LayoutParams)doneButton.getLayoutParams();
            	// The bottom margin is 15 scaled by h / 1280 and rounded; for h = 1920 that gives
            	// 22.5 + 0.5, stored as 23.
            	doneButtonParams.bottomMargin = (int)((15 * ((double)h/1280.0)) + 0.5);  // scale margin to account for tablets with larger height
            	doneButton.setLayoutParams(doneButtonParams);
            }
            // For w = 1080 at 0.85, the dialog width is 918 pixels.
            int pX = (int)(w * padding);
            int pY = (int)(h * padding);
            
            // set up scroll view correctly
            layout.getLayoutParams().height = pY;
            layout.getLayoutParams().width = pX;
            layout.requestLayout();
            
            // Space of 1.5 times the done button's height is reserved under the scroll view, which
            // gets pY minus that.
            int buttonH = (int)(doneButton.getLayoutParams().height * 1.5);

			// scale text by the label text size
            float labelSize = MWView.labelTextSize();
            // The titles use dip at 1.5x and 1.25x the label size, while the body texts use sp at
            // 1x, so only the body follows the user's font scale.
            whatsNewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize * 1.5f);
            whatsNewTitleAnimations.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize * 1.25f);
            whatsNewTextAnimations.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSize);
            whatsNewTitleWinAnims.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize * 1.25f);
            whatsNewTextWinAnims.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSize);

            
            scrollView.setLayoutParams(new RelativeLayout.LayoutParams(pX, pY - buttonH));
            
            // Posting defers the check until after the pending layout pass. Before that pass, both
            // getHeight calls would still return 0.
            new Handler().post(new Runnable() {
                public void run() {
                	// show the scroll hint only when the content doesn't fit
                	whatsNewScrollText.setVisibility(
                            (scrollView.getHeight() >=
                                innerLayout.getHeight()) ? View.INVISIBLE : View.VISIBLE);
                }
            });
		}
		catch (Throwable t)
		{
			// problem with onSizeChanged so just dismiss
			MWView.dismissWhatsNew();
		}

    }
}
