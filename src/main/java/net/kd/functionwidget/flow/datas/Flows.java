/*
 * Integer codes for item width styles, alignment and selection or line limits, plus predicates
 * that group codes of the same kind.
 */
package net.kd.functionwidget.flow.datas;

/**
 *
 * 流式布局的一些静态变量内容
 *
 */
public class Flows {

    /**
     * 没有限制选中的item数量
     */
    public static final int No_Limit_Min_Sel = 0;

    /**
     * item左对齐
     */
    public static final int Left_Align = 0;

    /**
     * item右对齐
     */
    public static final int Right_Align = 1;

    /**
     * item非固定
     * 有多少内容，占据多少宽度
     */
    public static final int Wrap_Content = 0;

    /**
     * item固定
     * 设置多少，就是多少
     */
    public static final int Fixed = 1;

    /**
     * Width style code that shares value 2 with Justify_Align, so a code only has meaning within
     * the style group it was read for.
     */
    public static final int Match_Parent = 2;

    /**
     * Integer.MAX_VALUE, the default FlowView uses for both the line limit and the per-line item
     * limit.
     */
    public static final int No_Limit = Integer.MAX_VALUE;

    /**
     * 每行item两处两边对其
     */
    public static final int Justify_Align = 2;

    public static final int Match_Parent_But_Except_Last_Line = 3;

    /**
     * Shares value 3 with Match_Parent_But_Except_Last_Line, so it only has meaning for an
     * alignment code.
     */
    public static final int Justify_Align_But_Last_Line_Left_Align = 3;

    /**
     * True for either match-parent code, 2 or 3.
     */
    public static boolean isMatchParents(int style){
        return style == Match_Parent || style == Match_Parent_But_Except_Last_Line;
    }

    public static boolean isJustifyAlign(int style){
        return style == Justify_Align || style == Justify_Align_But_Last_Line_Left_Align;
    }


    public static boolean isWrapContents(int sel){
        return sel == Wrap_Content;
    }

    public static boolean isMatchParentButExceptLastLine(int sel){
        return sel == Match_Parent_But_Except_Last_Line;
    }


    public static boolean isJustifyAlignButExceptLastLine(int sel){
        return sel == Justify_Align_But_Last_Line_Left_Align;
    }

}
