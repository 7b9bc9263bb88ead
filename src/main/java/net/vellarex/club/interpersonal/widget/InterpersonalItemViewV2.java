/*
 * List item widget that renders one InterpersonalInfoV2 person card: avatar, name, certification
 * badges, post and company, address, school or industry, education, and a right-side action icon
 * or status label. An adapter fills it through bindView, and bindTakeData stores a skin pattern
 * that bindView applies last through InterpersonalSkinUtils. The record's code decides which
 * fields fill address, school/industry and education. Its friend value decides whether the icon or
 * the status label is shown.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfoV2;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;

public class InterpersonalItemViewV2 extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<InterpersonalInfoV2, CommonHolder>,
        IBindTakeData<InterpersonalItemViewV2, Integer> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Skin pattern passed to InterpersonalSkinUtils at the end of bindView; it stays 0 until
     * bindTakeData stores another value.
     */
    private int mSkinPattern = 0;

    public InterpersonalItemViewV2(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalInfoV2 interpersonalInfoV2) {
        String code = interpersonalInfoV2.getCode();
        Object iconUrl = R.drawable.common_ic_new_default_head;
        String uavatar = interpersonalInfoV2.getUavatar();
        // An empty or null avatar URL falls back to the default head drawable id, so image
        // receives either an Integer resource or the URL String.
        iconUrl = TextUtils.isEmpty(uavatar) ? iconUrl : uavatar;
        //头像
        getHolder().$(R.id.iv_avatar).image(iconUrl);

        //姓名
        getHolder().<CommonHolder>$(R.id.tv_name).text(interpersonalInfoV2.getUname());

        //实名认证
        getHolder().<CommonHolder>$(R.id.iv_real_name_certification)
                .visible(interpersonalInfoV2.isRealNameAuth());

        //商会认证
        getHolder().<CommonHolder>$(R.id.iv_chamber_certification)
                .visible(interpersonalInfoV2.isIdentityAuth());

        //职位
        String postN = interpersonalInfoV2.getPost();
        String companyNameN = interpersonalInfoV2.getUnit();

        boolean isVisible = !TextUtils.isEmpty(postN);
        getHolder().<CommonHolder>$(R.id.tv_post).text(postN).visible(isVisible);

        // The separator is added only when the post is shown: post "Manager" and unit "Acme" give
        // "Manager" then " | Acme", while an empty post gives just "Acme". The company view is
        // hidden whenever the unit is empty, so a " | null" text never shows.
        String companyText = isVisible ? " | " + companyNameN : companyNameN;
        getHolder().<CommonHolder>$(R.id.tv_company).text(companyText).visible(!TextUtils.isEmpty(companyNameN));

        //地址
        String address = null;
        // Code "5" uses the native place; every other code starts from the province and may swap
        // in the city.
        if ("5".equals(code)) {
            address = interpersonalInfoV2.getNativePlace();
        }else {
            address = interpersonalInfoV2.getProvince();
            String city = interpersonalInfoV2.getCity();
            // The city replaces the province only if it is at most three characters long, or if
            // both are empty. City "ABC" wins over any province, city "ABCD" keeps the province,
            // and an empty city keeps a non-empty province.
            if ((TextUtils.isEmpty(city) || city.length() <= 3)
                    && (!TextUtils.isEmpty(city) || TextUtils.isEmpty(address))) {
                address = city;
            }//else 不做处理
        }
        getHolder().<CommonHolder>$(R.id.tv_address)
                .text(address).visible(!TextUtils.isEmpty(address));

        //学校或者所属行业
        String schoolOrIndustry = null;//来自：毕业院校或行业
        // Code "4" shows the school, code "5" shows nothing here, and all other codes show the
        // trade name; the view hides when the chosen value is empty.
        if ("4".equals(code)) {
            schoolOrIndustry = interpersonalInfoV2.getSchool();
        }else if("5".equals(code)){//不显示所属行业字段
            schoolOrIndustry = null;
        }else{
            schoolOrIndustry = interpersonalInfoV2.getTradeName();
        }
        getHolder().<CommonHolder>$(R.id.tv)
                .text(schoolOrIndustry).visible(!TextUtils.isEmpty(schoolOrIndustry));

        //学历
        String eduLevel = null;//来自：学历
        // Education is filled only for code "4"; otherwise eduLevel stays null and the view is
        // hidden.
        if ("4".equals(code)) {
            eduLevel = interpersonalInfoV2.getEducationName();
        }//else 不做处理
        getHolder().<CommonHolder>$(R.id.tv_educational_attainment)
                .text(eduLevel).visible(!TextUtils.isEmpty(eduLevel));

        //右侧小图标/状态
        boolean rightShowIcon = true;
        Integer rightIcon = null;

        String allowStatus = interpersonalInfoV2.getFriend();
        // Friend values "0", "2" and "3" get the add-friend icon, and "1" gets the chat icon. Any
        // other value hides the icon and shows tv_states instead.
        if ("0".equals(allowStatus)
                || "2".equals(allowStatus)
                || "3".equals(allowStatus)) {//非好友
            rightIcon = R.drawable.common_ic_add_friend_original;
        }else if ("1".equals(allowStatus)) {//是好友
            rightIcon = R.drawable.common_ic_chat_original;
        }else{
            rightShowIcon = false;
            // Values "4" and "5" restyle tv_states with their own text, size, color and
            // background. Any other value leaves its earlier text and style in place, while the
            // line below still makes it visible.
            if ("4".equals(allowStatus)) {//通过
                getHolder().<CommonHolder>$(R.id.tv_states)
                        .text(ResUtils.getString(R.string.common_go_through))
                        .textSize(12)
                        .textColor(ResUtils.getColor(R.color.white_FFFFFF))
                        .bg(ResUtils.getDrawable(R.drawable.shape_14_gradient_daab67_e1c18b));

            }else if("5".equals(allowStatus)) {//待验证
                getHolder().<CommonHolder>$(R.id.tv_states)
                        .text(ResUtils.getString(R.string.common_waiting_verification))
                        .textSize(13)
                        .textColor(ResUtils.getColor(R.color.theme_main))
                        .bgColor(ResUtils.getColor(R.color.white_FFFFFF));

            }
        }

        getHolder().<CommonHolder>$(R.id.iv_right)
                .image(rightIcon).visible(rightShowIcon);
        //状态显示与图标显示相反
        getHolder().<CommonHolder>$(R.id.tv_states).visible(!rightShowIcon);

        // Runs after every field is bound and uses the pattern last stored by bindTakeData.
        InterpersonalSkinUtils.coverSkinInterpersonalItemViewV2(this,mSkinPattern);
    }

    @Override
    public InterpersonalItemViewV2 bindTakeData(Integer skinPattern, int position, View itemView, boolean isReversal) {
        // Only the skin pattern is kept, and position, itemView and isReversal are ignored.
        // Returning this lets the caller chain into the same view.
        mSkinPattern = skinPattern;
        return this;
    }
}
