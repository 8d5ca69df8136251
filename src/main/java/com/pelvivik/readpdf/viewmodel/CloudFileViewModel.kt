/*
 * Backs a Google Drive file browser: it lists the Drive files of the device account whose name
 * matches the stored email, renames and deletes them, and downloads chosen files into a local
 * cache directory. Each operation reports through its own LiveData of Status, usually Loading
 * first, then Success or Failure after the network work on Dispatchers.IO. refreshList must run
 * before the other calls because it builds the Drive client they dereference. Downloads run one
 * after another inside downloadJob, while a separate fileSizeJob polls the growing temp file to
 * publish per-file progress.
 */
package com.pelvivik.readpdf.viewmodel

import android.accounts.Account
import android.accounts.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File as GoogleFile
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.DataException
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudFileViewModel : DocumentViewModel() {

    /**
     * Set only by refreshList, so the later calls that use drive!! throw while it is null, and
     * their catch blocks turn that into a Failure status.
     */
    var drive: Drive? = null

    private val listStatus = MutableLiveData<Status<List<FileModel>>>()
    val listStatusLive: LiveData<Status<List<FileModel>>> = listStatus
    /**
     * downloadJob runs the whole sequential download loop; fileSizeJob is the progress poller for
     * the file currently being downloaded.
     */
    @JvmField var downloadJob: Job? = null
    @JvmField var fileSizeJob: Job? = null

    /**
     * Count of selected entries, reset to 0 whenever the list is refreshed.
     */
    val selectedSize = MutableLiveData(0)
    val selectedSizeLive: LiveData<Int> = selectedSize
    val fileType = MutableLiveData(CloudFileType.NORMAL)
    val fileTypeLive: LiveData<CloudFileType> = fileType
    val renameStatus = MutableLiveData<Status<FileModel>>()
    val renameStatusLive: LiveData<Status<FileModel>> = renameStatus
    val deleteStatus = MutableLiveData<Status<List<FileModel>>>()
    val deleteStatusLive: LiveData<Status<List<FileModel>>> = deleteStatus
    val downloadStatus = MutableLiveData<Status<List<FileModel>>>()
    val downloadStatusLive: LiveData<Status<List<FileModel>>> = downloadStatus

    lateinit var account: CloudAccount
    @JvmField var downloadAll = false

    fun changeModel(fileType: CloudFileType) {
        viewModelScope.launch {
            this@CloudFileViewModel.fileType.value = fileType
        }
    }

    fun deleteCloudFiles(list: ArrayList<FileModel>) {
        viewModelScope.launch {
            // Loading is set on the main thread before the IO work starts, so observers see it
            // first.
            deleteStatus.value = Status.Loading(null, null)
            val deleted = withContext(Dispatchers.IO) {
                try {
                    // Deletes in list order; the first failing call stops the loop, so earlier
                    // files stay deleted even though Failure is reported.
                    list.forEach {
                        drive!!.files().delete(it.cloudId).execute()
                    }
                    true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // LiveData.value must be set on the main thread, hence the switch; returning
                    // false then skips the Success assignment below.
                    withContext(Dispatchers.Main) {
                        deleteStatus.value =
                            Status.Failure(DataException.LocalError(e.message ?: ""))
                    }
                    false
                }
            }
            // Success carries a copy of the list, so later changes to the caller's ArrayList do
            // not alter the reported value.
            if (deleted) deleteStatus.value = Status.Success(list.toList(), null)
        }
    }

    fun refreshList() {
        viewModelScope.launch {
            listStatus.value = Status.Loading(null, null)
            val newStatus = withContext(Dispatchers.IO) {
                val list = arrayListOf<FileModel>()
                try {
                    val email = account.email
                    val accounts: Array<Account> =
                        AccountManager.get(getAppContext())
                            .getAccountsByType("com.google")
                    // Throws if no Google account on the device has this email; the catch below
                    // reports it as a LocalError.
                    val accountExist = accounts.firstOrNull { it.name == email }!!

                    // The credential asks only for the DRIVE_FILE scope.
                    val credential =
                        GoogleAccountCredential.usingOAuth2(getAppContext(), listOf(DriveScopes.DRIVE_FILE))
                    credential.selectedAccount = accountExist

                    val build = Drive.Builder(
                        NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential
                    )
                        .build()
                    // Kept for renameFile, deleteCloudFiles and downloadFile.
                    this@CloudFileViewModel.drive = build

                    val query = build.files().list()
                        .setFields("nextPageToken, files(id, name, mimeType, size, modifiedTime, parents)")
                    val files = arrayListOf<GoogleFile>()
                    // Pages are fetched until Drive returns no nextPageToken; a first page with
                    // token A leads to a second request with A, and a second page without a token
                    // ends the loop.
                    do {
                        val page = query.execute()
                        files.addAll(page.files)
                        query.setPageToken(page.nextPageToken)
                    } while (query.pageToken != null)

                    // Entries without a size (e.g. folders) are skipped
                    files.forEach {
                        if (it.size != null) {
                            list.add(
                                FileModel(
                                    it.name, it.mimeType,
                                    it.modifiedTime.value / 1000,
                                    it.size.toLong()
                                ).apply { cloudId = it.id }
                            )
                        }
                    }

                    return@withContext Status.Success<List<FileModel>>(list, null)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // An auth error that the user can resolve is mapped to its own error type so
                    // observers can tell it apart from other failures.
                    return@withContext Status.Failure<List<FileModel>>(
                        if (e is UserRecoverableAuthIOException)
                            DataException.CloudUserAuthError.DEFAULT
                        else DataException.LocalError(e.message ?: "")
                    )
                }
            }
            listStatus.value = newStatus
            selectedSize.value = 0
        }
    }

    fun renameFile(fileModel: FileModel) {
        viewModelScope.launch {
            renameStatus.value = Status.Loading(null, null)
            val renamed = withContext(Dispatchers.IO) {
                try {
                    // The resource sent carries only the name, so the update changes just the
                    // name; fileModel.name must already hold the new one.
                    val new = GoogleFile().apply { name = fileModel.name }
                    drive!!.files().update(fileModel.cloudId, new).execute()
                    true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        renameStatus.value =
                            Status.Failure(DataException.LocalError(e.message ?: ""))
                    }
                    false
                }
            }
            if (renamed) renameStatus.value = Status.Success(fileModel, null)
        }
    }

    private suspend fun downloadFile(m: FileModel, list: ArrayList<FileModel>) {
        val rootPath = FileModel.cacheDir.value
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(rootPath))
        var oldName = localFileName(m.name)

        val fileEx: String
        val fileNa: String

        // The split is at the first dot, so report.v2.pdf gives report plus .v2.pdf and a clash
        // produces report(1).v2.pdf; a name like .pdf gives an empty base and (1).pdf.
        val indexOf = oldName.indexOf('.')
        if (indexOf != -1) {
            fileEx = oldName.substring(indexOf)
            fileNa = oldName.substring(0, indexOf)
        } else {
            fileEx = ""
            fileNa = oldName
        }

        // Append "(n)" until the name no longer collides with an existing file
        var index = 1
        while (true) {
            val exists = File(rootPath, oldName).exists()
            if (exists) {
                oldName = "${fileNa}(${index++})$fileEx"
            } else break
        }

        // Paths are joined by plain concatenation, so rootPath must already end with a separator.
        val localPath = rootPath + oldName
        // Remember where this cloud file is stored locally
        var storedPath by Preference("CLOUD_FILE${m.cloudId}", "")
        // Saved under a key built from the cloud id, so the local copy can be found again later.
        storedPath = localPath

        val localFile = File(localPath)

        val nameWithoutExtension = localFile.nameWithoutExtension
        val pa = localFile.parent ?: ""
        // The temp file sits in the same directory with its last extension replaced:
        // /cache/report(1).v2.pdf downloads into /cache/report(1).v2.temp.
        val copyTempPath = if (pa.isEmpty()) {
            "${nameWithoutExtension}.temp"
        } else {
            "$pa${File.separator}${nameWithoutExtension}.temp"
        }

        val request = drive!!.files().get(m.cloudId)

        // Opened before the poller starts and closed in the finally block whether or not the
        // download succeeds.
        val fos = FileOutputStream(copyTempPath)

        // Polls the size of the temp file to report download progress
        fileSizeJob?.cancel()
        // This runs on its own scope, not viewModelScope, so the cancel above, the transferred flag or
        // the cancel after the download ends it.
        fileSizeJob = CoroutineScope(Dispatchers.Default).launch {
            // The poller stops once startDownload marks this file transferred after it finishes, so it
            // ends one poll after each download.
            if (m.isTransferred) return@launch
            delay(500)
            while (true) {
                // Percent of bytes written so far: 2,500,000 of 10,000,000 gives 25; a size of 0
                // gives 0 instead of dividing by zero.
                val p = if (m.size > 0) (File(copyTempPath).length() * 100 / m.size).toInt() else 0
                LogUtils.log("startFileSizeListen $p")
                m.progress = p
                updateDownloadStatus(Status.Loading(list, null))
                if (m.isTransferred) return@launch
                delay(500)
            }
        }

        try {
            val downloader = MediaHttpDownloader(
                drive!!.requestFactory.transport, drive!!.requestFactory.initializer
            )
            // alt=media asks Drive for the file content rather than its metadata.
            downloader.download(request.buildHttpRequestUrl().set("alt", "media"), fos)
        } finally {
            // The poller is stopped before the rename so it can't read the temp file afterwards.
            withContext(NonCancellable) { fileSizeJob?.cancelAndJoin() }
            fos.close()
        }

        // Reached only after a successful download; if it throws, the temp file stays and the
        // exception goes up to startDownload.
        FileUtils.rename(copyTempPath, File(localPath).name)
    }

    private fun localFileName(name: String): String {
        // Path separators become underscores so each Drive name stays one path component; .
        // becomes _ and .. becomes __.
        val n = name.replace('/', '_').replace('\\', '_')
        return if (n == "." || n == "..") n.replace('.', '_') else n
    }

    private fun updateDownloadStatus(status: Status<List<FileModel>>) {
        // Launched through viewModelScope on Main, so the IO loop and the Default poller can both
        // call it.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                downloadStatus.value = status
            }
        }
    }

    fun startDownload(list: ArrayList<FileModel>, downloadAll: Boolean) {
        this.downloadAll = downloadAll
        // A new request cancels the running loop; files already finished keep their transferred
        // state.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                for (m in list) {
                    // A file that is already present is not fetched again, but it is still marked
                    // complete and transferred.
                    if (!m.exists()) {
                        downloadFile(m, list)
                    }
                    m.progress = 100
                    m.isTransferred = true
                    updateDownloadStatus(Status.Loading(list, null))
                    // Asks the media scanner to index the file so other apps can see it.
                    com.pelvivik.readpdf.utils.FileUtils.scanMediaFiles(getAppContext(), listOf(m.getCloudFilePath()))
                    // Waits one second between files.
                    delay(1000)
                }
                updateDownloadStatus(Status.Success(list, null))
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation from a newer startDownload or from clearing the view model is not
                // reported as a failure.
                if (e !is CancellationException)
                    updateDownloadStatus(Status.Failure(DataException.LocalError(e.message ?: "")))
            }
        }
    }

    /**
     * Launched on viewModelScope so the value is set on the main thread.
     */
    fun updateSelectSize(totalSelect: Int) {
        viewModelScope.launch {
            selectedSize.value = totalSelect
        }

    }

}
