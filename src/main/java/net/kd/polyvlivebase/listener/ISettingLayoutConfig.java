/*
 * Fluent configuration for the settings panel: switches for the mirror, resolution and orientation
 * controls, landscape mode, and a layout given either as a resource id or as a class.
 */
package net.kd.polyvlivebase.listener;

public interface ISettingLayoutConfig {

    ISettingLayoutConfig setOpen(boolean open);
    boolean isOpen();

    ISettingLayoutConfig setLandscape(boolean landscape);
    boolean isLandscape();

    ISettingLayoutConfig setOpenMirror(boolean openMirror);
    boolean openMirror();

    ISettingLayoutConfig setOpenResolutionRadio(boolean openResolutionRadio);
    boolean openResolutionRadio();

    ISettingLayoutConfig setOpenScreenOrientation(boolean openScreenOrientation);
    boolean openScreenOrientation();


    ISettingLayoutConfig setLayout(int layoutRes);
    boolean isLayoutRes();
    int getLayoutRes();

    ISettingLayoutConfig setLayout(Class<?> layoutClass);

    boolean isLayoutClass();
    Class<?> getLayoutClass();

    /**
     * Reports whether the layout settings are unusable, and the exact rule is left to
     * implementations.
     */
    boolean isIllegalLayout();

}
