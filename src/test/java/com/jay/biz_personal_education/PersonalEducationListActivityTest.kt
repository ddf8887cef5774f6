/*
 * Seeds thirty suggestions for one merchant and staff member into the StubServer's store, routes
 * to the list screen, and checks paging and the details screen. The first page fills 30 rows, and
 * a load-more pull raises the count to 32, so the seeded store must already hold two more
 * suggestions for that staff member. Tapping the first row's card opens the details screen. None
 * of the inserted records carries the expected content, so that first row comes from the seed
 * rather than from the thirty added here.
 */
package com.jay.biz_personal_education

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.google.gson.JsonObject
import com.jay.biz_personal_education.personaleducation.PersonalEducationDetailsActivity
import com.jay.biz_personal_education.personaleducation.PersonalEducationListActivity
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.owner.ui.mask.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** A staff member's coach suggestions, 30 a page, and one suggestion's details, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PersonalEducationListActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // start must come before signIn, because signIn reads its account and token from this
        // server's store.
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The next screen the app started, built as Robolectric builds it. */
    private inline fun <reified T : android.app.Activity> next(): T {
        // nextStartedActivity pops the intent that the shadow application recorded, so each call
        // consumes one started screen.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun suggestionsComeThirtyAPageNewestFirstAndOneOpensItsDetails() {
        // One record per day, so their created_at values are distinct. The %02d keeps every day
        // two digits wide, so the timestamps also sort correctly as text.
        for (day in 1..30) {
            server.store().insert("coach_suggests", JsonObject().apply {
                addProperty("merchant_id", "mer-1")
                addProperty("staff_id", "staff-1001")
                addProperty("created_at", String.format("2026-01-%02dT09:00:00.000Z", day))
                addProperty("advise", "Advice $day")
                add("creator_info", JsonObject().apply { addProperty("name", "Coach Zhao") })
            })
        }
        // The params map carries the merchant and staff ids that the seeded records were written
        // under.
        ARHelper.routerTo(hashMapOf<String, Any?>("merchant_id" to "mer-1", "stuff_id" to "staff-1001"), "/personal_education/list/activity")
        val list = next<PersonalEducationListActivity>()
        val rows = list.rvList
        // waitFor runs the main looper until the first page of 30 rows has been bound.
        waitFor { rows.adapter!!.itemCount == 30 }
        // the list settles after its refresh, then is pulled up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second page adds the two seeded records: 30 + 2 = 32.
        list.stllList.autoLoadMore()
        waitFor { rows.adapter!!.itemCount == 32 }

        // the newest, seeded on 2026-03-04
        waitFor { rows.childCount > 0 }
        // The row's cv card takes the click that starts the details screen, which next then
        // builds.
        rows.getChildAt(0).findViewById<android.view.View>(R.id.cv).performClick()
        val details = next<PersonalEducationDetailsActivity>()
        assertEquals("Coach Liu", details.tvName.text.toString())
        // The expected avatar text is the last character of the expected name.
        assertEquals("u", details.tvAvatar.text.toString())
        assertEquals("Pair new riders with an experienced one for their first week.", details.tvContent.text.toString())
    }
}
