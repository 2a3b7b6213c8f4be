/*
 * Holds process-wide statics. onCreate stores the application as context, and a subclass then
 * assigns appInfo. isDebug asks appInfo again on every read. Both lateinits throw if they are read
 * before they are set.
 */
package com.velvidex.base.business.base

import android.app.Application
import android.content.Context
import com.velvidex.base.business.info.IAppInfo

/**
 * 基础 Application: 保存 Context, 壳工程在启动时交入 appInfo
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
        lateinit var appInfo: IAppInfo
        val isDebug: Boolean get() = appInfo.isDebug()
    }
}
