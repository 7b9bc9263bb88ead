/*
 * Maps a skin name string to a theme style resource, and tells which skins count as dark.
 */
package com.easefun.polyv.livecommon.ui.util;

import com.easefun.polyv.livecommon.R;

public class PLVSkinUtils {
    public static final String Black = "black";
    public static final String Red = "red";
    public static final String Blue = "blue";
    public static final String Activity = "activity";
    public static final String Meeting = "meeting";
    public static final String AnnualMeeting = "annualmeeting";
    public static final String PartyBuilding = "partybuilding";

    /**
     * Matching is exact and case-sensitive via equals on the constants; null or any unknown name,
     * including "black" itself, falls through to ThemeBlack.
     */
    public static int getSkinTheme(String skin) {
        int theme = R.style.ThemeBlack;
        if (Red.equals(skin)) {
            theme = R.style.ThemeRed;
        } else if (Blue.equals(skin)) {
            theme = R.style.ThemeBlue;
        } else if (Activity.equals(skin)) {
            theme = R.style.ThemeActivity;
        } else if (Meeting.equals(skin)) {
            theme = R.style.ThemeMeeting;
        } else if (AnnualMeeting.equals(skin)) {
            theme = R.style.ThemeAnnualMeeting;
        } else if (PartyBuilding.equals(skin)) {
            theme = R.style.ThemePartyBuilding;
        }
        return theme;
    }

    /**
     * Only the activity and party-building skins are dark; every other name, null included,
     * returns false.
     */
    public static boolean isDark(String skin) {
        return Activity.equals(skin) || PartyBuilding.equals(skin);
    }
}
