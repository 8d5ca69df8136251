/*
 * Uploads local files to Google Drive for a chosen account and keeps track of which stored cloud
 * accounts still exist on the device. startUpload builds a Drive client into the shared drive
 * field and then uploads each file through uploadFile, which relies on that field already being
 * set. Every upload state goes through updateUploadStatus, which sets it on the main thread. Only
 * getAccounts republishes the account list.
 */
package com.pelvivik.readpdf.viewmodel

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.DataException
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.getAppContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudAccountViewModel : DocumentViewModel() {
    private val accountsData = MutableLiveData<List<CloudAccount>>()
    val accounts: LiveData<List<CloudAccount>>
        get() = accountsData
    private val uploadStatusData = MutableLiveData<Status<*>>()
    val uploadStatus: LiveData<Status<*>>
        get() = uploadStatusData
    /**
     * Callers can cancel the running upload through this job, and a cancelled job posts no status.
     */
    @JvmField
    var uploadJob: Job? = null
    private var drive: Drive? = null

    fun startUpload(cloudAccount: CloudAccount, files: ArrayList<FileModel>) {
        // Only one upload runs at a time, because a new request cancels the previous job first.
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                updateUploadStatus(Status.Loading<Any>(files, null))
                // If no device Google account has this email, the !! throws and the catch reports
                // a failure.
                val authAccount = findAccount(getAppContext(), cloudAccount.email)!!
                val credential = GoogleAccountCredential.usingOAuth2(getAppContext(),
                    listOf("https://www.googleapis.com/auth/drive.file"))
                credential.setSelectedAccount(authAccount)
                val service = Drive.Builder(NetHttpTransport(),
                    JacksonFactory.getDefaultInstance(),
                    credential).build()
                drive = service
                // Cancellation is checked between files, so a cancel takes effect at the next
                // file, not inside a blocking execute.
                files.forEach { fileModel ->
                    ensureActive()
                    uploadFile(fileModel, files)
                }
                // Success is posted one second after the last file, and a cancel during this wait
                // skips it.
                delay(1000)
                updateUploadStatus(Status.Success<Any>(files, null))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // Cancellation is not shown as an error. Any other throwable becomes a LocalError,
                // with an empty message if it has none.
                if (throwable !is CancellationException)
                    updateUploadStatus(Status.Failure<Any>(
                        DataException.LocalError(
                            throwable.message ?: ""
                        )
                    ))
            }
        }
    }

    /**
     * Returns the first com.google account whose name equals the email, or null.
     */
    private fun findAccount(context: Context, email: String?): Account? {
        val manager = AccountManager.get(context)
        for (acc in manager.getAccountsByType("com.google")) {
            if (acc.name == email) return acc
        }
        return null
    }

    private fun uploadFile(fileModel: FileModel, files: List<FileModel>) {
        val path: String = fileModel.filePath
        val fileMetadata = File()
        fileMetadata.setName(java.io.File(path).name)
        val filePath = java.io.File(path)
        val mediaContent = FileContent(fileModel.mimeType, filePath)
        val request = drive!!.files().create(fileMetadata, mediaContent)
        val uploader: MediaHttpUploader = request.mediaHttpUploader
        uploader.setDirectUploadEnabled(false)
        // 10 MiB is a multiple of the uploader's 256 KiB unit. A 25 MiB file goes as 10, 10 and 5
        // MiB requests.
        uploader.setChunkSize(10 * 1024 * 1024)
        // Republishes the loading state while the chunked upload progresses
        uploader.setProgressListener { progressUploader ->
            when (progressUploader.uploadState) {
                MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS -> updateUploadStatus(Status.Loading<Any>(files, null))
                MediaHttpUploader.UploadState.MEDIA_COMPLETE -> updateUploadStatus(Status.Loading<Any>(files, null))
                else -> {}
            }
        }
        // Blocks until this file is uploaded. A failure here ends the loop and skips the remaining
        // files.
        request.execute()
    }

    /**
     * Keeps only stored accounts that still match a device account, then publishes them on
     * viewModelScope's main dispatcher.
     */
    fun getAccounts() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val list: ArrayList<CloudAccount> = arrayListOf()
                fileDaoLazy.value.getAll().forEach { account ->
                    if (findAccount(getAppContext(), account.email) != null) {
                        list.add(account)
                    }
                }
                list
            }
            accountsData.value = result
        }
    }

    /**
     * Insert, remove and update leave accounts untouched, so call getAccounts afterwards to see
     * changes.
     */
    fun insertNewAccount(account: CloudAccount) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fileDaoLazy.value.insert(account)
            }
        }
    }

    fun removeCurrentAccount(account: CloudAccount) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fileDaoLazy.value.delete(account)
            }
        }
    }

    fun updateCurrentAccount(account: CloudAccount) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fileDaoLazy.value.update(account)
            }
        }
    }

    /**
     * The value is set on the main thread, as LiveData.setValue requires, so uploads may call this
     * from IO.
     */
    fun updateUploadStatus(status: Status<*>) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                uploadStatusData.value = status
            }
        }
    }
}
