/*
 * Renders one ecological-service card that an adapter fills through bindView. bindView sets the
 * title and cover, picks the action button's text, colour and background from the service data,
 * and shows the instructions link only for serviceType 3. The bound item is kept in mServiceInfo,
 * which onClick reads, so a click is only handled correctly after a bind. Tapping the button or
 * the cover opens one of two mall mini-program paths, chosen by serviceType. The instructions link
 * opens a web page.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardEcologicalServiceVO;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.yscard.R;

public class YSCardEcologicalServiceView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardEcologicalServiceVO, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The last bound item; onClick branches on its serviceType.
     */
    private YSCardEcologicalServiceVO mServiceInfo;

    public YSCardEcologicalServiceView(Context context) {
        this(context, null);
    }

    public YSCardEcologicalServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardEcologicalServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_ecological_service, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The cover image shares the action button's click behaviour in onClick.
        getHolder().$(R.id.tv_to_open).listener(this);
        getHolder().$(R.id.tv_instructions).listener(this);
        getHolder().$(R.id.iv_cover).listener(this);
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, YSCardEcologicalServiceVO info) {
        this.mServiceInfo = info;
        getHolder().$(R.id.tv_title).text(info.serviceName);
        getHolder().$(R.id.iv_cover).image(info.coverUrl);
        boolean isOpened = false;
        // For serviceType 3, the state depends only on newLinkStatus: 1 gives the "to use" label
        // in red on a light shape, and any other value gives "to open" in white on the gradient
        // shape.
        if (info.serviceType == 3) {
            CommonHolder tv_to_open = getHolder().$(R.id.tv_to_open)
                    .text(info.newLinkStatus == 1 ? R.string.yscard_to_use : R.string.yscard_to_open)
                    .textColor(ResUtils.getColor(info.newLinkStatus == 1 ? R.color.red_FF4E00 : R.color.white_FFFFFF));
            tv_to_open.bgRes(info.newLinkStatus == 1 ? R.drawable.yscard_shape_13_solid_fee4d6 : R.drawable.yscard_shape_13_gradient_ff9426_ff4e00);
            CommonHolder tv_instructions = getHolder().$(R.id.tv_instructions);
            tv_instructions.visible(true);
        } else {
            // For other types, the service counts as opened only when the user has the referee
            // flag and a promoter rank at least equal to serviceType; for example, rank 2 opens
            // type 2 but not type 4.
            isOpened = info.userRefereeFlag && info.userPromoterRank >= info.serviceType;
            CommonHolder tv_to_open = getHolder().$(R.id.tv_to_open)
                    .text(isOpened ? R.string.yscard_opened : R.string.yscard_to_open)
                    .bgRes(isOpened ? R.drawable.yscard_shape_13_gradient_99ff9426_99ff4e00 : R.drawable.yscard_shape_13_gradient_ff9426_ff4e00);
            tv_to_open.textColor(ResUtils.getColor(R.color.white_FFFFFF));

            CommonHolder tv_instructions = getHolder().$(R.id.tv_instructions);
            // Both branches set the instructions visibility explicitly, so rebinding this view
            // with another type never keeps the old visibility.
            tv_instructions.visible(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_to_open == id || R.id.iv_cover == id) {
            if (mServiceInfo.serviceType == 3) {
                // String.format gets no arguments here, so the path is used as it stands apart
                // from any % escapes.
                String link = String.format(AppGradles.Mall_New_Link_Card);
                WeChatUtils.openMallMiniProgram(getContext(), link);
            } else {
                String link = String.format(AppGradles.Mall_To_Open_Promoters_Path);
                WeChatUtils.openMallMiniProgram(getContext(), link);
            }
        } else if (R.id.tv_instructions == id) {
            // The page opens in an in-app web activity titled with the localized instructions
            // string.
            String title = ResUtils.getString(R.string.yscard_instructions);
            String url = "https://h5.example/chain-claim-rules";
            WebRouteUtil.goWebActivity(getContext(), title, url, false);
        }
    }
}
