/*
 * Implements the common interpersonal provider by forwarding the T041, T046 and T187 click logs to
 * InterpersonalLogUtils and by building the V3 tab fragment; it keeps no state and init does
 * nothing.
 */
package net.vellarex.club.interpersonal.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.interpersonal.fragment.InterpersonalTabFragmentV3;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;

public class InterpersonalProvider implements IInterpersonalProvider {
    @Override
    public void init(Context application) {

    }

    @Override
    public void sendT041ClickLog(int spm, int pageType) {
        InterpersonalLogUtils.sendT041ClickLog(spm, pageType);
    }

    @Override
    public void sendT046ClickLog(int spm, int pageType) {
        InterpersonalLogUtils.sendT046ClickLog(spm, pageType);
    }

    @Override
    public void sendT187ClickLog(int type, String activityId) {
        InterpersonalLogUtils.sendT187ClickLog(type, activityId);
    }

    @Override
    public Fragment getInterpersonalTabFragmentV3(int skinPattern) {
        InterpersonalTabFragmentV3 interpersonalTabFragmentV3 = new InterpersonalTabFragmentV3();
        Bundle bundle = new Bundle();
        // The key must match the "Skin_Pattern" argument that
        // InterpersonalSkinUtils.getSkinPattern(Fragment) reads; e.g. skinPattern 1 makes that
        // helper resolve the black theme.
        bundle.putInt("Skin_Pattern", skinPattern);
        interpersonalTabFragmentV3.setArguments(bundle);
        return interpersonalTabFragmentV3;
    }
}
