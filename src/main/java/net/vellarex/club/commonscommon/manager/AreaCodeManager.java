/*
 * Seeds a region tree from the bundled asset city_area.json into the key-value cache and hands it
 * out one level at a time. getAreaList with null reads the top level from AreaCodeCacheUtils, and
 * runs init first when the cache parses to an empty list. init reads the asset through getJson,
 * using the current activity as the Context, and the cache stores that text only if its key is
 * still empty. One lazily created instance is shared.
 */
package net.vellarex.club.commonscommon.manager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonscommon.bean.AreaCodeInfo;
import net.vellarex.club.commonscommon.listener.AreaCodeRequestListener;
import net.vellarex.club.commonscommon.utils.AreaCodeCacheUtils;

/**
 * 邮编区域缓存
 */
public class AreaCodeManager {
    private static AreaCodeManager instance;

    public static AreaCodeManager getInstance(){
        // The lock is taken on every call, not just the first, so even when several threads ask at
        // once only one instance is created.
        synchronized (AreaCodeManager.class) {
            if (instance == null) {
                instance = new AreaCodeManager();
            }
        }
        return instance;
    }

    private AreaCodeRequestListener mAreaCodeRequestListener;
    public void init() {
        String auth = AreaCodeManager.getJson("city_area.json", ActivityUtils.getCurrent());
        AreaCodeCacheUtils.initAreaList(auth);
    }

    public void setAreaCodeRequestListener(AreaCodeRequestListener mAreaCodeRequestListener) {
        this.mAreaCodeRequestListener = mAreaCodeRequestListener;
    }

    /**
     * A null argument gives the top level from the cache, seeded from the asset first while it is
     * empty. Otherwise it returns the children of the given node, which can be null when the node
     * has none.
     */
    public List<AreaCodeInfo> getAreaList(AreaCodeInfo areaCodeInfo) {
        List<AreaCodeInfo> list;
        if (areaCodeInfo == null) {
            // AreaCodeCacheUtils.getAreaList parses the stored JSON again each time it is called,
            // so a null argument costs two parses: one for this check and one for the result.
            if (AreaCodeCacheUtils.getAreaList().isEmpty()) {
                init();
            }
            list = AreaCodeCacheUtils.getAreaList();
        } else {
            list = areaCodeInfo.getChildren();
        }
        return list;
    }
    /**
     * Lines are appended without separators, so the returned text has no line breaks. On
     * IOException the stack trace is printed and whatever was read so far is returned, which may
     * be nothing.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
