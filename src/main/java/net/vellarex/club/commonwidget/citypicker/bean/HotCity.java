/*
 * A city that always sits in the fixed hot-city group, whatever its pinyin.
 */
package net.vellarex.club.commonwidget.citypicker.bean;

/**
 * 热门城市；在列表里自成一组，分组名为“热门城市”
 */
public class HotCity extends City {

    public HotCity(String name, String code) {
        super(name, code);
    }

    @Override
    public String getSection() {
        return "热门城市";
    }
}
