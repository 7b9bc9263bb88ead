/*
 * Classifies an account type string: only the exact values "4" and "5" count as a service account,
 * and anything else returns false.
 */
package net.vellarex.club.commonysh.utils;

public class MyAccountTypeProvider {

    /**
     * 判断是否服务号
     *
     * @param accountType 账号类型, 4 或 5 为服务号
     * */
    public static boolean isServiceAccount(String accountType){
        if(TextUtils.isNull(accountType)){
            return false;
        }

        if("4".equals(accountType) || "5".equals(accountType)) {
            return true;
        }

        return false;
    }


}
