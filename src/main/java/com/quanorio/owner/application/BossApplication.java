/*
 * Application entry point. It passes Tinker's loader every patch type, the delegate's class name
 * and the loader's class name. Both names are plain strings, so renaming or moving either class
 * does not update them here.
 */
package com.quanorio.owner.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The Application named in the manifest: Tinker's application, which loads any installed patch and then hands
 * every lifecycle call to BossApplicationLike.
 */
public class BossApplication extends TinkerApplication {

    public BossApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.quanorio.base_component_owner.application.BossApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
