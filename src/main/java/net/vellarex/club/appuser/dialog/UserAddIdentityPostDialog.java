/*
 * Bottom sheet for choosing a job position. initData asks the presenter for the company position
 * list, and when it arrives a custom entry and a legal-person entry are put in front of it and the
 * list is shown. Picking any entry except custom reports it to the listener and dismisses. Picking
 * custom brings up the input area and the keyboard, and confirming builds a position from the
 * typed text. Keyboard show and hide events swap the input area and the list, and a text listener
 * enables confirm only while text is present.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.PostListView;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 描述：选择用户岗位/添加岗位（底部弹出框）
 */
public class UserAddIdentityPostDialog extends BaseDialog<CommonHolder> implements OnKeyBoardListener {
    private InputMethodManager mInputManager; //用来控制内容框的输入法
    private EditText mEditText;
    /**
     * Optional: setPost checks for null, so without a listener a choice just dismisses.
     */
    private UserPostSelectedListener mUserPostSelectedListener;
    public UserAddIdentityPostDialog(Context context) {
        super(context, R.style.InputDialog);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_add_identity_post;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_post).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PostListView.class);
        mInputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Cached together with mInputManager for the focus and keyboard helpers, which use both
        // without a null check, so initLayout must run before either helper.
        mEditText = f(R.id.let_post,LimitEditText.class).getEditText();
        // 25dp is converted to pixels and truncated to int; the counter view on the next line gets
        // the same bottom padding.
        mEditText.setPadding(0,0,0,(int) ResUtils.dpToPx(25));
        f(R.id.let_post,LimitEditText.class).getTextNumberView().setPadding(0,0,0,(int) ResUtils.dpToPx(25));
    }

    @Override
    public void initEvent() {
        $(KeyboardProxy.class).setListener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_cancel_input).listener(this);
        $(R.id.tv_confirm_input).listener(this);
        f(R.id.let_post,LimitEditText.class).setTextChangeListener(onTextChangeListener);
    }

    @Override
    public void initData() {
        $(UserPresenter.class).getCompanyPositionList();
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Only this action is handled here, and every call still goes on to super.onBind.
        if("Get_Company_Position_List".equals(action)){
            if(data instanceof List){
                List<PostInfo> postInfos = (List<PostInfo>) data;
                // The order of the inserts matters: legal person goes to index 0 first, then
                // custom pushes it to index 1, so the list reads custom, legal person, then the
                // server positions. The received list is modified in place.
                postInfos.add(0,addPostItem(ResUtils.getString(R.string.user_legel_person)));
                postInfos.add(0,addPostItem(ResUtils.getString(R.string.user_custom)));
                $(CommonAdapter.class).setItems(postInfos);
            }
        }

        return super.onBind(action, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * Builds a PostInfo with only the position text set, for the two local entries.
     */
    private PostInfo addPostItem(String itemValue){
        PostInfo postInfo = new PostInfo();
        postInfo.setPosition(itemValue);
        return postInfo;
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_cancel == id) {
            hideKeyBoard();
            dismiss();
        } else if (R.id.tv_cancel_input == id) {
            // Only closes the keyboard; the dialog stays open, and the list returns once
            // onKeyBoardHide fires.
            hideKeyBoard();
            
        } else if (R.id.tv_confirm_input == id) {
            hideKeyBoard();
            PostInfo postInfo = new PostInfo();
            // The typed text becomes the position of a new PostInfo, which goes through setPost
            // just like a list pick.
            postInfo.setPosition(f(R.id.let_post,LimitEditText.class).getContent());
            setPost(postInfo);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        PostInfo postInfo = (PostInfo) data;
        // The match is on the displayed label, so a server position whose text equals the custom
        // label would also open the input instead of being chosen.
        if(postInfo.getPosition().equals(ResUtils.getString(R.string.user_custom))){
            showKeyBoard();
        }else {
            setPost(postInfo);
        }
    }

    @Override
    public void onKeyBoardShow() {
        // The input area and the list are shown one at a time: keyboard up shows the input and
        // hides the list, and keyboard down reverses it.
        $(R.id.rl_input).visible(true);
        $(R.id.rv_post).visible(false);
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.rl_input).visible(false);
        $(R.id.rv_post).visible(true);
    }

    /**
     * Every selection path ends here, so the dialog always dismisses after reporting, whether or
     * not a listener is set.
     */
    private void setPost(PostInfo postInfo){
        if(mUserPostSelectedListener != null){
            mUserPostSelectedListener.onSelectedPost(postInfo);
        }
        dismiss();
    }

    private void showKeyBoard(){
        // The input area is shown right away rather than waiting for onKeyBoardShow.
        $(R.id.rl_input).visible(true);
        //获取焦点
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        //打开输入法
        mInputManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyBoard(){
        // 关闭键盘
        View v = mEditText;
        // Uses the edit text's window token; a flags value of 0 adds no extra conditions to the
        // hide.
        mInputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private TextChangeListener onTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            //输入内容为空时禁用确认按钮
            if(TextUtils.isNull(text)) {
                $(R.id.tv_confirm_input).textColor(ResUtils.getColor(R.color.theme_main_unable)).isEnabled(false);
            } else {
                $(R.id.tv_confirm_input).textColor(ResUtils.getColor(R.color.theme_main)).isEnabled(true);
            }
        }
    };

    /**
     * Returns this for chaining.
     */
    public UserAddIdentityPostDialog setUserPostSelectedListener(UserPostSelectedListener userPostSelectedListener) {
        this.mUserPostSelectedListener = userPostSelectedListener;
        return this;
    }
}
