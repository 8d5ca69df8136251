/*
 * Base for data-bound activities. attachBaseContext hands the framework a context passed through
 * LocaleUtils.updateLocale. The layout id given to the constructor reaches setContentView during
 * onCreate, which inflates and binds the layout and then calls initViews, so binding and rootView
 * are readable only from initViews onward.
 */
package com.pelvivik.readpdf.base

import android.content.Context
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.utils.LocaleUtils

abstract class BaseActivity<B : ViewDataBinding> constructor(@LayoutRes layoutId: Int) :
    AppCompatActivity(layoutId), View.OnClickListener {
    /** The layout's binding, set in setContentView. */
    lateinit var binding: B
    /**
     * Holds the context as it arrived, before the locale wrapping.
     */
    private var baseContext: Context? = null
    lateinit var rootView: View

    override fun attachBaseContext(baseContext: Context?) {
        this.baseContext = baseContext
        super.attachBaseContext(baseContext?.let { LocaleUtils.updateLocale(it, null) })
    }

    override fun setContentView(layoutResID: Int) {
        enableEdgeToEdge()
        rootView = layoutInflater.inflate(layoutResID, null)
        // Calls the View overload, not this override, so there is no recursion.
        setContentView(rootView)
        binding = DataBindingUtil.bind(rootView)!!
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onClick(v: View) {

    }


    abstract fun initViews()
}
