/*
 * Queues tracking events, stores them in a local SQLite table and uploads them to the tracker
 * service in batches, or sends each one at once in DEBUG_TRACK mode. In RELEASE mode, reportEvent
 * hands work to a single-thread executor. That work inserts the event, then either resends the
 * pending in-memory batch or reads every stored row, oldest TIME first, and posts it as bulk_data
 * once the count reaches getMaxBatchSize or a flag asks for it. Lists longer than one batch are
 * kept in dbCacheEventList and sent one slice per request, and the reporting flag makes later
 * calls skip sending while a bulk request is unanswered. ReportObserver clears that flag and
 * deletes the rows and cache entries whose keys the server returns as successful, and
 * startLoopReport repeats the flush on a timer.
 */
package com.quanorio.tracker.service

import com.lordebex.util.L
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.data.ReportResponse
import com.quanorio.tracker.data.TrackerEvent
import com.quanorio.tracker.db.trackerDb
import com.quanorio.tracker.util.ComponentNamer
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.jetbrains.anko.db.RowParser
import org.jetbrains.anko.db.SqlOrderDirection
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.transaction

object EventReporter {
    /**
     * Built once by buildRetrofit and then reused; httpClient is cached the same way by
     * buildHttpClient.
     */
    private var retrofit: Retrofit? = null
    private var httpClient: OkHttpClient? = null

    /**
     * Copy of a list longer than one batch, awaiting upload; it is filled only while empty and
     * shrinks as deleteSerializedEvents removes acknowledged entries. While it has entries,
     * reportDbCache sends from it instead of the table.
     */
    private var dbCacheEventList: ArrayList<Map<String, Any>>? = null

    /**
     * Set by postMultiReport and cleared by ReportObserver; while true, reportEventList returns
     * without sending, so unsent events stay in the table or cache for a later call.
     */
    private var reporting = false

    /**
     * Handle of the newest loop subscription, saved by LoopTickObserver.onSubscribe and disposed
     * by stopLoopReport.
     */
    private var loopDisposable: Disposable? = null

    /**
     * Created when the object is first initialized, so a blank host or key in
     * Tracker.serviceConfig makes buildRetrofit throw then, and that first access to EventReporter
     * fails.
     */
    private val trackerApi: TrackerAPIService = buildRetrofit().create(TrackerAPIService::class.java)
    /**
     * One worker thread, so storage, reads and batch decisions queued by reportEvent and
     * reportCachedEvents run one after another in submit order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Modes other than RELEASE and DEBUG_TRACK drop the event; the two flags only matter in
     * RELEASE, where either forces an upload below the batch size.
     */
    fun reportEvent(
        event: TrackerEvent,
        immediateReport: Boolean = false,
        report: Boolean = false
    ) {
        if (Tracker.mode == "RELEASE") {
            L.d("TrackerEvent", "RELEASE-report=Thread=${Thread.currentThread().name}")
            executor.execute { handleReportEvent(event, immediateReport, report) }
        } else if (Tracker.mode == "DEBUG_TRACK") {
            // DEBUG_TRACK skips the table: the event is sent alone and IgnoreObserver only logs
            // the result, so a failed send is not retried.
            val requestMap = event.toRequestMap()

            trackerApi.reportSingle(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(IgnoreObserver())
            L.d("TrackerEvent", "DEBUG_TRACK-report")
        }
    }


    /**
     * Persists the event, then, if no cached batch is pending, reports the stored events
     * once they reach the batch size or a flag requests it.
     */
    private fun handleReportEvent(
        event: TrackerEvent,
        immediateReport: Boolean,
        report: Boolean
    ) {
        L.d("TrackerEvent", "RELEASE-report=Handler-Thread=${Thread.currentThread().name}")
        //数据持久化
        serializeEvent(event)

        // no cached batch left to report
        if (!reportDbCache()) {
            //从持久化中从新取出全部事件数据
            val dbEventList = deserializeEvents()

            L.d("TrackerEvent","RELEASE-report-db-size==${dbEventList.size}")
            // report when db events reach the batch size or a flag requests it
            if (dbEventList.size >= getMaxBatchSize() || immediateReport || report) {
                reportEventList(dbEventList)
            }
        }
    }

    /**
     * Reports the cached batch if there is one, else reports all stored events on the executor.
     */
    fun reportCachedEvents() {
        // The cache check runs on the caller's thread, which for periodic flushes is the loop
        // timer's; only the table read goes through the executor.
        if (Tracker.mode == "RELEASE") {
            if (reportDbCache()) return
            executor.execute { reportDbEventsAsync() }
        } else if (Tracker.mode == "DEBUG_TRACK") {
            L.d("TrackerEvent", "DEBUG_TRACK-reportLoop")
        }
    }

    private fun reportDbEventsAsync() {
        val dbEventList = deserializeEvents()
        if (dbEventList.isNotEmpty()) {
            L.d("TrackerEvent", "RELEASE-reportLoop-db-size==${dbEventList.size}")
            reportEventList(dbEventList)
        }
    }

    /**
     * Synchronized on EventReporter like the database helpers, so the cache is not read here while
     * deleteSerializedEvents removes from it; the copy keeps the slice taken later unaffected by
     * those removals.
     */
    @Synchronized
    private fun reportDbCache(): Boolean {
        dbCacheEventList?.let {
            if (it.isNotEmpty()) {
                reportEventList(java.util.ArrayList(it))
                return true
            }
        }
        return false
    }

    private fun reportEventList(dbEventList: List<Map<String, Any>>) {
        L.d("TrackerEvent", "multiReport,dbEventList.size_before=${dbEventList.size}")
        // A call arriving while a request is open is dropped, not queued; the next event, flush or
        // loop tick picks the data up again.
        if (reporting) return

        // A list of exactly the batch size goes to the else branch and is sent whole. Example with
        // size 50 and 120 rows: the cache takes all 120 and rows 0–49 are sent. Once acknowledged,
        // 70 remain and the next call sends 50 of them. The last 20 then go out whole, and after
        // their deletion the cache is empty again.
        if (dbEventList.size > getMaxBatchSize()) {
            // keep the whole list cached and send only the first batch
            if (dbCacheEventList == null) dbCacheEventList = arrayListOf()
            dbCacheEventList?.let {
                // Filled only when empty, so a slice sent from a copy of the cache does not add
                // its entries back.
                if (it.isEmpty()) {
                    it.addAll(dbEventList)
                }

                L.d("TrackerEvent", "multiReport,dbEventList.size_after=${it.size}")

                val reportDbEventList = arrayListOf<Map<String, Any>>()
                reportDbEventList.addAll(dbEventList.subList(0, getMaxBatchSize()))

                postMultiReport(buildBulkBody(reportDbEventList))
            }
        } else {
            postMultiReport(buildBulkBody(dbEventList))
        }
    }

    /**
     * reporting is set before the request is subscribed; the response arrives in ReportObserver on
     * an io thread.
     */
    private fun postMultiReport(body: HashMap<String, List<Map<String, Any>>>) {
        reporting = true
        trackerApi.reportMulti(body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ReportObserver())
    }

    /**
     * In RELEASE the size is read from Tracker.pageTimeout on each call, so a change there applies
     * to the next event.
     */
    private fun getMaxBatchSize(): Int {
        when (Tracker.mode) {
            "DEBUG_ONLY" -> return 1
            "DEBUG_TRACK" -> return 1
            "RELEASE" -> return Tracker.pageTimeout
            else -> return -1
        }
    }

    /**
     * startLoopReport only runs in RELEASE, where the interval is Tracker.sessionTimeout.
     */
    private fun getLoopIntervalSeconds(): Int {
        when (Tracker.mode) {
            "DEBUG_ONLY" -> return 60 * 2
            "DEBUG_TRACK" -> return 60 * 2
            "RELEASE" -> return Tracker.sessionTimeout
            else -> return -1
        }
    }

    /**
     * Builds a JSON array of the events' request maps with the shared ComponentNamer.gson
     * instance.
     */
    private fun toReportJson(eventList: List<TrackerEvent>): String {
        val eventMapList = toEventMaps(eventList)
        // 然后再转换为String json
        val json = ComponentNamer.gson.toJson(eventMapList)
        L.v("TrackerEvent", "prepareReportJson=$json")
        return json
    }

    private fun toEventMaps(eventList: List<TrackerEvent>)
            : ArrayList<Map<String, Any?>> {
        val eventMapList = ArrayList<Map<String, Any?>>(eventList.size)
        for (e in eventList) {
            eventMapList.add(e.toRequestMap())
        }
        return eventMapList
    }

    /**
     * Wraps the list under the single key bulk_data, the body shape passed to reportMulti.
     */
    private fun buildBulkBody(list: List<Map<String, Any>>)
            : HashMap<String, List<Map<String, Any>>> {
        val body = HashMap<String, List<Map<String, Any>>>()
        body["bulk_data"] = list
        return body
    }

    /**
     * Inserts all events in one transaction, so an exception part-way leaves none of them stored.
     */
    @Synchronized
    private fun serializeEvents(events: List<TrackerEvent>) {
        L.v("TrackerEvent", "RELEASE-serializeEvents==${events.size}")
        Tracker.trackContext.getApplicationContext()!!.trackerDb.use {
            val sqlDatabase = this@use
            sqlDatabase.transaction {
                val db = this@transaction
                for (event in events) {
                    // Each row keeps the request map as JSON for upload, time2 for ordering, and
                    // dataUniqueKey so an acknowledged event can be deleted by key.
                    db.insert(
                        "TABLE_EVENT",
                        "EVENT_DATA" to ComponentNamer.gson.toJson(event.toRequestMap()),
                        "TIME" to event.time2,
                        "UNIQUE_KEY" to event.dataUniqueKey
                    )
                }
            }
        }
    }


    @Synchronized
    private fun serializeEvent(event: TrackerEvent) {
        L.d("TrackerEvent", "RELEASE-serializeEvent==${event.toRequestMap()}")
        Tracker.trackContext.getApplicationContext()!!.trackerDb.use {
            val sqlDatabase = this@use
            sqlDatabase.transaction {
                val db = this@transaction
                db.insert(
                    "TABLE_EVENT",
                    "EVENT_DATA" to ComponentNamer.gson.toJson(event.toRequestMap()),
                    "TIME" to event.time2,
                    "UNIQUE_KEY" to event.dataUniqueKey
                )
            }
        }
    }


    @Synchronized
    private fun deserializeEvents(): List<Map<String, Any>> {
        L.v("TrackerEvent", "RELEASE-deserializeEvents")
        val eventsMapList = java.util.ArrayList<HashMap<String, Any>>()
        Tracker.trackContext.getApplicationContext()!!.trackerDb.use {
            // Rows come back oldest TIME first, so the first slice of a long list holds the oldest
            // events.
            select("TABLE_EVENT", "EVENT_DATA")
                .orderBy("TIME", SqlOrderDirection.ASC)
                .exec {
                    eventsMapList.addAll(parseList(object : RowParser<HashMap<String, Any>> {
                        override fun parseRow(columns: Array<Any?>): HashMap<String, Any> {
                            // Only EVENT_DATA is selected, so column 0 is the stored JSON, parsed
                            // into a new HashMap through a TypeToken.
                            val data = columns[0] as String
                            val type = object : TypeToken<HashMap<String, Any>>() {}.type
                            return ComponentNamer.gson.fromJson<HashMap<String, Any>>(data, type)
                        }
                    }))
                }
        }
        return eventsMapList
    }


    /**
     * Called from ReportObserver on an io thread; shares the object monitor with reportDbCache and
     * the other database helpers.
     */
    @Synchronized
    private fun deleteSerializedEvents(keyList: List<String>) {
        L.d("TrackerEvent", "RELEASE-deleteSerializeEvents=${keyList}")
        Tracker.trackContext.getApplicationContext()!!.trackerDb.use {
            val sqlDatabase = this@use
            sqlDatabase.transaction {
                val db = this@transaction

                for (key in keyList) {
                    // Anko binds the key to the named placeholder {data_unique_key}; one delete
                    // per acknowledged key, all in one transaction.
                    db.delete(
                        "TABLE_EVENT",
                        "(UNIQUE_KEY = {data_unique_key})",
                        "data_unique_key" to key
                    )
                }
            }
        }

        //移除已经完成上报的数据
        dbCacheEventList?.let {
            if (it.isNotEmpty()) {
                // Cache entries match on their data_unique_key field, so this relies on stored
                // request maps carrying that field with the same value as the UNIQUE_KEY column;
                // each key scans the whole cache.
                for (key: String in keyList) {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val uniqunKey = next["data_unique_key"]
                        if (uniqunKey == key) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the event table only; dbCacheEventList is left as it is.
     */
    private fun clearAllEvents() {
        Tracker.trackContext.getApplicationContext()!!.trackerDb.use {
            delete("TABLE_EVENT")
        }
    }

    /**
     * A blank host, access key or secret key throws before any client is built; otherwise Retrofit
     * is built with Gson conversion and RxJava 2 call adapters.
     */
    private fun buildRetrofit(): Retrofit {
        if (Tracker.serviceConfig?.serviceHost.isNullOrBlank()) {
            throw RuntimeException("serviceHost未设置")
        }
        if (Tracker.serviceConfig?.serviceAccessKey.isNullOrBlank()) {
            throw RuntimeException("serviceAccessKey未设置")
        }
        if (Tracker.serviceConfig?.serviceSecretKey.isNullOrBlank()) {
            throw RuntimeException("serviceSecretKey未设置")
        }
        if (this.retrofit == null) {
            synchronized(this) {
                val builder = Retrofit.Builder()
                builder.baseUrl(Tracker.serviceConfig?.serviceHost!!)
                builder.client(buildHttpClient())
                retrofit = builder
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
        }
        return retrofit!!
    }

    /**
     * Interceptors run in the order added, AuthHeaderInterceptor before
     * TrackerResponseInterceptor.
     */
    private fun buildHttpClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(AuthHeaderInterceptor())
                .addInterceptor(TrackerResponseInterceptor())
                .build()
        }
        return httpClient!!
    }

    fun startLoopReport() {
        if (Tracker.mode != "RELEASE") return
        // Observable.interval waits a full interval before its first tick and emits on RxJava's
        // computation scheduler, where each reportCachedEvents call then starts.
        Observable.interval(getLoopIntervalSeconds().toLong(), TimeUnit.SECONDS)
            .subscribe(LoopTickObserver())
    }

    fun stopLoopReport() {
        // Disposes only the subscription saved last; does nothing if the loop never started.
        loopDisposable?.dispose()
    }

    /**
     * An error ends the interval, and only a new startLoopReport call resumes ticking.
     */
    private class LoopTickObserver : Observer<Long> {
        override fun onNext(t: Long) {
            onLoopTick(t)
        }

        private fun onLoopTick(t: Long) {
            L.d("TrackerEvent", "startLoopReport-onNext() t=$t")
            reportCachedEvents()
        }

        override fun onSubscribe(d: Disposable) {
            L.v("TrackerEvent", "startLoopReport-onSubscribe()")
            loopDisposable = d
        }

        override fun onComplete() {
            L.v("TrackerEvent", "startLoopReport-onComplete()")
        }

        override fun onError(e: Throwable) {
            L.e("TrackerEvent", "startLoopReport-onError() e=${e.localizedMessage}")
        }

    }

    private class IgnoreObserver : Observer<ReportResponse> {
        override fun onNext(t: ReportResponse) {
            L.d("TrackerEvent", "IgnoreObserver-onNext() , response = $t")
        }

        override fun onError(e: Throwable) {
            L.e("TrackerEvent", "IgnoreObserver-onError() , ex = $e")
        }

        override fun onComplete() {
            L.v("TrackerEvent", "IgnoreObserver-onComplete()")
        }

        override fun onSubscribe(d: Disposable) {
            L.v("TrackerEvent", "IgnoreObserver-onSubscribe()")
        }
    }

    /**
     * onNext, onError and onComplete all clear reporting so later calls can send again.
     */
    private class ReportObserver : Observer<ReportResponse> {
        override fun onNext(t: ReportResponse) {
            reporting = false
            L.d("TrackerEvent", "ReportObserver-onNext() , response = $t")
            // Only keys returned in successKeys on an ok response are deleted; other events stay
            // in the table and cache and go out again in a later batch.
            if (t.isOk) {
                t.successKeys?.let { keyList ->
                    if (keyList.isNotEmpty()) {
                        // Null keys are dropped before the delete.
                        deleteSerializedEvents(keyList.filterNotNull())
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            reporting = false
            L.e("TrackerEvent", "ReportObserver-onError() , ex = $e")
        }

        override fun onComplete() {
            reporting = false
            L.v("TrackerEvent", "ReportObserver-onComplete()")
        }

        override fun onSubscribe(d: Disposable) {
            L.v("TrackerEvent", "ReportObserver-onSubscribe()")
        }
    }

}
