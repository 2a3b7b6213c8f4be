/*
 * Robolectric tests that start App, so that BaseApp.appInfo is an AppInfoImpl, and check it
 * against the build's settings. They cover version overrides stored in m_store, shell config that
 * depends on the channel, the customer id fallback, login and lock state read from AppCache, and
 * device ids. setChannel rewrites the CHANNEL meta-data in the shadow package manager.
 * ChannelUtils queries that meta-data on every call, so the change takes effect immediately.
 */
package com.velvidex.app

import android.content.Context
import android.provider.Settings
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoImplTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the current BaseApp.appInfo.
     */
    private val info get() = BaseApp.appInfo

    private fun setChannel(channel: String) = shadowOf(app.packageManager)
        .getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)

    /**
     * Resets AppCache to its starting values after each test, so flags set in one test cannot
     * affect the next.
     */
    @After
    fun reset() {
        AppCache.User.isLogin = false
        AppCache.Lock.lockOne = false
        AppCache.Lock.lockTwo = false
        AppCache.Group.data.customerId = ""
    }

    @Test
    fun startHandsAppInfoImplToBaseApp() {
        assertTrue(app is App)
        assertTrue(info is AppInfoImpl)
        assertEquals("com.hndk.llgc", app.packageName)
    }

    @Test
    fun storedDebugValuesOverrideVersion() {
        assertEquals("1.1.0", info.appVersion())
        assertEquals(1100, info.appVersionCode())
        // commit writes synchronously, so the very next reads see 2.0.1 and 2001 instead of the
        // build's 1.1.0 and 1100.
        app.getSharedPreferences("m_store", Context.MODE_PRIVATE).edit()
            .putString("key_debug_app_version_name", "2.0.1").putInt("key_debug_app_version_code", 2001).commit()
        assertEquals("2.0.1", info.appVersion())
        assertEquals(2001, info.appVersionCode())
    }

    @Test
    fun shellConfigOfBuildChannelHasOnlyG5AndFilingKeys() {
        assertEquals("ks", info.channel())
        val config = info.getAppShellConfig()
        // The list comparison relies on keys() returning keys in insertion order, so it checks
        // order as well as membership.
        assertEquals(listOf("IS_NEED_SKIP_CALLBACK_G5", "filingNumber"), config.keys().asSequence().toList())
        assertTrue(config.getBoolean("IS_NEED_SKIP_CALLBACK_G5"))
        assertFalse(info.showGuestLoginButton())
    }

    @Test
    fun oppoShellConfigForcesGameBgOnlyWhileLocked() {
        setChannel("oppo")
        var config = info.getAppShellConfig()
        assertEquals("https://static.example/app/privacy/llgc/llgc-oppo-a-privacy.html", config.getString("custom_privacy"))
        assertEquals("https://static.example/app/privacy/llgc/llgc-oppo-a-agreement.html", config.getString("custom_agreement"))
        assertTrue(config.getBoolean("OPPO_ENTER_A"))
        assertFalse(config.has("FORCE_USE_GAME_BG"))
        // FORCE_USE_GAME_BG is absent while unlocked and appears, set to false, once lockTwo is
        // set.
        AppCache.Lock.lockTwo = true
        config = info.getAppShellConfig()
        assertFalse(config.getBoolean("FORCE_USE_GAME_BG"))
    }

    @Test
    fun otherMarketsGetTheirPrivacyLinks() {
        val privacy = mapOf(
            "huawei" to "", "honor" to "", "xiaomi" to "https://docs.example/doc/privacy",
            "vivo" to "https://static.example/app/privacy/llgc/llgc-vivo-a-privacy.html"
        )
        // Each pass overwrites the previous channel. The channel name is the assert message, so a
        // failure names the market. Huawei and honor expect an empty link.
        for ((channel, link) in privacy) {
            setChannel(channel)
            val config = info.getAppShellConfig()
            assertEquals(channel, link, config.getString("custom_privacy"))
            assertFalse(channel, config.has("OPPO_ENTER_A"))
        }
    }

    @Test
    fun keFuIdFallsBackToZeroWhenBlank() {
        // A customerId of only whitespace counts as blank and gives "0".
        AppCache.Group.data.customerId = "  "
        assertEquals("0", info.keFuId())
        AppCache.Group.data.customerId = "8848"
        assertEquals("8848", info.keFuId())
    }

    @Test
    fun loginAndLockStateComeFromAppCache() {
        assertFalse(info.isLogin() || info.isLock())
        AppCache.User.isLogin = true
        AppCache.Lock.lockOne = true
        assertTrue(info.isLogin() && info.isLockOne() && info.isLock())
        assertFalse(info.isLockTwo())
    }

    @Test
    fun deviceIdsAndJsParams() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", info.androidId())
        // On these machines the id comes from the stub OaidService, so it is a stored random UUID.
        // deviceId must equal it.
        val oaid = info.oaid()
        assertTrue(oaid.isNotEmpty())
        assertEquals(oaid, info.deviceId())
        val params = info.getJsPrams()
        assertEquals(oaid, params.getString("oaid"))
        assertEquals("llgc", params.getString("product"))
        assertEquals("ks", params.getString("channel"))
        assertEquals(1100, params.getInt("appVersionCode"))
    }
}
