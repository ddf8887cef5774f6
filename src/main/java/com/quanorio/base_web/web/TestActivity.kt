/*
 * Test screen whose two text fields start with sample URLs. Tapping a button copies the matching
 * field into url and routes to the web page activity, passing that url as both url and title.
 */
package com.quanorio.base_web.web

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_web.R

class TestActivity : BaseActivity() {
    /**
     * Holds whichever field was submitted last; openWebPage reads this, not the text fields.
     */
    private var url: String = "https://portal.example:9062/h5/app/loading"

    override fun contentView(): Int {
        return R.layout.base_web_activity_test
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<EditText>(R.id.et_web_first).setText("https://portal.example:9062/h5/app/loading")
        findViewById<EditText>(R.id.et_web_sec).setText("https://www.baidu.com")

        // Each button reads only its own field, so the two addresses can be edited and opened
        // independently.
        findViewById<Button>(R.id.btn_web_first).setOnClickListener { onFirstButtonClicked(it) }
        findViewById<Button>(R.id.btn_web_sec).setOnClickListener { onSecondButtonClicked(it) }
    }

    private fun onFirstButtonClicked(view: View) {
        // An empty field does nothing: url keeps its previous value and no route is made.
        if (findViewById<EditText>(R.id.et_web_first).text.isNotEmpty()) {
            url = findViewById<EditText>(R.id.et_web_first).text.toString()
            openWebPage("")
        }
    }

    private fun onSecondButtonClicked(view: View) {
        if (findViewById<EditText>(R.id.et_web_sec).text.isNotEmpty()) {
            url = findViewById<EditText>(R.id.et_web_sec).text.toString()
            openWebPage("")
        }
    }

    private fun openWebPage(title: String?) {
        // The url doubles as the page title
        val url = this.url
        val params = buildParams(url, url)
        // The 'url' and 'title' keys are the ones WebActivity reads back from the intent's JSON
        // params.
        ARHelper.routerToWithJson(params, "/base_web/web/activity")
    }

    private fun buildParams(url: String, title: String): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["url"] = url
        hashMap["title"] = title
        return hashMap
    }
}
