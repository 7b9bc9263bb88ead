/*
 * Holds a list of album entries, each carrying an id, album name, status and a nested holder for
 * one small image. With no setters or constructors, these fields are filled only by reflection,
 * such as by a JSON reader.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchPicInfo {
    private List<WorkbenchPicInfo.WorkbenchPicnListInfo> list;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<WorkbenchPicInfo.WorkbenchPicnListInfo> getList() {
        return list;
    }

    public static class WorkbenchPicnListInfo {
        private String id;
        private String albumName;
        private WorkbenchPicInfo.WorkbenchPicnListInfo.ImgInfo img;
        private String status;

        public String getId() {
            return id;
        }

        public String getAlbumName() {
            return albumName;
        }

        public WorkbenchPicInfo.WorkbenchPicnListInfo.ImgInfo getImg() {
            return img;
        }

        public String getStatus() {
            return status;
        }

        public static class ImgInfo {
            private String smallImg;

            public String getSmallImg() {
                return smallImg;
            }
        }
    }
}
