/*
 * Builds the fragment's view by reflectively calling the static inflate(LayoutInflater, ViewGroup,
 * boolean) of the binding class given as the subclass's first type argument, storing the result in
 * binding and returning its root.
 */
package com.quanorio.base_component.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quanorio.base_component.base.BaseFragment
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 已使用 viewbinding 的 fragment 强转
 */
abstract class BaseBindingFragment<B : ViewBinding> : BaseFragment() {
    companion object {
        private val TAG: String = BaseBindingFragment::class.java.simpleName
    }
    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    protected lateinit var binding: B;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //获取该Fragment里面的范型
        val type = javaClass.genericSuperclass
        (type as ParameterizedType).actualTypeArguments.let {
            //获取第一个类的类型
            val clz: Class<*> = it[0] as Class<*>
            //执行该泛型中的inflate方法
            val method: Method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Passing false leaves attaching the root to the fragment manager, while container
            // still supplies layout parameters; reflection errors are not caught and propagate out
            // of onCreateView.
            binding = method.invoke(null, layoutInflater, container, false) as B
        }
        return binding.root
    }

    override fun contentView() = 0
}
