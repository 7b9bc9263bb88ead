package net.vellarex.club.commonmy.data;

/**
 * Code tables used by the bean fields and requests; most codes are strings, so compare them with
 * equals.
 */
public interface Mys {

	/**
	 * <pre>
	 *     desc   : 关注类型
	 * </pre>
	 */
	interface FollowStatus {
		/**
		 * 未关注
		 */
		String UnFollow="1";
		/**
		 * 已关注
		 */
		String Follow_Other="2";
		/**
		 * 被关注
		 */
		String Follow_Me="3";
		/**
		 * 互相关注
		 */
		String Follow="4";
	}

	/**
	 * <pre>
	 *     desc   : 点赞类型
	 * </pre>
	 */
	interface LikeType {
		/**
		 * 图文 1
		 */
		String Article = "1";
		/**
		 * 商会动态 2
		 */
		String Chamber_Dynamic = "2";
		/**
		 * 热门活动 3
		 */
		String Hot_Activity = "3";
		/**
		 * 热门供需 4
		 */
		String Hot_Supply_Demand = "4";
		/**
		 * 商学院 5
		 */
		String Business_School = "5";
		/**
		 * 大佬说 6
		 */
		String Boss_Say = "6";
		/**
		 * 图文动态 7
		 */
		String Image_Dynamic = "7";
		/**
		 * 视频动态 8
		 */
		String Video_Dynamic = "8";
		/**
		 * 话题 9
		 */
		String Topic = "9";
		/**
		 * 平台内容包 10
		 */
		String Platform_Content = "10";
		/**
		 * 加强企业介绍 11
		 */
		String Strengthen_Enterprises = "11";
		/**
		 * 推荐 12
		 */
		String Recommend = "12";
		/**
		 * 自定义 13
		 */
		String Custom = "13";
		/**
		 * 外部链接 14
		 */
		String External_Link = "14";
		/**
		 * 平台文章 15
		 */
		String Platform_Article = "15";
		/**
		 * 商会组织 16
		 */
		String Chamber_Organization = "16";
		/**
		 * 人脉-17
		 */
		String Interpersonal = "17";
		/**
		 * 图片直播 18
		 */
		String Picture_Live = "18";
		/**
		 * 切片视频 19
		 */
		String Slice_Video = "19";
		/**
		 * 动态 20
		 */
		String Dynamic = "20";
	}

	/**
	 * <pre>
	 *     desc   : 当前账号
	 * </pre>
	 */
	interface CurrentAccount {
		/**
		 * 否
		 */
		String No="0";
		/**
		 * 是
		 */
		String Yes="1";
	}

	/**
	 * <pre>
	 *     desc   : 服务号聊天提供者
	 * </pre>
	 */
	interface ServiceAccountChatProvider {
		/**
		 * 是
		 */
		String Yes="1";
	}

	/**
	 * <pre>
	 *     desc   : 身份状态类型
	 * </pre>
	 */
	interface IdentityStatusType {
		/**
		 * 添加企业身份
		 */
		String Add_Enterprise="1";
		/**
		 * 身份管理
		 */
		String Identity_Manager="2";
		/**
		 * 禁用
		 */
		String UnEnable="3";
	}

	/**
	 * <pre>
	 *     desc   : 好友相关的索引类型信息
	 * </pre>
	 */
	interface FriendIndexType {
		/**
		 * 朋友
		 */
		int Friend_Index = 0;
		/**
		 * 动态
		 */
		int Dynamic_Index = 1;
		/**
		 * 商机
		 */
		int Business_Opportunity_Index = 2;
	}

	/**
	 * <pre>
	 *     desc   : 更多服务相关的类型信息
	 * </pre>
	 */
	interface MoreServicesType {
		/**
		 * 我的活动
		 */
		String My_Activity = "1";
		/**
		 * 图文直播管理
		 */
		String Picture_Live_Management = "2";
		/**
		 * 我的话题
		 */
		String My_Topic = "3";
		/**
		 * 反馈与投诉
		 */
		String Feedback = "4";
		/**
		 * 参加申请记录
		 */
		String Join_Application_Record = "5";
		/**
		 * 隐私设置
		 */
		String Privacy = "6";
		/**
		 * 切换账号
		 */
		String Switch_Account = "7";
		/**
		 * 我的点赞
		 */
		String My_Like = "8";
		/**
		 * 代理推荐
		 */
		String Agency_Recommend = "9";
		/**
		 * 我的课程
		 */
		String My_Course = "10";

	}

	/**
	 * <pre>
	 *     desc   : 是否是默认身份
	 * </pre>
	 */
	interface IsDefaultIdentity {
		/**
		 * 否
		 */
		int No = 0;
		/**
		 * 是
		 */
		int YES = 1;
	}

	/**
	 * <pre>
	 *     desc   : 专家编辑类型信息
	 * </pre>
	 */
	interface ExpertEditType {
		int Photo = -1;
		int Name = 0;
		int Contact_Phone = 1;
		int Industry_Invoked = 2;
		int Profile = 3;
		int Title = 4;
		int Expert_Label = 5;
		int Main_Research_Directions = 6;
		int Field_Certifications = 7;
		int Publications = 8;
		int Case_Results_Impact = 9;
		int Representative_Case = 10;
		int Company = 11;
	}

	/**
	 * <pre>
	 *     desc   : 标签数据来源
	 * </pre>
	 */
	interface LabelDataSource {
		/**
		 * 背景
		 */
		int Background = 0;
		/**
		 * 商会
		 */
		int Chamber = 1;
		/**
		 * 投资
		 */
		int Investment = 2;
		/**
		 * 专家
		 */
		int Experts = 3;
	}

	/**
	 * <pre>
	 *     desc   : 专家资料审核状态
	 * </pre>
	 */
	interface ExpertDataStatus {
		/**
		 * 未知
		 */
		Long UnKonw = -1L;
		/**
		 * 审核中
		 */
		Long Way = 0L;
		/**
		 * 通过
		 */
		Long Pass = 1L;
		/**
		 * 拒绝
		 */
		Long Reject = 2L;
	}
}
