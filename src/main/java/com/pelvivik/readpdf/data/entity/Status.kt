/*
 * Wraps a result as Success, Failure or Loading, each carrying an untyped data value and an
 * optional DataException; T is not tied to the type of data.
 */
package com.pelvivik.readpdf.data.entity

sealed class Status<T>(val data: Any?, val error: DataException?) {
    /**
     * The when needs no else because these three classes are the only direct subclasses of the
     * sealed class.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "success:$data]"
            is Failure -> "error:$error]"
            is Loading -> "loading~"
        }
    }
    class Success<T>(data: Any?, error: DataException?) : Status<T>(data, error)
    class Failure<T>(data: Any?, error: DataException?) : Status<T>(data, error) {
        /**
         * Builds a failure that carries no data.
         */
        constructor(error: DataException?) : this(null, error)
    }
    class Loading<T>(data: Any?, error: DataException?) : Status<T>(data, error)
}
