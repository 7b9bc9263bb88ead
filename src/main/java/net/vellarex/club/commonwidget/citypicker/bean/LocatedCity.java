/*
 * A city that always sits in the fixed located-city group, whatever its pinyin.
 */
package net.vellarex.club.commonwidget.citypicker.bean;

/**
 * 定位城市；在列表里自成一组，分组名为“定位城市”
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String code) {
        super(name, code);
    }

    @Override
    public String getSection() {
        return "定位城市";
    }
}
