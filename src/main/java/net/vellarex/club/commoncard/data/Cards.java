package net.vellarex.club.commoncard.data;

/**
 * Shared codes the card screens exchange with the server or between pages. Most values are
 * strings, so they must be compared with equals rather than ==. InformationSortType and
 * EditSelectType are ints.
 */
public interface Cards {
    /**
     * 名片类型
     */
    interface Type {
        /**
         * The card type travels as the text "0", "1" or "2", not as an int. Passing a number or an
         * unlisted string falls outside the three known kinds.
         */
        String Receive = "0";                  // 收件
        String Social = "1";                    // 社交
        String Merchants = "2";              // 商户
    }

    /**
     * 信息筛选分类
     */
    interface InformationSortType {
        /**
         * The filter categories run from 1 to 5. Their order differs from EditSelectType, where
         * phone is 2 and address is 3 but identity is 1, so the two sets must not be swapped.
         */
        int Address = 1; // 地址
        int Phone = 2;      // 电话
        int Identity = 3;      // 身份
        int Company = 4;       // 企业
        int Demand = 5;       // 需求
    }

    /**
     * 助手索引类型
     */
    interface AssistantIndexType {
        /**
         * The value equals the constant's own name, so the index lookup matches by this exact
         * text.
         */
        String Id_Card = "Id_Card";  //名片
    }

    /**
     * 共通分类标签，1身份，2电话，3地址，4商会
     */
    interface EditSelectType {
        /**
         * This numbering follows the doc comment above: 1 identity, 2 phone, 3 address, 4 chamber.
         * It matches neither InformationSortType (address 1, phone 2, identity 3) nor any other
         * set here.
         */
        int Identity = 1;
        int Phone = 2;
        int Address = 3;
        int Chamber = 4;
    }

    /**
     * 收件箱 类型标签，1发送，2回递
     */
    interface ReceiveType {
        /**
         * Inbox tags start at "1". There is no "0" entry, unlike the show/hide sets.
         */
        String Sent = "1";
        String Return = "2";
    }

    /**
     * 电话状态 1:可编辑 2:只读
     */
    interface PhoneNumberEditStatus {
        /**
         * "1" means the number can be edited and "2" means it is read only. No value for an unset
         * state is listed.
         */
        String Editable = "1";
        String ReadOnly = "2";
    }

    /**
     * 名片展示需求状态 0：隐藏 1：显示
     */
    interface ShowDemand {
        /**
         * As in every show/hide set in this file, "1" means show and "0" means hide. Keep that
         * mapping if a new set is added, since these sets hold the same values.
         */
        String Show = "1";
        String Hide = "0";
    }

    /**
     * 名片展示公司状态 0：隐藏 1：显示
     */
    interface ShowCompany {
        /**
         * Same "1" show / "0" hide pair as ShowDemand, kept as a separate type for the company
         * flag.
         */
        String Show = "1";
        String Hide = "0";
    }

    /**
     * 联系地址状态 0:不显示 1:显示
     */
    interface AddressType {
        /**
         * Names differ from the other visibility sets, but the values match them: "0" means hidden
         * and "1" means shown.
         */
        String NoShow_Type = "0";
        String Show_Type = "1";
    }

    /**
     * 印象标签
     * 标签类型 1：平台印象标签标签 2:别人添加标签 3:自定义印象标签标签
     */
    interface ImpressionLabelType {
        /**
         * Label source codes are 1 to 3 per the comment above: platform, added by others, custom.
         * No "0" is defined.
         */
        String Platform_Type = "1";
        String Friend_Type = "2";
        String Custom_Type = "3";
    }

    /**
     * 关注类型
     * 1未关注2已关注3关注我4互相关注
     */
    interface FollowType {
        /**
         * Follow states run from 1 to 4. Mutual follow is its own code "4", not the sum of "2" and
         * "3".
         */
        String Not_Followed_Type = "1";
        String Followed_Type = "2";
        String Follow_Me_Type = "3";
        String Mutual_Attention_Type = "4";
    }

    /**
     * 显示商会状态 0隐藏  1显示
     */
    interface ShowChamber {
        /**
         * Chamber visibility uses the same "1"/"0" pair as the other show/hide sets.
         */
        String Show = "1";  //显示
        String Hide = "0";   //隐藏
    }

    /**
     * 名片动态展示状态 0：隐藏 1：显示
     */
    interface ShowDynamic {
        /**
         * Dynamic-feed visibility uses "1" for show and "0" for hide, matching the other flags.
         */
        String Show = "1";
        String Hide = "0";
    }

    /**
     * 电话号码展示状态 0：隐藏 1：显示
     */
    interface ShowPhone {
        //显示
        String Show = "1";
        //隐藏
        String Hide = "0";
    }

    /**
     * 修改名片
     */
    interface UpdateInfoType {
        /**
         * 名片名称
         */
        String Card_Name = "cardName";
        /**
         * 名片邮箱
         */
        String Card_Email = "cardEmail";
    }
}
