// Stand-in for the device's OAID identifier service, which these machines lack: it makes one
// random id per device, keeps it in the app's preferences and gives that id on every call.
package com.velvidex.base.library.tool

import android.content.Context
import java.util.UUID

object OaidService {

    fun getOaid(context: Context): String {
        val sp = context.getSharedPreferences("oaid_service", Context.MODE_PRIVATE)
        return sp.getString("oaid", null)
            ?: UUID.randomUUID().toString().also { sp.edit().putString("oaid", it).apply() }
    }
}
