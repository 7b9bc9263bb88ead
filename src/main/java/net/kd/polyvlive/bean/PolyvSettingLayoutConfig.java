/*
 * Chainable settings-menu configuration whose layout slot holds either an Integer layout resource
 * or a Class. The two setLayout overloads fill it, and the last call wins. isLayoutRes and
 * isLayoutClass report which kind is stored, and the value must be read through the matching
 * getter, because getLayoutRes and getLayoutClass cast without checking. The open, orientation,
 * resolution and mirror switches default to on, and landscape defaults to off.
 */
package net.kd.polyvlive.bean;

import androidx.annotation.LayoutRes;

import javax.annotation.Nullable;

import net.kd.polyvlivebase.listener.ISettingLayoutConfig;

public class PolyvSettingLayoutConfig implements ISettingLayoutConfig {
    private boolean open = true;//是否开启设置菜单
    /**
     * Holds null, a boxed Integer or a Class; never both, since each setter overwrites it.
     */
    private Object layout;//设置菜单布局的layoutId,/fragment.class/
    private boolean isLandscape;//是否为横屏场景
    private boolean openScreenOrientation = true;//是否开启 竖屏/横屏 选择
    private boolean openResolutionRadio = true;//是否开启 分辨率选择
    private boolean openMirror = true;//是否开启 镜像

    public static PolyvSettingLayoutConfig build(){
        PolyvSettingLayoutConfig config = new PolyvSettingLayoutConfig();
        return config;
    }

    @Override
    public PolyvSettingLayoutConfig setOpen(boolean open) {
        this.open = open;
        return this;
    }

    @Override
    public PolyvSettingLayoutConfig setLandscape(boolean landscape) {
        isLandscape = landscape;
        return this;
    }

    @Override
    public PolyvSettingLayoutConfig setOpenScreenOrientation(boolean openScreenOrientation) {
        this.openScreenOrientation = openScreenOrientation;
        return this;
    }

    @Override
    public PolyvSettingLayoutConfig setOpenResolutionRadio(boolean openResolutionRadio) {
        this.openResolutionRadio = openResolutionRadio;
        return this;
    }

    @Override
    public PolyvSettingLayoutConfig setOpenMirror(boolean openMirror) {
        this.openMirror = openMirror;
        return this;
    }

    @Override
    public PolyvSettingLayoutConfig setLayout(@LayoutRes int layout) {
        // Autoboxed to Integer, which is the type isLayoutRes and isIllegalLayout test for.
        this.layout = layout;
        return this;
    }
    @Override
    public PolyvSettingLayoutConfig setLayout(Class<?> clz) {
        this.layout = clz;
        return this;
    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public boolean isOpen() {
        return this.open;
    }

    @Override
    public boolean isIllegalLayout() {
        // True when nothing was set or when the resource id is zero or negative; a stored Class
        // never counts as illegal. For example, setLayout(0) gives true and
        // setLayout(SomeFragment.class) gives false.
        return layout == null || (layout instanceof Integer) && ((int)layout <= 0) ;
    }

    @Override
    public boolean isLayoutRes() {
        return layout instanceof Integer;
    }

    @Override
    public boolean isLayoutClass() {
        return layout instanceof Class;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        // Returns 0 when unset. If a Class is stored, the cast throws ClassCastException, so check
        // isLayoutRes first.
        return layout == null ? 0 : (int) layout;
    }
    @Nullable
    @Override
    public Class<?> getLayoutClass() {
        // Returns null when unset. If an Integer is stored, the cast throws ClassCastException, so
        // check isLayoutClass first.
        return layout == null ? null : (Class<?>) layout;
    }

    @Override
    public boolean openScreenOrientation() {
        return openScreenOrientation;
    }

    @Override
    public boolean openResolutionRadio() {
        return openResolutionRadio;
    }

    @Override
    public boolean openMirror() {
        return openMirror;
    }

    @Override
    public String toString() {
        return "PolyvSettingLayoutConfig{" +
                "open=" + open +
                ", layout=" + layout +
                ", isLandscape=" + isLandscape +
                ", openScreenOrientation=" + openScreenOrientation +
                ", openResolutionRadio=" + openResolutionRadio +
                ", openMirror=" + openMirror +
                '}';
    }
}
