/*
 * Holds the bind key for the theme query, built by NetWorkApiFactory.
 */
package net.kd.servicetheme.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * 主题接口
 */
public interface ThemeApis {
    String Get_Themes = NetWorkApiFactory.create(ThemeApis.class, "Query_Themes");
}
