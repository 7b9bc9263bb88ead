package net.kd.functionwidget.nav.listener;

/**
 * 标题栏条目点击，按需覆写
 */
public class SimpleOnNavBarItemClickListener implements OnNavBarItemClickListener {
}
