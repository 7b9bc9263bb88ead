/*
 * Shows one row in a contact or address list: a text line plus a copy button that puts the shown
 * text on the clipboard and shows a toast. bindView takes the hide flag from the item when it is a
 * CardContactInfo or an address object, and uses false for any other type. It then passes the item
 * and the flag to initView. initView shows either the masked ciphertext string or the real value:
 * a plain String, an address's custom text or composed address, or a contact's name. The copy
 * button appears only when there is real, non-empty text to copy.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardContactInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.utils.CopyUtils;

public class CardContactItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener {

    /**
     * Fetched once while the field is initialised; later getHolder calls pass this stored holder
     * to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardContactItemView(Context context) {
        this(context, null);
    }

    public CardContactItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContactItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_contact_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
        // Only the copy button gets a click listener; the row itself does not.
        getHolder().$(R.id.tv_copy).listener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.tv_copy == i) {
            // 复制
            String text = getHolder().$(R.id.tv_name).text();
            // Empty text returns early, with no clipboard write and no toast.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // 复制文字
            CopyUtils.copyText(getContext(), text);
            ToastUtils.showToast(R.string.common_copy_successfully);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T item) {
        if (item instanceof CardContactInfo) {
            // Contact and address objects carry their own hide flag, which their parent views set.
            // Any other type, such as a bare String passed by the adapter, is never masked through
            // bindView.
            initView(item, ((CardContactInfo) item).isHide());
        } else if (item instanceof CardDetailsInfo.CardAddresssDTO) {
            initView(item, ((CardDetailsInfo.CardAddresssDTO) item).isHide());
        } else {
            initView(item,false);
        }
    }

    /**
     * Can be called directly, with an explicit hide flag, or through bindView. A type other than
     * the three handled here leaves tv_name untouched and name null, so the copy button is hidden.
     */
    public CardContactItemView initView(T t, boolean isHideAll) {
        String name = null;
        if (t instanceof String) {
            if (isHideAll) {
                name = ResUtils.getString(R.string.common_ciphertext);
            } else {
                name = (String) t;
            }
            getHolder().$(R.id.tv_name).text(name);
        } else if (t instanceof CardDetailsInfo.CardAddresssDTO) {
            CardDetailsInfo.CardAddresssDTO info = (CardDetailsInfo.CardAddresssDTO) t;
            // A masked address shows the ciphertext, and because that string is normally
            // non-empty, no address is composed.
            if (isHideAll) {
                name = ResUtils.getString(R.string.common_ciphertext);
            } else {
                name = info.getCustomText();
            }
            // 未设置自定义文本时拼接地址并缓存
            if (TextUtils.isEmpty(name)) {
                // Each part is appended only when non-empty, because StringBuilder.append(String)
                // would write a null part as "null". For example, province "A", a null city and
                // area "B" give "AB".
                StringBuilder sb = new StringBuilder();
                String text = info.getProvince();
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                text = info.getCity();
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                text = info.getArea();
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                text = info.getStreet();
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                text = info.getAddress();
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                name = sb.toString();
                // The composed address is cached as custom text, so later binds show it directly.
                // Changing the address parts afterwards does not change the shown text while
                // custom text is set.
                info.setCustomText(name);
            }
            getHolder().$(R.id.tv_name).text(name);
        } else if (t instanceof CardContactInfo) {
            CardContactInfo info = (CardContactInfo) t;
            if (isHideAll) {
                name = ResUtils.getString(R.string.common_ciphertext);
            } else {
                name = info.getName();
            }
            getHolder().$(R.id.tv_name).text(name);
        }

        // The copy button is visible only for non-empty text that is not masked. A hidden item
        // shows the ciphertext but never offers copying.
        getHolder().$(R.id.tv_copy).visible(!TextUtils.isEmpty(name) && !isHideAll);
        return this;
    }
}
