/*
 * Runs the game's settings screen, built from a preference resource inside a toolbar layout. Each
 * preference listener writes its value to the "MWSolitaire" SharedPreferences file and usually
 * calls Solitaire.newSettings so the running game picks the change up. Custom backgrounds and card
 * backs go through a round trip: getImage starts the system picker with crop options, and
 * onActivityResult copies or composites the result into the app's files directory, using
 * useIntentData and the static REQUIRED_WIDTH and REQUIRED_HEIGHT that getImage set. Links,
 * sub-screens and mail set expectingPause before leaving, so onPause does not start the game's
 * process-kill timer.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class Preferences extends PreferenceActivity {
	
	/**
	 * Set to true just before this screen starts another activity or finishes on purpose, so
	 * onPause skips the kill timer. onActivityResult is the only place here that sets it back to
	 * false.
	 */
	public static boolean expectingPause = false;
	
	private String sendMail;
	private String problemText;
	private String supportEmails;
	private String subjectText;
    /**
     * These four indices are re-read from SharedPreferences at the start of each list listener, so
     * their values only matter within a handler and for the fallback that getImage writes.
     */
    private int orientationIndex;
    private int backgroundIndex;
    private int scoreIndex;
    private int cardBackIndex;
    /**
     * DRAWTHREE as it was stored when this screen was created. The draw-three listener compares
     * the new state against it to set drawOneChanged.
     */
    private boolean oldDrawValue;
    /**
     * Chosen by getImage for the running SDK and read by onActivityResult. When true, the result
     * is read from the URI the picker returned rather than from the crop file on external storage.
     * onActivityResult flips it to true when the crop file is empty or cannot be decoded.
     */
    private boolean useIntentData;
    /**
     * Target size for the last image request, stored by getImage and read by decodeUri when it
     * picks a downsampling factor.
     */
    private static int REQUIRED_WIDTH;
    private static int REQUIRED_HEIGHT;
    /**
     * Reset to false in onCreate. It is true only when the draw-three box ends in a different
     * state from the one stored when the screen opened.
     */
    public static boolean drawOneChanged;
	ListPreference list;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
	 */
	public static Preferences instance;
	public static SharedPreferences settings;

	/**
	 * Request codes passed to getImage and dispatched on in onActivityResult. getImage also uses
	 * them to decide which index to reset when no temp file can be made.
	 */
	public static final int REQ_CODE_PICK_IMAGE_BG = 0;
	public static final int REQ_CODE_PICK_IMAGE_CB = 1;
    /**
     * This name is used both under external storage, as the crop output for background and
     * card-back picks, and under getFilesDir, as the kept background copy. TEMP_PHOTO_FILE_CB
     * names the composited card back written under getFilesDir.
     */
    public static final String TEMP_PHOTO_FILE = "/custom.jpeg";  
    public static final String TEMP_PHOTO_FILE_CB = "/customCB.png";
	
	/**
	 * Keys in the "MWSolitaire" preferences file. The listeners below write them.
	 */
	public static final String SOUNDS = "Sounds";
	public static final String ANIMATIONS_AND_SOUNDS = "AnimationsAndSounds";
	public static final String BACKUNDO = "BackUndo";
	public static final String TAPMOVE = "TapMove";
	public static final String RIGHTHAND = "RightHand";
	public static final String ORIENTATION = "Orientation";
	public static final String CONGRATS = "Congrats";
	public static final String SCORE = "Score";
	public static final String AUTOHINTS = "AutoHints";
	public static final String BACKGROUND = "Background";
	public static final String TIMEMOVES = "TimeMoves";
	public static final String CARDBACKS = "CardBacks";
	public static final String FULLSCREEN = "Fullscreen";
	public static final String DRAWTHREE = "DrawThree";
	public static final String VEGASCUMULATIVE = "VegasCumulative";

	@Override
	protected void onPause()
	{
		super.onPause();
		// A pause that this screen did not cause itself, such as the user leaving the app, starts
		// the kill timer. A null argument is passed through as is.
		if(!expectingPause)
			Solitaire.startProcessKillTimer(null);
		
		try
		{
			// Failures here are swallowed so that pausing the screen cannot fail because of the
			// game's size sync.
			Solitaire.syncSize();
		}
		catch(Throwable e) {}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Cancels any kill timer started by an earlier pause once the user is back on this screen.
		Solitaire.clearProcessKillTimer();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		instance = null;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The settings theme is applied only on SDK levels where it exists.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.setTheme(R.style.ThemeSettings);
		
		instance = this;
		// The file is kept in a static field. Most listeners still open the same file again into a
		// local variable.
		settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
        addPreferencesFromResource(R.layout.preferences);
		// The content view is set after the preferences are added. The toolbar layout supplies the
		// list and the settings_done button that this method looks up later.
		setContentView(R.layout.toolbar);
		
	    drawOneChanged = false;
		
        final PreferenceScreen screen = (PreferenceScreen) findPreference("preferenceScreen");
		
        oldDrawValue = settings.getBoolean(DRAWTHREE, false);
        Preference soundCheck = findPreference("soundsCheckBox");
        soundCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
    					Editor editor = settings.edit();
                		// Both branches store the checkbox's new state and reapply the settings.
                		// Failures from the game side are ignored so the click still counts as
                		// handled.
                		if(cb.isChecked())
                		{
                			editor.putBoolean(SOUNDS, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                			

                		} else {
                			editor.putBoolean(SOUNDS, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
                		
                        // This runs after newSettings and reads MWView.sounds, so the list and
                        // Done button follow the sound setting the game now holds. It is skipped
                        // while there is no game view.
                        try{
                            if (Solitaire.mwview != null) {
                                ListView preferenceListView = (ListView) findViewById(android.R.id.list);
                                preferenceListView.setSoundEffectsEnabled(MWView.sounds);
                                Button doneButton = (Button) findViewById(R.id.settings_done);
                                doneButton.setSoundEffectsEnabled(MWView.sounds);
                            }
                        } catch (Throwable e) {}
                		
						return true;
					}
        		});
        
        Preference animationsAndSounds = findPreference("animationsAndSoundsPref");
		animationsAndSounds.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() 
				{
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) 
					{
						list = (ListPreference)preference;
						SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
						Editor editor = settings.edit();
						// The list value arrives as a string, such as "2", and is parsed to an
						// int. The settings are written and reapplied only when it differs from
						// the stored value, which defaults to AAS_MANY. A value that does not
						// parse throws out of the listener.
						int oldValue = settings.getInt(ANIMATIONS_AND_SOUNDS, Settings.AAS_MANY);
						int newValueInt = Integer.parseInt((String) newValue);
						if(oldValue != newValueInt)
						{
							editor.putInt(ANIMATIONS_AND_SOUNDS, newValueInt);
							editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
						}
						// Returning true lets the ListPreference store its own copy of the value
						// as well.
						return true;
					}
				});
        
        Preference tapCheck = findPreference("tapMoveCheckBox");
        tapCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(TAPMOVE, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}

                		} else {
                			editor.putBoolean(TAPMOVE, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
						return true;
					}
        		});
        
        Preference backundoCheck = findPreference("backundoCheckBox");
        backundoCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(BACKUNDO, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}

                		} else {
                			editor.putBoolean(BACKUNDO, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
						return true;
					}
        		});
        
        Preference rightHandCheck = findPreference("rightHandCheckBox");
        rightHandCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(RIGHTHAND, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}

                		} else {
                			editor.putBoolean(RIGHTHAND, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
						return true;
					}
        		});
        
        Preference fullscreenCheck = findPreference("fullscreenCheckBox");
        fullscreenCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(FULLSCREEN, true);
                			editor.commit();
        					// Fullscreen is applied to the running app directly rather than
        					// through newSettings.
        					try{ Solitaire.appInstance.setFullscreen(true); } catch (Throwable e) {}
                		} else {
                			editor.putBoolean(FULLSCREEN, false);
                			editor.commit();
        					try{ Solitaire.appInstance.setFullscreen(false); } catch (Throwable e) {}
                		}

						return true;
					}
        		});
        
        CheckBoxPreference congratsCheck = (CheckBoxPreference) findPreference("congratsCheckBox");

    	DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
        // The congratulations option is disabled and removed on screens of 120 dpi or less, or
        // when the device language is not English.
        if(metrics.densityDpi <= 120 || !DeviceLanguage.isEnglish())
        {
        	congratsCheck.setEnabled(false);
	   		removePreferenceFromGroup(congratsCheck, "preferenceCategoryPrefs");
       }
        
        // The checkbox shows the inverse of Solitaire.congratsOff: checked means congratulations
        // are on.
        if(Solitaire.congratsOff)
        	congratsCheck.setChecked(false);
        else 
        	congratsCheck.setChecked(true);
        
        congratsCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			// Stored inverted: a CONGRATS value of true means congratulations are
                			// turned off. Both the preference and the static flag in Solitaire are
                			// updated.
                			editor.putBoolean(CONGRATS, false);
                			editor.commit();
                			Solitaire.congratsOff = false;
                		} else {
                			editor.putBoolean(CONGRATS, true);
                			editor.commit();
                			Solitaire.congratsOff = true;
                		}
						return true;
					}
        		});
        
        Preference drawThreeCheck = findPreference("drawThreeCheckBox");
        drawThreeCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
    					try
    					{
	    					// During a multiplayer game the toggle is undone on the checkbox and
	    					// nothing is saved. If isMultiplayer throws, the game is treated as
	    					// not multiplayer and the change proceeds.
	    					if(Solitaire.isMultiplayer())
    						{
								Toast toast = Toast.makeText(getApplicationContext(),R.string.multi_nodraw3change, Toast.LENGTH_SHORT);
		   						toast.setGravity(Gravity.TOP,0,0);
								toast.show();
								cb.setChecked(!cb.isChecked());
    							return true;
    						}
    					} catch(Throwable e) {}
    					
                		if(cb.isChecked())
                		{
                			editor.putBoolean(DRAWTHREE, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                			
	                		// Example: if draw three was off on entry (oldDrawValue false) and the
	                		// box is now checked, drawOneChanged becomes true. Unchecking it again
	                		// in the same visit sets it back to false.
	                		if(!oldDrawValue)
	                			drawOneChanged = true;
	                		else
	                			drawOneChanged = false;
                		} else {
                			editor.putBoolean(DRAWTHREE, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                			
	                		if(!oldDrawValue)
	                			drawOneChanged = false;
	                		else
	                			drawOneChanged = true;
                		}
						return true;
					}
        		});
        
        Preference cumulativeCheck = findPreference("cumulativeCheckBox");
        cumulativeCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(VEGASCUMULATIVE, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		} else {
                			editor.putBoolean(VEGASCUMULATIVE, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
						return true;
					}
        		});
        
        Preference timeMovesCheck = findPreference("timeMovesCheckBox");
        timeMovesCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(TIMEMOVES, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		} else {
                			editor.putBoolean(TIMEMOVES, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}
        	            // Runs after either branch so the time and moves labels reflect the new
        	            // setting.
        	            Solitaire.refreshLabels();
						return true;
					}
        		});
        
        Preference autoHintsCheck = findPreference("autoHintsCheckBox");
        autoHintsCheck.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				CheckBoxPreference cb = (CheckBoxPreference)preference;
        				SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
    					Editor editor = settings.edit();
                		if(cb.isChecked())
                		{
                			editor.putBoolean(AUTOHINTS, true);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		} else {
                			editor.putBoolean(AUTOHINTS, false);
                			editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
                		}

						return true;
					}
        		});        
        
        Preference bgList = findPreference("bgPref");
		bgList.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() 
				{
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) 
					{
						list = (ListPreference)preference;
						SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
						Editor editor = settings.edit();
						// Values "1" to "3" map to the built-in GREEN, BLUE and WOOD backgrounds,
						// and "4" to CUSTOM. Any other value keeps the stored index.
						backgroundIndex = settings.getInt(BACKGROUND, 0);
						int newBackground = backgroundIndex;
						
						if(newValue.toString().equals("1"))
						{
							newBackground = ImageManager.GREEN;
						}
						else if(newValue.toString().equals("2"))
						{	
							newBackground = ImageManager.BLUE;
						}
						else if(newValue.toString().equals("3"))
						{
							newBackground = ImageManager.WOOD;
						}
						else if(newValue.toString().equals("4"))
						{
							newBackground = ImageManager.CUSTOM;
							// The current display size becomes the crop size requested for a
							// custom background.
							Display display = getWindowManager().getDefaultDisplay();
							final int width = display.getWidth();
							final int height = display.getHeight();
					    	// The picker is asynchronous, so this only starts it. The chosen image
					    	// is processed later in onActivityResult.
					    	getImage(width,height,REQ_CODE_PICK_IMAGE_BG);
					    	// Keeps the fallback index saved by getImage when no picker could start.
					    	if(getTempUri(Preferences.TEMP_PHOTO_FILE) == null)
					    		newBackground = backgroundIndex;
						}

						// CUSTOM passes even when it is already the stored value, so choosing it
						// again re-saves the index and reapplies the settings before the new image
						// arrives.
						if(newBackground != backgroundIndex || newBackground == ImageManager.CUSTOM)
						{
							backgroundIndex = newBackground;		
							editor.putInt(BACKGROUND, backgroundIndex);
							editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
						}
						return true;
					}
				});
		
	    Preference cbList = findPreference("cbPref");
		cbList.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() 
				{
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) 
					{
						list = (ListPreference)preference;
						SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
						Editor editor = settings.edit();
						cardBackIndex = settings.getInt(CARDBACKS, 0);
						int newCardBack = cardBackIndex;
						
						int val = 0; 
						// Values below 999 are one-based built-in card backs, so "3" becomes index
						// 2. A value that does not parse leaves val at 0, which gives -1. Values
						// above 999 keep the stored index.
						try{ val = Integer.parseInt(newValue.toString());} catch(Throwable e) {} 
						if(val < 999)
						{
							newCardBack = val - 1;
						}
						else if(val == 999)
						{
							newCardBack = ImageManager.CB_CUSTOM;
							
							// 104 by 145 is the fallback size when the game's card size lookup
							// throws or returns zero or less. onActivityResult uses the same
							// fallback.
							int w = 104;
						    int h = 145;
						     
						    try
						    {
						    	w = Solitaire.getCardW();
						    	h = Solitaire.getCardH();
						    }
						    catch(Throwable e){}

						    if(w <= 0 || h <= 0)
						    {
							    w = 104;
							    h = 145;
						    }
						    
					    	getImage(w, h, REQ_CODE_PICK_IMAGE_CB);
					    	// Keeps the fallback index saved by getImage when no picker could start.
					    	if(getTempUri(Preferences.TEMP_PHOTO_FILE) == null)
					    		newCardBack = cardBackIndex;
						}

						// Unlike the background, reselecting the custom card back changes nothing
						// here when the index is already stored. Only onActivityResult reapplies
						// it.
						if(newCardBack != cardBackIndex)
						{
							cardBackIndex = newCardBack;		
							editor.putInt(CARDBACKS, cardBackIndex);
							editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
						}
						return true;
					}
				});

	    ImageListPreference cfList = (ImageListPreference) findPreference("cfPref");
	    // Card faces are offered only when cards are at least 65 pixels wide. Otherwise the list
	    // is disabled and removed from its category.
	    if(Solitaire.cardW < 65)
	    {
	    	cfList.setEnabled(false);
	   		removePreferenceFromGroup(cfList, "preferenceCategoryVisual");	
	   	}
	    else
	    	cfList.setValue(Solitaire.settings.getString("cfValue", "STD_BOLD"));

	    cfList.setOnPreferenceChangeListener(
			new Preference.OnPreferenceChangeListener() 
			{
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) 
				{
					list = (ListPreference)preference;
					String value = (String)newValue;
					// The card face is kept in Solitaire.settings under "cfValue", defaulting to
					// "STD_BOLD". Work is done only when the choice actually changes.
					String oldValue = Solitaire.settings.getString("cfValue", "STD_BOLD");
					if(!oldValue.equals(value))
					{
						Editor editor = Solitaire.settings.edit();
						editor.putString("cfValue", value);
						editor.commit();
						
						Solitaire.chooseCardFace(value);
						
				    	// Rebuilds the images of all 52 cards in the current deck. Each card has
				    	// its own try, so a missing view or deck skips cards without stopping the
				    	// loop.
				    	for(int i = 0; i < 52; i++)
			    		{
				    		try{ Solitaire.mwview.deck.cards[i].updateCardImages();} catch(Throwable e) {}
			    		}
				    	
						try{ Solitaire.newSettings(); } catch (Throwable e) {}
					}
					return true;
				}
			});

        Preference orList = findPreference("orPref");
		orList.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() 
				{
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) 
					{
						list = (ListPreference)preference;
						SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
						Editor editor = settings.edit();
						orientationIndex = settings.getInt(ORIENTATION, 0);
						int newOrientation = orientationIndex;
						
						// The list values "1", "2" and "3" map to orientation indices 0, 1 and 2.
						// Any other value keeps the stored index.
						if(newValue.toString().equals("1"))
						{
							newOrientation = 0;
						}
						else if(newValue.toString().equals("2"))
						{	
							newOrientation = 1;
						}
						else if(newValue.toString().equals("3"))
						{
							newOrientation = 2;
						}

						if(newOrientation != orientationIndex)
						{
							orientationIndex = newOrientation;		
							editor.putInt(ORIENTATION, orientationIndex);
							editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
						}
						return true;
					}
				});
		
		// On small screens the orientation choice is removed. Its listener stays attached but
		// cannot be reached.
		try{if(Solitaire.smallScreen)
				removePreferenceFromGroup(orList, "preferenceCategoryPrefs");
	   		}catch(Throwable e) {}
		
        Preference scoreList = findPreference("scorePref");
		scoreList.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() 
				{
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) 
					{
						list = (ListPreference)preference;
						SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
						Editor editor = settings.edit();
						scoreIndex = settings.getInt(SCORE, Score.STANDARD);
						int newScore = scoreIndex;
						
						// The list values "1", "2" and "3" map to Score.NONE, STANDARD and VEGAS.
						// The stored default is STANDARD.
						if(newValue.toString().equals("1"))
						{
							newScore = Score.NONE;
						}
						else if(newValue.toString().equals("2"))
						{	
							newScore = Score.STANDARD;
						}
						else if(newValue.toString().equals("3"))
						{
							newScore = Score.VEGAS;
						}

						if(newScore != scoreIndex)
						{
							scoreIndex = newScore;		
							editor.putInt(SCORE, scoreIndex);
							editor.commit();
							try{ Solitaire.newSettings(); } catch (Throwable e) {}
						}
						return true;
					}
				});
		
        Preference statsView = findPreference("statsScreen");
        statsView.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						// Set before starting the activity so the pause this causes does not start
						// the kill timer.
						expectingPause = true;
						Intent statsActivity = new Intent(getBaseContext(),Statistics.class);
						startActivity(statsActivity);
						return true;
					}
        		});

        Preference rulesView = findPreference("rulesPref");
        rulesView.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						expectingPause = true;
						Intent rulesActivity = new Intent(getBaseContext(),Rules.class);
						startActivity(rulesActivity);
						return true;
					}
        		});
        
        Preference aliasView = findPreference("aliasPref");
        aliasView.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						expectingPause = true;
						// Sets the static flag on AliasConfig before it starts, so that screen can
						// tell it was opened from here.
						AliasConfig.fromSettings = true;
						Intent aliasActivity = new Intent(getBaseContext(),AliasConfig.class);
						startActivity(aliasActivity);
						return true;
					}
        		});
        
        Preference webViewFB = findPreference("facebookPref");
        webViewFB.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        				try
        				{
							expectingPause = true;
							// Opens the page in whatever app handles the link. A failure, such as
							// no handler being installed, is swallowed.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/examplegames#!/examplegames?view=info"));
							startActivity(browserIntent);
        				} catch(Throwable e) { }
						return true;
					}
        		});
 		
        Preference webViewTwit = findPreference("twitterPref");
        webViewTwit.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.twitter.com/ExampleGames"));
        				try
        				{
        					expectingPause = true;
        					startActivity(browserIntent);
        				}
        				catch(Throwable e) { }
						return true;
					}
        		});
        
        Preference webViewFAQ = findPreference("faqPref");
        webViewFAQ.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						expectingPause = true;
						// The in-app web activity receives its page through the "website" extra.
						Intent webActivity = new Intent(getBaseContext(),MobilityWeb.class);
						webActivity.putExtra("website", "http://www.examplegames.example/FAQ.php?CategoryID=3&DeviceID=3");
						try
						{
							startActivity(webActivity);
						} catch(Throwable e) { }
						return true;
					}
        		});

        Preference webViewPriv = findPreference("privacyPref");
        webViewPriv.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						expectingPause = true;
						Intent webActivity = new Intent(getBaseContext(),MobilityWeb.class);
						webActivity.putExtra("website","http://www.examplegames.example/androideulaprivacy.php");
						try
						{
							startActivity(webActivity);
						} catch(Throwable e) { }
						return true;
					}
        		});
        
        final Context context = getApplicationContext();
        
	    Preference webView = findPreference("copyrightPref");
	    // The summary shows the localized version label followed by getAppVersion, or "0" when the
	    // lookup fails.
	    String sum = context.getString(R.string.solitairevers) + " " + getAppVersion();
	    webView.setSummary(sum);
	    
        webView.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
						expectingPause = true;
						Intent webActivity = new Intent(getBaseContext(),MobilityWeb.class);
						
						// The Amazon build (STORE == MainMenu.AMAZON) opens a separate store page.
						if(Solitaire.STORE == MainMenu.AMAZON)
							webActivity.putExtra("website", "http://www.examplegames.example/amazonApps/amazonAppStore.php");
						else
							webActivity.putExtra("website", "http://www.examplegames.example");
						
						try
						{
							startActivity(webActivity);
						} catch(Throwable e) { }
						return true;
					}
        		});
        
        Button doneButton = (Button) findViewById(R.id.settings_done);
        doneButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
            	// Marks the pause as expected before closing, so leaving through Done does not
            	// start the kill timer.
            	expectingPause = true;
                finish();
            }
        });
        
        Preference supportEmail = findPreference("supportEmailPref");
        supportEmail.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        		 		// The strings are loaded on each click into fields that the friend-mail
        		 		// listener also overwrites.
        		 		supportEmails = getString(R.string.supportEmailAddress);
        		 		subjectText = getString(R.string.supportSubject);
        		 		sendMail = getString(R.string.sendEmail);
        		 		problemText = getString(R.string.emailProblem);
        				// A mailto SENDTO intent limits the chooser to mail apps. The body is the
        				// problem text followed by the device report from supportInfo.
        				final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmails});
        				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
        				emailIntent.putExtra(Intent.EXTRA_TEXT, problemText + supportInfo());
        				
						expectingPause = true;
						try
						{
							startActivity(Intent.createChooser(emailIntent, sendMail));
						} catch(Throwable e) { }
						return true;
					}
        		});

        Preference friendEmail = findPreference("tellFriendPref");
        friendEmail.setOnPreferenceClickListener(
        		new Preference.OnPreferenceClickListener() 
        		{
        			@Override
					public boolean onPreferenceClick(Preference preference) 
        			{
        		 		subjectText = getString(R.string.friendEmailSubject);
        		 		sendMail = getString(R.string.tellFriend);

        		 		String bodyText;
        		 		// The store build decides which link goes into the body. The app name and
        		 		// the link fill the two arguments of the friendEmailBody string.
        		 		if(Solitaire.STORE == MainMenu.AMAZON)
        		 			bodyText = getString(R.string.friendEmailBody,getString(R.string.app_name),"http://examplegames.example/amazonApps/solitaire.php ");
        		 		else
        		 			bodyText = getString(R.string.friendEmailBody,getString(R.string.app_name),getString(R.string.webAddress) + " ");

        		 		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        				emailIntent.setType("text/plain");
        				// An empty recipient list leaves the address for the user to fill in.
        				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{});
        				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
        				emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        				
						// The achievement is unlocked on tapping, before the chooser opens and
						// whether or not mail is sent.
						if(Solitaire.playServices != null)
							Solitaire.playServices.unlockAchievement(R.string.achievement_shoutitout);  
        				
						expectingPause = true;
						try
						{
							// The counter goes up before startActivity, so it also counts a tap
							// whose chooser then fails to open.
							Solitaire.tafs++;
							startActivity(Intent.createChooser(emailIntent, sendMail));
						} catch(Throwable e) { }
						return true;
					}
        		});
        
        Preference whatsNewPref = findPreference("whatsNewPref");
        final Activity preferences = this;
        whatsNewPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
            	
    			try
				{
    				// Records that the what's-new notice has been seen and closes this screen. The
    				// game view then shows the notice in its own screen.
    				Solitaire.settings.edit().putBoolean("whatsnew-3",true).commit();
					
    				preferences.finish();	
					expectingPause = true;
				}
    			catch(Throwable e){}
    			
    			if(Solitaire.mwview != null)
    				Solitaire.mwview.whatsNew(true);
    			
        		return true;
            }
        });
        
        // Support mail and the FAQ are removed when the device language is not English.
        if(!DeviceLanguage.isEnglish())
        {
   		    removePreferenceFromGroup(supportEmail, "preferenceCategoryInfo");
    	    removePreferenceFromGroup(webViewFAQ, "preferenceCategoryInfo");
        }

        // Sets the initial sound-effect state of the list and the Done button from the game's
        // current sound setting.
        try{
            if(Solitaire.mwview != null)
            {
                ListView preferenceListView = (ListView) findViewById(android.R.id.list);
                preferenceListView.setSoundEffectsEnabled(MWView.sounds);
                doneButton.setSoundEffectsEnabled(MWView.sounds);
            }
        } catch (Throwable e) {}
	}	
	
   	/**
   	 * Builds a plain-text device report for support mail. Each section has its own try, so a
   	 * failure in one section adds a short error line and the others still run.
   	 */
   	private String supportInfo()
	{
   		StringBuffer s = new StringBuffer();
   		
   		try
		{
	    	final PackageManager manager = getPackageManager();
	    	PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
	    	s.append("Solitaire Version=" + info.versionName + "\n");
		}
		catch(Throwable e)
		{
			s.append("Solitaire Version=Unknown\n");
		}
   		   		
   		try
   		{
   			// Example of this line: a device on level 19 gives "Android Ver=" followed by the
   			// release name, then " Level=19".
   			s.append("Android Ver=" + Build.VERSION.RELEASE + " Level=" + Build.VERSION.SDK_INT + "\n");
   		
	     	DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	     	
			int d = metrics.densityDpi;
	     	int w = Solitaire.calculateWidth();
	     	int h = Solitaire.calculateHeight();
	     	double density = Solitaire.calculateDensity();
	     	double inches = Solitaire.calculateScreenDiagonal();
	     		     	
	     	// Width and height are reported in portrait order. For example, a 320x240 result is
	     	// written as Width=240 Height=320.
	     	if(w > h)
	     	{
	     		int temp = w;
	     		w = h;
	     		h = temp;
	     	}

	     	// Inches and density are written with two decimals, such as "Inches=1.65".
	     	s.append("Width=" + w + " Height=" + h + " DPI=" + d + " Inches=" + String.format("%.2f", inches) + " Density=" + String.format("%.2f", density) +  "\n");
   		}
   		catch(Throwable e){s.append("An error occurred getting device info 1\n");}
   		
   		try
   		{    	     
	    	
	     	s.append("Manuf=" + android.os.Build.MANUFACTURER + " Brand=" + android.os.Build.BRAND + "\n");
	     	s.append("Model=" + android.os.Build.MODEL + "\n");
	     	s.append("Device=" + android.os.Build.DEVICE + "\n");
   		}
   		catch(Throwable e){s.append("An error occurred getting device info 2\n");}
   		
   		try
   		{    	        	     
   			// The store line ends in a newline only when an ad control exists and its ad nets are
   			// appended.
   			s.append("Store=" + Solitaire.STORE);
	     	
	     	if(Solitaire.appInstance != null && Solitaire.appInstance.adControl != null)
	     		s.append(" Ad net=" + Solitaire.appInstance.adControl.getLastAdNets() + "\n");
	     	
   		}
   		catch(Throwable e){}
   		
		return s.toString();
	}
   	
   	private String getAppVersion()
    {
        // Returns the versionName of the package named in the call, or "0" if the lookup throws.
        final Context context = getApplicationContext();
        String s = "0";
 	    
        try
		{
        	PackageInfo pi;
			pi = context.getPackageManager().getPackageInfo("com.cyreno.solitaire", 0);
			s = pi.versionName;
		}
		catch(Throwable e){}
		
		return s;
    }
    
	/**
	 * Starts the system picker and crops to width x height. The result is handled in
	 * onActivityResult under requestCode.
	 */
	private void getImage(int width, int height, int requestCode) // requestCode 0=background,1=cardbacks
	{
	    try
	    {
	    	// Stored statically so decodeUri, run later from onActivityResult, downsamples toward
	    	// the size asked for here.
	    	REQUIRED_WIDTH = width;
	    	REQUIRED_HEIGHT = height;

		    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		    photoPickerIntent.setType("image/*");

		    // The crop extra is set on SDK levels below HONEYCOMB (11) and above 13. On levels 11
		    // to 13 the picker's returned URI is used instead, and no crop is requested.
		    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT > 13)
		    {
		    	useIntentData = false;
		    	photoPickerIntent.putExtra("crop", "true");
		    }
		    else
		    	useIntentData = true;
		    
		    // An explicit output size is requested only below level 16. Aspect, scale and
		    // wallpaper extras are sent on every level.
		    if(Build.VERSION.SDK_INT < 16)
		    {
			    photoPickerIntent.putExtra("outputX", width); 
			    photoPickerIntent.putExtra("outputY", height);
		    }
		    photoPickerIntent.putExtra("aspectX", width); 
		    photoPickerIntent.putExtra("aspectY", height);
		    photoPickerIntent.putExtra("scale", true);
		    photoPickerIntent.putExtra("setWallpaper", false);
		    
		    // getTempFile creates the file on external storage, so this call also makes sure the
		    // crop target exists.
		    Uri tmpUri = getTempUri(Preferences.TEMP_PHOTO_FILE);
		    
		    // When no temp file can be made, the stored index for the requested kind falls back to
		    // 0, a toast explains the problem, and no picker starts. The listeners then read the
		    // same condition to keep that fallback.
		    if(tmpUri == null)
		    {
		    	SharedPreferences settings = getSharedPreferences("MWSolitaire",MODE_PRIVATE);
		        Editor editor = settings.edit();
		        if(requestCode == REQ_CODE_PICK_IMAGE_BG)
		        {
		        	backgroundIndex = 0;
		        	editor.putInt(BACKGROUND, backgroundIndex);
		        }
		        else if(requestCode == REQ_CODE_PICK_IMAGE_CB)
		        {
		        	cardBackIndex = 0;
		        	editor.putInt(CARDBACKS, cardBackIndex);
		        }
				editor.commit();
		    	Context context = getApplicationContext();
		        Toast toast = Toast.makeText(context, context.getString(R.string.incompatibledev), Toast.LENGTH_LONG);
		        toast.setGravity(Gravity.CENTER,0,0);
		        toast.show();
		    }
		    else
		    {
			    // The crop output goes to the external temp file as JPEG. expectingPause is set so
			    // leaving for the picker does not start the kill timer.
			    photoPickerIntent.putExtra("output", tmpUri);
			    photoPickerIntent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
			    expectingPause = true;
			    startActivityForResult(photoPickerIntent, requestCode);
		    }
	    }
	    catch(Throwable t)
	    {
	    	// Any failure while building or starting the picker, such as no app handling
	    	// ACTION_PICK, ends in the same "unable to select image" toast.
	    	showToast(R.string.unableselimg);
	    }
    }
	
	public String getPath(Uri uri) 
	{
	    // Resolves a content URI to a file path by reading the media DATA column from the first
	    // row of the query.
	    String[] filePathColumn = { MediaStore.Images.Media.DATA };
	    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
	    cursor.moveToFirst();
	    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	    String filePath = cursor.getString(columnIndex);
	    cursor.close();
	    return filePath;
	}
	
    private Uri getTempUri(String name) 
    {
        Uri uri = null;
        // Returns null when the file cannot be made, so callers can tell that no temp target
        // exists.
        File f = getTempFile(name);
        
        if(f != null)
        	uri = Uri.fromFile(f);
        
        return uri;
    }
    
    private File getTempFile(String name) 
    {
        File f = null;
        
        // The file is created only when external storage is mounted. A file that already exists is
        // left in place. Any exception from createNewFile makes the result null.
        if(isSDCARDMounted())
        {
	        f = new File(Environment.getExternalStorageDirectory(),name);
	        try 
	        {
	            f.createNewFile();
	        } 
	        catch (Throwable t) 
	        {
	        	f = null;
	        }
        }
        
        return f;
    }
    
    private boolean isSDCARDMounted()
    {
    	// Only the fully mounted state counts. Read-only or removed storage gives false.
    	return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException 
    {
        // Decodes in two passes. The first reads only the bounds. The second decodes with a
        // power-of-two sample size chosen so both sides stay at or above REQUIRED_WIDTH and
        // REQUIRED_HEIGHT.
        Bitmap bitmap = null;

    	 // Decode image size
    	 BitmapFactory.Options o = new BitmapFactory.Options();
    	 o.inJustDecodeBounds = true;
    	 BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o);

    	 // Find the correct scale value. It should be the power of 2.
    	 int width_tmp = o.outWidth;
    	 int height_tmp = o.outHeight;
    	 int scale = 1;
    	 while (true) 
    	 {
    		 // Example: a 1000x800 image with a 104x145 target halves to 500x400 (scale 2), then
    		 // 250x200 (scale 4). It stops there because 200/2 is below 145, so the image is
    		 // decoded at scale 4.
    		 if (width_tmp / 2 < REQUIRED_WIDTH || height_tmp / 2 < REQUIRED_HEIGHT) 
         		break;
    		 
         	width_tmp /= 2;
         	height_tmp /= 2;
         	scale *= 2;
         	
         	// If a side reaches zero, the method returns null without decoding. This happens when
         	// the required size is not positive.
         	if(width_tmp == 0 || height_tmp == 0)
         		return bitmap;
    	 }
         
         // Decode with inSampleSize
    	 BitmapFactory.Options o2 = new BitmapFactory.Options();
    	 o2.inSampleSize = scale;
    	 bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o2);
     	 
   	 	return bitmap;
   	 }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) 
	{
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		Log.i("Preferences", "onActivityResult()");
		// Returning from the picker counts as coming back, so later unexpected pauses start the
		// kill timer again.
		expectingPause = false;

	    switch(requestCode) 
	    { 
	    	case REQ_CODE_PICK_IMAGE_BG:

			    // A cancelled pick or a missing result intent leaves everything unchanged.
			    if(resultCode == RESULT_OK && imageReturnedIntent != null)
			    {  
			        try 
			    	{
			        	String filePath = null;
			        	
			        	if(useIntentData)
			        	{
					        Uri selectedUri = imageReturnedIntent.getData();
					        
					        // URIs that contain "http" are refused with a toast, because getPath
					        // needs a local file behind the URI.
					        if(selectedUri.toString().indexOf("http") != -1)
					        {
						    	showToast(R.string.unableSelectCloudImage);
						    	break;
					        }
					        
					        filePath = getPath(selectedUri);
			        	}

	    				// The background is kept as a copy in the app's files directory. The
	    				// external temp file or the picked file is only the source.
	    				String destFilePath = getFilesDir() + TEMP_PHOTO_FILE;
				 	    File source;
							if(useIntentData)
								source = new File(filePath);
							else
								source = new File(Environment.getExternalStorageDirectory() + TEMP_PHOTO_FILE);
					    
	    			    File destination = new File(destFilePath); 
	    			    
	    				// A missing source file shows the generic error toast and applies nothing.
	    				if(source.exists())
	    				{
	    					FileChannel src = new FileInputStream(source).getChannel();
			    			    
	    					FileChannel dst = new FileOutputStream(destination).getChannel();
		    					
	    					// An empty crop file makes the method switch to the returned URI and
	    					// run the whole handling again through it.
	    					if(src.size() == 0)
	    					{
	    						src.close();
	    						dst.close();
	    						useIntentData = true;
	    						onActivityResult(requestCode, resultCode, imageReturnedIntent);
	    						break;
	    					}
		    					
	    					dst.transferFrom(src, 0, src.size());
			    			    
	    					src.close();
	    					dst.close();
			    			    
	    					// Only the external crop temp is deleted. A file picked through the
	    					// URI belongs to the user and is kept.
	    					if(!useIntentData)
	    						source.delete();
		    					
			        	    // Reapplies the settings so the game loads the new custom background.
			        	    try{ Solitaire.newSettings(); } catch (Throwable e) {}
			    			    
	    				} 
	    				else
	    				{      
	    					showToast(R.string.unableselimg);
	    			    }
			    	} 
			    	catch (Throwable t) 
			    	{
			    		showToast(R.string.unableselimg);
			    	}
			    }
			    break;

	    	case REQ_CODE_PICK_IMAGE_CB:

			    if(resultCode == RESULT_OK && imageReturnedIntent != null)
			    {  
			    	int w = 104;
				    int h = 145;
				    try
				    {
				    	w = Solitaire.getCardW();
				    	h = Solitaire.getCardH();
				    }
				    catch(Throwable e){}

				    if(w <= 0 || h <= 0)
				    {
					    w = 104;
					    h = 145;
				    }
				    
				    // The overlay drawable is chosen by card width, with the suffix "104", "72" or
				    // "2x". Widths below 65 use the plain "cardbackoverlay".
				    String idName = "cardbackoverlay";
				    if(w >= Solitaire.XLARGECARDWIDTH)
				    	idName += "104";
				    else if(w >= Solitaire.LARGECARDWIDTH)
				    	idName += "72";
				    else if(w >= 65)
				    	idName += "2x";
				    
			    	// The drawable is looked up by name at runtime, so the name built above must
			    	// match a bundled resource.
			    	int id = getResources().getIdentifier("drawable/" + idName, null, getPackageName());
			    	Bitmap overlayImage = ((BitmapDrawable)getResources().getDrawable(id)).getBitmap();
			    	
			    	// On the URI path, the picked image is decoded at reduced size, then oriented
			    	// using its file path. A cloud URI, a decode failure or a missing overlay ends
			    	// with a toast.
			    	if(useIntentData)
			    	{
			    		Bitmap selectedImage = null;

			    		try
					    {
					        Uri selectedUri = imageReturnedIntent.getData();
					        
					        if(selectedUri.toString().indexOf("http") != -1)
					        {
						    	showToast(R.string.unableSelectCloudImage);
						    	break;
					        }
					        
					        String filePath = getPath(selectedUri); 
					    	selectedImage = decodeUri(selectedUri);
					    	selectedImage = ImageManager.orientBitmap(selectedImage, filePath);
					    }
					    catch(Throwable t) {}
			    		
			    		if(selectedImage == null || overlayImage == null)
			    		{
			    	    	showToast(R.string.unableselimg);
			    	    	break;
			    		}
			    		
		    			// The picked image is drawn inset by width/20 on every side, with the
		    			// overlay stretched over the full card. For a 104x145 card that is 104/20
		    			// = 5, giving an inset rectangle of (5,5,99,140).
		    			Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    	        Canvas combo = new Canvas(bmp);
		    			Rect dst = new Rect(bmp.getWidth() / 20, bmp.getWidth() / 20, bmp.getWidth() - bmp.getWidth() / 20, bmp.getHeight() - bmp.getWidth() / 20);
		    			Rect bmpRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
					    combo.drawBitmap(selectedImage, null, dst, null); 
					    combo.drawBitmap(overlayImage, null, bmpRect, null); 

					    try
					    {				        
							OutputStream os = new FileOutputStream(getFilesDir() + TEMP_PHOTO_FILE_CB);
							bmp.compress(Bitmap.CompressFormat.PNG, 50, os);
					    } 
					    catch (Throwable t) {}
					    
					    if(selectedImage != null)
					    	selectedImage.recycle();
			    	}
			    	else
			    	{
		    			// The crop path reads the external temp file directly. If it cannot be
		    			// decoded, the method switches to the URI path and runs again.
		    			String sourcePath = Environment.getExternalStorageDirectory() + TEMP_PHOTO_FILE;
					    Bitmap selectedImage = BitmapFactory.decodeFile(sourcePath);
					    if(selectedImage == null)
					    {
					    	useIntentData = true;
		    	            onActivityResult(requestCode, resultCode, imageReturnedIntent);
					    	break;
					    }
					    if(overlayImage == null)
					    {
					    	showToast(R.string.unableselimg);
					    	break;
					    }

		    			Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    	        Canvas combo = new Canvas(bmp);
		    			// This path insets by width/15. For 104x145 that is 104/15 = 6, giving
		    			// (6,6,98,139).
		    			Rect dst = new Rect(bmp.getWidth() / 15, bmp.getWidth() / 15, bmp.getWidth() - bmp.getWidth() / 15, bmp.getHeight() - bmp.getWidth() / 15);
		    			Rect bmpRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
					    combo.drawBitmap(selectedImage, null, dst, null); 
					    combo.drawBitmap(overlayImage, null, bmpRect, null); 

					    try
					    {				        
							OutputStream os = new FileOutputStream(getFilesDir() + TEMP_PHOTO_FILE_CB);
							bmp.compress(Bitmap.CompressFormat.PNG, 50, os);
							
							File source = new File(sourcePath);
						    
							// The external crop temp is deleted only after the composite has been
							// written.
							if(!useIntentData)
								source.delete();
					    } 
					    catch (Throwable t) {}
					    
					    if(selectedImage != null)
					    	selectedImage.recycle();
			    	}
					    
	        	    // Reapplies the settings after either path has written the card-back file, so
	        	    // the game loads the new image.
	        	    try{ Solitaire.newSettings(); } catch (Throwable e) {}
			    	
			    }
			    break;
	    }
	}
	
	private void removePreferenceFromGroup(Preference pref, String groupName)
	{
		// Errors are swallowed, so a missing group or a preference that was already removed leaves
		// the screen as it is.
		try
		{
			PreferenceGroup pg = (PreferenceGroup) findPreference(groupName);
			pg.removePreference(pref);
		}
		catch(Throwable t){}
	}
	
	private void showToast(int stringID)
	{
    	// Uses the application context with a long, centred toast, matching the other error
    	// messages on this screen.
    	Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, context.getString(stringID), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
	}
}
