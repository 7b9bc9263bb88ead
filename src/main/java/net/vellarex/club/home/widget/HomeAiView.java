/*
 * Shows an AI prompt card whose TypingTextView types out one or two tip lines. initData builds the
 * lines: a greeting with the nickname when the user is logged in, plus a fixed tip. initEvent
 * makes typing completion and the close button each send a HomeEvent. startTyping and stopTyping
 * pass start and stop through to the text view.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.TypingTextView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomeAiView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public HomeAiView(Context context) {
        this(context, null);
    }

    public HomeAiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Only the close button is handled. It sends Ai_View_On_Close_Event; the view itself is not
     * hidden here.
     */
    @Override
    public void onClick(View view) {
        if (R.id.iv_ai_close == view.getId()) {
            EventManager.send(HomeEvent.Ai_View_On_Close_Event);
        }
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_view_ai, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * initEvent runs before initData, so the typing listener is in place before the text list is
     * set.
     */
    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        List<CharSequence> list = new ArrayList<>();
        // The greeting needs a login and a nickname that passes TextUtils.isNull. Names over 5
        // characters are cut, so "abcdefgh" becomes "abcde...".
        if (UserInfoManager.isLogin() &&
                !TextUtils.isNull(UserInfoManager.getNickName())) {
            String nickName = UserInfoManager.getNickName();
            if (nickName.length() > 5) {
                nickName = nickName.substring(0, 5) + "...";
            }
            list.add(String.format(ResUtils.getString(R.string.home_ai_show_tips_1), nickName));
        }

        // Added every time, so the list holds one or two lines.
        list.add(ResUtils.getString(R.string.home_ai_show_tips_2));

        TypingTextView textView = getHolder().f(R.id.ttv_ai_typing_text, TypingTextView.class);
        textView.setCharSequenceList(list);
    }

    @Override
    public void initEvent() {
        TypingTextView textView = getHolder().f(R.id.ttv_ai_typing_text, TypingTextView.class);
        textView.setOnTypingListener(() -> EventManager.send(HomeEvent.Ai_Typing_Finish_Event));
        getHolder().$(R.id.iv_ai_close).listener(this);
    }

    public void startTyping() {
        getHolder().f(R.id.ttv_ai_typing_text, TypingTextView.class).startTyping();
    }

    public void stopTyping() {
        getHolder().f(R.id.ttv_ai_typing_text, TypingTextView.class).stopTyping();
    }
}
