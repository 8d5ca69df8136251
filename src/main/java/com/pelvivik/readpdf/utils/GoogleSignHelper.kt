package com.pelvivik.readpdf.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope

/**
 * Lớp trợ giúp để xử lý đăng nhập bằng tài khoản Google
 */
class GoogleSignHelper(
    private val activity: ComponentActivity,
    val successCallback: (GoogleSignInAccount) -> Unit,
    val failureCallback: (String) -> Unit
) {
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this helper has
     * to be created during activity setup, for example as a field or in onCreate.
     */
    private val signInLauncher: ActivityResultLauncher<Intent>? =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            val isOk = result?.resultCode == Activity.RESULT_OK
            // A non-OK result without data, such as a plain cancel, invokes neither callback; one
            // carrying an error status in its data reaches the failure callback.
            if (isOk || result?.data != null) {
                val data = result?.data
                handleSignInResult(data)
            }
        }

    private fun handleSignInResult(data: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when sign-in failed. A null account is reported as a
            // failure too; the failure callback gets a message.
            val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
            if (account == null) {
                failureCallback("account is null")
                return
            }

            successCallback(account)
        } catch (e: ApiException) {
            failureCallback(e.message ?: e.toString())
        }
    }

    /**
     * Bắt đầu quy trình đăng nhập bằng tài khoản Google
     */
    fun signIn() {
        val googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        val operation = GoogleSignIn.getClient(activity, googleSignInOptions)
        // Signing out first drops the cached account, so the chooser is offered again instead of
        // reusing the last one.
        operation.signOut()
        
        // The drive.file scope limits Drive access to files the app creates or the user opens with
        // it. Email is requested as well.
        val builder = GoogleSignInOptions.Builder(googleSignInOptions)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .requestEmail()
            
        val clientOptions = builder.build()
        val client = GoogleSignIn.getClient(activity, clientOptions)
        val intent = client.signInIntent
        
        signInLauncher?.launch(intent)
    }
}
