/*
 * A form row showing a title and a value, which is either an editable field or read-only text,
 * driven by a TableCommonViewInfo. XML attributes fill the info in initAttr. updateData then
 * pushes it all into the views and chooses which content view is visible. Most setters change one
 * piece of the info and refresh only its view; isEditContent instead reruns updateData.
 * getViewInfo copies the current edit text back into the info before returning it.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.TableCommonViewInfo;

public class TableCommonView extends RelativeLayout implements IWidget<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds all display state. initAttr creates it when absent, and updateData and the setters
     * read it without null checks, so setViewInfo must not be given null.
     */
    private TableCommonViewInfo mViewInfo;

    public TableCommonView(Context context) {
        this(context, null);
    }

    public TableCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_table_common_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * initAttr must run before initLayout, since initLayout calls updateData, which reads
     * mViewInfo.
     */
    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // An existing info object is reused, and its fields are overwritten by the attribute
        // values.
        if (null == mViewInfo) mViewInfo = new TableCommonViewInfo();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TableCommonView);
        mViewInfo.title = typedArray.getString(R.styleable.TableCommonView_tcv_title);
        mViewInfo.editContentText = typedArray.getString(R.styleable.TableCommonView_tcv_edit_text);
        mViewInfo.placeholderText = typedArray.getString(R.styleable.TableCommonView_tcv_placeholder_text);
        // An input type of 0 keeps the layout's own type, and a word limit of 0 means no limit.
        // Editing, the arrow and the required star all default to shown.
        mViewInfo.inputType = typedArray.getInt(R.styleable.TableCommonView_tcv_edit_input_type, 0);
        mViewInfo.isEditContent = typedArray.getBoolean(R.styleable.TableCommonView_tcv_edit, true);
        mViewInfo.isShowArrows = typedArray.getBoolean(R.styleable.TableCommonView_tcv_show_arrows, true);
        mViewInfo.isShowContentNotNullTip = typedArray.getBoolean(R.styleable.TableCommonView_tcv_show_not_null_tip, true);
        mViewInfo.limitWord = typedArray.getInt(R.styleable.TableCommonView_tcv_limit_word, 0);
    }

    @Override
    public void initLayout() {
        updateData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void updateData() {
        mHolder.$(R.id.tv_title).text(mViewInfo.title);
        if (mViewInfo.isEditContent) {
            if (0 != mViewInfo.inputType) {
                // Codes other than 1, 2 and 3 also leave the field's input type unchanged.
                switch (mViewInfo.inputType) {
                    case 1:
                        mHolder.$(R.id.et_content).inputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2:
                        mHolder.$(R.id.et_content).inputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 3:
                        mHolder.$(R.id.et_content).inputType(InputType.TYPE_CLASS_PHONE);
                        break;
                }
            }
            // A positive limit caps the field's length, e.g. 20 allows at most 20 characters; 0 or
            // less leaves the length setting as it is.
            if (0 < mViewInfo.limitWord)
                (mHolder.$(R.id.et_content)).maxLength(mViewInfo.limitWord);
            mHolder.$(R.id.et_content).text(mViewInfo.editContentText)
                    .hint(mViewInfo.placeholderText);
        } else {
            // Read-only mode shows the placeholder in grey when the content is null or empty, and
            // otherwise the content in dark text.
            if (TextUtils.isEmpty(mViewInfo.editContentText)) {
                mHolder.$(R.id.tv_content).textColor(ResUtils.getColor(R.color.black_999999)).text(mViewInfo.placeholderText);
            } else {
                mHolder.$(R.id.tv_content).textColor(ResUtils.getColor(R.color.black_333333)).text(mViewInfo.editContentText);
            }
        }
        // Exactly one of the editable field and the read-only text is visible, chosen by
        // isEditContent.
        mHolder.$(R.id.et_content)
                .visible(mViewInfo.isEditContent);
        mHolder.$(R.id.tv_content)
                .visible(!mViewInfo.isEditContent);
        mHolder.$(R.id.iv_arrows)
                .visible(mViewInfo.isShowArrows);
        mHolder.$(R.id.iv_star)
                .visible(mViewInfo.isShowContentNotNullTip);
    }

    /**
     * Only stores the info; the views are not refreshed until updateData or isEditContent runs.
     */
    public TableCommonView setViewInfo(TableCommonViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
        return this;
    }

    /**
     * In edit mode the field's current text is copied into the info first, so the result reflects
     * what the user typed. In read-only mode, null content becomes an empty string.
     */
    public TableCommonViewInfo getViewInfo() {
        if (mViewInfo.isEditContent)
            mViewInfo.editContentText = mHolder.$(R.id.et_content).text();
        else {
            if (TextUtils.isEmpty(mViewInfo.editContentText)) mViewInfo.editContentText = "";
        }
        return mViewInfo;
    }

    public TableCommonView setTitle(String title) {
        this.mViewInfo.title = title;
        mHolder.$(R.id.tv_title).text(mViewInfo.title);
        return this;
    }

    /**
     * Refreshes only the content view of the current mode; the other view keeps its old text until
     * updateData runs.
     */
    public TableCommonView setEditContent(String content) {
        mViewInfo.editContentText = content;
        if (mViewInfo.isEditContent) {
            mHolder.$(R.id.et_content)
                    .text(mViewInfo.editContentText);
        } else {
            if (TextUtils.isEmpty(mViewInfo.editContentText)) {
                mHolder.$(R.id.tv_content)
                        .textColor(ResUtils.getColor(R.color.black_999999)).text(mViewInfo.placeholderText);
            } else {
                mHolder.$(R.id.tv_content)
                        .textColor(ResUtils.getColor(R.color.black_333333)).text(mViewInfo.editContentText);
            }
        }
        return this;
    }

    /**
     * Reruns updateData so that visibility, input type and colors all follow the new mode.
     */
    public TableCommonView isEditContent(boolean isEdit) {
        mViewInfo.isEditContent = isEdit;
        updateData();
        return this;
    }


}
