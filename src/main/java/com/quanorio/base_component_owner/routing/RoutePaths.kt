/*
 * Groups ARouter path constants by module in nested objects. Each module's public paths are built
 * by string templates on a private root, so BossPath.servicePath is "/boss/service/user" and
 * MainPath.fragmentPath is "/main/home/fragment".
 */
package com.quanorio.base_component_owner.routing

object RoutePaths {
    /**
     * 基础模块
     */
    object BaseComponentPath {
        private const val path = "/base_component"
    }

    /**
     * boss模块
     */
    object BossPath {
        private const val rootPath = "/boss"
        /**
         * Is "/boss/service/user", which differs from the "/user/login/service" path that
         * OwnerNetwork uses to look up UserService.
         */
        const val servicePath = "$rootPath/service/user"
    }

    /**
     * login模块
     */
    object LoginPath {
        private const val path = "/login"
    }

    /**
     * Main模块
     */
    object MainPath {
        private const val rootPath = "/main"
        /**
         * The module name appears twice, giving "/main/main/activity"; DetailPath, SearchPath,
         * FavoritePath and SettingPath follow the same pattern.
         */
        const val activityPath = "$rootPath/main/activity"
        const val fragmentPath = "$rootPath/home/fragment"
    }

    /**
     * Detail模块
     */
    object DetailPath {
        private const val rootPath = "/detail"
        const val activityPath = "$rootPath/detail/activity"
    }

    /**
     * Search模块
     */
    object SearchPath {
        private const val rootPath = "/search"
        const val activityPath = "$rootPath/search/activity"
    }

    /**
     * Favorite模块
     */
    object FavoritePath {
        private const val rootPath = "/favorite"
        const val activityPath = "$rootPath/favorite/activity"
    }

    /**
     * Setting模块
     */
    object SettingPath {
        private const val rootPath = "/setting"
        const val activityPath = "$rootPath/setting/activity"
    }
}
