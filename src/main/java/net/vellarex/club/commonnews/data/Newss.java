/*
 * Groups the news module's codes into nested constant interfaces, keeping each in its literal
 * type: ArticleType, LikeType and CoverTypeType as String, BitmapSource as int, and PublishType as
 * boxed Integer.
 */
package net.vellarex.club.commonnews.data;

public interface Newss {

    interface ArticleType {
        String Default = "0";//默认
        String Committee = "1";//商委
    }

    /**
     * Codes are strings and are not consecutive (4 to 6 are skipped), so compare them with equals.
     */
    interface LikeType {

        String Article = "1";//文章点赞
        String Comment = "2";//评论点赞
        String Reply = "3";//回复点赞
        String Video = "7";//视频点赞
        String Video_Comment = "8";//视频评论点赞
    }


    interface CoverTypeType {
        /**
         * 封面图样式，自动 = 0，一个 = 1，三个 = 2
         */
        String Automatic = "0";
        String One = "1";
        String Three = "2";
    }

    interface BitmapSource {
        /**
         * 生成长图文章信息类型, 文章详情 = 0, 海报 = 1, 长封面 = 2
         */
        int Article_Info = 0;
        int Poster = 1;
        int Long_Cover = 2;
    }

    interface PublishType {
        /**
         * 发布类型 1商会动态,2商会主页,3通用后台,4爬虫文章 ,5产品服务   6普通用户     7商会动态
         */

        Integer Chamber = 1;
        /**
         * These are boxed Integer values, so compare them with equals rather than ==.
         */
        Integer Enterprise = 2;
        Integer General_Backstage = 3;
        Integer Crawler_Article = 4;
        Integer Product_Service = 5;
        Integer Personal=6;
        Integer Chamber_Dynamics=7;
    }
}
