// Stand-in for MobSDK (com.mob): the activity that hosts the SDK's pages (never opened here).
package com.mob.tools;

import android.app.Activity;

public class MobUIShell extends Activity {
}
