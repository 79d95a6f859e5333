/*
 * Builds and holds the board's bitmaps: the empty-spot markers, the card back and the background
 * drawable, with every name-loaded image rendered at the card size. The constructor stores the
 * context and card size in static fields that the static bitmapFromName reads, so it must run
 * before any lookup by name. Custom backgrounds and card backs come from image files under the
 * app's files directory, named by Preferences. A background photo is decoded at a reduced sample
 * size for the screen and turned upright from its EXIF orientation. Built-in backgrounds are
 * looked up by name, with a round or square variant picked from a shared preference, and clear
 * drops the references and recycles a custom background's bitmap.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.FileNotFoundException;

public class ImageManager {
	/**
	 * Background values are GREEN 0, BLUE 1, WOOD 2 and CUSTOM 3; NORMAL is also 0, so falling
	 * back to NORMAL shows the green background.
	 */
	public static final int CUSTOM = 3;
	private Bitmap foundationSpot;

	private Bitmap tableauSpot;

	private Bitmap stockSpot;
	private Bitmap redXSpot;
	/**
	 * These are the selectors for getSpot; any other value returns null.
	 */
	public final int FOUNDATIONSPOT = 1;
	public final int TABLEAUSPOT = 2;
	public final int STOCKSPOT = 3;
	public final int REDXSPOT = 4;
	public final static int CF_CUSTOM = 1000;

	public final static int NORMAL = 0;

	public static final int CLASSIC = 1;

	public static final int GREEN = 0;
	public static final int BLUE = 1;
	public static final int WOOD = 2;

	public static final int CB_DEFAULT = 0;
	public static final int CB_BLUE_PAT = 1;
	public static final int CB_BLUE_PAT_2 = 2;
	public static final int CB_BROWN_PAT = 3;
	public static final int CB_BRYCE = 4;
	public static final int CB_CAT_1 = 5;
	public static final int CB_CAT_2 = 6;
	public static final int CB_DOG_1 = 7;
	public static final int CB_DOG_2 = 8;
	public static final int CB_COLORS = 9;
	public static final int CB_DEF = 10;
	public static final int CB_FLEUR = 11;
	public static final int CB_FLOWER = 12;
	public static final int CB_FLOWERPOWER = 13;
	public static final int CB_FRUIT = 14;
	public static final int CB_GRAY_PAT = 15;
	public static final int CB_GRAY_PAT_2 = 16;
	public static final int CB_GREEN_PAT = 17;
	public static final int CB_MOUNT = 18;
	public static final int CB_MOUNT_2 = 19;
	public static final int CB_PERSIAN = 20;
	public static final int CB_PERSIAN_2 = 21;
	public static final int CB_PERSIAN_3 = 22;
	public static final int CB_PERSIAN_4 = 23;
	public static final int CB_PSYCH = 24;
	public static final int CB_PSYCH_2 = 25;
	public static final int CB_PSYCH_3 = 26;
	public static final int CB_RED_PAT = 27;
	public static final int CB_RED_PAT_2 = 28;
	public static final int CB_SHELLS = 29;
	public static final int CB_TREE = 30;

	public static final int CB_CUSTOM = 999;

	/**
	 * getCardFront indexes this array; the constructor replaces it with a new array of 52 empty
	 * slots each time it runs.
	 */
	static public Bitmap cardFront[];
	private Bitmap cardBack;
	private Drawable background;
	private static Context context;
	private static int cardWidth;
	private static int cardHeight;

	private boolean customBackground;

	public ImageManager(Context context, int cardW, int cardH, int background, int cardStyle, int w, int h) {
		ImageManager.context = context;

		ImageManager.cardFront = new Bitmap[52];
		cardWidth = cardW;
		cardHeight = cardH;

		// Card widths at or above LARGECARDWIDTH use the "x" variants of the spot images.
		if (cardWidth >= Solitaire.LARGECARDWIDTH) {
			foundationSpot = ImageManager.bitmapFromName("foundationx");
			tableauSpot = ImageManager.bitmapFromName("tableaux");
			stockSpot = ImageManager.bitmapFromName("stockx");
		} else {
			foundationSpot = ImageManager.bitmapFromName("foundation");
			tableauSpot = ImageManager.bitmapFromName("tableau");
			stockSpot = ImageManager.bitmapFromName("stock");
		}
		redXSpot = bitmapFromName("redx");
		
		setBackground(background, w, h);

		setCardBacks(cardStyle);

	}

	/**
	 * Only CB_CUSTOM reads a file; every other value, and a file that fails to decode, gets the
	 * square_cardback image.
	 */
	public void setCardBacks(int value) {
		// A picked card back is the picture Preferences saved; without it the standard back is used.
		cardBack = value == CB_CUSTOM ? BitmapFactory.decodeFile(context.getFilesDir() + Preferences.TEMP_PHOTO_FILE_CB) : null;
		if (cardBack == null)
			cardBack = bitmapFromName("square_cardback");
	}

	private void clearDrawable(Drawable d) {
		// Recycle the bitmap behind a subsampled custom background image to
		// free memory
		try {
			if (d != null && d instanceof BitmapDrawable) {
				Bitmap bmp = ((BitmapDrawable) d).getBitmap();
				bmp.recycle();
			}
		} catch (Throwable t) {
		}
	}

	public void clear() {
		// Only a custom background's bitmap is recycled; a resource background is just
		// dereferenced.
		if (customBackground)
			clearDrawable(background);

		background = null;
		cardBack = null;
		foundationSpot = null;
		tableauSpot = null;
		stockSpot = null;
		redXSpot = null;
	}

	/**
	 * Decodes only the bounds first, then halves while the side being tested (the width when wider
	 * than tall, otherwise the height) would still be at or above its target after halving. A
	 * 4000x3000 image with W=H=400 goes to 2000, 1000 and 500 wide and stops because 250 < 400, so
	 * scale is 8 and the decode yields about 500x375.
	 */
	private Bitmap scaleBitmap(String selectedImage, int W, int H) throws FileNotFoundException {
		BitmapFactory.Options dbo = new BitmapFactory.Options();
		dbo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImage, dbo);

		int width_tmp = dbo.outWidth, height_tmp = dbo.outHeight;
		int scale = 1;
		while (true) {
			if (width_tmp > height_tmp) {
				if (width_tmp / 2 < W)
					break;
			} else {
				if (height_tmp / 2 < H)
					break;
			}
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;

		return BitmapFactory.decodeFile(selectedImage, options);
	}

	/**
	 * Suits and ranks start at 1, with 13 slots per suit: suit 2, rank 1 maps to index 13.
	 */
	public Bitmap getCardFront(int suit, int rank) {
		return cardFront[((suit - 1) * 13) + (rank - 1)];
	}

	public void setBackground(int value, int w, int h) {

		int id;

		// A missing, undecodable or failing custom image sets value to NORMAL, so the built-in
		// path below runs instead.
		if (value == CUSTOM)
			try {
				String selectedImage = ImageManager.context.getFilesDir() + Preferences.TEMP_PHOTO_FILE;
				Bitmap bitmap = scaleBitmap(selectedImage, w, h);
				if (bitmap != null) {
					bitmap = orientBitmap(bitmap, selectedImage);
					background = new BitmapDrawable(bitmap);
					customBackground = true;
				} else
					value = NORMAL;

			} catch (Throwable t) {
				value = NORMAL;
			}

		if (value != CUSTOM) {
			String bgString = "drawable/ingame_bg_";
			// ROUND_SCREEN defaults to false, so the square variant is used when it was never
			// stored; BLUE on a round screen resolves to "drawable/ingame_bg_blue_round".
			SharedPreferences preferences = ImageManager.context.getSharedPreferences("MWSolitaire", 0);
			boolean roundScreen = preferences.getBoolean("ROUND_SCREEN", false);
			customBackground = false;

			switch (value) {
				case GREEN :
					id = ImageManager.context.getResources().getIdentifier(
							bgString + "green_" + (roundScreen ? "round" : "square"), null, ImageManager.context.getPackageName());
					break;
				case BLUE :
					id = ImageManager.context.getResources().getIdentifier(
							bgString + "blue_" + (roundScreen ? "round" : "square"), null, ImageManager.context.getPackageName());
					break;
				case WOOD :
					id = ImageManager.context.getResources().getIdentifier(
							bgString + "wood_" + (roundScreen ? "round" : "square"), null, ImageManager.context.getPackageName());
					break;
				// Unknown values fall back to the green background.
				default :
					id = ImageManager.context.getResources().getIdentifier(
							bgString + "green_" + (roundScreen ? "round" : "square"), null, ImageManager.context.getPackageName());
					break;
			}
			background = ImageManager.context.getResources().getDrawable(id);
		}

	}

	public int getCardW() {
		return cardWidth;
	}

	public int getCardH() {
		return cardHeight;
	}

	/**
	 * Maps the EXIF orientation tag to a rotation, a mirror or both, and redraws the bitmap with
	 * that matrix. A missing tag reads as normal and returns the input unchanged, and any error is
	 * swallowed, returning the unrotated bitmap.
	 */
	public static Bitmap orientBitmap(Bitmap bmp, String filename) {

		try {
			if (bmp != null && filename != null) {
				ExifInterface ei = new ExifInterface(filename);
				int rotation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				if (rotation != ExifInterface.ORIENTATION_NORMAL) {
					Matrix matrix = new Matrix();
					switch (rotation) {
						case ExifInterface.ORIENTATION_ROTATE_270 :
							matrix.postRotate(270);
							break;
						case ExifInterface.ORIENTATION_ROTATE_180 :
							matrix.postRotate(180);
							break;
						case ExifInterface.ORIENTATION_ROTATE_90 :
							matrix.postRotate(90);
							break;
						case ExifInterface.ORIENTATION_FLIP_HORIZONTAL :
							matrix.postScale(-1, 1);
							break;
						case ExifInterface.ORIENTATION_FLIP_VERTICAL :
							matrix.postRotate(180);
							matrix.postScale(1, -1);
							break;
						case ExifInterface.ORIENTATION_TRANSPOSE :
							matrix.postRotate(90);
							matrix.postScale(-1, 1);
							break;
						case ExifInterface.ORIENTATION_TRANSVERSE :
							matrix.postRotate(270);
							matrix.postScale(-1, 1);
							break;
						default :
							return bmp;
					}

					// Filtering is on, so rotated or mirrored pixels are smoothed.
					bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
				}

			}
		} catch (Throwable t) {
		}

		return bmp;
	}

	/**
	 * Stretches the decoded file to exactly the card size, ignoring aspect ratio, without
	 * filtering.
	 */
	private Bitmap bitmapFromFile(String filepath) {
		Bitmap image = BitmapFactory.decodeFile(filepath);
		Bitmap bmp = Bitmap.createScaledBitmap(image, cardWidth, cardHeight, false);
		return bmp;
	}

	/**
	 * Renders the named drawable into a new ARGB_8888 bitmap of the current card size, stretching
	 * it to fit; a null drawable raises a RuntimeException that names it.
	 */
	public static Bitmap bitmapFromName(String name) {
		int id = context.getResources().getIdentifier("drawable/" + name, null, context.getPackageName());
		Drawable d = context.getResources().getDrawable(id);
		if (d == null) {
			throw new RuntimeException("drawable is null: " + name + " *" + id);
		}
		Bitmap bmp = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		d.setBounds(0, 0, cardWidth, cardHeight);
		d.draw(canvas);
		return bmp;
	}

	public Bitmap getCardBack() {
		return cardBack;
	}

	public Drawable getBackground() {
		return background;
	}

	public Bitmap getSpot(int which) {
		Bitmap spot = null;

		switch (which) {
			case FOUNDATIONSPOT :
				spot = foundationSpot;
				break;
			case TABLEAUSPOT :
				spot = tableauSpot;
				break;
			case STOCKSPOT :
				spot = stockSpot;
				break;
			case REDXSPOT :
				spot = redXSpot;
				break;
		}
		return spot;
	}
}
