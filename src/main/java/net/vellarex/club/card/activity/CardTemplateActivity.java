/*
 * Shows card templates in a vertical list. initData asks CardPresenter for the templates.
 * initLayout sets up the RecyclerView with a CommonAdapter whose rows are
 * CardBusinessCardListView, and spaces the rows with an item decoration.
 */
package net.vellarex.club.card.activity;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardBusinessCardListView;
import net.vellarex.club.commoncard.presenter.CardPresenter;

/**
 * @des 卡片模版
 */
public class CardTemplateActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_card_template;
    }

    @Override
    public void initData() {
        $(CardPresenter.class).getCardTemplate();
    }

    @Override
    public void initLayout() {
        $(R.id.rv_card)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Each row gets 16dp on the left, right and top, so the gap between rows
                        // comes from the next row's top offset.
                        outRect.left = (int) ResUtils.dpToPx(16);
                        outRect.right = (int) ResUtils.dpToPx(16);
                        outRect.top = (int) ResUtils.dpToPx(16);
                        // Only the last row gets a 59dp bottom margin. With 5 items, position 4
                        // matches getItemCount() - 1 and gets it, while the other rows keep no
                        // bottom offset.
                        if (parent.getChildAdapterPosition(view) == $(CommonAdapter.class).getItemCount() - 1) {
                            outRect.bottom = (int) ResUtils.dpToPx(59);
                        }
                    }
                });
        $(CommonAdapter.class).layout(CardBusinessCardListView.class);
    }

    @Override
    public void initEvent() {

    }
}
