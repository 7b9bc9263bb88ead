/*
 * Wraps one pressed key's code and label, and sorts the code into flags once in the constructor.
 */
package net.kd.functionwidget.number.bean;

import net.kd.constantdata.data.NumberInputs;

/**
 * 数字键盘按下的键
 */
public class NumberResultInfo {
    public int code;
    public String codeText;
    public boolean isNumber;
    public boolean isDot;
    public boolean isDelete;
    public boolean isConfirm;

    public NumberResultInfo(int code, String codeText) {
        this.code = code;
        this.codeText = codeText;
        // Codes 0 to 9 are digits, and the other flags compare against NumberInputs constants, so
        // a code matching none leaves all four flags false.
        this.isNumber = code >= 0 && code <= 9;
        this.isDot = code == NumberInputs.Code_Dot;
        this.isDelete = code == NumberInputs.Code_Delete;
        this.isConfirm = code == NumberInputs.Code_Confirm;
    }

    public int getCode() {
        return code;
    }

    public String getCodeText() {
        return codeText;
    }
}
