/*
 * A home-page block that lists the chamber's goods. The constructors run init, which registers the
 * more link. setChamberProductData then inflates one row per goods item, tags each row with its
 * item and routes its click to onClick, which reads the tag back to build the mall goods path.
 * setCKey and setChamberName only store their values and return the view for chaining.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.bean.ChamberProductInfo;

/**
 * 商会主页-商会好物：the chamber's goods as rows of name and price; a row opens the goods in the
 * mall mini program, "more" opens the mall.
 */
public class ChamberHomeProductView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * getHolder passes this field to WidgetHolder.getHolder on every call.
     */
    private final WidgetHolder mHolder = getHolder();
    private String mCKey;
    private String mChamberName;
    /**
     * Template key of the chamber home skin that the goods were shown under.
     */
    private String mPattern;

    public ChamberHomeProductView(Context context) {
        this(context, null);
    }

    public ChamberHomeProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberHomeProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs from the constructor, so the more link is wired before any data is set.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_home_product, this);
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
        getHolder().$(R.id.tv_more).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The more link and the goods rows share this listener. The view id picks out the more
        // link, and rows are recognized by their tag.
        if (R.id.tv_more == v.getId()) {
            WeChatUtils.openMallMiniProgram(getContext(), AppGradles.Mall_Home_Path);
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ChamberProductInfo.ListDTO) {
            String goodsId = ((ChamberProductInfo.ListDTO) tag).getGoodsId();
            // An item with a null or empty goods id does nothing on click.
            if (TextUtils.isEmpty(goodsId)) return;
            // The goods id is the first format argument, followed by two empty strings.
            String path = String.format(AppGradles.Mall_Goods_Detail_Path, goodsId, "", "");
            WeChatUtils.openMallMiniProgram(getContext(), path);
        }
    }

    public ChamberHomeProductView setCKey(String cKey) {
        mCKey = cKey;
        return this;
    }

    public ChamberHomeProductView setChamberName(String chamberName) {
        mChamberName = chamberName;
        return this;
    }

    /**
     * Rebuilds the goods rows; a null list leaves none.
     */
    public ChamberHomeProductView setChamberProductData(List<ChamberProductInfo.ListDTO> list, String pattern) {
        // Stored even when the list is null.
        mPattern = pattern;
        LinearLayout container = getHolder().f(R.id.ll_content, LinearLayout.class);
        // Old rows are removed first, so repeated calls replace the rows rather than append to
        // them. An empty list leaves the block with no rows.
        container.removeAllViews();
        if (list == null) return this;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ChamberProductInfo.ListDTO item : list) {
            View itemView = inflater.inflate(R.layout.chamber_widget_home_product_item, container, false);
            // Falls back to the SKU name when the goods name is null or empty.
            String name = TextUtils.isEmpty(item.getGoodsName()) ? item.getSkuName() : item.getGoodsName();
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(name);
            ((TextView) itemView.findViewById(R.id.tv_price)).setText(item.getPrice());
            // The item itself becomes the tag that onClick reads back.
            itemView.setTag(item);
            itemView.setOnClickListener(this);
            container.addView(itemView);
        }
        return this;
    }
}
