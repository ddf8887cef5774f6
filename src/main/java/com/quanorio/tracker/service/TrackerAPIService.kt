/*
 * Retrofit interface with two POST calls to the same "/2.0" path, told apart only by their X-CMD
 * header. The bulk call takes lists of event maps, the single call a flat map, and both return
 * Observable<ReportResponse>.
 */
package com.quanorio.tracker.service

import com.quanorio.tracker.data.ReportResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrackerAPIService {

    /***
     * 上报事件 - 批量
     */
    @Headers("X-CMD: quanorio.event.event_storage.bulk_insert")
    @POST("/2.0")
    fun reportMulti(@Body body: @JvmSuppressWildcards HashMap<String, List<Map<String, Any>>>): Observable<ReportResponse>

    /***
     * 上报事件 - 单条
     */
    @Headers("X-CMD: quanorio.event.event_storage.insert")
    @POST("/2.0")
    fun reportSingle(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): Observable<ReportResponse>
}
