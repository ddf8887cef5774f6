/*
 * Serves a fixed list of fragments to a pager, one page per entry, with optional tab titles read
 * by the same position.
 */
package com.quanorio.biz_cost_agent.verify.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class VerifyTabPagerAdapter(
    fm: FragmentManager,
    private val tabTitles: List<String>?,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null title list gives an empty title for every page.
        return tabTitles?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions, so each page keeps the fragment stored under its index.
        return position.toLong()
    }
}
