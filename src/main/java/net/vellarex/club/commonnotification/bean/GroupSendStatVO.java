package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;

/**
 * 群发统计信息
 */
public class GroupSendStatVO implements Serializable {
}
