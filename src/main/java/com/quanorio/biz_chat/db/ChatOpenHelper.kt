/*
 * greenDAO open helper for the chat database. On every schema version change, it hands the
 * message, sender and media entity tables to MigrationHelper, whatever the old and new version
 * numbers are.
 */
package com.quanorio.biz_chat.db

import android.content.Context
import com.quanorio.biz_chat.bean.dao.DaoMaster
import com.quanorio.biz_chat.bean.dao.MediaEntityDao
import com.quanorio.biz_chat.bean.dao.MessageEntityDao
import com.quanorio.biz_chat.bean.dao.SenderEntityDao

class ChatOpenHelper(context: Context, name: String) : DaoMaster.OpenHelper(context, name) {
    override fun onUpgrade(db: org.greenrobot.greendao.database.Database?, oldVersion: Int, newVersion: Int) {
        // db!! throws a NullPointerException if greenDAO passes a null database.
        MigrationHelper.getInstance().migrate(db!!, MessageEntityDao::class.java, SenderEntityDao::class.java, MediaEntityDao::class.java)
    }

}
