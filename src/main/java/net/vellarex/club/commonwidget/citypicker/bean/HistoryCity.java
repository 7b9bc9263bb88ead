/*
 * A city that always sits in the fixed history-city group, whatever its pinyin.
 */
package net.vellarex.club.commonwidget.citypicker.bean;

/**
 * 历史城市；在列表里自成一组，分组名为“历史城市”
 */
public class HistoryCity extends City {

    public HistoryCity(String name, String code) {
        super(name, code);
    }

    @Override
    public String getSection() {
        return "历史城市";
    }
}
