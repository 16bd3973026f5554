// Stand-in for the vendor database library's insert options (no registry serves it).
package com.heytap.baselib.database

class InsertOptions {
    enum class InsertType {
        TYPE_INSERT_IGNORE_ON_CONFLICT
    }
}
