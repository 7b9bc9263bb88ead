package net.vellarex.club.officialaccount.page.contactus.mvi

import java.io.File

import net.vellarex.club.commonofficialaccount.header.OfficialAccountFormRequest

// 意图
sealed class ContactUsIntent {


    // 获取表单内容
    data class GetContactUsForm(val wxUserId: String) : ContactUsIntent()

    // 保存表单
    data class SaveForm(val request: OfficialAccountFormRequest) : ContactUsIntent()

    // 获取答案详情
    data class GetFormAnswerDetails(val questionnaireId: String) : ContactUsIntent()

    // 分享
    data class ShareQuestion(val questionnaireId: String) : ContactUsIntent()

    // 上传文件
    data class UploadFile(val file: File, val position: Int) : ContactUsIntent()

    // 批量上传图片
    data class UploadImageList(val imageList: List<String>, val position: Int) : ContactUsIntent()
}
