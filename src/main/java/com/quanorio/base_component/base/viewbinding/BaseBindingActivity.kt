/*
 * Inflates the view binding named by the subclass's first type argument and makes its root the
 * activity's content, so subclasses have a ready binding after super.onCreate. The binding class
 * is found by reflection on the generic superclass, and its static inflate(LayoutInflater) is
 * invoked.
 */
package com.quanorio.base_component.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quanorio.base_component.base.BaseActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 已使用 viewbinding 的 activity 强转
 */
abstract class BaseBindingActivity<B : ViewBinding> : BaseActivity() {
    companion object {
        private val TAG: String = BaseBindingActivity::class.java.simpleName
    }

    protected var binding: B? = null

    /**
     * The layout comes from the binding root set in onCreate, not from this value.
     */
    override fun contentView() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取该Activity里面的范型
        val type: Type = javaClass.genericSuperclass!!
        (type as ParameterizedType).actualTypeArguments.let {
            //获取第一个类的类型,也就是视图绑定类
            val clz: Class<*> = it[0] as Class<*>
            // Reaching here needs a concrete binding class as the first type argument of the
            // direct generic superclass; otherwise the casts before this block throw.
            try {
                val method: Method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                val any = method.invoke(null, layoutInflater)
                if (any is ViewBinding) {
                    //执行该泛型中的inflate方法
                    binding = method.invoke(null, layoutInflater) as B
                    setContentView(binding!!.root)
                }
            } catch (e: NoSuchMethodException) {
                // On any of these failures binding stays null and no content view is set.
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
    }
}
