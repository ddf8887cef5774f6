/*
 * Builds a picker that leads the user from province to city and, in the three-level mode, to area,
 * then reports the chosen entries through OnSelectListener. The constructor loads a JSON list of
 * provinces from a file chosen by the type, inflates the layout, sizes the tab indicator and shows
 * the provinces in one ListView. The single adapter always draws mData, so every tab switch or
 * item click copies the matching per-level list into mData and refreshes it. The three selection
 * indices and tabSelect are shared state: picking a province or city resets the indices below it
 * and loads the next level, and confirm reads them back to pick the results. Callers either embed
 * getView() or show dialog(), and both use the same inflated view.
 */
package com.zalnotec.lib.linkage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordebex.util.FileUtils;
import com.lordebex.util.GsonUtils;
import com.lordebex.util.ToastUtils;
import com.zalnotec.lib.linkage.bean.Area;
import com.zalnotec.lib.linkage.bean.City;
import com.zalnotec.lib.linkage.bean.Province;
import com.zalnotec.lib.linkage.bean.Selected;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the three tab labels and the two buttons, and as the item-click
 * listener for the list.
 */
public class ProvinceCitySelect implements View.OnClickListener, AdapterView.OnItemClickListener {


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private TextView mProvinceTextView;
    private TextView mCityTextView;
    private TextView mAreaTextView;
    private View mIndicatorView;
    private ListView mListView;
    private TextView mCancelTextView;
    private TextView mConfirmTextView;
    private SelectAdapter mSelectAdapter;
    private Dialog mDialog;
    /**
     * The per-level lists hold Selected copies of the parsed beans, in the same order as the
     * beans, so a list position maps to both.
     */
    private List<Selected> mProvinceData = new ArrayList<>();
    private List<Selected> mCityData = new ArrayList<>();
    private List<Selected> mAreaData = new ArrayList<>();
    /**
     * The adapter reads only this list; it is replaced with one of the three level lists whenever
     * the visible level changes.
     */
    private List<Selected> mData = new ArrayList<>();
    /**
     * 选中项
     **/
    private int provinceSelectIndex = -1;
    /**
     * Each index is -1 while nothing is chosen at that level, otherwise a position in the matching
     * level list.
     */
    private int citySelectIndex = -1;
    private int areaSelectIndex = -1;
    /**
     * 当前选择项
     **/
    private int tabSelect = TAB_PROVINCE;

    //省市配置文件生成的集合
    private List<Province> mProvinces;
    /**
     * Holds the city list of the chosen province, so a city row position can be turned back into
     * its City bean.
     */
    private List<City> mCities;
    /**
     * These hold the last picked beans; fillCityData and fillAreaData read their child lists.
     */
    private City city;
    private Province province;
    private String mFileName;
    /**
     * 对外
     **/
    private int mTabNormalColor = Color.parseColor("#E629314D");
    private int mTabSelectedColor = Color.parseColor("#3589DE");
    private int mListTextColor = Color.parseColor("#E629314D");
    /**
     * 回调
     **/
    private OnSelectListener onSelectListener;
    /**
     * Root view, inflated once and reused by both getView() and dialog(), so selection state
     * survives between showings.
     */
    private View itemView;


    /**
     * Public values for the type argument; with PROVINCE_CITY the flow stops after a city is
     * picked.
     */
    public static final int PROVINCE_CITY_AREA = 1;
    public static final int PROVINCE_CITY = 2;
    private int mType; //型号，1：省市区 2：省市
    /**
     * Internal tab ids, compared against tabSelect.
     */
    private static final int TAB_PROVINCE = 1;
    private static final int TAB_CITY = 2;
    private static final int TAB_AREA = 3;

    /**
     * Defaults to the province-city mode. The calls run in order: the data is loaded before the
     * adapter is set up, because initAdapter fills the province list from mProvinces.
     */
    public ProvinceCitySelect(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        provinceSelectIndex = -1;
        citySelectIndex = -1;
        areaSelectIndex = -1;
        tabSelect = TAB_PROVINCE;
        this.mType = PROVINCE_CITY;
        initProcinceCityConfig();
        initView();
        initIndicator();
        initAdapter();
    }

    /**
     * The type picks both the JSON file and whether a city pick moves on to the area level.
     */
    public ProvinceCitySelect(Context context, int type) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        provinceSelectIndex = -1;
        citySelectIndex = -1;
        areaSelectIndex = -1;
        tabSelect = TAB_PROVINCE;
        this.mType = type;
        initProcinceCityConfig();
        initView();
        initIndicator();
        initAdapter();
    }


    //模拟省市区数据
    private void fillData() {
        // Parses the string field of a new ProvinceData into mProvinces, replacing whatever list
        // was loaded.
        ProvinceData provinceData = new ProvinceData();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds Province
        // objects rather than plain maps.
        Type listType = new TypeToken<ArrayList<Province>>() {
        }.getType();//类型识别返回Type
        mProvinces = gson.fromJson(provinceData.data, listType);
    }

    private void initProcinceCityConfig() {
        String fileName;
        // Only PROVINCE_CITY_AREA loads the file with area lists; every other type loads the
        // province-city file.
        if (PROVINCE_CITY_AREA == mType) {
            fileName = "province_city_area_list.json";
        } else {
            fileName = "province_city_list.json";
        }
        //从文件中读取
        String content = FileUtils.readFileContent(mContext, fileName);
        //反序列化json
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        // If the result is null or empty, fillProvincesData later shows a toast and leaves the
        // list blank.
        mProvinces = GsonUtils.fromJson(content, type);
    }

    private void initView() {
        // Inflated without a parent so the caller or dialog() can attach it later.
        itemView = mLayoutInflater.inflate(R.layout.layout_city_select, null);
        mProvinceTextView = itemView.findViewById(R.id.tv_province);
        mCityTextView = itemView.findViewById(R.id.tv_city);
        mAreaTextView = itemView.findViewById(R.id.tv_area);
        mIndicatorView = itemView.findViewById(R.id.indicator);
        mListView = itemView.findViewById(R.id.lv_list);
        mCancelTextView = itemView.findViewById(R.id.tv_cancel);
        mConfirmTextView = itemView.findViewById(R.id.tv_confirm);

        // All five labels go to onClick, which picks the action by view id.
        mProvinceTextView.setOnClickListener(this);
        mCityTextView.setOnClickListener(this);
        mAreaTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
    }

    /**
     * 初始化
     * 1、设置标记的宽度，一直固定的
     * 2、初始化文字颜色
     */
    private void initIndicator() {
        // measure(0, 0) passes UNSPECIFIED specs, so the label reports its natural text width
        // before any layout pass; the indicator then starts exactly that wide under the province
        // tab.
        mProvinceTextView.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = mIndicatorView.getLayoutParams();
        int width = mProvinceTextView.getMeasuredWidth();
        layoutParams.width = width;
        mIndicatorView.setLayoutParams(layoutParams);

        // The province tab starts highlighted to match the initial tabSelect of TAB_PROVINCE.
        mProvinceTextView.setTextColor(mTabSelectedColor);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter must exist before fillProvincesData calls notifyDataSetChanged on it.
        mSelectAdapter = new SelectAdapter();
        mListView.setAdapter(mSelectAdapter);
        mListView.setOnItemClickListener(this);
        fillProvincesData();
    }


    @Override
    public void onClick(View view) {

        // Clicking the tab that is already current returns early, with no reload and no animation.
        // Switching tabs only swaps in that level's stored list and keeps the selection indices,
        // so the earlier choice shows its check mark again.
        if (view.getId() == R.id.tv_province) {
            if (TAB_PROVINCE == tabSelect) {
                return;
            }
            tabSelect = TAB_PROVINCE;
            mData.clear();
            mData.addAll(mProvinceData);
            mSelectAdapter.notifyDataSetChanged();
            //set tab color
            selectProvinceTab();
            doIndicatorAnim(mProvinceTextView);
        } else if (view.getId() == R.id.tv_city) {
            if (TAB_CITY == tabSelect) {
                return;
            }
            tabSelect = TAB_CITY;
            mData.clear();
            mData.addAll(mCityData);
            mSelectAdapter.notifyDataSetChanged();
            //anim
            selectCityTab();
            doIndicatorAnim(mCityTextView);
        } else if (view.getId() == R.id.tv_area) {
            if (TAB_AREA == tabSelect) {
                return;
            }
            tabSelect = TAB_AREA;
            mData.clear();
            mData.addAll(mAreaData);
            mSelectAdapter.notifyDataSetChanged();
            //anim
            selectAreaTab();
            doIndicatorAnim(mAreaTextView);
        } else if (view.getId() == R.id.tv_cancel) {
            // mDialog is set only by dialog(), so when the view is embedded through getView()
            // cancel does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (view.getId() == R.id.tv_confirm) {
            //选中的省市区，相关成功提示
            if (-1 == provinceSelectIndex) {
                // The checks run from top to bottom and stop at the first level that has no
                // choice, showing one toast.
                ToastUtils.showShort(R.string.please_selected_province);
                return;
            }
            if (-1 == citySelectIndex) {
                ToastUtils.showShort(R.string.please_selected_city);
                return;
            }
            // An area is required only in the three-level mode; the province-city mode passes with
            // areaSelectIndex at -1.
            if ((-1 == areaSelectIndex) && PROVINCE_CITY_AREA == mType) {
                ToastUtils.showShort(R.string.please_selected_area);
                return;
            }
            // These indices are valid here because they came from clicks on these same lists and
            // are reset whenever a higher level changes.
            Selected p = mProvinceData.get(provinceSelectIndex);
            Selected c = mCityData.get(citySelectIndex);
            Selected a = null;
            // In the province-city mode mAreaData is never filled, so a stays null; in the
            // three-level mode the check above has already ensured a valid index.
            if (mAreaData.size() > 0 && areaSelectIndex < mAreaData.size()) {
                a = mAreaData.get(areaSelectIndex);
            }

            // The dialog is dismissed before the callback, so the listener runs with the picker
            // already closing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (onSelectListener != null) {
                onSelectListener.onSelect(p, c, a);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes whatever list is in mData, and tabSelect tells which level that is.
        switch (tabSelect) {
            case TAB_PROVINCE: { //省
                // A new province clears the city and area choices, because the old indices point
                // into lists that are about to be replaced.
                provinceSelectIndex = i;
                citySelectIndex = -1;
                areaSelectIndex = -1;
                province = mProvinces.get(i);
                String name = province.getValue();
                mProvinceTextView.setText(name);
                // The area label is hidden until a city is picked, so the user cannot jump to a
                // stale area list.
                mCityTextView.setVisibility(View.VISIBLE);
                mCityTextView.setText("请选择");
                mAreaTextView.setVisibility(View.INVISIBLE);
                selectCityTab();
                //加载市数据
                fillCityData();
                // tabSelect moves to the city level here, so a later tap on the city label returns
                // early instead of reloading.
                tabSelect = TAB_CITY;
                doIndicatorAnim(mCityTextView);
                break;
            }
            case TAB_CITY: {  //市
                // A new city clears only the area choice; the province stays.
                citySelectIndex = i;
                areaSelectIndex = -1;
                city = mCities.get(i);
                String cityName = city.getValue();
                mCityTextView.setText(cityName);
                // In the province-city mode the flow ends at the city: the tab stays on the city
                // level, and the refresh moves the check mark to the tapped row.
                if (PROVINCE_CITY == mType) {
                    doIndicatorAnim(mCityTextView);
                    mSelectAdapter.notifyDataSetChanged();
                    break;
                }
                // In the three-level mode the flow goes on: the area label is shown with a prompt,
                // and the area rows are loaded.
                mAreaTextView.setVisibility(View.VISIBLE);
                mAreaTextView.setText("请选择");
                selectAreaTab();
                //加载区
                fillAreaData();
                //区赋值
                tabSelect = TAB_AREA;
                // The indicator slides to the area label once that label has been laid out with
                // its new text.
                doIndicatorAnim(mAreaTextView);
                break;
            }
            case TAB_AREA: {//区
                // Area is the last level, so the tab stays on the area level and only the label
                // and the check mark change.
                areaSelectIndex = i;
                Selected checkedArea = mAreaData.get(i);
                String end = checkedArea.getValue();
                mAreaTextView.setText(end);
                //省选中
                checkedArea = mProvinceData.get(provinceSelectIndex);
                //市选中
                checkedArea = mCityData.get(citySelectIndex);
                //区选中
                checkedArea = mAreaData.get(areaSelectIndex);

                //区展示
                doIndicatorAnim(mAreaTextView);
                // This redraw is what moves the check mark to the newly chosen area row.
                mSelectAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 填充省份
     */
    private void fillProvincesData() {
        // Runs both at construction and from setProvinceData; a null or empty list leaves the
        // previous rows in place.
        if (null == mProvinces || mProvinces.size() == 0) {
            ToastUtils.showShort("初始化信息失败");
            return;
        }
        // The list is rebuilt from scratch, so calling setProvinceData twice never duplicates
        // rows.
        mProvinceData.clear();
        for (Province provinceitem : mProvinces) {
            Selected p = new Selected();
            p.setCode(provinceitem.getCode());
            p.setValue(provinceitem.getValue());
            p.setLabel(provinceitem.getLabel());
            mProvinceData.add(p);
        }
        mData.clear();
        mData.addAll(mProvinceData);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 填充市数据
     */
    private void fillCityData() {
        // Cleared before the null check, so the cities of an earlier province never carry over.
        mCityData.clear();
        if (null == province) return;
        // Stored so onItemClick can map a city row position back to its City bean.
        mCities = province.getCityList();

        for (City cityItem : mCities) {
            Selected c = new Selected();
            c.setCode(cityItem.getCode());
            c.setValue(cityItem.getValue());
            c.setLabel(cityItem.getLabel());
            mCityData.add(c);
        }

        mData.clear();
        mData.addAll(mCityData);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 填充区数据
     */
    private void fillAreaData() {
        // Cleared first for the same reason as the city list: a new city must not show the areas
        // of the previous one.
        mAreaData.clear();
        if (null == city) return;
        // These area lists are read only in the three-level mode, where the loaded file holds area
        // lists.
        List<Area> areaList = city.getAreaList();
        for (Area area : areaList) {
            Selected c = new Selected();
            c.setCode(area.getCode());
            c.setValue(area.getValue());
            c.setLabel(area.getLabel());
            mAreaData.add(c);
        }
        mData.clear();
        mData.addAll(mAreaData);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 区域字样
     */
    private void selectAreaTab() {
        // These three helpers only recolor the labels; callers set tabSelect and start the
        // indicator animation on their own.
        mProvinceTextView.setTextColor(mTabNormalColor);
        mCityTextView.setTextColor(mTabNormalColor);
        mAreaTextView.setTextColor(mTabSelectedColor);
    }

    /**
     * 地级市字样
     */
    private void selectCityTab() {
        mProvinceTextView.setTextColor(mTabNormalColor);
        mCityTextView.setTextColor(mTabSelectedColor);
        mAreaTextView.setTextColor(mTabNormalColor);
    }

    /**
     * 省字样
     */
    private void selectProvinceTab() {
        mProvinceTextView.setTextColor(mTabSelectedColor);
        mCityTextView.setTextColor(mTabNormalColor);
        mAreaTextView.setTextColor(mTabNormalColor);
    }

    /**
     * Waits for the next layout pass, so that position and width reflect the label's new text,
     * then removes itself so it fires only once.
     */
    private void doIndicatorAnim(final TextView tabTextView) {
        ViewTreeObserver viewTreeObserver = tabTextView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getX includes any translation, so it matches the X property that doAnim
                // animates.
                float x = tabTextView.getX();
                float textWdith = tabTextView.getMeasuredWidth();
                doAnim(x, textWdith);
                tabTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Slides the indicator and resizes it together on one interpolator. For example, from x=0 and
     * width 60 to a label at x=90 with width 48, both values reach their targets at the same
     * moment.
     */
    private void doAnim(float toXValue, float textWidth) {
        ObjectAnimator animator1 =
                ObjectAnimator.ofFloat(mIndicatorView, "X", mIndicatorView.getX(), toXValue);
        final ViewGroup.LayoutParams layoutParams = mIndicatorView.getLayoutParams();
        // Starts from the current layout width, which initIndicator set and earlier animations
        // have updated.
        ValueAnimator animator2 = ValueAnimator.ofFloat(layoutParams.width, textWidth);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                // Each frame truncates the width to whole pixels and reapplies the params, which
                // requests a new layout.
                layoutParams.width = (int) animatedValue;
                mIndicatorView.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * Returns this so setters can be chained; it does the same as setCallBackListener.
     */
    public ProvinceCitySelect setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /**
     * Detaches the shared view from any earlier parent, so the caller can add it without the error
     * a view raises when it already has a parent.
     */
    public View getView() {
        removeParentFirstifExit();
        return itemView;
    }

    private void removeParentFirstifExit() {
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null)
            parent.removeView(itemView);
    }

    /**
     * Each call builds a new Dialog and replaces mDialog, so cancel and confirm dismiss only the
     * latest one.
     */
    public Dialog dialog() {
        removeParentFirstifExit();
        mDialog = new Dialog(mContext, R.style.m_white_bg_dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(itemView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.AnimDialog);
        // set width
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // set height
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                400, mContext.getResources().getDisplayMetrics());
        // Bottom gravity together with the full width makes the dialog sit along the bottom edge
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        mDialog.setCancelable(true);
        return mDialog;
    }

    /**
     * Recolors the province label and the indicator right away, even when another tab is current;
     * the other labels and the list rows take the color the next time they are colored or drawn.
     */
    public ProvinceCitySelect setMainColor(int mainColor) {
        this.mTabSelectedColor = mainColor;
        mProvinceTextView.setTextColor(mainColor);
        mIndicatorView.setBackgroundColor(mainColor);
        return this;
    }

    /**
     * No refresh is triggered, so rows that are already drawn keep their old color until they are
     * drawn again.
     */
    public ProvinceCitySelect setListTextColor(int listColor) {
        this.mListTextColor = listColor;
        return this;
    }


    /**
     * Reads the outer mData, selection indices, tabSelect and colors on every getView, so changes
     * show after notifyDataSetChanged.
     */
    class SelectAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public SelectAdapter() {
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids are not stable when mData is swapped.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder stored in the view tag, which avoids repeated
            // findViewById calls.
            if (null == view) {
                view = layoutInflater.inflate(R.layout.item_city_name, viewGroup, false);
                holder = new ViewHolder();
                holder.mTextView = view.findViewById(R.id.tv_text);
                holder.mCheckview = view.findViewById(R.id.checkview);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Selected item = mData.get(i);
            holder.mTextView.setText(item.getValue());
            // Every row is reset first, because a recycled view may still show the check mark or
            // color of another row.
            holder.mCheckview.setVisibility(View.INVISIBLE);
            holder.mCheckview.setColor(mTabSelectedColor);
            holder.mTextView.setTextColor(mListTextColor);
            //当前选择项
            switch (tabSelect) {
                // Only the row whose position equals the current level's index gets the check mark
                // and the highlight color.
                case TAB_PROVINCE:
                    if (provinceSelectIndex == i) {
                        //设置图片呈现
                        holder.mCheckview.setVisibility(View.VISIBLE);
                        //设置颜色
                        holder.mTextView.setTextColor(mTabSelectedColor);
                    }
                    break;
                case TAB_CITY:
                    if (citySelectIndex == i) {
                        holder.mCheckview.setVisibility(View.VISIBLE);
                        holder.mTextView.setTextColor(mTabSelectedColor);
                    }
                    break;
                case TAB_AREA:
                    if (areaSelectIndex == i) {
                        holder.mCheckview.setVisibility(View.VISIBLE);
                        holder.mTextView.setTextColor(mTabSelectedColor);
                    }
                    break;
            }
            return view;
        }

        /**
         * Caches a row's two child views.
         */
        class ViewHolder {
            public TextView mTextView;
            public CheckView mCheckview;
        }
    }


    /**
     * Returns the field itself; changes made to it by a caller show up on the next
     * fillProvincesData.
     */
    public List<Province> getProvinceCityList() {
        return mProvinces;
    }

    /**
     * Replaces the loaded data and redraws the province level; the existing selection indices are
     * kept.
     */
    public ProvinceCitySelect setProvinceData(List<Province> list) {
        mProvinces = list;
        fillProvincesData();
        return this;
    }

    /**
     * Linear search that returns the first province with a matching code, or null when the list is
     * null or nothing matches.
     */
    public Province getSelectProvince(int code) {
        if (null == mProvinces) return null;
        int i = 0;
        for (; i < mProvinces.size(); i++) {
            Province x = mProvinces.get(i);
            if (x.getCode() == code) {
                return mProvinces.get(i);
            }
        }
        return null;
    }

    /**
     * Same search over a caller-supplied city list, for example the city list of a province
     * returned above.
     */
    public City getSelectCity(int code, List<City> list) {
        if (null == list) return null;
        int i = 0;
        for (; i < list.size(); i++) {
            City x = list.get(i);
            if (x.getCode() == code) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Same search over a caller-supplied area list.
     */
    public Area getSelectArea(int code, List<Area> list) {
        if (null == list) return null;
        int i = 0;
        for (; i < list.size(); i++) {
            Area x = list.get(i);
            if (x.getCode() == code) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Does the same as setOnSelectListener.
     */
    public ProvinceCitySelect setCallBackListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /**
     * 回调
     */
    public interface OnSelectListener {
        /**
         * a is null in the province-city mode; p and c are the entries chosen at confirm time.
         */
        void onSelect(Selected p, Selected c, Selected a);
    }

}
