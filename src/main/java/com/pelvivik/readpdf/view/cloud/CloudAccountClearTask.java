/*
 * Callback whose behavior depends on kind. Kind 0 cancels and clears the view model's upload job;
 * any other value only drops the activity's reference to the transfer dialog.
 */
package com.pelvivik.readpdf.view.cloud;

import com.pelvivik.readpdf.viewmodel.CloudAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class CloudAccountClearTask implements Function0 {

   public final int kind;

   public final CloudAccountActivity activity;

   public CloudAccountClearTask(CloudAccountActivity activity, int index) {
       this.kind = index;
       this.activity = activity;
   }

   @Override
   public final Object invoke() {
       Unit unit = Unit.INSTANCE;
       CloudAccountActivity activity1 = activity;
       switch (kind) {
           case 0: {
               CloudAccountViewModel viewModel = (CloudAccountViewModel) activity1.getViewModel();
               // A null job means no upload is running, so there is nothing to cancel.
               Job job = viewModel.uploadJob;
               if (job != null) {
                   job.cancel(null);
               }
               // Reset even when it was already null, so the field never keeps a cancelled job.
               viewModel.uploadJob = null;
               // Both branches end by dropping the dialog reference.
               activity1.transferDialog = null;
               return unit;
           }
           default: {
               activity1.transferDialog = null;
               return unit;
           }
       }
   }

}
