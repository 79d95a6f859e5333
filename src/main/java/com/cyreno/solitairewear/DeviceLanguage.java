/*
 * Answers questions about the default locale: whether its language is English, French, Korean,
 * Japanese or Spanish, and whether its country is China. Each check swallows any exception and
 * falls back to its starting value, false for the language checks and true for allow.
 */
package com.cyreno.solitairewear;

import java.util.Locale;

public class DeviceLanguage {

	public static boolean isEnglish() {
		// check if English
		boolean isEnglish = false;

		try {

			// Compares the display name, which is localized in the default locale, against the
			// literal "English".
			String language = Locale.getDefault().getDisplayLanguage();

			if (language.equals("English")) {
				isEnglish = true;
			}
		} catch(Throwable t) {

		}

		return isEnglish;
	}

	public static boolean isFrench() {
		// check if French
		boolean isFrench = false;

		try {

			String language = Locale.getDefault().getLanguage();

			// Compares ISO language codes, such as "fr" from Locale.FRENCH.
			if (language.equals(Locale.FRENCH.getLanguage())) {
				isFrench = true;
			}
		} catch(Throwable t) {

		}

		return isFrench;
	}

	public static boolean isKorean() {
		// check if Korean
		boolean isKorean = false;

		try {
			String language = Locale.getDefault().getLanguage();

			if (language.equals(Locale.KOREAN.getLanguage())) {
				isKorean = true;
			}
		} catch(Throwable t) {

		}

		return isKorean;
	}

	public static boolean isJapanese() {
		// check if Japanese
		boolean isJapanese = false;

		try {
			String language = Locale.getDefault().getLanguage();

			if (language.equals(Locale.JAPANESE.getLanguage())) {
				isJapanese = true;
			}
		} catch(Throwable t) {

		}

		return isJapanese;
	}
	
	public static boolean isSpanish() {
		boolean isSpanish = false;
		try {
			String language = Locale.getDefault().getLanguage();
			if (language.equals("es")) {
				isSpanish = true;
			} 
		} catch (Throwable t) { 
			
		}
		
		return isSpanish;
	}

	public static boolean allow() {
		boolean allow = true;

		try {
			String country = Locale.getDefault().getCountry();
			
			// Either the three-letter or the two-letter country code marks China; getISO3Country
			// can throw for some locales, which leaves allow true.
			if (Locale.getDefault().getISO3Country().equalsIgnoreCase("CHN") || country.equalsIgnoreCase("CN")) {

				// we have determined user is in china

				allow = false;
			}
		} catch (Throwable t) { }

		return allow;
	}

}
