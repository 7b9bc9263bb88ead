/*
 * Title-click callback; returning true makes MagicNavigator skip its own page switching.
 */
package net.kd.functionwidget.tab.listener;

import android.view.View;

public interface OnMagicNavigatorListener {

     boolean onClickTitle(View v, int position);
}
