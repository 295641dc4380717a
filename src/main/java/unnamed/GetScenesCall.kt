package unnamed

import java.util.HashMap

/**
 * Errors from getScenes propagate to the caller; no fallback is applied.
 */
suspend fun GetScenesCall(params: @JvmSuppressWildcards HashMap<String, Any>) =
    ApiClient.getApi().getScenes(params)
