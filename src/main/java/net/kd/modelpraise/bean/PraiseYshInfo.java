package net.kd.modelpraise.bean;

/**
 * 点赞结果，调用方只关心请求是否成功，不读取其中的字段
 */
public class PraiseYshInfo {
}
