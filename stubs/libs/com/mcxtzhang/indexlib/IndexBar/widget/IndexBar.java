// Stand-in for IndexBar (com.mcxtzhang.indexlib): only the members this app calls.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical bar of index letters beside a list. Given the list's items it works out each item's pinyin and
 * index letter (A-Z, else "#"), sorts the items by them in place, and on a touch scrolls the list to the first
 * item of the touched letter.
 */
public class IndexBar extends View {

    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        fillIndexes();
    }

    /** Only the letters the items have (true), or the whole alphabet. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        fillIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Fills each item's pinyin and index letter and sorts the list by them (in place). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (bean.isNeedToPinyin()) {
                    String pinyin = pinyin(bean.getTarget());
                    bean.setBaseIndexPinyin(pinyin);
                    char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                    bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
                }
            }
            Collections.sort(sourceDatas, (a, b) -> {
                String tagA = String.valueOf(a.getBaseIndexTag());
                String tagB = String.valueOf(b.getBaseIndexTag());
                if (!tagA.equals(tagB)) {
                    return "#".equals(tagA) ? 1 : "#".equals(tagB) ? -1 : tagA.compareTo(tagB);
                }
                return String.valueOf(a.getBaseIndexPinyin()).compareTo(String.valueOf(b.getBaseIndexPinyin()));
            });
        }
        fillIndexes();
        return this;
    }

    private void fillIndexes() {
        indexes.clear();
        for (char c : ALL.toCharArray()) {
            String tag = String.valueOf(c);
            if (!needRealIndex || hasTag(tag)) {
                indexes.add(tag);
            }
        }
        invalidate();
    }

    private boolean hasTag(String tag) {
        if (sourceDatas != null) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (tag.equals(bean.getBaseIndexTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String pinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // not a Chinese character in this format: kept as it is below
            }
            out.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toUpperCase());
        }
        return out.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + cell * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch only scrolls the list here, while the library also changes the bar's background
        // while it is pressed and shows the letter in its hint view when one is set.
        if (indexes.isEmpty() || getHeight() == 0) {
            return false;
        }
        int i = (int) ((event.getY() - getPaddingTop()) / ((getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size()));
        String tag = indexes.get(Math.max(0, Math.min(indexes.size() - 1, i)));
        if (layoutManager != null && sourceDatas != null) {
            for (int position = 0; position < sourceDatas.size(); position++) {
                if (tag.equals(sourceDatas.get(position).getBaseIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    break;
                }
            }
        }
        return true;
    }
}
