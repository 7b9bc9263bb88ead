/*
 * Binds the chamber-department view provider contract to DynamicChamberDepartmentView; init does
 * nothing and getViewClass returns only the class, so no view instance is created or held here.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicChamberDepartmentViewProvider;
import net.vellarex.club.dynamic.widget.DynamicChamberDepartmentView;

public class DynamicChamberDepartmentViewProvider implements IDynamicChamberDepartmentViewProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<DynamicChamberDepartmentView> getViewClass() {
        return DynamicChamberDepartmentView.class;
    }
}
