/*
 * Shows the version name and update notes from a VersionInfo passed as a serializable extra, and
 * opens its apk_url with an ACTION_VIEW intent when the update button is pressed. The
 * forced-update flag decides three things together: whether the later button shows, whether the
 * page finishes once the browser opens, and whether back is ignored.
 */
package com.zalnotec.lib.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lordebex.util.ToastUtils;
import com.zalnotec.lib.bean.VersionInfo;

/**
 * 新版本提示页：版本名、更新内容和更新按钮（在浏览器中打开 apk_url 下载）。
 * 强制更新（if_must_update）时没有"以后再说"，返回键也不能关闭。
 */
public class VersionUpdateActivity extends Activity {
    private static final String EXTRA_VERSION_INFO = "version_info";

    private VersionInfo versionInfo;

    /** Started from the update services as well, so it always opens in a new task. */
    public static void actionStart(Context context, VersionInfo versionInfo) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        intent.putExtra(EXTRA_VERSION_INFO, versionInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionInfo = (VersionInfo) getIntent().getSerializableExtra(EXTRA_VERSION_INFO);
        // Without the extra there is nothing to show, so the page closes before any layout is set.
        if (versionInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.zalnotec_activity_version_update);
        TextView verName = findViewById(R.id.tv_update_ver_name);
        TextView updateInfo = findViewById(R.id.tv_update_info);
        View later = findViewById(R.id.tv_update_later);

        verName.setText(getString(R.string.zalnotec_update_version,
                versionInfo.getVer_name() == null ? "" : versionInfo.getVer_name()));
        updateInfo.setText(versionInfo.getApp_update_info());
        later.setVisibility(versionInfo.isIf_must_update() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> finish());
        findViewById(R.id.btn_update).setOnClickListener(v -> startDownload());
    }

    private void startDownload() {
        String url = versionInfo.getApk_url();
        // An empty URL gets the same toast as a missing browser, and nothing is opened.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.zalnotec_update_no_browser);
            return;
        }
        try {
            // If no app can handle the URL, ActivityNotFoundException is thrown and caught below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.zalnotec_update_no_browser);
            return;
        }
        // A forced update keeps the page open until the new version is installed.
        if (!versionInfo.isIf_must_update()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // versionInfo is null here if onCreate finished early, and then back behaves normally.
        if (versionInfo != null && versionInfo.isIf_must_update()) {
            return;
        }
        super.onBackPressed();
    }
}
