/*
 * Gathers the line-by-line output of OkHttp's HttpLoggingInterceptor into a request buffer and a
 * response buffer, and writes each buffer as one debug log entry when its end marker arrives. A
 * request start line or a response status line opens a block, flushes any text left from an
 * unfinished block, asks NetWorkManager whether that line's URL is ignored, and appends the
 * current page name. Lines inside an open, non-ignored block are buffered, and a line that is
 * whole JSON is unescaped and pretty-printed first. Flags and buffers persist between calls, so
 * correct grouping depends on lines arriving in the interceptor's order.
 */
package net.kd.librarynetwork.logger;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ViewExposeUtils;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.librarynetwork.data.LogTags;
import net.kd.librarynetwork.utils.GsonUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetWorkLogger2 implements HttpLoggingInterceptor.Logger {

    /**
     * Text of the request block being collected; it is emptied after each flush so one entry never
     * mixes two requests.
     */
    private StringBuilder mRequestMessage = new StringBuilder();
    private StringBuilder mResponseMessage = new StringBuilder();
    /**
     * isRequest and isResponse mark an open block, and the Ignore flags hold NetWorkManager's
     * verdict for that block's URL; only start and end lines change them.
     */
    private volatile boolean isRequest = false;
    private volatile boolean isResponse = false;
    private volatile boolean isRequestIgnore = false;
    private volatile boolean isResponseIgnore = false;

    /*
     * 使用拦截器实现以下功能：
     * 1、当次请求结束时使用一行输出打印出所有日志(包含请求头、请求内容、请求url、返回头、返回内容)
     * 2、当打印请求头时在最后一行显示当前页面的名称，日志太混乱后好搜索
     * 3、根据NetWorkManager统一过滤的接口
     * 4、格式化Json数据并且自动反转义Json数据，Json数据被转义后特别不好读
     * */
    @Override
    public void log(String message) {

        // Any request start line begins a new request block; '--> END ...' lines do not match here
        // because they start with '--> END'.
        if (message.startsWith("--> POST")||
                message.startsWith("--> GET")||
                message.startsWith("--> PUT")||
                message.startsWith("--> DELETE")||
                message.startsWith("--> PATCH")||
                message.startsWith("--> HEAD")||
                message.startsWith("--> OPTIONS")||
                message.startsWith("--> TRACE")||
                message.startsWith("--> CONNECT")||
                message.startsWith("--> HTTP")){
            String temp = mRequestMessage.toString();
            // Text still buffered here means the previous request never reached its end line, so
            // it is written out rather than dropped.
            if (!TextUtils.isEmpty(temp)) {
                LogUtils.d(LogTags.Tag, temp);
            }
            mRequestMessage.setLength(0);
            isRequest = true;
            // The ignore check sees the start line, which carries the method and URL, and its
            // result holds until the next start line.
            isRequestIgnore = NetWorkManager.getInstance().isIgnoreLogUrl(message);
            // Appending the page name to the start line makes the log searchable by screen; with
            // no current activity nothing is added.
            String currentPage = findCurrentPage();
            if (!TextUtils.isEmpty(currentPage)) {
                message += "\n";
                message += ("Current_Page：" + currentPage);
            }
        }

        // For an ignored request all its lines, including its end line, are skipped, so isRequest
        // stays true until the next start line resets the flags.
        if(isRequest && !isRequestIgnore) {

            //打印的日志中如果存在Json格式，则格式化该Json字符串
            boolean isJson = false;
            // Only a line that is entirely a JSON object or array, e.g. '{"a":1}', counts as JSON;
            // a line with text around the braces is kept as it is.
            if ((message.startsWith("{") && message.endsWith("}")) ||
                    (message.startsWith("[") && message.endsWith("]"))) {
                isJson = true;
            }

            if(isJson) {
                message = GsonUtils.decodeUnicode(message); //先反转义Json字符串
                message = GsonUtils.formatJson(message); //再格式化Json字符串
            }

            mRequestMessage.append(message.concat("\n"));

            //结束拦截
            if (message.startsWith("--> END POST")||
                    message.startsWith("--> END GET")||
                    message.startsWith("--> END PUT")||
                    message.startsWith("--> END DELETE")||
                    message.startsWith("--> END PATCH")||
                    message.startsWith("--> END HEAD")||
                    message.startsWith("--> END OPTIONS")||
                    message.startsWith("--> END TRACE")||
                    message.startsWith("--> END CONNECT")||
                    message.startsWith("--> END HTTP")) {
                // The end line flushes the whole request block at once, and the return keeps that
                // end line out of the response checks below.
                LogUtils.d(LogTags.Tag, mRequestMessage.toString());
                isRequest = false;
                mRequestMessage.setLength(0);
                return;
            }
        }

        // A response status line is '<-- ' followed by the first digit of the status code, e.g.
        // '<-- 200 OK ...'; '<-- END HTTP' starts with a letter and does not match.
        if (message.startsWith("<-- 2")||
                message.startsWith("<-- 3")||
                message.startsWith("<-- 4")||
                message.startsWith("<-- 5")||
                message.startsWith("<-- 6")||
                message.startsWith("<-- 7")||
                message.startsWith("<-- 8")||
                message.startsWith("<-- 9")||
                message.startsWith("<-- 1")){
            String temp = mResponseMessage.toString();
            if (!TextUtils.isEmpty(temp)) {
                LogUtils.d(LogTags.Tag, temp);
            }
            mResponseMessage.setLength(0);
            isResponse = true;
            // The status line also carries the URL, so the ignore rule is applied to responses
            // separately from requests.
            isResponseIgnore = NetWorkManager.getInstance().isIgnoreLogUrl(message);
            String currentPage = findCurrentPage();
            if (!TextUtils.isEmpty(currentPage)) {
                message += "\n";
                message += ("Current_Page：" + currentPage);
            }
        }

        if(isResponse && !isResponseIgnore) {

            //打印的日志中如果存在Json格式，则格式化该Json字符串
            boolean isJson = false;
            if ((message.startsWith("{") && message.endsWith("}")) ||
                    (message.startsWith("[") && message.endsWith("]"))) {
                isJson = true;
            }

            if(isJson){
                message = GsonUtils.decodeUnicode(message);
                message = GsonUtils.formatJson(message);
            }

            mResponseMessage.append(message.concat("\n"));

            //结束拦截
            if (message.startsWith("<-- END HTTP")) {
                // The response block ends only at '<-- END HTTP', after the body lines have been
                // appended.
                LogUtils.d(LogTags.Tag, mResponseMessage.toString());
                isResponse = false;
                mResponseMessage.setLength(0);
            }
        }
    }

    /**
     * 获取当前的页面名称，优先取当前可见的Fragment
     */
    public String findCurrentPage(){
        // Returns null with no current activity; otherwise returns the activity class name,
        // replaced by the deepest matching fragment when the activity is a FragmentActivity.
        Activity activity = ActivityUtils.getCurrentActivity();
        if(activity == null)return null;
        String page = activity.getClass().getName();
        if(activity instanceof FragmentActivity){
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment fragment = filterLocInfo(fragmentManager);
            if(fragment != null){
                page = fragment.getClass().getName();
            }
        }
        return page;
    }

    /**
     * Depth-first search that takes the first fragment in list order whose view passes
     * checkExpose2 and then prefers a match among its children, so a nested fragment wins over its
     * parent; returns null when no fragment passes.
     */
    private Fragment filterLocInfo(FragmentManager fragmentManager){
        List<Fragment> fragments = fragmentManager.getFragments();
        for(int i = 0; i < fragments.size(); i++){
            Fragment fragment = fragments.get(i);
            if(ViewExposeUtils.checkExpose2(fragment.getView())){
                Fragment fragment1 = filterLocInfo(fragment.getChildFragmentManager());
                if(fragment1 != null)return fragment1;
                else return fragment;
            }
        }
        return null;
    }
}
