/*
 * Codes and Code_Texts are parallel arrays of 13 entries indexed by key position; delete and
 * confirm have empty texts.
 */
package net.kd.constantdata.data;

/**
 * 数字键盘的按键：按键位置 -> 按键码、按键文字
 * 位置0到9为数字，10为小数点，11为删除，12为确认
 */
public interface NumberInputs {
    int Code_Dot = 10;
    int Code_Delete = 11;
    int Code_Confirm = 12;

    int[] Codes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, Code_Dot, Code_Delete, Code_Confirm};

    String[] Code_Texts = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "", ""};
}
