/*
 * Receives the index of the tapped item in the list last passed to setDatas.
 */
package net.kd.functionwidget.grid.listener;

/**
 * 点击网格中的一项
 */
public interface GridItemClickListener {
    void onItemClick(int position);
}
