package unnamed

import java.util.HashMap

/**
 * Any exception from centerUpdatePassword reaches the caller; nothing here retries it.
 */
suspend fun centerUpdatePasswordCall(params: @JvmSuppressWildcards HashMap<String, Any>) =
    ApiClient.getApi().centerUpdatePassword(params)
