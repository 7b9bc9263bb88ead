/*
 * Binds a received private-letter message that carries a shared business card into an item view
 * set up by the base card view. bindView first fills the sender header, time and official badge.
 * If msgObject is present, it then fills the card's name, job, company, avatar, phone and address
 * rows, and starts a Glide load for the card background. The only state kept between binds is
 * mBackgroundTarget, the last background load, which each bind clears before deciding whether to
 * start a new one.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageReceiveBusinessCardView extends MessageBaseBusinessCardView implements IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Last Glide target started for the card background, kept so the next bind can clear it before
     * loading or skipping a new image.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    public MessageReceiveBusinessCardView(Context context) {
        this(context, null);
    }

    public MessageReceiveBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageReceiveBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.toUserAvatar);
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));
        // A userType of "2" shows the official badge; any other value, including null, hides it.
        if ("2".equals(data.userType)) {
            getHolder().$(R.id.iv_official).visible(true);
        } else {
            getHolder().$(R.id.iv_official).visible(false);
        }

        PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo = data.msgObject;
        // Without msgObject only the header, time and badge are set; the card rows and the
        // background are not touched.
        if (null == msgObjectInfo) {
            return;
        }
        initTextColor(data);
        getHolder().$(R.id.tv_message).text(ResUtils.getString(R.string.message_recommends_business_card, msgObjectInfo.userName));
        //头像
        String hideAvatar = msgObjectInfo.getHideAvatar();
        // Only a hideAvatar of exactly "0" shows the avatar; null or any other value hides it.
        // INVISIBLE, not GONE, keeps the space of the avatar and its header frame, so the card
        // layout does not shift.
        boolean isShowAvatar = "0".equals(hideAvatar);
        getHolder().$(R.id.iv_avatar).image(msgObjectInfo.avatar).visible(isShowAvatar ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.ll_header).visible(isShowAvatar ? View.VISIBLE : View.INVISIBLE);

        /**文本信息**/
        //姓名
        getHolder().$(R.id.tv_name).text(msgObjectInfo.userName);
        //职业
        getHolder().$(R.id.tv_job).text(msgObjectInfo.post);
        //公司
        getHolder().$(R.id.tv_company).text(msgObjectInfo.unit);
        //电话
        String phone = msgObjectInfo.cardPhone;
        getHolder().$(R.id.tv_phone).text(phone);
        // The phone text and its icon are shown or hidden together, only when phone is non-empty
        // according to TextUtils.isNull.
        getHolder().$(R.id.tv_phone).visible(!TextUtils.isNull(phone));
        getHolder().$(R.id.iv_phone).visible(!TextUtils.isNull(phone));
        //地址
        PrivateLetterMessageInfo.MsgObjectInfo.CardAddress address = msgObjectInfo.cardAddress;
        if (null != address) {
            String province = StringUtils.getContent(address.province);
            String city = StringUtils.getContent(address.city);
            String area = StringUtils.getContent(address.area);
            String street = StringUtils.getContent(address.street);
            String or = StringUtils.getContent(address.address);
            // Each part first passes through StringUtils.getContent, then all parts are joined
            // with no separator: province "A", city "B", area "C", street "D" and address "E" give
            // "ABCDE".
            String result = province + city + area + street + or;

            getHolder().$(R.id.tv_address).text(result);
            getHolder().$(R.id.iv_address).visible(!TextUtils.isNull(result));
            getHolder().$(R.id.tv_address).visible(!TextUtils.isNull(result));
        } else {
            // No address object hides both the address icon and its text.
            getHolder().$(R.id.iv_address).visible(false);
            getHolder().$(R.id.tv_address).visible(false);
        }
        /**背景图**/
        String backgroudImage = msgObjectInfo.cardBackgroundImage;
        // The earlier card's load is cleared first, so its image neither lands late nor stays on
        // this card.
        Glide.with(getContext()).clear(mBackgroundTarget);
        // With no background path the method stops right after the clear, so no new load starts.
        if (TextUtils.isNull(backgroudImage)) {
            return;
        }
        // The stored path is appended to a fixed base prefix to form the request URL.
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result in the disk
        // cache.
        String url = "https://cdn.example/test" + backgroudImage;
        mBackgroundTarget = Glide.with(getContext())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Sets the loaded drawable as the background of the card container
                        // R.id.cl.
                        getHolder().$(R.id.cl).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Glide calls this when the target is cleared, for example by the clear at
                        // the next bind. The placeholder, which may be null, replaces the released
                        // drawable so the view stops drawing it.
                        getHolder().$(R.id.cl).getView().setBackground(placeholder);
                    }
                });
    }
}
