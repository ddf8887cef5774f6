/*
 * Opens the system dialer for a number, or shows a toast when no dialer app is installed.
 */
package com.quanorio.base_component_owner.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.quanorio.base_component.util.BossToastUtils

object PhoneDialer {

    fun dialPhone(context: Context, tel: Uri) {
        val intent = Intent(Intent.ACTION_DIAL, tel)
        // ACTION_DIAL only fills in the number. Checking first avoids the
        // ActivityNotFoundException that startActivity throws when no activity matches.
        if (isIntentResolvable(context, intent)) {
            context.startActivity(intent)
        } else {
            BossToastUtils.showShort("无拨号应用")
        }
    }

    fun isIntentResolvable(context: Context, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which is what
        // startActivity can launch for an implicit intent.
        val list = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list != null && list.size > 0
    }
}
