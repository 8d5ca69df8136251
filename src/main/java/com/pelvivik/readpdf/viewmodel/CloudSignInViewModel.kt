/*
 * Saves a signed-in Google account as a CloudAccount row on the IO dispatcher, storing an empty
 * string when the email or display name is missing.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.local.CloudAccountDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloudSignInViewModel : DocumentViewModel() {
    fun insertGoogleAccount(account: GoogleSignInAccount) {
        // The function returns at once, and the insert finishes later on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val cloudAccount =
                CloudAccount(email = account.email ?: "", name = account.displayName ?: "")
            (fileDaoLazy.value as CloudAccountDao).insert(cloudAccount)
        }
    }
}
