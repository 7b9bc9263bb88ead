/*
 * Wraps a list of per-member album summaries. Each summary bundles album text, author fields and a
 * list of album images from the shared commonscommon bean. Every member is exposed through a
 * getter only, so instances are read as delivered.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

public class PictureLiveMemberAlbumInfo {
    private List<PictureLiveMemberAlbumInfo.AlbumListInfo> list;

    public List<PictureLiveMemberAlbumInfo.AlbumListInfo> getList() {
        return list;
    }

    public static class AlbumListInfo {
        private String albumId;
        private String userName;
        private String albumIntro;
        private String albumName;
        /**
         * The counts are kept as strings, not numbers. Any arithmetic or comparison must parse
         * them first and cope with null or non-numeric text.
         */
        private String browseCount;
        private String likeCount;
        private String portrait;
        private String identityPost;
        private String identityAgency;
        /**
         * The image list may be null or empty. It is separate from imgCount, and nothing here
         * keeps the two in step.
         */
        private List<PictureLiveAlbumImageInfo> albumImages;
        private String imgCount;

        public String getAlbumId() {
            return albumId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAlbumIntro() {
            return albumIntro;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getIdentityPost() {
            return identityPost;
        }

        public String getIdentityAgency() {
            return identityAgency;
        }

        public List<PictureLiveAlbumImageInfo> getAlbumImages() {
            return albumImages;
        }

        public String getImgCount() {
            return imgCount;
        }
    }
}
