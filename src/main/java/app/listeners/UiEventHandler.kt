/*
 * Dispatches one callback, as a function of one argument or as a LiveData observer, to one of
 * fifteen branches chosen by the type code fixed at construction. Each branch casts target and the
 * argument to the types it expects, then updates that screen's UI, adapter or view model. Examples
 * include filling a PDF picker list, starting a PDF split, showing battery or cleanup sizes, and
 * posting a restore result. Most branches return Unit. Type 2 returns whatever the delegated call
 * returns, and the last branch returns a Boolean comparison of list sizes. A wrong type code for a
 * target fails at the cast.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ironsource.ih
import com.ironsource.sdk.controller.v_2
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.BatteryModel
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.AppModel
import com.pelvivik.readpdf.data.entity.RestoreStatus
import com.pelvivik.readpdf.data.entity.UselessFileModel
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.ActivityPdfSelectBinding
import com.pelvivik.readpdf.databinding.FragmentBatteryPowerBinding
import com.pelvivik.readpdf.databinding.FragmentBatteryStatusBinding
import com.pelvivik.readpdf.databinding.FragmentUselessFileBinding
import com.pelvivik.readpdf.databinding.FragmentUselessFileScanBinding
import com.pelvivik.readpdf.databinding.FragmentUselessFilesFoundBinding
import com.pelvivik.readpdf.dialog.EnterPageNumberDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.ext.getSelectAction
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.utils.StringFormatUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.anima.TransferAnimationActivity
import com.pelvivik.readpdf.view.pdf.PdfActionHandler
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewAdapter
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.view.tool.appprocess.BackAppsAdapter
import com.pelvivik.readpdf.view.tool.battery.BatteryPowerFragment
import com.pelvivik.readpdf.view.tool.battery.BatteryStatusFragment
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileScanFragment
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFilesAdapter
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFilesFoundFragment
import com.pelvivik.readpdf.viewmodel.PdfSpiltViewModel
import com.pelvivik.readpdf.viewmodel.SettingViewModel
import com.pelvivik.readpdf.viewmodel.TrashViewModel

class UiEventHandler(val target: Any, val type: Int) : Function1<Any?, Any?>, Observer<Any?> {

  /**
   * Discards position and holder and always builds a type 3 handler, whose invocation does
   * nothing.
   */
  constructor(adapter: ImagePreviewAdapter, position: Int, holder: DataBindingHolder<*>) : this(adapter, 3)

  /** As a LiveData observer: runs the branch for each new value. */
  override fun onChanged(value: Any?) { invoke(value) }

  override fun invoke(arg: Any?): Any? {
    when (type) {
      0 -> {
        // Type 0 expects target to be a View.OnClickListener and arg to be the clicked View.
        val view: View = arg as View
        (target as View.OnClickListener).onClick(view)
        return Unit
      }
      1 -> {
        val dialog: EnterPageNumberDialog = target as EnterPageNumberDialog
        val text: String? = dialog.pageNumber.get()
        // Only text that parses as an Int closes the dialog. "12" calls onPageEntered(12) and
        // dismisses, while null, "" or "12a" leave the dialog open with no callback.
        if (text != null) {
          val number: Int? = text.toIntOrNull()
          if (number != null) {
            val page: Int = number
            dialog.onClickListener?.onPageEntered(page)
            dialog.dismissSafely()
          }
        }
        return Unit
      }
      2 -> {
        // The call's result is returned as is, not replaced by Unit.
        return v_2.a(target as v_2, arg as ih)
      }
      3 -> {
        // Clicks on an image preview item trigger no further action.
        return Unit
      }
      4 -> {
        val files: List<FileModel>? = arg as List<FileModel>?
        val activity: PdfSelectActivity = target as PdfSelectActivity
        (activity.binding as ActivityPdfSelectBinding).loadingIndicator.hide()
        val fileList: RecyclerView = (activity.binding as ActivityPdfSelectBinding).fileList
        val context: Context? = fileList.context
        // The state view is enabled even when no context was available to initialise it.
        if (context != null) {
          activity.adapter.initStateView(context)
        }
        activity.adapter.isStateViewEnable = true
        // Adapter, layout manager, select action and callback are all set before the loaded files
        // are submitted.
        fileList.adapter = activity.adapter
        fileList.layoutManager = LinearLayoutManager(fileList.context)
        val action: SelectAction = activity.intent.getSelectAction()
        activity.adapter.selectAction = action
        activity.adapter.selectCallback = PdfActionHandler(activity, 1)
        activity.adapter.submitList(files)
        return Unit
      }
      5 -> {
        val filePath: String = arg as String
        // Split is gated by VipHelper. When the feature is not allowed, the premium screen opens
        // and this activity stays open.
        val canSpilt: Boolean = VipHelper.canUseFeature(SelectAction.SELECT_SPILT)
        val activity: PdfSpiltActivity = target as PdfSpiltActivity
        if (canSpilt) {
          (activity.viewModel as PdfSpiltViewModel).startSpilt(activity.intent.getFileModel(), activity.adapter.selectedPages, filePath)
          activity.startActivity(TransferAnimationActivity.createIntent(activity, AnimationType.PDF_SPILT, filePath))
          // Finishing after launching the animation screen leaves that screen, not the split
          // screen, on the back stack.
          activity.finish()
        } else {
          PremiumActivity.start(activity)
        }
        return Unit
      }
      6 -> {
        val apps: List<AppModel>? = arg as List<AppModel>?
        if (apps != null) {
          (target as BackAppsAdapter).submitList(apps)
        }
        return Unit
      }
      7 -> {
        val batteryModel: BatteryModel? = arg as BatteryModel?
        if (batteryModel != null) {
          ((target as BatteryPowerFragment).binding as FragmentBatteryPowerBinding).setBatteryModel(batteryModel)
        }
        return Unit
      }
      8 -> {
        val batteryStatusModel: BatteryModel? = arg as BatteryModel?
        if (batteryStatusModel != null) {
          ((target as BatteryStatusFragment).binding as FragmentBatteryStatusBinding).setModel(batteryStatusModel)
        }
        return Unit
      }
      9 -> {
        val groups: List<UselessFileModel.Parent>? = arg as List<UselessFileModel.Parent>?
        if (groups != null) {
          (target as UselessFilesAdapter).submitList(groups)
        }
        return Unit
      }
      10 -> {
        val selectedItems: Set<UselessFileModel.Child>? = arg as Set<UselessFileModel.Child>?
        if (selectedItems != null) {
          val fragment: UselessFileFragment = target as UselessFileFragment
          // The button label only changes while the view model reports useless files.
          if (!fragment.viewModel.hasNoUselessFiles()) {
            val binding: FragmentUselessFileBinding = fragment.binding as FragmentUselessFileBinding
            val text: String = fragment.getString(R.string.str_clean_up)
            val context: Context? = fragment.context
            if (context != null) {
              // Adds up the selected children's sizes. For example, items of 1000 and 2500 bytes
              // give 3500, which is formatted and appended in parentheses to the str_clean_up
              // text.
              val sum: Long = selectedItems.sumOf { it.size }
              binding.cleanButton.setText(text + " ( " + StringFormatUtils.formatFileSize2(context, sum) + " )")
            }
          }
        }
        return Unit
      }
      11 -> {
        val size: Long? = arg as Long?
        if (size != null) {
          val fragment: UselessFileScanFragment = target as UselessFileScanFragment
          val binding: FragmentUselessFileScanBinding = fragment.binding as FragmentUselessFileScanBinding
          val context: Context? = fragment.context
          // Fragment context is null when the fragment is detached, in which case the size label
          // is left as it was.
          if (context != null) {
            binding.count.setText(StringFormatUtils.formatFileSize2(context, size))
          }
        }
        return Unit
      }
      12 -> {
        val spaceToFree: Long? = arg as Long?
        if (spaceToFree != null) {
          val fragment: UselessFilesFoundFragment = target as UselessFilesFoundFragment
          val binding: FragmentUselessFilesFoundBinding = fragment.binding as FragmentUselessFilesFoundBinding
          val context: Context? = fragment.context
          if (context != null) {
            binding.textView.setText(StringFormatUtils.formatFileSize2(context, spaceToFree))
          }
        }
        return Unit
      }
      13 -> {
        // arg must be a non-null Boolean. true posts RestoreSuccess and false posts EmptyHistory,
        // and postValue allows this from any thread.
        val result: Boolean = arg as Boolean
        val viewModel: SettingViewModel = target as SettingViewModel
        viewModel.restoreStatus.postValue(if (result) RestoreStatus.RestoreSuccess else RestoreStatus.EmptyHistory)
        return Unit
      }
      else -> {
        // True only when the new list and the current trashListView value are both non-empty and
        // the same size. With 3 current items, a new list of 3 gives true, while 4 or an empty
        // list gives false.
        val newList: List<*>? = arg as List<*>?
        return newList != null && !newList.isEmpty() &&
          !((target as TrashViewModel).trashListView.value as Collection<*>?).isNullOrEmpty() &&
          ((target as TrashViewModel).trashListView.value as List<*>?)?.size == newList.size
      }
    }
  }

}
