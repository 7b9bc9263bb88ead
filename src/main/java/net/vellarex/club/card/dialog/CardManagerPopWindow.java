/*
 * Shows the same two card manager actions as a popup window instead of a dialog, with no cancel
 * button. Each option opens the card manager screen with its own boolean flag, then dismisses the
 * popup.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.utils.CardRouteUtil;

public class CardManagerPopWindow extends BasePopUpWindow<CommonHolder> {

  public CardManagerPopWindow(Context context) {
    super(context);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.card_popup_window_manager;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initEvent() {
    $(R.id.tv_default_card).listener(this);
    $(R.id.tv_delete).listener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    // The default card option passes false and delete passes true, as in the dialog version.
    if (R.id.tv_default_card == id) {
      CardRouteUtil.goCardManagerActivity(getActivityData(),false);
      dismiss();
    } else if (R.id.tv_delete == id) {
      CardRouteUtil.goCardManagerActivity(getActivityData(),true);
      dismiss();
    }
  }
}
