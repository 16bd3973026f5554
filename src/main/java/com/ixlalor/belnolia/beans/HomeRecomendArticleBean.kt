package com.ixlalor.belnolia.beans

import com.ixlalor.belnolia.net.entity.RecommendArticle

/**
 * The recommended articles card of the home list, filled once the articles are fetched.
 */
data class HomeRecomendArticleBean(
    var recomendArticleList: MutableList<RecommendArticle> = mutableListOf()
) : BaseBean() {
    override fun getType(): Int {
        return 8
    }
}
