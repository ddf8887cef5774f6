/*
 * Checks whether an OCR result satisfies configured text rules. The outer list is an OR over
 * groups, and each inner group is an AND over its rules.
 */
package com.quanorio.base_ocr.card

import com.baidu.ocr.sdk.model.GeneralResult
import com.quanorio.base_ocr.model.GeneralRule
import java.util.regex.Pattern

class RuleMatcher {
    /**
     * 任意一组规则全部命中即返回 true
     */
    fun matches(ruleList: ArrayList<ArrayList<GeneralRule>>, result: GeneralResult?): Boolean {
        if (ruleList.isEmpty() || result == null) return false
        val wordList = result.wordList
        // A null or empty word list returns false before any group is checked, even an empty
        // group.
        if (wordList == null || wordList.isEmpty()) return false
        group@ for (rules in ruleList) {
            for (rule in rules) {
                // One failed rule abandons this group. An empty group passes with nothing to
                // check, so it returns true.
                if (!matchesCondition(rule, result)) continue@group
            }
            return true
        }
        return false
    }

    /**
     * 判断识别结果中是否有文字满足该规则
     */
    private fun matchesCondition(rule: GeneralRule, result: GeneralResult): Boolean {
        // A rule with null or empty content never matches, so any group that holds one can never
        // pass.
        if (rule.content.isNullOrEmpty()) return false
        for (word in result.wordList) {
            //包含条件
            if (1 == rule.type) {
                if (word.words.contains(rule.content!!)) return true
            }
            //正则条件
            if (2 == rule.type) {
                // Pattern.matches must match the whole recognized line, so "\d{18}" fails on "ID
                // 110101199001011234". A rule type other than 1 or 2 never matches.
                if (Pattern.matches(rule.content!!, word.words)) return true
            }
        }
        return false
    }
}
