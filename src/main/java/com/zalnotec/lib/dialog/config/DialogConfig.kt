/*
 * Keeps process-wide loading dialog settings in a companion object named Builder rather than in
 * instances. Each with* method sets one shared field and returns that same companion, so calls
 * chain, as in DialogConfig.withTextSize(16f).withShowMask(false). Because the fields are shared,
 * a change affects every later reader of them.
 */
package com.zalnotec.lib.dialog.config

import android.graphics.Color
import androidx.annotation.ColorInt

class DialogConfig {

    companion object Builder {
        /**
         * Returns the companion itself, the same object that self() returns.
         */
        val sharedBuilder: Builder get() = this

        var loadingText = "正在加载"

        /** 成功图标下面的描述文字  */
        var successText = "加载成功"

        /** 失败图标下面的描述文字  */
        var failText = "加载失败"

        /** Loading 图标颜色  */
        @ColorInt
        var loadingColor = Color.argb(255, 255, 255, 255)

        /** 蒙层颜色  */
        @ColorInt
        var maskColor = Color.argb(204, 0, 0, 0)

        /** 成功图标颜色  */
        @ColorInt
        var successColor = Color.argb(255, 45, 207, 144)

        /** 失败图标颜色  */
        @ColorInt
        var failColor = Color.argb(255, 255, 2, 33)

        /** 图标尺寸 */
        var iconSize = 6.0f

        /** 描述文字大小  */
        var textSize = 14.0f

        /** 背景是否可点击  */
        var isCancelable = true

        /** 显示时长  */
        var duration = 400

        /** 是否启用动画  */
        var isAnimated = true

        /** 延迟关闭的时间  */
        var delayMillis = 1000L

        /** 是否显示蒙层  */
        var isShowMask = true

        /**
         * Sets delayMillis, which holds a Long, unlike the Int duration field.
         */
        fun withDelayMillis(delayMillis: Long): Builder {
            this.delayMillis = delayMillis
            return self()
        }

        fun withTextSize(textSize: Float): Builder {
            this.textSize = textSize
            return self()
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.isCancelable = cancelable
            return self()
        }

        fun withIconSize(iconSize: Float): Builder {
            this.iconSize = iconSize
            return self()
        }

        fun withFailText(string: String): Builder {
            this.failText = string
            return self()
        }

        fun withLoadingText(string: String): Builder {
            this.loadingText = string
            return self()
        }

        fun withShowMask(isShowMask: Boolean): Builder {
            this.isShowMask = isShowMask
            return self()
        }

        fun withSuccessText(string: String): Builder {
            this.successText = string
            return self()
        }

        fun withLoadingColor(@ColorInt loadingColor: Int): Builder {
            this.loadingColor = loadingColor
            return self()
        }

        fun withMaskColor(@ColorInt maskColor: Int): Builder {
            this.maskColor = maskColor
            return self()
        }

        fun withSuccessColor(@ColorInt successColor: Int): Builder {
            this.successColor = successColor
            return self()
        }

        fun withFailColor(@ColorInt failColor: Int): Builder {
            this.failColor = failColor
            return self()
        }

        /**
         * Returns the shared companion so each setter can end its chain with the same object.
         */
        fun self(): Builder {
            return this
        }

    }
}
