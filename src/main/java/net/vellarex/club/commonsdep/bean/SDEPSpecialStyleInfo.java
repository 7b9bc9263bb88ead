/*
 * Holds one set of styling values for the SDEP screens: home bottom-tab icons and text colours,
 * guest list colours, SDEP detail decorations, the live enter-button text colour, and
 * united-meeting backgrounds, buttons and back icon. All values arrive at once through a single
 * positional constructor and are read back through plain getters; setters can replace any of them
 * later. Every value except the guest top background is an int, and nothing here checks or
 * converts them, so what each int means is decided by the code that builds and reads the object.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPSpecialStyleInfo {
    /**
     * 主页 · 切换功能 · 联合会议
     */
    private int selectBottomUnitedMeetingTabIcon;
    /**
     * 主页 · 切换功能 · 嘉宾
     */
    private int selectBottomGuestTabIcon;
    /**
     * 主页 · 切换功能 · 直播
     */
    private int selectBottomLiveTabIcon;
    /**
     * 主页 · 切换功能 · SDEP
     */
    private int selectBottomSDEPTabIcon;
    /**
     * 主页 · 底部 TAB (除嘉宾) · 文字颜色
     */
    private int selectBottomTabTextColor;
    /**
     * 主页 · 底部 嘉宾 TAB · 文字颜色
     */
    private int selectGuestTabTextColor;
    /**
     * 嘉宾 · 顶部背景
     */
    private String guestTopBg;
    /**
     * 嘉宾 列表 · 标题间隔区 · 文字颜色
     */
    private int unitedMeetingTitleColor;
    /**
     * 嘉宾 列表 · 信息 · 备注信息颜色 (备注信息/学校/封面底部文字/简介)
     */
    private int unitedMeetingRemarkColor;
    /**
     * 嘉宾 列表 · 信息 · 名字颜色
     */
    private int unitedMeetingNameColor;
    /**
     * SDEP 详情/详情列表 · 分享按钮背景
     */
    private int sdepButtonBg;
    /**
     * SDEP 详情/详情列表 · 标题中字体颜色
     */
    private int sdepTitleColor;
    /**
     * SDEP 详情/详情列表 · 标题两边线条颜色
     */
    private int sdepTitleLineColor;
    /**
     * SDEP 详情/详情列表 · 模块背景
     */
    private int sdepModuleBg;

    /**
     * 直播 · 一键进入 按钮 字体颜色
     */
    private int liveEnterTextColor;

    /**
     * 联合会议 界面背景颜色
     */
    private int unitedMeetingBgColor;

    /**
     * 嘉宾 | 详情 · 关注按钮 marginTop
     */
    private int followMarginTop;

    /**
     * 联合会议 倒计时按钮 / 查看活动按钮 背景
     */
    private int unitedMeetingActivityButtonBg;

    /**
     * 联合会议 倒计时按钮 / 查看活动按钮 字体颜色
     */
    private int unitedMeetingActivityTextColor;

    /**
     * 联合会议 顶部切换条目 背景颜色
     */
    private int unitedMeetingActivityItemBgColor;

    /**
     * 联合会议 顶部切换条目 最后一个条目 背景
     */
    private int unitedMeetingActivityItemLastBg;

    /**
     * 联合会议 生态合作伙伴 字体颜色
     */
    private int unitedMeetingActivityEcoPartnerTextColor;

    /**
     * 联合会议 生态合作伙伴 背景
     */
    private int unitedMeetingActivityEcoPartnerBg;

    /**
     * 联合会议 返回图标
     */
    private int unitedMeetingBackIcon;

    /**
     * Takes all 24 values by position, in the same order as the field declarations. Because 23 of
     * them are ints, swapping two neighbours still compiles and silently puts a colour into an
     * icon slot, so any change to this list has to be matched at every call site.
     */
    public SDEPSpecialStyleInfo(int selectBottomUnitedMeetingTabIcon, int selectBottomGuestTabIcon, int selectBottomLiveTabIcon, int selectBottomSDEPTabIcon, int selectBottomTabTextColor, int selectGuestTabTextColor, String guestTopBg, int unitedMeetingTitleColor, int unitedMeetingRemarkColor, int unitedMeetingNameColor, int sdepButtonBg, int sdepTitleColor, int sdepTitleLineColor, int sdepModuleBg, int liveEnterTextColor, int unitedMeetingBgColor, int followMarginTop, int unitedMeetingActivityButtonBg, int unitedMeetingActivityTextColor, int unitedMeetingActivityItemBgColor, int unitedMeetingActivityItemLastBg, int unitedMeetingActivityEcoPartnerTextColor, int unitedMeetingActivityEcoPartnerBg, int unitedMeetingBackIcon) {
        // Positions one to four are the selected-state icons for the four home bottom tabs, in the
        // order united meeting, guest, live, SDEP.
        this.selectBottomUnitedMeetingTabIcon = selectBottomUnitedMeetingTabIcon;
        this.selectBottomGuestTabIcon = selectBottomGuestTabIcon;
        this.selectBottomLiveTabIcon = selectBottomLiveTabIcon;
        this.selectBottomSDEPTabIcon = selectBottomSDEPTabIcon;
        // Positions five and six split the tab text colour: one value for every bottom tab except
        // guest, one for the guest tab alone.
        this.selectBottomTabTextColor = selectBottomTabTextColor;
        this.selectGuestTabTextColor = selectGuestTabTextColor;
        // Position seven is the only String, so passing an int here fails to compile; it is the
        // one slot where the type catches a misplaced argument. It may be null, since nothing
        // checks it.
        this.guestTopBg = guestTopBg;
        // Positions eight to ten are the guest-list title, remark and name colours, even though
        // their names begin with unitedMeeting.
        this.unitedMeetingTitleColor = unitedMeetingTitleColor;
        this.unitedMeetingRemarkColor = unitedMeetingRemarkColor;
        this.unitedMeetingNameColor = unitedMeetingNameColor;
        // Positions eleven to fourteen style the SDEP detail and detail-list screens: share button
        // background, title text, the lines beside the title and the module background.
        this.sdepButtonBg = sdepButtonBg;
        this.sdepTitleColor = sdepTitleColor;
        this.sdepTitleLineColor = sdepTitleLineColor;
        this.sdepModuleBg = sdepModuleBg;
        // Positions fifteen and sixteen are the live enter-button text colour and the
        // united-meeting page background colour.
        this.liveEnterTextColor = liveEnterTextColor;
        this.unitedMeetingBgColor = unitedMeetingBgColor;
        // Position seventeen is a margin rather than a colour or icon; the int is stored as given,
        // with no unit conversion.
        this.followMarginTop = followMarginTop;
        // Positions eighteen to twenty-three belong to the united-meeting activity area: button
        // background and text, switch item background, the separate last-item background, and
        // eco-partner text and background.
        this.unitedMeetingActivityButtonBg = unitedMeetingActivityButtonBg;
        this.unitedMeetingActivityTextColor = unitedMeetingActivityTextColor;
        this.unitedMeetingActivityItemBgColor = unitedMeetingActivityItemBgColor;
        this.unitedMeetingActivityItemLastBg = unitedMeetingActivityItemLastBg;
        this.unitedMeetingActivityEcoPartnerTextColor = unitedMeetingActivityEcoPartnerTextColor;
        this.unitedMeetingActivityEcoPartnerBg = unitedMeetingActivityEcoPartnerBg;
        // Position twenty-four, the back icon, ends the list; every field is assigned exactly once
        // here, so none keeps a default after construction.
        this.unitedMeetingBackIcon = unitedMeetingBackIcon;
    }

    /**
     * Accessors come in a different order from the fields and the constructor, starting with the
     * united-meeting values, so find a pair by name rather than by position. Each getter returns
     * its field unchanged, and each setter overwrites it with no range or null check.
     */
    public int getUnitedMeetingBackIcon() {
        return unitedMeetingBackIcon;
    }

    public void setUnitedMeetingBackIcon(int unitedMeetingBackIcon) {
        this.unitedMeetingBackIcon = unitedMeetingBackIcon;
    }

    public int getUnitedMeetingActivityEcoPartnerTextColor() {
        return unitedMeetingActivityEcoPartnerTextColor;
    }

    public void setUnitedMeetingActivityEcoPartnerTextColor(int unitedMeetingActivityEcoPartnerTextColor) {
        this.unitedMeetingActivityEcoPartnerTextColor = unitedMeetingActivityEcoPartnerTextColor;
    }

    public int getUnitedMeetingActivityEcoPartnerBg() {
        return unitedMeetingActivityEcoPartnerBg;
    }

    public void setUnitedMeetingActivityEcoPartnerBg(int unitedMeetingActivityEcoPartnerBg) {
        this.unitedMeetingActivityEcoPartnerBg = unitedMeetingActivityEcoPartnerBg;
    }

    public int getUnitedMeetingActivityButtonBg() {
        return unitedMeetingActivityButtonBg;
    }

    public void setUnitedMeetingActivityButtonBg(int unitedMeetingActivityButtonBg) {
        this.unitedMeetingActivityButtonBg = unitedMeetingActivityButtonBg;
    }

    public int getUnitedMeetingActivityTextColor() {
        return unitedMeetingActivityTextColor;
    }

    public void setUnitedMeetingActivityTextColor(int unitedMeetingActivityTextColor) {
        this.unitedMeetingActivityTextColor = unitedMeetingActivityTextColor;
    }

    public int getUnitedMeetingActivityItemBgColor() {
        return unitedMeetingActivityItemBgColor;
    }

    public void setUnitedMeetingActivityItemBgColor(int unitedMeetingActivityItemBgColor) {
        this.unitedMeetingActivityItemBgColor = unitedMeetingActivityItemBgColor;
    }

    /**
     * Kept apart from the item background colour, so the last switch item can be styled unlike the
     * others.
     */
    public int getUnitedMeetingActivityItemLastBg() {
        return unitedMeetingActivityItemLastBg;
    }

    public void setUnitedMeetingActivityItemLastBg(int unitedMeetingActivityItemLastBg) {
        this.unitedMeetingActivityItemLastBg = unitedMeetingActivityItemLastBg;
    }

    /**
     * Returns the raw margin as stored; any conversion to pixels has to happen where it is
     * applied.
     */
    public int getFollowMarginTop() {
        return followMarginTop;
    }

    public void setFollowMarginTop(int followMarginTop) {
        this.followMarginTop = followMarginTop;
    }

    public int getUnitedMeetingBgColor() {
        return unitedMeetingBgColor;
    }

    public void setUnitedMeetingBgColor(int unitedMeetingBgColor) {
        this.unitedMeetingBgColor = unitedMeetingBgColor;
    }

    /**
     * Only selected-state tab icons are held; this class stores no unselected icon for any tab.
     */
    public int getSelectBottomUnitedMeetingTabIcon() {
        return selectBottomUnitedMeetingTabIcon;
    }

    public void setSelectBottomUnitedMeetingTabIcon(int selectBottomUnitedMeetingTabIcon) {
        this.selectBottomUnitedMeetingTabIcon = selectBottomUnitedMeetingTabIcon;
    }

    public int getSelectBottomGuestTabIcon() {
        return selectBottomGuestTabIcon;
    }

    public void setSelectBottomGuestTabIcon(int selectBottomGuestTabIcon) {
        this.selectBottomGuestTabIcon = selectBottomGuestTabIcon;
    }

    public int getSelectBottomLiveTabIcon() {
        return selectBottomLiveTabIcon;
    }

    public void setSelectBottomLiveTabIcon(int selectBottomLiveTabIcon) {
        this.selectBottomLiveTabIcon = selectBottomLiveTabIcon;
    }

    public int getSelectBottomSDEPTabIcon() {
        return selectBottomSDEPTabIcon;
    }

    public void setSelectBottomSDEPTabIcon(int selectBottomSDEPTabIcon) {
        this.selectBottomSDEPTabIcon = selectBottomSDEPTabIcon;
    }

    public int getLiveEnterTextColor() {
        return liveEnterTextColor;
    }

    public void setLiveEnterTextColor(int liveEnterTextColor) {
        this.liveEnterTextColor = liveEnterTextColor;
    }

    public int getSelectBottomTabTextColor() {
        return selectBottomTabTextColor;
    }

    public void setSelectBottomTabTextColor(int selectBottomTabTextColor) {
        this.selectBottomTabTextColor = selectBottomTabTextColor;
    }

    public int getSelectGuestTabTextColor() {
        return selectGuestTabTextColor;
    }

    public void setSelectGuestTabTextColor(int selectGuestTabTextColor) {
        this.selectGuestTabTextColor = selectGuestTabTextColor;
    }

    /**
     * The only accessor pair typed String. The value is null if null was passed to the constructor
     * or setter, since neither checks it.
     */
    public String getGuestTopBg() {
        return guestTopBg;
    }

    public void setGuestTopBg(String guestTopBg) {
        this.guestTopBg = guestTopBg;
    }

    public int getUnitedMeetingTitleColor() {
        return unitedMeetingTitleColor;
    }

    public void setUnitedMeetingTitleColor(int unitedMeetingTitleColor) {
        this.unitedMeetingTitleColor = unitedMeetingTitleColor;
    }

    public int getUnitedMeetingRemarkColor() {
        return unitedMeetingRemarkColor;
    }

    public void setUnitedMeetingRemarkColor(int unitedMeetingRemarkColor) {
        this.unitedMeetingRemarkColor = unitedMeetingRemarkColor;
    }

    public int getUnitedMeetingNameColor() {
        return unitedMeetingNameColor;
    }

    public void setUnitedMeetingNameColor(int unitedMeetingNameColor) {
        this.unitedMeetingNameColor = unitedMeetingNameColor;
    }

    /**
     * One set of four SDEP values covers both the detail and the detail-list screens; there is no
     * separate value for each screen.
     */
    public int getSdepButtonBg() {
        return sdepButtonBg;
    }

    public void setSdepButtonBg(int sdepButtonBg) {
        this.sdepButtonBg = sdepButtonBg;
    }

    public int getSdepTitleColor() {
        return sdepTitleColor;
    }

    public void setSdepTitleColor(int sdepTitleColor) {
        this.sdepTitleColor = sdepTitleColor;
    }

    public int getSdepTitleLineColor() {
        return sdepTitleLineColor;
    }

    public void setSdepTitleLineColor(int sdepTitleLineColor) {
        this.sdepTitleLineColor = sdepTitleLineColor;
    }
      /**
       * Like every other setter here, this changes only this object, so a reader that already took
       * the old value keeps it until it reads again.
       */
      public int getSdepModuleBg() {
        return sdepModuleBg;
    }

    public void setSdepModuleBg(int sdepModuleBg) {
        this.sdepModuleBg = sdepModuleBg;
    }
}
