/*
 * Describes one editable item on the expert-center edit page: its title, the description text,
 * whether that text is folded, whether the title bar shows, and which edit style it uses.
 */
package net.vellarex.club.my.bean;

/**
 * 专家中心编辑页面-item实体
 */
public class MyExpertItemInfo {
    /**
     * 标题
     */
    public String title;
    /**
     * Textarea中的内容描述
     */
    public String instruction;
    /**
     * 是否折叠Textarea中的内容描述
     */
    public boolean foldInstruction;
    /**
     * 是否显示Title栏，默认显示Title栏
     */
    public boolean showTitle = true;
    /**
     * item编辑样式（文本输入框、文件）
     */
    public int editType;

    /**
     * The title-bar flag is not a parameter, so each new item starts with the title shown until a
     * caller sets it to false.
     */
    public MyExpertItemInfo(String title, String instruction, boolean foldInstruction, int editType) {
        this.title = title;
        this.instruction = instruction;
        this.foldInstruction = foldInstruction;
        this.editType = editType;
    }

    @Override
    public String toString() {
        return "MyExpertItemInfo{" +
                "title='" + title + '\'' +
                ", instruction='" + instruction + '\'' +
                ", foldInstruction=" + foldInstruction +
                ", showTitle=" + showTitle +
                ", editType=" + editType +
                '}';
    }
}
