/*
 * A search history chip for the live module that shows one string with a fixed background and text
 * colour.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.widget.search.SearchHistoryItemView;
import net.vellarex.club.live.R;

public class LiveSearchHistoryItemView extends SearchHistoryItemView<String> {

    public LiveSearchHistoryItemView(@NonNull Context context) {
        super(context);
    }

    public LiveSearchHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSearchHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder2, int lastposition, View head, int currentPosition, String item) {
        // The background, text and colour are all set again on every bind, on the single R.id.tv
        // view.
        getHolder().$(R.id.tv).bgRes(R.drawable.shape_search_history_item_bg);
        getHolder().$(R.id.tv).text(item);
        getHolder().$(R.id.tv).textColor(ResUtils.getColor(R.color.text_2));
    }
}
