/*
 * Base activity for a tool flow. It builds the subclass's view model and shows a banner, then
 * makes back presses show an interstitial before finishing. It also routes the view model's state
 * changes to a ToolEventHandler and starts a scan. showToolFragment swaps the content container to
 * the fragment class that the subclass maps to a detail type. Subclasses overriding initViews must
 * call super, since all of this setup happens there.
 */
package com.pelvivik.readpdf.view.tool.base

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.BannerAd
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.base.BaseActivity
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.databinding.ActivityBaseToolBinding
import com.pelvivik.readpdf.ext.getFromType
import com.pelvivik.readpdf.viewmodel.BaseToolViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class BaseToolActivity<VM : BaseToolViewModel> : BaseActivity<ActivityBaseToolBinding>(R.layout.activity_base_tool) {

    lateinit var fromType: FromType
    lateinit var viewModel: VM

    @CallSuper
    override fun initViews() {
        // Reads the first type argument of the direct superclass. This only works when the
        // concrete activity extends BaseToolActivity<SomeViewModel> directly, with a concrete
        // type.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]
        // Falls back to MAIN when there is no intent or getFromType returns null.
        fromType = intent?.getFromType() ?: FromType.MAIN
        BannerAd.showBanner(getBannerAdId(), binding.secondaryFrame)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finish only runs from the interstitial's completion callback, so the activity
                // stays open until that ad flow reports back.
                InterAd.showInterstitial(this@BaseToolActivity, getInterAdId(), true) {
                    finish()
                }
            }
        }
        // Registers the back callback and removes it once the activity is destroyed
        object : LifecycleEventObserver {
            /**
             * Registration happens in the object's initializer, so the callback and observer are
             * live as soon as the object is created, without keeping a reference to it.
             */
            init {
                onBackPressedDispatcher.addCallback(onBackPressedCallback)
                lifecycle.addObserver(this)
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // When the activity is heading to DESTROYED, the back callback is disabled and
                // unhooked, and this observer removes itself.
                if (event.targetState == Lifecycle.State.DESTROYED) {
                    onBackPressedCallback.isEnabled = false
                    onBackPressedCallback.remove()
                    source.lifecycle.removeObserver(this)
                }
            }
        }
        viewModel.stateData.observe(this, ToolEventHandler(this, 0))
        // The observer is attached before scan starts, so state the scan posts reaches
        // ToolEventHandler.
        viewModel.scan()
    }

    fun showToolFragment(type: ToolDetailType) {
        // A detail type with no mapped fragment triggers a back press, which runs the
        // interstitial-then-finish callback above.
        val fragmentClass = getFragmentMap()[type] ?: run {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // Each fragment is built through its no-argument constructor and tagged with its simple
        // class name; replace removes whatever was in content_container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragmentClass.getDeclaredConstructor().newInstance(), fragmentClass.simpleName)
            .commit()
    }

    abstract fun getToolTag(): String

    abstract fun getBannerAdId(): String

    abstract fun getInterAdId(): String

    abstract fun getToolTitle(): String

    abstract fun getFragmentMap(): Map<ToolDetailType, Class<out Fragment>>

    companion object {
        @JvmField
        val toolMapLazy = lazy {
            mutableMapOf<KClass<out BaseToolActivity<*>>, Int>()
        }
    }
}
