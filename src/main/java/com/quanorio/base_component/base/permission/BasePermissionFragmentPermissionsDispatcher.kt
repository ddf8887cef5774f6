/*
 * Extension functions on BasePermissionFragment that run a permission request for one of four
 * groups (camera, location, storage, and storage plus camera) using the PermissionsDispatcher
 * helpers. Each *WithPermissionCheck function first checks the grants the app already holds. It
 * then either calls the fragment's grant hook, hands a PermissionRequest object to its rationale
 * hook, or asks the system with the group's private request code. The system's answer comes back
 * through onRequestPermissionsResult, which maps the code back to its group and calls the grant,
 * denied or never-ask-again hook. The PermissionRequest classes use the internal proceed functions
 * to send the same request with the same code, so a retry lands in the same result branch.
 */
@file:JvmName("BasePermissionFragmentPermissionsDispatcher")

package com.quanorio.base_component.base.permission

import permissions.dispatcher.PermissionUtils

/**
 * Request codes 4 to 7 tie a system result back to one group. onRequestPermissionsResult switches
 * on them, so each code must stay unique and be paired with the array used in the same request.
 */
private const val REQUEST_REQUESTCAMERAPERMISSION = 4

private const val REQUEST_REQUESTLOCATIONPERMISSION = 5

private const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 6

private const val REQUEST_REQUESTSTORAGEPERMISSION = 7

private val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf("android.permission.CAMERA")

/**
 * Location needs both fine and coarse. If only coarse is held, hasSelfPermissions fails and the
 * request asks for both again.
 */
private val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

/**
 * This group has three permissions. With storage granted but camera not, the whole group counts as
 * missing, and the storage-and-camera hooks run, not the storage ones.
 */
private val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

private val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * There are three outcomes. If the permissions are already granted, the grant hook runs at once.
 * Otherwise a rationale check picks between the rationale hook and a system request with code 4.
 */
fun BasePermissionFragment.requestCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
            // The rationale object holds the fragment only weakly, so a dialog that outlives the
            // fragment ends in a no-op.
            requestPermissionShowRationale(BasePermissionFragmentRequestCameraPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
        }
    }
}

/**
 * Storage follows the same three-way path; its rationale hook is
 * requestStoragePermissionShowRationale, and its system request uses code 7.
 */
fun BasePermissionFragment.requestStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
            requestStoragePermissionShowRationale(BasePermissionFragmentRequestStoragePermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
        }
    }
}

fun BasePermissionFragment.requestStorageAndCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
            requestStorageAndCameraPermissionShowRationale(BasePermissionFragmentRequestStorageAndCameraPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
        }
    }
}

fun BasePermissionFragment.requestLocationPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
            requestLocationPermissionShowRationale(BasePermissionFragmentRequestLocationPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
        }
    }
}

/**
 * A code outside 4 to 7 falls through and does nothing. When grantResults are all granted, the
 * same hook as an immediate grant runs. Otherwise a failed rationale check leads to the
 * never-ask-again hook, and a passing one to the denied hook.
 */
fun BasePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Only grantResults are checked here. The rationale re-check below uses the group's own
        // permission array, not the names sent back by the system.
        REQUEST_REQUESTCAMERAPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestCameraPermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                requestPermissionNeverAskAgain()
            } else {
                requestPermissionDenied()
            }
        }
        // Location result, code 5. For example, if fine is denied and coarse granted, grantResults
        // is mixed, verifyPermissions fails, and the rationale check then picks the denied or the
        // never-ask-again hook.
        REQUEST_REQUESTLOCATIONPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestLocationPermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
                requestLocationPermissionNeverAskAgain()
            } else {
                requestLocationPermissionDenied()
            }
        }
        REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestStorageAndCameraPermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
                requestStorageAndCameraPermissionNeverAskAgain()
            } else {
                requestStorageAndCameraPermissionDenied()
            }
        }
        // Storage, code 7, is also reached when a storage PermissionRequest's proceed sends the
        // request again, so a retry after the rationale dialog ends here too.
        REQUEST_REQUESTSTORAGEPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestStoragePermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
                requestStoragePermissionNeverAskAgain()
            } else {
                requestStoragePermissionDenied()
            }
        }
    }
}

// The PermissionRequest classes (own files) request again through these, as the codes above are private.
internal fun BasePermissionFragment.proceedCameraPermission() = requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
internal fun BasePermissionFragment.proceedLocationPermission() = requestPermissions(PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
internal fun BasePermissionFragment.proceedStorageAndCameraPermission() = requestPermissions(PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
internal fun BasePermissionFragment.proceedStoragePermission() = requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
