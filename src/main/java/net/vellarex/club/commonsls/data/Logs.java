/*
 * Defines fixed string and int codes, grouped into nested interfaces by the kind of value each
 * group supplies: page tags, source types, numbered types, function codes, map keys and action
 * keys. There are no methods and no state, so nothing ties a value to its group. Every int group
 * is a plain int, so a code from one group type-checks wherever another group's code is expected.
 * Callers must choose the group themselves and pass its constant unchanged.
 */
package net.vellarex.club.commonsls.data;

/**
 * Logs is used only as a namespace. Every field in its nested interfaces is implicitly public
 * static final, and each value is a compile-time constant, so code that reads one gets the literal
 * copied in when it is compiled. Changing a value here therefore requires recompiling the code
 * that uses it, not just this file.
 */
public interface Logs {
    /**
     * LogPath holds string tags, and several names here share a single value.
     */
    interface LogPath {
        String ChamberHomeFragment = "ChamberHomeFragment";
        String MfWorkbenchDataBoardFragment = "MfWorkbenchDataBoardFragment";
        /**
         * This alias and the others defined by reference to MfWorkbenchDataBoardFragment all equal
         * "MfWorkbenchDataBoardFragment". Comparing a tag cannot tell them apart, and two of them
         * used as case labels in one switch fail to compile as duplicate labels. Changing the
         * referenced constant moves every alias with it.
         */
        String InterpersonalContactsFragment = MfWorkbenchDataBoardFragment;
        String InterpersonalTabFragmentV3 = MfWorkbenchDataBoardFragment;
        String InterpersonalDirectoryFragment = MfWorkbenchDataBoardFragment;
        /**
         * The other tags are distinct literals, each spelled the same as its constant name.
         */
        String MfWorkbenchFragment = "MfWorkbenchFragment";
        String SupplyDemandFragment = "SupplyDemandFragment";
        String MyFragment = "MyFragment";
        String MessageFragment = "MessageFragment";
        String PolicySubsidiesHallFragment = MfWorkbenchDataBoardFragment;
        String PolicySubsidiesBusinessFragment = MfWorkbenchDataBoardFragment;
        String PolicySubsidiesMyCollectionFragment = MfWorkbenchDataBoardFragment;
    }

    /**
     * Values are lowercase, mostly snake case, but YSCard becomes "yscard" with no separator. A
     * value cannot be derived from a constant name by rule, so compare against the exact strings
     * here.
     */
    interface LogSourceType {
        String Chamber_Home = "chamber_home";
        String IpCard = "ip_card";
        String Playback = "playback";
        String Activity = "activity";
        String PictureLive = "picture_live";
        String Dynamic = "dynamic";
        String Article = "article";
        String Demand = "demand";
        String YSCard = "yscard";
        String Study = "study";
        String Trends = "trends";
        String Policy = "policy";
        String Connections = "connections";
    }

    /**
     * Both this group and LogSearchType count from 1 with no gaps, and each name's suffix equals
     * its value; for example, Search_Type5 is 5.
     */
    interface LogPlatformType {
        int Platform_Type1 = 1;
        int Platform_Type2 = 2;
    }

    interface LogSearchType {
        int Search_Type1 = 1;
        int Search_Type2 = 2;
        int Search_Type3 = 3;
        int Search_Type4 = 4;
        int Search_Type5 = 5;
        int Search_Type6 = 6;
        int Search_Type7 = 7;
    }

    /**
     * Type1 through Type30 hold 1 through 30, exactly the same values as CommonType below. Because
     * both groups are plain ints, code that switches on one group also accepts a value from the
     * other.
     */
    interface LogClickAvatarType {
        int Type1 = 1;
        int Type2 = 2;
        int Type3 = 3;
        int Type4 = 4;
        int Type5 = 5;
        int Type6 = 6;
        int Type7 = 7;
        int Type8 = 8;
        int Type9 = 9;
        int Type10 = 10;
        int Type11 = 11;
        int Type12 = 12;
        int Type13 = 13;
        int Type14 = 14;
        int Type15 = 15;
        int Type16 = 16;
        int Type17 = 17;
        int Type18 = 18;
        int Type19 = 19;
        int Type20 = 20;
        int Type21 = 21;
        int Type22 = 22;
        int Type23 = 23;
        int Type24 = 24;
        int Type25 = 25;
        int Type26 = 26;
        int Type27 = 27;
        int Type28 = 28;
        int Type29 = 29;
        int Type30 = 30;
    }

    /**
     * Four codes, numbered 1 to 4, under the names Detail, Registration, Picture_Live and Watch.
     */
    interface SDEPUnitedMeetingActivityLog {
        int Detail = 1;
        int Registration = 2;
        int Picture_Live = 3;
        int Watch = 4;
    }

    /**
     * V1 to V7 hold 1 to 7, the same number as in each name.
     */
    interface LogYSCardPayType {
        int V1 = 1;
        int V2 = 2;
        int V3 = 3;
        int V4 = 4;
        int V5 = 5;
        int V6 = 6;
        int V7 = 7;
    }

    /**
     * Free takes 1 here, so every V level shifts up by one compared with LogYSCardPayType. For
     * example, V3 is 3 there but 4 here. Converting between the two groups means adding or
     * subtracting one, not copying the number across.
     */
    interface LogYSCardToPayType {
        int Free = 1;
        int V1 = 2;
        int V2 = 3;
        int V3 = 4;
        int V4 = 5;
        int V5 = 6;
        int V6 = 7;
        int V7 = 8;
    }

    /**
     * The numbering has gaps. After Type19 it continues with Type21 to Type23 and then Type26, so
     * 20, 24 and 25 have no constant. A loop over 1 to 26 would produce values with no name in
     * this group.
     */
    interface LogPublishType {
        int Type1 = 1;
        int Type2 = 2;
        int Type3 = 3;
        int Type4 = 4;
        int Type5 = 5;
        int Type6 = 6;
        int Type7 = 7;
        int Type8 = 8;
        int Type9 = 9;
        int Type10 = 10;
        int Type11 = 11;
        int Type12 = 12;
        int Type13 = 13;
        int Type14 = 14;
        int Type15 = 15;
        int Type16 = 16;
        int Type17 = 17;
        int Type18 = 18;
        int Type19 = 19;
        int Type21 = 21;
        int Type22 = 22;
        int Type23 = 23;
        int Type26 = 26;
    }

    /**
     * Two string values, each equal to its constant name.
     */
    interface LogTFunctionType {
        String TFunction = "TFunction";
        String TAll = "TAll";
    }

    /**
     * Each code is "T" followed by a zero-padded three-digit number that matches the constant
     * name. The padding keeps string order the same as numeric order up to T999. The sequence is
     * not contiguous: it jumps from T029 to T031 and from T074 to T077, among other places. A code
     * built by formatting a number is therefore not guaranteed to be one defined here.
     */
    interface LogTFunction {
        String T001 = "T001";
        String T002 = "T002";
        String T003 = "T003";
        String T004 = "T004";
        String T005 = "T005";
        String T006 = "T006";
        String T007 = "T007";
        String T008 = "T008";
        String T009 = "T009";
        String T010 = "T010";
        String T011 = "T011";
        String T012 = "T012";
        String T013 = "T013";
        String T014 = "T014";
        String T015 = "T015";
        String T016 = "T016";
        String T017 = "T017";
        String T018 = "T018";
        String T019 = "T019";
        String T020 = "T020";
        String T021 = "T021";
        String T022 = "T022";
        String T023 = "T023";
        String T024 = "T024";
        String T025 = "T025";
        String T026 = "T026";
        String T027 = "T027";
        String T028 = "T028";
        String T029 = "T029";
        String T031 = "T031";
        String T032 = "T032";
        String T033 = "T033";
        String T034 = "T034";
        String T035 = "T035";
        String T036 = "T036";
        String T037 = "T037";
        String T038 = "T038";
        String T039 = "T039";
        String T040 = "T040";
        String T041 = "T041";
        String T042 = "T042";
        String T043 = "T043";
        String T044 = "T044";
        String T045 = "T045";
        String T046 = "T046";
        String T047 = "T047";
        String T048 = "T048";
        String T049 = "T049";
        String T050 = "T050";
        String T051 = "T051";
        String T052 = "T052";
        String T053 = "T053";
        String T054 = "T054";
        String T055 = "T055";
        String T056 = "T056";
        String T057 = "T057";
        String T058 = "T058";
        String T059 = "T059";
        String T060 = "T060";
        String T061 = "T061";
        String T062 = "T062";
        String T063 = "T063";
        String T064 = "T064";
        String T065 = "T065";
        String T066 = "T066";
        String T067 = "T067";
        String T068 = "T068";
        String T069 = "T069";
        String T070 = "T070";
        String T071 = "T071";
        String T072 = "T072";
        String T073 = "T073";
        String T074 = "T074";
        String T077 = "T077";
        String T080 = "T080";
        String T081 = "T081";
        String T082 = "T082";
        String T083 = "T083";
        String T084 = "T084";
        String T085 = "T085";
        String T086 = "T086";
        String T087 = "T087";
        String T088 = "T088";
        String T089 = "T089";
        String T090 = "T090";
        String T091 = "T091";
        String T092 = "T092";
        String T093 = "T093";
        String T094 = "T094";
        String T095 = "T095";
        String T096 = "T096";
        String T097 = "T097";
        String T098 = "T098";
        String T099 = "T099";
        String T100 = "T100";
        String T101 = "T101";
        String T102 = "T102";
        String T103 = "T103";
        String T104 = "T104";
        String T107 = "T107";
        String T108 = "T108";
        String T109 = "T109";
        String T110 = "T110";
        String T111 = "T111";
        String T112 = "T112";
        String T115 = "T115";
        String T116 = "T116";
        String T120 = "T120";
        String T121 = "T121";
        String T122 = "T122";
        String T123 = "T123";
        String T124 = "T124";
        String T125 = "T125";
        String T126 = "T126";
        String T127 = "T127";
        String T128 = "T128";
        String T129 = "T129";
        String T130 = "T130";
        String T131 = "T131";
        String T132 = "T132";
        String T133 = "T133";
        String T134 = "T134";
        String T135 = "T135";
        String T136 = "T136";
        String T137 = "T137";
        String T138 = "T138";
        String T139 = "T139";
        String T140 = "T140";
        String T141 = "T141";
        String T142 = "T142";
        String T143 = "T143";
        String T144 = "T144";
        String T145 = "T145";
        String T146 = "T146";
        String T147 = "T147";
        String T148 = "T148";
        String T149 = "T149";
        String T150 = "T150";
        String T151 = "T151";
        String T153 = "T153";
        String T154 = "T154";
        String T155 = "T155";
        String T156 = "T156";
        String T157 = "T157";
        String T158 = "T158";
        String T159 = "T159";
        String T160 = "T160";
        String T161 = "T161";
        String T162 = "T162";
        String T163 = "T163";
        String T164 = "T164";
        String T165 = "T165";
        String T166 = "T166";
        String T167 = "T167";
        String T168 = "T168";
        String T169 = "T169";
        String T170 = "T170";
        String T171 = "T171";
        String T172 = "T172";
        String T173 = "T173";
        String T174 = "T174";
        String T175 = "T175";
        String T176 = "T176";
        String T177 = "T177";
        String T178 = "T178";
        String T179 = "T179";
        String T180 = "T180";
        String T181 = "T181";
        String T182 = "T182";
        String T183 = "T183";
        String T184 = "T184";
        String T185 = "T185";
        String T186 = "T186";
        String T187 = "T187";
        String T188 = "T188";
        String T191 = "T191";
        String T192 = "T192";
        String T193 = "T193";
        String T195 = "T195";
        String T196 = "T196";
        String T197 = "T197";
        String T198 = "T198";
        String T199 = "T199";
        String T200 = "T200";
        String T201 = "T201";
        String T203 = "T203";
        String T207 = "T207";
        String T209 = "T209";
        String T210 = "T210";
        String T211 = "T211";
        String T212 = "T212";
        String T213 = "T213";
        String T214 = "T214";
        String T215 = "T215";
        String T216 = "T216";
        String T217 = "T217";
        String T218 = "T218";
        String T219 = "T219";
        String T220 = "T220";
        String T221 = "T221";
        String T222 = "T222";
        String T223 = "T223";
        String T224 = "T224";
        String T225 = "T225";
        String T226 = "T226";
        String T228 = "T228";
        String T229 = "T229";
        String T230 = "T230";
        String T231 = "T231";
        String T232 = "T232";
        String T233 = "T233";
        String T234 = "T234";
        String T235 = "T235";
        String T236 = "T236";
        String T237 = "T237";
        String T238 = "T238";
        String T239 = "T239";
        String T240 = "T240";
        String T241 = "T241";
        String T242 = "T242";
        String T243 = "T243";
        String T244 = "T244";
        String T245 = "T245";
        String T246 = "T246";
        String T247 = "T247";
        String T248 = "T248";
        String T249 = "T249";
        String T250 = "T250";
        String T251 = "T251";
        String T252 = "T252";
        String T253 = "T253";
        String T254 = "T254";
        String T255 = "T255";
        String T256 = "T256";
        String T257 = "T257";
        String T258 = "T258";
        String T259 = "T259";
        String T260 = "T260";
        String T261 = "T261";
        String T262 = "T262";
        String T264 = "T264";
        String T265 = "T265";
        String T266 = "T266";
        String T267 = "T267";
        String T268 = "T268";
        String T269 = "T269";
        String T270 = "T270";
        String T271 = "T271";
        String T272 = "T272";
        String T273 = "T273";
        String T274 = "T274";
        String T275 = "T275";
        String T276 = "T276";
        String T278 = "T278";
        String T279 = "T279";
        String T280 = "T280";
        String T281 = "T281";
        String T282 = "T282";
        String T283 = "T283";
    }

    /**
     * This code uses the same zero-padded three-digit format with the prefix "Q", so it cannot
     * equal any T code.
     */
    interface LogQFunction {
        String Q001 = "Q001";
    }

    /**
     * Type1 to Type30 hold 1 to 30, with each value matching its name's suffix.
     */
    interface CommonType {
        int Type1 = 1;
        int Type2 = 2;
        int Type3 = 3;
        int Type4 = 4;
        int Type5 = 5;
        int Type6 = 6;
        int Type7 = 7;
        int Type8 = 8;
        int Type9 = 9;
        int Type10 = 10;
        int Type11 = 11;
        int Type12 = 12;
        int Type13 = 13;
        int Type14 = 14;
        int Type15 = 15;
        int Type16 = 16;
        int Type17 = 17;
        int Type18 = 18;
        int Type19 = 19;
        int Type20 = 20;
        int Type21 = 21;
        int Type22 = 22;
        int Type23 = 23;
        int Type24 = 24;
        int Type25 = 25;
        int Type26 = 26;
        int Type27 = 27;
        int Type28 = 28;
        int Type29 = 29;
        int Type30 = 30;
    }

    /**
     * Map-key strings. "newRegister" is camel case while the others are snake case, and string
     * keys match case-sensitively, so use these constants rather than retyping the keys.
     */
    interface ParamsKey {
        String Article_Id = "article_id";
        String Activity_id = "activity_id";
        String NewRegister = "newRegister";
    }

    /**
     * Snake-case key strings, separate from ParamsKey; no value appears in both groups.
     */
    interface ExtendKey {
        String Publish_Type = "publish_type";
        String Login_Channel = "login_channel";
        String Official_Id = "official_id";
    }

    /**
     * Two share codes, 1 and 2. Like OfficialAccountContentType and PayStatus below, the numbering
     * starts at 1.
     */
    interface ShareType {
        int Wechat = 1;
        int Wechat_Moment = 2;
    }

    /**
     * Three content kinds, numbered 1 to 3 in the order Topic, Dynamic, Article.
     */
    interface OfficialAccountContentType {
        int Topic = 1;
        int Dynamic = 2;
        int Article = 3;
    }

    /**
     * Three distinct outcomes, 1 to 3. Any other int matches none of them.
     */
    interface PayStatus {
        int Success = 1;
        int Faile = 2;
        int Cancel = 3;
    }

    /**
     * Page_Type_Value 0 is below the lowest int code anywhere in this file, since every group
     * starts at 1, so it cannot collide with a real code. Spm_Tag_Value is negative, so it also
     * lies outside those ranges.
     */
    interface InvalidData {
        String Type_Value = "";
        int Page_Type_Value = 0;
        int Spm_Tag_Value = -666;
    }

    /**
     * Uppercase action strings: five content kinds, each with a _BROWSE value and a _SHARE value.
     * The constant Activity_share differs from its siblings only in the case of its name; its
     * value, "ACTIVITY_SHARE", follows the same pattern as the others.
     */
    interface ReportLogActionKey {
        String Activity_Browse = "ACTIVITY_BROWSE";
        String Video_Browse = "VIDEO_BROWSE";
        String Poster_Browse = "POSTER_BROWSE";
        String Demand_Browse = "DEMAND_BROWSE";
        String Article_Browse = "ARTICLE_BROWSE";
        String Activity_share = "ACTIVITY_SHARE";
        String Video_Share = "VIDEO_SHARE";
        String Poster_Share = "POSTER_SHARE";
        String Demand_Share = "DEMAND_SHARE";
        String Article_Share = "ARTICLE_SHARE";
    }
}
