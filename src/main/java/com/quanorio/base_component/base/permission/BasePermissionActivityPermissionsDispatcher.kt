/*
 * Runs a check-then-request flow on BasePermissionActivity for four permission groups, each a
 * private array of Android permissions paired with a private request code. A WithPermissionCheck
 * function calls the group's grant hook at once when the permissions are held. Otherwise it hands
 * a PermissionRequest wrapper to the group's rationale hook, or asks the system through
 * ActivityCompat.requestPermissions. The system's answer has to be fed into the two-argument
 * onRequestPermissionsResult, which maps the code back to its group and picks the grant,
 * never-ask-again or denied hook. The proceed functions let the wrapper classes reissue the system
 * request after a rationale.
 */
package com.quanorio.base_component.base.permission

import android.Manifest
import android.content.Context

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Codes 0 to 3 are the only link between a system result and its group, so each must stay
 * distinct; a duplicate would send both groups' results into whichever branch of the when comes
 * first.
 */
private const val REQUEST_REQUESTCAMERAPERMISSION = 0

private val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf(Manifest.permission.CAMERA)

private const val REQUEST_REQUESTLOCATIONPERMISSION = 1

/**
 * Location asks for fine and coarse together, so the group counts as held only when both are
 * granted.
 */
private val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

private const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 2

private val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

private const val REQUEST_REQUESTSTORAGEPERMISSION = 3

private val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

// hasSelfPermissions checks the grant, shouldShowRequestPermissionRationale whether to show a rationale
fun BasePermissionActivity.requestCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
            requestPermissionShowRationale(BasePermissionActivityRequestCameraPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
            requestStoragePermissionShowRationale(BasePermissionActivityRequestStoragePermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestStorageAndCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
            requestStorageAndCameraPermissionShowRationale(BasePermissionActivityRequestStorageAndCameraPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
        }
    }
}

fun BasePermissionActivity.requestLocationPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
            requestLocationPermissionShowRationale(BasePermissionActivityRequestLocationPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
        }
    }
}

/**
 * A group with several permissions counts as granted only when every entry of grantResults is
 * granted; otherwise the rationale flag decides between the two failure hooks. Codes outside 0 to
 * 3 match no branch and are ignored.
 */
fun BasePermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCAMERAPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestCameraPermission()
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // dialog for this group, so the never-ask-again hook runs; a true flag means an
                // ordinary denial. Example: location answered with fine denied and coarse granted
                // fails verifyPermissions and lands here.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                    requestPermissionNeverAskAgain()
                } else {
                    requestPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTLOCATIONPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocationPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
                    requestLocationPermissionNeverAskAgain()
                } else {
                    requestLocationPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestStorageAndCameraPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
                    requestStorageAndCameraPermissionNeverAskAgain()
                } else {
                    requestStorageAndCameraPermissionDenied()
                }
            }
        }
        REQUEST_REQUESTSTORAGEPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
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
}

// The PermissionRequest classes (own files) request again through these, as the codes above are private.
internal fun BasePermissionActivity.proceedCameraPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
/**
 * Unlike the WithPermissionCheck functions, these skip the grant and rationale checks and open the
 * system dialog directly; the answer still arrives in onRequestPermissionsResult under the group's
 * code.
 */
internal fun BasePermissionActivity.proceedLocationPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
internal fun BasePermissionActivity.proceedStorageAndCameraPermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
internal fun BasePermissionActivity.proceedStoragePermission() = ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
