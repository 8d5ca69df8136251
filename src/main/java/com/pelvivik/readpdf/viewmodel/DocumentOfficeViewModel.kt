/*
 * Holds the on-screen state of an office document viewer as LiveData and drives the document
 * through the Application object that setData stores. setData must run first, because goToPage,
 * toggleHighlight and updateSearch all read that object, and updateSearch throws when it is
 * absent. Highlight mode gates searching: the first updateSearch only switches it on, and leaving
 * the mode clears the highlight and the search text. Bookmark state lives on the FileModel and is
 * read and changed on the IO dispatcher through the DAOs.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.view.office.DocumentOfficeCallback
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2
import com.wxiwei.office.macro.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentOfficeViewModel : DocumentViewModel() {

    private val officeBookmarksDao by lazy(ComponentFactory2<com.pelvivik.readpdf.data.local.BookmarksDao>(1))

    private val _fileData: MutableLiveData<FileModel?> = MutableLiveData()
    val fileData: MutableLiveData<FileModel?> get() = _fileData

    /**
     * Typed as Any, but each method that reads it casts it to Application. goToPage quietly
     * returns on any other value, while toggleHighlight and updateSearch would throw.
     */
    private val _applicationData: MutableLiveData<Any?> = MutableLiveData()
    val applicationData: MutableLiveData<Any?> get() = _applicationData

    private val _extraData: MutableLiveData<Any?> = MutableLiveData()
    val extraData: MutableLiveData<Any?> get() = _extraData

    private val _highlightMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val highlightMode: MutableLiveData<Boolean> get() = _highlightMode

    private val _searchFound: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchFound: MutableLiveData<Boolean> get() = _searchFound

    private val _searchActive: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchActive: MutableLiveData<Boolean> get() = _searchActive

    private val _searchText: MutableLiveData<String?> = MutableLiveData()
    val searchText: MutableLiveData<String?> get() = _searchText

    private val _searchQuery: MutableLiveData<Int?> = MutableLiveData()
    val searchQuery: MutableLiveData<Int?> get() = _searchQuery

    private val _pageData: MutableLiveData<Int?> = MutableLiveData()
    val pageData: MutableLiveData<Int?> get() = _pageData

    private val _bookmarkFlagData: MutableLiveData<Float?> = MutableLiveData()
    val bookmarkFlagData: MutableLiveData<Float?> get() = _bookmarkFlagData

    /**
     * The second item must be a `FileModel`, or the cast throws. The bookmark check runs on IO, so
     * `fileData` is published before `isBookmarked` is filled in and published again after.
     */
    fun setData(data: Triple<Any?, Any?, Any?>) {
        _applicationData.value = data.first
        val fileData = data.second as FileModel
        viewModelScope.launch(Dispatchers.IO) {
            // Mutates the same FileModel instance that is published synchronously below, so
            // observers already holding it can see the flag change before this repost arrives.
            fileData.isBookmarked = officeBookmarksDao.findByPath(fileData.filePath) != null
            _fileData.postValue(fileData)
        }
        // Published at once with whatever isBookmarked the caller's model carried, and the IO
        // repost above corrects it. setValue notifies active observers immediately, so an observer
        // of fileData that reads extraData at this point still sees the previous value.
        _fileData.value = fileData
        _extraData.value = data.third
    }

    /**
     * Scrolls the open document to the top of page [pageNumber], counted from 1.
     */
    fun goToPage(pageNumber: Int) {
        val application = applicationData.value as? Application ?: return
        // Page n maps to (n - 1) / pagesCount, so page 3 of 10 scrolls to 0.2 and page 1 scrolls
        // to 0. maxOf keeps a zero page count from dividing by zero.
        application.scrollByPercent((pageNumber - 1f) / maxOf(1, application.pagesCount))
    }

    fun toggleHighlight() {
        // A null mode counts as off, so the first call turns highlighting on.
        val isHighlighted = !(_highlightMode.value ?: false)
        _highlightMode.value = isHighlighted

        if (!isHighlighted) {
            // leaving highlight mode clears the search state
            (_applicationData.value as Application?)?.removeHighLight()
            _searchText.value = ""
            // Written only when true, because setValue notifies observers even with an unchanged
            // false.
            if (_searchFound.value == true) {
                _searchFound.value = false
            }
        }
    }

    fun recordOrRemoveBookmarks(fileModel: FileModel, result: DocumentOfficeCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fileModel.isBookmarked) {
                removeBookmark(fileModel.filePath)
            } else {
                addBookmark(fileModel.filePath)
            }
            // The flag flips only after the DAO call returns. If that call throws, the coroutine
            // ends and the callback is never invoked.
            fileModel.isBookmarked = !fileModel.isBookmarked

            // The callback runs on the main thread with the new state, so it can touch views.
            withContext(Dispatchers.Main) {
                result.invoke(fileModel.isBookmarked)
            }
        }
    }

    fun updateSearch(paramView: View) {
        // With highlight mode off, this call only enables it, and the search runs on the next
        // call.
        if (_highlightMode.value == true) {
            val searchString = _searchText.value
            // A null search text is passed to find as it is. An unset application makes
            // checkNotNull throw.
            if ((checkNotNull(_applicationData.value) as Application).find(searchString)) {
                if (_searchFound.value == false) {
                    _searchFound.value = true
                }
            } else {
                _searchFound.value = false
            }
            // The soft keyboard is hidden after every search, hit or miss, using the window token
            // of the view passed in.
            val imm =
                (Utils.getApp()
                    .getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager?
            imm?.hideSoftInputFromWindow(paramView.windowToken, 0)
        } else {
            toggleHighlight()
        }
    }

}
