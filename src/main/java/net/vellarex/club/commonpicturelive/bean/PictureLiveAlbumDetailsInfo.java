/*
 * Details of one album as a mostly read-only bundle: scalar fields, two owner records (ChamberVO
 * and WxUserVO) and a linked-business record. Apart from coverImg, which setCoverImg can replace,
 * nothing in the class or its three nested types is assigned by its own methods. The nested
 * records are plain references and may be null, unlike the int and boolean fields, which default
 * to 0 and false.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveAlbumDetailsInfo {
    private String albumName;
    private String browseTotal;
    private String adminUser;
    private String coverImg;
    private PictureLiveAlbumDetailsInfo.ChamberVO chamberVO;
    private PictureLiveAlbumDetailsInfo.WxUserVO wxUserVO;
    private String organizerShow;
    private String newQrCode;
    private String id;
    private String albumType;
    private String ckey;
    private String middleImg;
    private String featuredStatus;
    /**
     * Both counts are primitive ints, so a missing value reads 0 rather than null. The class does
     * not relate imgCount to maxImgCount in any way.
     */
    private int imgCount;
    private int maxImgCount;
    private String sortingRule;
    private String status;
    private String introduce;
    private boolean followChamber;
    private PictureLiveAlbumDetailsInfo.AlbumAssociatedBusinessInfo albumAssociatedBusiness;

    public String getAlbumName() {
        return albumName;
    }

    public String getBrowseTotal() {
        return browseTotal;
    }

    public String getAdminUser() {
        return adminUser;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * This is the only setter in the class, so coverImg is the one field a caller can overwrite
     * after the object is built.
     */
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public PictureLiveAlbumDetailsInfo.ChamberVO getChamberVO() {
        return chamberVO;
    }

    public PictureLiveAlbumDetailsInfo.WxUserVO getWxUserVO() {
        return wxUserVO;
    }

    public String getOrganizerShow() {
        return organizerShow;
    }

    public String getNewQrCode() {
        return newQrCode;
    }

    public String getId() {
        return id;
    }

    public String getAlbumType() {
        return albumType;
    }

    public String getCkey() {
        return ckey;
    }

    public String getMiddleImg() {
        return middleImg;
    }

    public String getFeaturedStatus() {
        return featuredStatus;
    }

    public int getImgCount() {
        return imgCount;
    }

    public int getMaxImgCount() {
        return maxImgCount;
    }

    public String getSortingRule() {
        return sortingRule;
    }

    public String getStatus() {
        return status;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns the primitive followChamber flag, which is false by default. It is named
     * getFollowChamber rather than the usual isFollowChamber.
     */
    public boolean getFollowChamber() {
        return followChamber;
    }

    public PictureLiveAlbumDetailsInfo.AlbumAssociatedBusinessInfo getAlbumAssociatedBusiness() {
        return albumAssociatedBusiness;
    }

    /**
     * Read-only name, id and activity type of a business tied to the album, all kept as strings.
     */
    public static class AlbumAssociatedBusinessInfo {
        private String businessName;
        private String businessId;
        private String activityType;

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getActivityType() {
            return activityType;
        }
    }

    /**
     * Read-only name, logo, id and ckey of a chamber record. Its id and ckey are separate from the
     * album's own id and ckey fields.
     */
    public static class ChamberVO {
        private String name;
        private String systemLogo;
        private String id;
        private String ckey;

        public String getName() {
            return name;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public String getId() {
            return id;
        }

        public String getCkey() {
            return ckey;
        }
    }

    /**
     * Read-only user name, avatar and user id, held in the album through wxUserVO.
     */
    public static class WxUserVO {
        private String userName;
        private String avatar;
        private String userId;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }
    }
}
