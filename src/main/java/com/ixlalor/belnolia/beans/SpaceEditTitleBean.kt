package com.ixlalor.belnolia.beans

/**
 * 空间编辑：输入的空间名称
 */
data class SpaceEditTitleBean(
    var editTextContent: String = ""
)
