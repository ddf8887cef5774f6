/*
 * Turns a scan result returned for request code 4097 into a jump to the team info page; any other
 * request code is ignored. The text under "scan_result" must yield both an inviter account id and
 * a team id. If it does not, a failure toast is shown and nothing is routed. Both values, along
 * with is_show set to true and the caller's fromType, are passed to "/team/info/activity".
 */
package com.quanorio.base_qrcode.scan

import android.content.Intent
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper

/**
 * 扫描结果路由处理器
 *
 * 根据扫描结果跳转到相应页面
 *
 * 目前支持：
 * 1. 团队信息页面：team_invitor_account_id-team_id 格式
 */
object ScanResultRouter {

    /**
     * 处理扫描结果并路由
     *
     * @param requestCode 请求码
     * @param data Intent数据
     * @param fromType 扫描结果来源
     */
    fun routeScanResult(requestCode: Int, data: Intent?, fromType: Int) {
        when (requestCode) {
            4097 -> {
                val scanResult = data?.getStringExtra("scan_result")
                L.d("QRCodeScanActivity", "scanResult: $scanResult")
                if (scanResult.isNullOrEmpty()) {
                    ToastUtils.showShort("扫码失败")
                    return
                }

                var accountId: String? = null
                var teamId: String? = null

                // Any text containing "http" is parsed as a URL and must carry account_id and
                // team_id query parameters. Otherwise the text must split on '-' into exactly two
                // parts: "12-34" gives account 12 and team 34, while "1-2-3" has three parts and
                // fails.
                if (scanResult.contains("http")) {
                    val params = UrlQueryParser.parseUrlParams(scanResult)
                    accountId = params["account_id"]
                    teamId = params["team_id"]
                } else {
                    val parts = scanResult.split("-")
                    if (parts.size == 2) {
                        accountId = parts[0]
                        teamId = parts[1]
                    }
                }
                // This check covers both branches, including a URL that lacks either parameter.
                if (accountId.isNullOrEmpty() || teamId.isNullOrEmpty()) {
                    ToastUtils.showShort("扫码失败")
                    return
                }
                routerToTeamInfo(accountId, teamId, true, fromType)
            }
        }
    }

    /**
     * 路由到团队信息页面
     *
     * @param accountId 邀请人账户ID
     * @param teamId 团队ID
     * @param isShow 传给团队信息页面的 is_show 参数
     * @param fromType 扫描结果来源
     */
    private fun routerToTeamInfo(
        accountId: String,
        teamId: String,
        isShow: Boolean = false,
        fromType: Int
    ) {
        // The initial capacity is sized for the four entries put below.
        val params = HashMap<String, Any?>(4)
        params["team_id"] = teamId // 团队
        params["team_invitor_account_id"] = accountId // 邀请人
        params["is_show"] = isShow
        params["from_type"] = fromType // 扫描结果来源

        ARHelper.routerTo(params, "/team/info/activity")
    }
}
