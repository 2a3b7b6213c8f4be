/*
 * Builds the native shell configuration as a new JSONObject on each call;
 * AppInfoImpl.getAppShellConfig returns it. The entries depend on the project group, the market
 * channel and the lock state at call time. Only the first matching market branch adds privacy and
 * agreement entries. filingNumber is added in every case.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.GroupUtils
import org.json.JSONObject

/**
 * 原生壳子配置信息
 */
object ShellConfig {

    fun shellInfo(): JSONObject {
        val result = JSONObject()
        // The product name appears twice, first as the folder and then as the file-name prefix;
        // the OPPO and ViVo branches append a channel suffix after it.
        val privacyPre = "https://static.example/app/privacy/${BaseApp.appInfo.product()}/${BaseApp.appInfo.product()}"
        val isG5 = GroupUtils.isG5()
        // IS_NEED_SKIP_CALLBACK_G5 is added only for group G5; in other groups the key is absent
        // rather than false.
        if (isG5) {
            result.put("IS_NEED_SKIP_CALLBACK_G5", true)
        }

        // The market checks form one else-if chain, so a build that matches several markets gets
        // only the first matching branch, and a build that matches none gets no privacy or
        // agreement keys.
        if (ChannelUtils.isMarketHuaWei()) {
            result.put("custom_privacy", "")
            result.put("custom_agreement", "")
        } else if (ChannelUtils.isMarketHonor()) {
            result.put("custom_privacy", "")
            result.put("custom_agreement", "")
        } else if (ChannelUtils.isMarketXiaomi()) {
            result.put("custom_privacy", "https://docs.example/doc/privacy")
            result.put("custom_agreement", "https://docs.example/doc/agreement")
        } else if (ChannelUtils.isMarketOppo()) {
            result.put("custom_privacy", "$privacyPre-oppo-a-privacy.html")
            result.put("custom_agreement", "$privacyPre-oppo-a-agreement.html")
            result.put("OPPO_ENTER_A", true)
            // FORCE_USE_GAME_BG is set to false only for OPPO while locked; otherwise the key is
            // not added.
            if (AppCache.Lock.isLock) {
                result.put("FORCE_USE_GAME_BG", false)
            }
        } else if (ChannelUtils.isMarketViVo()) {
            result.put("custom_privacy", "$privacyPre-vivo-a-privacy.html")
            result.put("custom_agreement", "$privacyPre-vivo-a-agreement.html")
        }
        // 添加备案号字段
        result.put("filingNumber", "请配置备案号")
        return result
    }

}
