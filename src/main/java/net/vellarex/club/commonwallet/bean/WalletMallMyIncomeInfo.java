/*
 * Serves both as one income entry and as a page of such entries: the list field holds rows of this
 * same class, while page, pageSize, totalPages and totalRows describe the page. Entry fields mix
 * order references, card and goods display data, a signed BigDecimal amount and coded status
 * strings. String constants for source type and credit status sit at the end of the class. There
 * is no logic beyond getters and setters, so every field is null until set.
 */
package net.vellarex.club.commonwallet.bean;

import java.math.BigDecimal;
import java.util.List;

public class WalletMallMyIncomeInfo {

    /**
     * Both are plain strings, and nothing in this class restricts them to any set of values.
     */
    private String customStatus;
    private String customType;

    /**
     * These are boxed Integers, so an absent value stays null, and unboxing it into an int throws
     * NullPointerException. Read them as Integer or check for null first.
     */
    private Integer page;
    private Integer pageSize;
    private Integer totalPages;
    private Integer totalRows;
    /**
     * Each element is another WalletMallMyIncomeInfo, so a page object and its rows share one
     * type. A row's own paging fields and list are independent and may simply stay null, and
     * nothing here prevents further nesting.
     */
    private List<WalletMallMyIncomeInfo> list;

    //订单id
    private String orderSn;
    //子订单id
    private String subOrderId;
    //子订单编号
    private String subOrderSn;
    //卡名称
    private String ckeyName;
    //个人收益时间
    private String createdTs;
    //+-收益金额
    private BigDecimal expenditureIncome;
    //收益状态是否拼卡成功 0:否 1:是
    private String fightStatus;
    //卡等级 1银卡2金卡3铂金卡4黑卡
    private String level;
    private String cardName;
    //卡商品图片
    private String img;
    // 商品名字
    private String goodsName;
    private String ckeyLogo;
    // 收益来源
    private String type;
    // 卡订单笔数
    private String orderCount;
    private String remark;
    //剩余拼卡时间 该日期之后可申请提现 为空时直接申请提现
    private String delayTime;

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public List<WalletMallMyIncomeInfo> getList() {
        return list;
    }

    public void setList(List<WalletMallMyIncomeInfo> list) {
        this.list = list;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCkeyLogo() {
        return ckeyLogo;
    }

    public void setCkeyLogo(String ckeyLogo) {
        this.ckeyLogo = ckeyLogo;
    }

    public String getCkeyName() {
        return ckeyName;
    }

    public void setCkeyName(String ckeyName) {
        this.ckeyName = ckeyName;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    /**
     * The getter returns the value unchanged, so null and the empty string both reach the caller
     * as they are, and the caller decides how to treat each.
     */
    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Test the sign with signum() or compareTo(BigDecimal.ZERO) rather than equals.
     * BigDecimal.equals also compares scale, so new BigDecimal("1.0") and new BigDecimal("1.00")
     * are not equal.
     */
    public BigDecimal getExpenditureIncome() {
        return expenditureIncome;
    }

    public void setExpenditureIncome(BigDecimal expenditureIncome) {
        this.expenditureIncome = expenditureIncome;
    }

    public String getFightStatus() {
        return fightStatus;
    }

    public void setFightStatus(String fightStatus) {
        this.fightStatus = fightStatus;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderSn() {
        return subOrderSn;
    }

    public void setSubOrderSn(String subOrderSn) {
        this.subOrderSn = subOrderSn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // 收益来源类型
    public static final String Type_Recommend = "1";
    /**
     * These codes are strings, so compare them with String.equals rather than ==. A value read
     * from parsed data is a separate String object, and == would compare references.
     */
    public static final String Type_Venture = "5";
    // 状态:0待入账、1已入账
    public static final String Status_To_Be_Credited = "0";
    /**
     * Any status string other than these two codes, including null, matches neither constant.
     */
    public static final String Status_Credited = "1";
}
