/*
 * Edits one field of the expert record, chosen by the integer editType from the intent, and for
 * some types that field's attachments. The result goes back to the caller through setResult. The
 * title, the length cap and the counter all come from MyResources arrays indexed by editType.
 * Attachments come from three places: files already in the record, single uploads reported through
 * onBind, and a polling loop started on resume when a cache flag asks for it. The loop refetches
 * every 3000 ms after an empty result or a failure, and stops on the first non-empty list.
 */
package net.vellarex.club.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.utils.MyCacheUtils;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.data.MyResources;
import net.vellarex.club.my.dialog.UploadWayDialog;
import net.vellarex.club.my.utils.MyDataUtils;
import net.vellarex.club.my.utils.MyViewUtils;
import net.vellarex.club.my.widget.MyExpertFileView;

public class MyExpertInputEditActivity extends BaseActivity<CommonHolder> {

    protected int editType;
    /**
     * Built by a field initializer, so it exists before initLayout attaches it. Its delete
     * callback reads attachmentList at click time, not at bind time.
     */
    protected CommonAdapter<MyExpertDetailInfo.File> attachmentAdapter = createAttachmentAdapter();

    protected MyExpertDetailInfo detailInfo;
    protected List<MyExpertDetailInfo.File> attachmentList;

    /**
     * True while polling runs. It stops late handler messages from fetching and stops onResume
     * from starting a second loop.
     */
    protected boolean isStartLoopRequest;
    /**
     * Created with the no-argument Handler constructor, so messages run on the thread that built
     * the activity. Every message triggers one more fetch, whatever its what value, but only while
     * the loop is active.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Polling continues only while a loop request is running
            if (!isStartLoopRequest) {
                return;
            }

            getWechatUploadAttachments();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater,
            ViewGroup decoVesw) {
        return R.layout.my_activity_expert_input_edit;
    }

    @Override
    public void initLayout() {
        initNavBarView();
        initInputView();
        initCurTextView();
        initAttachmentsView();
    }

    @Override
    public void initData() {
        // Clears the flag that noNeedStart reads on every onResume, so polling starts only after
        // something sets it again.
        MyCacheUtils.setSkipWechatMiniProgramUploadFile(false);
    }

    @Override
    public void initEvent() {
        $(R.id.et_input).listener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateViewAfterTextChange();
            }
        });
        // Returning false lets the EditText still handle the touch itself after MyViewUtils sees
        // it.
        $(R.id.et_input).listener((View.OnTouchListener) (v, event) -> {
            MyViewUtils.onTouchEditText(v, event);
            return false;
        });
        $(R.id.tv_upload_attachment).listener((View.OnClickListener) (v) -> openUploadWayDialog());
        $(R.id.tv_save).listener((View.OnClickListener) (v) -> saveEdit());
    }

    @Override
    public boolean onBind(String tag,
            Object sender,
            NetWorkBindInfo<?> bindInfo,
            Object data,
            Object extra,
            boolean success) {
        // Only a successful callback with this tag adds a file, and every callback is still passed
        // to super.
        if (tag.equals("type_single_file_upload_2")
                && success) {
            updateAttachmentsViewOnUploadSuccess((UploadFileInfo) data);
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, such as a return from a file picker, may start the loop. noNeedStart skips
        // it when the flag is unset or a loop is already running.
        startExpertAttachmentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending poll messages so no new fetch is scheduled from the queue after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its codes, and FileUtils.uploadFile decides what to
        // do with it. A finished upload comes back through onBind.
        FileUtils.uploadFile(this, requestCode, resultCode, data);
    }

    private void initNavBarView() {
        // Defaults to 0. It indexes the title and max-length arrays, so it must be within their
        // bounds; for example, editType 3 reads Expert_Edit_Page_Titles[3].
        editType = getIntent().getIntExtra(MyIntent.Expert_Edit_Type, 0);
        // Must run first in initLayout, because the later init steps read editType and detailInfo.
        detailInfo = (MyExpertDetailInfo) getIntent().getSerializableExtra(MyIntent.Expert_Detail_Info);
        String title = ResUtils.getString(MyResources.Expert_Edit_Page_Titles[editType]);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setCenterText(title);
    }

    private void initInputView() {
        String editValue = MyDataUtils.filterValueFormExpertDetailInfo(detailInfo, editType);
        int margin = 16;
        // Screen width minus a 16 dp margin on each side. For example, 1080 px at density 3 gives
        // 1080 − 48 × 2 = 984 px.
        int width = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(margin) * 2.0F);

        $(R.id.et_input).text(editValue);
        $(R.id.et_input).widthPx(width);
        $(R.id.et_input).maxLength(MyResources.Expert_Edit_Page_Value_Max_Length[editType]);

        // Only type 1 switches the keyboard to digits.
        if (1 == editType) {
            $(R.id.et_input).inputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void initAttachmentsView() {
        attachmentList = MyDataUtils.filterFilesFormExpertDetailInfo(detailInfo, editType);
        // The list and upload button show only for types that MyDataUtils accepts, but the
        // attachment list is loaded for every type and written back on save.
        boolean visible = MyDataUtils.isUploadAttachmentsEditType(editType);
        $(R.id.rv_upload_attachment).linearManager(true).adapter(attachmentAdapter);
        $(R.id.rv_upload_attachment).visible(visible);
        $(R.id.tv_upload_attachment).visible(visible);
        attachmentAdapter.layout(MyExpertFileView.class);
        attachmentAdapter.putItems(true, attachmentList);
    }

    private void initCurTextView() {
        // The label is the current length over the type's cap, for example "12/200". It is rebuilt
        // after every text change.
        String curText = $(R.id.et_input).text().length()
                + "/" + MyResources.Expert_Edit_Page_Value_Max_Length[editType];
        $(R.id.tv_cur_count).text(curText);
    }

    public void updateViewAfterTextChange() {
        initCurTextView();
    }

    private void updateAttachmentsViewOnUploadSuccess(UploadFileInfo uploadFileInfo) {
        // Reassigned from the return value, since the helper hands back the list to use from now
        // on.
        attachmentList = MyDataUtils.addUploadFileToAttachmentList(attachmentList, uploadFileInfo);
        attachmentAdapter.putItems(true, attachmentList);
    }

    private void openUploadWayDialog() {
        UploadWayDialog dialog = $(UploadWayDialog.class);
        dialog.show();
    }

    private void getWechatUploadAttachments() {
        String userId = UserInfoManager.getId();
        $(UploadPresenter.class).getGetExpertAttachmentList(userId,
                new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String bindUuid,
                            Object data,
                            Response<?> response) {
                        // A payload that is not a List becomes empty, which counts as "nothing
                        // yet" and schedules a retry. The element type is not checked by the cast.
                        List<UploadFileInfo> uploadFileList = data instanceof List ?
                                (List<UploadFileInfo>) data : new ArrayList<>();
                        attachmentList = MyDataUtils.addUploadFileListToAttachmentList(attachmentList, uploadFileList);
                        attachmentAdapter.putItems(true, attachmentList);
                        // A non-empty result ends the loop. An empty result schedules another
                        // fetch 3000 ms later, and so does onFailed, so polling goes on until
                        // files arrive, the loop is stopped or the activity is destroyed.
                        boolean hasList = uploadFileList.size() > 0;
                        if (hasList) {
                            stopExpertAttachmentList();
                        } else {
                            mHandler.sendEmptyMessageDelayed(-1, 3000);
                        }
                    }

                    @Override
                    public void onFailed(String bindUuid,
                            int code,
                            String desc,
                            Response<?> response) {
                        mHandler.sendEmptyMessageDelayed(-1, 3000);
                    }
                });
    }

    /**
     * Writes the text and the attachment list back into the record. The record and editType are
     * returned with RESULT_OK so the caller knows which field changed.
     */
    public void saveEdit() {
        String editInput = $(R.id.et_input).text();
        MyDataUtils.updateValueOfExpertDetailInfo(detailInfo, editInput, editType);
        MyDataUtils.updateFilesOfExpertDetailInfo(detailInfo, attachmentList, editType);
        Intent data = new Intent();
        data.putExtra(MyIntent.Expert_Detail_Info, detailInfo);
        data.putExtra(MyIntent.Expert_Edit_Type, editType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private CommonAdapter<MyExpertDetailInfo.File> createAttachmentAdapter() {
        return new CommonAdapter<MyExpertDetailInfo.File>() {
            @Override
            public void bindViewClickListener(CommonHolder holder,
                    int position,
                    int dataPosition,
                    MyExpertDetailInfo.File data) {
                super.bindViewClickListener(holder, position, dataPosition, data);
                MyExpertFileView fileView = (MyExpertFileView) holder.getView();
                fileView.showDeteleView();
                fileView.setOnListener((item) -> {
                    // Removes the item at the dataPosition captured when this row was bound, then
                    // pushes the full list to the adapter again.
                    attachmentList.remove(dataPosition);
                    attachmentAdapter.putItems(true, attachmentList);
                });
            }
        };
    }

    private void startExpertAttachmentList() {
        if (noNeedStart()) {
            return;
        }

        isStartLoopRequest = true;
        getWechatUploadAttachments();
    }

    private void stopExpertAttachmentList() {
        isStartLoopRequest = false;
        // Stopping also clears the cache flag, so later resumes do not restart polling until the
        // flag is set again.
        MyCacheUtils.setSkipWechatMiniProgramUploadFile(false);
        mHandler.removeCallbacksAndMessages(null);
    }

    private boolean noNeedStart() {
        // Skips the start when the flag is unset or a loop is running. For example, flag set and
        // idle gives false, so polling starts; flag unset gives true whatever the loop state.
        boolean notSkip = !MyCacheUtils.isSkipWechatMiniProgramUploadFile();
        return notSkip || isStartLoopRequest;
    }
}
