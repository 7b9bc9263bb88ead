/*
 * Turns registration form definitions into choice lists, collects answers into request maps the
 * caller owns, and checks that required answers are present before submit. Two item shapes are
 * handled: SignKeyVOSDTOInfo, which is keyed by key and holds inputValue, and FormRegisterDTOInfo,
 * which is keyed by id and holds value. custom_type picks how each item is treated. Type 3 goes in
 * as an integer, 4 and 5 are choices, 6 takes separately passed text, 7 carries uploadFile, and
 * any other type is plain input. The getChoice helpers join list items into comma-separated text,
 * and they and the checkers keep no state.
 */
package net.vellarex.club.activity.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.commoninvestment.bean.SingleAndMultipleChoiceInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityPromotionRegisterUtils {


    /*
    获取 key:selects  数据封装类
     */
    public static List<MultipleChoiceInfo> getList(SignKeyVOSDTOInfo signKeyVOSDTOInfo, int identifier) {
        // Makes one MultipleChoiceInfo per option, each with the same identifier. selects wins;
        // msgAlert is parsed only when selects is null, and when both are null the list comes back
        // empty.
        List<MultipleChoiceInfo> list = new ArrayList<>();
        if (signKeyVOSDTOInfo.selects != null) {
            for (int i = 0; i < signKeyVOSDTOInfo.selects.size(); i++) {
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                multipleChoiceInfo.setIdentifier(identifier);
                multipleChoiceInfo.setKey(signKeyVOSDTOInfo.selects.get(i).key);
                multipleChoiceInfo.setValue(signKeyVOSDTOInfo.selects.get(i).value);
                list.add(multipleChoiceInfo);
            }
        } else if (signKeyVOSDTOInfo.msgAlert != null) {
            //对msgAlert 数据处理
            JsonArray jsonArray = JsonParser.parseString(signKeyVOSDTOInfo.msgAlert).getAsJsonArray();
            // Each element is read from its JSON text, not as an object. It must be a flat object
            // with two fields and no comma or colon inside any name or value.
            for (int i = 0; i < jsonArray.size(); i++) {
                String[] strings = jsonArray.get(i).toString().split(",");
                // For example, {"k":"a","v":"b"} splits on the comma into {"k":"a" and "v":"b"},
                // and each part then splits on the colon. That leaves "a" as the key text and "b"}
                // as the value text. Field names are ignored; only their order counts.
                String[] strings1 = strings[0].split(":");
                String[] strings2 = strings[1].split(":");
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                multipleChoiceInfo.setIdentifier(identifier);
                // The key part has no closing brace, so only its quotes are dropped; the value part
                // also drops the closing brace: "\"v\"}" gives v.
                multipleChoiceInfo.setKey(strings1[1].substring(1, strings1[1].length() - 1));
                multipleChoiceInfo.setValue(strings2[1].substring(1, strings2[1].length() - 2));
                list.add(multipleChoiceInfo);
            }
        }
        return list;
    }

    /**
     * Maps each selectItem to a MultipleChoiceInfo, using label as the key and copying the select
     * flag. A null selectItem gives an empty list.
     */
    public static List<MultipleChoiceInfo> getList(FormRegisterDTOInfo formRegisterDTOInfo, int identifier) {
        List<MultipleChoiceInfo> list = new ArrayList<>();
        if (formRegisterDTOInfo.selectItem != null) {
            for (int i = 0; i < formRegisterDTOInfo.selectItem.size(); i++) {
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                multipleChoiceInfo.setIdentifier(identifier);
                multipleChoiceInfo.setSelected(formRegisterDTOInfo.selectItem.get(i).select);
                multipleChoiceInfo.setKey(formRegisterDTOInfo.selectItem.get(i).label);
                multipleChoiceInfo.setValue(formRegisterDTOInfo.selectItem.get(i).value);
                list.add(multipleChoiceInfo);
            }
        }
        return list;
    }

    /**
     * Walks the list the same way as the FormRegisterDTOInfo getList, but takes each item's key
     * instead of its label and sets no selected flag.
     */
    public static List<SingleAndMultipleChoiceInfo> getSingleAndMultipleList(FormRegisterDTOInfo formRegisterDTOInfo, int identifier) {
        List<SingleAndMultipleChoiceInfo> list = new ArrayList<>();
        if (formRegisterDTOInfo.selectItem != null) {
            for (int i = 0; i < formRegisterDTOInfo.selectItem.size(); i++) {
                SingleAndMultipleChoiceInfo singleAndMultipleChoiceInfo = new SingleAndMultipleChoiceInfo();
                singleAndMultipleChoiceInfo.setIdentifier(identifier);
                singleAndMultipleChoiceInfo.setKey(formRegisterDTOInfo.selectItem.get(i).key);
                singleAndMultipleChoiceInfo.setValue(formRegisterDTOInfo.selectItem.get(i).value);
                list.add(singleAndMultipleChoiceInfo);
            }
        }
        return list;
    }

    /*
    封装样式信息
     */
    public static void getSubmitInfoMap(ArrayList<SignKeyVOSDTOInfo> list
            , HashMap<String, Object> hashMap, HashMap<String, Object> map
            , Gson gson, String text) {
        // Walks the items in order. The first required item with empty inputValue shows its
        // msgAlert toast and ends the walk, so hashMap and map keep only what the earlier items
        // added.
        for (int i = 0; i < list.size(); i++) {

            // Null entries fail this test and are skipped; every non-null entry passes.
            if (list.get(i) instanceof SignKeyVOSDTOInfo) {
                if (list.get(i).custom_type == 3) {
                    // inputValue must be a decimal integer, or Integer.parseInt throws
                    // NumberFormatException out of this method. The number goes straight into
                    // hashMap, not into map.
                    hashMap.put("attendance", Integer.parseInt(list.get(i).inputValue));
                } else if (list.get(i).custom_type == 4 || list.get(i).custom_type == 5) {
                    //选择类型
                    if (TextUtils.isNull(list.get(i).inputValue) && list.get(i).checked) {
                        //必填项为空
                        ToastUtils.showToast(list.get(i).msgAlert);
                        return;
                    }
                    map.put(list.get(i).key, list.get(i).inputValue);

                } else if (list.get(i).custom_type == 6) {
                    // The type 6 item stores the text argument, not its own inputValue.
                    hashMap.put("ipCardId", text);
                } else if (list.get(i).custom_type == 7) {
                    map.put(list.get(i).key, list.get(i).uploadFile);
                } else {
                    if (TextUtils.isNull(list.get(i).inputValue) && list.get(i).checked) {
                        //必填项为空
                        ToastUtils.showToast(list.get(i).msgAlert);
                        return;
                    }
                    map.put(list.get(i).key, list.get(i).inputValue);
                }
                // columnData is serialized again from map after every non-null item, so it holds
                // all answers added so far. With an empty list it is never set.
                hashMap.put("columnData", gson.toJson(map));
            }
        }
    }

    /**
     * The V3 form of getSubmitInfoMap, for FormRegisterDTOInfo items. Answers are keyed by id and
     * read from value, and the required flag decides what must be filled. The toast is the item
     * title followed by 为空. There is no type 6 case, so a type 6 item is handled as plain input.
     */
    public static void getSubmitInfoMapV3(ArrayList<FormRegisterDTOInfo> list
            , HashMap<String, Object> hashMap, HashMap<String, Object> map
            , Gson gson) {
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i) instanceof FormRegisterDTOInfo) {
                if (list.get(i).custom_type == 3) {
                    // value must parse as an integer; a second type 3 item overwrites the first
                    // one's entry.
                    hashMap.put("value", Integer.parseInt(list.get(i).value));
                } else if (list.get(i).custom_type == 4 || list.get(i).custom_type == 5) {
                    //选择类型
                    if (TextUtils.isNull(list.get(i).value) && list.get(i).required) {
                        //必填项为空
                        ToastUtils.showToast(list.get(i).title + "为空");
                        return;
                    }
                    map.put(list.get(i).id, list.get(i).value);

                } else if (list.get(i).custom_type == 7) {
                    map.put(list.get(i).id, list.get(i).uploadFile);
                } else {
                    if (TextUtils.isNull(list.get(i).value) && list.get(i).required) {
                        //必填项为空
                        ToastUtils.showToast(list.get(i).title + "为空");
                        return;
                    }
                    map.put(list.get(i).id, list.get(i).value);
                }
                // formDTOS is written again after each item, using the whole map so far.
                hashMap.put("formDTOS", gson.toJson(map));
            }
        }
    }

    /*
    封装input内容
     */
    public static StringBuilder getChoiceNameInfo(List<MultipleChoiceInfo> list) {
        // Joins the values with commas and no spaces. For values a, b and c the result is a,b,c; a
        // null or empty list gives an empty builder.
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(list.get(i).getValue());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(list.get(i).getValue());
                }
            }
        }
        return stringBuilder;
    }

    /*
   封装input内容的key
    */
    public static StringBuilder getChoiceKeyInfo(List<MultipleChoiceInfo> list) {
        // Uses the same join as getChoiceNameInfo, but over the keys, so the i-th key text lines
        // up with the i-th value text.
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(list.get(i).getKey());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(list.get(i).getKey());
                }
            }
        }
        return stringBuilder;
    }

    /*
    封装input内容
     */
    public static StringBuilder getChoiceNameSingleAndMultipleInfo(List<SingleAndMultipleChoiceInfo> list) {
        // Comma-joins the values of SingleAndMultipleChoiceInfo items, the same way
        // getChoiceNameInfo does.
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(list.get(i).getValue());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(list.get(i).getValue());
                }
            }
        }
        return stringBuilder;
    }

    /*
   封装input内容的key
    */
    public static StringBuilder getChoiceKeySingleAndMultipleInfo(List<SingleAndMultipleChoiceInfo> list) {
        // Comma-joins the keys; this pairs with getChoiceNameSingleAndMultipleInfo.
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(list.get(i).getKey());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(list.get(i).getKey());
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Returns false at the first missing required answer and true otherwise. Only checked items
     * are tested, except type 6, which fails when text is empty and dto.signNeedCard is "1". dto
     * must be non-null when a type 6 item meets empty text.
     */
    public static boolean setSubmitStatuValue(ArrayList<SignKeyVOSDTOInfo> list, String text
            , ChamberInvestmentPromotionActivitiesInfo.ListDTO dto) {

        boolean isChoiceType = false; //选择item样式
        boolean isNotKeyValue = false; //选择item 空检测
        boolean isIdNum = false;//身份证空检测
        boolean isFile = false; //图片空检测
        boolean isInputValue = false; //实际填写空检测

        // The loop breaks on the first failure, so at most one flag is true at the end and later
        // items are never examined.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof SignKeyVOSDTOInfo) {
                // Unchecked choice items match none of the branches below, so they are not tested.
                isChoiceType = (list.get(i).custom_type == 4 || list.get(i).custom_type == 5);
                if (list.get(i).custom_type == 3) {
                    //不参与检测

                } else if (isChoiceType && list.get(i).checked) {
                    //选择类型
                    if (TextUtils.isNull(list.get(i).choiceKey) && list.get(i).checked) {
                        //必选项未选择
                        isNotKeyValue = true;
                        // For example, a checked type 4 item with an empty choiceKey sets
                        // isNotKeyValue, and the method returns false.
                        break;
                    } else {
                        isNotKeyValue = false;
                    }

                } else if (list.get(i).custom_type == 6) {
                    //身份证项
                    if (TextUtils.isNull(text) && dto.signNeedCard.equals("1")) {
                        isIdNum = true;
                        break;
                    } else {
                        isIdNum = false;
                    }
                } else if (list.get(i).custom_type == 7 && list.get(i).checked) {
                    //图片item
                    isFile = (list.get(i).uploadFile == null || list.get(i).uploadFile.size() <= 0) && list.get(i).checked;
                    if (isFile) {
                        break;
                    }
                } else if (list.get(i).custom_type == 2 && list.get(i).checked) {
                    if (TextUtils.isNull(list.get(i).inputValue) && list.get(i).checked) {
                        //实际填写项为空
                        isInputValue = true;
                        break;
                    } else {
                        isInputValue = false;
                    }
                }
            }
        }
        return !(isNotKeyValue || isIdNum || isFile || isInputValue);

    }

    /*
    检测必填项是否已填写
     */
    public static boolean setSubmitStatuValueV3(ArrayList<SignKeyVOSDTOInfo> list
            , ChamberInvestmentPromotionActivitiesInfo.ListDTO dto) {

        boolean isChoiceType = false; //选择item样式
        boolean isNotKeyValue = false; //选择item 空检测
        boolean isFile = false; //图片空检测
        boolean isInputValue = false; //实际填写空检测

        // Runs the same checks as setSubmitStatuValue without the type 6 case, so dto is never
        // read and type 6 items always pass.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof SignKeyVOSDTOInfo) {
                isChoiceType = (list.get(i).custom_type == 4 || list.get(i).custom_type == 5);
                if (list.get(i).custom_type == 3) {
                    //不参与检测

                } else if (isChoiceType && list.get(i).checked) {
                    //选择类型
                    if (TextUtils.isNull(list.get(i).choiceKey) && list.get(i).checked) {
                        //必选项未选择
                        isNotKeyValue = true;
                        break;
                    } else {
                        isNotKeyValue = false;
                    }

                } else if (list.get(i).custom_type == 7 && list.get(i).checked) {
                    //图片item
                    isFile = (list.get(i).uploadFile == null || list.get(i).uploadFile.size() <= 0) && list.get(i).checked;
                    if (isFile) {
                        break;
                    }
                } else if (list.get(i).custom_type == 2 && list.get(i).checked) {
                    if (TextUtils.isNull(list.get(i).inputValue) && list.get(i).checked) {
                        //实际填写项为空
                        isInputValue = true;
                        break;
                    } else {
                        isInputValue = false;
                    }
                }
            }
        }
        return !(isNotKeyValue || isFile || isInputValue);

    }


    /**
     * Copies arrive type, sign keys, province, city, list image, start time and activity name into
     * a new ListDTO; no other field is set here.
     */
    public static ChamberInvestmentPromotionActivitiesInfo.ListDTO setActivityAgentApplyInfo(ChamberReplaceApplyInfo chamberReplaceApplyInfo) {
        ChamberInvestmentPromotionActivitiesInfo.ListDTO listDTO = new ChamberInvestmentPromotionActivitiesInfo.ListDTO();
        listDTO.setArriveType(chamberReplaceApplyInfo.getArriveType());
        listDTO.setSignKeyVOS(chamberReplaceApplyInfo.getSignKeyVOS());
        listDTO.setProvince(chamberReplaceApplyInfo.getProvince());
        listDTO.setCity(chamberReplaceApplyInfo.getCity());
        listDTO.setListImage(chamberReplaceApplyInfo.getListImage());
        listDTO.setActivityStartTime(chamberReplaceApplyInfo.getActivityStartTime());
        listDTO.setActivityName(chamberReplaceApplyInfo.getActivityName());
        return listDTO;
    }

    /*
    自动填充用户名与手机号
     */
    public static void setAutoFillContent(SignKeyVOSDTOInfo signKeyVOSDTOInfo,ChamberInvestmentPromotionActivitiesInfo.ListDTO info){
        // Auto-fill applies only when info.signType is "1". Both signType and the item key must be
        // non-null, because equals is called on them.
        if (info.signType.equals("1")) {
            if (signKeyVOSDTOInfo.key.equals("column_1")) {
                // column_1 gets the user name, or an empty string when there is no user info.
                signKeyVOSDTOInfo.inputValue = UserInfoManager.getUserInfo() == null ? "" : UserInfoManager.getUserInfo().getUname();
            } else {
                if (signKeyVOSDTOInfo.key.equals("column_2")) {
                    // column_2 gets the stored phone number; items with any other key keep their
                    // inputValue.
                    signKeyVOSDTOInfo.inputValue = UserInfoManager.getPhoneNumber();
                }
            }
        }
    }
}
