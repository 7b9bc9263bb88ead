/*
 * Collects static resource tables used by the expert-center edit page and the course upload
 * screens, builds a mini-program page path for the signed-in user, and picks a file-type icon from
 * a path's MIME type. The tables are plain arrays of resource ids or numbers that callers index
 * into; the two methods are stateless apart from reading the current user id.
 */
package net.vellarex.club.my.data;

import net.kd.baseutils.utils.FileUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.my.R;

/**
 * MyModule工程 相关引用资源汇总
 *
 */

public class MyResources {

    /**
     * 专家中心页面标题名称
     */
    public static final int Expert_Edit_Page_Titles[] = {
            R.string.my_name,
            R.string.my_phone,
            R.string.my_industry_invoked,
            R.string.my_profile,
            R.string.my_title,
            R.string.my_expert_label,
            R.string.my_main_research_directions,
            R.string.my_field_certifications,
            R.string.my_publications,
            R.string.my_case_results_impact,
            R.string.my_representative_cases,
            R.string.my_company,
            R.string.my_set_def_identity,
    };

    /**
     * 专家中心输入框内容最大长度
     */
    public static final int[] Expert_Edit_Page_Value_Max_Length = {
            20,     /**姓名*/
            20,     /**手机号*/
            1000,    /**行业 */
            1000,    /**个人简介*/
            20,     /**职务(职位)*/
            1000,    /**专家标签*/
            1000,    /**主要研究方向*/
            1000,    /**领域资质*/
            1000,    /**发表作品*/
            1000,    /**案例成果影响*/
            1000,    /**代表案例与作品*/
            25,      /**单位名称*/
    };

    /**上传课程微信小程序封面*/
    public static final int Wechat_Mini_Program_Covers[] = {
            R.drawable.my_ic_upload_course_wechat_cover_1,
            R.drawable.my_ic_upload_course_wechat_cover_2,
            R.drawable.my_ic_upload_course_wechat_cover_3,
            R.drawable.my_ic_upload_course_wechat_cover_4
    };

    /**
     * Appends the current user id from UserInfoManager to the fixed page path on every call, so
     * the result follows whichever user is stored; for example, id 42 yields a path ending in
     * userId=42.
     */
    public static String getYshMiniProgramUploadFilePath() {
        return YshMiniProgram_Upload_File_Path + UserInfoManager.getId();
    }

    private static final String YshMiniProgram_Upload_File_Path = "subpackage_profile/pages/edit_textarea/index?pageOrigin=app&userId=";

    /**
     * 过滤专家实力图标
     */
    public static int filterExpertFileIconRes(String filePath) {
        // Starts from the doc icon, which is also what a null MIME type, msword and any unmatched
        // type return.
        int fileIcon = R.drawable.my_ic_file_doc;
            String mimeType = FileUtils.getMimeType(filePath);
            if (mimeType == null) {
                fileIcon = R.drawable.my_ic_file_doc;
            } else if (mimeType.contains("pdf")) {
                fileIcon = R.drawable.my_ic_file_pdf;
            } else if (mimeType.contains("powerpoint")) {
                fileIcon = R.drawable.my_ic_file_ppt;
            } else if (mimeType.contains("msword")) {
                fileIcon = R.drawable.my_ic_file_doc;
            } else if (mimeType.startsWith("image")) {
                fileIcon = R.drawable.my_ic_file_image;
            } else {
                fileIcon = R.drawable.my_ic_file_doc;
            }
        return fileIcon;
    }

}
