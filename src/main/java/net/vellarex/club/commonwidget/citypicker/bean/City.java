/*
 * Holds one city for the city picker as a name, a code and a pinyin, and works out its list group
 * from the pinyin.
 */
package net.vellarex.club.commonwidget.citypicker.bean;

/**
 * 城市：名称、编码和拼音；按拼音首字母分组
 */
public class City {
    private String name;
    private String code;
    /**
     * 拼音，取首字母作分组
     */
    private String py;

    public City() {
    }

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPy() {
        return py;
    }

    /**
     * 分组名：拼音首字母（大写）；没有拼音时为"#"
     */
    public String getSection() {
        // A null or empty pinyin puts the city under "#"; otherwise "beijing" yields "B".
        if (py == null || py.isEmpty()) {
            return "#";
        }
        return py.substring(0, 1).toUpperCase();
    }
}
