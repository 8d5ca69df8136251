/*
 * Two-page fragment adapter bound to the host fragment's child fragment manager and lifecycle:
 * position 0 builds the first class, and every other position builds the ad class.
 */
package com.pelvivik.readpdf.view.nativead

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NativeAdViewPagerAdapter<F : Fragment, A : NativeAdFragment>(
    fragment: Fragment,
    private val firstFragmentClass: Class<F>,
    private val secondFragmentClass: Class<A>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // Reflection needs an accessible no-argument constructor, otherwise newInstance
            // throws.
            firstFragmentClass.getDeclaredConstructor().newInstance()
        } else {
            secondFragmentClass.getDeclaredConstructor().newInstance()
        }
    }
}
