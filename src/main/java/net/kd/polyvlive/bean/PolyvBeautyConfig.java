/*
 * Holds an on/off flag and two enum-keyed tables of beauty settings, one keyed by PLVBeautyOption
 * and one by PLVFilterOption2. Options go to the table that matches the runtime type of their key,
 * both when stored with putOption and when read with getOption or getOptions. Keys of any other
 * type are ignored on write and give null on read. Instances come only from build(), because the
 * constructor is private.
 */
package net.kd.polyvlive.bean;

import com.easefun.polyv.livecommon.module.modules.beauty.model.config.PLVFilterOption2;
import com.plv.beauty.api.options.PLVBeautyOption;

import java.util.EnumMap;
import java.util.Map;

import net.kd.polyvlivebase.listener.IBeautyConfig;
import net.kd.polyvlivebase.listener.IBeautyOption;

public class PolyvBeautyConfig implements IBeautyConfig {
    private boolean open = true;
    /**
     * EnumMap keeps entries in enum declaration order, and a later put with the same key replaces
     * the earlier option.
     */
    private Map<PLVBeautyOption, IBeautyOption> beautyOptions = new EnumMap<PLVBeautyOption, IBeautyOption>(PLVBeautyOption.class);
    private Map<PLVFilterOption2, IBeautyOption> filterOptions = new EnumMap<PLVFilterOption2, IBeautyOption>(PLVFilterOption2.class);



    private PolyvBeautyConfig (){}

    public static PolyvBeautyConfig build() {
        PolyvBeautyConfig config = new PolyvBeautyConfig();
        return config;
    }

    @Override
    public PolyvBeautyConfig setOpen(boolean open) {
        this.open = open;
        return this;
    }

    @Override
    public boolean isOpen() {
        return this.open;
    }

    @Override
    public <T> IBeautyOption<T> getOption(T option) {
        // The table is chosen by the runtime type of option, and the raw unchecked return lets one
        // generic signature serve both tables.
        if (option instanceof PLVBeautyOption) {
            return beautyOptions.get(option);
        } else if (option instanceof PLVFilterOption2) {
            return filterOptions.get(option);
        }
        return null;
    }

    @Override
    public <T> PolyvBeautyConfig putOption(IBeautyOption<T> option) {
        // The key is option.getType(). A null option throws NullPointerException, and a type that
        // is neither enum is dropped while this is still returned.
        if (option.getType() instanceof PLVBeautyOption) {
            beautyOptions.put((PLVBeautyOption) option.getType(), option);
        } else if (option.getType() instanceof PLVFilterOption2) {
            filterOptions.put((PLVFilterOption2) option.getType(), option);
        }
        return this;
    }

    @Override
    public <T> Map<T, ? extends IBeautyOption> getOptions(T clazz) {
        if (clazz instanceof PLVBeautyOption) {
            // The double cast through raw Map returns the field itself, so changes the caller
            // makes to the map show up in this config.
            return (Map<T, ? extends IBeautyOption>) (Map) beautyOptions;
        } else if (clazz instanceof PLVFilterOption2) {
            return (Map<T, ? extends IBeautyOption>) (Map) filterOptions;
        }
        return null;
    }
    /**
     * Overload that wraps a bare value: a PLVBeautyOption key stores new BeautyOption(option,
     * value), a PLVFilterOption2 key stores new FilterOption(option, value), and any other key is
     * ignored.
     */
    public <T> PolyvBeautyConfig putOption (T option, float value) {
        if (option instanceof PLVBeautyOption) {
            beautyOptions.put((PLVBeautyOption) option, new BeautyOption((PLVBeautyOption) option, value));
        } else if (option instanceof PLVFilterOption2) {
            filterOptions.put((PLVFilterOption2) option, new FilterOption((PLVFilterOption2) option, value));
        }
        return this;
    }

    @Override
    public String toString() {
        return "PolyvBeautyConfig{" +
                "open=" + open +
                ", beautyOptions=" + beautyOptions +
                ", filterOptions=" + filterOptions +
                '}';
    }
}
