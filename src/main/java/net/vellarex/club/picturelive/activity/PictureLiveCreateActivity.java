/*
 * Lets the user create or edit a picture-live album that is either personal or belongs to the
 * chamber identified by mCKey. initData reads the intent, decides which activity-row views react
 * to clicks, and then either asks PictureLivePresenter for the album's details (when an album id
 * is passed) or restores a locally stored draft (in create mode). Presenter results come back
 * through onBind, keyed by method name: detail results fill the form, and save results clear the
 * draft and close the page. Submitting builds a PictureLiveCreateAlbumRequest in createPictureLive
 * or savePictureLive. Pressing back stores or clears the draft in MMKV, under
 * PictureLiveKey.Draft_Info for personal albums or under mCKey for chamber albums.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveChamberAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveDraftInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveReleasableActivityInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreateAlbumRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.dynamic.DynamicEditTextView;
import net.vellarex.club.picturelive.R;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class PictureLiveCreateActivity extends BaseActivity<CommonHolder> {

    /**
     * Chamber key from the intent, also used as the MMKV key for chamber drafts; when it is null
     * or empty, chamber drafts are never read, written or cleared.
     */
    private String mCKey;
    /**
     * Album id from the intent; a non-empty value makes initData request the album's details.
     */
    private String mId = "";
    private TextView mActivityTcv;
    /**
     * Denominator of the introduction counter built in setInputTextLength.
     */
    public int mInputMaxLength = 500;
    /**
     * State of the organizer-show switch. It is sent as organizerShow "1"/"0" for chamber albums,
     * counted by isEdit, stored in drafts, and reset to false after each successful save or draft
     * clear.
     */
    private boolean mIsOrganizer = false;
    private boolean mIsCreate = true; //true创建  false 编辑
    /**
     * Defaults to true when the intent lacks the extra. It picks personal or chamber presenter
     * calls, the draft key, and hides the administrator and organizer sections.
     */
    private boolean mIsPersonal;
    /**
     * Set when the page is opened with an activity already chosen (mActivityId/mActivityName); no
     * draft is restored and the activity picker is not wired up.
     */
    private boolean isFromAssociate;
    /**
     * Read from the title field at submit time; both request builders use it, so it must be set
     * before createPictureLive or savePictureLive runs.
     */
    private String mTitle;
    private String mActivityId = "";
    private String mActivityName = "";
    private String mAuditStatus = "1";//审核状态（1开启 0关闭）
    private String mAlbumStatus = "1";//图片直播状态（1开启 0关闭）
    private CheckBox mCheckBox;// 审核
    /**
     * Supplies the avatar and chamber name shown by setHidePersonal.
     */
    private PictureLivePersonalChamberListInfo mChamberListInfo;
    /**
     * Loaded album details; savePictureLive takes ids, phone, user and type from these, so edits
     * depend on the matching Get_* result having arrived.
     */
    private PictureLivePersonalAlbumInfo mPersonalInfo;
    private PictureLiveChamberAlbumInfo mChamberInfo;
    /**
     * Activity chosen in the picker; when present, its id and name take priority over draft or
     * loaded values, and it is cleared when the link is removed.
     */
    private PictureLiveReleasableActivityInfo mReleasableInfo;
    /**
     * Draft restored in create mode; set to null after a save or a draft clear.
     */
    private PictureLiveDraftInfo mCacheInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.picturelive_activity_create;
    }

    @Override
    public void initLayout() {
        mActivityTcv = f(R.id.tv_activity, TextView.class);
        mCheckBox = f(R.id.cb_select, CheckBox.class);
    }

    @Override
    public void initEvent() {
        // The activity-row views get their listeners in initData instead, because whether they
        // respond depends on the album and audit status.
        $(R.id.ll_right).listener(this);
        $(R.id.tv_delete).listener(this);
        $(R.id.iv_delete).listener(this);
        $(R.id.tv_create).listener(this);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        DynamicEditTextView editText = f(R.id.detv, DynamicEditTextView.class);
        // Every edit of the introduction refreshes the length counter.
        editText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mIsPersonal = intent.getBooleanExtra(PictureLiveIntent.Is_Create_Personal, true);
            mCKey = intent.getStringExtra(PictureLiveIntent.Chamber_CKey);
            mIsCreate = intent.getBooleanExtra(PictureLiveIntent.Is_Create, true);
            // These reads overwrite the field initialisers, so a missing extra leaves null rather
            // than "" or "1".
            mId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            mAuditStatus = intent.getStringExtra(PictureLiveIntent.Album_Audit_Status);
            mAlbumStatus = intent.getStringExtra(PictureLiveIntent.Album_Status);
            mActivityId = intent.getStringExtra(PictureLiveIntent.Activity_Id);
            mActivityName = intent.getStringExtra(PictureLiveIntent.Activity_Name);
            isFromAssociate=intent.getBooleanExtra(PictureLiveIntent.Is_From_Associate,false);
            mChamberListInfo = (PictureLivePersonalChamberListInfo) intent.getSerializableExtra(PictureLiveIntent.Chamber_List_Info);
        }
        // Only the literal "0" counts as closed; a null status, for example, gives false, so the
        // album is treated as open.
        boolean auditClose = "0".equals(mAuditStatus);
        boolean albumClose = "0".equals(mAlbumStatus);
        //个人图片直播未开启时,关联入口置灰,点击给出提示
        if (isFromAssociate){
            // The arrow is hidden and no listener is attached, so the preset activity cannot be
            // changed.
            $(R.id.iv_arrows).visible(false);
            $(R.id.ll_activity).bg(R.color.white_FFFFFF);
        }else if (auditClose || albumClose) {
            if (mIsPersonal) {
                // The row keeps a listener only so that onClick can show a tip; tv_status_activity
                // gets none, so the link cannot be removed here.
                $(R.id.ll_activity).bg(R.color.gray_e7e7e7).listener(this);
            } else {
                // Chamber albums stay selectable even when closed, because onClick blocks only
                // personal ones.
                $(R.id.tv_activity).listener(this);
                $(R.id.tv_status_activity).listener(this);
                $(R.id.ll_activity).bg(R.color.white_FFFFFF).listener(this);
                $(R.id.iv_arrows).listener(this).visible(true);
            }
        } else {
            $(R.id.tv_activity).listener(this);
            $(R.id.tv_status_activity).listener(this);
            $(R.id.ll_activity).bg(R.color.white_FFFFFF).listener(this);
            $(R.id.iv_arrows).listener(this).visible(true);
        }
        //编辑进入获取相册详情
        if (!TextUtils.isNull(mId)) {
            // The reply arrives in onBind as Get_Personal_Album or Get_Chamber_Album.
            if (mIsPersonal) {
                // 请求获取个人相册详情
                $(PictureLivePresenter.class).getPersonalAlbum(mId);
            } else {
                //获取堂会图片直播相册详情
                $(PictureLivePresenter.class).getChamberAlbum(mId);
            }
        }
        // Drafts are used only when creating; in edit mode the form is filled once onBind receives
        // the details.
        if (mIsCreate) {
            if (isFromAssociate){
                $(R.id.include_delete).visible(false);
                setHidePersonal();
                updateFromAssociateUi();
            }else{
                // getCacheInfo must run before updateUi, which reads mCacheInfo, and isEdit runs
                // afterwards so it tests the restored values.
                mCacheInfo = getCacheInfo();
                setHidePersonal();
                updateUi();
                if (isEdit()) {
                    // A non-empty restored draft shows the clear-draft banner for a short time.
                    setShowDelete();
                }
            }
        }
    }

    /**
     * Dispatches on the method name. Each branch also checks retObj's type, and super.onBind is
     * called whatever the branch.
     */
    @Override
    public boolean onBind(String method, Object param, NetWorkBindInfo<?> bindInfo, Object retObj, Object apiServiceImpl, boolean isSuccess) {
        if ("Save_Personal_Album".equals(method)) {
            if (retObj instanceof String) {
                String id = (String) retObj;
                mCacheInfo = null;
                mIsOrganizer = false;
                // A personal save clears the fixed-key draft; the manager page opens only for a
                // new album, while an edit just finishes.
                MMKVManager.put(PictureLiveKey.Draft_Info, null);
                if (mIsCreate) {
                    PictureLiveRouteUtil.goPictureLiveManagerActivity(this, id);
                }
                finish();
            }
        } else if ("Get_Personal_Album".equals(method)) {
            if (retObj instanceof PictureLivePersonalAlbumInfo) {
                mPersonalInfo = (PictureLivePersonalAlbumInfo) retObj;
                // updateUi runs first and resets or fills the fields from mCacheInfo; showEditData
                // then overwrites title, introduction, activity and administrator with the loaded
                // album.
                setHidePersonal();
                updateUi();
                $(R.id.include_delete).visible(false);
                showEditData();
            }
        } else if ("Save_Chamber_Album".equals(method)) {
            if (retObj instanceof String) {
                String id = (String) retObj;
                // Unlike the personal branch, a chamber save always sends the audit notification
                // event and opens the manager page for the returned id.
                EventManager.send(WorkbenchEvent.audit_notification);
                PictureLiveRouteUtil.goPictureLiveManagerActivity(this, id);
                mCacheInfo = null;
                mIsOrganizer = false;
                if (!TextUtils.isNull(mCKey)) {
                    MMKVManager.put(mCKey, null);
                }
                finish();
            }
        } else if ("Get_Chamber_Album".equals(method)) {
            if (retObj instanceof PictureLiveChamberAlbumInfo) {
                mChamberInfo = (PictureLiveChamberAlbumInfo) retObj;
                setHidePersonal();
                updateUi();
                $(R.id.include_delete).visible(false);
                showEditData();
            }
        } else if ("Edit_Chamber_Album".equals(method)) {
            if (retObj instanceof String) {
                String id = (String) retObj;
                // An edited chamber album clears its draft and finishes without navigating.
                mCacheInfo = null;
                mIsOrganizer = false;
                if (!TextUtils.isNull(mCKey)) {
                    MMKVManager.put(mCKey, null);
                }
                finish();
            }
        }
        return super.onBind(method, param, bindInfo, retObj, apiServiceImpl, isSuccess);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Any of the three activity-row views opens the picker.
        if (id == R.id.tv_activity || id == R.id.ll_activity || id == R.id.iv_arrows) {
            boolean auditClose = "0".equals(mAuditStatus);
            boolean albumClose = "0".equals(mAlbumStatus);
            // Worked case: audit "0" and album "1" give albumClose false, so the hide tip is
            // shown; album "0" always shows the freeze tip.
            if ((auditClose || albumClose) && mIsPersonal) {
                ToastUtils.showToast(ResUtils.getString(albumClose ? R.string.common_freeze_associated_acitivity_tips : R.string.common_hide_associated_acitivity_tips));
                return;
            }
            //选择关联活动，结果在 onActivityResult 中以请求码 2047 返回
            if (mIsPersonal) {
                // Request code 2047 is matched in onActivityResult.
                PictureLiveRouteUtil.goPictureLiveAssociatedPersonActivity(this, 2047);
            } else {
                PictureLiveRouteUtil.goPictureLiveAssociatedActivity(this, mCKey, 2047);
            }
        } else if (id == R.id.tv_status_activity) {//取消关联活动
            $(R.id.tv_activity).text(ResUtils.getString(R.string.picture_live_associated_activity)).textColor(ResUtils.getColor(R.color.text_2));
            $(R.id.tv_status_activity).visible(false);
            // Clearing the picker result and the chamber business fields makes savePictureLive
            // send empty activity values for chamber albums.
            mReleasableInfo = null;
            if (mChamberInfo != null) {
                mChamberInfo.setBusinessId("");
                mChamberInfo.setBusinessName("");
            }
        } else if (id == R.id.ll_right) {//管理员显示
            mIsOrganizer = !mIsOrganizer;
            $(R.id.iv_organizer).image(mIsOrganizer ? R.drawable.common_ic_switch_open : R.drawable.common_ic_switch_normal);
        } else if (id == R.id.tv_delete) {//清除草稿
            // Clears the draft in memory and in MMKV; updateUi with a null draft then empties the
            // form.
            mCacheInfo = null;
            mIsOrganizer = false;
            if (mIsPersonal) {
                MMKVManager.put(PictureLiveKey.Draft_Info, null);
            } else {
                if (!TextUtils.isNull(mCKey)) {
                    MMKVManager.put(mCKey, null);
                }
            }
            updateUi();
        } else if (id == R.id.iv_delete) {
            $(R.id.include_delete).visible(false);
        } else if (id == R.id.tv_create) {
            // A tap is ignored while FastClickUtil.isFastClick() returns true.
            if (FastClickUtil.isFastClick()) return;
            mTitle = f(R.id.let_title, LimitEditText.class).getContent();
            if (mTitle.isEmpty()) {
                ToastUtils.showToast(ResUtils.getString(R.string.picture_live_name_input));
                return;
            }
            // The title check above applies to both create and edit.
            if (mIsCreate) {
                createPictureLive(false);
            } else {
                savePictureLive(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 2047) {
            // The label shows the chosen name in text_3, or in text_2 when the name is empty; the
            // unlink view shows only for a non-empty name that is not the placeholder.
            mReleasableInfo = (PictureLiveReleasableActivityInfo) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
            $(R.id.tv_activity).text(mReleasableInfo.getActivityName()).
                    textColor(ResUtils.getColor(TextUtils.isNull(mReleasableInfo.getActivityName()) ? R.color.text_2 : R.color.text_3));
            $(R.id.tv_status_activity).visible(!TextUtils.isNull(mReleasableInfo.getActivityName())
                            && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()));
        }
    }

    private void setInputTextLength() {
        String content = $(R.id.detv).text();
        // Worked numbers: content of length 12 gives "12/500", whose length is 6, so the span
        // covers offsets 0 to 1; empty content gives "0/500" and an empty span.
        SpannableString resultString = new SpannableString(content.length() + "/" + mInputMaxLength);
        int totalLen = resultString.length();
        resultString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black_999999)),
                0, totalLen - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $(R.id.tv_length).text(resultString);
    }

    private void setHidePersonal() {
        // Administrator and organizer sections appear only for chamber albums.
        $(R.id.include_administrator).visible(!mIsPersonal);
        if (mChamberListInfo != null) {
            $(R.id.iv_avatar).image(mChamberListInfo.getSystemLogo());
            $(R.id.tv_name).text(mChamberListInfo.getChamberName());
        }
        $(R.id.include_organizer).visible(!mIsPersonal);
        // Equivalent to mIsCreate && !mIsPersonal, so the audit checkbox row shows only when
        // creating a chamber album; editing a chamber album hides it.
        $(R.id.ll_select).visible(!mIsCreate || mIsPersonal ? false : true);
        $(R.id.tv_create).text(ResUtils.getString(mIsCreate ? R.string.picture_live_create_into : R.string.common_save));
    }

    /**
     * Only onTextChanged does work; the counter is rebuilt on each change.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setInputTextLength();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View left1Cv, NavBarItemViewInfo navBarItemViewInfo) {
            // Routing back through onBackPressed means the draft is saved or cleared here too.
            onBackPressed();
            return false;
        }

        @Override
        public boolean onLeft2Click(View left2Cv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View left3Cv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View centerCv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View right1Cv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View right2Cv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View right3Cv, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    /**
     * Fills the form from mCacheInfo, or empties it when there is no draft.
     */
    private void updateUi() {
        if (mCacheInfo != null) {
            mIsOrganizer = mCacheInfo.organizer;
            $(R.id.iv_organizer).image(mCacheInfo.organizer ? R.drawable.common_ic_switch_open : R.drawable.common_ic_switch_normal);
            mCheckBox.setChecked(mCacheInfo.select);
            f(R.id.let_title, LimitEditText.class).setContent(TextUtils.isNull(mCacheInfo.title) ? "" : mCacheInfo.title);
            $(R.id.detv).text(TextUtils.isNull(mCacheInfo.introducte) ? "" : mCacheInfo.introducte);
            // Drafts store the label text itself, which may be the placeholder string, so an empty
            // value restores the placeholder in text_2, and a name is shown in text_3.
            $(R.id.tv_activity).text(TextUtils.isNull(mCacheInfo.activity) ? ResUtils.getString(R.string.picture_live_associated_activity) : mCacheInfo.activity).
                    textColor(ResUtils.getColor(TextUtils.isNull(mCacheInfo.activity) ? R.color.text_2 : R.color.text_3));
            // The comparison with the placeholder keeps the unlink view hidden when the stored
            // activity is just the placeholder text.
            $(R.id.tv_status_activity).visible(!TextUtils.isNull(mCacheInfo.activity)
                    && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()));
            $(R.id.detv_administrator).text(TextUtils.isNull(mCacheInfo.administrator) ? "" : mCacheInfo.administrator);
        } else {
            // Without a draft mIsOrganizer keeps its current value; after a clear it is already
            // false.
            $(R.id.iv_organizer).image(mIsOrganizer ? R.drawable.common_ic_switch_open : R.drawable.common_ic_switch_normal);
            f(R.id.let_title, LimitEditText.class).setContent("");
            $(R.id.detv).text("");
            $(R.id.detv_administrator).text("");
            $(R.id.tv_activity).text(ResUtils.getString(R.string.picture_live_associated_activity)).textColor(ResUtils.getColor(R.color.text_2));
            $(R.id.tv_status_activity).visible(false);
            mCheckBox.setChecked(false);
        }
    }

    //图片直播-个人-详情页关联活动过来
    private void updateFromAssociateUi() {
        // Starts from an empty form with the activity label preset from the intent; the unlink
        // view stays hidden so the preset link cannot be removed.
        mIsOrganizer = false;
        $(R.id.iv_organizer).image(mIsOrganizer ? R.drawable.common_ic_switch_open : R.drawable.common_ic_switch_normal);
        f(R.id.let_title, LimitEditText.class).setContent("");
        $(R.id.detv).text("");
        $(R.id.detv_administrator).text("");
        $(R.id.tv_activity).text(TextUtils.isNull(mActivityName)?ResUtils.getString(R.string.picture_live_associated_activity):mActivityName).textColor(ResUtils.getColor(TextUtils.isNull(mActivityName)? R.color.text_2:R.color.text_3));
        $(R.id.tv_status_activity).visible(false);
        mCheckBox.setChecked(false);
    }

    /**
     * The personal branch runs only when personal details have loaded; otherwise the chamber
     * branch reads mChamberInfo.
     */
    private void showEditData() {
        if (mPersonalInfo != null && mIsPersonal) {
            f(R.id.let_title, LimitEditText.class).setContent(TextUtils.isNull(mPersonalInfo.getAlbumName()) ? "" : mPersonalInfo.getAlbumName());
            $(R.id.detv).text(TextUtils.isNull(mPersonalInfo.getIntroduce()) ? "" : mPersonalInfo.getIntroduce());
            $(R.id.tv_activity).text(TextUtils.isNull(mPersonalInfo.getBusinessName()) ? ResUtils.getString(R.string.picture_live_associated_activity) : mPersonalInfo.getBusinessName()).
                    textColor(ResUtils.getColor(TextUtils.isNull(mPersonalInfo.getBusinessName()) ? R.color.text_2 : R.color.text_3));
            $(R.id.tv_status_activity).visible(!TextUtils.isNull(mPersonalInfo.getBusinessName())
                    && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()));
            // Personal albums have no administrator, so the field is emptied.
            $(R.id.detv_administrator).text("");
        } else {
            // The organizer switch follows the loaded album: "1" turns it on, anything else turns
            // it off.
            mIsOrganizer = "1".equals(mChamberInfo.getOrganizerShow());
            $(R.id.iv_organizer).image(mIsOrganizer ? R.drawable.common_ic_switch_open : R.drawable.common_ic_switch_normal);
            f(R.id.let_title, LimitEditText.class).setContent(TextUtils.isNull(mChamberInfo.getAlbumName()) ? "" : mChamberInfo.getAlbumName());
            $(R.id.detv).text(TextUtils.isNull(mChamberInfo.getIntroduce()) ? "" : mChamberInfo.getIntroduce());
            $(R.id.tv_activity).text(TextUtils.isNull(mChamberInfo.getBusinessName()) ? ResUtils.getString(R.string.picture_live_associated_activity) : mChamberInfo.getBusinessName()).
                    textColor(ResUtils.getColor(TextUtils.isNull(mChamberInfo.getBusinessName()) ? R.color.text_2 : R.color.text_3));
            $(R.id.tv_status_activity).visible(!TextUtils.isNull(mChamberInfo.getBusinessName())
                    && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()));
            $(R.id.detv_administrator).text(TextUtils.isNull(mChamberInfo.getAlbumAdminUser()) ? "" : mChamberInfo.getAlbumAdminUser());
        }
    }

    private void setShowDelete() {
        $(R.id.include_delete).visible(true);
        // The banner hides itself after 3000 ms unless iv_delete hides it first.
        getHandler().postDelayed(() -> $(R.id.include_delete).visible(false), 3000);
    }

    /**
     * True when any input differs from the empty form. The activity label counts only when it is
     * not the placeholder, and the switch or checkbox alone is enough; for example, a form with
     * only the checkbox checked returns true, so back press saves a draft.
     */
    private boolean isEdit() {
        return !TextUtils.isNull($(R.id.detv).text()) || !TextUtils.isNull(f(R.id.let_title, LimitEditText.class).getContent())
                || (!TextUtils.isNull($(R.id.tv_activity).text()) && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()))
                || !TextUtils.isNull($(R.id.detv_administrator).text()) || mIsOrganizer || mCheckBox.isChecked();
    }

    private void createPictureLive(boolean isSelectActivity) {
        // The album is treated as linked when the label holds text other than the placeholder;
        // this decides type "2" or "0".
        boolean isSelect = !TextUtils.isNull($(R.id.tv_activity).text()) && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text());
        if (mIsPersonal) {
            if (isFromAssociate){
                String name = mTitle;
                // A checked checkbox sends audit status "0"; unchecked sends "1".
                String auditStatus = mCheckBox.isChecked() ? "0" : "1";//审核状态
                // The activity comes from the intent extras, and an empty albumId marks a new
                // album.
                String businessId = TextUtils.isNull(mActivityId) ? "" : mActivityId;
                String businessName = TextUtils.isNull(mActivityName) ? "" : mActivityName;
                String albumId = "";
                String introduce = $(R.id.detv).text();
                String phoneNumber = UserInfoManager.getPhoneNumber();
                String type = isSelect ? "2" : "0";//相册类型（0常规相册，1百科相册，2图记）
                String userId = UserInfoManager.getId();
                PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest(name, auditStatus, businessId, businessName, albumId, introduce, phoneNumber, type, userId);
                $(PictureLivePresenter.class).savePersonalAlbum(request);
            }else{
                String name = mTitle;
                String auditStatus = mCheckBox.isChecked() ? "0" : "1";//审核状态
                String businessId = "";//关联的活动ID
                // Priority: the picker result first; otherwise the draft's activity id, used only
                // while the label still shows an activity.
                if (mReleasableInfo != null) {
                    businessId = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getId()) ? mReleasableInfo.getId() : "";
                } else {
                    businessId = (isSelect && mCacheInfo != null && !TextUtils.isNull(mCacheInfo.activityId)) ? mCacheInfo.activityId : "";
                }
                String businessName = "";//关联的活动名称
                if (mReleasableInfo != null) {
                    businessName = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName()) ? mReleasableInfo.getActivityName() : "";
                } else {
                    // The draft's activity name is sent only while the label is not the
                    // placeholder.
                    businessName = (mCacheInfo != null && !TextUtils.isNull(mCacheInfo.activity) && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()))
                            ? mCacheInfo.activity : "";
                }
                String albumId = "";
                String introduce = $(R.id.detv).text();
                String phoneNumber = UserInfoManager.getPhoneNumber();
                String type = isSelect ? "2" : "0";//相册类型（0常规相册，1百科相册，2图记）
                String userId = UserInfoManager.getId();
                PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest(name, auditStatus, businessId, businessName, albumId, introduce, phoneNumber, type, userId);
                $(PictureLivePresenter.class).savePersonalAlbum(request);
            }
        } else {
            PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest();
            request.setAlbumAdminUser($(R.id.detv_administrator).text());//相册管理员
            request.setAlbumName(mTitle);//相册名称
            request.setAuditStatus(mCheckBox.isChecked() ? "0" : "1");//审核状态
            // If there is neither a picker result nor a draft, the business id and name are left
            // unset on the request.
            if (mReleasableInfo != null) {
                request.setBusinessId(mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getId()) ? mReleasableInfo.getId() : "");//关联的活动ID
                request.setBusinessName(mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName()) ? mReleasableInfo.getActivityName() : "");//关联的活动名称
            } else {
                if (mCacheInfo != null) {
                    request.setBusinessId(!isSelect || TextUtils.isNull(mCacheInfo.activityId) ? "" : mCacheInfo.activityId);
                    request.setBusinessName((!TextUtils.isNull(mCacheInfo.activity) && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text()))
                            ? mCacheInfo.activity : "");
                }
            }
            request.setId("");//相册ID
            // The new chamber album is tied to the chamber key passed in the intent.
            request.setCkey(mCKey);//堂会ckey
            request.setIntroduce($(R.id.detv).text());//相册简介
            request.setPhoneNumber(UserInfoManager.getPhoneNumber());//手机号
            request.setType(isSelect ? "2" : "0");//相册类型（0常规相册，1百科相册，2图记）
            request.setUserId(UserInfoManager.getId());//创建人ID
            request.setOrganizerShow(mIsOrganizer ? "1" : "0");//主理人展示：0 不展示，1 展示(表示是否展示在相册列表中)
            request.setLimitData("");//UserProperty(userId:属性)
            request.setOperatorId("");//操作人员ID
            $(PictureLivePresenter.class).saveChamberAlbum(request);

        }
    }

    /**
     * Edit path; it depends on mPersonalInfo or mChamberInfo having been loaded through onBind.
     */
    private void savePictureLive(boolean isSelectActivity) {
        boolean isSelect = !TextUtils.isNull($(R.id.tv_activity).text()) && !ResUtils.getString(R.string.picture_live_associated_activity).equals($(R.id.tv_activity).text());
        if (mIsPersonal) {
            String name = mTitle;//相册名称
            // Personal edits resend the audit status received in the intent rather than the
            // checkbox state.
            String auditStatus = mAuditStatus;//审核状态（1开启 0关闭）
            String businessId = "";//关联的活动ID
            if (mReleasableInfo != null) {
                businessId = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getId()) ? mReleasableInfo.getId() : "";
            } else {
                businessId = !TextUtils.isNull(mPersonalInfo.getBusinessId()) ? mPersonalInfo.getBusinessId() : "";
            }
            String businessName = "";//关联的活动名称
            if (mReleasableInfo != null) {
                businessName = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName()) ? mReleasableInfo.getActivityName() : "";
            } else {
                businessName = !TextUtils.isNull(mPersonalInfo.getBusinessName()) ? mPersonalInfo.getBusinessName() : "";
            }
            // Album id, phone number and user id come from the loaded album, not from the current
            // user.
            String albumId = mPersonalInfo.getId();
            String introduce = $(R.id.detv).text();
            String phoneNumber = mPersonalInfo.getPhoneNumber();
            String type = "2";//相册类型（0常规相册，1百科相册，2图记）
            // Type rule: a picked activity with a name gives "2"; otherwise the loaded type is
            // kept while the label shows an activity, and "0" is sent once it has been unlinked
            // and shows the placeholder.
            if (mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName())) {
                type = "2";
            } else {
                type = isSelect ? mPersonalInfo.getType() : "0";
            }
            String userId = mPersonalInfo.getUserId();
            PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest(name, auditStatus, businessId, businessName, albumId, introduce, phoneNumber, type, userId);
            $(PictureLivePresenter.class).savePersonalAlbum(request);
        } else {
            PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest();
            request.setAlbumAdminUser($(R.id.detv_administrator).text());//相册管理员
            request.setAlbumName(mTitle);//相册名称
            // A missing audit status on the loaded album defaults to "1".
            request.setAuditStatus(TextUtils.isNull(mChamberInfo.getAuditStatus()) ? "1" : mChamberInfo.getAuditStatus());//审核状态
            String businessId = "";//关联的活动ID
            if (mReleasableInfo != null) {
                businessId = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getId()) ? mReleasableInfo.getId() : "";
            } else {
                businessId = !TextUtils.isNull(mChamberInfo.getBusinessId()) ? mChamberInfo.getBusinessId() : "";
            }
            request.setBusinessId(businessId);
            String businessName = "";//关联的活动名称
            if (mReleasableInfo != null) {
                businessName = mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName()) ? mReleasableInfo.getActivityName() : "";
            } else {
                businessName = !TextUtils.isNull(mChamberInfo.getBusinessName()) ? mChamberInfo.getBusinessName() : "";
            }
            request.setBusinessName(businessName);
            request.setId(mChamberInfo.getId());//相册ID
            // The chamber key comes from the loaded album's chamber, or "" when it has none.
            request.setCkey(mChamberInfo.getChamberListVO() != null ? mChamberInfo.getChamberListVO().getCkey() : "");//堂会ckey
            request.setIntroduce($(R.id.detv).text());//相册简介
            // Unlike the personal branch, chamber edits send the current user's phone and id.
            request.setPhoneNumber(UserInfoManager.getPhoneNumber());//手机号
            if (mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getActivityName())) {
                request.setType("2");
            } else {
                request.setType(isSelect ? mChamberInfo.getType() : "0");//相册类型（0常规相册，1百科相册，2图记）
            }
            request.setUserId(UserInfoManager.getId());//创建人ID
            request.setOrganizerShow(mIsOrganizer ? "1" : "0");//主理人展示：0 不展示，1 展示(表示是否展示在相册列表中)
            request.setLimitData("");//UserProperty(userId:属性)
            request.setOperatorId("");//操作人员ID
            $(PictureLivePresenter.class).editChamberAlbum(request);

        }
    }

    /**
     * Reads the draft JSON under the key matching the album kind; no key or an empty value yields
     * null, and otherwise Gson builds a PictureLiveDraftInfo.
     */
    private PictureLiveDraftInfo getCacheInfo() {
        String cacheJson = null;
        if (mIsPersonal) {
            cacheJson = MMKVManager.getString(PictureLiveKey.Draft_Info);
        } else {
            if (!TextUtils.isNull(mCKey)) {
                cacheJson = MMKVManager.getString(mCKey);
            }
        }
        if (TextUtils.isNull(cacheJson)) return null;
        return (PictureLiveDraftInfo) GsonUtils.creatObject(cacheJson, PictureLiveDraftInfo.class);
    }

    @Override
    public void onBackPressed() {
        // The end event is sent before the draft decision, on every back press.
        EventManager.send(PictureLiveEvent.Create_Page_End_2);
        if (isEdit()) {
            PictureLiveDraftInfo pictureLiveDraftInfo = new PictureLiveDraftInfo();
            pictureLiveDraftInfo.title = f(R.id.let_title, LimitEditText.class).getContent();
            pictureLiveDraftInfo.introducte = $(R.id.detv).text();
            // The label text is stored as shown, placeholder included; updateUi relies on the
            // placeholder comparison when restoring it.
            pictureLiveDraftInfo.activity = $(R.id.tv_activity).text();
            // Fallback chain: picker id, then the intent's mActivityId, then the previous draft's
            // id, then "".
            pictureLiveDraftInfo.activityId = (mReleasableInfo != null && !TextUtils.isNull(mReleasableInfo.getId())) ?
                    mReleasableInfo.getId() : (!TextUtils.isNull(mActivityId) ? mActivityId : ((mCacheInfo != null && !TextUtils.isNull(mCacheInfo.activityId)) ? mCacheInfo.activityId : ""));
            pictureLiveDraftInfo.administrator = $(R.id.detv_administrator).text();
            pictureLiveDraftInfo.organizer = mIsOrganizer;
            pictureLiveDraftInfo.select = mCheckBox.isChecked();
            if (mIsPersonal) {
                MMKVManager.put(PictureLiveKey.Draft_Info, GsonUtils.creatJsonString(pictureLiveDraftInfo));
            } else {
                if (!TextUtils.isNull(mCKey)) {
                    MMKVManager.put(mCKey, GsonUtils.creatJsonString(pictureLiveDraftInfo));
                }
            }
        } else {
            // An empty form removes any stored draft, so a later open starts clean.
            if (mIsPersonal) {
                MMKVManager.put(PictureLiveKey.Draft_Info, null);
            } else {
                if (!TextUtils.isNull(mCKey)) {
                    MMKVManager.put(mCKey, null);
                }
            }
        }
        // Runs last, after the draft has been written or cleared.
        super.onBackPressed();
    }
}
