/*
 * Extension getters that read extras from a possibly null Intent. Each enum getter reads an int
 * extra, finds the entry whose value equals it, and otherwise returns a fixed default. The list
 * getter chooses between the class-typed and the deprecated parcelable API by SDK level.
 */
@file:JvmName("IntentKt")

package com.pelvivik.readpdf.ext

import android.content.Intent
import android.os.Build
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.SelectAction

fun Intent?.getFileModel(): FileModel {
    return this?.getParcelableExtra<FileModel>("file_model")!!
}

fun Intent?.getActionType(): ActionType {
    // A null intent leaves the int null. A missing extra reads as 0, which matches only an entry
    // whose value is 0; otherwise HOME is returned.
    val type: Int? = this?.let {
        it.getIntExtra("action", 0)
    }
    val result = ActionType.entries.find {
        it.value == type
    }
    return result ?: ActionType.HOME
}

fun Intent?.getFromType(): FromType {
    val mainType: Int? = this?.let {
        it.getIntExtra("from", 0)
    }
    val result = FromType.entries.find {
        it.value == mainType
    }
    return result ?: FromType.MAIN
}

fun Intent?.getSelectAction(): SelectAction {
    val mainType: Int? = this?.let {
        it.getIntExtra("select_action", 0)
    }
    val result = SelectAction.entries.find {
        it.value == mainType
    }
    return result ?: SelectAction.SELECT_MERGE
}

/**
 * From TIRAMISU on, the class-typed overload is used. Both branches turn a null intent or a
 * missing extra into an empty list, and both return a new ArrayList.
 */
fun Intent?.getFileModelList() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    val list = this?.let {
        it.getParcelableArrayListExtra("file_model_list", FileModel::class.java)
    } ?: listOf()
    ArrayList(list)
} else {
    @Suppress("DEPRECATION")
    val list = this?.getParcelableArrayListExtra<FileModel>("file_model_list")
        ?: listOf()
    ArrayList(list)
}
