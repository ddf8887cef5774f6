/*
 * Runs a check-then-request flow for four permission groups (camera, location, storage and camera,
 * storage) on an MvpPermissionFragment. Each WithPermissionCheck entry point calls the fragment's
 * action at once when the whole group is already held. It hands a PermissionRequest object to the
 * fragment's rationale method when the system says a rationale should be shown, and otherwise asks
 * the system with the group's request code. The answer comes back through
 * onRequestPermissionsResult, which maps the code to its group and calls the action, a
 * never-ask-again handler or a denied handler. The rationale objects re-ask through the internal
 * proceed functions, so every request for a group uses the same array and code.
 */
package com.quanorio.base_component.base.permission

import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.mvp.MvpView
import permissions.dispatcher.PermissionUtils

/**
 * Codes 12 to 15 each stand for one group and are the only link between a request and its result
 * branch, so they must stay distinct.
 */
private const val REQUEST_REQUESTLOCATIONPERMISSION = 13

private val PERMISSION_REQUESTCAMERAPERMISSION = arrayOf("android.permission.CAMERA")

private const val REQUEST_REQUESTCAMERAPERMISSION = 12

/**
 * Both location entries are checked together, so the group counts as held only when fine and
 * coarse are both granted.
 */
private val PERMISSION_REQUESTLOCATIONPERMISSION = arrayOf(
    "android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_COARSE_LOCATION"
)

private const val REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION = 14



/**
 * Three permissions in one request; a denial of any one sends the result to the denied or
 * never-ask-again branch for the whole group.
 */
private val PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

private const val REQUEST_REQUESTSTORAGEPERMISSION = 15

private val PERMISSION_REQUESTSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * requireActivity throws IllegalStateException if the fragment is not attached, so this may only
 * be called while it is attached.
 */
fun <V: MvpView, P:MvpPresenter<V>> MvpPermissionFragment<V, P>.requestCameraPermissionWithPermissionCheck() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else {
        // True after an earlier denial without never-ask-again, so the fragment explains itself
        // first and later calls proceed or cancel on the request object.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
            val permissionRequest = MvpPermissionFragmentRequestCameraPermissionPermissionRequest(this)
            requestPermissionShowRationale(permissionRequest)
        } else {
            // The system's answer arrives later through the fragment's result callback, which has
            // to pass it on to onRequestPermissionsResult with this same code.
            requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
        }
    }
}

/**
 * Same three-way choice as the camera check, applied to the three-permission storage and camera
 * group.
 */
fun <V: MvpView, P:MvpPresenter<V>> MvpPermissionFragment<V, P>.requestStorageAndCameraPermissionWithPermissionCheck() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
        requestStorageAndCameraPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION)) {
            val permissionRequest = MvpPermissionFragmentRequestStorageAndCameraPermissionPermissionRequest(this)
            requestStorageAndCameraPermissionShowRationale(permissionRequest)
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
        }
    }
}

/**
 * Same flow for the two storage permissions; the action runs only when both are held.
 */
fun <V: MvpView, P:MvpPresenter< V>> MvpPermissionFragment<V, P>.requestStoragePermissionWithPermissionCheck() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
            val permissionRequest = MvpPermissionFragmentRequestStoragePermissionPermissionRequest(this)
            requestStoragePermissionShowRationale(permissionRequest)
        } else {
            requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
        }
    }
}

/**
 * Same flow for the location group; the rationale and request branches use code 13.
 */
fun <V: MvpView, P:MvpPresenter<V>> MvpPermissionFragment<V, P>.requestLocationPermissionWithPermissionCheck() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
        requestLocationPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
            val permissionRequest = MvpPermissionFragmentRequestLocationPermissionPermissionRequest(this)
            requestLocationPermissionShowRationale(permissionRequest)
        } else {
            requestPermissions(PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
        }
    }
}

/**
 * Only the request code picks the branch; the permission names are not passed in and come from the
 * matching array. A code that belongs to none of the four groups falls into the empty else branch
 * and is ignored.
 */
fun <V: MvpView, P:MvpPresenter<V>> MvpPermissionFragment<V, P>.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCAMERAPERMISSION -> {
            // verifyPermissions needs every entry to be granted. An empty array, as from an
            // interrupted request, counts as not granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestCameraPermission()
            } else {
                // After a denial, a false rationale flag means the user chose never to be asked
                // again; a true flag means a plain denial that may be asked again. Example: deny
                // once gives requestPermissionDenied, deny with never-ask-again gives
                // requestPermissionNeverAskAgain.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                    requestPermissionNeverAskAgain()
                } else {
                    requestPermissionDenied()
                }
            }
        }
        // Code 13: the location result, with the same grant, never-ask-again and denied split as
        // the camera branch.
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
        // Code 14: storage and camera; one denied entry out of three is enough to skip the action.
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
        // Code 15: storage only, resolved the same way.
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
        else -> {

        }
    }
}

// The PermissionRequest classes (own files) request again through these, as the codes above are private.
internal fun MvpPermissionFragment<*, *>.proceedCameraPermission() = requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
internal fun MvpPermissionFragment<*, *>.proceedLocationPermission() = requestPermissions(PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
internal fun MvpPermissionFragment<*, *>.proceedStorageAndCameraPermission() = requestPermissions(PERMISSION_REQUESTSTORAGEANDCAMERAPERMISSION, REQUEST_REQUESTSTORAGEANDCAMERAPERMISSION)
/**
 * The proceed functions skip the held and rationale checks and go straight to the system dialog,
 * so the result still reaches the matching branch above.
 */
internal fun MvpPermissionFragment<*, *>.proceedStoragePermission() = requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
