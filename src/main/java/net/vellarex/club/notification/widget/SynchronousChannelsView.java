/*
 * Manages the sync-channel section of a notification form: three fixed rows for channel ids "1",
 * "2" and "3", each with a checkbox, a template picker and a preview. Callers are expected to call
 * setChooseChannelInfo first, to store the preselected channels and the edit flag. Next comes
 * initView (or bindView), which builds the rows. Last comes setNotificationType, which sets
 * whether the title is required and requests the templates. When the template response arrives,
 * each channel's list is stored, rows that have templates become editable, the stored selections
 * are applied again and the adapter is refreshed. getChooseChannelInfo reads the final selection
 * back out.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnItemChildClickListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.ChannelPreviewInfo;
import net.vellarex.club.commonnotification.bean.ChannelTemplateInfo;
import net.vellarex.club.commonnotification.bean.ChannelTypeTemplateDTOS;
import net.vellarex.club.commonnotification.bean.NotificationChannelsItemInfo;
import net.vellarex.club.commonnotification.bean.SynchronousChannelsInfo;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonysh.dialog.SelectListBottomDialog;
import net.vellarex.club.commonysh.listener.OnSelectListBottomDialogListener;
import net.vellarex.club.commonysh.widget.form.FormNotificationTitleView;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationChannelAdapter;
import net.vellarex.club.notification.dialog.PreviewChannelsDialog;
import net.vellarex.club.notification.listener.SynchronousChannelsClickListener;

/**
 * 同步渠道view
 */
public class SynchronousChannelsView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<SynchronousChannelsInfo, CommonHolder> {

    private FormNotificationTitleView mFntvTitle;

    /**
     * Assigned during field initialisation, before the constructor runs init, so initLayout and
     * initEvent can use it.
     */
    private WidgetHolder mHolder = getHolder();

    /**
     * Null until setChannels runs. Positions 0, 1 and 2 hold channel ids "1", "2" and "3".
     * setTemplateId, setTemplateEchoData and updateChannelData index these positions directly, so
     * that order must hold.
     */
    private ArrayList<NotificationChannelsItemInfo> mChannelList;
    private SynchronousChannelsClickListener mSynchronousChannelsClickListener;

    //记录通知回显的数据
    private List<ChannelTypeTemplateDTOS> mEchoData;
    private ArrayList<NotificationChannelsItemInfo> mSelectList = new ArrayList<>();
    //短信,微信,应用内通知的模版
    private List<ChannelTemplateInfo.TemplateInfo> mSmsTemplate, mWechatTemplate, mAppTemplate;
    //短信,微信,应用内通知的选择框弹框
    private SelectListBottomDialog mSmsTemplateDialog, mWetchatTemplateDialog, mAppTemplateDialog;

    private String mCkey = "";
    private String mNotificationType = "";
    /**
     * mCurrChannelType and mCurrTemplateId keep the row being previewed between the preview
     * request and its response.
     */
    private String mCurrChannelType = "";
    private String mCurrTemplateId = "";
    //true:可编辑,false:不可编辑
    private boolean isEditable = true;

    /**
     * Dispatches on which child of a row was tapped; position and any come from the adapter, with
     * any being that row's item.
     */
    private final OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClickListener(View childView, int position, Object any) {
            int id = childView.getId();
            // Both the checkbox and the title toggle the row's selection. Read-only mode blocks
            // toggling and the picker, but not the preview.
            if (id == R.id.iv_select_status || id == R.id.tv_title) {
                //选择框和标题的点击事件
                if (!isEditable) {
                    return;
                }
                //改变点击Item的选择状态
                mChannelList.get(position).setSelectStatus(!mChannelList.get(position).selectStatus);
                //刷新列表
                mHolder.$(NotificationChannelAdapter.class)
                        .notifyDataSetChanged();

            } else if (id == R.id.ll_content) {
                //点击选择模版弹出选择框
                if (!isEditable) {
                    return;
                }
                // The row's channel id decides which template dialog opens.
                showDialog(position);
            } else if (id == R.id.tv_preview) {
                //点击预览,根据选中的模版id查询预览内容
                NotificationChannelsItemInfo any1 = (NotificationChannelsItemInfo) any;
                // The channel type is saved now because the preview dialog, opened later in the
                // callback, needs it.
                mCurrChannelType = any1.getChannelId();
                mCurrTemplateId = any1.getSelectTemplateId();
                mHolder.$(NotificationPresenter.class)
                        .getNoticeTemplateSetDetailById(mCurrTemplateId, onNetWorkCallback);
            }
        }
    };

    /**
     * Shared by both requests; the tag tells the template-list response apart from the
     * preview-detail response. Failures and token errors do nothing, so the rows keep their
     * current state.
     */
    private OnNetWorkCallback onNetWorkCallback = new OnNetWorkCallback() {

        @Override
        public void onSuccess(String tag, Object data, Response<?> response) {
            LogUtils.d("SynchronousChannelsView", "onNetWorkCallback");
            //获取模版返回
            if (tag.equals("Get_Notification_Template")) {
                if (data instanceof ChannelTemplateInfo) {
                    //返回的数据
                    ChannelTemplateInfo dataInfo = (ChannelTemplateInfo) data;

                    // The outer key is the notification type and the inner key is the channel type
                    // id; each value is that channel's template list.
                    Map<String, Map<String, List<ChannelTemplateInfo.TemplateInfo>>> tdsMap = dataInfo.tdsMap;

                    //当返回数据内包含传回去的通知类型时,遍历查询相对应的模版
                    if (tdsMap.containsKey(mNotificationType)) {
                        //返回数据内相对应的类型的模版
                        Map<String, List<ChannelTemplateInfo.TemplateInfo>> mapNomal = tdsMap.get(mNotificationType);
                        //遍历包含的模版类型
                        for (String channelType : mapNomal.keySet()) {
                            // Runs once for each channel type in the response; a channel missing
                            // from it keeps its earlier list and dialog.
                            updateChannelData(mapNomal, channelType);
                        }
                        // The stored selection is applied only after the template lists are saved,
                        // because finding the template names needs those lists.
                        if (mEchoData != null) {
                            setChannelEchoData();
                        }
                        // Pushes the changed rows to the adapter. Nothing is refreshed when the
                        // response lacks the current notification type.
                        mHolder.$(NotificationChannelAdapter.class)
                                .setItems(mChannelList);
                    }

                }

            } else if (tag.equals("Get_Notice_Template_Set_Detail_By_Id")) {

                // Only a ChannelPreviewInfo payload opens the preview dialog, titled by the
                // channel type saved on the preview tap.
                if (data instanceof ChannelPreviewInfo) {
                    //弹出一个弹框,展示通知预览效果
                    mHolder.$(PreviewChannelsDialog.class)
                            .setChannelType(mCurrChannelType)
                            .setContentData((ChannelPreviewInfo) data)
                            .show();
                }
            }
        }

        @Override
        public void onFailed(String tag, int errorCode, String errorDes, Response<?> res) {

        }

        @Override
        public void onTokenError(String tag, String tokenErrorDes, Response<?> res) {
        }
    };

    public SynchronousChannelsView(Context context) {
        this(context, null);
    }

    public SynchronousChannelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SynchronousChannelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_synchronous_channels, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        mFntvTitle = mHolder.f(R.id.fntv
                , FormNotificationTitleView.class);

        // The list uses the adapter instance kept by mHolder, and that adapter creates a
        // SynchronousChannelsItemView for each row.
        mHolder.$(R.id.rv_channel)
                .linearManager(true)
                .adapter(mHolder.$(NotificationChannelAdapter.class));

        mHolder.$(NotificationChannelAdapter.class)
                .layout(SynchronousChannelsItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mHolder.$(NotificationChannelAdapter.class)
                .setOnItemListeners();
        mHolder.$(NotificationChannelAdapter.class)
                .setOnItemListeners();
        // Every child tap inside a row is routed to mOnItemChildClickListener.
        mHolder.$(NotificationChannelAdapter.class)
                .setOnItemChildClickListener(mOnItemChildClickListener);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,
            int position, SynchronousChannelsInfo synchronousChannelsInfo) {
        // Rebuilds the rows from scratch on each bind, dropping earlier selections. It also resets
        // the title to optional, so binding after setNotificationType undoes the required state.
        initView();
    }

    /**
     * 初始化该widget
     */
    public SynchronousChannelsView initView() {
        //初始化title
        updateFntvTitleView(false);
        //初始化channels
        setChannels();
        return this;
    }

    /**
     * 设置多选框(选填)/多选(必填)
     *
     * @param isRequired 是否必填
     */
    private void updateFntvTitleView(boolean isRequired) {
        // Example: isRequired=true picks the must-fill subtitle and marks the title required;
        // false picks the plain multiple-choice subtitle.
        String subtitle = ResUtils.getString(isRequired ?
                R.string.notification_multiple_choice_must_fill_in :
                R.string.notification_multiple_choice);
        mFntvTitle.setTitle(ResUtils.getString(R.string.notification_synchronous_channels));
        mFntvTitle.setSubtitle(subtitle);
        mFntvTitle.setRequired(isRequired);
    }

    /**
     * 初始化channels
     */
    public void setChannels() {
        // A fresh list each time, so earlier selections, template names and editable flags are
        // discarded before the adapter gets the new list.
        mChannelList = new ArrayList<>();

        mChannelList.add(new NotificationChannelsItemInfo(
                ResUtils.getString(R.string.common_sms),
                "",
                ResUtils.getString(R.string.common_channel_template_empty),
                false,
                "1"));
        mChannelList.add(new NotificationChannelsItemInfo(
                ResUtils.getString(R.string.common_wechat_subscribe_notification),
                "",
                ResUtils.getString(R.string.common_channel_template_empty),
                false,
                "2"));
        mChannelList.add(new NotificationChannelsItemInfo(
                ResUtils.getString(R.string.common_app_notification),
                "",
                ResUtils.getString(R.string.common_channel_template_empty),
                false,
                "3"));

        mHolder.$(NotificationChannelAdapter.class).setItems(mChannelList);
    }

    public void setSynchronousChannelsClickListener(SynchronousChannelsClickListener mSynchronousChannelsClickListener) {
        this.mSynchronousChannelsClickListener = mSynchronousChannelsClickListener;
    }


    /**
     * 根据点击的item,弹出相对应的模版
     */
    private void showDialog(int position) {
        // A channel id other than "1", "2" or "3" opens nothing.
        String channelTypeId = mChannelList.get(position).getChannelId();
        if (channelTypeId.equals("1")) {
            showSmsTemplateDialog();
        } else if (channelTypeId.equals("2")) {
            showWechatTemplateDialog();
        } else if (channelTypeId.equals("3")) {
            showAppTemplateDialog();
        }
    }

    /**
     * 应用内通知模版dialog
     */
    private void showAppTemplateDialog() {
        // Each dialog is built at its first opening and reused until a new template list arrives
        // (updateChannelData drops it then). Its entries are taken from the list at that opening.
        if (null == mAppTemplateDialog) {
            mAppTemplateDialog = new SelectListBottomDialog(getContext());
            mAppTemplateDialog.setList(getTemplateList(mAppTemplate));
            mAppTemplateDialog.setOnSelectListBottomDialogListener(new OnSelectListBottomDialogListener() {
                @Override
                public void onSelect(SelectListBottomViewInfo info) {
                    //设置显示的项目名和模版id
                    setTemplateId(info, 2);
                }
            });
        }
        mAppTemplateDialog.show();
    }

    /**
     * wechat模公众号模版dialog
     */
    private void showWechatTemplateDialog() {
        if (null == mWetchatTemplateDialog) {
            mWetchatTemplateDialog = new SelectListBottomDialog(getContext());
            mWetchatTemplateDialog.setList(getTemplateList(mWechatTemplate));
            mWetchatTemplateDialog.setOnSelectListBottomDialogListener(new OnSelectListBottomDialogListener() {
                @Override
                public void onSelect(SelectListBottomViewInfo info) {
                    //设置显示的项目名和模版id
                    setTemplateId(info, 1);
                }
            });
        }
        mWetchatTemplateDialog.show();
    }

    /**
     * sms短信模版dialog
     */
    private void showSmsTemplateDialog() {
        if (null == mSmsTemplateDialog) {
            mSmsTemplateDialog = new SelectListBottomDialog(getContext());
            mSmsTemplateDialog.setList(getTemplateList(mSmsTemplate));
            mSmsTemplateDialog.setOnSelectListBottomDialogListener(new OnSelectListBottomDialogListener() {
                @Override
                public void onSelect(SelectListBottomViewInfo info) {
                    //设置显示的项目名和模版id
                    setTemplateId(info, 0);
                }
            });
        }
        mSmsTemplateDialog.show();
    }

    /**
     * 设置文本显示和选择模版id
     *
     * @param info
     * @param position 渠道在列表中的位置
     */
    private void setTemplateId(SelectListBottomViewInfo info, int position) {
        //选中之后设置显示的模版名字
        mChannelList.get(position).setContentText(info.getName());
        //设置了显示还不够,还需传递选择的模版id
        mChannelList.get(position).setSelectTemplateId(info.getId());
        // Setting the list again makes the row show the chosen name. Because selectTemplateId is
        // now set, an editable row's preview also becomes enabled.
        mHolder.$(NotificationChannelAdapter.class).setItems(mChannelList);
    }

    /**
     * 将model转换成需要的list
     */
    private List<SelectListBottomViewInfo> getTemplateList(List<ChannelTemplateInfo.TemplateInfo> list) {
        // A null template list gives an empty dialog list rather than failing.
        List<SelectListBottomViewInfo> templateList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SelectListBottomViewInfo model = new SelectListBottomViewInfo();
                model.setId(list.get(i).id);
                model.setName(list.get(i).name);
                // Copies the isSelect flag that setTemplateEchoData set on the matching template.
                model.setSelect(list.get(i).isSelect);
                templateList.add(model);
            }
        }
        return templateList;
    }

    /**
     * 1.首先是判断外面传过来的渠道模版数组渠道类型和这边的渠道类型是否对应
     * 2.回显的话首先要将渠道选中,再给渠道选中模版赋值上
     */
    private void setChannelEchoData() {
        //外面的数据组
        for (int i = 0; i < mEchoData.size(); i++) {
            //本地数据
            for (int j = 0; j < mChannelList.size(); j++) {
                // Each stored entry whose channel id matches a row selects that row and stores its
                // template id. The template name is filled in afterwards by setTemplateEchoData.
                if (mEchoData.get(i).getChannelTypeId().equals(mChannelList.get(j).channelId)) {
                    //渠道是否选中
                    mChannelList.get(j).setSelectStatus(true);
                    //存储模版的id
                    mChannelList.get(j).setSelectTemplateId(mEchoData.get(i).getId());
                }
            }
        }
        //选中之后要在各个集合中判断模版选中的模版id和list中的id是否相耦合
        setTemplateEchoData(0, mSmsTemplate);
        setTemplateEchoData(1, mWechatTemplate);
        setTemplateEchoData(2, mAppTemplate);
    }

    /**
     * 遍历list-选中通知渠道所对应的模版list的id
     * 1.检测渠道是否有选中 2.传入的模版集合是否为空
     */
    private void setTemplateEchoData(int channelIndex, List<ChannelTemplateInfo.TemplateInfo> templist) {

        // Unselected rows and channels with no template list are skipped. Example: row 0 selected
        // with template id "a" and a list holding ids "a" and "b" marks "a" as isSelect and shows
        // its name. If no id matches, the content text is left unchanged.
        if (mChannelList.get(channelIndex).isSelectStatus()) {
            if (templist != null) {
                String selectTemplateId = mChannelList.get(channelIndex).getSelectTemplateId();
                for (int j = 0; j < templist.size(); j++) {
                    if (templist.get(j).id.equals(selectTemplateId)) {
                        //模版list是否选中
                        templist.get(j).isSelect = true;
                        //选中模版list的内容是什么
                        mChannelList.get(channelIndex).setContentText(templist.get(j).name);
                    }
                }
            }
        }


    }

    /**
     * 在接口回调回来的时候数据呈现不同类型的模板
     */
    private void updateChannelData(Map<String, List<ChannelTemplateInfo.TemplateInfo>> mapNomal, String channelType) {

        /*
         * editable:是否能编辑
         * placeHolderText:当内容可能没内容的时候显示的文字
         * channelTypeId 1:短信，2：微信，3：应用内通知
         */
        if (channelType.equals("1")) {
            mSmsTemplate = mapNomal.get(channelType);
            mSmsTemplateDialog = null;
            // Only a non-empty list changes the row. It copies the view's isEditable flag onto the
            // row and switches the placeholder to a choose-template prompt. A null or empty list
            // leaves the row as it was.
            if (mSmsTemplate != null && mSmsTemplate.size() > 0) {
                mChannelList.get(0).editable = isEditable;
                mChannelList.get(0).placeHolderText = ResUtils.getString(R.string.common_please_choose_channel_template);
            }
        }
        if (channelType.equals("2")) {
            mWechatTemplate = mapNomal.get(channelType);
            mWetchatTemplateDialog = null;
            if (mWechatTemplate != null && mWechatTemplate.size() > 0) {
                mChannelList.get(1).editable = isEditable;
                mChannelList.get(1).placeHolderText = ResUtils.getString(R.string.common_please_choose_channel_template);
            }
        }
        if (channelType.equals("3")) {
            mAppTemplate = mapNomal.get(channelType);
            mAppTemplateDialog = null;
            if (mAppTemplate != null && mAppTemplate.size() > 0) {
                mChannelList.get(2).editable = isEditable;
                mChannelList.get(2).placeHolderText = ResUtils.getString(R.string.common_please_choose_channel_template);
            }
        }
    }

    /**
     * 获取同步渠道所选择的信息
     * 选中渠道就会有渠道对应的模版ID
     *
     * @return 返回值是渠道模版数组
     */
    public List<ChannelTypeTemplateDTOS> getChooseChannelInfo() {
        // Builds one entry per selected row, in row order, holding its channel id and template id.
        // Example: rows 0 and 2 selected give entries for "1" and "3". A selected row with no
        // chosen template is still included with whatever template id it holds.
        List<ChannelTypeTemplateDTOS> list = new ArrayList<>();
        for (int i = 0; i < mChannelList.size(); i++) {
            if (mChannelList.get(i).selectStatus) {
                ChannelTypeTemplateDTOS channel = new ChannelTypeTemplateDTOS();
                channel.setChannelTypeId(mChannelList.get(i).getChannelId());
                channel.setId(mChannelList.get(i).getSelectTemplateId());
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * 设置同步渠道所选择的信息
     *
     * @param list:选择的渠道
     * @param isEditable  是否能编辑
     * @return this
     */
    public SynchronousChannelsView setChooseChannelInfo(List<ChannelTypeTemplateDTOS> list, boolean isEditable) {
        //记录数据
        mEchoData = list;
        // The stored entries are applied only when the templates load, so this call must come
        // before setNotificationType. isEditable also gates row clicks from now on.
        this.isEditable = isEditable;
        return this;
    }

    /**
     * 设置消息类型
     *
     * @param type 消息类型
     */
    public SynchronousChannelsView setNotificationType(String type, String ckey) {
        // Must be set before the request, because the response is looked up under this key.
        mNotificationType = type;
        mCkey = ckey;
        /*
         * 通知类型为5时显示【多选 选填】
         * 否则就显示 【多选 必填】
         */
        updateFntvTitleView(!type.equals("5"));
        // The success handler indexes the rows, so setChannels must have run before this response
        // arrives.
        mHolder.$(NotificationPresenter.class)
                .getNotificationTemplate(mCkey, mNotificationType, onNetWorkCallback);
        return this;
    }
}
