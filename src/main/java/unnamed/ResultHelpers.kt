package unnamed

import com.cssq.base.net.BaseResponse

// The view models' names for BaseResponse's two handlers: the success ones run the block with the
// reply's data, the failure ones show the reply's error message. Each returns the reply to chain on.

inline fun <T> BaseResponse<T>.ifSuccess(block: (T) -> Unit): BaseResponse<T> = mapSuccess(block)

inline fun <T> BaseResponse<T>.handleSuccess(block: (T) -> Unit): BaseResponse<T> = mapSuccess(block)

inline fun <T> BaseResponse<T>.onSuccess(block: (T) -> Unit): BaseResponse<T> = mapSuccess(block)

inline fun <T> BaseResponse<T>.ifFailure(block: () -> Unit): BaseResponse<T> {
    if (!isSuccess()) block()
    return this
}

fun BaseResponse<*>.handleFailure() = handleError()

fun BaseResponse<*>.checkResult() = handleError()
