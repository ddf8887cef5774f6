/*
 * Application delegate for the chat module that opens the module's greenDAO database. Only
 * onCreate(Application) does real work. It stores the application and this delegate in the
 * companion fields, then opens the "chat" database and creates a DaoSession if that has not been
 * done yet. The other callbacks only log. DatabaseHelper reads BizChatApp.instance.daoSession, so
 * this onCreate must run before the helper is first used.
 */
package com.quanorio.biz_chat.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.quanorio.biz_chat.db.ChatOpenHelper
import com.quanorio.biz_chat.bean.dao.DaoMaster
import com.quanorio.biz_chat.bean.dao.DaoSession
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate

class BizChatApp: AppDelegate {
    companion object {
        val tag: String? = BizChatApp::class.simpleName

        /**
         * Set by init; reading either field before onCreate(Application) has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
        lateinit var instance: BizChatApp
    }

    var openHelper: ChatOpenHelper? = null
    var database: SQLiteDatabase? = null
    var daoMaster: DaoMaster? = null
    var daoSession: DaoSession? = null

    override fun attachBaseContext(context: Context) {
        Log.d(tag, "attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d(tag, "onCreate")
        init(application, "main")
    }

    /**
     * This overload only logs and does not call init, so it opens no database.
     */
    override fun onCreate(application: Application, processName: String) {
        Log.d(tag, "onCreate,processName:$processName")
    }

    override fun onTerminate(application: Application) {
        Log.d(tag, "onTerminate")
    }

    private fun init(application: Application, process: String?) {
        Companion.app = application
        instance = this
        // The null check keeps a second onCreate call from opening the database a second time.
        if (openHelper == null) {
            initDatabase(app)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(tag, "onConfigurationChanged")
    }

    override fun onLowMemory() {
        Log.d(tag, "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.d(tag, "onTrimMemory")
    }

    override fun onPriority(): String? {
        return "MEDIUM"
    }

    private fun initDatabase(application: Application) {
        openHelper = ChatOpenHelper(application, "chat")
        // writableDatabase creates the file or upgrades it as needed; an upgrade runs through
        // ChatOpenHelper.onUpgrade.
        database = openHelper?.writableDatabase
        daoMaster = DaoMaster(database)
        daoSession = daoMaster?.newSession() as DaoSession?
    }
}
