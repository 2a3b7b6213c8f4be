/*
 * Supplies the app's identity, version, device and runtime-state values for IAppInfo, mostly as
 * fixed BuildConfig constants. Some getters read other sources on every call: the version from
 * MStore, the channel from ChannelUtils, device ids from MDevice, and login, lock and group data
 * from AppCache. Their results can therefore change between calls. The guest-login check falls
 * back to the shell configuration that ShellConfig builds.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

/**
 * 获取一些基础信息
 */
class AppInfoImpl : IAppInfo {

    override fun appName() = BuildConfig.APP_NAME

    override fun product() = BuildConfig.PRODUCT

    override fun applicationId() = BuildConfig.APPLICATION_ID

    override fun appId() = "YOUR_APP_ID"

    override fun pkgId() = "YOUR_PKG_ID"

    override fun buglyId() = BuildConfig.BUGLY_ID

    override fun publicKeyG1() = ""

    override fun jsKeyG10() = ""

    override fun companyName() = "Example Co."

    /**
     * MStore is asked for the debug version key, with the build's version name as the fallback, so
     * a stored debug value takes the place of the real version.
     */
    override fun appVersion(): String = MStore.getString("key_debug_app_version_name", BuildConfig.VERSION_NAME)

    /**
     * Same pattern as appVersion: the debug version-code key is read, with the build's
     * VERSION_CODE as the fallback.
     */
    override fun appVersionCode(): Int = MStore.getInt("key_debug_app_version_code", BuildConfig.VERSION_CODE)

    override fun adSdkVersion() = BuildConfig.DEFAULT_AD_SDK_VERSION_NAME

    override fun channel(): String = ChannelUtils.getChannel()

    override fun wxAppId() = "YOUR_WX_APP_ID"

    override fun os() = "android"

    override fun oaid() = MDevice.getOaid()

    /**
     * deviceId returns the same OAID value as oaid(), not a separate identifier.
     */
    override fun deviceId() = MDevice.getOaid()

    override fun androidId(): String = MDevice.getAndroidId()

    /**
     * The group's customer id is used when it has at least one non-whitespace character; an empty
     * or whitespace-only id falls back to the build's KE_FU_ID.
     */
    override fun keFuId(): String = if (AppCache.Group.data.customerId.isNotBlank()) {
        AppCache.Group.data.customerId
    } else {
        BuildConfig.KE_FU_ID
    }

    /**
     * The login and lock flags below are read from AppCache at call time and are not cached here.
     */
    override fun isLogin() = AppCache.User.isLogin

    override fun isLockOne() = AppCache.Lock.lockOne

    override fun isLockTwo() = AppCache.Lock.lockTwo

    override fun isLock() = AppCache.Lock.isLock

    override fun isDebug() = BuildConfig.DEBUG

    override fun flavor(): String = BuildConfig.FLAVOR

    override fun gameType(): String = "cocos"

    override fun group(): String = BuildConfig.PROJECT_GROUP

    override fun marketChannelUi(): String = BuildConfig.MARKET_CHANNEL_UI

    // 是否展示游客登录按钮
    override fun showGuestLoginButton(): Boolean {
        // The checks run in order and the first true one wins: debug builds, then ShenHe flavor
        // builds, then clip builds in group G5. Only when none of these match does the shell
        // config's showGuestBtn decide, and it defaults to false when the key is missing.
        if (BaseApp.isDebug) return true
        if (FlavorUtils.isShenHeApp()) return true
        if (GroupUtils.isG5() && FlavorUtils.isClipApp()) return true
        return BaseApp.appInfo.getAppShellConfig().optBoolean("showGuestBtn", false)
    }

    /**
     * ShellConfig.shellInfo builds a new JSONObject on each call, so changes a caller makes to the
     * result are not kept.
     */
    override fun getAppShellConfig(): JSONObject = ShellConfig.shellInfo()

    override fun getJsPrams(): JSONObject = MParams.with().putDefault().params

    override fun getOppoKey(): String = BuildConfig.OPPO_APP_KEY

    override fun getOppoSecret(): String = BuildConfig.OPPO_APP_SECRET

    override fun containA(): Boolean = BuildConfig.CONTAIN_A

    override fun showPrivacyConfirm(): Boolean = BuildConfig.UI_SHOW_PRIVACY_CONFIRM
}
