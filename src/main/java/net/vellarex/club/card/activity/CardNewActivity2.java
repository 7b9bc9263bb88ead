/*
 * Drives a screen that either creates a business card or edits an existing one, chosen by an
 * intent flag that initData reads. initData sets up the base-info form, the more-info widget and
 * the template picker, and starts presenter requests. The replies come back through onBind, keyed
 * by tag strings, and fill both the form widgets and the live preview card. Selection events from
 * the widgets reach onEvent and update the preview, and camera or picker images are compressed,
 * uploaded and then shown. submit packs the form into a CardSaveInfo, and finish asks for
 * confirmation while the base-info form reports changes.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardEditBaseInfoView;
import net.vellarex.club.card.widget.CardEditMoreInfoView;
import net.vellarex.club.card.widget.CardSelectTemplateView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.card.CardBusinessCardView;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * 新建名片2(包含编辑名片)
 */
public class CardNewActivity2 extends BaseActivity<CommonHolder> implements OnCameraListener, OnKeyBoardListener {

    /**
     * Set from the intent in initData and read again in onBind and submit. It decides whether the
     * card detail fills the more-info widget, whether the extra lists and card id go into the save
     * payload, and whether a saved card opens its details screen.
     */
    private boolean mEditCard = false; //是否编辑名片//默认新建
    /**
     * Starts empty, but initData overwrites it with the intent extra, which is null when that
     * extra is absent. It is then handed to the form, the template picker and the detail request,
     * and it goes into the save payload when editing.
     */
    private String mCardId = ""; //名片id
    /**
     * Assigned only when the card-detail reply arrives in onBind; no other method in this class
     * reads it.
     */
    private CardDetailsInfo mCardDetailsInfo; //名片详情
    /**
     * Written by submit from the form's card name just before the save request; nothing here reads
     * it afterwards.
     */
    private String mCardName; // 名片名称

    /**
     * Holds the URL returned by the single-file upload, which is copied into both the form avatar
     * and the preview avatar.
     */
    private String mIvHeader;//上传后的头像url

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Returns the layout resource id as the root view object rather than an inflated View.
        return R.layout.card_activity_new_business_card2;
    }

    @Override
    public void initLayout() {
        // Puts the preview card into its preview mode before initData and the network replies
        // start filling it.
        f(R.id.cbcv_card, CardBusinessCardView.class).setPreview();
    }

    @Override
    public void initEvent() {
        // Only the confirm button is registered, and onClick routes its click to submit.
        setOnClickListener(R.id.tv_confirm);
    }

    @Override
    public void initData() {
        // Stays false when there is no intent, so the bottom auto-scroll below is skipped.
        boolean isEditLocation = false;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives false, so the screen defaults to create mode.
            mEditCard = intent.getBooleanExtra(CardIntent.Card_Is_Edit, false);
            // getStringExtra returns null when the extra is absent, which replaces the
            // empty-string default of the field.
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            isEditLocation = intent.getBooleanExtra(CardIntent.Edit_Is_Location, false);
        }

        //编辑、新建公共的
        //设置名片id
        f(R.id.cbiv, CardEditBaseInfoView.class).setIsEdit(mEditCard).setCardId(mCardId);

        // Edit mode sets the title, gives the more-info widget the card id and requests the
        // detail, whose reply is handled under the Get_Card_Detail tag in onBind.
        if (mEditCard) {//编辑
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.card_eidt_title));
            f(R.id.cmiv, CardEditMoreInfoView.class).setCardId(mCardId);
            //获取名片详情
            $(CardPresenter.class).getCardDetail(mCardId);
        } else {//新建
            //传入的姓名与头像
            String editName = intent.getStringExtra(CardIntent.Edit_Name);
            String avatar = intent.getStringExtra(CardIntent.Edit_Avatar);
            // A name or avatar passed in by the caller prefills the form, and null or empty values
            // leave the form untouched.
            if (!TextUtils.isNull(avatar)) {
                f(R.id.cbiv, CardEditBaseInfoView.class).setAvatar(avatar);
            }
            //设置名片名称
            if (!TextUtils.isNull(editName)) {
                f(R.id.cbiv, CardEditBaseInfoView.class).setUserName(editName);
            }

            // Each of the three requests that follow is answered in onBind under its own tag, and
            // that handler picks a default phone, address or identity for the form.
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.card_new_title));
            //查找名片用户的手机号码列表
            $(CardPresenter.class).getPhoneNumberListForUserInfo();
            //名片用户地址
            $(CardPresenter.class).getCardUserAddress();
            //获取名片单位岗位列表
            $(CardPresenter.class).getIdentitySortList(UserInfoManager.getId());
        }

        //设置预览名片用户头像、名片用户姓名
        f(R.id.cbcv_card, CardBusinessCardView.class).setAvatar(UserInfoManager.getAvatar()).setNameText(UserInfoManager.getNickName());
        //获取名片模板
        f(R.id.cstv_template, CardSelectTemplateView.class).setCardId(mCardId).setEditCard(mEditCard).getCardTemplate();

        //设置单位岗位title或单位岗位
        if (!TextUtils.isNull(UserInfoManager.getPost()) && !TextUtils.isNull(UserInfoManager.getUnit())) {
            // The preview identity is set only when both post and unit are non-empty; otherwise
            // the preview keeps whatever it already shows.
            f(R.id.cbcv_card, CardBusinessCardView.class).setIdentity(UserInfoManager.getPost(), UserInfoManager.getUnit(), UserInfoManager.getType());
        }

        //设置电话
        f(R.id.cbcv_card, CardBusinessCardView.class).setPhone(UserInfoManager.getPhoneNumber());

        // When the caller asks for Edit_Is_Location, the scroll view jumps to its bottom once it
        // has been laid out.
        if (isEditLocation) {
            LogUtils.d(this, "滑动到底部");
            // Copied into a final local so the anonymous Runnable can capture it; inside this
            // block it always holds true.
            final boolean isLocationBottom = isEditLocation;
            // Posting queues the scroll behind the current initialisation work, so
            // fullScroll(FOCUS_DOWN) acts on a scroll view whose content has been measured.
            f(R.id.nsv_scroll, NestedScrollView.class).post(new Runnable() {
                @Override
                public void run() {
                    if (isLocationBottom) {
                        f(R.id.nsv_scroll, NestedScrollView.class).fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }
            });
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class handles the event first, and this screen then reacts to card-specific
        // event types.
        super.onEvent(event);

        // The selection event carries one of three bean types. Each branch records the chosen id
        // in the more-info widget and mirrors the value on the preview, and any other payload type
        // is ignored.
        if (event.isIt(CardEvent.Card_Save_Base_Edit_Select_Dialog_List)) {
            //选中单位岗位、手机号码或地址后，更新预览名片显示
            if (event.getData() != null) {
                if (event.getData() instanceof CardIdentityDisplayListInfo) {
                    CardIdentityDisplayListInfo bean = (CardIdentityDisplayListInfo) event.getData();
                    f(R.id.cmiv, CardEditMoreInfoView.class).updateBaseIdentity(bean.getId());
                    f(R.id.cbcv_card, CardBusinessCardView.class).setIdentity(bean.getPost(), bean.getUnit(), bean.getType());
                } else if (event.getData() instanceof PhoneNumberInfo) {
                    PhoneNumberInfo bean = (PhoneNumberInfo) event.getData();
                    f(R.id.cmiv, CardEditMoreInfoView.class).updateBasePhone(bean.getId());
                    f(R.id.cbcv_card, CardBusinessCardView.class).setPhone(bean.phone);
                } else if (event.getData() instanceof CardUserAddressInfo) {
                    CardUserAddressInfo bean = (CardUserAddressInfo) event.getData();
                    f(R.id.cmiv, CardEditMoreInfoView.class).updateBaseAddress(bean.getId());
                    // The preview shows the concatenated address text from getAddressText.
                    f(R.id.cbcv_card, CardBusinessCardView.class).setAddress(getAddressText(bean));
                }
            }
        } else if (event.isIt(CardEvent.Card_Card_Skin)) {
            // The skin event carries a CardDetailsInfo whose skin config supplies both the preview
            // background image and the name text colour.
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) event.getData();
            updateBusinessCardBg(cardDetailsInfo);
        } else if (event.isIt(CardEvent.Card_Update_Edit_Avatar)) {
            //设置名片头像
            if (event.getData() == null || !(event.getData() instanceof String)) {
                // A missing or non-string payload ends handling without touching the preview; the
                // name and email branches below use the same guard.
                return;
            }
            String avatar = (String) event.getData();
            f(R.id.cbcv_card, CardBusinessCardView.class).setAvatar(avatar);
        } else if (event.isIt(CardEvent.Card_Update_Edit_Identity_Name)) {
            //设置名片名称
            if (event.getData() == null || !(event.getData() instanceof String)) {
                return;
            }
            String name = (String) event.getData();
            f(R.id.cbcv_card, CardBusinessCardView.class).setName(name);
        } else if (event.isIt(CardEvent.Card_Update_Edit_Email)) {
            //设置名片邮箱
            if (event.getData() == null || !(event.getData() instanceof String)) {
                return;
            }
            String name = (String) event.getData();
            f(R.id.cbcv_card, CardBusinessCardView.class).setEmail(name);
        }
    }

    @Override
    public void onGetCameraPhoto(File filePath) {
        // The camera file is compressed first, and onCompressListener then uploads the result; the
        // upload reply arrives in onBind as type_single_file_upload.
        LuBanUtils.uploadPhoto(this, filePath.getPath(), onCompressListener);
    }

    /**
     * Left empty, so a Uri delivered here changes nothing; picked images that do get uploaded come
     * through onActivityResult.
     */
    @Override
    public void onGetAlbum(Uri imgPath) {

    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the confirm check.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_confirm == id) {//保存名片
            submit();
        }
    }

    @Override
    public void finish() {
        // Every finish() call on this screen passes through this check, and only the base-info
        // form's change flag is consulted.
        boolean hasChange = f(R.id.cbiv, CardEditBaseInfoView.class).hasChange();
        if (hasChange) {
            // The left (cancel) button does nothing and keeps the screen open; the right (confirm)
            // button closes it through mCustomBaseDialogListener.
            DialogUtils.show(this, R.string.card_edit_exit_tip, mCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
        } else {
            super.finish();
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {
        // Replies are dispatched by tag string, and every branch falls through to super.onBind,
        // whose result is what this method returns.
        if ("Get_Card_Detail".equals(tag)) {
            // A result that is not a CardDetailsInfo is ignored.
            if (result instanceof CardDetailsInfo) {
                CardDetailsInfo bean = (CardDetailsInfo) result;
                //姓名为空时默认显示登录者名称
                if (TextUtils.isNull(bean.getUserName())) {
                    // The reply bean is changed before it is handed to the widgets, so the form
                    // and the preview both show the nickname when the name is empty.
                    bean.setUserName(UserInfoManager.getNickName());
                }
                mCardDetailsInfo = bean;
                //设置基础信息
                f(R.id.cbiv, CardEditBaseInfoView.class).setCardDetailInfo(bean);
                //设置名片信息
                f(R.id.cbcv_card, CardBusinessCardView.class).initView(bean);
                //设置模板
                f(R.id.cstv_template, CardSelectTemplateView.class).setEditCardShowSkin(bean.getCardSkinType());

                //设置更多配置名片信息
                if (mEditCard) {
                    f(R.id.cmiv, CardEditMoreInfoView.class).setCardDetailInfo(bean);
                }
            }
        } else if (tag.equals("Get_Card_Phone_Number_For_User_Info")) {//获取用户名片手机号码列表
            // The raw cast assumes the element type; a non-empty list is required before any entry
            // is chosen.
            if (result instanceof List) {
                List<PhoneNumberInfo> data = (List) result;
                if (data.size() > 0) {
                    PhoneNumberInfo numberInfo = null;
                    for (PhoneNumberInfo cardPhoneNumberInfo : data) {
                        // Picks the first entry whose edit flag is not "1". For example, flags
                        // "1","0","1" select the second entry, and if every flag is "1" the check
                        // below falls back to the first entry. The chosen entry is marked selected
                        // and passed to the form.
                        if (!isEdit(cardPhoneNumberInfo.edit)) {
                            numberInfo = cardPhoneNumberInfo;
                            break;
                        }
                    }
                    if (numberInfo == null) {
                        numberInfo = data.get(0);
                    }
                    numberInfo.setSelect(true);
                    f(R.id.cbiv, CardEditBaseInfoView.class).setPhone(numberInfo);
                }
            }
        } else if (tag.equals("Get_Card_User_Address")) { //名片用户地址列表
            if (result instanceof List) {
                List<CardUserAddressInfo> data = (List) result;
                if (data.size() > 0) {
                    CardUserAddressInfo userAddressInfoBean = null;
                    //取最后一条
                    for (CardUserAddressInfo cardPhoneNumberInfo : data) {
                        // The loop leaves the last element, so three addresses hand the third to
                        // the form. The null fallback below applies only when that last element is
                        // itself null.
                        userAddressInfoBean = cardPhoneNumberInfo;
                    }
                    if (userAddressInfoBean == null) {
                        userAddressInfoBean = data.get(0);
                    }
                    userAddressInfoBean.setSelected(true);
                    f(R.id.cbiv, CardEditBaseInfoView.class).setAddressInfo(userAddressInfoBean);
                    //默认取第一条
                    f(R.id.cbcv_card, CardBusinessCardView.class).setAddress(getAddressText(data.get(0)));
                }
            }
        } else if ("type_single_file_upload".equals(tag)) {
            if (result instanceof String) {
                // The uploaded image URL is kept in mIvHeader and shown on both the form and the
                // preview.
                mIvHeader = (String) result;
                f(R.id.cbiv, CardEditBaseInfoView.class).setAvatar(mIvHeader);
                f(R.id.cbcv_card, CardBusinessCardView.class).setAvatar(mIvHeader);
            }
        } else if ("Save_Card".equals(tag)) {
            $(LoadingProxy.class).close();
            // Only the success path refreshes the card list, opens the details screen or closes
            // this screen; the loading dialog is closed either way.
            if (success) {
                EventManager.send(CardEvent.Card_Save);//更新名片列表

                if (result instanceof String) {
                    String data = (String) result;
                    if (!mEditCard) {//新建名片，进入名片详情
                        // In create mode the reply string is passed as the new card's id, together
                        // with the current user's id, to the details route.
                        CardRouteUtil.goCardDetailsActivity(this, UserInfoManager.getId(), data);
                    }

                    // super.finish() skips the unsaved-changes dialog, since the card has just
                    // been saved. The screen closes only when the result is a String id, and only
                    // on the success path.
                    super.finish();
                }
            }
        } else if ("Get_Identity_Sort_List".equals(tag)) {
            // Picks the first identity whose selected flag equals "1"; when none matches, null is
            // passed to the form.
            if (result instanceof List) {
                List<CardIdentityDisplayListInfo> identityListBeans = (List<CardIdentityDisplayListInfo>) result;
                CardIdentityDisplayListInfo cardUserIdentityListBean = null;
                for (CardIdentityDisplayListInfo bean : identityListBeans) {
                    if (bean.getSelected().equals("1")) {
                        cardUserIdentityListBean = bean;
                        break;
                    }
                }
                f(R.id.cbiv, CardEditBaseInfoView.class).setDefaultSelectIdentity(cardUserIdentityListBean);
            }
        }
        return super.onBind(tag, bind, info, result, response, success);
    }

    /**
     * Joins province, city, area, street and the detail line in that order with no separator,
     * passing each part through TextUtils.getNotNullStr first.
     */
    private String getAddressText(CardUserAddressInfo address) {
        return TextUtils.getNotNullStr(address.getProvince()) +
                TextUtils.getNotNullStr(address.getCity()) +
                TextUtils.getNotNullStr(address.getArea()) +
                TextUtils.getNotNullStr(address.getStreet()) +
                TextUtils.getNotNullStr(address.getAddress());
    }

    /**
     * Shared by the camera and picker paths. Only onSuccess acts, uploading the compressed file
     * with the "user" argument. The start and error callbacks are empty, so a failed compression
     * leaves the avatar unchanged.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //上传名片头像
            $(UploadPresenter.class).upload(file, "user");
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves every widget as it was.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Local constant that the image-picker request code is compared against.
            int REQUEST_CODE_SELECT_IMAGES = 1001;
            if (requestCode == REQUEST_CODE_SELECT_IMAGES) {//头部头像选择
                // Only the first returned path is compressed and uploaded, even when several come
                // back.
                ArrayList<String> mList = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (mList != null && mList.size() > 0) {
                    LuBanUtils.uploadPhoto(this, mList.get(0), onCompressListener);
                }
            } else if (requestCode == 2070) {
                if (data != null) {
                    ArrayList<String> selectIds = data.getStringArrayListExtra(SupplyDemandIntent.Supply_Demand_Id_List);
                    f(R.id.cmiv, CardEditMoreInfoView.class).setSupplyDemandCount(selectIds).setHasChange(true);
                }
            } else if (requestCode == 2071) {
                if (data != null) {
                    ArrayList<String> selectIds = data.getStringArrayListExtra(DynamicIntent.Dynamic_Id_List);
                    String dynamicFirstShowId = data.getStringExtra(DynamicIntent.Dynamic_First_Show_Id);
                    f(R.id.cmiv, CardEditMoreInfoView.class).setDynamicCount(selectIds, dynamicFirstShowId).setHasChange(true);
                }
            }
        }
    }

    /**
     * 键盘显示，动态控制位移
     * 焦点View到了底部，键盘到了最高，判断焦点是否被键盘遮挡，遮挡计算差值（遮挡距离）
     * 占位View由0变为差值，距离可自动跟随滚动
     */
    @Override
    public void onKeyBoardShow() {
        // Only a focused view inside the base-info form is considered; with no focus nothing
        // moves.
        View focus = f(R.id.cbiv, CardEditBaseInfoView.class).getFocusView();
        if (focus == null) {
            return;
        }
        //获取到当前焦点的坐标（视图左上角为基准）
        int viewLocation[] = new int[2];
        focus.getLocationOnScreen(viewLocation);

        // This is the lowest top edge the focused view can have while its bottom stays above the
        // keyboard and navigation bar. For example, a 2000 screen, 800 keyboard, 100 navigation
        // bar and 100 view give 1000; a view top at 1150 then yields an offset of 150.
        int keyBoardMaxY = ResUtils.getScreenHeight() - ResUtils.getKeyBordHeight() - ResUtils.getCurrentNavigationBarHeight() - focus.getHeight();
        if (viewLocation[1] > keyBoardMaxY) {//焦点被键盘遮挡
            final int offset = viewLocation[1] - keyBoardMaxY;
            // The placeholder grows first so the scroll view has enough extra content, and the
            // scroll is posted so it runs after that height change has been laid out.
            $(R.id.v_placeholder).heightPx(offset)
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            f(R.id.nsv_scroll, NestedScrollView.class).scrollTo(0, f(R.id.nsv_scroll, NestedScrollView.class).getScrollY() + offset);
                        }
                    });
        }
    }

    @Override
    public void onKeyBoardHide() {
        LogUtils.d(this, "onKeyBoardHide");
        // Collapses the placeholder; the scroll position is not restored.
        $(R.id.v_placeholder).heightPx(0);
    }

    /**
     * 更新名片背景
     */
    private void updateBusinessCardBg(CardDetailsInfo mCardDetailsInfo) {
        // Nothing changes when the skin or its config is missing.
        if (mCardDetailsInfo.getCardSkinVO() != null && mCardDetailsInfo.getCardSkinVO().getSkinConfig() != null) {
            String detailsBackgroundImageUrl = mCardDetailsInfo.getCardSkinVO().getSkinConfig().getBackgroundImage();
            // The background path from the config is appended to a fixed base URL before loading.
            detailsBackgroundImageUrl = "https://cdn.example/test" + detailsBackgroundImageUrl;
            // Glide loads the image asynchronously, tied to this activity, and the preview
            // background changes only when the drawable is ready; clearing does nothing.
            Glide.with(this).asDrawable().load(detailsBackgroundImageUrl).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    f(R.id.cbcv_card, CardBusinessCardView.class).setCardBackground(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
            // The text colour is applied right away, without waiting for the background image.
            f(R.id.cbcv_card, CardBusinessCardView.class).initTextColor(mCardDetailsInfo.getCardSkinVO().getSkinConfig().getNickNameColor());
        }
    }

    private void submit() {
        // Rapid repeated taps are dropped, so a double tap does not send two save requests.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        //检查信息完整性
        if (!f(R.id.cbiv, CardEditBaseInfoView.class).canSubmit()) {
            // The screen returns without saving when the form reports that it cannot submit.
            return;
        }
        String cardName = f(R.id.cbiv, CardEditBaseInfoView.class).getCardName(); //名片名称
        String name = f(R.id.cbiv, CardEditBaseInfoView.class).getIdentityName();//姓名
        String avatar = f(R.id.cbiv, CardEditBaseInfoView.class).getUavatar();//头像
        String organId = f(R.id.cbiv, CardEditBaseInfoView.class).getCardIdentity(); //公司、单位/岗位id
        // The payload takes lists, so the single chosen identity and phone each become a
        // one-element list, even when the id is null.
        List<String> organIds = new ArrayList<>();
        organIds.add(organId);
        String phoneId = f(R.id.cbiv, CardEditBaseInfoView.class).getPhoneId();//手机号码id
        List<String> phoneIds = new ArrayList<>();
        phoneIds.add(phoneId);
        //选择的模板
        String templateType;//模板类型
        // The template type is empty when no skin is selected.
        if (f(R.id.cstv_template, CardSelectTemplateView.class).getSelectedSkin() == null) {
            templateType = "";
        } else {
            templateType = f(R.id.cstv_template, CardSelectTemplateView.class).getSelectedSkin().getSkinType();
        }

        int isDefault = f(R.id.cbiv, CardEditBaseInfoView.class).getIsDefaultCard();//是否设为默认名片
        int isPublic = f(R.id.cbiv, CardEditBaseInfoView.class).getIsPublicCard(); //是否公开名片
        String isHideAvatar = f(R.id.cbiv, CardEditBaseInfoView.class).getIsHideAvatar();//是否隐藏头像
        mCardName = cardName;
        // Constructor argument order: card name, template type, name, avatar, identity ids, phone
        // ids, default flag, public flag, hide-avatar flag.
        CardSaveInfo cardBean = new CardSaveInfo(cardName, templateType, name, avatar, organIds, phoneIds, isDefault, isPublic, isHideAvatar);

        //地址/电邮（可不必填）
        String addressId = f(R.id.cbiv, CardEditBaseInfoView.class).getAddressId();
        // Address and email are optional and are set only when non-empty.
        if (!TextUtils.isNull(addressId)) {
            List<String> addressIds = new ArrayList<>();
            addressIds.add(addressId);
            cardBean.setUserAddressIds(addressIds);
        }
        String email = f(R.id.cbiv, CardEditBaseInfoView.class).getEmail();
        if (!TextUtils.isNull(email)) {
            cardBean.setCardEmail(email);
        }

        //编辑名片拓展其它
        if (mEditCard) {
            // Only in edit mode are the card id and the extra lists attached, and each list only
            // when its helper returns non-null.
            cardBean.setId(mCardId);

            //其它单位/岗位
            List<CardSaveInfo.OtherUserIdentityDTO> identityDTOList = getIdentityList();
            if (identityDTOList != null) {
                cardBean.setOtherUserIdentityDTOs(identityDTOList);
            }
            //其它手机号码
            List<CardSaveInfo.MoreUserPhoneDTO> phoneDTOList = getPhoneNumberList();
            if (phoneDTOList != null) {
                cardBean.setMoreUserPhoneDTOs(phoneDTOList);
            }
            //其它地址
            List<CardSaveInfo.MoreUserAddressDTO> addressDTOList = getAddressList();
            if (addressDTOList != null) {
                cardBean.setMoreUserAddressDTOs(addressDTOList);
            }
            //获取名片新增社交组织列表
            List<CardSaveInfo.CardChamberDTO> cardChamberDTOList = getChamberList();
            if (cardChamberDTOList != null) {
                cardBean.setCardChamberDTOs(cardChamberDTOList);
            }
            //名片新增供求列表
            List<CardSaveInfo.CardDemandDTO> cardDemandDTOList = getDemandList();
            if (cardDemandDTOList != null) {
                cardBean.setCardDemandDTOs(cardDemandDTOList);
            }
            //名片新增资讯列表
            List<CardSaveInfo.CardDynamicDTO> cardDynamicDTOList = getDynamicList();
            if (cardDynamicDTOList != null) {
                cardBean.setCardDynamicDTOs(cardDynamicDTOList);
            }
        }

        //保存名片
        $(LoadingProxy.class).show(false);
        $(CardPresenter.class).saveCard(cardBean);


        //名片点击埋点
        INewsProvider iNewsProvider = $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"});
        iNewsProvider.sendT006ClickLog(21);
    }

    private boolean isEdit(String str) {
        // True only for exactly "1"; null or empty input gives false.
        return !TextUtils.isNull(str) && str.equals("1");
    }

    //其它已选择单位/岗位
    private List<CardSaveInfo.OtherUserIdentityDTO> getIdentityList() {
        // Returns null when nothing is selected, so submit leaves the field unset; otherwise every
        // id gets the flag 1. The helpers below follow the same pattern.
        List<String> mChooserIdentityId = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectIdentity();
        if (mChooserIdentityId == null || mChooserIdentityId.size() == 0) {
            return null;
        }
        List<CardSaveInfo.OtherUserIdentityDTO> userIdentityList = new ArrayList<>();
        for (String identityId : mChooserIdentityId) {
            userIdentityList.add(new CardSaveInfo.OtherUserIdentityDTO(identityId, 1));
        }
        return userIdentityList.size() == 0 ? null : userIdentityList;
    }

    //其它已选择手机号码
    private List<CardSaveInfo.MoreUserPhoneDTO> getPhoneNumberList() {
        List<String> selectPhone = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectPhone();
        if (selectPhone == null || selectPhone.size() == 0) {
            return null;
        }
        List<CardSaveInfo.MoreUserPhoneDTO> userPhoneList = new ArrayList<>();
        for (String phoneId : selectPhone) {
            userPhoneList.add(new CardSaveInfo.MoreUserPhoneDTO(phoneId, 1));
        }
        return userPhoneList.size() == 0 ? null : userPhoneList;
    }

    //其它已选择地址
    private List<CardSaveInfo.MoreUserAddressDTO> getAddressList() {
        List<String> selectAddress = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectAddress();
        if (selectAddress == null || selectAddress.size() == 0) {
            return null;
        }
        List<CardSaveInfo.MoreUserAddressDTO> userAddressList = new ArrayList<>();
        for (String addressId : selectAddress) {
            userAddressList.add(new CardSaveInfo.MoreUserAddressDTO(addressId, 1));
        }
        return userAddressList.size() == 0 ? null : userAddressList;
    }

    //名片新增社交组织列表
    private List<CardSaveInfo.CardChamberDTO> getChamberList() {
        List<String> selectChamber = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectChamber();
        if (selectChamber == null || selectChamber.size() == 0) {
            return null;
        }
        List<CardSaveInfo.CardChamberDTO> cardChamberList = new ArrayList<>();
        for (String chamberId : selectChamber) {
            cardChamberList.add(new CardSaveInfo.CardChamberDTO(chamberId, 1));
        }
        return cardChamberList.size() == 0 ? null : cardChamberList;
    }

    //名片新增供求列表
    private List<CardSaveInfo.CardDemandDTO> getDemandList() {
        List<String> selectSupplyDemand = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectSupplyDemand();
        if (selectSupplyDemand == null || selectSupplyDemand.size() == 0) {
            return null;
        }
        List<CardSaveInfo.CardDemandDTO> cardDemandList = new ArrayList<>();
        for (String supplyDemandId : selectSupplyDemand) {
            cardDemandList.add(new CardSaveInfo.CardDemandDTO(supplyDemandId, 1));
        }
        return cardDemandList.size() == 0 ? null : cardDemandList;
    }

    //名片新增资讯列表
    private List<CardSaveInfo.CardDynamicDTO> getDynamicList() {
        // Only the id equal to the first-show id gets flag 1 and the rest get 0. For example, ids
        // a, b, c with b shown first give 0, 1, 0, and a null first-show id gives all 0.
        List<String> selectDynamic = f(R.id.cmiv, CardEditMoreInfoView.class).getSelectDynamic();
        String showDynamicId = f(R.id.cmiv, CardEditMoreInfoView.class).getShowFirstDynamicId();
        if (selectDynamic == null || selectDynamic.size() == 0) {
            return null;
        }
        List<CardSaveInfo.CardDynamicDTO> cardDynamicList = new ArrayList<>();
        for (String dynamicId : selectDynamic) {
            boolean isFirst = dynamicId.equals(showDynamicId);
            cardDynamicList.add(new CardSaveInfo.CardDynamicDTO(dynamicId, isFirst ? 1 : 0));
        }
        return cardDynamicList;
    }

    /**
     * The right button calls the superclass finish directly, because the overridden finish would
     * show this dialog again while the form still reports changes.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object bean) {
        }

        @Override
        public void onRight(Object bean) {
            CardNewActivity2.super.finish();
        }
    };
}
