/*
 * A live-room card that shows a pushed commodity. It watches the shared commodity view model's UI
 * state. When a push arrives, or while a card is shown, it waits one second and fetches the
 * product detail for `channelId` through `CLProductPresenter`. It then binds the cover, name,
 * description, up to two feature tags and price, and shows itself, hiding again ten seconds after
 * the latest successful fetch. `setChannelId` must run before pushes arrive, because the delayed
 * request reads the field only when it fires.
 */
package com.easefun.polyv.liveecommerce.modules.commodity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.easefun.polyv.livecommon.module.modules.commodity.viewmodel.PLVCommodityViewModel;
import com.easefun.polyv.livecommon.module.modules.commodity.viewmodel.vo.PLVCommodityUiState;
import com.easefun.polyv.livecommon.module.utils.PLVToast;
import com.easefun.polyv.livecommon.module.utils.PLVWechatUtil;
import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;
import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.easefun.polyv.liveecommerce.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.utils.PLVFormatUtils;
import com.plv.socket.event.commodity.PLVProductContentBean;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.polyvlivemodel.bean.CLProductContentBean;
import net.kd.polyvliveservice.presenter.CLProductPresenter;

/**
 * Acts as its own click listener for the close button, the enter view and the whole card, so
 * `onClick` tells them apart by id or identity.
 */
public class PLVECCommodityPushLayout3 extends FrameLayout implements View.OnClickListener {

    //商品库观察者
    private final PLVCommodityViewModel commodityViewModel;

    //商品图片圆角容器
    private PLVRoundRectLayout commodityCoverLy;
    //商品图片
    private ImageView commodityCoverIv;
    //商品item左边容器
    private LinearLayout commodityNameLl;
    //商品名称
    private TextView commodityNameTv;
    //商品特性标签容器
    private LinearLayout commodityFeatureTagLl;
    //新版商品描述
    private TextView commodityProductDescTv;
    //实际价格描述
    private TextView commodityRealPriceTv;
    //原价格描述
    private TextView commoditySrcPriceTv;
    //关闭按钮
    private ImageView commodityDialogCloseIv;
    //进入按钮
    private View commodityEnterIv;
    //当前的商品内容数据
    private CLProductContentBean productContentBean;
    /**
     * Sent as-is to `getGoodsDetail`; it stays null until `setChannelId` is called.
     */
    private String channelId;
    /**
     * The pending auto-hide task, kept so a newer detail response can cancel it and restart the
     * ten-second window instead of stacking hides.
     */
    private Runnable runnable;
    /**
     * The only input to `checkUpdateVisibility`; while it is true, the observer also reacts to
     * state changes whose `isPush` is false.
     */
    private boolean isNeedShow = false;
    public PLVECCommodityPushLayout3(@NonNull Context context) {
        this(context, null);
    }

    public PLVECCommodityPushLayout3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVECCommodityPushLayout3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken from the dependency manager, so pushes and the close callback go through the
        // instance other modules see.
        commodityViewModel = PLVDependManager.getInstance().get(PLVCommodityViewModel.class);
        initView();
    }

    private void initView() {
        // Must inflate before `findView`, since every lookup below searches the inflated children.
        inflate(getContext(), R.layout.plvec_commodity_push_layout_3, this);
        findView();
        // Adds the strike-through flag to the flags already set, so the original price renders
        // crossed out.
        commoditySrcPriceTv.setPaintFlags(commoditySrcPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.observeCommodityViewModel();
    }

    private void findView() {
        commodityCoverLy = findViewById(R.id.plvec_commodity_cover_ly);
        commodityCoverIv = findViewById(R.id.plvec_commodity_cover_iv);
        commodityNameLl = findViewById(R.id.plvec_commodity_name_ll);
        commodityNameTv = findViewById(R.id.plvec_commodity_name_tv);
        commodityFeatureTagLl = findViewById(R.id.plvec_commodity_feature_tag_ll);
        commodityProductDescTv = findViewById(R.id.plvec_commodity_product_desc_tv);
        commodityRealPriceTv = findViewById(R.id.plvec_commodity_real_price_tv);
        commoditySrcPriceTv = findViewById(R.id.plvec_commodity_src_price_tv);
        commodityDialogCloseIv = findViewById(R.id.plvec_commodity_dialog_close_iv);
        commodityEnterIv = findViewById(R.id.plvec_commodity_enter_iv);

        commodityDialogCloseIv.setOnClickListener(this);
        commodityEnterIv.setOnClickListener(this);
        // Registering the card itself makes a tap anywhere on it behave like the enter button.
        setOnClickListener(this);
    }

    private void observeCommodityViewModel() {
        // The cast requires the hosting `Context` to be a `LifecycleOwner`; any other context
        // throws `ClassCastException` while the view is being constructed.
        commodityViewModel.getCommodityUiStateLiveData().observe((LifecycleOwner) getContext(), new Observer<PLVCommodityUiState>() {
            @Override
            public void onChanged(@Nullable PLVCommodityUiState plvCommodityUiState) {
                if (plvCommodityUiState == null) {
                    return;
                }

                // Example: a first push has `isPush` true and passes; later updates pass while
                // `isNeedShow` is still true, so a deletion can hide the card shown for an earlier
                // push.
                if (plvCommodityUiState.isPush || isNeedShow) {
                    if (plvCommodityUiState.productContentBeanPushToShow != null) {
                        // Each passing update with a non-null push bean starts a new delayed
                        // fetch, even if it is the same product again.
                        getDetailTask(plvCommodityUiState.productContentBeanPushToShow.getProductId());
                    }
                    // Only the flag changes here; the view stays as it is until a fetch succeeds
                    // or the branch below runs.
                    isNeedShow = plvCommodityUiState.productContentBeanPushToShow != null;
                    // A deleted or delisted product hides the card at once, overriding the flag
                    // just set.
                    if (plvCommodityUiState.isExpurgate || plvCommodityUiState.isPullOffShelves) {
                        isNeedShow = false;
                        checkUpdateVisibility();
                    }
                }
            }
        });
    }

    public void getDetailTask(int productId) {
        // `Handler()` without a looper binds to the calling thread's looper, here the main thread
        // that delivers `LiveData` callbacks; the one-second delay postpones the request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取商品详情
                CLProductPresenter clProductPresenter = new CLProductPresenter();
                clProductPresenter.getGoodsDetail(channelId, productId, new OnNetWorkCallback() {
                    @Override
                    public void onSuccess(String method, Object model, Response<?> response) {
                        // Only a `CLProductContentBean` model changes the card; other models,
                        // failures and token errors leave both the card and the timer untouched.
                        if (model instanceof CLProductContentBean) {
                            updateProduct((CLProductContentBean) model);
                            // Cancelling the old hide first means a second push at 7 s moves the
                            // hide from 10 s to 17 s, counted from the latest response.
                            removeCallbacks(runnable);
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    isNeedShow = false;
                                    checkUpdateVisibility();
                                }
                            };
                            postDelayed(runnable, 10000L);
                            // This shows or hides according to the flag as it is now. If the user
                            // closed the card while the request was running, the flag is false and
                            // the card stays hidden.
                            checkUpdateVisibility();
                        }
                    }

                    @Override
                    public void onFailed(String method, int code, String error, Response<?> response) {
                    }

                    @Override
                    public void onTokenError(String method, String error, Response<?> response) {
                    }
                });
            }
        }, 1000L);
    }

    /**
     * Stores the bean for the click handler, then binds each part; it can be passed to the
     * `PLVProductContentBean` binders because it is a subtype of that class.
     */
    private void updateProduct(CLProductContentBean productContentBeanPushToShow) {
        productContentBean = productContentBeanPushToShow;
        bindCover(productContentBeanPushToShow);
        bindProductName(productContentBeanPushToShow);
        // The description view is shown only for a non-empty description; its text is set either
        // way.
        boolean hasNewProductDesc = !TextUtils.isEmpty(productContentBeanPushToShow.getProductDesc());
        if (commodityProductDescTv != null) {
            commodityProductDescTv.setVisibility(hasNewProductDesc ? VISIBLE : GONE);
            commodityProductDescTv.setText(productContentBeanPushToShow.getProductDesc());
        }
        parseProductFeatureTag(productContentBeanPushToShow);
        bindPrice(productContentBeanPushToShow);
    }

    private void checkUpdateVisibility() {
        setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The close branch clears the flag, tells the view model, and hides. The enter view and the
     * card itself both open the mini-program link of the last bound product.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == commodityDialogCloseIv.getId()) {
            isNeedShow = false;
            commodityViewModel.onCloseProductPush();
            checkUpdateVisibility();
        } else if (v.getId() == commodityEnterIv.getId() || v == this) {
            //小程序类型：调试环境为2，否则为0
            PLVWechatUtil.openMini(getContext(), productContentBean.getWxMiniProgramLink(), EnvironmentUtils.getDebug(true) ? 2 : 0);
        }
    }

    /**
     * Stored only; it is read when the delayed detail request actually runs.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * With no cover URL the whole rounded container is hidden, not just the image.
     */
    private void bindCover(PLVProductContentBean productContentBean) {
        if (TextUtils.isEmpty(productContentBean.getCover())) {
            commodityCoverLy.setVisibility(GONE);
        } else {
            commodityCoverLy.setVisibility(VISIBLE);
            PLVImageLoader.getInstance().loadImage(productContentBean.getCover(), commodityCoverIv);
        }
    }

    private void bindProductName(PLVProductContentBean productContentBean) {
        commodityNameTv.setText(productContentBean.getName());
    }

    /**
     * `getFeatures` holds a JSON string array. Example: `["new","","hot","sale"]` yields two
     * chips, "new" and "hot", because empty entries are skipped and collection stops at two.
     */
    private void parseProductFeatureTag(PLVProductContentBean productContentBean) {
        if (TextUtils.isEmpty(productContentBean.getFeatures())) {
            commodityFeatureTagLl.setVisibility(GONE);
            return;
        }
        List<String> tags = new Gson().fromJson(productContentBean.getFeatures(), new TypeToken<List<String>>() {
        }.getType());
        if (tags == null || tags.size() <= 0) {
            commodityFeatureTagLl.setVisibility(GONE);
            return;
        }
        // Sized for the two-tag cap enforced in the loop below.
        List<String> validFeatureTags = new ArrayList<>(2);
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            //最多展示2个
            validFeatureTags.add(tag);
            if (validFeatureTags.size() >= 2) {
                break;
            }
        }
        if (validFeatureTags.isEmpty()) {
            commodityFeatureTagLl.setVisibility(GONE);
            return;
        }
        commodityFeatureTagLl.setVisibility(VISIBLE);
        // Old chips are removed before adding the new ones, so rebinding for another product does
        // not pile up tags.
        commodityFeatureTagLl.removeAllViews();
        for (String validFeatureTag : validFeatureTags) {
            addFeatureTagView(commodityFeatureTagLl, validFeatureTag);
        }

    }

    /**
     * The original price is hidden when it equals the real price, when it is zero, or for finance
     * products. Example: a normal product with price 99 and real price 59 shows a crossed-out
     * "¥99" beside "¥59". Finance products show the yield in the real-price view. Any other type
     * leaves both texts from the previous product.
     */
    private void bindPrice(PLVProductContentBean productContentBean) {
        boolean isSrcPriceGone = productContentBean.isRealPriceEqualsPrice() || productContentBean.isSrcPriceZero() || productContentBean.isFinanceProduct();
        commoditySrcPriceTv.setVisibility(isSrcPriceGone ? View.GONE : View.VISIBLE);
        if (productContentBean.isNormalProduct()) {
            commoditySrcPriceTv.setText("¥" + productContentBean.getPrice());
            commodityRealPriceTv.setText(productContentBean.isFreeForPay() ? "免费" : "¥" + productContentBean.getRealPrice());
        } else if (productContentBean.isFinanceProduct()) {
            commodityRealPriceTv.setText(productContentBean.getYield());
        }
    }

    /**
     * Resolves the link through `getProductLink`. An empty or null link shows a toast and returns
     * false; otherwise it opens the detail activity and returns true.
     */
    private boolean enterCommodity() {
        String url = getProductLink(productContentBean);
        if (TextUtils.isEmpty(url)) {
            PLVToast.Builder.context(getContext()).setText(R.string.plv_commodity_toast_empty_link).show();
            return false;
        }
        PLVECCommodityDetailActivity.start(getContext(), url);
        return true;
    }

    /**
     * 添加特性标签view
     */
    private void addFeatureTagView(LinearLayout commodityFeatureTagLl, String tag) {
        // Builds one chip: 10 sp single-line orange text, a translucent orange fill, 6 dp by 2 dp
        // padding, and 4 dp corners on every side.
        PLVRoundRectGradientTextView textView = new PLVRoundRectGradientTextView(getContext());
        textView.setText(tag);
        textView.setTextSize(10);
        textView.setTextColor(PLVFormatUtils.parseColor("#FF8F11"));
        textView.setSingleLine(true);
        textView.setPadding(ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), ConvertUtils.dp2px(6), ConvertUtils.dp2px(2));
        textView.updateBackgroundColor(PLVFormatUtils.parseColor("#14FF8F11"));
        textView.updateRadius(ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), ConvertUtils.dp2px(4));
        // The anonymous subclass sets an 8 dp right margin so adjacent chips don't touch.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{
            setMargins(0, 0, ConvertUtils.dp2px(8), 0);
        }};
        commodityFeatureTagLl.addView(textView, layoutParams);
    }

    /**
     * A null product yields null, which `enterCommodity` treats the same as an empty link.
     */
    private static String getProductLink(PLVProductContentBean productContentBean) {
        return productContentBean == null ? null : productContentBean.getLinkByType();
    }
}
