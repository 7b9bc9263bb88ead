package net.vellarex.club.notification.fragment;

//商会缴费通知
public class NotificationPaymentFragment extends BulkNotificationFragment {

}
