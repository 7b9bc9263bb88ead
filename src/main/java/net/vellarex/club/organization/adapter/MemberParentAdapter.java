package net.vellarex.club.organization.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonorganization.bean.MemberParentInfo;

/**
 * 部门Adapter
 */
public class MemberParentAdapter extends CommonAdapter<MemberParentInfo> {}
