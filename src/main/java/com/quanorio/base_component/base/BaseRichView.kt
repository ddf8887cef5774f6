/*
 * Base FrameLayout for compound views: every constructor inflates the subclass's layout into this
 * view and then passes it to bindView, so a subclass only supplies a layout id and its view
 * lookups.
 */
package com.quanorio.base_component.base

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi

abstract class BaseRichView : FrameLayout {
  // 构造函数对于代码编写本身没有什么太大帮助，但是在layout提供时候，系统会采用构造函数注入，一律添加
  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(context, attrs)
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
    init(context, attrs)
  }

  /**
   *  自定义view初始化，自动绑定view
   */
  protected fun init(context: Context, attrs: AttributeSet?) {
    // With a root and attachToRoot true, inflate returns this FrameLayout itself, so bindView
    // receives the container holding the inflated children; because this runs from the
    // constructor, getLayout and bindView execute before any subclass property initializers.
    val view = LayoutInflater.from(context).inflate(getLayout(), this, true)
    bindView(view)
  }

  /**
   * 获取layout
   */
  abstract fun getLayout():Int

  /**
   * 绑定view
   */
  abstract fun bindView(view: View)

}
