/*
 * Holds request tag strings: the three upload tags are literals, and the attachment-list tag comes
 * from NetWorkApiFactory.create, given this interface and the field's own name.
 */
package net.vellarex.club.commonupload.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface UploadApis {
    String Type_Single_File_Upload = "type_single_file_upload";
    String Type_Single_File_Upload_2 = "type_single_file_upload_2";
    String Type_Single_File_Upload_3 = "type_single_file_upload_3";

    /**
     * 获取专家附件列表
     */
    String Get_Expert_Attachment_List = NetWorkApiFactory.create(UploadApis.class,"Get_Expert_Attachment_List");
}
