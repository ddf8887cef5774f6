/*
 * Previews a list of contract image strings passed under the "contract_images" argument and lets
 * the user reapply for cancellation. In onCreate the strings are copied into one list that both
 * PreviewDelegate and MultiItemTypeAdapter receive. An EmptyWrapper around the adapter shows a "no
 * info" view when the list is empty. The reapply button is hidden in that case; otherwise it
 * navigates to the handwritten signature destination and forwards the "cancel_reason" argument.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.base_component_owner.view.invisibleIf
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.cancel.adapter.PreviewDelegate
import com.quanorio.biz_setting.databinding.BizSettingFragmentPreviewCancellationApplyBinding

class PreviewCancellationApplyFragment : BaseFragment() {
    private var binding: BizSettingFragmentPreviewCancellationApplyBinding? = null
    private var imageDelegate: PreviewDelegate? = null
    private var adapter: MultiItemTypeAdapter<String>? = null
    private var emptyWrapper: EmptyWrapper? = null
    /**
     * Filled once in onCreate and shared by the delegate and the adapter, so both see the same
     * items.
     */
    private val images = mutableListOf<String>()

    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the list empty, which brings up the empty view and hides the
        // reapply button.
        arguments?.getStringArrayList("contract_images")?.let { images.addAll(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BizSettingFragmentPreviewCancellationApplyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListener()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, .2f)
            keyboardEnable(false)
        }.init()
    }

    private fun initViews() {
        imageDelegate = PreviewDelegate(requireActivity(), images)
        binding?.recycleView?.layoutManager = LinearLayoutManager(activity)
        // The adapter must exist before setupEmptyView, because EmptyWrapper wraps it.
        adapter = MultiItemTypeAdapter(activity, images)
        adapter!!.addItemViewDelegate(imageDelegate)
        setupEmptyView()
        // The RecyclerView receives the wrapper, not the adapter, so the empty view can take the
        // place of rows.
        binding?.recycleView?.adapter = emptyWrapper
        emptyWrapper?.notifyDataSetChanged()
        binding?.btnReapply?.invisibleIf(images.isEmpty())
    }

    private fun bindClickListener() {
        binding?.btnReapply?.setOnClickListener {
            // The reason is read when the button is clicked and is empty if it is absent; it is
            // forwarded under the key HandwrittenSignatureFragment reads.
            val cancelReason = arguments?.getString("cancel_reason").orEmpty()
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.biz_setting_handwriten_signature_fragment, bundleOf("cancel_reason" to cancelReason))
        }
    }

    private fun setupEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val inflater = LayoutInflater.from(requireActivity())
        // Inflated against the RecyclerView with attachToRoot false, so the wrapper adds the view
        // itself.
        val emptyView = inflater.inflate(R.layout.base_resources_layout_empty, binding?.recycleView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_info)
        emptyWrapper!!.setEmptyView(emptyView)
    }
}
