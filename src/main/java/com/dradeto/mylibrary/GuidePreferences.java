/*
 * Keeps the guide's settings in one private SharedPreferences file named "guide", so any instance,
 * in any activity, reads what another wrote. Each setter writes one key with apply, which updates
 * the in-memory values at once and writes to disk later. Getters return a default for a key that
 * was never stored: false for the flags, "" for strings, true for both ad switches and 3 for the
 * interstitial period.
 */
package com.dradeto.mylibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings that the article and the contents screens share, each under one key.
 */
public class GuidePreferences {
    /**
     * The key strings name values already stored on devices; renaming one makes its getter fall
     * back to the default.
     */
    private static final String CALL_FAST_LIST_VIEW_GUIDE_ACTIVITY = "call_fast_list_view_guide_activity";
    private static final String THEME_WAS_CHANGED = "theme_was_changed";
    private static final String DARK_THEME = "dark_theme";
    private static final String CURRENT_ANCHOR = "current_anchor";
    private static final String NAME_VIEWED_FILE = "name_viewed_file";
    private static final String TITLE_GUIDE = "title_guide";
    private static final String SHOW_RECLAME = "show_reclame";
    private static final String SHOW_INTERSTITIAL_RECLAME = "show_interstitial_reclame";
    private static final String PERIOD_SHOW_INTERSTITIAL_RECLAME = "period_show_interstitial_reclame";

    private final SharedPreferences mPreferences;

    public GuidePreferences(Context context) {
        mPreferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
    }

    /** On the first start the contents are to open by themselves. */
    public void setFastListViewActivityCallFirstTime() {
        // contains tells a key that was never written apart from one stored as false, so a false
        // written later is not reset to true here.
        if (mPreferences.contains(CALL_FAST_LIST_VIEW_GUIDE_ACTIVITY) == false) {
            setIsCallFastListViewGuideActivity(true);
        }
    }

    public boolean isCallFastListViewGuideActivity() {
        return mPreferences.getBoolean(CALL_FAST_LIST_VIEW_GUIDE_ACTIVITY, false);
    }

    public void setIsCallFastListViewGuideActivity(boolean isCall) {
        mPreferences.edit().putBoolean(CALL_FAST_LIST_VIEW_GUIDE_ACTIVITY, isCall).apply();
    }

    public boolean isThemeWasChanged() {
        return mPreferences.getBoolean(THEME_WAS_CHANGED, false);
    }

    public void setThemeWasChanged(boolean wasChanged) {
        mPreferences.edit().putBoolean(THEME_WAS_CHANGED, wasChanged).apply();
    }

    public boolean isDarkTheme() {
        return mPreferences.getBoolean(DARK_THEME, false);
    }

    public void setDarkTheme(boolean dark) {
        mPreferences.edit().putBoolean(DARK_THEME, dark).apply();
    }

    public int getCurrentNoActionBarTheme() {
        // With the dark flag unset this gives the light style, so a first start is light.
        return isDarkTheme() ? R.style.GuideTheme_Dark_NoActionBar : R.style.GuideTheme_Light_NoActionBar;
    }

    public String getCurrentAnchor() {
        return mPreferences.getString(CURRENT_ANCHOR, "");
    }

    public void setCurrentAnchor(String anchor) {
        mPreferences.edit().putString(CURRENT_ANCHOR, anchor).apply();
    }

    public String RestoreNameViewedFile() {
        return mPreferences.getString(NAME_VIEWED_FILE, "");
    }

    public void SaveNameViewedFile(String viewedFile) {
        mPreferences.edit().putString(NAME_VIEWED_FILE, viewedFile).apply();
    }

    public String RestoreTitleGuide() {
        return mPreferences.getString(TITLE_GUIDE, "");
    }

    public void SaveTitleGuide(String title) {
        mPreferences.edit().putString(TITLE_GUIDE, title).apply();
    }

    public boolean isShowReclameOn() {
        // The default is true: ads stay on until something stores false, as isGuidePurchased does
        // after a purchase.
        return mPreferences.getBoolean(SHOW_RECLAME, true);
    }

    public void setShowReclameOn(boolean show) {
        mPreferences.edit().putBoolean(SHOW_RECLAME, show).apply();
    }

    public boolean isShowInterstitialReclameOn() {
        return mPreferences.getBoolean(SHOW_INTERSTITIAL_RECLAME, true);
    }

    /** How many back presses pass before the interstitial is shown. */
    public int getPeriodShowInterstitialReclame() {
        // No setter here, so this stays 3 unless the key is written elsewhere.
        return mPreferences.getInt(PERIOD_SHOW_INTERSTITIAL_RECLAME, 3);
    }
}
