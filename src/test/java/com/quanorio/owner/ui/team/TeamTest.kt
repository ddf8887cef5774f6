package com.quanorio.owner.ui.team

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.team.manage.member.manage.MembersManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The team tests' start: the stand-in and a signed-in phone. */
object TeamTest {
    val app get() = OwnerApp.getInstance()!!

    fun start(mobile: String = "13800000001"): StubServer {
        val server = AppForTest.start()
        val account = server.store().account(mobile)
        val issued = server.store().issueToken(account)
        app.setTokenModel(TokenModel().apply {
            accessToken = issued.accessToken
            refreshToken = issued.refreshToken
            expiredAt = issued.expiredAt.toString()
        })
        app.setAccountLogin(AccountLogin().apply { accountId = account._id; name = account.name; phone = mobile })
        return server
    }

    /** Idles the main looper until the condition holds (the stand-in answers on it), at most 15 s. */
    fun waitFor(condition: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run again. */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view of the latest showing dialog that has it (a loading dialog may come and go first). */
    fun <T : View> inDialog(id: Int): T {
        val view = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id) }
        waitFor { view() != null }
        return view()!!
    }

    /** The text of the latest toast (the app's toasts are its own text view). */
    fun toast(): String? = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** The next screen the app started, built and shown as the system would. */
    fun <T : Activity> next(): T {
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get()

    /** The team's member list as the owner opens it. */
    fun members(): MembersManagementActivity = open(MembersManagementActivity::class.java, Intent().putExtra("map_params", hashMapOf<String, Any>(
        "team_id" to "team-1", "team_name" to "Chaoyang Station", "qrcode" to "team-1-invite", "is_owner" to true,
        "br_registered" to true, "team_account_map_iD" to "tam-1", "source" to 10)))

    /** A list's rows once it holds the expected count. */
    fun rows(list: RecyclerView, count: Int): List<String> {
        waitFor { rows(list).size == count }
        return rows(list)
    }

    /** The texts shown in a list's rows (each row's TextViews, joined by "|"). */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
