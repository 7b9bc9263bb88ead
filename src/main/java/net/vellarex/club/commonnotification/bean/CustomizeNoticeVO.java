package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;

/**
 * 自定义通知信息
 */
public class CustomizeNoticeVO implements Serializable {
}
