/*
 * Renders one card row: it binds a CardDetailsInfo's name and, when the card carries a skin
 * config, tints the name and loads a background image from that config. The constructors chain
 * down to the three-argument one, which runs init. init runs initLayout, initData and initEvent in
 * that order, and all three are empty here. The layout is inflated through WidgetHolder into this
 * view, and every view lookup goes through getHolder().
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.dynamic.R;

public class DynamicCardItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo, CommonHolder> {

    /**
     * Field initializers run after super() returns and before the constructor body, so mHolder is
     * assigned before init(attrs) runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicCardItemView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_card_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object paramObj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo data) {
        // This stays null unless both the skin and its config are present, and only then are the
        // name colour and the background touched.
        CardDetailsInfo.SkinConfigDTO skinConfigDTO = null;
        if(data.getCardSkinVO() != null) {
            CardDetailsInfo.CardSkinVODTO cardSkinVODTO = data.getCardSkinVO();
            skinConfigDTO = cardSkinVODTO.getSkinConfig();
        }
        if(skinConfigDTO != null){
            // Only the exact string "#fff" selects white; values such as "#FFFFFF" or "#FFF" fall
            // to text_1.
            int color = ("#fff".equals(skinConfigDTO.getNickNameColor()) ? R.color.white_FFFFFF:R.color.text_1);
            getHolder().$(R.id.tv_card_name).textColor(ResUtils.getColor(color));
            String imageUrl = "https://media-cdn.example/test"+skinConfigDTO.getBackgroundImage();//获取背景图
            getHolder().$(R.id.iv_bg).image(imageUrl);
        }
        getHolder().$(R.id.tv_card_name).text(data.getCardName());
    }
}
