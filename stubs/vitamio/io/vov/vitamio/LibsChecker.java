package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for Vitamio's native-library check: the stand-in player needs no native libraries, so they are
 * always ready.
 */
public class LibsChecker {
	public static boolean checkVitamioLibs(Activity context) {
		// Vitamio's check can return false while it sets its native libraries up; here it never
		// does.
		return true;
	}
}
