package net.vellarex.club.commonysh.listener;

public interface CommonDigitalHumanDialogListener {
  /**
   * 确定
   *
   * @param isCheck 是否已选
   */
  void onConfirm(boolean isCheck);
}
