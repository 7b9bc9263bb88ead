/*
 * Opens the official-account screens through RouteManager by route path. Each screen's inputs are
 * packed into a params map, and the target screen must read them back under exactly the same key
 * spelling. Photo and video capture bypass the router and use system MediaStore intents with fixed
 * request codes. The follow-search screen is opened with request code 2089 and closed through
 * finishFollowSearchActivity, which returns the selected list as an extra. The caller's
 * onActivityResult must match these codes and the extra key.
 */
package net.vellarex.club.officialaccount.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import java.io.Serializable
import net.kd.libraryarouter.RouteManager
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean

object OfficialAccountRoutesUtils {

    /**
     * 跳转到服务号首页
     *
     * @param context 启动的上下文
     * @param wxUserId 服务号id
     */
    fun goHomeActivity(context: Context?, wxUserId: String) {
        // The account id goes under the lower-case key official_id, as in goSearch, whereas
        // goContactUsActivity uses Official_Account_Id for the same kind of value.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["official_id"] = wxUserId
        RouteManager.start("/net_vellarex_officialaccount/activity/OfficialAccountHomeActivity", params, context)
    }

    /**
     * 跳转到服务号问卷调查
     * @param context   启动的上下文
     * @param wxUserId  服务号id
     */
    fun goContactUsActivity(context: Context?, wxUserId: String) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["Official_Account_Id"] = wxUserId
        RouteManager.start("/net_vellarex_officialaccount/activity/ContactUsActivity", params, context)
    }

    /**
     * 跳转到服务号问卷调查示例
     *
     * @param context         启动的上下文
     * @param questionnaireId 问卷的id
     * @param title           问卷的标题
     */
    fun goContactUsShowActivity(context: Context?, questionnaireId: String, title: String) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["Questionnaire_Id"] = questionnaireId
        params["Question_Title"] = title
        RouteManager.start("/net_vellarex_officialaccount/activity/ContactUsShowActivity", params, context)
    }

    /**
     * 跳转到服务号派发问卷调查错误
     * @param context         启动的上下文
     * @param title           问卷的标题
     * @param msg             失败后的提示文字
     */
    fun goContactUsFormErrorActivity(context: Context, title: String?, msg: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // A null title or message becomes an empty string, so the error screen always receives
        // both keys.
        params["Question_Title"] = title ?: ""
        params["Question_Error_Msg"] = msg ?: ""
        RouteManager.start("/net_vellarex_officialaccount/activity/ContactUsFormErrorActivity", params, context)
    }

    /**
     * 服务号派发问卷调查结果页面
     *
     * @param context      启动的上下文
     * @param questionInfo 问卷信息
     */
    fun goContactUsFormResultActivity(context: Context?, questionInfo: OfficialAccountContactUsFormBean.YshQuestionnaireDTO) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The whole questionnaire DTO is passed as a single param value rather than split into
        // separate fields.
        params["Question_Info"] = questionInfo
        RouteManager.start("/net_vellarex_officialaccount/activity/ContactUsFormResultActivity", params, context)
    }

    /**
     * 打开照相机相关页面进行拍照。
     * @param activity 拍照所绑定的页面。
     */
    fun goMediaImageCapture(activity: ComponentActivity) {
        // No output location is given, so the result is whatever the camera app puts in the
        // returned intent; it arrives in onActivityResult with request code 2078.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2078)
    }

    /**
     * 打开照相机相关页面进行录制视频。
     * @param activity 录制视频所绑定的页面。
     */
    fun goMediaVideoCapture(activity: ComponentActivity) {
        // Video capture uses request code 2088, which differs from the photo code 2078, so a
        // single onActivityResult can tell the two apart.
        activity.startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), 2088)
    }

    /**
     * 跳转到关注搜索页面
     * @param activity 绑定的页面
     */
    fun goFollowSearchActivity(activity: Activity) {
        // The activity and request code 2089 are passed instead of a params map; the chosen list
        // comes back through finishFollowSearchActivity.
        RouteManager.start("/net_vellarex_officialaccount/activity/FollowSearchActivity", activity, 2089)
    }

    /**
     * 关注搜索页面完成，返回选中的列表
     * @param activity 绑定的页面
     * @param followList 选中的关注列表
     */
    fun finishFollowSearchActivity(activity: Activity, followList: List<OfficialAccountFollowSearchBean>) {
        val intent = Intent()
        // The list is stored as a Serializable extra under Checked_Follow_Search_List, the key the
        // caller must use to read it back.
        intent.putExtra("Checked_Follow_Search_List", followList as Serializable)
        // The result is set before finish so that it is delivered to the caller with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * 跳转到合集页面
     *
     * @param context             启动的上下文
     * @param compilationId       合集的id
     * @param cover               合集的封面
     * @param name                合集的名字
     * @param officialAccountName 服务号名
     * @param officialAccountLogo 服务号的logo
     */
    fun goCompilationActivity(context: Context?, compilationId: String, cover: String, name: String,
                              officialAccountName: String, officialAccountLogo: String) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Five string params carry the collection's id, cover and name plus the owning account's
        // name and logo.
        params["Compilation_Id"] = compilationId
        params["Compilation_Cover"] = cover
        params["Compilation_Name"] = name
        params["Official_Account_Name"] = officialAccountName
        params["Official_Account_Logo"] = officialAccountLogo
        RouteManager.start("/net_vellarex_officialaccount/activity/CompilationActivity", params, context)
    }

    /**
     * 跳转到搜索界面
     *
     * @param context    启动的上下文
     * @param wxUserId   服务号微信用户Id
     * @param name       服务号名字
     * @param logo       服务号Logo
     * @param officialId 服务号Id
     */
    fun goSearch(context: Context?, wxUserId: String, name: String,
                 logo: String, officialId: String) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["Wx_User_Id"] = wxUserId
        params["Official_Account_Name"] = name
        params["Official_Account_Logo"] = logo
        // Both Wx_User_Id and official_id are sent, so the search screen receives the account's
        // WeChat user id and its own id separately.
        params["official_id"] = officialId
        RouteManager.start("/net_vellarex_officialaccount/activity/OfficialAccountSearchActivity", params, context)
    }

}
