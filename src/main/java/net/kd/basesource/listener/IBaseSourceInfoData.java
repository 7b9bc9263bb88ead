/*
 * Holds a SourceInfo; the setter returns the holder so calls chain.
 */
package net.kd.basesource.listener;

import net.kd.basesource.bean.SourceInfo;

/**
 * 持有来源信息
 */
public interface IBaseSourceInfoData {

    SourceInfo getSourceInfo();

    IBaseSourceInfoData setSourceInfo(SourceInfo sourceInfo);
}
