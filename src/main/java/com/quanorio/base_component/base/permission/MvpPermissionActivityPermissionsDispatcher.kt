/*
 * Runs Android runtime permission checks for four permission sets (camera, storage, storage plus
 * camera, location) on an MvpPermissionActivity and sends each outcome to one of the activity's
 * handler methods. Each ...WithPermissionCheck function either calls the granted handler at once,
 * gives the rationale handler a PermissionRequest to resume or cancel, or shows the system dialog.
 * The system's answer must then be passed into onRequestPermissionsResult, which matches the
 * request code and picks granted, never-ask-again or denied. The PermissionRequest classes ask
 * again through the proceed... functions at the end, so every path uses the same codes and arrays.
 */
@file:JvmName("MvpPermissionActivityPermissionsDispatcher")

package com.quanorio.base_component.base.permission

import android.Manifest
import android.content.Context

import androidx.core.app.ActivityCompat

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView

import permissions.dispatcher.PermissionUtils

/**
 * onRequestPermissionsResult tells requests apart only by this code, so the four codes (8, 9, 10,
 * 11) must stay distinct from each other and from any other request code the activity uses.
 */
private const val REQUEST_REQUESTCAMERAPERMISSION = 8

private val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf(Manifest.permission.CAMERA)

/**
 * The order of checks matters: already granted runs requestCameraPermission directly with no
 * dialog, a needed rationale hands the activity a request object to decide on later, and anything
 * else shows the system dialog, whose answer arrives under code 8.
 */
fun <V : MvpView, P : MvpPresenter<V>> MvpPermissionActivity<V, P>.requestCameraPermissionWithPermissionCheck() {
    // The cast selects the Context overload; the check passes only when every permission in the
    // array is granted.
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        // The camera rationale goes to requestPermissionShowRationale, not a camera-named method;
        // the request object holds the activity only weakly.
        requestPermissionShowRationale(MvpPermissionActivityRequestCameraPermissionPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
    }
}

private const val REQUEST_REQUESTSTORAGEPERMISSION = 11

/**
 * Read and write are requested together, so both must be granted before the storage granted
 * handler runs.
 */
private val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun <V : MvpView, P : MvpPresenter<V>> MvpPermissionActivity<V, P>.requestStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermissionShowRationale(MvpPermissionActivityRequestStoragePermissionPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
    }
}

private const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 10

/**
 * Example: storage already granted and camera not, so hasSelfPermissions is false and all three
 * are requested again. The granted handler runs only once all three are granted.
 */
private val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

fun <V : MvpView, P : MvpPresenter<V>> MvpPermissionActivity<V, P>.requestStorageAndCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermissionShowRationale(MvpPermissionActivityRequestStorageAndCameraPermissionPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
    }
}

private const val REQUEST_REQUESTLOCATIONPERMISSION = 9

/**
 * Fine and coarse location are checked as one set, so the granted path needs both.
 */
private val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun <V : MvpView, P : MvpPresenter<V>> MvpPermissionActivity<V, P>.requestLocationPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermissionShowRationale(MvpPermissionActivityRequestLocationPermissionPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
    }
}

/**
 * Must be forwarded from the activity's result callback with the system's code and grant results.
 * A code outside the four is ignored, because the when has no else branch.
 */
fun <V : MvpView, P : MvpPresenter<V>> MvpPermissionActivity<V, P>.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCAMERAPERMISSION -> {
            // verifyPermissions passes only when every entry is granted, so a partial grant of a
            // multi-permission set is treated as a refusal.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestCameraPermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                requestPermissionNeverAskAgain()
            } else {
                requestPermissionDenied()
            }
        }
        REQUEST_REQUESTLOCATIONPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocationPermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
                requestLocationPermissionNeverAskAgain()
            } else {
                requestLocationPermissionDenied()
            }
        }
        REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestStorageAndCameraPermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
                requestStorageAndCameraPermissionNeverAskAgain()
            } else {
                requestStorageAndCameraPermissionDenied()
            }
        }
        REQUEST_REQUESTSTORAGEPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestStoragePermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
                requestStoragePermissionNeverAskAgain()
            } else {
                requestStoragePermissionDenied()
            }
        }
    }
}

// The PermissionRequest classes (own files) request again through these, as the codes above are private.
internal fun MvpPermissionActivity<*, *>.proceedCameraPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
/**
 * Each proceed... sends the same array and code as the first request, so the answer returns
 * through the matching branch of onRequestPermissionsResult.
 */
internal fun MvpPermissionActivity<*, *>.proceedLocationPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
internal fun MvpPermissionActivity<*, *>.proceedStorageAndCameraPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
internal fun MvpPermissionActivity<*, *>.proceedStoragePermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
