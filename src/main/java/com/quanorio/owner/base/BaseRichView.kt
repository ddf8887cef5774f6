/*
 * Provides a base for custom views built on FrameLayout. Every constructor inflates getLayout into
 * this view and hands the result to bindView, so subclasses only need to supply the layout and
 * look up their child views. initData is an optional hook that subclasses can override to load
 * content.
 */
package com.quanorio.owner.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseRichView:FrameLayout {

    constructor(context: Context):super(context){
        initView(context,null)
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        initView(context,attrs)
    }
    constructor(context: Context,attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        initView(context,attrs)
    }
    constructor(context: Context,attrs: AttributeSet,defStyleAttr:Int,defStyleRes:Int):super(context,attrs,defStyleAttr,defStyleRes){
        initView(context,attrs)
    }

    protected fun initView(context: Context,attrs: AttributeSet?){
        // With attachToRoot set to true, the inflated children are added to this FrameLayout, and
        // the returned view is this FrameLayout rather than the layout's own root.
        val view= LayoutInflater.from(context).inflate(getLayout(),this,true)
        bindView(view)
    }

    abstract fun getLayout():Int
    abstract fun bindView(view:View)
    open fun initData(){

    }
}
