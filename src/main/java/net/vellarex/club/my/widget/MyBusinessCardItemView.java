/*
 * List row that shows a CardDetailsInfo as a business card. bindView hands the data to the nested
 * MyBusinessCardView and attaches one shared click listener. Of that listener's callbacks, only
 * onCopy does anything: it passes the text to CopyUtils.copyText and shows the copy-success toast.
 * All constructors chain to the three-argument one, so init always runs.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.listener.OnCardBusinessCardClickListener;
import net.vellarex.club.commonysh.utils.CopyUtils;
import net.vellarex.club.commonysh.widget.card.MyBusinessCardView;
import net.vellarex.club.my.R;

/**
 * 我的嗨卡
 */
public class MyBusinessCardItemView extends FrameLayout implements IView<WidgetHolder>,
    IBindView<CardDetailsInfo, CommonHolder> {

  private final WidgetHolder mHolder = getHolder();

  public MyBusinessCardItemView(Context context) {
    this(context, null);
  }

  public MyBusinessCardItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBusinessCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_business_card_item, this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public WidgetHolder getHolder() {
    return WidgetHolder.getHolder(mHolder, this);
  }

  @Override
  public void init(Object config) {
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
  public void bindView(CommonHolder holder, int viewType, View convertView, int position, CardDetailsInfo data) {
    // The same listener instance is attached on every bind. It holds no per-row state, so binding
    // new data needs nothing else reset.
    getHolder().f(R.id.mbcv, MyBusinessCardView.class)
        .initView(data).setOnCardBusinessCardClickListener(mOnCardBusinessCardClickListener);
  }

  /**
   * Field initializers run in textual order before the constructor body, so this listener exists
   * before init and before any bindView call.
   */
  private final OnCardBusinessCardClickListener mOnCardBusinessCardClickListener
      = new OnCardBusinessCardClickListener() {
    @Override
    public void onAvatar() {

    }

    @Override
    public void onCopy(String text) {
      // A null or empty text is ignored: nothing is copied and no toast is shown.
      if (TextUtils.isEmpty(text)) {
        return;
      }
      // The toast follows the copy call and is shown whenever that call returns normally.
      CopyUtils.copyText(getContext(), text);
      ToastUtils.showToast(R.string.common_copy_successfully);
    }

    @Override
    public void onFavorite() {

    }

    @Override
    public void onQrCode() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onGuest() {

    }

    @Override
    public void onAddress() {

    }

    @Override
    public void onPhone() {

    }

    @Override
    public void onRightBottom() {

    }
  };
}
