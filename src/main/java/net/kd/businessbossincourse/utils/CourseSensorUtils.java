/*
 * Turns gravity-sensor readings into one of three screen orientation codes and reports changes to
 * an OnSensorGravityListener. start registers the shared instance for gravity events. Events are
 * dropped while auto-rotate is off; otherwise the x and y components give an angle that maps to
 * left landscape, portrait or right landscape. A change reaches the listener 500 ms later, and a
 * newer change cancels a pending one.
 */
package net.kd.businessbossincourse.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;

import net.kd.baselog.LogUtils;
import net.kd.businessbossincourse.listener.OnSensorGravityListener;

public class CourseSensorUtils implements SensorEventListener {
    //左横屏
    public static final int Screen_Left_Landscape = 1;
    //右横屏
    public static final int Screen_Right_Landscape = 2;
    //竖屏
    public static final int Screen_Portrait = 3;
    private static final int Delay_Time = 500;

    //当前屏幕的方向
    private int mOrientation;
    //屏幕的方向
    private int mScreenOrientation = Screen_Portrait;

    private SensorManager sensorManager;
    private Sensor sensor;
    private Activity mActivity;
    private OnSensorGravityListener mOnGravityListener;
    private Handler mHandler = new Handler();
    /**
     * Reads mScreenOrientation when it runs, so it reports the latest value rather than the one
     * that scheduled it.
     */
    private Runnable mChangeOrientation = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(this, "当前状态是->" + (mScreenOrientation == Screen_Portrait ? "竖屏" : mScreenOrientation == Screen_Left_Landscape ? "左横屏" : "右横屏"));
            mOnGravityListener.onChanged(mScreenOrientation);
        }
    };

    public static CourseSensorUtils newInstance() {
        // Lazily creates one static instance; every later call returns it, so the listener and
        // activity are shared by all callers.
        return mShakeListener == null ? mShakeListener = new CourseSensorUtils() : mShakeListener;
    }

    public static CourseSensorUtils mShakeListener;

    public void start(Activity activity) {
        mActivity = activity;
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null && sensor == null) {
            //获取默认的重力感应
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnSensorGravityListener listener) {
        mOnGravityListener = listener;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        //检查系统设置的方向是否锁屏
        try {
            // ACCELEROMETER_ROTATION is 0 when auto-rotate is off; then, or when the setting
            // cannot be read, the event is dropped.
            int flag = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (flag == 0) {
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return;
        }

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        //保存当前的屏幕方向
        int currentOrientation = mScreenOrientation;

        // Stays 0 when the device lies too flat, which matches no band below and keeps the current
        // orientation.
        int temp = 0;
        //水平方向分量足够大时才计算旋转角度
        if ((x * x + y * y) * 4 >= z * z) {
            // Computed only when x²+y² is at least z²/4; 57.29578 converts radians to degrees.
            // Upright (x=0, y=9.8) gives 90-(-90)=180, portrait; x=9.8, y=0 gives 90, left
            // landscape.
            temp = 90 - Math.round((float) Math.atan2(-y, x) * 57.29578f);

            //normalize to 0-359range
            while (temp >= 360) {
                temp -= 360;
            }
            while (temp < 0) {
                temp += 360;
            }
        }

        //检查横竖屏改变
        if (temp > 45 && temp < 135) {
            // The exact boundaries 45, 135, 225 and 315 fall through every branch and keep the
            // current orientation; the 315 to 45 band returns early.
            currentOrientation = Screen_Left_Landscape;
        } else {
            if (temp > 135 && temp < 225) {
                currentOrientation = Screen_Portrait;
            } else {
                if (temp > 225 && temp < 315) {
                    currentOrientation = Screen_Right_Landscape;
                } else {
                    if ((temp > 315 && temp < 360) || (temp > 0 && temp < 45)) {
                        return;
                    }
                }
            }
        }

        // removeCallbacks drops a pending report and the new one fires after Delay_Time ms.
        if (currentOrientation != mScreenOrientation) {
            mScreenOrientation = currentOrientation;
            mHandler.removeCallbacks(mChangeOrientation);
            mHandler.postDelayed(mChangeOrientation, Delay_Time);
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
