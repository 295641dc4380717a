package unnamed

import com.permissionx.guolindev.callback.RequestCallback

/** PermissionX's result callback: (allGranted, grantedList, deniedList). */
typealias PermissionRequestCallback = RequestCallback
