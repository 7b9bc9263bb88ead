/*
 * Holds one article's detail data as a mutable bean: every private field has a getter and setter
 * that store and return it unchanged, with no checks and no derived values. Counters, timestamps
 * and several codes are Strings, so callers parse them before doing arithmetic or numeric
 * comparison. Boxed Integer, Boolean and Double fields may be null, unlike the primitive followed.
 * The neighbouring articles sit in prevVO and nextVO as PartDTO summaries, and OfficialAccountDTO
 * is a separate nested holder for account fields.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsArticleDetails {
	//审核原因
	private String auditRemark;
    //审核状态：1待审核2审核中3审核完成
	private Integer auditStatus;
	//发起问答公会id
	private String chamberId;
	/**
	 * Kept apart from chamberId; neither setter updates the other.
	 */
	private List<String> chamberIds;
	/**
	 * Single-name form; chamberNames below is stored independently.
	 */
	private String chamberName;
	/**
	 * Not checked against chamberIds for equal length or matching order.
	 */
	private List<String> chamberNames;
    //文章id
	private String ckey;
    //评论点赞数
	private String commentLikeNums;
    //评论点赞数
	private String commentLikeNumsNew;
    //评论数
	private String commentNums;
    /**
     * Plain String with no format check.
     */
    private String companyId;
    //栏目id
    private String contentColumnId;
    //栏目名称
    private String contentColumnName;
    //完整内容
	private String contentHtml;
	private String contentModuleId;
	//内容类型：1所有文章（包括问答文章）2纯文章
	private Integer contentType;
	//唯一编码
	private String contentUniqueCode;
	//封面展示类型：0无图1单张大图2三张小图3多张图滚动4视频
	private Integer coverType;
	//创建时间
	private String createdTs;
	//删除时间
	private String deletedTs;
	// 条目集
	private String entrySet;
	// 是否关注公会专家
	private Boolean followChamber;
    //关注
    private boolean followed;
	//文章详情中的视频高度
	private Double height;
    //文章id
	private String id;
	//是否置顶
	private Boolean istop;
    /**
     * like and likeNew are independent Strings; neither setter touches the other, the same as
     * commentLikeNums and commentLikeNumsNew.
     */
    private String like;
    private String likeNew;
	//创建人
	private String operatorId;
	//发布时间
	private String publishTs;
	/**
	 * Boxed Integer, so it is null until set; this class defines no codes for it.
	 */
	private Integer publishType;
	//来源
	private String source;
    //文章地址
    private String sourceAddr;
    //来源id
    private String sourceId;
    private String sourceLogo;
    //来源地址
    private String sourceUrl;
    //状态：0删除1使用
    private Integer status;
    //浏览次数
    private String times;
    //文章标题
    private String title;
    //置顶级别
    private String topLevel;
	/**
	 * Stored as a String like createdTs and publishTs; no date parsing happens in this class.
	 */
	private String topTs;
	private String updatedTs;
	private String userType;
    //视频vid
	private String vid;
	//视频封面图url
	private String vodCover;
	//文章详情中的视频宽度
	private Double width;
	private String articleType;
	private String wxUserId;
	private String uavatar;
	private String articleCommentLikeIdNew;
	//问答公会图标
	private String chamberLogo;
    // 上一篇
    private PartDTO prevVO;
    // 下一篇
    private PartDTO nextVO;
	/**
	 * A String, not a Boolean, so it has to be tested by text comparison.
	 */
	private String nolikeStatus;

	/**
	 * Free-text reason paired with auditStatus but set independently of it.
	 */
	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}

	/**
	 * Null when unset, so compare with equals or check for null before unboxing.
	 */
	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getChamberId() {
		return chamberId;
	}

	public void setChamberId(String chamberId) {
		this.chamberId = chamberId;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this bean.
	 */
	public List<String> getChamberIds() {
		return chamberIds;
	}

	/**
	 * Stores the caller's list by reference; later changes the caller makes to that list show up
	 * here.
	 */
	public void setChamberIds(List<String> chamberIds) {
		this.chamberIds = chamberIds;
	}

	public String getChamberName() {
		return chamberName;
	}

	public void setChamberName(String chamberName) {
		this.chamberName = chamberName;
	}

	public List<String> getChamberNames() {
		return chamberNames;
	}

	public void setChamberNames(List<String> chamberNames) {
		this.chamberNames = chamberNames;
	}

	public String getCkey() {
		return ckey;
	}

	public void setCkey(String ckey) {
		this.ckey = ckey;
	}

	/**
	 * A counter held as a String, so parse it before doing arithmetic and expect null when unset.
	 */
	public String getCommentLikeNums() {
		return commentLikeNums;
	}

	/**
	 * Accepts any String, including non-numeric text; nothing validates it.
	 */
	public void setCommentLikeNums(String commentLikeNums) {
		this.commentLikeNums = commentLikeNums;
	}

	public String getCommentNums() {
		return commentNums;
	}

	public void setCommentNums(String commentNums) {
		this.commentNums = commentNums;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getContentColumnId() {
		return contentColumnId;
	}

	public void setContentColumnId(String contentColumnId) {
		this.contentColumnId = contentColumnId;
	}

	public String getContentColumnName() {
		return contentColumnName;
	}

	public void setContentColumnName(String contentColumnName) {
		this.contentColumnName = contentColumnName;
	}

	/**
	 * Returns the full HTML exactly as stored, with no trimming or rewriting.
	 */
	public String getContentHtml() {
		return contentHtml;
	}

	public void setContentHtml(String contentHtml) {
		this.contentHtml = contentHtml;
	}

	public String getContentModuleId() {
		return contentModuleId;
	}

	public void setContentModuleId(String contentModuleId) {
		this.contentModuleId = contentModuleId;
	}

	/**
	 * 1 and 2 are the documented values; any other number or null passes through unchecked.
	 */
	public Integer getContentType() {
		return contentType;
	}

	public void setContentType(Integer contentType) {
		this.contentType = contentType;
	}

	/**
	 * An Integer code from the field comment's 0 to 4 range, while PartDTO keeps its own coverType
	 * as a String.
	 */
	public Integer getCoverType() {
		return coverType;
	}

	public void setCoverType(Integer coverType) {
		this.coverType = coverType;
	}

	public String getCreatedTs() {
		return createdTs;
	}

	public void setCreatedTs(String createdTs) {
		this.createdTs = createdTs;
	}

	public String getDeletedTs() {
		return deletedTs;
	}

	public void setDeletedTs(String deletedTs) {
		this.deletedTs = deletedTs;
	}

	/**
	 * Boolean wrapper: null means unset, and using it directly as an if condition throws on null.
	 */
	public Boolean getFollowChamber() {
		return followChamber;
	}

	public void setFollowChamber(Boolean followChamber) {
		this.followChamber = followChamber;
	}

	/**
	 * Double wrapper, null when unset; it is set separately from width.
	 */
	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Boolean wrapper like getFollowChamber, so it may return null.
	 */
	public Boolean getIstop() {
		return istop;
	}

	public void setIstop(Boolean istop) {
		this.istop = istop;
	}

	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getPublishTs() {
		return publishTs;
	}

	public void setPublishTs(String publishTs) {
		this.publishTs = publishTs;
	}

	public Integer getPublishType() {
		return publishType;
	}

	public void setPublishType(Integer publishType) {
		this.publishType = publishType;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSourceAddr() {
		return sourceAddr;
	}

	public void setSourceAddr(String sourceAddr) {
		this.sourceAddr = sourceAddr;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceLogo() {
		return sourceLogo;
	}

	public void setSourceLogo(String sourceLogo) {
		this.sourceLogo = sourceLogo;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	/**
	 * 0 and 1 are the documented values; null when unset.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * View count as a String, so "1200" must be parsed before adding to it.
	 */
	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * A level kept as a String, so text comparison puts "10" before "9"; parse it to order by
	 * number.
	 */
	public String getTopLevel() {
		return topLevel;
	}

	public void setTopLevel(String topLevel) {
		this.topLevel = topLevel;
	}

	public String getTopTs() {
		return topTs;
	}

	public void setTopTs(String topTs) {
		this.topTs = topTs;
	}

	public String getUpdatedTs() {
		return updatedTs;
	}

	public void setUpdatedTs(String updatedTs) {
		this.updatedTs = updatedTs;
	}

	public String getVid() {
		return vid;
	}

	/**
	 * vid and vodCover are set separately; nothing ties one to the other.
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getVodCover() {
		return vodCover;
	}

	public void setVodCover(String vodCover) {
		this.vodCover = vodCover;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public String getArticleType() {
		return articleType;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public String getUavatar() {
		return uavatar;
	}

	public void setUavatar(String uavatar) {
		this.uavatar = uavatar;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getWxUserId() {
		return wxUserId;
	}

	public void setWxUserId(String wxUserId) {
		this.wxUserId = wxUserId;
	}

	/**
	 * Primitive boolean, so it reads false when never set, unlike the boxed flags in this class.
	 */
	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public String getEntrySet() {
		return entrySet;
	}

	public void setEntrySet(String entrySet) {
		this.entrySet = entrySet;
	}

	public String getCommentLikeNumsNew() {
		return commentLikeNumsNew;
	}

	public void setCommentLikeNumsNew(String commentLikeNumsNew) {
		this.commentLikeNumsNew = commentLikeNumsNew;
	}

	public String getLikeNew() {
		return likeNew;
	}

	public void setLikeNew(String likeNew) {
		this.likeNew = likeNew;
	}

	public String getArticleCommentLikeIdNew() {
		return articleCommentLikeIdNew;
	}

	public void setArticleCommentLikeIdNew(String articleCommentLikeIdNew) {
		this.articleCommentLikeIdNew = articleCommentLikeIdNew;
	}

	public String getContentUniqueCode() {
		return contentUniqueCode;
	}

	public void setContentUniqueCode(String contentUniqueCode) {
		this.contentUniqueCode = contentUniqueCode;
	}

	public String getChamberLogo() {
		return chamberLogo;
	}

	public void setChamberLogo(String chamberLogo) {
		this.chamberLogo = chamberLogo;
	}

	public String getNolikeStatus() {
		return nolikeStatus;
	}

	public void setNolikeStatus(String nolikeStatus) {
		this.nolikeStatus = nolikeStatus;
	}

	/**
	 * Summary of a neighbouring article. Its coverType is a String while the outer class uses an
	 * Integer, so converting one side is needed before comparing them.
	 */
	public static class PartDTO {
		private String title;
	    /**
	     * id(文章ID)
	     */
	    private String id;
	    /**
	     * coverType
	     */
	    private String coverType;
	    /**
	     * coverImgUrl(封面图url)
	     */
	    private List<String> coverImgUrl;

	    public String getTitle() {
	        return title;
	    }

	    public void setTitle(String title) {
	        this.title = title;
	    }

	    public String getId() {
	        return id;
	    }

	    public void setId(String id) {
	        this.id = id;
	    }

	    public String getCoverType() {
	        return coverType;
	    }

	    public void setCoverType(String coverType) {
	        this.coverType = coverType;
	    }

	    /**
	     * Returns the stored list reference, which is null when no cover images were set.
	     */
	    public List<String> getCoverImgUrl() {
	        return coverImgUrl;
	    }

	    public void setCoverImgUrl(List<String> coverImgUrl) {
	        this.coverImgUrl = coverImgUrl;
	    }
	}

    /**
     * Null when no next-article summary was set.
     */
    public PartDTO getNextVO() {
        return nextVO;
    }

    public void setNextVO(PartDTO nextVO) {
        this.nextVO = nextVO;
    }

    /**
     * Null when no previous-article summary was set.
     */
    public PartDTO getPrevVO() {
        return prevVO;
    }

    public void setPrevVO(PartDTO prevVO) {
        this.prevVO = prevVO;
    }

	/**
	 * Mutable holder for an account's id, user id, name and avatar, with plain getters and
	 * setters.
	 */
	public static class OfficialAccountDTO {
        private String officialId;
        private String wxUserId;
        private String uname;
        private String uavatar;

		public String getOfficialId() {
			return officialId;
		}

		public void setOfficialId(String officialId) {
			this.officialId = officialId;
		}

		public String getWxUserId() {
			return wxUserId;
		}

		public void setWxUserId(String wxUserId) {
			this.wxUserId = wxUserId;
		}

		public String getUname() {
			return uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		public String getUavatar() {
			return uavatar;
		}

		public void setUavatar(String uavatar) {
			this.uavatar = uavatar;
		}
	}
}
