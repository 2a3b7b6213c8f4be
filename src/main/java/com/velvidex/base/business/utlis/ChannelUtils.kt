/*
 * Reads the CHANNEL meta-data string from the app's own manifest entry and compares it with fixed
 * market names. Every check queries PackageManager again. A missing bundle or key gives an empty
 * string, which matches no market. The comparison is exact, so "Huawei" is not "huawei".
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager
import com.velvidex.base.business.base.BaseApp

/**
 * 渠道: 读取 manifest 中的 meta-data CHANNEL
 */
object ChannelUtils {

    fun getChannel(): String {
        val context = BaseApp.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    fun isMarketHuaWei() = getChannel() == "huawei"

    fun isMarketHonor() = getChannel() == "honor"

    fun isMarketXiaomi() = getChannel() == "xiaomi"

    fun isMarketOppo() = getChannel() == "oppo"

    fun isMarketViVo() = getChannel() == "vivo"
}
