/*
 * Turns Chinese text into pinyin forms for sorting and indexing. getAlpha and
 * converterToFirstSpell follow the same steps: each character above code 128 becomes the uppercase
 * first letter of its first toneless pinyin reading, and other characters pass through unchanged.
 * getPingYin instead spells out full lowercase toneless pinyin for characters in the basic CJK
 * range, writes ü as v, and keeps every other character as it is. Each call builds its own output
 * format, so the methods share no state.
 */
package com.zalnotec.sort.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 获取汉字拼音的首字母
     */
    public static String getAlpha(String target) {
        char[] charArr = target.toCharArray();
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        String pingyin = "";
        for (int i = 0; i < charArr.length; i++) {
            // 非 ASCII 字符取拼音首字母
            if (charArr[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(charArr[i], format);
                    if (pinyins != null && pinyins.length > 0) {
                        pingyin += pinyins[0].charAt(0);
                    } else {
                        // A character with no pinyin reading is kept as it is.
                        pingyin += charArr[i];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // If the format is rejected, that character is left out and the loop goes on.
                    e.printStackTrace();
                }
            } else {
                pingyin += charArr[i];
            }
        }
        return pingyin;
    }


    /**
     * 获取汉字拼音
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // A null value, an empty string or the literal text "null" all give "*"; whitespace-only
        // input passes this check and, once trimmed, gives "".
        if ((src == null) || (src.length() <= 0) || "null".equals(src)) {
            return "*";
        }
        char[] srcArr = src.trim().toCharArray();
        String pingyin = "";
        try {
            //遍历字符
            for (int i = 0; i < srcArr.length; i++) {
                String s = Character.toString(srcArr[i]);
                //匹配汉字
                if (s.matches("[\\u4E00-\\u9FA5]+")) {
                    // When a character has several readings, the first one is used.
                    String s1 = PinyinHelper.toHanyuPinyinStringArray(srcArr[i], format)[0];
                    pingyin += s1;
                } else {
                    //不匹配则原样输出
                    pingyin += Character.toString(srcArr[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The try surrounds the whole loop, so on an exception the pinyin built up to that
            // point is returned.
            e.printStackTrace();
        }
        return pingyin;
    }


    /**
     * 汉子转化为拼音(首字母)
     */
    public static String converterToFirstSpell(String chines) {
        String pinyin = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Same steps as getAlpha: uppercase first letters for characters above code 128, with
            // the others copied.
            if (nameChar[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (pinyins != null && pinyins.length > 0) {
                        pinyin += pinyins[0].charAt(0);
                    } else {
                        pinyin += nameChar[i];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The character that raised the exception is left out of the result.
                    e.printStackTrace();
                }
            } else {
                pinyin += nameChar[i];
            }
        }
        return pinyin;
    }

}
