/*
 * Chat input bar that switches between typing and voice recording and can open a one-page menu
 * under the bar. Clicks on the record, keyboard and menu icons change which controls are visible,
 * and the text watcher shows the send button only when the trimmed text is not empty. Sent text
 * and finished voice recordings go out through OnMessageBottomListener, and setIsFollow rebuilds
 * the menu contents each time it is called. Opening or closing the menu also tells the record
 * button, after a short delay.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageBottomListener;
import net.vellarex.club.appmessage.listener.OnMessageRecordListener;
import net.vellarex.club.commonmessage.bean.MessageMenuInfo;
import net.vellarex.club.commonwidget.AdaptiveHeightViewPager;
import net.vellarex.club.commonysh.adapter.CommonPageAdapter;
import net.vellarex.club.commonysh.utils.TextUtils;

public class MessageBottomView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * May be null. While it is unset, the send and voice callbacks are skipped.
     */
    private OnMessageBottomListener mOnMessageBottomListener;
    private InputMethodManager mInputManager;
    private AdaptiveHeightViewPager mViewPager;
    /**
     * Chooses the label and icon of the third menu entry, but only takes effect when setIsFollow
     * rebuilds the menu.
     */
    private boolean mIsFollow;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty: "  " keeps the send button hidden and the
            // menu icon shown, while " a " swaps them.
            String content = s.toString().trim();
            getHolder().$(R.id.tv_send).visible(!TextUtils.isNull(content));
            getHolder().$(R.id.iv_menu).visible(TextUtils.isNull(content));
        }
    };

    public MessageBottomView(Context context) {
        this(context, null);
    }

    public MessageBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_message_bottom, this);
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
        mViewPager = getHolder().f(R.id.vp, AdaptiveHeightViewPager.class);
    }

    @Override
    public void initData() {
        mInputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void initEvent() {
        getHolder().f(R.id.btn_record, MessageRecordButtonView.class)
                .setOnMessageRecordListener(mOnMessageRecordListener);
        getHolder().$(R.id.iv_record).listener(this);
        getHolder().$(R.id.iv_menu).listener(this);
        getHolder().$(R.id.iv_keyboard).listener(this);
        getHolder().$(R.id.tv_send).listener(this);
        getHolder().f(R.id.edt_content, EditText.class).addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_record == id) {
            showRecordButton();
        } else if (R.id.iv_keyboard == id) {
            showInputEditText();
        } else if (R.id.iv_menu == id) {
            // The menu icon toggles: the current visibility of fl_bottom decides whether this
            // click closes or opens the menu.
            if (getHolder().$(R.id.fl_bottom).visible()) {
                hideMenuLayout();
            } else {
                showMenuLayout();
            }
        } else if (R.id.tv_send == id) {
            // The field is cleared only after a listener has taken the text. With no listener, the
            // text stays and nothing is sent.
            if (mOnMessageBottomListener != null) {
                mOnMessageBottomListener.onSendLetterListener(
                        getHolder().$(R.id.edt_content).text());
                getHolder().$(R.id.edt_content).text("");
            }
        }
    }

    public void setInputEditText(String content) {
        getHolder().$(R.id.edt_content).text(content);
    }

    private void initMenuLayout() {
        // Three entries: recommend friends, business card, and a follow entry whose label and icon
        // depend on mIsFollow.
        List<MessageMenuInfo> items = new ArrayList<>(3);
        items.add(new MessageMenuInfo(ResUtils.getString(
                R.string.message_recommend_friends), R.drawable.common_ic_recommend_friends));
        items.add(new MessageMenuInfo(ResUtils.getString(
                R.string.message_business_card), R.drawable.common_ic_business_card));
        items.add(new MessageMenuInfo(ResUtils.getString(mIsFollow ?
                R.string.common_followed : R.string.common_followed_he), mIsFollow
                ? R.drawable.common_ic_follow_success : R.drawable.common_ic_follow_add
        ));
        // All entries go on a single page. vp has no adapter until the first setIsFollow call
        // builds this.
        List<View> views = new ArrayList<>(1);
        MessageMenuListView menuView = new MessageMenuListView(getContext());
        menuView.setMenuData(items);
        views.add(menuView);
        CommonPageAdapter pageAdapter = new CommonPageAdapter(views);
        mViewPager.setAdapter(pageAdapter);
    }

    /**
     * Declared after the constructor, but like every field initializer it is assigned before
     * init(attrs) runs, so initEvent hands the record button a non-null listener.
     */
    private final OnMessageRecordListener mOnMessageRecordListener = new OnMessageRecordListener() {
        @Override
        public void onFinishedRecordListener(String filePath, int seconds) {
            if (mOnMessageBottomListener != null) {
                mOnMessageBottomListener.onSendVoiceListener(filePath, seconds);
            }
        }

        @Override
        public void hideMenuListener() {
            // Lets the record button close the menu through the same path as the menu icon.
            hideMenuLayout();
        }
    };

    private void showRecordButton() {
        getHolder().$(R.id.iv_record).visible(false);
        getHolder().$(R.id.iv_keyboard).visible(true);
        getHolder().$(R.id.btn_record).visible(true);
        getHolder().$(R.id.edt_content).visible(false);
        // Switching to recording also closes the menu and the keyboard, since the text field is
        // hidden.
        hideMenuLayout();
        hideSoftInput();
    }

    public void showInputEditText() {
        getHolder().$(R.id.iv_record).visible(true);
        getHolder().$(R.id.iv_keyboard).visible(false);
        getHolder().$(R.id.btn_record).visible(false);
        getHolder().$(R.id.edt_content).visible(true);
        // Unlike showRecordButton, this does not touch the keyboard.
        hideMenuLayout();
    }

    public void showMenuLayout() {
        // The keyboard is hidden before the menu opens, so the two are not shown at the same time.
        hideSoftInput();
        getHolder().$(R.id.fl_bottom).visible(true);
        // The record button learns of the change 100 ms later. A hide and a show posted close
        // together run in posting order, so the later call decides the final state.
        postDelayed(() -> {
            getHolder().f(R.id.btn_record, MessageRecordButtonView.class)
                    .setShowMenuLayout(true);
        }, 100);
        // If a listener is set, the owner is asked to scroll to the bottom each time the menu
        // opens.
        if (mOnMessageBottomListener != null) {
            mOnMessageBottomListener.onScrollToBottomListener();
        }
    }

    public void hideMenuLayout() {
        getHolder().$(R.id.fl_bottom).visible(false);
        postDelayed(() -> {
            getHolder().f(R.id.btn_record, MessageRecordButtonView.class)
                    .setShowMenuLayout(false);
        }, 100);
    }

    public void hideSoftInput() {
        // Focus is cleared first, then the keyboard is hidden using the decor view's window token
        // from the activity that holds edt_content. mInputManager must already be set by initData.
        getHolder().$(R.id.edt_content).clearFocus();
        mInputManager.hideSoftInputFromWindow(ActivityUtils
                .getActivity(getHolder().$(R.id.edt_content))
                .getWindow().getDecorView().getWindowToken(), 0);
    }

    public void setIsFollow(boolean isFollow) {
        // Each call rebuilds the menu and replaces the pager adapter, so the follow entry reflects
        // the latest value.
        mIsFollow = isFollow;
        initMenuLayout();
    }

    public void setOnMessageBottomListener(OnMessageBottomListener listener) {
        mOnMessageBottomListener = listener;
    }
}
