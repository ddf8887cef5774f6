@file:JvmName("BasePermissionFragmentPermissionsDispatcher")

package com.quanorio.base_component.base.permission

import permissions.dispatcher.g

/**
 * Request codes 4 to 7 must stay distinct, because onRequestPermissionsResult chooses its branch
 * by request code alone.
 */
internal const val REQUEST_REQUESTCAMERAPERMISSION = 4

internal const val REQUEST_REQUESTLOCATIONPERMISSION = 5

internal const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 6

internal const val REQUEST_REQUESTSTORAGEPERMISSION = 7

/**
 * Each array is used both to make the request and to check again on the result, so the two sides
 * stay in step only while they share it.
 */
internal val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf("android.permission.CAMERA")

internal val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

internal val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

internal val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * There are three outcomes. If g.a passes for the activity, the grant hook runs at once. Otherwise
 * g.a on the fragment picks between the rationale hook and a system request with code 4.
 */
fun BasePermissionFragment.requestCameraPermissionWithPermissionCheck() {
    if (g.a(requireActivity(), *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
            // Camera goes to the hooks without a prefix (requestPermissionShowRationale,
            // requestPermissionDenied, requestPermissionNeverAskAgain), unlike the other three
            // types.
            requestPermissionShowRationale(BasePermissionFragmentRequestCameraPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
        }
    }
}

fun BasePermissionFragment.requestStoragePermissionWithPermissionCheck() {
    if (g.a(requireActivity(), *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
            requestStoragePermissionShowRationale(BasePermissionFragmentRequestStoragePermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
        }
    }
}

fun BasePermissionFragment.requestStorageAndCameraPermissionWithPermissionCheck() {
    if (g.a(requireActivity(), *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
            requestStorageAndCameraPermissionShowRationale(BasePermissionFragmentRequestStorageAndCameraPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
        }
    }
}

fun BasePermissionFragment.requestLocationPermissionWithPermissionCheck() {
    if (g.a(requireActivity(), *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else {
        if (g.a(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
            requestLocationPermissionShowRationale(BasePermissionFragmentRequestLocationPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
        }
    }
}

/**
 * A code outside 4 to 7 falls through and does nothing. When g.a over grantResults passes, the
 * same hook as an immediate grant runs. Otherwise a failed g.a on the fragment leads to the
 * never-ask-again hook, and a passing one to the denied hook.
 */
fun BasePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCAMERAPERMISSION -> if (g.a(*grantResults)) {
            requestCameraPermission()
        } else {
            if (!g.a(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                requestPermissionNeverAskAgain()
            } else {
                requestPermissionDenied()
            }
        }
        REQUEST_REQUESTLOCATIONPERMISSION -> if (g.a(*grantResults)) {
            requestLocationPermission()
        } else {
            if (!g.a(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
                requestLocationPermissionNeverAskAgain()
            } else {
                requestLocationPermissionDenied()
            }
        }
        REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION -> if (g.a(*grantResults)) {
            requestStorageAndCameraPermission()
        } else {
            if (!g.a(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
                requestStorageAndCameraPermissionNeverAskAgain()
            } else {
                requestStorageAndCameraPermissionDenied()
            }
        }
        REQUEST_REQUESTSTORAGEPERMISSION -> if (g.a(*grantResults)) {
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
