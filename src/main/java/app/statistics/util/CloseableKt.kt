package app.statistics.util

import java.io.Closeable

// 执行 block 后关闭资源，任何异常都返回 null
internal inline fun <T : Closeable?, R> T.useResource(block: (T) -> R?): R? =
    kotlin.runCatching { use(block) }.getOrNull()
