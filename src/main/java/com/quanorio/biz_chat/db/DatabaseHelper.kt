/*
 * Stores and reads chat messages in greenDAO tables, converting between the Message, Sender and
 * MediaInfo beans and the MessageEntity, SenderEntity and MediaEntity rows. The singleton takes
 * its DAOs from BizChatApp.instance.daoSession when it is first created. If that session is null,
 * every DAO is null, so writes do nothing and reads return empty results. Rows are matched by
 * session id plus message id: saveMessage skips rows that already exist, updateTmpMessage replaces
 * a temporary local row with the server's copy, and markFailed and markPending change the stored
 * send state. The to-bean methods read each column back into the same field it was written from,
 * so a stored message round-trips.
 */
package com.quanorio.biz_chat.db

import android.text.TextUtils
import com.lordebex.util.L
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.bean.notice.Sender
import com.quanorio.biz_chat.app.BizChatApp
import com.quanorio.biz_chat.bean.dao.DaoMaster
import com.quanorio.biz_chat.bean.dao.DaoSession
import com.quanorio.biz_chat.bean.dao.MediaEntity
import com.quanorio.biz_chat.bean.dao.MediaEntityDao
import com.quanorio.biz_chat.bean.dao.MessageEntity
import com.quanorio.biz_chat.bean.dao.MessageEntityDao
import com.quanorio.biz_chat.bean.dao.SenderEntity
import com.quanorio.biz_chat.bean.dao.SenderEntityDao
import com.quanorio.biz_chat.constant.ChatConstants.SendStates
import org.greenrobot.greendao.query.QueryBuilder

class DatabaseHelper private constructor() {

    private var session: DaoMaster.DevOpenHelper? = null

    private var daoSession: DaoSession? = null

    private var messageDao: MessageEntityDao? = null

    private var mediaDao: MediaEntityDao? = null

    private var senderDao: SenderEntityDao? = null

    companion object {
        private val TAG = DatabaseHelper::class.java.simpleName

        /**
         * Created lazily by ensureInstance; the init block also assigns it.
         */
        private var instance: DatabaseHelper? = null
        fun nonNullInstance (): DatabaseHelper {
            return ensureInstance()!!
        }
        private fun ensureInstance(): DatabaseHelper?{
            if (instance == null) {
                instance = DatabaseHelper()
            }
            return instance
        }
    }

    /**
     * Reading BizChatApp.instance throws if BizChatApp.onCreate has not run, so the helper must
     * not be created before that.
     */
    init {
        instance =this
        daoSession = BizChatApp.instance.daoSession

        messageDao = daoSession?.getMessageEntityDao()
        mediaDao = daoSession?.getMediaEntityDao()
        senderDao = daoSession?.getSenderEntityDao()

        // enable greenDAO query logging
        QueryBuilder.LOG_SQL = true
        // Both flags are static on QueryBuilder, so SQL and value logging stays on for every
        // greenDAO query in the process, not just this helper's.
        QueryBuilder.LOG_VALUES = true
    }

    fun closeSession() {
        if (session != null) {
            session?.close()
            session = null
        }
    }

    /**
     * Clears the cached entities and drops the session reference, but the DAO fields are kept, so
     * later calls still use them.
     */
    fun closeDatabase() {
        if (daoSession != null) {
            daoSession?.clearAllIdentityScopes()
            daoSession = null
        }
    }

    /**
     * Inserts only when the message is new. A null or empty id skips the lookup and always
     * inserts, while an id already stored for this session returns without writing. accountId ends
     * up in the toUserId column.
     */
    fun saveMessage(message: Message, sessionId: String, accountId: String, state: Int) {
        var entity = if (TextUtils.isEmpty(message.id)) null else findMessage(sessionId, message.id!!)
        if (entity != null) {
            return
        }

        insertMessage(message, sessionId, accountId, state)
    }

    /**
     * loadingState is stored as its decimal string, for example 100 becomes "100", and toMessage
     * parses it back.
     */
    private fun insertMessage(message: Message, sessionId: String, fromUserId: String, loadingState: Int) {
        val entity = MessageEntity()

        entity.content = message.id
        entity.fromUserId = message.content
        entity.sessionId = sessionId
        entity.toUserId = fromUserId
        entity.msgType = message.messageMimeKind?:0
        entity.createTime = message.senderId
        entity.extra = message.title
        entity.localPath = message.createdAt

        // The sender row is written first so that its returned row id can be kept as senderId; a
        // null senderInfo leaves senderId unset.
        insertSender(message.senderInfo)?.let {
            entity.senderId = it
        }

        entity.loadingState = "$loadingState"

        // insertOrReplace overwrites a row with the same primary key instead of failing.
        messageDao?.insertOrReplace(entity)

        // Each media row records message.id, so message.id!! throws if a message with media has a
        // null id.
        message.mediaInfoList?.let {
            for(media in it) {
                insertMedia(media, message.id!!)
            }
        }
    }

    /**
     * Overwrites the row stored under tmpMessageId with the server message's id and fields and
     * marks it VALUE_100. If no such row exists, the message is inserted as a new VALUE_100 row.
     * Each media item goes through updateMedia with the temporary id as the lookup key and the new
     * message id as its owner.
     */
    fun updateTmpMessage(message: Message, tmpMessageId: String, sessionId: String, accountId: String) {
        var messageEntity = findMessage(sessionId, tmpMessageId)
        if(messageEntity == null) {
            insertMessage(message, sessionId, accountId, SendStates.VALUE_100)
            return
        }

        messageEntity.content = message.id
        messageEntity.fromUserId = message.content
        messageEntity.sessionId = sessionId
        messageEntity.toUserId = accountId
        messageEntity.msgType = message.messageMimeKind?:0
        messageEntity.createTime = message.senderId
        messageEntity.extra = message.title
        messageEntity.localPath = message.createdAt
        messageEntity.loadingState = "${SendStates.VALUE_100}"

        messageDao?.update(messageEntity)

        message.mediaInfoList?.let {
            for (media in it) {
                updateMedia(media, tmpMessageId, message.id!!)
            }
        }
    }

    /**
     * Returns without writing when no row matches the session and id.
     */
    fun markFailed(messageId: String, sessionId: String) {
        val entity = findMessage(sessionId, messageId) ?: return
        entity.loadingState = "${SendStates.VALUE_MINUS_100}"

        messageDao?.update(entity)
    }

    /**
     * Returns without writing when no row matches; otherwise the state is stored as "0".
     */
    fun markPending(messageId: String, sessionId: String) {
        val entity = findMessage(sessionId, messageId) ?: return
        entity.loadingState = "${SendStates.VALUE_0}"

        messageDao?.update(entity)
    }

    /**
     * Returns the first matching row, or null when the DAO is null or nothing matches.
     */
    private fun findMessage(sessionId: String, msgId: String): MessageEntity? {
        var list: MutableList<MessageEntity>? = messageDao?.queryBuilder()
                ?.where(MessageEntityDao.Properties.SessionIdProperty.eq(sessionId),
                        MessageEntityDao.Properties.MessageIdProperty.eq(msgId))?.list()
        if (list == null || list.isEmpty()) return null

        return list[0]
    }


    private fun findMedia(mediaId: String): MediaEntity? {
        var list: MutableList<MediaEntity>? = mediaDao?.queryBuilder()
                ?.where(MediaEntityDao.Properties.MediaIdProperty.eq(mediaId))?.list()
        if (list == null || list.isEmpty()) return null

        return list[0]
    }

    /**
     * Returns the row id from insertOrReplace, or null when there is no sender or no DAO.
     */
    private fun insertSender(info: Sender?): Long? {
        if(info == null) return null

        val entity = SenderEntity()
        entity.name = info.id
        entity.avatar = info.nickName
        entity.nickname = info.headImgUrl

        return senderDao?.insertOrReplace(entity)
    }

    private fun insertMedia(info: MediaInfo, messageId: String) {
        val entity = MediaEntity()

        entity.url = info.id
        entity.mediaType = messageId
        entity.localPath = info.fileType
        entity.thumbUrl = info.url

        mediaDao?.insertOrReplace(entity)
    }

    /**
     * Updates the media row whose media id equals mediaId in place, or inserts a new row when none
     * matches.
     */
    private fun updateMedia(info: MediaInfo, mediaId: String, messageId: String) {
        val entity = findMedia(mediaId)
        if (entity == null) {
            insertMedia(info, messageId)
            return
        }

        entity.url = info.id
        entity.mediaType = messageId
        entity.localPath = info.fileType
        entity.thumbUrl = info.url

        mediaDao?.update(entity)
    }

    /**
     * startId is a row offset, not a message id. With startId 20 and limit 10, the query returns
     * the 21st to 30th rows in descending message-id order. A null DAO gives an empty list.
     */
    fun loadMessages(sessionId: String, startId: Int, limit: Int): ArrayList<Message>{
        L.d(TAG, "startIndex=$startId,limit=$limit")
        val queryBuilder = messageDao?.queryBuilder()
                ?.where(MessageEntityDao.Properties.SessionIdProperty.eq(sessionId))
                ?.orderDesc(MessageEntityDao.Properties.MessageIdProperty)
                ?.offset(startId)
                ?.limit(limit)

        val list = queryBuilder?.list()?:ArrayList<MessageEntity>()
        val messages = ArrayList<Message>()
        for (entity in list) {
            messages.add(toMessage(entity))
        }

        return messages
    }

    /**
     * Counts by loading every row of the session and taking the list size; returns 0 when the DAO
     * is null.
     */
    fun countMessages(sessionId: String): Int{
        val list = messageDao?.queryBuilder()
                ?.where(MessageEntityDao.Properties.SessionIdProperty.eq(sessionId))
                ?.list()
        return list?.size ?: 0
    }

    /**
     * Returns the row with the highest message id among those whose loading state equals
     * VALUE_100, or null when there is none.
     */
    fun findFirstPendingMessage(sessionId: String): Message? {
        val list = messageDao?.queryBuilder()
                ?.where(MessageEntityDao.Properties.SessionIdProperty.eq(sessionId),
                        MessageEntityDao.Properties.LoadingStateProperty.eq(SendStates.VALUE_100))
                ?.orderDesc(MessageEntityDao.Properties.MessageIdProperty)
                ?.offset(0)
                ?.limit(1)?.list()
        if (list != null && !list.isEmpty()) {
            val entity = list[0]
            return toMessage(entity)
        } else {
            return null
        }
    }

    /**
     * Returns the session's row with the highest message id, or null for an empty session.
     */
    fun findLatestMessage(sessionId: String): Message? {
        val list = messageDao?.queryBuilder()
                ?.where(MessageEntityDao.Properties.SessionIdProperty.eq(sessionId))
                ?.orderDesc(MessageEntityDao.Properties.MessageIdProperty)
                ?.offset(0)
                ?.limit(1)
                ?.list()

        if (list != null && !list.isEmpty()) {
            val entity = list[0]
            return toMessage(entity)
        } else {
            return null
        }
    }

    /**
     * An empty or null loadingState leaves the bean's default value, and a non-numeric one makes
     * toInt throw NumberFormatException.
     */
    private fun toMessage(messageEntity: MessageEntity): Message{
        val item = Message()
        item.id = messageEntity.content
        item.content = messageEntity.fromUserId
        item.messageMimeKind = messageEntity.msgType
        item.senderId = messageEntity.createTime
        item.title = messageEntity.extra
        item.createdAt = messageEntity.localPath

        // mediaInfoList is never null; it is an empty list when the row has no media.
        val list = ArrayList<MediaInfo>()
        messageEntity.mediaList?.let {
            for(info in it) {
                list.add(toMediaInfo(info))
            }
        }
        item.senderInfo = toSender(messageEntity.sender)
        item.mediaInfoList = list
        val loadingState = messageEntity.loadingState

        if (!TextUtils.isEmpty(loadingState)) {
            item.loadingState = loadingState.toInt()
        }

        return item
    }

    /**
     * Reverses insertSender's column mapping; a null entity gives a null sender.
     */
    private fun toSender(entity: SenderEntity?): Sender?{
        if(entity == null) return null

        val sender = Sender()
        sender.id = entity.name
        sender.nickName = entity.avatar
        sender.headImgUrl = entity.nickname

        return sender
    }

    /**
     * The owning message id that insertMedia stored in mediaType is not copied back to the bean.
     */
    private fun toMediaInfo(entity: MediaEntity): MediaInfo {
        val info = MediaInfo()
        info.id = entity.url
        info.fileType = entity.localPath
        info.url = entity.thumbUrl

        return info
    }

}
