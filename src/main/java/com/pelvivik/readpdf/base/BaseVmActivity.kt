/*
 * Base for activities that have both a data binding and a ViewModel. attachBaseContext substitutes
 * a locale-updated context. The constructor's layout id reaches setContentView, which inflates and
 * binds the layout, works out the ViewModel class from this class's generic superclass, fetches
 * the instance and calls initView last.
 */
package com.pelvivik.readpdf.base

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvivik.readpdf.utils.LocaleUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<B : ViewDataBinding, VM : ViewModel> constructor(@LayoutRes layoutId: Int) :
    AppCompatActivity(layoutId), View.OnClickListener {
    /** The layout's binding, set in setContentView. */
    lateinit var binding: B

    /** This activity's ViewModel, set in setContentView. */
    lateinit var viewModel: VM
    private var baseContext: Context? = null
    lateinit var rootView: View

    override fun attachBaseContext(baseContext: Context?) {
        this.baseContext = baseContext
        super.attachBaseContext(baseContext?.let { LocaleUtils.updateLocale(it, null) })
    }

    override fun setContentView(layoutResID: Int) {
        enableEdgeToEdge()
        rootView = layoutInflater.inflate(layoutResID, null)
        setContentView(rootView)
        binding = DataBindingUtil.bind(rootView)!!

        // NewInstanceFactory builds the ViewModel through its no-argument constructor, so VM needs
        // one.
        val factory = ViewModelProvider.NewInstanceFactory()
        @Suppress("UNCHECKED_CAST")
        val cls: Class<VM> = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>

        // The provider returns the same instance across configuration changes for this activity.
        viewModel = ViewModelProvider(this, factory)[cls]
        binding.lifecycleOwner = this

        initView()
    }

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    override fun onClick(v: View) {}

    abstract fun initView()
}
