/*
 * Builds one page of a four-page tutorial. create stores the page index in the fragment arguments,
 * and onCreate reads it back along with the round-screen flag and screen width held in static
 * fields of TutorialActivity. onCreateView inflates the layout, sizes the shared title, two
 * message views and play button, then hands off to one setup method per page. Every size and
 * position is a fraction of the screen width, vertical ones included, and is applied through
 * AbsoluteLayout parameters. The setup methods write the background and message geometry into
 * instance fields that onCreateView then reads, so they must run after the views are looked up.
 */
package com.cyreno.solitairewear;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TutorialPageFragment extends Fragment {
    /**
     * Argument key for the zero-based page index; create writes it and onCreate reads it.
     */
    public static final String ARG_PAGE = "page";

    /**
     * Zero-based page index from the arguments; values 0 to 3 select setupPage1 to setupPage4.
     */
    private int pageNumber;
    private boolean roundScreen;
    private int screenWidth;

    private TextView title;
    private TextView message1;
    private TextView message2;
    private ImageView button;
    /**
     * Drawable chosen by the setup method for this page; it stays 0 when no setup method matches
     * the page index.
     */
    private int backgroundResourceId;
    /**
     * Scratch geometry for the two message views, in pixels, filled by the setup methods and
     * passed straight to AbsoluteLayout parameters; the message2 values are set only on the second
     * and third pages.
     */
    private int wMessage1;
    private int hMessage1;
    private int xMessage1;
    private int yMessage1;
    private int wMessage2;
    private int hMessage2;
    private int xMessage2;
    private int yMessage2;


    /**
     * Passing the page through the argument bundle rather than a constructor argument lets the
     * system rebuild the fragment with the empty constructor and still recover its page.
     */
    public static TutorialPageFragment create(int pageNumber) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public TutorialPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here, which holds when the fragment comes from create.
        pageNumber = getArguments().getInt(ARG_PAGE);
        // Display values are copied once from static fields of TutorialActivity, so they must
        // already be set when the page is created; later changes there do not reach this page.
        roundScreen = TutorialActivity.roundScreen;
        screenWidth = TutorialActivity.screenWidth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tutorial_fragment_page, container, false);

        // Text sizes in pixels scale with width: at 320 px wide, small text is 25 px, large text
        // is 30 px and the title sits at y 23.
        float smallText = 0.078125F * screenWidth;
        float largeText = 0.09375F * screenWidth;

        int titleHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int titleY = Math.round(0.071875F * screenWidth);

        // Round screens move the title up to y 20 (at 320 px wide) and give it the same size as
        // the message text.
        if (roundScreen){
            titleY = Math.round(0.0625F * screenWidth);
            largeText = smallText;
        }

        title = (TextView) rootView.findViewById(R.id.tutorial_title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeText);
        title.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);

        // The title spans the full screen width from x 0, so where its text sits across the screen
        // follows its gravity.
        title.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth,titleHeight,0,titleY));


        message1 = (TextView) rootView.findViewById(R.id.tutorial_message_1);
        message1.setTextColor(Color.BLACK);
        message1.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallText);


        message2 = (TextView) rootView.findViewById(R.id.tutorial_message_2);
        message2.setTextColor(Color.BLACK);
        message2.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallText);


        button = (ImageView) rootView.findViewById(R.id.tutorial_button);


        // Exactly one setup method runs for indexes 0 to 3; any other index leaves the messages
        // unplaced and the background id at 0.
        if (pageNumber == 0){
            setupPage1();
        }
        else if (pageNumber == 1){
            setupPage2();
        }
        else if (pageNumber == 2){
            setupPage3();
        }
        else if (pageNumber == 3){
            setupPage4();
        }

        // Applied after the setup method because that is where backgroundResourceId is chosen.
        rootView.setBackgroundResource(backgroundResourceId);


        Resources res = getResources();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the pressed image must be added before the default one or it would never
        // show.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed},
                res.getDrawable(R.drawable.btn_tutorial_playnow_down));
        states.addState(new int[] {},
                res.getDrawable(R.drawable.btn_tutorial_playnow_up));
        button.setBackground(states);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TutorialActivity.playNowButtonPressed();
            }
        });

        // Tapping anywhere on pages 0 to 2 moves to the next page; the last page does not advance
        // and offers its play button instead.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((pageNumber >= 0) && (pageNumber < 3)) {
                    TutorialActivity.forceAdvanceToNextPage();
                }
            }
        });


        return rootView;
    }

    private void setupPage1(){
        if (roundScreen){
            backgroundResourceId = R.drawable.tutorial_1_round;

            // At 320 px wide this gives a 228 by 140 box at x 46, y 66; the leftover width is
            // divided as integers before Math.round, so an odd remainder is truncated.
            wMessage1 = Math.round(0.7125F * screenWidth);
            hMessage1 = Math.round(0.4375F * screenWidth);
            xMessage1 = Math.round((screenWidth - wMessage1) / 2);
            yMessage1 = Math.round(0.20625F * screenWidth);

            // Round and square screens share the same box and differ only in gravity: centred both
            // ways on round screens, only vertically on square ones.
            message1.setGravity(Gravity.CENTER);
        }
        else {
            backgroundResourceId = R.drawable.tutorial_1_square;

            wMessage1 = Math.round(0.7125F * screenWidth);
            hMessage1 = Math.round(0.4375F * screenWidth);
            xMessage1 = Math.round((screenWidth - wMessage1) / 2);
            yMessage1 = Math.round(0.20625F * screenWidth);

            message1.setGravity(Gravity.CENTER_VERTICAL);
        }

        message1.setText(R.string.tutorialPage1Message);
        message1.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        // The first page shows the title and a single message, with no second line and no button.
        message2.setVisibility(View.INVISIBLE);
        button.setVisibility(View.INVISIBLE);

        message1.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage1,hMessage1,xMessage1,yMessage1));
    }

    private void setupPage2(){
        if (roundScreen){
            backgroundResourceId = R.drawable.tutorial_2_round;

            // At 320 px wide both boxes are 264 by 55, at y 75 and y 160; round screens centre
            // them at x 28, square screens place them at x 33.
            wMessage1 = Math.round(0.825F * screenWidth);
            hMessage1 = Math.round(0.171875F * screenWidth);
            xMessage1 = Math.round((screenWidth - wMessage1) / 2);
            yMessage1 = Math.round(0.234375F * screenWidth);

            wMessage2 = wMessage1;
            hMessage2 = hMessage1;
            xMessage2 = Math.round((screenWidth - wMessage2) / 2);
            yMessage2 = Math.round(0.5F * screenWidth);

            message1.setGravity(Gravity.CENTER);
            message2.setGravity(Gravity.CENTER);
        }
        else {
            backgroundResourceId = R.drawable.tutorial_2_square;

            wMessage1 = Math.round(0.825F * screenWidth);
            hMessage1 = Math.round(0.171875F * screenWidth);
            xMessage1 = Math.round(0.103125F * screenWidth);
            yMessage1 = Math.round(0.234375F * screenWidth);

            wMessage2 = wMessage1;
            hMessage2 = hMessage1;
            xMessage2 = xMessage1;
            yMessage2 = Math.round(0.5F * screenWidth);

            message1.setGravity(Gravity.CENTER_VERTICAL);
            message2.setGravity(Gravity.CENTER_VERTICAL);
        }


        String line1 = getString(R.string.tutorialPage2Message1);
        String line2 = getString(R.string.tutorialPage2Message2);

        int start;
        int end;
        String substring;

        // Only the first occurrence of the configured substring is bolded; indexOf returns -1 when
        // it is absent, and the line is then shown with no span.
        substring = getString(R.string.tutorialPage2Message1BoldSubstring);
        start = line1.indexOf(substring);
        end = start + substring.length();
        SpannableStringBuilder sb1 = new SpannableStringBuilder(line1);
        if (start >= 0){
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the bold
            // range.
            sb1.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        substring =  getString(R.string.tutorialPage2Message2BoldSubstring);
        start = line2.indexOf(substring);
        end = start + substring.length();
        SpannableStringBuilder sb2 = new SpannableStringBuilder(line2);
        if (start >= 0){
            sb2.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        message1.setText(sb1);
        message1.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        message2.setText(sb2);
        message2.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        button.setVisibility(View.INVISIBLE);

        message1.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage1,hMessage1,xMessage1,yMessage1));
        message2.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage2,hMessage2,xMessage2,yMessage2));
    }

    private void setupPage3(){
        if (roundScreen){
            backgroundResourceId = R.drawable.tutorial_3_round;

            // Same geometry as the second page except that the second line sits higher: at 320 px
            // wide it is at y 149 on round screens and y 143 on square ones.
            wMessage1 = Math.round(0.825F * screenWidth);
            hMessage1 = Math.round(0.171875F * screenWidth);
            xMessage1 = Math.round((screenWidth - wMessage1) / 2);
            yMessage1 = Math.round(0.234375F * screenWidth);

            wMessage2 = wMessage1;
            hMessage2 = hMessage1;
            xMessage2 = Math.round((screenWidth - wMessage2) / 2);
            yMessage2 = Math.round(0.465625F * screenWidth);

            message1.setGravity(Gravity.CENTER);
            message2.setGravity(Gravity.CENTER);
        }
        else {
            backgroundResourceId = R.drawable.tutorial_3_square;

            wMessage1 = Math.round(0.825F * screenWidth);
            hMessage1 = Math.round(0.171875F * screenWidth);
            xMessage1 = Math.round(0.103125F * screenWidth);
            yMessage1 = Math.round(0.234375F * screenWidth);

            wMessage2 = wMessage1;
            hMessage2 = hMessage1;
            xMessage2 = xMessage1;
            yMessage2 = Math.round(0.446875F * screenWidth);

            message1.setGravity(Gravity.CENTER_VERTICAL);
            message2.setGravity(Gravity.CENTER_VERTICAL);
        }


        String line1 = getString(R.string.tutorialPage3Message1);
        String line2 = getString(R.string.tutorialPage3Message2);

        int start;
        int end;
        String substring;

        // Same first-occurrence bolding as on the second page, using this page's strings.
        substring = getString(R.string.tutorialPage3Message1BoldSubstring);
        start = line1.indexOf(substring);
        end = start + substring.length();
        SpannableStringBuilder sb1 = new SpannableStringBuilder(line1);
        if (start >= 0){
            sb1.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        substring =  getString(R.string.tutorialPage3Message2BoldSubstring);
        start = line2.indexOf(substring);
        end = start + substring.length();
        SpannableStringBuilder sb2 = new SpannableStringBuilder(line2);
        if (start >= 0){
            sb2.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        message1.setText(sb1);
        message1.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        message2.setText(sb2);
        message2.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        button.setVisibility(View.INVISIBLE);

        message1.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage1,hMessage1,xMessage1,yMessage1));
        message2.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage2,hMessage2,xMessage2,yMessage2));
    }

    private void setupPage4(){
        if (roundScreen) {
            backgroundResourceId = R.drawable.tutorial_4_round;
        }
        else {
            backgroundResourceId = R.drawable.tutorial_4_square;
        }

        // The button is centred on both axes, since its height is also scaled from screenWidth: at
        // 320 px it is 121 by 123 at x 99, y 98 after integer division.
        int wButton = Math.round(0.378125F * screenWidth);
        int hButton = Math.round(0.384375F * screenWidth);
        int xButton = Math.round((screenWidth - wButton) / 2);
        int yButton = Math.round((screenWidth - hButton) / 2);

        button.setLayoutParams(new AbsoluteLayout.LayoutParams(wButton,hButton,xButton,yButton));


        // The message goes just under the button: 98 + 123 + 10 = 231 at 320 px wide, with width
        // 256 at x 32 and a height that wraps its text.
        int yOffset = Math.round(0.03125F * screenWidth);

        wMessage1 = Math.round(0.8F * screenWidth);
        hMessage1 = ViewGroup.LayoutParams.WRAP_CONTENT;
        xMessage1 = Math.round((screenWidth - wMessage1) / 2);
        yMessage1 = yButton + hButton + yOffset;

        message1.setText(R.string.tutorialPage4Message);
        message1.setGravity(Gravity.CENTER);
        message1.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        message2.setVisibility(View.INVISIBLE);
        // This is the only page that shows the play button, and it hides the title, leaving the
        // background, the button and one message.
        button.setVisibility(View.VISIBLE);
        title.setVisibility(View.INVISIBLE);

        message1.setLayoutParams(new AbsoluteLayout.LayoutParams(wMessage1,hMessage1,xMessage1,yMessage1));
    }

    /**
     * Returns the index read from the arguments in onCreate, so it is 0 before onCreate runs.
     */
    public int getPageNumber(){
        return (pageNumber);
    }
}
