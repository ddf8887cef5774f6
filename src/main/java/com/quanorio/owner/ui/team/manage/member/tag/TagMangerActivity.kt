/*
 * Lets the user pick tags for a team member's settlement. The starting tags come from the
 * settlement info in the intent (type 1) or from a history record loaded by the presenter (type
 * 2). Two flexbox lists share state: the top list shows selectedTags and the lower list shows
 * allTags. selectedTagIndex maps each selected id to its position, and excludedTagIds holds the
 * ids ruled out by the current selection. A click in either list changes selectedTags and
 * selectedTagIndex together, then recomputes exclusions and refreshes the adapters. The presenter
 * fills allTags through showTags and history data through showHistoryTags, the confirm button
 * sends the selected ids through updateTags, and onUpdateSuccess closes the page with result 200.
 */
package com.quanorio.owner.ui.team.manage.member.tag

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.flexbox.FlexboxLayoutManager
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.DensityUtils
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.bean.bean.tag.HistoryTag
import com.quanorio.base_component.bean.bean.tag.SettlementInfo
import com.quanorio.base_component.bean.bean.tag.TagData
import com.quanorio.base_component.bean.bean.tag.TagDetail
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.team.manage.member.tag.tagedit.TagPresenter
import com.quanorio.owner.ui.team.manage.member.tag.tagedit.TagView

/**
 * @description:  标签管理（设置标签页面）
 */
class TagMangerActivity : MvpActivity<TagView, TagPresenter>(), TagView {

    /**
     * Intent keys read in loadIntentExtras; EXTRA_TYPE selects settlement info (1, the default) or
     * history tags (2).
     */
    companion object {

        const val EXTRA_TYPE = "type"
        const val EXTRA_PLATFORM_CODE = "platformCode"
        const val EXTRA_TEAM_MEMBER_ID = "teamMemberId"
        const val EXTRA_MERCHANT_ID = "merchantId"
        const val EXTRA_SETTLEMENT_INFO = "settlementInfo"

        private val TAG = TagMangerActivity::class.java.simpleName

    }

    @BindView(R.id.iv_back)
    lateinit var mBackImg: ImageView

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.btn_title_right)
    lateinit var mRightTitle: Button

    @BindView(R.id.tv_settlement_date)
    lateinit var mDateTv: TextView

    @BindView(R.id.tag_recycler)
    lateinit var mTagRecyclerView: RecyclerView

    private var emptyWrapper: EmptyWrapper? = null

    @BindView(R.id.tag_all_recycler)
    lateinit var mTagAllRecyclerView: RecyclerView

    private var tagAdapter: BaseCommonAdapter<TagData>? = null
    private var allTagAdapter: BaseCommonAdapter<TagData>? = null

    private var teamMemberId: String? = null

    // 用于特意区分商户ID、平台标识
    private var platformCode: String? = null
    private var merchantId: String? = null

    private var settlementInfo: SettlementInfo? = null
    private var historyTag: HistoryTag? = null

    /**
     * Backing list of the top adapter; its order defines the positions stored in selectedTagIndex.
     */
    private var selectedTags = ArrayList<TagData>()
    private var allTags = ArrayList<TagData>()

    /**
     * Maps tag id to its position in selectedTags and also serves as the selection set: an
     * all-tags row is drawn selected only when its id is a key here, and these keys are what
     * saveTags sends.
     */
    private var selectedTagIndex = HashMap<String, Int>()
    /**
     * Maps tag id to its row in allTags so that a single row can be redrawn after a click; filled
     * by indexAllTags.
     */
    private var allTagIndex = HashMap<String, Int>()

    // 互斥标签Id
    private var excludedTagIds = HashSet<String>()

    @BindView(R.id.ll_empty)
    lateinit var mEmptyLl: LinearLayout

    @BindView(R.id.cl_content)
    lateinit var mContentCl: ConstraintLayout

    @BindView(R.id.tv_empty)
    lateinit var mEmptyTv: TextView

    @BindView(R.id.tv_all_selected_title)
    lateinit var mAllTagTv: TextView

    /**
     * 1 for a current member's settlement, 2 for a history record; decides which loader
     * dispatchDataLoad runs and which id saveTags sends.
     */
    private var type = 1
    private var available = true // 标签结算历史是否可用

    override fun getLayoutId(): Int {
        return R.layout.activity_tag_manger
    }

    override fun createPresenter() = TagPresenter(this)

    override fun initData() {

    }

    /**
     * The order matters here. The adapters and empty wrapper must exist before dispatchDataLoad,
     * because loadSettlementInfo and applyHistoryTag notify them, and the top adapter is already
     * bound to selectedTags when that list is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentExtras()
        initTitleBar()
        loadTags()
        initAdapters()
        dispatchDataLoad()
    }

    @OnClick(R.id.iv_back, R.id.btn_title_right)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_title_right -> saveTags()
        }
    }

    /**
     * Picks the record id by type: settlementInfo.id for type 1, historyTag.id for type 2; a
     * missing record or id sends an empty string. The ids are HashMap keys, so their order need
     * not follow the on-screen order.
     */
    private fun saveTags() {
        var id = ""
        when(type) {
            1 -> settlementInfo?.let { id = it.id?: ""}
            2 -> historyTag?.id?.let { id = it }
        }
        presenter?.updateTags(id, selectedTagIndex.keys.toList())
    }

    private fun loadIntentExtras() {
        platformCode = intent.getStringExtra(EXTRA_PLATFORM_CODE)
        teamMemberId = intent.getStringExtra(EXTRA_TEAM_MEMBER_ID)
        merchantId = intent.getStringExtra(EXTRA_MERCHANT_ID)
        // Absent extras give null, so type 1 without settlement info shows the empty page straight
        // away.
        settlementInfo = intent.getSerializableExtra(EXTRA_SETTLEMENT_INFO) as SettlementInfo?
        type = intent.getIntExtra(EXTRA_TYPE, 1)
        if (settlementInfo == null && type == 1) {
            L.e(TAG, "SettlementInfo 数据为空")
            showEmptyState(true)
        }
    }

    private fun initTitleBar() {
        mTitleTv.text = getString(R.string.setting_tag)
        mRightTitle.text = getString(R.string.confirm)
        mRightTitle.visibility = View.VISIBLE
        // Stays disabled until the first click changes the selection in either list.
        mRightTitle.isEnabled = false
    }

    private fun loadTags() {
        presenter?.loadTags(merchantId, platformCode)
    }

    private fun dispatchDataLoad() {
        when (type) {
            // 团队成员
            1 -> loadSettlementInfo()
            // 历史成员
            2 -> {
                // Editing stays off until applyHistoryTag reads the record's flag; teamMemberId
                // must be in the intent for this type, or the !! throws.
                available = false
                switchTagList(false)
                presenter?.loadHistoryTags(teamMemberId!!)
            }
        }
    }

    private fun loadSettlementInfo() {
        if(settlementInfo == null) {
            initEmptyView()
            return
        }
        val info = settlementInfo!!
        // isAvailable must be non-null here; false hides the all-tags list and leaves the selected
        // tags read-only.
        available = info.isAvailable!!
        switchTagList(available)
        selectedTags.clear()
        // The cast requires tagList to be an ArrayList at run time.
        info.tagList?.let { selectedTags.addAll(it as ArrayList<TagData>) }
        // Month 0 with no tags counts as no data and shows the empty page instead of the content.
        if (selectedTags.isEmpty() && info.month == 0) {
            showEmptyState(true)
            return
        }
        // Month is read as digits with the year first: 202405 becomes 2024/05 by inserting a slash
        // after the fourth character, while four or fewer digits show the default unknown text.
        val dateString = info.month.toString()
        if (dateString.length > 4) {
            mDateTv.text = StringBuilder(dateString).insert(4, "/")
        } else {
            mDateTv.text = TextHelper.getDefaultUnkonwText("")
        }
        emptyWrapper?.notifyDataSetChanged()

        // Only an editable selection needs the id-to-position index that the click handlers and
        // all-tags rows read.
        if (available) {
            indexSelectedTags()
        }
    }

    /**
     * Both adapters use the same item layout; the top one reflects the editing mode, and the
     * bottom one reflects selection and exclusion for each tag.
     */
    private fun initAdapters() {
        tagAdapter = object : BaseCommonAdapter<TagData>(this, R.layout.item_recyclerview_select_delegate, selectedTags) {
            override fun convert(holder: ViewHolder?, data: TagData?, i: Int) {
                bindItem(holder, data, i)
            }

            private fun bindItem(holder: ViewHolder?, data: TagData?, i:Int) {
                val tv = holder?.getView(R.id.tag_recycler_item_tv) as TextView?
                val img = holder?.getView(R.id.tag_recycler_item_img) as ImageView?

                tv?.text = data?.name
                // While editing is allowed, every selected tag is drawn selected with its mark
                // visible; in read-only mode they appear plain.
                tv?.isSelected = available
                img?.visibility = if(available) View.VISIBLE else View.GONE
            }
        }

        allTagAdapter = object : BaseCommonAdapter<TagData>(this, R.layout.item_recyclerview_select_delegate, allTags) {
            override fun convert(holder: ViewHolder?, data: TagData?, i: Int) {
                bindItem(holder, data, i)
            }

            private fun bindItem(holder: ViewHolder?, data: TagData?, i: Int) {
                val tv = holder?.getView(R.id.tag_recycler_item_tv) as TextView?
                val img = holder?.getView(R.id.tag_recycler_item_img) as ImageView?
                val isExcludeTag = excludedTagIds.contains(data?.id)
                val isSelected = selectedTagIndex.containsKey(data?.id)
                tv?.text = data?.name
                img?.visibility = if (isSelected) View.VISIBLE else View.GONE
                tv?.isSelected = isSelected
                // Excluded tags are drawn disabled, and the click handler below ignores them as
                // well.
                tv?.isEnabled = !isExcludeTag
            }
        }

        mTagRecyclerView.layoutManager = FlexboxLayoutManager(this)
        mTagAllRecyclerView.layoutManager = FlexboxLayoutManager(this)

        initEmptyView()

        // The top list is shown through the empty wrapper, so refreshes of it go to emptyWrapper
        // rather than tagAdapter.
        mTagRecyclerView.adapter = emptyWrapper
        mTagAllRecyclerView.adapter = allTagAdapter

        tagAdapter?.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Read-only mode ignores clicks; the confirm button is enabled before the id is
                // checked.
                if(!available) return
                mRightTitle.isEnabled = true
                val id = selectedTags[position].id ?: return
                if (!selectedTagIndex.containsKey(id)) {
                    L.e(TAG, "已选择标签 不包含此项")
                    return
                }
                // Removing the tag from both structures shifts the later tags down by one, so
                // indexSelectedTags below rewrites their positions: with a, b, c at 0, 1, 2,
                // clicking b leaves a at 0 and c at 1.
                selectedTagIndex.remove(id)
                selectedTags.removeAt(position)
                emptyWrapper?.notifyDataSetChanged()

                // 更新描画右侧列表
                allTagIndex[id]?.let {
                    // Redraws only the matching all-tags row when its position is known, otherwise
                    // the whole list.
                    allTagAdapter?.notifyItemChanged(it, -1)
                } ?: run {
                    allTagAdapter?.notifyDataSetChanged()
                }
                // Removing a tag may lift the exclusions it caused, so the excluded set is rebuilt
                // from the remaining selection.
                updateExcludedTags()
                indexSelectedTags()
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })

        allTagAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Clicks on a tag excluded by the current selection do nothing, whether or not
                // that tag is itself selected.
                val id = allTags[position].id ?: return
                // 当前标签与已选标签互斥
                if (excludedTagIds.contains(allTags[position].id)) {
                    return
                }
                mRightTitle.isEnabled = true
                // Toggle: a selected tag is removed at its stored position and the rest are
                // reindexed; a new tag is appended and takes the next position.
                if (selectedTagIndex.containsKey(id)) {
                    // 已经选择的标签存在移除
                    selectedTags.removeAt(selectedTagIndex[id]!!)
                    selectedTagIndex.remove(id)
                    indexSelectedTags()
                } else {
                    // The new position equals the map size, which matches selectedTags.size before
                    // the add while the two stay in step: with three tags selected, the new one
                    // gets index 3.
                    selectedTagIndex[id] = selectedTagIndex.size
                    selectedTags.add(allTags[position])
                }

                emptyWrapper?.notifyDataSetChanged()

                // 更新当前右侧列表
                allTagIndex[id]?.let {
                    allTagAdapter?.notifyItemChanged(it, -1)
                } ?: run {
                    allTagAdapter?.notifyDataSetChanged()
                }
                // Adding a tag can exclude others, so the excluded set and every row are
                // refreshed.
                updateExcludedTags()
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })
    }

    /**
     * Applies the presenter's history record. A missing record, or one with month 0 and no tags,
     * shows the empty page. Otherwise it sets the date, the editing mode and the confirm button's
     * visibility, then replaces the selected tags.
     */
    private fun applyHistoryTag() {
        val data = historyTag
        if (data == null) {
            showEmptyState(true)
            return
        }

        val tags = data.tagList
        if( (tags == null || tags.isEmpty()) && data.month == 0) {
            showEmptyState(true)
            return
        }

        val dateString = data.month.toString()
        if (dateString.length > 4) {
            mDateTv.text = StringBuilder(dateString).insert(4, "/")
        } else {
            mDateTv.text = TextHelper.getDefaultUnkonwText("")
        }

        // isAvailable must be non-null; the confirm button is hidden when the record is read-only.
        available = data.isAvailable!!
        switchTagList(available)
        mRightTitle.visibility = if (available) View.VISIBLE else View.GONE
        data.tagList?.let {
            selectedTags.clear()
            selectedTags.addAll(it)
            emptyWrapper?.notifyDataSetChanged()
        }

        // Only an editable record gets the index and exclusion set that the click handlers rely
        // on.
        if (available) {
            indexSelectedTags()
            updateExcludedTags()
            allTagAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Writes each selected tag's current position into the map without clearing it, so callers
     * remove stale ids first; tags without an id stay out of the map.
     */
    private fun indexSelectedTags() {
        selectedTags.forEachIndexed { index, tagData ->
            tagData.id?.let {
                selectedTagIndex[it] = index
            }
        }
    }

    private fun indexAllTags() {
        allTags.forEachIndexed { index, tagData ->
            tagData.id?.let {
                allTagIndex[it] = index
            }
        }
    }

    /**
     * Rebuilds the excluded set as the union of excludeTagsIdList over all selected tags, skipping
     * tags with no list. It then redraws the all-tags list so the disabled rows update.
     */
    private fun updateExcludedTags() {
        excludedTagIds.clear()
        selectedTags.forEach {
            val excludeTagsIdList = it.excludeTagsIdList ?: return@forEach
            for (excludeTagsId in excludeTagsIdList) {
                excludedTagIds.add(excludeTagsId)
            }
        }
        allTagAdapter?.notifyDataSetChanged()
    }

    /**
     * Wraps tagAdapter, so it must run after tagAdapter is built. The empty view is restyled with
     * no icon, left alignment, 16dp padding and the not_has_tag text.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(tagAdapter)
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.layout_empty, mTagRecyclerView, false)
        val emptyTextView = emptyView.findViewById<TextView>(R.id.tv_empty)
        val emptyRootView = emptyView.findViewById<LinearLayout>(R.id.ll_empty)
        emptyTextView.setCompoundDrawables(null, null, null, null)
        emptyRootView.gravity = Gravity.LEFT
        val dp16 = DensityUtils.dip2px(16f)
        emptyTextView.setPadding(dp16, dp16, dp16, dp16)
        emptyTextView.text = getString(R.string.not_has_tag)
        emptyWrapper!!.setEmptyView(emptyView)
    }

    /**
     * Shows or hides the all-tags heading and list together, following the editing mode.
     */
    private fun switchTagList(available: Boolean) {
        mAllTagTv.visibility = if(available) View.VISIBLE else View.GONE
        mTagAllRecyclerView.visibility = if(available) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the whole content area for the empty layout with the no_info text; false does the
     * reverse.
     */
    private fun showEmptyState(show:Boolean) {
        mContentCl.visibility = if (show) View.GONE else View.VISIBLE
        mEmptyLl.visibility = if (show) View.VISIBLE else View.GONE
        mEmptyTv.setText(R.string.no_info)
    }

    override fun onUpdateSuccess() {
        ToastUtils.showShort(R.string.setting_success)
        // Result code 200 tells the caller the tags were saved.
        setResult(200)
        finish()
    }

    /**
     * Replaces the list of all tags, rebuilds the id-to-row index and the exclusions, and redraws
     * both lists; a null tag list leaves everything as it was.
     */
    override fun showTags(result: TagDetail) {
        result.tagList?.let {
            allTags.clear()
            allTags.addAll(it)
            indexAllTags()
            updateExcludedTags()
            emptyWrapper?.notifyDataSetChanged()
            allTagAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Takes the merchant and platform ids from the member's team info. If the settlement has a tag
     * list, it replaces the selected tags; selectedTagIndex is not rebuilt here.
     */
    override fun showMember(teamMember: TeamMember) {
        merchantId = teamMember.teamInfo?.merchantId
        platformCode = teamMember.teamInfo?.platformCode
        teamMember.settlementInfo?.let {
            it.tagList?.let {
                selectedTags.clear()
                selectedTags.addAll(it)
                emptyWrapper?.notifyDataSetChanged()
                tagAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stores the record so that saveTags can send its id for type 2.
     */
    override fun showHistoryTags(historyTag: HistoryTag) {
        this.historyTag = historyTag
        applyHistoryTag()
    }
}
