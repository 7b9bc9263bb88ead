/*
 * Shows a fixed impression label description layout with nothing to load, and closes when its
 * acknowledge button is tapped. The empty initLayout and initData only satisfy the base dialog.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;

public class CardImpressionLabelDescriptionDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
  public CardImpressionLabelDescriptionDialog(Context context) {
    super(context, R.style.DialogTheme);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.card_dialog_impression_label_description;
  }

  @Override
  public void initLayout() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initEvent() {
    $(R.id.btn_know).listener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    // This button is the only registered listener here, and it only closes the dialog.
    if (R.id.btn_know == id) {
      dismiss();
    }
  }
}
