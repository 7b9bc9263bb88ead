/*
 * Groups the album feature's status and type codes into nested interfaces, each a small set of
 * named values. All of them are strings except ImageUploadStatus, which uses ints. String codes
 * must therefore be compared with equals, while upload statuses can be compared with ==.
 */
package net.vellarex.club.commonpicturelive.data;

public interface PictureLives {

    /**
     * 操作类型：1-点赞，2-浏览，3-下载，4-分享
     */
    interface ActionType {
        /**
         * 点赞
         */
        String Like = "1";
        /**
         * 浏览
         */
        String Browse = "2";
        /**
         *下载
         */
        String DownLoad = "3";
        /**
         * 分享
         */
        String Share = "4";
    }

    /**
     * Int codes 1 to 5 for the upload state of one image. The numbers do not follow workflow
     * order: Waiting is 4, placed after Uploading and Fail.
     */
    interface ImageUploadStatus {
        /**
         * 上传成功
         */
        int Success = 1;
        /**
         * 正在上传
         */
        int Uploading = 2;
        /**
         * 上传失败
         */
        int Fail = 3;
        /**
         * 等待上传
         */
        int Waiting = 4;

        /**
         * Fifth upload status, with no comment of its own. Any code that switches over these
         * values needs a branch for it.
         */
        int Space_Not_Enough = 5;

    }

    /**
     * 图集官方状态管理：0-冻结，1-公开，2-删除，3-隐藏, 4-申诉中
     */
    interface AlbumStatus {
        String Open = "1";
        String Delete = "2";
        String Hide = "3";
        String In_Appeal = "4";
        /**
         * Freeze is listed last but holds the lowest code, "0".
         */
        String Freeze = "0";
    }

    /**
     * 图集用户隐藏状态: 0-开启隐藏， 1-关闭隐藏（即正常）
     */
    interface AlbumShowState {
        String Yes = "1";
        /**
         * Per the comment above, Yes ("1") means hiding is off and the album shows normally. No
         * ("0") means the user has hidden it.
         */
        String No = "0";
    }

    /**
     * 会员状态: 0-非会员，1-是会员
     */
    interface ShowHostState {
        String Yes = "1";
        String No = "0";
    }

    /**
     * 精选热门的状态管理：1-yes
     */
    interface FeaturedStatus {
        /**
         * Only the positive value is defined, so there is no constant for the non-featured case.
         */
        String Yes = "1";
    }

    /**
     * 图集的归属 0无，1个人，2圈子
     */
    interface PertainType {
        String No_Type = "0";
        String Person = "1";
        String Chamber = "2";
    }

    /**
     * 图集的类型 0无，1代表个人拍摄，2活动拍摄
     */
    interface AlbumType {
        String No_Type = "0";
        String Person = "1";
        String Activity = "2";
    }

    /**
     * 是否为封面：0-否，1-是
     */
    interface AlbumImageUseType {
        String Normal = "0";
        String Is_Cover = "1";
    }

    /**
     * 审核状态：0-待审核，1-已审核
     */
    interface AlbumImageAuditStatus {
        /**
         * Is_Open takes the value given above for audited ("1"), and Is_Hide takes the value for
         * pending ("0").
         */
        String Is_Open = "1";
        String Is_Hide = "0";
    }

    /**
     * 是否可编辑标识：1-可编辑
     */
    interface EditPermission {
        /**
         * As with FeaturedStatus, only the permitted value has a constant.
         */
        String Yes = "1";
    }

    interface AlbumImageSortType {
        /**
         * Odd codes are the reverse orders and even codes the forward ones. Codes 1 and 2 sort by
         * shooting, and codes 3 and 4 sort by uploading.
         */
        String Shooting_Picture_Reverse_Sort = "1";
        String Shooting_Picture_Sort = "2";
        String Uploading_Picture_Reverse_Sort = "3";
        String Uploading_Picture_Sort = "4";
    }

    /**
     * 我的图集的tab
     */
    interface MyAlbumType {
        String All_Type = "0";
        String Public_Type = "1";
        String Public_Normal_Type = "2";
    }
}
