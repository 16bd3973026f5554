// Stand-in for the vendor cloud-config environment.
package com.heytap.nearx.tangramconfig

enum class Env {
    RELEASE
}
