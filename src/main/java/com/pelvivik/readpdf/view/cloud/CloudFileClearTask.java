/*
 * Callback on a cloud file activity that depends on kind. Kind 0 stops downloading by clearing
 * downloadAll and cancelling both the file size job and the download job. Any other value logs a
 * background-download event. Both paths then drop the transfer dialog reference.
 */
package com.pelvivik.readpdf.view.cloud;

import com.pelvivik.readpdf.ext.StringKt;
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class CloudFileClearTask implements Function0 {

   public final int kind;

   public final CloudFileActivity activity;

   public CloudFileClearTask(CloudFileActivity activity, int index) {
       this.kind = index;
       this.activity = activity;
   }

   @Override
   public final Object invoke() {
       Unit unit = Unit.INSTANCE;
       CloudFileActivity activity1 = activity;
       switch (kind) {
           case 0: {
               CloudFileViewModel viewModel = (CloudFileViewModel) activity1.getViewModel();
               viewModel.downloadAll = false;
               Job job1 = viewModel.fileSizeJob;
               // Each job is cancelled only when set; a null job has nothing running.
               if (job1 != null) {
                   ((JobSupport) job1).cancel(null);
               }
               Job job = viewModel.downloadJob;
               if (job != null) {
                   ((JobSupport) job).cancel(null);
               }
               // Only the download job reference is reset; fileSizeJob is cancelled but stays
               // assigned.
               viewModel.downloadJob = null;
               activity1.transferDialog = null;
               return unit;
           }
           default: {
               // Taken for every kind other than 0; no job is cancelled on this path.
               StringKt.logEventOrEmptyBundle("cloud_file_download_bg");
               activity1.transferDialog = null;
               return unit;
           }
       }
   }

}
