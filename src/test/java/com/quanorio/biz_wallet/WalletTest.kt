/*
 * Drives the wallet screens end to end against the stub server, signed in before each test as the
 * seeded account with that phone number. Each test checks both what the screens show and what the
 * server's store holds afterwards. Screens are reached through the shared helpers open and next,
 * and asynchronous results are awaited with waitFor.
 */
package com.quanorio.biz_wallet

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest.lastToast
import com.quanorio.base_component.UiForTest.next
import com.quanorio.base_component.UiForTest.open
import com.quanorio.base_component.UiForTest.signIn
import com.quanorio.base_component.UiForTest.waitFor
import com.quanorio.biz_wallet.wallet.bill.detail.BillDetailActivity
import com.quanorio.biz_wallet.wallet.tips.TipsActivity
import com.quanorio.biz_wallet.wallet.withdraw.result.WithdrawDetailActivity
import com.quanorio.biz_wallet.wallet.withdraw.withdraw.WithdrawActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** My wallet, binding WeChat, withdrawing and the bills, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The wallet's amounts; withdrawing first needs WeChat, bound from the tips page (once WeChat is
     * installed) with the user it authorises; then more than is available is refused by the stand-in, and 30.00 is
     * paid out: the wallet goes down and a bill is added.
     */
    @Test
    fun walletBindsWeChatFromTheTipsPageThenWithdraws() {
        val wallet = open("/wallet/mywallet/activity")
        // The three labels come from the seeded wallet: available 35.00, total 80.00 and frozen
        // 45.00. The store checks further down are in cents against these figures.
        assertEquals(listOf("35.00", "80.00", "45.00"), listOf(R.id.tv_amount_available, R.id.tv_total_amount, R.id.tv_frozen_amount)
            .map { wallet.findViewById<TextView>(it).text.toString() })
        wallet.findViewById<View>(R.id.btn_withdraw).performClick()
        val tips = next() as TipsActivity
        tips.findViewById<View>(R.id.btn_bind_wechat).performClick()
        // The first tap finds no such package installed, so it only shows a toast. The package is
        // then installed with the user's details in its metadata, and the second tap binds.
        assertEquals("WeChat is not installed", lastToast())
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = bundleOf("openid" to "o-wei", "unionid" to "u-wei", "screen_name" to "Wei", "gender" to "男", "iconurl" to "http://127.0.0.1/wei.png")
            }
        })
        tips.findViewById<View>(R.id.btn_bind_wechat).performClick()
        waitFor { tips.isFinishing }
        // The binding is checked in the store itself, keyed by the signed-in account's id.
        assertEquals("o-wei", server.store().one("wechat_accounts", "account_id", "acc-1001").get("open_id").asString)

        val withdraw = next() as WithdrawActivity
        assertEquals("WeChat account: Wei", withdraw.findViewById<TextView>(R.id.tv_weixin_account).text.toString())
        val amount = withdraw.findViewById<EditText>(R.id.et_account)
        withdraw.findViewById<View>(R.id.tv_all).performClick()
        // The all button fills in the total 80.00, not the available 35.00. The client refuses
        // that amount against its cap of 50 at once, with no wait.
        assertEquals("80.00", amount.text.toString())
        withdraw.findViewById<View>(R.id.btn_immediately_withdraw).performClick()
        assertEquals("The maximum withdrawal is 50", lastToast())
        amount.setText("40")
        withdraw.findViewById<View>(R.id.btn_immediately_withdraw).performClick()
        // 40 passes the client's checks but is more than the 35.00 available, so the refusal comes
        // from the server and has to be awaited.
        waitFor { lastToast() == "可提现余额不足" }
        // This preset sets 30.00, as the 3000-cent bill checked below shows.
        withdraw.findViewById<View>(R.id.tv_300).performClick()
        withdraw.findViewById<View>(R.id.btn_immediately_withdraw).performClick()
        waitFor { withdraw.isFinishing }
        assertTrue(next() is WithdrawDetailActivity)
        val stored = server.store().one("wallets", "account_id", "acc-1001")
        // Worked in cents: available 35.00 - 30.00 leaves 500, total 80.00 - 30.00 leaves 5000,
        // and the newest bill of that sub type holds 3000.
        assertEquals(listOf(500, 5000), listOf(stored.get("free_money").asInt, stored.get("balance_money").asInt))
        assertEquals(3000, server.store().find("bills", "sub_type", 30).last().get("money").asInt)
    }

    /** Amounts: two decimal places as typed; not a number, zero, under 10.00 and over the balance are refused. */
    @Test
    fun withdrawAmountRules() {
        // Gives the account a bound row before the second sign-in, so the withdraw page, opened
        // directly, starts with a bound account.
        server.store().insert("wechat_accounts", JsonParser.parseString("""{"account_id":"acc-1001","nick_name":"Wei","state":100}""").asJsonObject)
        signIn(server, "13800000001")
        val withdraw = open("/wallet/withdraw/activity")
        val amount = withdraw.findViewById<EditText>(R.id.et_account)
        "12.345".forEach { amount.text.append(it) }
        // The amount was typed one key at a time so each keystroke passes through the field's
        // rules. The third decimal is dropped, which leaves 12.34.
        assertEquals("12.34", amount.text.toString())
        // Each value is checked on its own: a lone dot is not a number, 0 is not above zero, 9.99
        // is under the minimum of 10, and 150 is more than the balance.
        for ((typed, refusal) in listOf("." to "Please enter a valid amount", "0" to "Please enter an amount above 0", "9.99" to "The minimum withdrawal is 10",
                "150" to "The amount is more than your balance")) {
            amount.setText(typed)
            withdraw.findViewById<View>(R.id.btn_immediately_withdraw).performClick()
            assertEquals(refusal, lastToast())
        }
    }

    /** The bills, newest first, 30 a page with a header where the month changes; a bill's detail. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun billsArePagedWithMonthHeadersAndOpenTheirDetail() {
        // The tall screen qualifier lets all thirty rows lay out at once, so each of them has a
        // view holder to read.
        val bills = open("/wallet/bill/list/activity")
        val list = bills.findViewById<RecyclerView>(R.id.swipe_target)
        waitFor { list.adapter!!.itemCount == 30 }
        // A second of looper time lets the list finish laying out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val headers = (0 until 10).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_month) }
        // A month header shows only on a row whose month differs from the row before it. Row 0
        // opens the first month and row 8 the next, so the first eight bills share one month.
        assertEquals(listOf(0, 8), headers.indices.filter { headers[it].visibility == View.VISIBLE })
        assertEquals(listOf("2026/04", "2026/03"), listOf(headers[0].text.toString(), headers[8].text.toString()))
        bills.findViewById<SmartRefreshLayout>(R.id.include_recycler).autoLoadMore()
        // Loading more fetches the second page, which takes the list from 30 to 32 rows, so the
        // account has 32 bills.
        waitFor { list.adapter!!.itemCount == 32 }

        // Row 0 is the newest bill. Its detail loads asynchronously, hence the wait on the bill
        // number.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next() as BillDetailActivity
        waitFor { detail.findViewById<TextView>(R.id.tv_bill_no).text.toString() == "T20260031" }
        assertEquals("12.00", detail.findViewById<TextView>(R.id.tv_account).text.toString())
    }
}
