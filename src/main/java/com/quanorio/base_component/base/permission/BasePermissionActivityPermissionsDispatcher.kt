package com.quanorio.base_component.base.permission

import android.Manifest
import android.content.Context

import androidx.core.app.ActivityCompat

import permissions.dispatcher.g

/**
 * Request codes must stay distinct, because onRequestPermissionsResult routes each result back to
 * its permission group by this code alone.
 */
internal const val REQUEST_REQUESTCAMERAPERMISSION = 0

internal val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf(Manifest.permission.CAMERA)

internal const val REQUEST_REQUESTLOCATIONPERMISSION = 1

/**
 * Fine and coarse location are requested together, and the whole array is checked as one group.
 */
internal val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

internal const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 2

internal val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

internal const val REQUEST_REQUESTSTORAGEPERMISSION = 3

internal val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

// g.a(Context, ...) checks whether the permissions are granted, g.a(Activity, ...) whether a rationale should be shown
fun BasePermissionActivity.requestCameraPermissionWithPermissionCheck() {
    // The cast makes Kotlin pick the Context overload (grant check). Without it, the Activity
    // overload (rationale check) would be chosen.
    if (g.a(this as Context, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
            requestPermissionShowRationale(BasePermissionActivityRequestCameraPermissionPermissionRequest(this))
        } else {
            // The answer arrives later in onRequestPermissionsResult under this request code, not
            // in this call.
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestStoragePermissionWithPermissionCheck() {
    if (g.a(this as Context, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
            requestStoragePermissionShowRationale(BasePermissionActivityRequestStoragePermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestStorageAndCameraPermissionWithPermissionCheck() {
    if (g.a(this as Context, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
            requestStorageAndCameraPermissionShowRationale(BasePermissionActivityRequestStorageAndCameraPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestLocationPermissionWithPermissionCheck() {
    if (g.a(this as Context, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
            requestLocationPermissionShowRationale(BasePermissionActivityRequestLocationPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
        }
    }
}

/**
 * Request codes not listed here are ignored, so no handler runs for them.
 */
fun BasePermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCAMERAPERMISSION -> {
            if (g.a(*grantResults)) {
                requestCameraPermission()
            } else {
                // After a denial, a false rationale check is read as "never ask again", and the
                // flow goes to the settings path instead of the plain denied handler.
                if (!g.a(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                    requestPermissionNeverAskAgain()
                } else {
                    requestPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTLOCATIONPERMISSION -> {
            if (g.a(*grantResults)) {
                requestLocationPermission()
            } else {
                if (!g.a(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
                    requestLocationPermissionNeverAskAgain()
                } else {
                    requestLocationPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION -> {
            if (g.a(*grantResults)) {
                requestStorageAndCameraPermission()
            } else {
                if (!g.a(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
                    requestStorageAndCameraPermissionNeverAskAgain()
                } else {
                    requestStorageAndCameraPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTSTORAGEPERMISSION -> {
            if (g.a(*grantResults)) {
                requestStoragePermission()
            } else {
                if (!g.a(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
                    requestStoragePermissionNeverAskAgain()
                } else {
                    requestStoragePermissionDenied()
                }
            }
        }
    }
}
