/*
 * Shows the seating for an invitation activity. initLayout builds a title view, a footer holding
 * the seat-plan image and an empty-state view, and initData loads the seating through the
 * presenter, choosing the chamber or regular request by argument. The answer comes back through
 * onBind, which either fills the list through updateList or calls showEmpty. updateList sets the
 * title as header, the image container as footer and the seat names as rows, then loads and
 * rescales the seat-plan bitmap with Glide. The empty state picks its tip from the login state and
 * mApplyStatus, and its login button routes back through onClick.
 */
package net.vellarex.club.investment.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commoninvestment.bean.InviteInvesmentSeatNumberInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.widget.InvestmentSeatNumberTextView;

/**
 * describe 邀请函 - 坐席信息
 */
public class InviteInvesmentSeatNumberFragment extends BaseFragment<CommonHolder> {
    /**页脚图片地址**/
    private String mFooter = "https://cdn.example/test/chamber/chamber-intro_3.png";
    /**
     * Empty-state layout inflated once in initLayout; showEmpty fills its texts and adds it to the
     * adapter as a header.
     */
    private View mEmptyView;
    /**
     * Seat-plan image; filled by the Glide callback in updateList and, when tapped, opens a
     * preview of mImageList.
     */
    private ImageView mSeatIv;
    private InviteInvesmentSeatNumberInfo mNumberInfo;
    private TextView mSeatTv;
    /**
     * Footer container for mSeatIv; it gets RecyclerView layout params because the adapter adds it
     * as a footer row.
     */
    private LinearLayout ivLinearLayout;
    /**
     * Activity id sent to the seating request; stays empty when the fragment has no arguments.
     */
    private String mId = "";
    //是否是商会活动
    private boolean isChamberActivity = false;
    //活动申请状态
    private int mApplyStatus = -2;
    /**
     * Image URLs for the full-screen preview; updateList appends the seat-plan URL, and the
     * preview opens at index 0.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.invesment_fragment_invite_invesment_seat_number;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mId = getArguments().getString(InvestmentIntent.Invite_Investment_Activity_Id);
            isChamberActivity = getArguments().getBoolean(ActivityIntents.Is_Chamber_Activity);
            String string = getArguments().getString(ActivityIntents.Activity_Apply_Status);
            // An absent or empty status string becomes -3; any other value must hold an integer
            // for parseInt.
            mApplyStatus = TextUtils.isNull(string) ? -3 : Integer.parseInt(string);
        }
        // Both requests take the same id; the chamber flag alone picks the presenter call, and
        // either answer arrives in onBind.
        if (isChamberActivity) {
            $(ChamberInvestmentPromotionPresenter.class).getChamberActivitySeating(mId);
        }else {
            $(ChamberInvestmentPromotionPresenter.class).getActivitySeating(mId);
        }
    }

    @Override
    public void initEvent() {
        // The listener is attached only if initLayout has already created mSeatIv; otherwise
        // tapping the image does nothing.
        if(mSeatIv != null){
            //点击事件
            mSeatIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //预览大图
                    MediaRouteUtil.goMediaImageViewActivity(getActivity(), 0,  mImageList, false);
                }
            });
        }

    }

    @Override
    public void initLayout() {
        //RecyclerView布局设置
        $(R.id.rv_seat_number).linearManager(true).adapter($(CommonQuickAdapter.class));
        //item视图
        $(CommonQuickAdapter.class).layout(InvestmentSeatNumberTextView.class);
        //坐席信息顶部标题
        mSeatTv = new TextView(getContext());
        mSeatTv.setText(ResUtils.getString(R.string.investment_seat));
        mSeatTv.setPadding((int) ResUtils.dpToPx(16),0,0,0);
        mSeatTv.setTextColor(ResUtils.getColor(R.color.theme_main));
        mSeatTv.setTextSize(15);
        //坐席信息页脚图片
        ivLinearLayout= new LinearLayout(getContext());
        ivLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params are used because this container becomes an adapter footer,
        // not a child of a LinearLayout.
        ivLinearLayout.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mSeatIv = new ImageView(getContext());
        //layout_width : 排满屏幕宽度
        //layout_height : 根据内容自动调节高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int)ResUtils.dimenToPx(R.dimen.dimen_12);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;//居中
        mSeatIv.setLayoutParams(layoutParams);
        ivLinearLayout.addView(mSeatIv);
        // Inflated with a null parent, so it has no parent layout params until the adapter adds
        // it.
        mEmptyView = View.inflate(getContext(), R.layout.widget_holder_empty_v2,null);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        //根据id监听点击事件
        int id = v.getId();
        // Only the empty view's login button reaches here with this id; showEmpty sets this
        // fragment as its click listener.
        if(R.id.tv_operate == id){
            //点击登录，跳转至登录页面
            LoginUtils.goLoginPage(getActivity(),null);
        }

    }

    /**
     * Fills the empty view for the current login and apply status and adds it as an adapter
     * header; the login button shows only in the logged-out branch, the gray text line only in the
     * others.
     */
    private void showEmpty() {
        //空布局状态
        ImageView icLoad = mEmptyView.findViewById(R.id.iv_load);
        icLoad.setImageResource(R.drawable.investment_ic_empty_seat_name);
        //按钮
        Button button = mEmptyView.findViewById(R.id.tv_operate);
        button.setText(ResUtils.getString(R.string.common_login));
        //文字按钮
        TextView tvPreview = mEmptyView.findViewById(R.id.tv_other_operate);
        tvPreview.setBackgroundResource(0);
        tvPreview.setTextColor(ResUtils.getColor(R.color.black_999999));
        //提示文案
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setTextColor(ResUtils.getColor(R.color.black_333333));
        String tips = "";
        String operate = "";
        button.setOnClickListener(this);
        // Example: a logged-in user with status 1 gets tip_1 and tip_2; with status 0 or -3 gets
        // tip_4 and tip_5; with status -2 the login prompt shows even when logged in.
        if(mApplyStatus == -2 || !UserInfoManager.isLogin()){
            //未登录时提示登录
            tips = ResUtils.getString(R.string.investment_seat_tip_3);
            //提示操作
            button.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.GONE);
        }else {
            //按申请状态显示提示
            if(mApplyStatus == 1){
                tips = ResUtils.getString(R.string.investment_seat_tip_1);
                operate = ResUtils.getString(R.string.investment_seat_tip_2);
                //提示操作
                button.setVisibility(View.GONE);
                tvPreview.setVisibility(View.VISIBLE);
            }else {
                tips = ResUtils.getString(R.string.investment_seat_tip_4);
                operate = ResUtils.getString(R.string.investment_seat_tip_5);
                //提示操作
                button.setVisibility(View.GONE);
                tvPreview.setVisibility(View.VISIBLE);
            }
        }
        tvTip.setText(tips);
        tvPreview.setText(operate);
        $(CommonQuickAdapter.class).addHeaderView(mEmptyView);
    }

    /**
     * 数据绑定
     */
    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        // Both action names carry the seating answer; any other result type on them, null
        // included, shows the empty state, and every call is still passed to super.
        if (action.equals("Invite_Invesment_Seat_Number") || action.equals("Registration_Details_Activity")) {
            //坐席信息接口回调
            if (result instanceof InviteInvesmentSeatNumberInfo) {
                mNumberInfo = (InviteInvesmentSeatNumberInfo) result;
                //创建数据
                updateList();

            }else{
                showEmpty();
            }
        }
        return super.onBind(action, bind, bindInfo, result, response, success);
    }

    /**
     * 设置坐席信息
     */
    private void updateList() {
        // The answer counts as empty only when there are no seat names and no seat-plan URL; names
        // without a URL, or a URL without names, take the content path.
        boolean tag = false;
        if(mNumberInfo.seatName == null || mNumberInfo.seatName.size() == 0){
            tag = true;
        }
        if(tag && TextUtils.isNull(mNumberInfo.seating)){
            showEmpty();
            return;
        }
        // The seat-plan URL is added even when the names list is empty, so the header, footer and
        // image still show.
        mImageList.add(mNumberInfo.seating);
        $(CommonQuickAdapter.class).addHeaderView(mSeatTv);
        $(CommonQuickAdapter.class).addFooterView(ivLinearLayout);
        $(CommonQuickAdapter.class).setItems(mNumberInfo.seatName);
        // Glide loads the image as a Bitmap so it can be rescaled by hand before it reaches the
        // ImageView.
        Glide.with(getActivity()).asBitmap().load(mNumberInfo.seating).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //按屏幕宽度缩放座位图
                int desiredWidth = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(32));
                float scale = (float) desiredWidth / resource.getWidth();
                Matrix matrix = new Matrix();
                // The same factor on both axes keeps the aspect ratio, so a 492x300 image becomes
                // 984x600.
                matrix.setScale(scale,scale);
                // Filtering is on to smooth the scaled pixels; mSeatIv wraps its height to the new
                // bitmap.
                Bitmap newBitmap = Bitmap.createBitmap(resource, 0,0, resource.getWidth(),resource. getHeight(), matrix,true);
                mSeatIv.setImageBitmap(newBitmap);
            }
        });
    }


















}
