/*
 * Offers two actions on cards, set default and delete, plus cancel. Both actions open the same
 * card manager screen with a different boolean flag, then close the dialog. The activity data from
 * the dialog is passed through to that screen.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.utils.CardRouteUtil;

public class CardManagerDialog extends BaseDialog<CommonHolder> {
  public CardManagerDialog(Context context) {
    super(context, R.style.DialogTheme);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.card_dialog_manager;
  }

  @Override
  public void initLayout() {

  }

  @Override
  public void initEvent() {
    $(R.id.tv_set_default).listener(this);
    $(R.id.tv_delete).listener(this);
    $(R.id.tv_cancel).listener(this);

  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    // The set default option passes false and delete passes true; cancel only closes the dialog.
    if (R.id.tv_set_default == id) {
      CardRouteUtil.goCardManagerActivity(getActivityData(),false);
      dismiss();
    } else if (R.id.tv_delete == id) {
      CardRouteUtil.goCardManagerActivity(getActivityData(),true);
      dismiss();
    } else if (R.id.tv_cancel == id) {
      dismiss();
    }
  }
}
