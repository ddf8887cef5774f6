/*
 * Turns the keyboard events sent by a barcode scanner into one string per scan. Characters from
 * ACTION_DOWN events collect in a buffer. Each key restarts a 100 ms timer on the Handler, and
 * Enter fires at once. When the runnable runs, it hands the buffer to the listener and clears it.
 * The Handler binds to the constructing thread's Looper, so callbacks arrive on that thread, and
 * onDestroy cancels any pending delivery.
 */
package com.lordebex.util.helper;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 扫码枪消息
 * 扫码枪一边接收扫码内容和回车符到焦点所在界面上 一边生成一个KeyEvent事件
 * (本质上扫码枪也是一个键盘)把码的信息以KeyEvent的形式传递。
 */
public class ScanGunKeyEventHelper {
    private static final String TAG = ScanGunKeyEventHelper.class.getSimpleName();
    /**
     * 扫描之间延迟时间
     */
    private static final long MESSAGE_DELAY = 100;
    /**
     * 监听接口
     */
    private OnScanSuccessListener mOnScanSuccessListener;
    private StringBuffer mStringBufferResult;
    /**
     * True while a shift key is held down, false after its release.
     */
    private boolean mCaps;
    private final Handler mHandler;
    private final Runnable mScanningFishedRunnable;

    public ScanGunKeyEventHelper(OnScanSuccessListener listener) {
        this.mOnScanSuccessListener = listener;
        mStringBufferResult = new StringBuffer();
        // The no-argument Handler uses the current thread's Looper and throws if that thread has
        // none.
        mHandler = new Handler();
        mScanningFishedRunnable = new Runnable() {
            @Override
            public void run() {
                performScanSuccess();
            }

        };
    }

    /**
     * 回调
     */
    private void performScanSuccess() {
        String result = mStringBufferResult.toString();
        if (mOnScanSuccessListener != null) {
            mOnScanSuccessListener.onScanSuccess(result);
        }
        // Clearing after the callback starts the next scan empty; an Enter with nothing buffered
        // therefore delivers an empty string.
        mStringBufferResult.setLength(0);
    }

    /**
     * 解析扫码枪的按键事件
     *
     * @param event 按键事件
     */
    public void analysisKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Shift state is updated from both down and up events, before the ACTION_DOWN filter
        // below.
        checkLetterStatus(event);

        // 仅处理ACTION_DOWN事件
        // 此处ACTION_UP与ACTION_DOWN成对出现，否则重复获取字符
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char inputCode = getInputCode(event);
            // A zero character means an unmapped key such as Enter or shift, which adds nothing to
            // the buffer.
            if (inputCode != 0) {
                mStringBufferResult.append(inputCode);
            }
            Log.d(TAG, "result : " + mStringBufferResult.toString());

            //因为扫码枪获取的数据是连续的，且快速的。所以在此利用Handler延迟的特性，连续接收消息获取码的内容。当消息的接收有一定间隔的时候进行消息的处理
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // remove message
                mHandler.removeCallbacks(mScanningFishedRunnable);
                // send message
                mHandler.post(mScanningFishedRunnable);
            } else {
                // remove message
                mHandler.removeCallbacks(mScanningFishedRunnable);
                // send message delay 100 milliseconds
                mHandler.postDelayed(mScanningFishedRunnable, MESSAGE_DELAY);
            }
        }
    }

    /**
     * 是否是字母大写
     *
     * @param event 按键事件
     */
    private void checkLetterStatus(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if ((keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) || (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT)) {
            mCaps = (event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    private char getInputCode(KeyEvent event) {
        char aChar = 0;
        // letters
        int keyCode = event.getKeyCode();
        Log.d(TAG, "code : " + keyCode);
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // Letter key codes are contiguous, so the offset from KEYCODE_A picks the letter:
            // KEYCODE_C gives 'a' + 2 = 'c', or 'C' while shift is held.
            aChar = (char) (((mCaps ? 'A' : 'a') + keyCode) - KeyEvent.KEYCODE_A);
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit codes are contiguous too: KEYCODE_7 gives '0' + 7 = '7'; shift is ignored
            // here.
            aChar = (char) (('0' + keyCode) - KeyEvent.KEYCODE_0);
        } else {
            // special characters
            switch (keyCode) {
                case KeyEvent.KEYCODE_MINUS:
                    aChar = (mCaps ? '_' : '-');
                    break;
                case KeyEvent.KEYCODE_BACKSLASH:
                    aChar = (mCaps ? '|' : '\\');
                    break;
                case KeyEvent.KEYCODE_SEMICOLON:
                    aChar = (mCaps ? ':' : ';');
                    break;
                // Comma, period and slash ignore shift, so their shifted symbols come out
                // unshifted.
                case KeyEvent.KEYCODE_COMMA:
                    aChar = ',';
                    break;
                case KeyEvent.KEYCODE_PERIOD:
                    aChar = '.';
                    break;
                case KeyEvent.KEYCODE_SLASH:
                    aChar = '/';
                    break;
            }
        }
        return aChar;
    }

    public void onDestroy() {
        // Removing the pending runnable stops a delivery after destruction; with the listener
        // nulled, any later run only clears the buffer.
        mHandler.removeCallbacks(mScanningFishedRunnable);
        mOnScanSuccessListener = null;
    }


    /**
     * 扫描成功监听接口
     */
    public interface OnScanSuccessListener {
        /**
         * 处理扫码结果
         *
         * @param result 扫码结果
         */
        void onScanSuccess(String result);
    }

}
