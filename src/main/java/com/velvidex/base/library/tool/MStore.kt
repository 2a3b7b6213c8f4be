/*
 * Each call fetches the m_store preferences again, so BaseApp.context must already be set. The
 * elvis returns default if the platform call yields null.
 */
package com.velvidex.base.library.tool

import android.content.Context
import com.velvidex.base.business.base.BaseApp

/**
 * 本地键值存储, 基于应用的 SharedPreferences
 */
object MStore {

    private val sp get() = BaseApp.context.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

    fun getInt(key: String, default: Int) = sp.getInt(key, default)
}
