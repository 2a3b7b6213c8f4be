/*
 * Gets device identifiers through BaseApp.context. A missing ANDROID_ID becomes an empty string,
 * and the OAID comes from OaidService.
 */
package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp

object MDevice {

    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApp.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getOaid() = OaidService.getOaid(BaseApp.context)
}
