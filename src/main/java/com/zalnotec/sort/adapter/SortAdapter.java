/*
 * Feeds a ListView of SortModel rows, showing a letter header above the first row of each letter
 * group and coloring the currently selected name. A section is the character code of a row's first
 * sort letter, and getView compares getSectionForPosition with getPositionForSection to decide
 * whether a row is the first in its group. updateListView and setCurrentSelected replace their
 * state and refresh the list.
 */
package com.zalnotec.sort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnotec.sort.R;
import com.zalnotec.sort.bean.SortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    //页面数据源
    private List<SortModel> mList = null;
    private Context mContext;
    /**
     * setCurrentSelected must be given a non-null value before rows are drawn, because getView
     * calls equals on it.
     */
    private String mCurrentSelected = null;

    public SortAdapter(Context mContext, List<SortModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, final ViewGroup arg2) {
        ViewHolder viewHolder;
        final SortModel sortModel = mList.get(position);

        // New rows are inflated once and hold their views in a ViewHolder tag; recycled rows reuse
        // that tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sort, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取首字母的char asii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(sortModel.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        final String text = mList.get(position).getName();
        if (mCurrentSelected.equals(text)) {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_selected));
        } else {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_main_dark));
        }
        viewHolder.tvTitle.setText(text);
        return view;
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母char的ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Uses the raw first character without changing its case, while getPositionForSection
        // compares the uppercased character.
        return mList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan, called once for each drawn row.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Returned when no row starts with that character.
        return -1;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    public void updateListView(List<SortModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setCurrentSelected(String mCurrentSelected) {
        this.mCurrentSelected = mCurrentSelected;
        notifyDataSetChanged();
    }
}
