/*
 * Serves as an IntentHandler for permission status and requests. Two lazily resolved services,
 * PermissionChecker and PermissionManager, are built by createServiceFactory with the same
 * arguments and back the checks, while handleIntent only opens MainActivity. The query methods
 * return 0 for success and -1 otherwise. They also return -1, or false for canHandle, when a
 * service resolves to null.
 */
package app.velmevel.permission

import android.content.Context
import android.content.Intent
import android.os.Build
import app.route.registry.IntentHandler
import app.util.service.lookup.createServiceFactory
import com.ra.ui.MainActivity
import app.common.core.feature.permission.api.PermissionChecker
import app.common.core.feature.permission.api.PermissionManager

/**
 * 权限状态查询与申请入口
 */
class PermissionHelper : IntentHandler {

    private val resultError = -1
    /**
     * Holds 0, the success code returned by getResultCode and handleFallback.
     */
    private var resultOk = 0

    /**
     * Resolved on first use and then cached. The cast yields null when no service is found, and
     * every caller guards against that with ?.
     */
    private val permissionHelper by lazy{
        val alias = ""
        val factory = createServiceFactory(byteArrayOf(), 242, alias, PermissionChecker::class.java)
        if (alias.isNotEmpty()) {
            factory.options.alias = alias
        }
        factory.getService() as PermissionChecker?
    }
    /**
     * Lazily resolved in the same way as permissionHelper; only getResultCode uses it.
     */
    private val permissionManager by lazy{
        val alias = ""
        val factory = createServiceFactory(byteArrayOf(), 242, alias, PermissionManager::class.java)
        if (alias.isNotEmpty()) {
            factory.options.alias = alias
        }
        factory.getService() as PermissionManager?
    }
    override fun handleIntent(context: Context, intent: Intent?): Int {
        val launchIntent = Intent(context, MainActivity::class.java)

        // Forwards the incoming URI to MainActivity. A null intent or null data leaves the launch
        // intent without data.
        intent?.data?.let { launchIntent.data = it }

        context.startActivity(launchIntent)
        return 0;
    }

    override fun getStatus(context: Context): Int {
        permissionHelper?.let {
            if (!it.hasPermission(context)) return -1

            val count: Int = it.getCount(context)
            // For example, a count of 3 gives 0 and a count of 0 gives -1.
            return if(count>0) 0 else -1
        }
        return -1
    }

    override fun getResultCode(context: Context): Int {
         permissionManager?.let {
            // On TIRAMISU and later, the request is made without checking hasPermission. Below
            // that, it is made only when hasPermission is true, otherwise -1 is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.requestPermissions()
                return resultOk
            }else{
                if(!it.hasPermission(context)) return -1
                it.requestPermissions()
                return resultOk
            }
        }
        return -1;
    }

    override fun handleFallback(context: Context, intent: Intent?): Int {
        permissionHelper?.let {
            // A permission that is already granted returns -1; a missing one triggers
            // requestPermissions(context) and returns 0.
            if(it.hasPermission(context)) return resultError
            it.requestPermissions(context)
            return resultOk
        }
        return resultError
    }

    override fun canHandle(context: Context): Boolean {
        // Comparing with true turns a null service into false.
        return permissionHelper?.hasPermission(context)==true
    }
}
