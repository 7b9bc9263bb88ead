/*
 * Declares the storage operations callers use: creating a file and querying media, both driven by
 * a BaseRequest subtype, and saving a Bitmap, where the save methods return a Uri and also report
 * through a SaveStatusLisenter.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

import net.vellarex.club.commonmedia.scopestorage.sandbox.FileResponce;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.BaseRequest;

public interface IFile {

    /**
     * 新增文件
     */
    <T extends BaseRequest> FileResponce createFile(Context context, T r);

    /**
     * 图片转png
     */
    <T extends BaseRequest> Uri saveImageToPng(Context context, T r, Bitmap bitmap, SaveStatusLisenter saveStatusLisenter);

    <T extends BaseRequest> Uri saveImage(Context context, T baseRequest, Bitmap bitmap, SaveStatusLisenter saveStatusLisenter);

    <T extends BaseRequest> List<FileResponce> queryMediaResource(Context context, T request);

}
