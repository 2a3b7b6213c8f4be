/*
 * Shows the build's Jenkins packaging parameters as key/value rows on a debug page. initView
 * inflates the list layout, gives the RecyclerView a vertical LinearLayoutManager, and fills an
 * InfoAdapter with the rows from getData. getData parses BuildConfig.JENKINS_PARAMS as JSON and
 * turns each top-level key into one InfoData row.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.BuildConfig
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import org.json.JSONObject

class JenkinsParamView(weakActivity: WeakReference<Activity>) : BaseView(weakActivity) {

    override fun initView() {
        // If the activity has been collected, initView returns early and mRootView stays unset.
        val context = weakActivity.get() ?: return
        mRootView = LayoutInflater.from(context).inflate(R.layout.debug_plugin_list, null) as ViewGroup
        val rvList = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
        rvList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = InfoAdapter(context)
        // Keeps the key column at least 110 dp wide, converted to pixels by MScreen.dp2px.
        adapter.keyMinWidth = MScreen.dp2px(110)
        adapter.updateData(getData())
        rvList?.adapter = adapter
    }

    private fun getData(): ArrayList<InfoData> {
        MLog.d(
            "JenkinsParamView",
            "Jenkins打包参数: ${BuildConfig.JENKINS_PARAMS}"
        )
        val jsonObject = try {
            MLog.d(
                "JenkinsParamView",
                "转码后Jenkins打包参数: ${BuildConfig.JENKINS_PARAMS}"
            )
            // Encoding to ISO-8859-1 gives one byte per character, and those bytes are then
            // decoded as UTF-8. This restores text whose UTF-8 bytes had been read as Latin-1; for
            // example, "Ã©" becomes "é".
            JSONObject(String(BuildConfig.JENKINS_PARAMS.toByteArray(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8")))
        } catch (e: Exception) {
            MLog.e("JenkinsParamView", "Jenkins参数异常, ${e.message}")
            // Any parse or decoding failure yields an empty object, so the page shows no rows
            // instead of throwing.
            JSONObject()
        }
        val list = ArrayList<InfoData>()
        for (key in jsonObject.keys()) {
            // optString returns numbers, booleans and nested objects or arrays as their text form.
            val value = jsonObject.optString(key)
            list.add(InfoData(key, value, 1))
        }
        return list
    }

    override fun release() {

    }


}
