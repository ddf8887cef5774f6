/*
 * Serves a fixed list of fragments to a ViewPager, labelling each page with the tabs entry at the
 * same index.
 */
package com.quanorio.owner.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, private val tabs: List<String>?, private val fragments: List<Fragment>): FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null tabs list gives every page an empty title; when given, tabs needs at least as
        // many entries as fragments.
        return tabs?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        // The page index is the id, so each page is keyed by its position.
        return position.toLong()
    }
}
