/*
 * In-memory flags that are lost when the process ends. isLock is recomputed from both lock flags
 * on every read, and Group starts with an empty customerId.
 */
package com.velvidex.base.business.cache

/**
 * 内存缓存: 登录, 锁定和分组状态由登录与锁定流程写入
 */
object AppCache {

    object User {
        var isLogin = false
    }

    object Lock {
        var lockOne = false
        var lockTwo = false
        val isLock get() = lockOne || lockTwo
    }

    object Group {
        var data = GroupData()
    }

    class GroupData(var customerId: String = "")
}
