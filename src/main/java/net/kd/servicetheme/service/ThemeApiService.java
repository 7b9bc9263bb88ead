/*
 * Retrofit interface for the theme list; @Url takes the full address on each call, so no path is
 * fixed here.
 */
package net.kd.servicetheme.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.basenetwork.bean.Response;
import net.kd.modeltheme.bean.ThemeInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 主题接口
 */
public interface ThemeApiService {
    @GET()
    Flowable<Response<List<ThemeInfo>>> getThemes(@Url String url);
}
