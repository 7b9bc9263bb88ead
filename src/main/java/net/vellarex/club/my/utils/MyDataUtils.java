/*
 * Converts between the expert detail record and the lists that the expert-profile screens show and
 * edit, using the integer editType codes listed in the class comment. The read helpers
 * (filterValue…, filterFiles…, filterLabels… and the create… builders) pull one field, its
 * attachments or its labels out of the record. The matching update… methods write edited data
 * back, creating an empty Instruction for publications (8), case impact (9) or representative
 * cases (10) when that section is absent. Label and trade objects are kept beside parallel id
 * lists, and updateLabels/updateTrades/initExpertDetailInfo rebuild those ids from the objects.
 * The class holds no state, and only filterIndustryLabelsFromExpertDetailInfo checks the record
 * for null.
 */
package net.vellarex.club.my.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.bean.MyLabelGroupInfo;
import net.vellarex.club.commonmy.bean.MyLabelGroupInfo.LabelVOS;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo.ChildDTO;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.MyExpertItemInfo;

/**
 * desc  : 用户中心组件数据转换类
 * editType: -1 头像, 0 名称, 1 联系电话, 2 行业标签, 3 个人介绍, 4 职称, 5 标签,
 * 6 主要研究方向, 7 领域认证, 8 出版物, 9 案例成果影响, 10 代表案例, 11 公司名称
 **/
public class MyDataUtils {

    /**
     * 同步选中标签数据
     *
     * @param labelGroup 全部标签
     * @param selected   已选中标签
     * @return 全部标签
     */
    public static List<MyLabelGroupInfo> syncLabelSelectedOfExpertDetailInfo(List<MyLabelGroupInfo> labelGroup, List<MyLabelGroupInfo.LabelVOS> selected) {
        // Flags are only ever set to true, never cleared, so a label already marked stays marked
        // even when it is missing from selected. Example: a group with labels 1 and 2 and selected
        // = [2] marks label 2 and leaves label 1 as it was.
        if(labelGroup == null
                || selected == null) return labelGroup;
        for (int i = 0; i < labelGroup.size(); i++) {
            MyLabelGroupInfo labelGroupInfo = labelGroup.get(i);
            if(labelGroupInfo.labelVOS == null) continue;
            LabelVOS labelVOS;
            for (int j = 0; j < labelGroupInfo.labelVOS.size(); j++) {
                labelVOS = labelGroupInfo.labelVOS.get(j);
                for (int k = 0; k < selected.size(); k++) {
                    // equals is called on the selected entry's id, so every entry in selected
                    // needs a non-null id.
                    if(selected.get(k).id.equals(labelVOS.id)) {
                        labelVOS.isSelected = true;
                    }
                }
            }
        }
        return labelGroup;
    }

    /**
     * 获取已选中标签列表
     *
     * @param labelGroup 全部标签
     */
    public static List<LabelVOS> filterLabelSelectedIds(List<MyLabelGroupInfo> labelGroup) {
        // The result holds the same LabelVOS objects, in group order and then label order, so
        // editing them also edits the groups.
        if(labelGroup == null) return new ArrayList<>();
        List<LabelVOS> selected = new ArrayList<>();
        LabelVOS labelVOS;
        for (int i = 0; i < labelGroup.size(); i++) {
            MyLabelGroupInfo labelGroupInfo = labelGroup.get(i);
            if(labelGroupInfo.labelVOS == null) continue;
            for (int j = 0; j < labelGroupInfo.labelVOS.size(); j++) {
                labelVOS = labelGroupInfo.labelVOS.get(j);
                if(labelVOS.isSelected) {
                    selected.add(labelVOS);
                }
            }
        }
        return selected;
    }

    /**
     * 创建专家 行业经验 fragment 数据
     *
     * @param expertDetailInfo 专家信息
     * @return fragment 数据
     */
    public static List<Object> createIndustryExpInfo(MyExpertDetailInfo expertDetailInfo, boolean isEdit, boolean isHideInpClaim, int maxFileNumber) {
        // The result mixes MyExpertItemInfo rows and raw File objects in one list, in this order:
        // research directions (6), certifications (7), publications text (8), then the publication
        // files.
        List<Object> fragmentData = new ArrayList<>();

        // isHideInpClaim drops the 6 and 7 rows entirely.
        if(!isHideInpClaim) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_main_research_directions, expertDetailInfo.getMainResearchDirections(), isEdit, 6);
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_field_certifications, expertDetailInfo.getFieldCertifications(), isEdit, 7);
        }

        // The publication files are added even when the publication text is empty and so gets no
        // row.
        if(expertDetailInfo.getPublications() != null) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_publications, expertDetailInfo.getPublications().value, isEdit, 8);
            fragmentData = addExpertFileList(fragmentData, expertDetailInfo.getPublications().files, maxFileNumber);
        }

        return fragmentData;
    }

    /**
     * 添加专家信息
     */
    private static List<Object> addMyExpertItemInfo(List<Object> fragmentData, int nameResId, String info, boolean isEdit, int editType) {
        // Null or empty text adds no row. The row title is read from the string resource.
        if(!TextUtils.isEmpty(info)) {
            fragmentData.add(new MyExpertItemInfo(ResUtils.getString(nameResId), info, isEdit, editType));
        }
        return fragmentData;
    }

    /**
     * 添加专家附件
     *
     * @param maxFileNumber 最大附件数量
     */
    private static List<Object> addExpertFileList(List<Object> fragmentData, List<MyExpertDetailInfo.File> fileList, int maxFileNumber) {
        // A maxFileNumber of zero or less means no limit. Example: with 5 files, a max of 3 adds
        // the first 3, and a max of 0 adds all 5.
        if(fileList != null
                && fileList.size() > 0 ) {
            if(maxFileNumber > 0) {
                for (int i = 0; i < fileList.size(); i++) {
                    if(i < maxFileNumber) {
                        fragmentData.add(fileList.get(i));
                    }
                }
            } else {
                fragmentData.addAll(fileList);
            }
        }
        return fragmentData;
    }

    /**
     * 创建专家 案例展示 fragment 数据
     *
     * @param expertDetailInfo 专家信息
     * @return fragment 数据
     */
    public static List<Object> createCaseShowInfo(MyExpertDetailInfo expertDetailInfo, boolean isEdit, int maxFileNumber) {
        // Representative cases (10) come before case impact (9), and each text row is followed by
        // its own files.
        List<Object> fragmentData = new ArrayList<>();

        if(expertDetailInfo.getRepresentativeCases() != null) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_representative_cases, expertDetailInfo.getRepresentativeCases().value, isEdit, 10);
            fragmentData = addExpertFileList(fragmentData, expertDetailInfo.getRepresentativeCases().files, maxFileNumber);
        }

        if(expertDetailInfo.getCaseResultsImpact() != null) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_case_results_impact, expertDetailInfo.getCaseResultsImpact().value, isEdit, 9);
            fragmentData = addExpertFileList(fragmentData, expertDetailInfo.getCaseResultsImpact().files, maxFileNumber);
        }

        return fragmentData;
    }

    /**
     * 创建专家 指定类型的案例展示 fragment 数据
     *
     * @param expertDetailInfo 专家信息
     * @return fragment 数据
     */
    public static List<Object> createCaseShowInfo(MyExpertDetailInfo expertDetailInfo, boolean isEdit, int caseType, int maxFileNumber) {
        List<Object> fragmentData = new ArrayList<>();

        // caseType picks one of the two sections; any other value yields an empty list. Because of
        // this condition, the row's editType is always 10 or 9.
        if(expertDetailInfo.getRepresentativeCases() != null
                && caseType == 10) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_representative_cases, expertDetailInfo.getRepresentativeCases().value, isEdit, caseType);
            fragmentData = addExpertFileList(fragmentData, expertDetailInfo.getRepresentativeCases().files, maxFileNumber);
        }

        if(expertDetailInfo.getCaseResultsImpact() != null
                && caseType == 9) {
            fragmentData = addMyExpertItemInfo(fragmentData, R.string.my_case_results_impact, expertDetailInfo.getCaseResultsImpact().value, isEdit, caseType);
            fragmentData = addExpertFileList(fragmentData, expertDetailInfo.getCaseResultsImpact().files, maxFileNumber);
        }

        return fragmentData;
    }

    /**
     * 从专家信息中获取字段值
     *
     * @param expertDetailInfo 专家信息
     * @return 字段值
     */
    public static String filterValueFormExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, int editType) {
        // Types 2 (trades), 5 (labels) and any unknown type fall through to "". Plain fields
        // return whatever their getter gives.
        if(editType == -1) {
            return expertDetailInfo.getPhoto();
        }

        if(editType == 0) {
            return expertDetailInfo.getName();
        }

        if(editType == 1) {
            return expertDetailInfo.getContactPhone();
        }

        if(editType == 3) {
            return expertDetailInfo.getPersonalIntroduction();
        }

        if(editType == 11) {
            return expertDetailInfo.getCompanyName();
        }

        if(editType == 4) {
            return expertDetailInfo.getTitle();
        }

        if(editType == 6) {
            return expertDetailInfo.getMainResearchDirections();
        }

        if(editType == 7) {
            return expertDetailInfo.getFieldCertifications();
        }

        // A missing Instruction does not return early. None of the later checks match, so the
        // method ends at "".
        if(editType == 8) {
            if(expertDetailInfo.getPublications() != null) {
                return expertDetailInfo.getPublications().value;
            }
        }

        if(editType == 9) {
            if(expertDetailInfo.getCaseResultsImpact() != null) {
                return expertDetailInfo.getCaseResultsImpact().value;
            }
        }
        if(editType == 10) {
            if(expertDetailInfo.getRepresentativeCases() != null) {
                return expertDetailInfo.getRepresentativeCases().value;
            }
        }
        return "";
    }

    /**
     * 从专家信息中获取文件列表  用户 使用及编辑
     *
     * @param expertDetailInfo 专家信息
     * @param editType         类型
     * @return 附件列表
     */
    public static List<MyExpertDetailInfo.File> filterFilesFormExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, int editType) {
        // Types other than 8, 9 and 10, or a missing section, give an empty list.
        List<MyExpertDetailInfo.File> files = null;

        if(editType == 8) {
            if(expertDetailInfo.getPublications() != null) {
                files = expertDetailInfo.getPublications().files;
            }
        } else if(editType == 9) {
            if(expertDetailInfo.getCaseResultsImpact() != null) {
                files = expertDetailInfo.getCaseResultsImpact().files;
            }
        } else if(editType == 10) {
            if(expertDetailInfo.getRepresentativeCases() != null) {
                files = expertDetailInfo.getRepresentativeCases().files;
            }
        }

        if(files == null) {
            files = new ArrayList<>();
        }
        // The copy lets callers add or remove entries without touching the record's own list,
        // though the File objects are shared.
        return new ArrayList<>(files);
    }

    /**
     * 从专家信息中获取 标签列表 用户编辑
     *
     * @param expertDetailInfo 专家信息
     * @return 标签列表
     */
    public static List<LabelVOS> filterLabelsFromExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, int editType) {
        // Only editType 5 produces entries.
        List<LabelVOS> labelVOS = new ArrayList<>();

        if(editType == 5) {
            MyExpertDetailInfo.Label label;
            LabelVOS labelVOS1;
            // A null label list counts as zero labels.
            int labelSize = expertDetailInfo.getLabels() == null ? 0 : expertDetailInfo.getLabels().size();
            for (int i = 0; i < labelSize; i++) {
                label = expertDetailInfo.getLabels().get(i);
                // Each label is marked selected so that a label picker shows it as already chosen.
                labelVOS1 = new LabelVOS(label.getLabelId(), label.getLabel(), true);
                labelVOS.add(labelVOS1);
            }
        }

        return labelVOS;
    }

    /**
     * 修改专家信息对应字段数据
     *
     * @param expertDetailInfo 专家信息
     * @param value            值
     */
    public static void updateValueOfExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, String value, int editType) {
        // Unknown types, including 2 and 5, change nothing; those two are handled by
        // updateTradesOfExpertDetailInfo and updateLabelsOfExpertDetailInfo.
        if(editType == -1) {
            expertDetailInfo.setPhoto(value);
        } else if(editType == 0) {
            expertDetailInfo.setName(value);
        } else if(editType == 1) {
            expertDetailInfo.setContactPhone(value);
        } else if(editType == 3) {
            expertDetailInfo.setPersonalIntroduction(value);
        } else if(editType == 11) {
            expertDetailInfo.setCompanyName(value);
        } else if(editType == 4) {
            expertDetailInfo.setTitle(value);
        } else if(editType == 6) {
            expertDetailInfo.setMainResearchDirections(value);
        } else if(editType == 7) {
            expertDetailInfo.setFieldCertifications(value);
        } else if(editType == 8) {
            // An empty Instruction is created so the text can be stored even before the section
            // exists. The same pattern is used for 9 and 10 below.
            if(expertDetailInfo.getPublications() == null) {
                expertDetailInfo.setPublications(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getPublications().value = value;
        } else if(editType == 9) {
            if(expertDetailInfo.getCaseResultsImpact() == null) {
                expertDetailInfo.setCaseResultsImpact(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getCaseResultsImpact().value = value;
        } else if(editType == 10) {
            if(expertDetailInfo.getRepresentativeCases() == null) {
                expertDetailInfo.setRepresentativeCases(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getRepresentativeCases().value = value;
        }

    }

    /**
     * 修改专家信息对应字段文件列表
     *
     * @param expertDetailInfo 专家信息
     * @param fileList         文件列表
     */
    public static void updateFilesOfExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, List<MyExpertDetailInfo.File> fileList, int editType) {
        // The given list itself is stored, not a copy, so later changes to fileList also appear in
        // the record. Other editTypes are ignored.
        if(editType == 8) {
            if(expertDetailInfo.getPublications() == null) {
                expertDetailInfo.setPublications(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getPublications().files = fileList;
        } else if(editType == 9) {
            if(expertDetailInfo.getCaseResultsImpact() == null) {
                expertDetailInfo.setCaseResultsImpact(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getCaseResultsImpact().files = fileList;
        } else if(editType == 10) {
            if(expertDetailInfo.getRepresentativeCases() == null) {
                expertDetailInfo.setRepresentativeCases(new MyExpertDetailInfo.Instruction());
            }
            expertDetailInfo.getRepresentativeCases().files = fileList;
        }
    }

    /**
     * 修改专家信息对应字段标签列表
     *
     * @param expertDetailInfo 专家信息
     * @param labelList        标签列表
     */
    public static void updateLabelsOfExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, List<LabelVOS> labelList, int editType) {
        // labelList must be non-null for type 5. labels and labelIds are replaced together so they
        // stay in the same order. Example: [(3,"A"), (7,"B")] gives labels A/3, B/7 and ids [3,
        // 7].
        if(editType != 5) {
            return;
        }
        List<MyExpertDetailInfo.Label> labels = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        LabelVOS labelVOS;
        MyExpertDetailInfo.Label label;
        for (int i = 0; i < labelList.size(); i++) {
            labelVOS = labelList.get(i);
            label = new MyExpertDetailInfo.Label(labelVOS.name, labelVOS.id);
            labels.add(label);
            ids.add(labelVOS.id);
        }

        expertDetailInfo.setLabels(labels);
        expertDetailInfo.setLabelIds(ids);
    }

    /**
     * 修改专家信息对应字段 行业列表 标签
     *
     * @param expertDetailInfo 专家信息
     * @param supplyDemand     行业标签
     * @param editType         类型
     */
    public static void updateTradesOfExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, SupplyDemand supplyDemand, int editType) {
        // A null child list leaves the trades untouched, while an empty child list clears both
        // trade lists.
        if(editType != 2) {
            return;
        }
        if(supplyDemand.getChildDTOList() == null) {
            return;
        }
        List<MyExpertDetailInfo.Trade> trades = new ArrayList<>();
        List<String> tradeIds = new ArrayList<>();

        List<ChildDTO> childDTOList = supplyDemand.getChildDTOList();
        MyExpertDetailInfo.Trade trade;
        ChildDTO childDTO;
        for (int i = 0; i < childDTOList.size(); i++) {
            childDTO = childDTOList.get(i);
            // The code becomes the trade id and lbmc becomes the name. The same code is added to
            // tradeIds so both lists match by index.
            trade = new MyExpertDetailInfo.Trade(childDTO.getCode(), childDTO.getLbmc());
            trades.add(trade);
            tradeIds.add(childDTO.getCode());
        }

        expertDetailInfo.setTradeList(trades);
        expertDetailInfo.setTrades(tradeIds);
    }

    /**
     * 获取专家的行业标签字符串
     *
     * @return 以、分隔的行业名称
     */
    public static String formatTracesStrFromExpertDetailInfo(MyExpertDetailInfo expertDetailInfo) {
        // Each name is followed by 、 and the trailing one is then cut. Example: ["X","Y"] gives
        // "X、Y、", then "X、Y". A null or empty list gives "".
        String tradesStr = "";
        List<MyExpertDetailInfo.Trade> tradeList = expertDetailInfo.getTradeList();
        if(tradeList == null
                || tradeList.isEmpty()) {
            return tradesStr;
        }

        MyExpertDetailInfo.Trade trade;
        for (int i = 0; i < tradeList.size(); i++) {
            trade = tradeList.get(i);
            tradesStr += trade.getName() + "、";
        }
        // The list is non-empty at this point, so the string has at least one character and
        // substring removes exactly the final 、.
        tradesStr = tradesStr.substring(0, tradesStr.length() - 1);

        return tradesStr;
    }

    /**
     * 获取专家的标签字符串
     *
     * @return 以、分隔的标签名称
     */
    public static String formatLabelsStrFromExpertDetailInfo(MyExpertDetailInfo expertDetailInfo) {
        String labelsStr = "";
        List<MyExpertDetailInfo.Label> labelList = expertDetailInfo.getLabels();
        if(labelList == null || labelList.isEmpty()) {
            return labelsStr;
        }

        MyExpertDetailInfo.Label label;
        for (int i = 0; i < labelList.size(); i++) {
            label = labelList.get(i);
            labelsStr += label.getLabel() + "、";
        }
        // Same trim as for trades: the label list was checked non-empty, so only the trailing 、 is
        // dropped.
        labelsStr = labelsStr.substring(0, labelsStr.length() - 1);

        return labelsStr;
    }

    /**
     * 删除专家信息 对应 附件
     */
    public static void deleteFileOfExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, int position, int editType) {
        // Starting from an empty list makes a missing section or an unknown editType a no-op.
        // Otherwise the removal acts on the record's own list in place.
        List<MyExpertDetailInfo.File> files = new ArrayList<>();

        if(editType == 8) {
            if(expertDetailInfo.getPublications() != null) {
                files = expertDetailInfo.getPublications().files;
            }
        } else if(editType == 9) {
            if(expertDetailInfo.getCaseResultsImpact() != null) {
                files = expertDetailInfo.getCaseResultsImpact().files;
            }
        } else if(editType == 10) {
            if(expertDetailInfo.getRepresentativeCases() != null) {
                files = expertDetailInfo.getRepresentativeCases().files;
            }
        }

        // position must be a valid index; a position at or beyond the size removes nothing.
        if(files.size() > position) {
            files.remove(position);
        }
    }

    /**
     * UploadFileInfo -> 专家使用的 File
     *
     * @return 专家信息附件
     */
    public static MyExpertDetailInfo.File transformUploadInfoToFile(UploadFileInfo info) {
        // Only the upload's filename and url are carried over.
        MyExpertDetailInfo.File file = new MyExpertDetailInfo.File(info.filename, info.url);
        return file;
    }

    /**
     * 添加文件到附件列表
     *
     * @return 附件列表
     */
    public static List<MyExpertDetailInfo.File> addUploadFileToAttachmentList(List<MyExpertDetailInfo.File> fileList, UploadFileInfo info) {
        // fileList must be non-null and modifiable. The same instance is returned, changed in
        // place.
        MyExpertDetailInfo.File file = transformUploadInfoToFile(info);

        if(!fileList.isEmpty()) {
            MyExpertDetailInfo.File fileOld;
            for (int i = 0; i < fileList.size(); i++) {
                fileOld = fileList.get(i);
                // A duplicate means both name and url are equal. Example: with (a.pdf, u1)
                // present, adding (a.pdf, u2) appends it, but adding (a.pdf, u1) returns the list
                // unchanged.
                if(file.name.equals(fileOld.name)
                        && file.url.equals(fileOld.url)) {
                    return fileList;
                }
            }
            fileList.add(file);
        } else {
            fileList.add(file);
        }
        return fileList;
    }

    /**
     * UploadFileInfo List -> 专家使用的 File List
     *
     * @param infoList 上传信息列表
     * @return 专家信息 附件列表
     */
    public static List<MyExpertDetailInfo.File> transformUploadInfoListToFileList(List<UploadFileInfo> infoList) {
        // A null infoList gives an empty list.
        List<MyExpertDetailInfo.File> fileList = new ArrayList<>();

        UploadFileInfo info;
        MyExpertDetailInfo.File file;
        int infoListSize = infoList == null ? 0 : infoList.size();
        for (int i = 0; i < infoListSize; i++) {
            info = infoList.get(i);
            file = new MyExpertDetailInfo.File(info.filename, info.url);
            fileList.add(file);
        }

        return fileList;
    }

    /**
     * 初始化专家信息数据
     *
     * @param isNewInfo        是否是新建的专家信息数据
     */
    public static void initExpertDetailInfo(MyExpertDetailInfo expertDetailInfo,
                                            boolean isNewInfo) {
        // A new record is prefilled with the logged-in user's nickname, phone and avatar from
        // UserInfoManager.
        if(isNewInfo) {
            expertDetailInfo.setName(UserInfoManager.getNickName());
            expertDetailInfo.setContactPhone(UserInfoManager.getPhoneNumber());
            expertDetailInfo.setPhoto(UserInfoManager.getAvatar());
        } else {

            // For an existing record, the id lists are rebuilt from the label and trade objects so
            // they match those lists. A null list leaves its ids as they were.
            List<MyExpertDetailInfo.Label> labels = expertDetailInfo.getLabels();
            if(labels != null) {
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < expertDetailInfo.getLabels().size(); i++) {
                    ids.add(expertDetailInfo.getLabels().get(i).getLabelId());
                }
                expertDetailInfo.setLabelIds(ids);
            }

            List<MyExpertDetailInfo.Trade> tradeList = expertDetailInfo.getTradeList();
            if(tradeList != null) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < expertDetailInfo.getTradeList().size(); i++) {
                    ids.add(expertDetailInfo.getTradeList().get(i).getId());
                }
                expertDetailInfo.setTrades(ids);
            }
        }
    }


    /**
     * 将上传的最近 的附件 添加到 专家信息 附件列表
     *
     * @param attachmentList 专家信息中附件列表
     * @param infoList       最近上传的附件数据
     * @return 专家信息 附件列表
     */
    public static List<MyExpertDetailInfo.File> addUploadFileListToAttachmentList(List<MyExpertDetailInfo.File> attachmentList, List<UploadFileInfo> infoList) {
        // New files are checked against attachmentList by name and url. Files not found there are
        // collected in addList and appended after the loop, in input order.
        List<MyExpertDetailInfo.File> fileList = transformUploadInfoListToFileList(infoList);
        List<MyExpertDetailInfo.File> addList = new ArrayList<>();

        MyExpertDetailInfo.File file;
        MyExpertDetailInfo.File fileOld;
        for (int i = 0; i < fileList.size(); i++) {
            file = fileList.get(i);
            // When the list starts empty, the first file is added directly, so later files in the
            // same batch are compared against it. Example: empty list plus [A, A] ends as [A].
            if(attachmentList.isEmpty()) {
                attachmentList.add(file);
                continue;
            }
            boolean exists = false;
            for (int j = 0; j < attachmentList.size(); j++) {
                fileOld = attachmentList.get(j);
                if(file.name.equals(fileOld.name)
                        && file.url.equals(fileOld.url)) {
                    exists = true;
                    break;
                }
            }
            if(!exists) {
                addList.add(file);
            }
        }

        attachmentList.addAll(addList);

        return attachmentList;
    }

    /**
     * 检查是否有 案例展示
     *
     * @return 是否没有添加 案例展示
     */
    public static boolean isEmptyCaseShowInfo(MyExpertDetailInfo expertDetailInfo, int editType) {
        // Only types 9 and 10 are inspected; any other type, or a missing section, counts as
        // empty.
        MyExpertDetailInfo.Instruction instruction = null;
        if(editType == 9) {
            instruction = expertDetailInfo.getCaseResultsImpact();
        } else if(editType == 10) {
            instruction = expertDetailInfo.getRepresentativeCases();
        }

        if(instruction == null) {
            return true;
        }

        boolean valueEmpty = false;
        boolean filesEmpty = false;

        if(instruction.value == null
                || instruction.value.length() == 0) {
            valueEmpty = true;
        }

        if(instruction.files == null
                || instruction.files.isEmpty()) {
            filesEmpty = true;
        }

        // The result is true only when both the text and the files are null or empty. Example:
        // value "" with one file gives false.
        return valueEmpty && filesEmpty;
    }

    /**
     * 过滤出 案例数据 位置
     *
     * @param fragmentData 管理列表数据
     * @param editType     类型
     * @return 案例数据 位置  没有为 -1
     */
    public static int filterCaseInstructionPosition(List<Object> fragmentData, int editType) {
        Object object;
        MyExpertItemInfo myExpertItemInfo;

        // The returned index points into the mixed list built by the create… methods, so File
        // entries before the row are counted. Only MyExpertItemInfo rows are compared, and the
        // first match wins.
        for (int i = 0; i < fragmentData.size(); i++) {
            object = fragmentData.get(i);
            if(!(object instanceof MyExpertItemInfo)) {
                continue;
            }
            myExpertItemInfo = (MyExpertItemInfo) object;
            if(myExpertItemInfo.editType == editType) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 过滤出 专家 selected 标签
     *
     * @param expertDetailInfo 专家信息
     * @param supplyDemand     行业标签
     */
    public static SupplyDemand filterIndustryLabelsFromExpertDetailInfo(MyExpertDetailInfo expertDetailInfo, SupplyDemand supplyDemand) {
        // Returns supplyDemand unchanged when either argument is null.
        if(expertDetailInfo == null
                || supplyDemand == null) {
            return supplyDemand;
        }
        List<MyExpertDetailInfo.Trade> trades = expertDetailInfo.getTradeList();

        boolean tradesIsEmpty = trades == null || trades.isEmpty();
        boolean tradeListIsEmpty = supplyDemand.getChildDTOList() == null || supplyDemand.getChildDTOList().isEmpty();

        // The child list is filled only when the expert has trades and supplyDemand has no
        // children yet; an existing non-empty child list is left as it is.
        if(tradesIsEmpty
                || !tradeListIsEmpty) {
            return supplyDemand;
        }
        supplyDemand.setChildDTOList(new ArrayList<>());
        List<ChildDTO> childDTOList = supplyDemand.getChildDTOList();

        MyExpertDetailInfo.Trade trade;
        ChildDTO childDTO;
        for (int i = 0; i < trades.size(); i++) {
            trade = trades.get(i);
            // This reverses updateTradesOfExpertDetailInfo: trade id becomes code and trade name
            // becomes lbmc. Each entry is marked selected, and the same SupplyDemand is changed
            // and returned.
            childDTO = new ChildDTO();
            childDTO.setCode(trade.getId());
            childDTO.setLbmc(trade.getName());
            childDTO.setSelected(true);
            childDTOList.add(childDTO);
        }

        return supplyDemand;
    }

    /**
     * 是否需要上传附件类型
     *
     * @param editType 类型
     */
    public static boolean isUploadAttachmentsEditType(int editType) {
        // These are the three Instruction sections that carry files, matching the types handled by
        // the file helpers above.
        return editType == 9
                || editType == 10
                || editType == 8;
    }
}
