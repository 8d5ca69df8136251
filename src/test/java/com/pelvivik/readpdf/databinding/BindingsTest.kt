package com.pelvivik.readpdf.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.DataBinderMapperImpl
import com.pelvivik.readpdf.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Every layout the binder mapper knows inflates through its generated binding, with each bound view found. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val ids = DataBinderMapperImpl.layoutIdToIndex.let { map -> (0 until map.size()).map { map.keyAt(it) } }
        val failed = ids.mapNotNull { id ->
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)!! }
                .exceptionOrNull()?.let { "${inflater.context.resources.getResourceEntryName(id)}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** A bound value reaches its view: the page dialog's input offers the range up to the page count it is given. */
    @Test
    fun boundPageCountShowsAsTheInputsRange() {
        val binding = DialogEnterPageNumberBinding.inflate(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        binding.totalPage = 20
        binding.executePendingBindings()
        assertEquals("1-20", binding.pageNumberInput.hint.toString())
    }
}
