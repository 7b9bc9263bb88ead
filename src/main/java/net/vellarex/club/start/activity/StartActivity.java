/*
 * Decides where a launch goes. If the privacy agreement was already accepted it moves on at once;
 * otherwise it shows StartDialog and moves on after either answer. goNext opens the guide while
 * its shown flag reads false and the main page otherwise, and finishes this activity in both
 * cases. Agreeing stores the agreement flag and informs SketchManager; declining stores a device
 * id built from the current time and a random UUID.
 */
package net.vellarex.club.start.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.UUID;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarysketch.SketchManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commonstart.key.StartKey;
import net.vellarex.club.commonstart.route.StartRoutes;
import net.vellarex.club.commonysh.utils.DeviceUtils;
import net.vellarex.club.start.R;
import net.vellarex.club.start.dialog.StartDialog;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * 启动页：首次启动询问隐私协议，然后进入引导页（首次）或主页
 */
public class StartActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.start_activity_start;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // A stored agreement skips the dialog entirely.
        if (SystemMMKV.isAgreeStart()) {
            goNext();
            return;
        }
        // Refusing still opens the app; the agreement is asked again where it is needed.
        new StartDialog(this).setOnStartListener(new StartDialog.OnStartListener() {
            @Override
            public void onAgree() {
                // Stored so that later launches take the early return above.
                MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
                SketchManager.INSTANCE.setAgreePrivacy(true);
                goNext();
            }

            @Override
            public void onNotAgree() {
                //生成设备ID(不同意隐私协议使用)
                DeviceUtils.initDeviceId(CommonSystemKey.Device_Id, System.currentTimeMillis() + UUID.randomUUID().toString());
                goNext();
            }
        }).show();
    }

    /**
     * Opens the guide on the first launch, else the main page.
     */
    private void goNext() {
        // GuideActivity's enter button sets Is_Guide_Shown; while it reads false, every launch
        // opens the guide.
        if (MMKVManager.getBoolean(StartKey.Is_Guide_Shown)) {
            MainRouteUtils.goMainActivity(this);
        } else {
            RouteManager.start(StartRoutes.GuideActivity, this);
        }
        // Finishing here keeps the start page out of back navigation in both branches.
        finish();
    }
}
