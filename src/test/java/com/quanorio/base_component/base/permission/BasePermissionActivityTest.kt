/*
 * Drives BasePermissionActivity's requestWithPermissionCheck through Robolectric's permission and
 * rationale shadows. When the permission is already granted, onGrant runs at once and nothing is
 * requested. When it is denied, a denial without a rationale adds the settingDialog fragment. With
 * a rationale due, a BossAlterDialog asks first, and refusing it shows the denied toast and
 * finishes the activity. grants counts onGrant calls.
 */
package com.quanorio.base_component.base.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quanorio.base_component.R
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BasePermissionActivityTest {

    class TestActivity : BasePermissionActivity() {
        override fun contentView() = 0
    }

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 every time.
     */
    private var grants = 0
    private val callBack = object : PermissionHelper.PermissionCheckCallBack {
        override fun onGrant() {
            grants++
        }
    }

    @Test
    fun grantedPermissionRunsTheCallbackWithoutAsking() {
        // Granted before the activity is built, so the check finds the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        activity.requestWithPermissionCheck(permissionsType = "CAMERA", permissionCheckCallBack = callBack)

        assertEquals(1, grants)
        // A null lastRequestedPermission shows that the system was never asked.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Suppress("DEPRECATION")
    @Test
    fun deniedPermissionLeadsToSettingsDialogOrRationaleThenDeniedToast() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        // Not granted, no rationale: the system is asked with the camera code; a denial without rationale
        // ("never ask again") offers the settings dialog.
        activity.requestWithPermissionCheck(true, true, "CAMERA", callBack)
        // The camera request uses request code 0.
        assertEquals(0, shadowOf(activity).lastRequestedPermission.requestCode)
        // Robolectric records permission requests but does not answer them, so the denial is
        // delivered by hand.
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idles so the fragment transaction commits before findFragmentByTag looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("settingDialog"))

        // With a rationale due, the rationale dialog asks first; refusing it shows the denied toast and,
        // as isDeniedFinish is set, finishes the activity.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // Rationale is now due, so this request shows the dialog instead of asking the system.
        activity.requestWithPermissionCheck(true, true, "CAMERA", callBack)
        val dialog = ShadowDialog.getLatestDialog() as BossAlterDialog
        assertEquals("The camera permission is needed. Please allow it to continue.",
            dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("Allow", dialog.findViewById<TextView>(R.id.btn_confirm).text.toString())
        assertEquals("Deny", dialog.findViewById<TextView>(R.id.btn_cancel).text.toString())
        dialog.findViewById<View>(R.id.btn_cancel).performClick()

        // The denied toast uses a custom view, so its text is read from that TextView.
        assertEquals("The camera permission was denied",
            (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertTrue(activity.isFinishing)
        // No path in this test calls onGrant.
        assertEquals(0, grants)
    }
}
