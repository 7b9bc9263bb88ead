/*
 * Lets the user choose catalogue entries of one course and send written feedback about them.
 * initData fetches the catalogue for the course id taken from the intent, and onBind fills the
 * list adapter with it. Row taps and the select-all header flip each entry's select flag and keep
 * two lists in step: the chosen entries and their content ids as strings. The text watcher keeps a
 * live character count and shows a warning past 200 characters. Commit checks the text and the
 * selection, then posts the id list; a successful post shows a toast and closes the screen.
 */
package net.kd.businessbossincourse.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.view.ShapeEditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.adapter.CourseFeedbackListAdapter;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.modelbossincourse.CourseCatalogueInfo;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.intent.CourseIntent;
import net.kd.servicebossincourse.presenter.CoursePresenter;
import net.kd.servicebossincourse.request.CourseFeedbackRequest;

/**
 *  课程反馈页
 */
public class CourseFeedbackActivity extends BaseActivity<CommonHolder> implements OnKeyBoardListener {
    /**
     * Select-all state: the header tap toggles it, picking every entry one by one sets it, and
     * deselecting any entry clears it.
     */
    private boolean mIsSelectAll = false;
    private String mCourseId;
    private boolean mReload;
    private CourseCatalogueInfo mItemInfo;
    //选择的行数对应的内容Id列表（提交反馈时需要）
    private List<String> mContentIdsList = new ArrayList<>();
    //选择的目录列表
    private List<CourseCatalogueInfo> mSelectContentInfos;
    //字数限制
    private SimpleTextWatcher mInputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Counts the untrimmed text on every edit, so spaces count here. At 201 characters the
            // counter turns red and the hint appears; at 200 it stays grey and the hint is hidden.
            String content = f(R.id.et_feedback, ShapeEditText.class).getText().toString();
            //内容区域右下角计数统计 处理
            $(R.id.ll_content, R.id.tv_words_num).text(String.valueOf(content.length())).
                    textColor(ResUtils.getColor(content.length() > 200 ? R.color.red_F93809 : R.color.black_CCCCCC));
            //超出提示 处理
            $(R.id.tv_max_size).visible(content.length() > 200).
                    text(ResUtils.getString(R.string.course_feedback_max_size));
        }
    };


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossincourse_activity_feedback;
    }

    @Override
    public void initLayout() {
        showCommonHolderView(1);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.course_feedback_title));
        $(R.id.include_feedback_item_title, R.id.tv_chapter_name).text(ResUtils.getString(R.string.course_feedback_select_all));
        $(R.id.include_feedback_chapter_title, R.id.tv_feedback_title).text(ResUtils.getString(R.string.course_feedback_chapter_title));
        $(R.id.include_feedback_des_title, R.id.tv_feedback_title).text(ResUtils.getString(R.string.course_feedback_des_title));
        // initData passes this to Long.parseLong, so a missing or non-numeric extra makes that
        // call throw.
        mCourseId = getIntent().getStringExtra(CourseIntent.Course_Id);
        $(R.id.rv_content).nestedScrollingEnabled(true).linearManager(true).
                adapter($(CourseFeedbackListAdapter.class));
    }

    @Override
    public void initEvent() {
        $(CourseFeedbackListAdapter.class).setOnItemListeners();
        setOnClickListener(R.id.include_feedback_item_title, R.id.stv_commit);
        f(R.id.et_feedback, ShapeEditText.class).addTextChangedListener(mInputWatcher);

    }

    @Override
    public void initData() {
        // Created here rather than at declaration, so initData must run before any row tap or
        // commit reads this list.
        mSelectContentInfos = new LinkedList<>();
        $(CoursePresenter.class).getCourseCatalogue(Long.parseLong(mCourseId));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.include_feedback_item_title) {
            mIsSelectAll = !mIsSelectAll;
            setSelectAll();

        } else if (v.getId() == R.id.stv_commit) {
            String content = f(R.id.et_feedback, ShapeEditText.class).getText().toString().trim();

            // Both checks use the trimmed text, so text made only of spaces counts as empty. The
            // warning label is reused to show the cannot-commit message.
            if (TextUtils.isEmpty(content) || mSelectContentInfos.size() == 0){
                $(R.id.tv_max_size).visible(true).
                        text(ResUtils.getString(R.string.course_feedback_can_not_commit));
                return;
            }

            // Measured after trimming, so trailing spaces that raise the live counter past 200 do
            // not block commit on their own.
            if (!TextUtils.isEmpty(content) && content.length() > 200) {
                //超出提示 处理
                $(R.id.tv_max_size).visible(true).
                        text(ResUtils.getString(R.string.course_feedback_max_size));
                return;
            }

            // The request carries the string id list, not the entry objects, so the two lists must
            // stay in step for the right entries to be sent.
            CourseFeedbackRequest request = new CourseFeedbackRequest(mContentIdsList, mCourseId, content);
            $(CoursePresenter.class).postFeedback(request);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CourseCatalogueInfo) {
            mItemInfo = (CourseCatalogueInfo) item;
            // Flips the flag on the model object itself and redraws only that row, then brings
            // both selection lists in line with the new flag.
            mItemInfo.setSelect(!mItemInfo.isSelect());
            $(CourseFeedbackListAdapter.class).notifyItemChanged(position);
            updateSelectContentInfo(mItemInfo);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object requestData, NetWorkBindInfo<?> info, Object data, Object response, boolean ok) {
        if (tag.equals(CourseApis.Get_Course_Catalogue) && ok) {
            List<CourseCatalogueInfo> list = (List<CourseCatalogueInfo>) data;
            $(CourseFeedbackListAdapter.class).setItems(list);
            // The select-all header is shown only when the catalogue has more than one entry.
            $(R.id.include_feedback_item_title).visible(list.size() > 1);
            // If select-all was already on when a catalogue arrives, it is applied again so the
            // new entries are marked as well.
            if (mIsSelectAll) {
                setSelectAll();
            }

        } else if (tag.equals(CourseApis.Post_Feedback) && ok) {
            ToastUtils.showToast(ResUtils.getString(R.string.course_feedback_success));
            finish();
        }

        return super.onBind(tag, requestData, info, data, response, ok);
    }


    @Override
    public void onKeyBoardShow() {
        // The content area shrinks to 64dp while the keyboard is up and goes back to 269dp when it
        // hides.
        $(R.id.rl_content).heightPx(ResUtils.dpToPx(64));
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.rl_content).heightPx(ResUtils.dpToPx(269));
    }

    @Override
    protected void onDestroy() {
        if (!isClear()) {
            f(R.id.et_feedback, ShapeEditText.class).removeTextChangedListener(mInputWatcher);
        }
        super.onDestroy();
    }

    public void updateSelectContentInfo(CourseCatalogueInfo item) {
        if (item.isSelect()) {
            // The contains check stops a second add of the same entry from putting a duplicate id
            // in the list.
            if (!mSelectContentInfos.contains(item)) {
                mSelectContentInfos.add(item);
                mContentIdsList.add(String.valueOf(item.contentId));
            }
            //选择的个数等于章节列表个数，表示全选
            if (mSelectContentInfos.size() == $(CourseFeedbackListAdapter.class).getItems().size()) {
                mIsSelectAll = true;
            }

        } else {
            // The id is removed by its String.valueOf form, the same form used when it was added,
            // so the match holds.
            mSelectContentInfos.remove(item);
            mContentIdsList.remove(String.valueOf(item.contentId));
            mIsSelectAll = false;
        }
        $(R.id.include_feedback_item_title, R.id.iv_select_state).
                image(mIsSelectAll ? R.mipmap.business_bossin_ic_feedback_select : R.mipmap.business_bossin_ic_feedback_normal);
    }

    public void setSelectAll(){
        List<CourseCatalogueInfo> items = (List) $(CourseFeedbackListAdapter.class).getItems();

        if (mIsSelectAll) {
            // Cleared first so every id is added exactly once: with two of four entries already
            // picked, the list ends with four ids, not six.
            mContentIdsList.clear();
            for (CourseCatalogueInfo info : items) {
                info.setSelect(true);
                mContentIdsList.add(String.valueOf(info.contentId));
            }
            mSelectContentInfos.clear();
            mSelectContentInfos.addAll(items);

        } else {
            // Drops one matching id per entry before the entry list is emptied.
            for (CourseCatalogueInfo info : items) {
                info.setSelect(false);
                mContentIdsList.remove(String.valueOf(info.contentId));
            }
            mSelectContentInfos.clear();
        }
        // Refreshes all rows, since any of them may have changed.
        $(CourseFeedbackListAdapter.class).notifyDataSetChanged();
        $(R.id.include_feedback_item_title, R.id.iv_select_state).
                image(mIsSelectAll ? R.mipmap.business_bossin_ic_feedback_select : R.mipmap.business_bossin_ic_feedback_normal);
    }

    public void showCommonHolderView(int state) {
        $(CommonHolderView.class).show(state);
    }
}
