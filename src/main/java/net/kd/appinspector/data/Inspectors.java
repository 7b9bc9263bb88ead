/*
 * Groups constant codes: tab indices, the page-type labels that InspectorDataUtils stores in
 * LocationInfo, view kinds, and focus/full view modes.
 */
package net.kd.appinspector.data;

public interface Inspectors {
    interface Tab {
        int Env = 0;
        int Location = 1;
        int View = 2;
    }

    interface Page {
        String Activity = "Activity";
        String Fragment = "Fragment";
        String Dialog = "Dialog";
    }
    interface View {
        int View = 0;
        int ViewGroup = 1;
    }
    interface ViewMode {
        int Focus = 0;
        int Full = 1;
    }
}
