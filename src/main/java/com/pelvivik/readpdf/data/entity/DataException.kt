/*
 * Sealed set of error values, each with a code and an optional message. The class does not extend
 * Throwable, so instances cannot be thrown.
 */
package com.pelvivik.readpdf.data.entity

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext

sealed class DataException(val errorCode: Int, val errorMsg: String?) {


    override fun toString(): String {
        // Uses the runtime class name, so a LocalError prints as
        // "com.pelvivik.readpdf.data.entity.DataException$LocalError: errorCode: 0, errorMsg:
        // null".
        return "${javaClass.name}: errorCode: $errorCode, errorMsg: $errorMsg"
    }

    /**
     * 网络连接错误
     */
    class NetworkConnectFailed protected constructor() :
        DataException(ERROR_CODE_PRIVATE, null) {

        companion object {

            private val ERROR_CODE_PRIVATE = 0

            private val ERROR_MSG: String = appContext.getString(R.string.net_status_bad)
        }
    }

    /**
     * 服务器相关错误
     */
    class ServerError protected constructor() :
        DataException(ERROR_CODE_PRIVATE, null) {

        companion object {
            private val ERROR_CODE_PRIVATE = 0
        }
    }

    /**
     * 云盘账号相关错误
     */
    class CloudUserAuthError(errorCode: Int, errorMsg: String?) : DataException(errorCode, errorMsg) {

        companion object {
            /**
             * Shared instance with code -2 and an empty, not null, message.
             */
            val DEFAULT = CloudUserAuthError(-2, "")
        }
    }

    /**
     * 本地错误
     */
    class LocalError : DataException {
        /**
         * The one-argument form fixes the code at 0.
         */
        constructor(errorMsg: String?) : super(ERROR_CODE_PRIVATE, errorMsg)
        constructor(errorCode: Int, errorMsg: String?) : super(errorCode, errorMsg)

        companion object {
            private const val ERROR_CODE_PRIVATE = 0
        }
    }
}
