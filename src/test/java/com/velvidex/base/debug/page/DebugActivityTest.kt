/*
 * Builds DebugActivity through its lifecycle and checks the Jenkins tab. It expects fourteen rows
 * in a fixed key order, selected build values, and key columns at least 110 dp wide. The h1000dp
 * qualifier gives a screen tall enough for all fourteen rows to be laid out as children.
 */
package com.velvidex.base.debug.page

import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.debug.page.tabs.info.InfoAdapter
import com.velvidex.base.library.tool.MScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DebugActivityTest {

    @Test
    fun jenkinsTabListsOneRowPerBuildParameter() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        assertEquals(14, list.adapter!!.itemCount)
        // associate keeps the child order, which lets the key list be compared in order below.
        val rows = (0 until list.childCount).associate {
            val holder = list.getChildViewHolder(list.getChildAt(it)) as InfoAdapter.Holder
            // Holds only if the tab sets keyMinWidth to at least 110 dp.
            assertTrue(holder.key.width >= MScreen.dp2px(110))
            holder.key.text.toString() to holder.value.text.toString()
        }
        val keys = "init_ks_sdk_when_lock BUILD_USER use_a_launch_theme BRANCH PACKAGE_TYPE BUILD_TYPE CHANNELS " +
            "version_code version_name STR_DESC BUILD_NUMBER junkcode market_channel_ui lib_a_include_switch"
        assertEquals(keys.split(" "), rows.keys.toList())
        assertEquals("2374", rows["BUILD_NUMBER"])
        assertEquals("1100", rows["version_code"])
        assertEquals("-ks", rows["CHANNELS"])
        assertEquals("false", rows["use_a_launch_theme"])
    }
}
