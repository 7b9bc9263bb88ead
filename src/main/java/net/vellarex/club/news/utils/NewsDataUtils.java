/*
 * Cuts a "guess you like" article list into batches of at most three for display. A caller keeps
 * the index, reads the current batch with getCurBatchGuessYouLikeArticleList, and advances with
 * getNextBatchGuessYouLikeArticlePosition. An index past the end wraps back to the start.
 */
package net.vellarex.club.news.utils;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonnews.bean.NewsGuessYouLikeInfo;
import net.vellarex.club.commonnews.bean.NewsGuessYouLikeInfo.Article;

/**
    * 数据处理工具类
 */
public class NewsDataUtils {
    /**
     * 获取当前批次的猜你喜欢文章列表
     */
    public static List<Article> getCurBatchGuessYouLikeArticleList(NewsGuessYouLikeInfo data, int curIndex) {
        List<Article> tempList = new ArrayList<>();

        if (data != null && !data.isEmptyList()) {
            List<Article> list = data.list;
            // An index at or past the end restarts at 0. With 7 items, index 9 yields items 0, 1
            // and 2.
            if (curIndex >= list.size()) {
                curIndex = 0;
            }
            for (int i = curIndex; i < list.size(); i++) {
                // At most three items are taken, from curIndex through curIndex + 2. With 7 items,
                // index 6 yields only item 6.
                if (i <= (curIndex + 2)) {
                    tempList.add(list.get(i));
                }
            }
        }
        return tempList;
    }

    /**
     * 获取下一批次的猜你喜欢文章的位置
     */
    public static int getNextBatchGuessYouLikeArticlePosition(NewsGuessYouLikeInfo data, int curIndex){
        if (data != null && !data.isEmptyList()) {
            // The result may pass the list size, for example 6 → 9 with 7 items. The batch getter
            // then wraps 9 to 0.
            if (curIndex < data.list.size()) {
                return curIndex + 3;
            }
        }
        return 0;
    }
}
