/*
 * Shows the scan result: a list of background apps from the activity-scoped AppProcessViewModel,
 * reloaded each time the fragment starts. A tap on a row's switchForceStop goes to
 * AppDetailsClickListener, which holds the adapter, a result launcher and this fragment. The pager
 * above the list pairs the RAM usage card with a native ad. startForceStopAppPage opens
 * ForceStopAppActivity after a short delay.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentAppProcessBinding
import com.pelvivik.readpdf.view.main.MainEventListener
import com.pelvivik.readpdf.view.nativead.NativeAdHelper
import com.pelvivik.readpdf.view.nativead.RamNativeAdFragment
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.UiEventHandler

class AppProcessFragment :
    BaseToolFragment<FragmentAppProcessBinding>(R.layout.fragment_app_process) {

    private lateinit var viewModel: AppProcessViewModel

    override fun initView() {
        super.initView()
        "process_scanfinish_view".logEvent()
        
        val backAppsAdapter = BackAppsAdapter()
        // Activity-result launchers must be registered before the fragment is started, so it is
        // created during setup rather than on click. Results go to MainEventListener(8).
        val forceStopLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainEventListener(8).onActivityResult(it) }
        val appDetailsClickListener: AppDetailsClickListener =
            AppDetailsClickListener(backAppsAdapter, forceStopLauncher, this)
        backAppsAdapter.addOnItemChildClickListener(
            R.id.switchForceStop,
            appDetailsClickListener
        )
        binding.fragment = this
        // Pages the RAM usage card and the native ad, with a page indicator
        NativeAdHelper.link<RamUsageFragment, RamNativeAdFragment>(this, binding.adPagerLayout.root)
        binding.recyclerView.adapter = backAppsAdapter
        val fragmentActivity = activity ?: return
        // Scoping the provider to the host activity means this fragment gets the same
        // AppProcessViewModel instance as the activity and its other fragments.
        viewModel = ViewModelProvider(fragmentActivity)[AppProcessViewModel::class.java]
        viewModel.bgAppsLiveData.observe(lifecycleOwner, UiEventHandler(backAppsAdapter, 6))
        binding.viewModel = viewModel
    }

    override fun onStart() {
        super.onStart()
        // Fetching in onStart refreshes the list whenever the fragment becomes visible again, for
        // example after the user returns from another screen.
        viewModel.getBgApps()
    }

    fun startForceStopAppPage() {
        // Running in lifecycleScope cancels the pending start if the fragment is destroyed during
        // the 200 ms delay. A null context ends the coroutine without starting anything.
        lifecycleScope.launch {
            delay(200)
            startActivity(
                Intent(
                    this@AppProcessFragment.context ?: return@launch,
                    ForceStopAppActivity::class.java
                )
            )
        }
    }
}
