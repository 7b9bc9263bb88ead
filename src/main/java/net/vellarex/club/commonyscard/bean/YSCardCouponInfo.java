package net.vellarex.club.commonyscard.bean;

import java.util.List;

/**
 * @description 优惠券信息
 */
public class YSCardCouponInfo {

    /**
     * These constants match the userCouponStatus values 0, 1 and 2 documented below.
     */
    public static final int No_Use = 0;
    public static final int Past_Due = 1;
    public static final int Used = 2;
    // 优惠券id
    public String id;
    // 优惠券模板id
    public String couponId;
    // 优惠券名称
    public String name;
    // 优惠券金额(单位：元)
    public String discount;
    // 优惠券可使用的商品列表
    public List<GoodsListElement> goodsList;
    // 优惠券类型(1 满减券，2 折扣券)
    public int type;
    // 优惠券类型(1：全场通用券 2：品牌通用券 3：专卡通用券 4：活动通用券)
    public int scope;
    // 优惠券使用门槛(满<x>元): 0无门槛使用，其他需要满<x>元
    public int useLimit;
    // 优惠券是否可以分享(0：不可分享)
    public int validShare;
    // 优惠券是否可以套娃(0：不可转赠)
    public int validUse;
    // 有效期
    public String validDays;
    // 优惠券已领取数量
    public int sendSize;
    // 用户优惠券领取情况(true：领取过 false：未领取)
    public boolean receive;
    // 用户可领取数量
    public int count;
    // 优惠券状态(1：进行中；2：已结束)
    public int status;
    // 优惠券在用户身份下的有效开始时间
    public String userValidStartTime;
    // 优惠券在用户身份下的有效结束时间
    public String userValidEndTime;
    // 用户优惠券状态（0：未使用 1：已过期 2：已使用）
    public int userCouponStatus;
    // 用户优惠券领取时生成的id
    public String userCouponId;
    // 优惠券价格（如返回值等于优惠券面额，表示可以全额抵扣订单金额）
    public long price;

    public static class GoodsListElement {
        // 商品id
        public String goodsId;
        // 商品名称
        public String goodsName;
        // 模板id
        public String templateId;
        // 商品价格（单位：元）
        public double goodsPrice;
        // 商品图片
        public String goodsImg;
    }
}
