/*
 * Describes a kit entry through fixed values: drawable and string resource ids, a category of -1,
 * and false from onClickWithReturn.
 */
package net.kd.thirddokit.kit;

import android.app.Activity;
import android.content.Context;

import net.kd.thirddokit.R;

public class InspectorKit {

    public int getIcon() {
        return R.drawable.third_dokit_ic_data_borad;
    }

    public int getName() {
        return R.string.third_dokit_env_kit_name;
    }

    public int getCategory() {
        return -1;
    }

    public void onAppInit(Context context) {
    }

    public boolean onClickWithReturn(Activity context) {
        return false;
    }
}
