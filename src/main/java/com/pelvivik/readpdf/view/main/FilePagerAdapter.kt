/*
 * Supplies the four document-type pages, PDF, WORD, EXCEL and PPT in that order, to a ViewPager2.
 * Each page is a FileListFragment whose arguments carry the document type value and the screen's
 * MainEnum value. Created fragments are kept by position in fragmentCache.
 */
package com.pelvivik.readpdf.view.main

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.MainEnum
import app.deferred.ResourceFactory

class FilePagerAdapter(
    activity: FragmentActivity,
    private val mainEnum: MainEnum
) : FragmentStateAdapter(activity) {

    private val documentTypes = arrayListOf(
        DocumentType.PDF,
        DocumentType.WORD,
        DocumentType.EXCEL,
        DocumentType.PPT
    )

    override fun getItemCount(): Int = documentTypes.size

    /** The tab label of a page: its document type's name in upper case, e.g. "PDF". */
    fun getPageTitle(position: Int): String = documentTypes[position].typeName.uppercase()

    override fun createFragment(position: Int): Fragment {
        val docType = documentTypes[position]
        // The size argument is only an initial capacity, and the bundle grows as the two ints are
        // added.
        val bundle = Bundle(0)
        bundle.putInt("fragment_document_type", docType.value)
        bundle.putInt("fragment_main_type",mainEnum.value)
        val fragment = FileListFragment()
        fragment.arguments = bundle
        // If ViewPager2 recreates a page, the entry for that position is overwritten with the new
        // fragment.
        fragmentCache.put(position,fragment)
        return fragment
    }
    /**
     * Only createFragment fills this cache, so a position has an entry only after its page was
     * built.
     */
    val fragmentCache: SparseArray<Fragment> by lazy(ResourceFactory(23) as () -> SparseArray<Fragment>)
}
