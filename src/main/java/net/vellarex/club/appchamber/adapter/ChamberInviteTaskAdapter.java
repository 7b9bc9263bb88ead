/*
 * Binds invite-task rows: a rule name and an award sentence, with key values colored red. bindView
 * formats the award text and highlights the cap frequency and award amount inside it. The
 * rule-name builder colors the single amount and every rule parameter wherever they occur in the
 * name. All highlighting goes through findKeywordPositions and the two setColorSpan overloads,
 * which return or set span positions inside the displayed string.
 */
package net.vellarex.club.appchamber.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesRuleListInfo;

public class ChamberInviteTaskAdapter extends CommonQuickAdapter<ChamberInvitingActivitiesRuleListInfo> {

    /**
     * Maps a rule's compare-type code to the operator text joined into a built rule sentence.
     * Codes outside "1" to "5" give null from get.
     */
    private static final Map<String, String> Compare_Type = Collections.unmodifiableMap(new HashMap<String, String>() {
        {
            put("1", ">");
            put("2", ">=");
            put("3", "=");
            put("4", "<=");
            put("5", "<");

        }
    });

    /**
     * Maps rule-unit codes to the suffix placed after the rule parameter. Code "0" adds nothing.
     */
    private static final Map<String, String> Rule_Unit = Collections.unmodifiableMap(new HashMap<String, String>() {
        {
            put("0", "");
            put("1", "次");
            put("2", "小时");
            put("3", "个");
        }
    });

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberInvitingActivitiesRuleListInfo item) {
        super.bindView(holder, viewType, itemView, position, item);
        holder.$(R.id.tv_name).text(setRuleNameSpan(item.getRuleName(), item.getSingleAmount(), item.getRuleList()));
        // A missing highest amount is shown as "0". A non-numeric string would make the BigDecimal
        // constructor throw NumberFormatException.
        String standardAmount = !TextUtils.isEmpty(item.getHighestAmount()) ? item.getHighestAmount() : "0";
        // stripTrailingZeros plus toPlainString trims the display: "12.50" becomes "12.5" and
        // "100.00" becomes "100", not "1E+2".
        standardAmount = new BigDecimal(standardAmount).stripTrailingZeros().toPlainString();
        String content = String.format(ResUtils.getString(R.string.chamber_task_award_content), item.getCappingFrequency(), standardAmount);

        // Every match is colored, including matches inside other numbers. With frequency "5" and
        // amount "50", the "5" inside "50" is also highlighted.
        holder.$(R.id.tv_award).text(setAwardSpan(content, item.getCappingFrequency(), standardAmount));


    }


    /**
     * Returns an empty string when there are no rules or no name, and the plain name when no
     * single amount is set. Otherwise the amount's first case-insensitive match and every
     * occurrence of each non-empty rule parameter are colored red.
     */
    private SpannableString setRuleNameSpan(String name, String singleAmount, List<ChamberInvitingActivitiesRuleListInfo.RuleListInfo> ruleList) {
        //规则为空或不合法
        if (ruleList == null || ruleList.size() <= 0 || TextUtils.isEmpty(name)) {
            return new SpannableString("");
        }
        //没有配置奖励
        if (TextUtils.isEmpty(singleAmount)) {
            return new SpannableString(name);
        }
        singleAmount = new BigDecimal(singleAmount).stripTrailingZeros().toPlainString();
        ruleList.get(0).getRuleParam();
        SpannableString spannableString = new SpannableString(name);

        if (!TextUtils.isEmpty(singleAmount)) {

            setColorSpan(spannableString, name, singleAmount);
        }

        for (ChamberInvitingActivitiesRuleListInfo.RuleListInfo ruleListInfo : ruleList) {
            if (TextUtils.isEmpty(ruleListInfo.getRuleParam())) {
                continue;
            }
            List<Integer> startList = findKeywordPositions(name, ruleListInfo.getRuleParam());
            if (startList != null && startList.size() > 0) {
                for (Integer start : startList) {
                    setColorSpan(spannableString, start, start + ruleListInfo.getRuleParam().length());
                }
            }
        }
        return spannableString;
    }

    /**
     * Each non-empty value is highlighted at all of its non-overlapping occurrences in the
     * content. Spans overlap when one value contains the other.
     */
    private SpannableString setAwardSpan(String content, String maxNumber, String awardAmount) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(content);
        if (!TextUtils.isEmpty(maxNumber)) {

            List<Integer> startList = findKeywordPositions(content, maxNumber);
            if (startList != null && startList.size() > 0) {
                for (Integer start : startList) {
                    setColorSpan(spannableString, start, start + maxNumber.length());
                }
            }
        }
        if (!TextUtils.isEmpty(awardAmount)) {

            List<Integer> startList = findKeywordPositions(content, awardAmount);
            if (startList != null && startList.size() > 0) {
                for (Integer start : startList) {
                    setColorSpan(spannableString, start, start + awardAmount.length());
                }
            }
        }
        return spannableString;
    }

    /**
     * Builds the sentence from the rules instead of using a name: rule name, operator, parameter
     * and unit for each rule, plus the reward text when an amount is given. The same highlighting
     * as the named variant is then applied to the built text.
     */
    private SpannableString setRuleNameSpan(String singleAmount, List<ChamberInvitingActivitiesRuleListInfo.RuleListInfo> ruleList) {
        if (ruleList == null || ruleList.size() <= 0) {
            return new SpannableString("");
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ChamberInvitingActivitiesRuleListInfo.RuleListInfo listInfo : ruleList) {
            stringBuilder.append(listInfo.getRuleName()).append(Compare_Type.get(listInfo.getCompareType())).
                    append(listInfo.getRuleParam()).append(Rule_Unit.get(listInfo.getRuleUnit()));
        }
        if (!TextUtils.isEmpty(singleAmount)) {
            stringBuilder.append(String.format(ResUtils.getString(R.string.chamber_invite_rule_reward, singleAmount)));
        }
        String content = stringBuilder.toString();
        SpannableString spannableString = new SpannableString(content);

        if (!TextUtils.isEmpty(singleAmount)) {

            setColorSpan(spannableString, content, singleAmount);
        }

        for (ChamberInvitingActivitiesRuleListInfo.RuleListInfo ruleListInfo : ruleList) {
            if (TextUtils.isEmpty(ruleListInfo.getRuleParam())) {
                continue;
            }
            List<Integer> startList = findKeywordPositions(content, ruleListInfo.getRuleParam());
            if (startList != null && startList.size() > 0) {
                for (Integer start : startList) {
                    setColorSpan(spannableString, start, start + ruleListInfo.getRuleParam().length());
                }
            }
        }
        return spannableString;
    }

    /**
     * Search resumes after each match, so matches never overlap: "aaa" searched for "aa" yields
     * [0]. The keyword must be non-empty, because an empty one would never move index forward;
     * every caller checks this first.
     */
    private List<Integer> findKeywordPositions(String text, String keyword) {
        List<Integer> positions = new ArrayList<>();
        int index = 0;
        while ((index = text.indexOf(keyword, index)) != -1) {
            positions.add(index);
            index += keyword.length();
        }
        return positions;
    }

    private void setColorSpan(SpannableString spannableString, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!text.contains(keyword)) {
            return;
        }
        // The contains check above is case-sensitive, but the position comes from a lowercase
        // search. Only the first occurrence is colored.
        int start = text.toLowerCase().indexOf(keyword.toLowerCase());
        int end = start + keyword.length();
        setColorSpan(spannableString, start, end);
    }

    private void setColorSpan(SpannableString spannableString, int start, int end) {
        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the red color, while
        // text inserted at its end does not.
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.red_FA2B40)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
