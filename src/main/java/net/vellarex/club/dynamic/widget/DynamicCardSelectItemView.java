/*
 * Renders a selectable business-card row: card name, holder name, job, company, avatar, a
 * skin-driven text colour and background, and a check mark that mirrors the card's chosen flag.
 * bindView runs the colour and background step, then the text and avatar step, then sets the check
 * mark. Each pass sets every field it owns, so a recycled row shows only the new card. Only the
 * three-argument constructor calls init.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.dynamic.R;

public class DynamicCardSelectItemView extends FrameLayout implements IView<WidgetHolder>, IBindView2<CardDetailsInfo, CommonHolder> {

    /**
     * The field initializer assigns this after super() and before any constructor body, so it is
     * set before init(attrs) in the three-argument constructor.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicCardSelectItemView(@NonNull Context context) {
        super(context, null);
    }

    public DynamicCardSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DynamicCardSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_card_select_item,this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo data,int itemCount) {
        setTextColorAndBg(data);
        setBusinessCardInfo(data);
        // The check mark follows isChoose() on every bind, so flipping that flag on the data and
        // rebinding is enough to update it.
        ImageView ivCheck = this.getHolder().f(R.id.iv_check,ImageView.class);
        ivCheck.setSelected(data.isChoose());
    }
    public void setTextColorAndBg(CardDetailsInfo cardDetailsInfo){
        CardDetailsInfo.CardSkinVODTO cardSkinVODTO = cardDetailsInfo.getCardSkinVO();
        // With no skin or no skin config the row takes text_1 and no background image, so a
        // recycled row does not keep the previous card's look.
        CardDetailsInfo.SkinConfigDTO skinConfigDTO = cardSkinVODTO != null ? cardSkinVODTO.getSkinConfig() : null;
        // Only the exact string "#fff" gives white; any other value, or a missing config, gives
        // text_1. The same colour goes to name, job and company.
        int color = (skinConfigDTO != null && "#fff".equals(skinConfigDTO.getNickNameColor()) ? R.color.white_FFFFFF:R.color.text_1);
        getHolder().$(R.id.tv_name).textColor(ResUtils.getColor(color));
        getHolder().$(R.id.tv_job).textColor(ResUtils.getColor(color));
        getHolder().$(R.id.tv_company).textColor(ResUtils.getColor(color));
        if(skinConfigDTO != null){
            setBusinessCardBackground(skinConfigDTO);
        }else{
            // Clearing the earlier card's load takes its image off and keeps it from landing late.
            Glide.with(getContext()).clear(getHolder().$(R.id.iv_bg).getView());
        }
    }
    public void setBusinessCardBackground(CardDetailsInfo.SkinConfigDTO skinConfigDTO){
        // The config's background path is appended to a fixed CDN prefix; by string concatenation
        // a null path would be appended as the text "null".
        String imageUrl = "https://media-cdn.example/test"+skinConfigDTO.getBackgroundImage();//获取背景图
        getHolder().$(R.id.iv_bg).image(imageUrl);
    }

    public void setBusinessCardInfo(CardDetailsInfo businessInfo){
        getHolder().$(R.id.tv_card_name).text(businessInfo.getCardName());//获取商务卡名称
        getHolder().$(R.id.tv_name).text(businessInfo.getIdentityName());//获取用户名称
        getHolder().$(R.id.tv_job).text(businessInfo.getCardIdentityPost());//获取用户职业
        getHolder().$(R.id.tv_company).text(businessInfo.getCardIdentityUnit());//获取用户所属公司
        // The avatar shows only when hideAvatar is exactly "0"; any other value, including null,
        // hides it.
        boolean isShowAvatar = "0".equals(businessInfo.getHideAvatar());//获取用户头像是否显示
        // INVISIBLE rather than GONE keeps the avatar's space in the layout.
        int visible = (isShowAvatar ? View.VISIBLE : View.INVISIBLE);
        // The image is loaded even when the avatar is hidden, and visibility is applied after the
        // load call.
        this.getHolder().$(R.id.iv_avatar).image(businessInfo.getCardUavatar()).visible(visible);
    }
}
