/*
 * Defines a fixed catalogue of resource-path shapes as RpIdtInfo constants. Each constant's
 * arguments hold a code such as "rpidt1101", a Chinese label, a pattern string such as
 * "/{}/{id}?id={id}" and an example URL, and the static block registers every constant in one
 * shared map keyed by its id field. Two lookups read that map. findByRpId splits an incoming path
 * at "/" and compares each segment with an entry's templates, with numeric segments needing "{id}"
 * and others "{}", and an "id=" check choosing between entries with and without a query id.
 * findByValue returns the entry whose value equals a given string. Class initialisation runs the
 * static block before either lookup can run, and both return Empty for null or empty input and
 * null when nothing fits.
 */
package net.kd.functionuslink.data;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import net.kd.baselog.LogUtils;
import net.kd.model_uslink.bean.RpIdtInfo;

/**
 * 资源路径id 信息
 */
public class RpidtInfos {
    /**
     * The only constant built with a null third argument, unlike Empty below, which passes an
     * empty string. Both carry the same label, so only the code string and that argument tell them
     * apart.
     */
    public static final RpIdtInfo UnRegister = new RpIdtInfo("rpidt1000", "空", null, "如: {协议域名}/任意资源路径id");
    /**
     * Both lookups return this entry directly for null or empty input, before the map is searched.
     */
    public static final RpIdtInfo Empty = new RpIdtInfo("rpidt1100", "空", "", "如: {协议域名}");
    /**
     * This run has exactly one "{id}" segment, preceded by zero to five "{}" segments (rpidt1101
     * to rpidt1106). The examples use 571 as the numeric id that findByRpId expects in the "{id}"
     * position.
     */
    public static final RpIdtInfo Id = new RpIdtInfo("rpidt1101", "/资源id", "/{id}", "如: {协议域名}/571");
    public static final RpIdtInfo Path_Id = new RpIdtInfo("rpidt1102", "/路径/资源id", "/{}/{id}", "如: {协议域名}/detail/571");
    public static final RpIdtInfo Path_Path_Id = new RpIdtInfo("rpidt1103", "/路径/路径/资源id", "/{}/{}/{id}", "如: {协议域名}/news/detail/571");
    public static final RpIdtInfo Path_Path_Path_Id = new RpIdtInfo("rpidt1104", "/路径/路径/路径/资源id", "/{}/{}/{}/{id}", "如: {协议域名}/page/moment/detail/571");
    public static final RpIdtInfo Path_Path_Path_Path_Id = new RpIdtInfo("rpidt1105", "/路径/路径/路径/路径/资源id", "/{}/{}/{}/{}/{id}", "如: {协议域名}/page/moment/detail/share/571");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Id = new RpIdtInfo("rpidt1106", "/路径/路径/路径/路径/路径/资源id", "/{}/{}/{}/{}/{}/{id}", "如: {协议域名}/page/moment/detail/share/qq/571");

    /**
     * Query forms: "?id={id}" follows zero to five "{}" segments. For findByRpId, only the part
     * before "?" is compared with templates, and "id=" in the input decides whether these entries
     * may be returned.
     */
    public static final RpIdtInfo Q_Id = new RpIdtInfo("rpidt1200", "?资源id", "?id={id}", "如: {协议域名}?id=571");
    public static final RpIdtInfo Path_Q_Id = new RpIdtInfo("rpidt1201", "/路径?资源id", "/{}?id={id}", "如: {协议域名}/detail.html?id=571");
    public static final RpIdtInfo Path_Path_Q_Id = new RpIdtInfo("rpidt1202", "/路径/路径?资源id", "/{}/{}?id={id}", "如: {协议域名}/news/detail.html?id=571");
    public static final RpIdtInfo Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1203", "/路径/路径/路径?资源id", "/{}/{}/{}?id={id}", "如: {协议域名}/page/news/detail.html?id=571");
    public static final RpIdtInfo Path_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1204", "/路径/路径/路径/路径?资源id", "/{}/{}/{}/{}?id={id}", "如: {协议域名}/page/news/detail/share?id=571");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1205", "/路径/路径/路径/路径/路径?资源id", "/{}/{}/{}/{}/{}?id={id}", "如: {协议域名}/page/news/detail/share/qq?id=571");

    /**
     * Path-only shapes with one to five "{}" segments and no id. In findByRpId they fit only a
     * path whose every segment fails the numeric test, e.g. "/news/detail".
     */
    public static final RpIdtInfo Path = new RpIdtInfo("rpidt1300", "/路径", "/{}", "如: {协议域名}/detail");
    public static final RpIdtInfo Path_Path = new RpIdtInfo("rpidt1301", "/路径/路径", "/{}/{}", "如: {协议域名}/news/detail");
    public static final RpIdtInfo Path_Path_Path = new RpIdtInfo("rpidt1302", "/路径/路径/路径", "/{}/{}/{}", "如: {协议域名}/page/moment/detail");
    public static final RpIdtInfo Path_Path_Path_Path = new RpIdtInfo("rpidt1303", "/路径/路径/路径/路径", "/{}/{}/{}/{}", "如: {协议域名}/page/moment/detail/share");
    public static final RpIdtInfo Path_Path_Path_Path_Path = new RpIdtInfo("rpidt1304", "/路径/路径/路径/路径/路径", "/{}/{}/{}/{}/{}", "如: {协议域名}/page/moment/detail/share/qq");

    /**
     * Two trailing "{id}" segments after zero to five "{}" segments. "/detail/571/34" splits into
     * three parts and fits the two-template entry only if both numbers land on "{id}".
     */
    public static final RpIdtInfo Id_Id = new RpIdtInfo("rpidt1400", "/资源id/资源id", "/{id}/{id}", "如: {协议域名}/571/34");
    public static final RpIdtInfo Path_Id_Id = new RpIdtInfo("rpidt1401", "/路径/资源id/资源id", "/{}/{id}/{id}", "如: {协议域名}/detail/571/34");
    public static final RpIdtInfo Path_Path_Id_Id = new RpIdtInfo("rpidt1402", "/路径/路径/资源id/资源id", "/{}/{}/{id}/{id}", "如: {协议域名}/news/detail/571/34");
    public static final RpIdtInfo Path_Path_Path_Id_Id = new RpIdtInfo("rpidt1403", "/路径/路径/路径/资源id/资源id", "/{}/{}/{}/{id}/{id}", "如: {协议域名}/page/news/detail/571/34");
    public static final RpIdtInfo Path_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt1404", "/路径/路径/路径/路径/资源id/资源id", "/{}/{}/{}/{}/{id}/{id}", "如: {协议域名}/page/news/detail/share/571/34");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt1405", "/路径/路径/路径/路径/路径/资源id/资源id", "/{}/{}/{}/{}/{}/{id}/{id}", "如: {协议域名}/page/news/detail/share/qq/571/34");

    /**
     * Same layout with three trailing "{id}" segments. The examples add 1 as a third numeric id.
     */
    public static final RpIdtInfo Id_Id_Id = new RpIdtInfo("rpidt1500", "/资源id/资源id/资源id", "/{id}/{id}/{id}", "如: {协议域名}/571/34/1");
    public static final RpIdtInfo Path_Id_Id_Id = new RpIdtInfo("rpidt1501", "/路径/资源id/资源id/资源id", "/{}/{id}/{id}/{id}", "如: {协议域名}/detail/571/34/1");
    public static final RpIdtInfo Path_Path_Id_Id_Id = new RpIdtInfo("rpidt1502", "/路径/路径/资源id/资源id/资源id", "/{}/{}/{id}/{id}/{id}", "如: {协议域名}/news/detail/571/34/1");
    public static final RpIdtInfo Path_Path_Path_Id_Id_Id = new RpIdtInfo("rpidt1503", "/路径/路径/路径/资源id/资源id/资源id", "/{}/{}/{}/{id}/{id}/{id}", "如: {协议域名}/page/news/detail/571/34/1");
    public static final RpIdtInfo Path_Path_Path_Path_Id_Id_Id = new RpIdtInfo("rpidt1504", "/路径/路径/路径/路径/资源id/资源id/资源id", "/{}/{}/{}/{}/{id}/{id}/{id}", "如: {协议域名}/page/news/detail/share/571/34/1");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Id_Id_Id = new RpIdtInfo("rpidt1505", "/路径/路径/路径/路径/路径/资源id/资源id/资源id", "/{}/{}/{}/{}/{}/{id}/{id}/{id}", "如: {协议域名}/page/news/detail/share/qq/571/34/1");

    /**
     * One path id plus a query id. Without "id=" in the input, findByRpId holds these aside and
     * returns them only when no entry without a query id fits.
     */
    public static final RpIdtInfo Id_Q_Id = new RpIdtInfo("rpidt1600", "/资源id?资源id", "/{id}?id={id}", "如: {协议域名}/571?id=34");
    public static final RpIdtInfo Path_Id_Q_Id = new RpIdtInfo("rpidt1601", "/路径/资源id?资源id", "/{}/{id}?id={id}", "如: {协议域名}/detail/571?id=34");
    public static final RpIdtInfo Path_Path_Id_Q_Id = new RpIdtInfo("rpidt1602", "/路径/路径/资源id?资源id", "/{}/{}/{id}?id={id}", "如: {协议域名}/detail/share/571?id=34");
    public static final RpIdtInfo Path_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt1603", "/路径/路径/路径/资源id?资源id", "/{}/{}/{}/{id}?id={id}", "如: {协议域名}/news/detail/share/571?id=34");
    public static final RpIdtInfo Path_Path_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt1604", "路径/路径/路径/路径/资源id?资源id", "/{}/{}/{}/{}/{id}?id={id}", "如: {协议域名}/page/news/detail/share/571?id=34");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt1605", "路径/路径/路径/路径/路径/资源id?资源id", "/{}/{}/{}/{}/{}/{id}?id={id}", "如: {协议域名}/page/news/detail/share/qq/571?id=34");

    /**
     * Two path ids plus a query id, after zero to five "{}" segments.
     */
    public static final RpIdtInfo Id_Id_Q_Id = new RpIdtInfo("rpidt1700", "/资源id/资源id?资源id", "/{id}/{id}?id={id}", "如: {协议域名}/571/34?id=1");
    public static final RpIdtInfo Path_Id_Id_Q_Id = new RpIdtInfo("rpidt1701", "/路径/资源id/资源id?资源id", "/{}/{id}/{id}?id={id}", "如: {协议域名}/detail/571/34?id=1");
    public static final RpIdtInfo Path_Path_Id_Id_Q_Id = new RpIdtInfo("rpidt1702", "/路径/路径/资源id/资源id?资源id", "/{}/{}/{id}/{id}?id={id}", "如: {协议域名}/detail/share/571/34?id=1");
    public static final RpIdtInfo Path_Path_Path_Id_Id_Q_Id = new RpIdtInfo("rpidt1703", "/路径/路径/路径/资源id/资源id?资源id", "/{}/{}/{}/{id}/{id}?id={id}", "如: {协议域名}/news/detail/share/571/34?id=1");
    public static final RpIdtInfo Path_Path_Path_Path_Id_Id_Q_Id = new RpIdtInfo("rpidt1704", "路径/路径/路径/路径/资源id/资源id?资源id", "/{}/{}/{}/{}/{id}/{id}?id={id}", "如: {协议域名}/page/news/detail/share/571/34?id=1");
    public static final RpIdtInfo Path_Path_Path_Path_Path_Id_Id_Q_Id = new RpIdtInfo("rpidt1705", "路径/路径/路径/路径/路径/资源id/资源id?资源id", "/{}/{}/{}/{}/{}/{id}/{id}?id={id}", "如: {协议域名}/page/news/detail/share/qq/571/34?id=1");

    /**
     * Shapes that start with an id and then have plain segments. The rpidt18xx numbering runs on
     * through the next two blocks as one series, up to rpidt1810.
     */
    public static final RpIdtInfo Id_Path = new RpIdtInfo("rpidt1800", "/资源id/路径", "/{id}/{}", "如: {协议域名}/571/share");
    public static final RpIdtInfo Id_Path_Q_Id = new RpIdtInfo("rpidt1801", "/资源id/路径?资源id", "/{id}/{}?id={id}", "如: {协议域名}/571/share?id=34");
    public static final RpIdtInfo Id_Path_Path_Q_Id = new RpIdtInfo("rpidt1802", "/资源id/路径/路径?资源id", "/{id}/{}/{}?id={id}", "如: {协议域名}/571/detail/share?id=34");
    public static final RpIdtInfo Id_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1803", "/资源id/路径/路径/路径?资源id", "/{id}/{}/{}/{}?id={id}", "如: {协议域名}/571/news/detail/share?id=34");

    /**
     * Two leading ids followed by one to three plain segments, with no query part.
     */
    public static final RpIdtInfo Id_Id_Path = new RpIdtInfo("rpidt1804", "/资源id/资源id/路径", "/{id}/{id}/{}", "如: {协议域名}/571/34/share");
    public static final RpIdtInfo Id_Id_Path_Path = new RpIdtInfo("rpidt1805", "/资源id/资源id/路径/路径", "/{id}/{id}/{}/{}", "如: {协议域名}/571/34/detail/share");
    public static final RpIdtInfo Id_Id_Path_Path_Path = new RpIdtInfo("rpidt1806", "/资源id/资源id/路径/路径/路径", "/{id}/{id}/{}/{}/{}", "如: {协议域名}/571/34/news/detail/share");

    /**
     * Two leading ids and one to four plain segments, each form ending in "?id={id}".
     */
    public static final RpIdtInfo Id_Id_Path_Q_Id = new RpIdtInfo("rpidt1807", "/资源id/资源id/路径?资源id", "/{id}/{id}/{}?id={id}", "如: {协议域名}/571/34/share?id=11");
    public static final RpIdtInfo Id_Id_Path_Path_Q_Id = new RpIdtInfo("rpidt1808", "/资源id/资源id/路径/路径?资源id", "/{id}/{id}/{}/{}?id={id}", "如: {协议域名}/571/34/detail/share?id=11");
    public static final RpIdtInfo Id_Id_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1809", "/资源id/资源id/路径/路径/路径?资源id", "/{id}/{id}/{}/{}/{}?id={id}", "如: {协议域名}/571/34/news/detail/share?id=11");
    public static final RpIdtInfo Id_Id_Path_Path_Path__Path_Q_Id = new RpIdtInfo("rpidt1810", "/资源id/资源id/路径/路径/路径/路径?资源id", "/{id}/{id}/{}/{}/{}/{}?id={id}", "如: {协议域名}/571/34/news/detail/share/qq?id=11");

    /**
     * Three leading ids followed by plain segments, first without a query part (1900 to 1902) and
     * then with one (1903 to 1906).
     */
    public static final RpIdtInfo Id_Id_Id_Path = new RpIdtInfo("rpidt1900", "/资源id/资源id/资源id/路径", "/{id}/{id}/{id}/{}", "如: {协议域名}/571/34/1/share");
    public static final RpIdtInfo Id_Id_Id_Path_Path = new RpIdtInfo("rpidt1901", "/资源id/资源id/资源id/路径/路径", "/{id}/{id}/{id}/{}/{}", "如: {协议域名}/571/34/1/detail/share");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Path = new RpIdtInfo("rpidt1902", "/资源id/资源id/资源id/路径/路径/路径", "/{id}/{id}/{id}/{}/{}/{}", "如: {协议域名}/571/34/1/news/detail/share");
    public static final RpIdtInfo Id_Id_Id_Path_Q_Id = new RpIdtInfo("rpidt1903", "/资源id/资源id/资源id/路径?资源id", "/{id}/{id}/{id}/{}?id={id}", "如: {协议域名}/571/34/1/share?id=11");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Q_Id = new RpIdtInfo("rpidt1904", "/资源id/资源id/资源id/路径/路径?资源id", "/{id}/{id}/{id}/{}/{}?id={id}", "如: {协议域名}/571/34/1/detail/share?id=11");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1905", "/资源id/资源id/资源id/路径/路径/路径?资源id", "/{id}/{id}/{id}/{}/{}/{}?id={id}", "如: {协议域名}/571/34/1/news/detail/share?id=11");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt1906", "/资源id/资源id/资源id/路径/路径/路径/路径?资源id", "/{id}/{id}/{id}/{}/{}/{}/{}?id={id}", "如: {协议域名}/571/34/1/news/detail/share/qq?id=11");

    /**
     * An id both before and after the plain segments, with one or two leading ids.
     */
    public static final RpIdtInfo Id_Path_Id = new RpIdtInfo("rpidt2000", "/资源id/路径/资源id", "/{id}/{}/{id}", "如: {协议域名}/571/share/34");
    public static final RpIdtInfo Id_Path_Path_Id = new RpIdtInfo("rpidt2001", "/资源id/路径/路径/资源id", "/{id}/{}/{}/{id}", "如: {协议域名}/571/detail/share/34");
    public static final RpIdtInfo Id_Path_Path_Path_Id = new RpIdtInfo("rpidt2002", "/资源id/路径/路径/路径/资源id", "/{id}/{}/{}/{}/{id}", "如: {协议域名}/571/news/detail/share/34");
    public static final RpIdtInfo Id_Id_Path_Id = new RpIdtInfo("rpidt2003", "/资源id/资源id/路径/资源id", "/{id}/{id}/{}/{id}", "如: {协议域名}/571/34/share/11");
    public static final RpIdtInfo Id_Id_Path_Path_Id = new RpIdtInfo("rpidt2004", "/资源id/资源id/路径/路径/资源id", "/{id}/{id}/{}/{}/{id}", "如: {协议域名}/571/34/detail/share/11");
    public static final RpIdtInfo Id_Id_Path_Path_Path_Id = new RpIdtInfo("rpidt2005", "/资源id/资源id/路径/路径/路径/资源id", "/{id}/{id}/{}/{}/{}/{id}", "如: {协议域名}/571/34/news/detail/share/11");
    public static final RpIdtInfo Id_Id_Path_Path_Path_Path_Id = new RpIdtInfo("rpidt2006", "/资源id/资源id/路径/路径/路径/路径/资源id", "/{id}/{id}/{}/{}/{}/{}/{id}", "如: {协议域名}/571/34/news/detail/share/qq/11");

    /**
     * Ids on both sides of the plain segments with two trailing ids. Entries 2103 to 2106 start
     * with three ids.
     */
    public static final RpIdtInfo Id_Id_Path_Id_Id = new RpIdtInfo("rpidt2100", "/资源id/资源id/路径/资源id/资源id", "/{id}/{id}/{}/{id}/{id}", "如: {协议域名}/571/25/share/34/1");
    public static final RpIdtInfo Id_Id_Path_Path_Id_Id = new RpIdtInfo("rpidt2101", "/资源id/资源id/路径/路径/资源id/资源id", "/{id}/{id}/{}/{}/{id}/{id}", "如: {协议域名}/571/25/detail/share/34/1");
    public static final RpIdtInfo Id_Id_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt2102", "/资源id/资源id/路径/路径/路径/资源id/资源id", "/{id}/{id}/{}/{}/{}/{id}/{id}", "如: {协议域名}/571/25/news/detail/share/34/1");
    public static final RpIdtInfo Id_Id_Id_Path_Id_Id = new RpIdtInfo("rpidt2103", "/资源id/资源id/路径/资源id/资源id", "/{id}/{id}/{id}/{}/{id}/{id}", "如: {协议域名}/571/25/13/share/34/1");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Id_Id = new RpIdtInfo("rpidt2104", "/资源id/资源id/路径/路径/资源id/资源id", "/{id}/{id}/{id}/{}/{}/{id}/{id}", "如: {协议域名}/571/25/13/detail/share/34/1");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt2105", "/资源id/资源id/路径/路径/路径/资源id/资源id", "/{id}/{id}/{id}/{}/{}/{}/{id}/{id}", "如: {协议域名}/571/25/13/news/detail/share/34/1");
    public static final RpIdtInfo Id_Id_Id_Path_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt2106", "/资源id/资源id/路径/路径/路径/路径/资源id/资源id", "/{id}/{id}/{id}/{}/{}/{}/{}/{id}/{id}", "如: {协议域名}/571/25/13/news/detail/share/qq/34/1");

    /**
     * One plain segment, then an id, then more plain segments. Variants optionally end in one or
     * two ids and/or a query id.
     */
    public static final RpIdtInfo Path_Id_Path = new RpIdtInfo("rpidt2200", "/路径/资源id/路径", "/{}/{id}/{}", "如: {协议域名}/news/25/share");
    public static final RpIdtInfo Path_Id_Path_Path = new RpIdtInfo("rpidt2201", "/路径/资源id/路径/路径", "/{}/{id}/{}/{}", "如: {协议域名}/news/25/share/qq");
    public static final RpIdtInfo Path_Id_Path_Path_Path = new RpIdtInfo("rpidt2202", "/路径/资源id/路径/路径/路径", "/{}/{id}/{}/{}/{}", "如: {协议域名}/news/25/detail/share/qq");
    public static final RpIdtInfo Path_Id_Path_Q_Id = new RpIdtInfo("rpidt2203", "/路径/资源id/路径?资源id", "/{}/{id}/{}?id={id}", "如: {协议域名}/news/25/share?id=11");
    public static final RpIdtInfo Path_Id_Path_Path_Q_Id = new RpIdtInfo("rpidt2204", "/路径/资源id/路径/路径?资源id", "/{}/{id}/{}/{}?id={id}", "如: {协议域名}/news/25/share/qq?id=11");
    public static final RpIdtInfo Path_Id_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt2205", "/路径/资源id/路径/路径/路径?资源id", "/{}/{id}/{}/{}/{}?id={id}", "如: {协议域名}/news/25/detail/share/qq?id=11");
    public static final RpIdtInfo Path_Id_Path_Id = new RpIdtInfo("rpidt2206", "/路径/资源id/路径/资源id", "/{}/{id}/{}/{id}", "如: {协议域名}/news/25/share/11");
    public static final RpIdtInfo Path_Id_Path_Path_Id = new RpIdtInfo("rpidt2207", "/路径/资源id/路径/路径/资源id", "/{}/{id}/{}/{}/{id}", "如: {协议域名}/news/25/share/qq/11");
    public static final RpIdtInfo Path_Id_Path_Path_Path_Id = new RpIdtInfo("rpidt2208", "/路径/资源id/路径/路径/路径/资源id", "/{}/{id}/{}/{}/{}/{id}", "如: {协议域名}/news/25/detail/share/qq/11");
    public static final RpIdtInfo Path_Id_Path_Id_Q_Id = new RpIdtInfo("rpidt2209", "/路径/资源id/路径/资源id?资源id", "/{}/{id}/{}/{id}?id={id}", "如: {协议域名}/news/25/share/11?id=1");
    public static final RpIdtInfo Path_Id_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt2210", "/路径/资源id/路径/路径/资源id?资源id", "/{}/{id}/{}/{}/{id}?id={id}", "如: {协议域名}/news/25/share/qq/11?id=1");
    public static final RpIdtInfo Path_Id_Path_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt2211", "/路径/资源id/路径/路径/路径/资源id?资源id", "/{}/{id}/{}/{}/{}/{id}?id={id}", "如: {协议域名}/news/25/detail/share/qq/11?id=1");
    public static final RpIdtInfo Path_Id_Path_Id_Id = new RpIdtInfo("rpidt2212", "/路径/资源id/路径/资源id/资源id", "/{}/{id}/{}/{id}/{id}", "如: {协议域名}/news/25/share/11/1");
    public static final RpIdtInfo Path_Id_Path_Path_Id_Id = new RpIdtInfo("rpidt2213", "/路径/资源id/路径/路径/资源id/资源id", "/{}/{id}/{}/{}/{id}/{id}", "如: {协议域名}/news/25/share/qq/11/1");
    public static final RpIdtInfo Path_Id_Path_Path_Path_Id_Id = new RpIdtInfo("rpidt2214", "/路径/资源id/路径/路径/路径/资源id/资源id", "/{}/{id}/{}/{}/{}/{id}/{id}", "如: {协议域名}/news/25/detail/share/qq/11/1");

    /**
     * Same families as above with two plain segments before the first id, from rpidt2215 to
     * rpidt2226.
     */
    public static final RpIdtInfo Path_Path_Id_Path = new RpIdtInfo("rpidt2215", "/路径/路径/资源id/路径", "/{}/{}/{id}/{}", "如: {协议域名}/page/news/25/share");
    public static final RpIdtInfo Path_Path_Id_Path_Path = new RpIdtInfo("rpidt2216", "/路径/路径/资源id/路径/路径", "/{}/{}/{id}/{}/{}", "如: {协议域名}/page/news/25/share/qq");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Path = new RpIdtInfo("rpidt2217", "/路径/路径/资源id/路径/路径/路径", "/{}/{}/{id}/{}/{}/{}", "如: {协议域名}/page/news/25/detail/share/qq");
    public static final RpIdtInfo Path_Path_Id_Path_Id = new RpIdtInfo("rpidt2218", "/路径/路径/资源id/路径/资源id", "/{}/{}/{id}/{}/{id}", "如: {协议域名}/page/news/25/share/11");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Id = new RpIdtInfo("rpidt2219", "/路径/路径/资源id/路径/路径/资源id", "/{}/{}/{id}/{}/{}/{id}", "如: {协议域名}/page/news/25/share/qq/11");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Path_Id = new RpIdtInfo("rpidt2220", "/路径/路径/资源id/路径/路径/路径/资源id", "/{}/{}/{id}/{}/{}/{}/{id}", "如: {协议域名}/page/news/25/detail/share/qq/11");
    public static final RpIdtInfo Path_Path_Id_Path_Q_Id = new RpIdtInfo("rpidt2221", "/路径/路径/资源id/路径?资源id", "/{}/{}/{id}/{}?id={id}", "如: {协议域名}/page/news/25/share?id=11");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Q_Id = new RpIdtInfo("rpidt2222", "/路径/路径/资源id/路径/路径?资源id", "/{}/{}/{id}/{}/{}?id={id}", "如: {协议域名}/page/news/25/share/qq?id=11");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Path_Q_Id = new RpIdtInfo("rpidt2223", "/路径/路径/资源id/路径/路径/路径?资源id", "/{}/{}/{id}/{}/{}/{}?id={id}", "如: {协议域名}/page/news/25/detail/share/qq?id=11");
    public static final RpIdtInfo Path_Path_Id_Path_Id_Q_Id = new RpIdtInfo("rpidt2224", "/路径/路径/资源id/路径/资源id?资源id", "/{}/{}/{id}/{}/{id}?id={id}", "如: {协议域名}/page/news/25/share/11?id=1");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt2225", "/路径/路径/资源id/路径/路径/资源id?资源id", "/{}/{}/{id}/{}/{}/{id}?id={id}", "如: {协议域名}/page/news/25/share/qq/11?id=1");
    public static final RpIdtInfo Path_Path_Id_Path_Path_Path_Id_Q_Id = new RpIdtInfo("rpidt2226", "/路径/路径/资源id/路径/路径/路径/资源id?资源id", "/{}/{}/{id}/{}/{}/{}/{id}?id={id}", "如: {协议域名}/page/news/25/detail/share/qq/11?id=1");

    /**
     * Shared registry keyed by each entry's id field, so a repeated id would make a later put
     * replace the earlier entry. It is public and mutable, so entries put from elsewhere would
     * also take part in both lookups.
     */
    public static final HashMap<String,RpIdtInfo> map = new HashMap<>();
    static {
        // The order of these puts does not set lookup order, because HashMap iteration follows key
        // hashes rather than insertion order.
        map.put(UnRegister.id, UnRegister);
        {
            // The nested braces only group the puts visually. They declare nothing, so removing or
            // moving them changes no behaviour.
            map.put(Empty.id, Empty);
            map.put(Id.id, Id);
            {
                map.put(Path_Id.id, Path_Id);
                map.put(Path_Path_Id.id, Path_Path_Id);
                map.put(Path_Path_Path_Id.id, Path_Path_Path_Id);
                map.put(Path_Path_Path_Path_Id.id, Path_Path_Path_Path_Id);
                map.put(Path_Path_Path_Path_Path_Id.id, Path_Path_Path_Path_Path_Id);
            }
            map.put(Q_Id.id, Q_Id);
            {
                map.put(Path_Q_Id.id, Path_Q_Id);
                map.put(Path_Path_Q_Id.id, Path_Path_Q_Id);
                map.put(Path_Path_Path_Q_Id.id, Path_Path_Path_Q_Id);
                map.put(Path_Path_Path_Path_Q_Id.id, Path_Path_Path_Path_Q_Id);
                map.put(Path_Path_Path_Path_Path_Q_Id.id, Path_Path_Path_Path_Path_Q_Id);
            }
            map.put(Path.id, Path);
            {
                map.put(Path_Path.id, Path_Path);
                map.put(Path_Path_Path.id, Path_Path_Path);
                map.put(Path_Path_Path_Path.id, Path_Path_Path_Path);
                map.put(Path_Path_Path_Path_Path.id, Path_Path_Path_Path_Path);
            }
            map.put(Id_Id.id, Id_Id);
            {
                map.put(Path_Id_Id.id, Path_Id_Id);
                map.put(Path_Path_Id_Id.id, Path_Path_Id_Id);
                map.put(Path_Path_Path_Id_Id.id, Path_Path_Path_Id_Id);
                map.put(Path_Path_Path_Path_Id_Id.id, Path_Path_Path_Path_Id_Id);
                map.put(Path_Path_Path_Path_Path_Id_Id.id, Path_Path_Path_Path_Path_Id_Id);
            }
            map.put(Id_Id_Id.id, Id_Id_Id);
            {
                map.put(Path_Id_Id_Id.id, Path_Id_Id_Id);
                map.put(Path_Path_Id_Id_Id.id, Path_Path_Id_Id_Id);
                map.put(Path_Path_Path_Id_Id_Id.id, Path_Path_Path_Id_Id_Id);
                map.put(Path_Path_Path_Path_Id_Id_Id.id, Path_Path_Path_Path_Id_Id_Id);
                map.put(Path_Path_Path_Path_Path_Id_Id_Id.id, Path_Path_Path_Path_Path_Id_Id_Id);
            }
            map.put(Id_Q_Id.id, Id_Q_Id);
            {
                map.put(Path_Id_Q_Id.id, Path_Id_Q_Id);
                map.put(Path_Path_Id_Q_Id.id, Path_Path_Id_Q_Id);
                map.put(Path_Path_Path_Id_Q_Id.id, Path_Path_Path_Id_Q_Id);
                map.put(Path_Path_Path_Path_Id_Q_Id.id, Path_Path_Path_Path_Id_Q_Id);
                map.put(Path_Path_Path_Path_Path_Id_Q_Id.id, Path_Path_Path_Path_Path_Id_Q_Id);
            }
            map.put(Id_Id_Q_Id.id, Id_Id_Q_Id);
            {
                map.put(Path_Id_Id_Q_Id.id, Path_Id_Id_Q_Id);
                map.put(Path_Path_Id_Id_Q_Id.id, Path_Path_Id_Id_Q_Id);
                map.put(Path_Path_Path_Id_Id_Q_Id.id, Path_Path_Path_Id_Id_Q_Id);
                map.put(Path_Path_Path_Path_Id_Id_Q_Id.id, Path_Path_Path_Path_Id_Id_Q_Id);
                map.put(Path_Path_Path_Path_Path_Id_Id_Q_Id.id, Path_Path_Path_Path_Path_Id_Id_Q_Id);
            }
            // From here on the puts are no longer grouped by braces, but registration works the
            // same way.
            map.put(Id_Path.id, Id_Path);
            map.put(Id_Path_Q_Id.id, Id_Path_Q_Id);
            map.put(Id_Path_Path_Q_Id.id, Id_Path_Path_Q_Id);
            map.put(Id_Path_Path_Path_Q_Id.id, Id_Path_Path_Path_Q_Id);
            map.put(Id_Id_Path.id, Id_Id_Path);
            map.put(Id_Id_Path_Path.id, Id_Id_Path_Path);
            map.put(Id_Id_Path_Path_Path.id, Id_Id_Path_Path_Path);
            map.put(Id_Id_Path_Q_Id.id, Id_Id_Path_Q_Id);
            map.put(Id_Id_Path_Path_Q_Id.id, Id_Id_Path_Path_Q_Id);
            map.put(Id_Id_Path_Path_Path_Q_Id.id, Id_Id_Path_Path_Path_Q_Id);
            map.put(Id_Id_Path_Path_Path__Path_Q_Id.id, Id_Id_Path_Path_Path__Path_Q_Id);
            map.put(Id_Id_Id_Path.id, Id_Id_Id_Path);
            map.put(Id_Id_Id_Path_Path.id, Id_Id_Id_Path_Path);
            map.put(Id_Id_Id_Path_Path_Path.id, Id_Id_Id_Path_Path_Path);
            map.put(Id_Id_Id_Path_Q_Id.id, Id_Id_Id_Path_Q_Id);
            map.put(Id_Id_Id_Path_Path_Q_Id.id, Id_Id_Id_Path_Path_Q_Id);
            map.put(Id_Id_Id_Path_Path_Path_Q_Id.id, Id_Id_Id_Path_Path_Path_Q_Id);
            map.put(Id_Id_Id_Path_Path_Path_Path_Q_Id.id, Id_Id_Id_Path_Path_Path_Path_Q_Id);
            map.put(Id_Path_Id.id, Id_Path_Id);
            map.put(Id_Path_Path_Id.id, Id_Path_Path_Id);
            map.put(Id_Path_Path_Path_Id.id, Id_Path_Path_Path_Id);
            map.put(Id_Id_Path_Id.id, Id_Id_Path_Id);
            map.put(Id_Id_Path_Path_Id.id, Id_Id_Path_Path_Id);
            map.put(Id_Id_Path_Path_Path_Id.id, Id_Id_Path_Path_Path_Id);
            map.put(Id_Id_Path_Path_Path_Path_Id.id, Id_Id_Path_Path_Path_Path_Id);
            map.put(Id_Id_Path_Id_Id.id, Id_Id_Path_Id_Id);
            map.put(Id_Id_Path_Path_Id_Id.id, Id_Id_Path_Path_Id_Id);
            map.put(Id_Id_Path_Path_Path_Id_Id.id, Id_Id_Path_Path_Path_Id_Id);
            map.put(Id_Id_Id_Path_Id_Id.id, Id_Id_Id_Path_Id_Id);
            map.put(Id_Id_Id_Path_Path_Id_Id.id, Id_Id_Id_Path_Path_Id_Id);
            map.put(Id_Id_Id_Path_Path_Path_Id_Id.id, Id_Id_Id_Path_Path_Path_Id_Id);
            map.put(Id_Id_Id_Path_Path_Path_Path_Id_Id.id, Id_Id_Id_Path_Path_Path_Path_Id_Id);
            map.put(Path_Id_Path.id, Path_Id_Path);
            map.put(Path_Id_Path_Path.id, Path_Id_Path_Path);
            map.put(Path_Id_Path_Path_Path.id, Path_Id_Path_Path_Path);
            map.put(Path_Id_Path_Q_Id.id, Path_Id_Path_Q_Id);
            map.put(Path_Id_Path_Path_Q_Id.id, Path_Id_Path_Path_Q_Id);
            map.put(Path_Id_Path_Path_Path_Q_Id.id, Path_Id_Path_Path_Path_Q_Id);
            map.put(Path_Id_Path_Id.id, Path_Id_Path_Id);
            map.put(Path_Id_Path_Path_Id.id, Path_Id_Path_Path_Id);
            map.put(Path_Id_Path_Path_Path_Id.id, Path_Id_Path_Path_Path_Id);
            map.put(Path_Id_Path_Id_Q_Id.id, Path_Id_Path_Id_Q_Id);
            map.put(Path_Id_Path_Path_Id_Q_Id.id, Path_Id_Path_Path_Id_Q_Id);
            map.put(Path_Id_Path_Path_Path_Id_Q_Id.id, Path_Id_Path_Path_Path_Id_Q_Id);
            map.put(Path_Id_Path_Id_Id.id, Path_Id_Path_Id_Id);
            map.put(Path_Id_Path_Path_Id_Id.id, Path_Id_Path_Path_Id_Id);
            map.put(Path_Id_Path_Path_Path_Id_Id.id, Path_Id_Path_Path_Path_Id_Id);
            map.put(Path_Path_Id_Path.id, Path_Path_Id_Path);
            map.put(Path_Path_Id_Path_Path.id, Path_Path_Id_Path_Path);
            map.put(Path_Path_Id_Path_Path_Path.id, Path_Path_Id_Path_Path_Path);
            map.put(Path_Path_Id_Path_Id.id, Path_Path_Id_Path_Id);
            map.put(Path_Path_Id_Path_Path_Id.id, Path_Path_Id_Path_Path_Id);
            map.put(Path_Path_Id_Path_Path_Path_Id.id, Path_Path_Id_Path_Path_Path_Id);
            map.put(Path_Path_Id_Path_Q_Id.id, Path_Path_Id_Path_Q_Id);
            map.put(Path_Path_Id_Path_Path_Q_Id.id, Path_Path_Id_Path_Path_Q_Id);
            map.put(Path_Path_Id_Path_Path_Path_Q_Id.id, Path_Path_Id_Path_Path_Path_Q_Id);
            map.put(Path_Path_Id_Path_Id_Q_Id.id, Path_Path_Id_Path_Id_Q_Id);
            map.put(Path_Path_Id_Path_Path_Id_Q_Id.id, Path_Path_Id_Path_Path_Id_Q_Id);
            map.put(Path_Path_Id_Path_Path_Path_Id_Q_Id.id, Path_Path_Id_Path_Path_Path_Id_Q_Id);

        }
    }

    /**
     * Matches a resource path such as "/detail/571?id=34" against the path-segment templates of
     * every registered entry and returns the one that fits; for input without "id=" an entry
     * without a query id comes before one with it. Null or empty input returns Empty without
     * searching, and null is returned when no entry fits.
     */
    public static RpIdtInfo findByRpId (String rpid) {
        if (TextUtils.isEmpty(rpid)) {
            return Empty;
        }
        // Entries are tried in HashMap iteration order, which is not the order of the puts. A path
        // fits at most one entry without a query id and one with it, and which of the two is
        // returned is settled below, not by key hashing.
        Iterator<String> iterator = map.keySet().iterator();

        // qidi is the position of the first "?", or -1 when there is none. It is only used when
        // hasq is true, so the substring below never sees -1.
        int qidi = rpid.indexOf("?");
        boolean hasq = rpid.contains("?");
        // This looks for "id=" anywhere in the input, path included, so a path segment containing
        // "id=" also counts as carrying a query id.
        boolean hasqid = rpid.contains("id=");
        String rpid1 = rpid;
        if (hasq) {
            // Only the path before "?" is matched, so "/detail/571?id=34" becomes "/detail/571"
            // and the query text never reaches the segment checks.
            rpid1 = rpid1.substring(0, qidi);
        }
        LogUtils.d("function-uslink","rpid="+rpid1);
        // The leading "/" yields an empty first part: "/detail/571" splits into ["", "detail",
        // "571"]. Trailing empty parts are dropped, so "/detail/" gives ["", "detail"], and "/"
        // alone gives an empty array.
        String[] rpidArr = rpid1.split("/");
        LogUtils.d("function-uslink","rpidArr="+Arrays.toString(rpidArr));
        // Every branch below assigns b before it is read, so no result carries over from the
        // previous entry.
        boolean b = false;
        // An entry that expects a query id but fits an input without "id=" on the path alone.
        RpIdtInfo queryIdMatch = null;

        while (iterator.hasNext()) {

            String key = iterator.next();
            RpIdtInfo idtInfo = map.get(key);
            LogUtils.d("function-uslink","idtInfo.templates="+idtInfo.templates);
            // A candidate needs exactly one template per path segment after the empty first part.
            // For ["", "detail", "571"] only entries with two templates go on. For "/" the empty
            // array gives -1, which no entry fits.
            if (rpidArr.length - 1 !=idtInfo.templates.size()) {
                b =  false;
            } else if (idtInfo.templates.size() == 0) {
                b = false;
            } else {
                // rpidArr[0] is the empty part before the leading "/"
                int index = 1;
                for (String template : idtInfo.templates) {
                    // matches() tests the whole segment: an optional minus, digits, any one
                    // optional character (the dot is unescaped) and more digits. So "571", "-3",
                    // "1.5" and "12x" count as numeric, while "detail" and "x12" do not.
                    if (rpidArr[index].matches("-?[0-9]+.?[0-9]*")) {
                        // A numeric segment fits only a "{id}" template, and any other segment
                        // fits only "{}". A template holding other text never fits.
                        b = "{id}".equals(template);
                    } else {
                        b = "{}".equals(template);
                    }
                    // The first mismatch ends the comparison with b false. index stays inside
                    // rpidArr because the lengths were checked equal above.
                    if (!b) {
                        break;
                    }
                    index++;
                }
            }
            // When the input carries "id=", a path match is kept only if the entry reports a query
            // id. Without "id=", an entry that expects one is kept aside and returned only when no
            // entry without a query id fits the path.
            if (b && hasqid) {
                // Worked case "/detail/571?id=34": an entry with templates {}, {id} passes the
                // path check, and it is kept only if it reports a query id.
                b = idtInfo.hasQueryRId();
            } else if (b && idtInfo.hasQueryRId()) {
                // If several query-id entries fit the path, the last one met in HashMap order is
                // kept. The loop goes on looking for an entry without a query id.
                queryIdMatch = idtInfo;
                b = false;
            }

            if (b) {
                // The first entry that passes both the path check and the query check is returned
                // at once.
                return idtInfo;
            }
        }
        // Null when nothing fit. For input without "id=", this is the held-aside query-id entry
        // when only such an entry matched the path.
        return queryIdMatch;
    }

    /**
     * Linear scan of the map for the entry whose value field equals the given string exactly. A
     * differing slash, space or letter case finds nothing and gives null.
     */
    public static RpIdtInfo findByValue(String value) {
        // TextUtils.isEmpty is true for both null and "", so either input returns Empty without
        // scanning.
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            RpIdtInfo idtInfo = map.get(key);
            // An entry with a null value is compared without calling equals on it, so it cannot
            // throw here. Non-null values need an exact equals match.
            if ((idtInfo.value != null && idtInfo.value.equals(value)) || (idtInfo.value == null && value == null)) {
                return idtInfo;
            }
        }
        // Null, rather than Empty or UnRegister, when no entry's value matches.
        return null;
    }

}
