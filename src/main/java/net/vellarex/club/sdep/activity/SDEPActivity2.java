package net.vellarex.club.sdep.activity;

/**
 * SDEP 主页：the route "/ysh_club_sdep/activity/SDEPActivity" opens this class. It is the SDEP home
 * of {@link SDEPActivity} (live, think tank guests, themes, about), which its pages cast their host
 * to.
 */
public class SDEPActivity2 extends SDEPActivity {
}
