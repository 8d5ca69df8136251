/*
 * Supplies the four main tabs, DOCUMENT, RECENT, BOOKMARKS and TOOLS, to a ViewPager2, creating a
 * fragment for each by its enum. Each created fragment is held only through a WeakReference keyed
 * by position.
 */
package com.pelvivik.readpdf.view.main

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.enums.MainEnum
import app.deferred.ResourceFactory
import java.lang.ref.WeakReference

class MainPagerAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {

    private val tabs = arrayListOf(
        MainEnum.DOCUMENT,
        MainEnum.RECENT,
        MainEnum.BOOKMARKS,
        MainEnum.TOOLS
    )

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // TOOLS, and any value not listed above, falls through to ReMainToolFragment.
        val fragment: BaseFragment<*> = when (tabs[position]) {
            MainEnum.DOCUMENT -> MainDocumentFragment()
            MainEnum.RECENT -> MainRecentFragment()
            MainEnum.BOOKMARKS -> MainBookMarksFragment()
            else -> ReMainToolFragment()
        }

        // The weak reference lets a fragment be collected once the pager drops it. get() may then
        // return null, so readers must check for it.
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    val fragmentRefs: SparseArray<WeakReference<BaseFragment<*>>> by lazy(ResourceFactory(25) as () -> SparseArray<WeakReference<BaseFragment<*>>>)
}
