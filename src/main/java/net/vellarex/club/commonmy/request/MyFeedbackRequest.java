package net.vellarex.club.commonmy.request;

/**
 * 意见反馈
 */
public class MyFeedbackRequest {
}
