/*
 * Shows a card's identities in a bottom list dialog. The title is the identity string, and each
 * row is drawn by CardIdentityListBottomView. After construction, call setList to fill it.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardIdentityListBottomView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.dialog.BaseListBottomDialog;

public class CardIdentityListBottomDialog extends BaseListBottomDialog {
  public CardIdentityListBottomDialog(Context context) {
    super(context);
  }

  @Override
  public void initLayout() {
    super.initLayout();
    setName(R.string.common_identity);
  }

  @Override
  public void initItemView() {
    $(CommonAdapter.class).layout(CardIdentityListBottomView.class);
  }


  /**
   * Gives the list to the adapter as it is and returns this for chaining.
   */
  public CardIdentityListBottomDialog setList(List<CardDetailsInfo.IdentitiysDTO> identitiesItem) {
    $(CommonAdapter.class).setItems(identitiesItem);
    return this;
  }
}
