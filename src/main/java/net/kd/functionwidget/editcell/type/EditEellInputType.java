/*
 * String constants naming the input modes: none, plain text or numbers.
 */
package net.kd.functionwidget.editcell.type;

/**
 * 输入框的输入类型
 */
public interface EditEellInputType {
    String NONE = "none";
    String TEXT = "text";
    String NUMBER = "number";
}
