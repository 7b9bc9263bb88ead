package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;

/**
 * 操作人信息
 */
public class OperatorVO implements Serializable {
}
