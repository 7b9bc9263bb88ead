/*
 * Binds one guest search result into a row: name, optional identities after a separator, avatar,
 * content text and a line of theme tags. The adapter calls bindView for each position, and
 * setTagInfo builds the tags as hash-prefixed names separated by spaces. The init hooks do nothing
 * here, so all work happens at bind time.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;

/**
 * 描述：搜索列表item
 */
public class SDEPSearchItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SDEPGuestInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SDEPSearchItemView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSearchItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSearchItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPGuestInfo item) {
        // Only the first row gets a 16dp top margin; the others are reset to 0 because row views
        // are recycled.
        getHolder().$(R.id.cl).marginTopDp(position == 0 ? 16F : 0F);

        getHolder().$(R.id.tv_name).text(item.getName());

        String identities = item.getIdentities();
        // Identities are shown after a leading separator, so "Doctor" becomes " | Doctor". The
        // view is hidden when TextUtils.isNull reports the value as empty.
        getHolder().$(R.id.tv_post).text(" | " + identities).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(identities));

        getHolder().$(R.id.iv_avatar).image(item.getPortrait());

        getHolder().$(R.id.tv).text(item.getContent());

        List<SDEPGuestInfo.ThemeListDTO> themeList = item.getThemeList();
        setTagInfo(themeList);
    }

    private void setTagInfo(List<SDEPGuestInfo.ThemeListDTO> themeList) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isEmpty = themeList == null || themeList.isEmpty();

        // Visibility is set before the early return so that an empty list hides the tags; the
        // previous text stays in the hidden view.
        getHolder().$(R.id.tv_tag).visible(!isEmpty);

        if (isEmpty) {
            return;
        }
        for (SDEPGuestInfo.ThemeListDTO themeListDTO : themeList) {
            String tag = themeListDTO.getSecondThemeName();

            // Themes "Sleep" and "Diet" produce "#Sleep #Diet": only the first tag skips the
            // leading space.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" #");
            } else {
                stringBuilder.append("#");
            }

            stringBuilder.append(tag);
        }

        getHolder().$(R.id.tv_tag).text(stringBuilder);
    }
}
