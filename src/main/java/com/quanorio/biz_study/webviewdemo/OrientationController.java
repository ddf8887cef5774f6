/*
 * Switches an Activity between landscape and portrait from accelerometer readings while enabled.
 * enable stores the Activity and registers AccelerometerListener, which turns each reading into an
 * angle from 0 to 359, or -1 when the device is too flat, and posts it to handler. handler keeps
 * the angle and calls adjustOrientation, which changes the requested orientation and fullscreen
 * flag only on a transition tracked by autoRotate. disable unregisters the listeners. enable must
 * come before any reading, since adjustOrientation uses the stored Activity.
 */
package com.quanorio.biz_study.webviewdemo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import java.util.TimerTask;

public class OrientationController {

    private final static String TAG = OrientationController.class.getSimpleName();

    private Activity activity;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    //手机方向传感器事件监听器
    private AccelerometerListener accelerometerListener;
    //fallback传感器事件监听器
    private FallbackSensorListener fallbackListener;
    private SensorManager fallbackSensorManager;

    // 是否可以自动旋转
    private boolean autoRotate = true;
    // 横竖屏自动判断设置
    private int orientation = 0;

    // Receives orientation angles posted by the accelerometer listener
    private Handler handler = new Handler() {
        // The Handler was built with the no-argument constructor, so this runs on the Looper of
        // the thread that created the controller. Only messages with the listener's code are
        // handled; the angle arrives in arg1.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 888) {
                orientation = msg.arg1;
                adjustOrientation(orientation);
            }
        }
    };


    public OrientationController(Context context) {
        //获取传感器管理器
        Log.d(TAG, "init orientation listener.");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        accelerometerListener = new AccelerometerListener(handler);

        fallbackSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        fallbackListener = new FallbackSensorListener();
    }


    private void adjustOrientation(int currentOrientation) {
        // Angles from 46 to 225 are ignored. Of the rest, 226 to 314 mean landscape, and 316 to
        // 359 or 1 to 44 mean portrait; 0, 45, 315 and the unknown -1 change nothing. For example,
        // 270 with autoRotate true sets fullscreen and landscape, and a later 330 restores
        // portrait.
        if (currentOrientation <= 45 || currentOrientation >= 135) {
            if (currentOrientation > 225 && currentOrientation < 315) {//横屏
                if (autoRotate) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);//强制全屏
                    activity.setRequestedOrientation
                            (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    autoRotate = false;
                }
            } else if (((currentOrientation > 315 && currentOrientation < 360) || (currentOrientation > 0 && currentOrientation < 45))) {//退出横屏，进入竖屏
                if (!autoRotate) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    activity.setRequestedOrientation
                            (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    autoRotate = true;
                }
            }
        }
    }

    public void enable(Activity activity) {
        this.activity = activity;
        // Readings arrive at the SENSOR_DELAY_UI rate until disable unregisters the listener.
        sensorManager.registerListener(accelerometerListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_UI);

    }

    public void disable() {
        sensorManager.unregisterListener(accelerometerListener);
        fallbackSensorManager.unregisterListener(fallbackListener);
    }

    private class OrientationTimerTask extends TimerTask {
        public void run() {
            adjustOrientation(orientation);
            cancel();
        }
    }

    public class AccelerometerListener implements SensorEventListener {

        public static final int UNKNOWN_ORIENTATION = -1;
        private static final int PORTRAIT = 0;
        private static final int LANDSCAPE = 1;
        private static final int REVERSE_LANDSCAPE = 2;
        private Handler handler;

        public AccelerometerListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            float[] values = event.values;
            int orientation = UNKNOWN_ORIENTATION;
            double X = -values[0];
            double Y = -values[1];
            double Z = -values[2];
            // The angle is trusted only when four times the in-plane magnitude is at least Z
            // squared, meaning gravity is at most about 63 degrees out of the screen plane.
            // Readings of (0, 0, 9.8) give a magnitude of 0, so orientation stays -1.
            double magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude
            // is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                // 57.29577957855 converts radians to degrees. Readings (0, 9.8, 0) give atan2(9.8,
                // 0) = 90 and orientation 0. Readings (9.8, 0, 0) give atan2(0, -9.8) = 180 and
                // orientation -90, which is normalised to 270.
                float angle = (float) (Math.atan2(-Y, X) * OneEightyOverPi);

                // 90 minus a rounded atan2 angle between -180 and 180 lies between -90 and 270, so
                // only negative results need correcting; for example, -90 becomes 270.
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (handler != null) {
                // An unknown -1 is still posted; adjustOrientation matches no branch for it and
                // does nothing.
                handler.obtainMessage(888, orientation, 0).sendToTarget();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    public class FallbackSensorListener implements SensorEventListener {

        public static final int UNKNOWN_ORIENTATION = -1;
        private static final int PORTRAIT = 0;
        private static final int LANDSCAPE = 1;
        private static final int REVERSE_LANDSCAPE = 2;

        @Override
        public void onSensorChanged(SensorEvent event) {

            float[] values = event.values;
            int orientation = UNKNOWN_ORIENTATION;
            double X = -values[0];
            double Y = -values[1];
            double Z = -values[2];
            double magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude
            // is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) (Math.atan2(-Y, X) * OneEightyOverPi);

                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (orientation > 225 && orientation < 315) {//横屏
                if (!autoRotate) {
                    sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    fallbackSensorManager.unregisterListener(fallbackListener);
                }
            } else if (((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45))) {//退出横屏，进入竖屏
                if (autoRotate) {
                    sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    fallbackSensorManager.unregisterListener(fallbackListener);
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
