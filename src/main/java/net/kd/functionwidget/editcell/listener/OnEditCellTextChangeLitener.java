/*
 * Callback that receives the edit cell's changed text as a String.
 */
package net.kd.functionwidget.editcell.listener;

/**
 * 输入框文字变化
 */
public interface OnEditCellTextChangeLitener {
    void onTextChange(String changeString);
}
