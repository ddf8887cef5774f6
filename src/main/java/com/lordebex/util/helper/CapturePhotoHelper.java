/*
 * Opens a camera app with an ACTION_IMAGE_CAPTURE intent so that it writes a full-size photo into
 * a file chosen here, and keeps that file's path and Uri for the caller. checkPermission leads
 * into the no-argument capture when CAMERA is granted. Both capture variants check for a camera
 * handler and for external storage, then build a target file. They wrap it in a FileProvider
 * content Uri on API 24+ or a file Uri below that, and start the camera with
 * CAPTURE_PHOTO_REQUEST_CODE. The owning Activity matches that code in its result callback and
 * then reads getPhotoPath or getPhotoUri. Each capture call overwrites these fields.
 */
package com.lordebex.util.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.lordebex.util.AppUtils;
import com.lordebex.util.FileUtils;
import com.lordebex.util.L;
import com.lordebex.util.SDCardUtils;
import com.lordebex.util.ToastUtils;

import java.io.File;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * 调用系统相机拍照工具类
 *
 */

public class CapturePhotoHelper {
    private static final String TAG = CapturePhotoHelper.class.getSimpleName();
    private static final String DIR_PHOTO = "boss_capture";

    /**
     * Request code the owning Activity must compare against in onActivityResult to recognise the
     * camera's result.
     */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 1000;



    /**
     * Set before the camera starts, so it is non-null even when the user cancels; the file at this
     * path may then not exist.
     */
    private String photoPath;
    /**
     * Only the no-argument capture assigns this, so after capture(String) it still holds the Uri
     * from an earlier no-argument call, or null.
     */
    private Uri mPhotoUri = null;

    private Activity mActivity;
    private Context mContext;//mActivity

    public CapturePhotoHelper(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public void checkPermission() {
        Log.d(TAG, "checkPermission ");
        // When the permission is missing this only shows a toast; no permission request is made
        // from here.
        if (PermissionUtils.hasSelfPermissions(mContext, new String[]{Manifest.permission.CAMERA})) {
            capture();
        } else {
            ToastUtils.showShort("本功能需要开启相机权限，请先授权！");
        }
    }

    /**
     * 指定文件名字和保存地址打开相机
     *
     * @param fileName 照片文件名
     */
    public void capture(String fileName) {
        if (hasCamera()) {
            if (SDCardUtils.isSDCardEnable()) {
                String sdCardPath = SDCardUtils.getSDCardPath() + DIR_PHOTO;
                if (!FileUtils.isFileExist(sdCardPath)) {
                    // A null return from creatSDDir is treated as failure and aborts the capture.
                    String success = FileUtils.creatSDDir(DIR_PHOTO);
                    if (success == null) {
                        ToastUtils.showLong("创建文件失败");
                        return;
                    }
                }
                File file = new File(sdCardPath, fileName);
                photoPath = file.getAbsolutePath();
                Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //使用7.0新特性FileProvider 返回 uri
                Uri uriForFile;
                if (Build.VERSION.SDK_INT >= 24) {
                    uriForFile = FileProvider.getUriForFile(mActivity,
                            AppUtils.getAppPackageName(mActivity) + ".provider", file);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件,1表示读2 写 3都可以
                    imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uriForFile = Uri.fromFile(file);
                }
                //将共享文件的Uri放入intent中
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                // Guards against ActivityNotFoundException when no activity resolves the intent at
                // launch time, even though hasCamera passed.
                if (imageCaptureIntent.resolveActivity(mActivity.getPackageManager())
                        != null) {
                    mActivity.startActivityForResult(imageCaptureIntent, CAPTURE_PHOTO_REQUEST_CODE);
                } else {
                    ToastUtils.showShort("没有相机，无法拍照");
                }
            } else {
                ToastUtils.showShort("没有sd卡，无法拍照");
            }
        } else {
            ToastUtils.showShort("相机打开错误");
        }
    }

    /**
     * 不指定名字和保存地址打开相机
     */
    public void capture() {
        if (hasCamera()) {
            if (SDCardUtils.isSDCardEnable()) {
                File file = createImageFile();
                if (file == null) {
                    ToastUtils.showLong("创建照片文件失败");
                    return;
                }
                photoPath = file.getAbsolutePath();
                L.d(TAG,"photoPath:"+photoPath);
                Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //使用7.0新特性FileProvider 返回 uri
                Uri uriForFile;
                if (Build.VERSION.SDK_INT >= 24) {
                    uriForFile = FileProvider.getUriForFile(mActivity,
                            AppUtils.getAppPackageName(mActivity) + ".provider", file);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件,1表示读2 写 3都可以
                    imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Unlike capture(String), which grants read only, this path also grants write
                    // so the camera app can fill the file.
                    imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    uriForFile = Uri.fromFile(file);
                }
                //将共享文件的Uri放入intent中
                //putExtra(MediaStore.EXTRA_OUTPUT, uri) 指定Uri，Uri一般指向文件位置，请置：拍照不指定Uri会只返回一个缩略图
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                mPhotoUri = uriForFile;
                if (imageCaptureIntent.resolveActivity(mActivity.getPackageManager())
                        != null) {
                    mActivity.startActivityForResult(imageCaptureIntent, CAPTURE_PHOTO_REQUEST_CODE);
                } else {
                    ToastUtils.showShort("没有相机，无法拍照");
                }
            } else {
                ToastUtils.showShort("没有sd卡，无法拍照");
            }
        } else {
            ToastUtils.showShort("相机打开错误");
        }

    }

    /**
     * Names the file after the current time in milliseconds, for example 1700000000123.jpg, in the
     * app-specific Pictures directory.
     */
    private File createImageFile() {
        new File(FileUtils.getAutoCacheDir(mActivity), System.currentTimeMillis() + ".jpg");
        String imageName = System.currentTimeMillis() + ".jpg";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null when the file's storage is not mounted, which capture() reports with a
        // toast.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return tempFile;
        }
        return null;
    }

    /**
     * Inserts an empty row into MediaStore, on external storage when it is mounted and otherwise
     * on internal storage, and returns the new row's Uri.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }
    }

    /**
     * 判断是否有拍照程序
     *
     * @return 有可处理拍照的程序时为 true
     */
    private boolean hasCamera() {
        PackageManager packageManager = mActivity.getPackageManager();
        Intent checkCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MATCH_DEFAULT_ONLY limits the result to activities that accept implicit intents with
        // CATEGORY_DEFAULT, which is how startActivityForResult resolves this intent.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(checkCameraIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Uri getPhotoUri() {
        return mPhotoUri;
    }

}
