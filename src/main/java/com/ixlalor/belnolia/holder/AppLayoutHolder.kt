/*
 * Shows a WhiteApp as a list row with its icon and label, and launches that app when the icon is
 * tapped. A tap goes through handleItemClick, which first calls StatusBarUtils.prepareAppLaunch
 * and then picks a route. Clones go to startMultiApp. The packages com.android.incallui and
 * com.android.contacts go to jumpToComponent. Every other package goes to startNormalApp, which
 * falls back to jumpToComponent when the package manager offers no launch intent. jumpToComponent
 * asks getComponentName for a launcher activity and starts nothing when none resolves.
 */
package com.ixlalor.belnolia.holder

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ApiException
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.InBreathModeActivity
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.databinding.AppItemBinding
import com.ixlalor.belnolia.utils.MultiAppUtils
import com.ixlalor.belnolia.utils.StatusBarUtils
import com.ixlalor.belnolia.utils.LogUtils2
import com.oplus.compat.content.d_2

class AppLayoutHolder(private val binding: AppItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG = "AppLayoutHolder"
    }

    /**
     * The context is read from the bound root view on first access and then kept for this holder.
     */
    private val contextDelegate = lazy { binding.root.context }
    val context: Context? by contextDelegate

    fun bindData(appData: WhiteApp) {
        val context = binding.root.context
        val packageManager = context.packageManager
        val appPackageName = appData.appPackageName

        // Both this call and getApplicationInfo below throw NameNotFoundException for a package
        // that is not installed, and bindData does not catch it.
        binding.appIcon.setImageDrawable(packageManager.getApplicationIcon(appPackageName))
        binding.appIcon.setOnClickListener { handleItemClick(appPackageName, appData, this, context, it) }

        if (InBreathModeActivity.isLightMode()) {
            binding.appName.setTextColor(context.getColor(R.color.text_color_black))
        }

        // Clones take their label from the bean's appName, while other apps take the label that
        // the package manager loads for the installed package.
        binding.appName.text = if (appData.isClone) appData.appName else {
            packageManager.getApplicationInfo(appPackageName, 0).loadLabel(packageManager)
        }
    }

    private fun handleItemClick(
        appPackageName: String,
        appData: WhiteApp,
        context: AppLayoutHolder,
        contextInput: Context,
        v: View
    ) {
        // This runs before the route is chosen, so clones get it too.
        StatusBarUtils.prepareAppLaunch()
        LogUtils2.debug(TAG, "start activity packageName = $appPackageName")
        if (appData.isClone) {
            // The parameter named context here is the holder itself, passed as this from the click
            // listener.
            context.startMultiApp(appData)
            return
        }

        // These two packages skip the launch intent and are resolved to explicit activity aliases.
        if (appPackageName == "com.android.incallui" || appPackageName == "com.android.contacts") {
            context.jumpToComponent(contextInput, appPackageName)
        } else {
            context.startNormalApp(appPackageName)
        }
    }

    /**
     * Resolves a MAIN/LAUNCHER activity for pkg, or returns null. For example,
     * com.android.incallui queries the contacts package and returns DialtactsActivityAlias if that
     * alias is listed. com.android.contacts returns PeopleActivityAlias in the same way. Any other
     * case returns the first activity the query lists.
     */
    private fun getComponentName(context: Context, pkg: String): ComponentName? {
        var packageName = pkg
        // incallui is resolved through the contacts package
        if (pkg == "com.android.incallui") {
            packageName = "com.android.contacts"
        }
        val intent = Intent("android.intent.action.MAIN", null)
        intent.setPackage(packageName)
        intent.addCategory("android.intent.category.LAUNCHER")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)

        if (resolveInfos.isNotEmpty()) {
            // Matches are checked in query order. If the alias that was asked for is not among
            // them, the code falls through to the first result.
            if (packageName == "com.android.contacts") {
                resolveInfos.forEach { info ->
                    LogUtils2.debug(TAG, "getComponentName: ${info.activityInfo.name}, mRealPkg = $pkg, mPkg = $packageName")
                    if (pkg == "com.android.incallui" && info.activityInfo.name == "com.android.contacts.DialtactsActivityAlias") {
                        return ComponentName(packageName, "com.android.contacts.DialtactsActivityAlias")
                    } else if (pkg == "com.android.contacts" && info.activityInfo.name == "com.android.contacts.PeopleActivityAlias") {
                        return ComponentName(packageName, "com.android.contacts.PeopleActivityAlias")
                    }
                }
            }
            return ComponentName(packageName, resolveInfos[0].activityInfo.name)
        }

        return null
    }

    private fun jumpToComponent(context: Context, pkg: String) {
        val intent = Intent("android.intent.action.MAIN", null)
        intent.addCategory("android.intent.category.LAUNCHER")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // When no component resolves, nothing is started.
        getComponentName(context, pkg)?.let {
            intent.component = it
            LogUtils2.debug(TAG, "jumpToComponent start activity classname = ${it.className}")
        } ?: run {
            LogUtils2.debug(TAG, "jumpToComponent start activity classname = null")
            return
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils2.debug(TAG, "jumpToComponent start white list app error $pkg")
        }
    }

    private fun startMultiApp(app: WhiteApp) {
        // Any exception from building or starting the intent is caught here and only its message
        // is logged.
        runCatching {
            val intent = Intent("android.intent.action.MAIN", null).apply {
                setPackage(app.appPackageName)
                // The class is set only when activityName has text. Otherwise only the package
                // narrows the launcher match.
                if (!app.activityName.isNullOrBlank()) {
                    setClassName(app.appPackageName, app.activityName!!)
                }
                addCategory("android.intent.category.LAUNCHER")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // An ApiException from this call is logged, and the launch still goes ahead.
                try {
                    d_2.n(this, 2048)
                } catch (error: ApiException) {
                    LogUtils2.errorWithThrowable(TAG, "startMultiApp", error)
                }
                // The launch happens inside apply, as part of building the intent, with the clone
                // flag and user id passed along.
                MultiAppUtils.startActivity(this, app.isClone, app.multiAppUserId)
            }
        }.onFailure { error ->
            LogUtils2.error(TAG, error.message.toString())
        }
    }

    fun startNormalApp(appPackageName: String) {
        LogUtils2.debug(TAG, "startNormalApp start activity packageName = $appPackageName  context = $context")
        // A null context, package manager or launch intent leads to the jumpToComponent fallback.
        context?.packageManager?.getLaunchIntentForPackage(appPackageName)?.let {
            try {
                it.setPackage(appPackageName)
                context?.startActivity(it)
                LogUtils2.debug(TAG, "startNormalApp start activity $it")
            } catch (e: ActivityNotFoundException) {
                LogUtils2.debug(TAG, "bindingData start white list app error $appPackageName")
            }
        } ?: context?.let { jumpToComponent(it, appPackageName) }
    }
}
