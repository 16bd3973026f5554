/*
 * Shows the recommended articles card as a horizontal nested list filled from the bound
 * HomeRecomendArticleBean. bindData shows or hides the whole article view by whether the list is
 * empty and passes the list to ArticleAdapter. Each row loads its cover with Glide, and a tap
 * opens the article url in whichever app handles ACTION_VIEW.
 */
package com.ixlalor.belnolia.holder

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.HomeRecomendArticleBean
import com.ixlalor.belnolia.databinding.ItemHomeRecomendArticleItemBinding
import com.ixlalor.belnolia.databinding.ItemHomeRecomendArticleLayoutBinding
import com.ixlalor.belnolia.net.entity.RecommendArticle
import com.ixlalor.belnolia.utils.LogUtils2

/**
 * The recommended articles card of the home list. The card stays hidden until articles arrive;
 * a tap opens the article's page.
 */
class LifecycleZenHolder(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val binding: ItemHomeRecomendArticleLayoutBinding
) : BaseHolder(binding.root) {
    private val articleAdapter = ArticleAdapter()

    init {
        binding.title.tvTitle.setText(R.string.home_recommend_article_title)
        // The shared title layout carries an add button, which this card hides because it has
        // nothing to add.
        binding.title.btnAddSpace.visibility = View.GONE
        binding.recomendArticleList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recomendArticleList.adapter = articleAdapter
    }

    override fun bindData(data: BaseBean, position: Int) {
        // A bean of another type or a null list becomes an empty list, which hides the card.
        val articles = (data as? HomeRecomendArticleBean)?.recomendArticleList ?: mutableListOf()
        binding.article.visibility = if (articles.isEmpty()) View.GONE else View.VISIBLE
        articleAdapter.submit(articles)
    }

    private class ArticleHolder(val binding: ItemHomeRecomendArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ArticleAdapter : RecyclerView.Adapter<ArticleHolder>() {
        private var articles: List<RecommendArticle> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<RecommendArticle>) {
            // The list is kept as given, without a copy; this adapter only reads it.
            articles = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return articles.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
            return ArticleHolder(
                ItemHomeRecomendArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
            val article = articles[position]
            holder.binding.title.text = article.title
            // Glide is bound to the image view, so a recycled row's earlier load is replaced by
            // this one.
            Glide.with(holder.binding.image).load(article.imageUrl).into(holder.binding.image)
            // The url is captured at bind time, so a recycled row opens the article it now shows.
            holder.binding.itemContent.setOnClickListener { openArticle(it.context, article.url) }
        }
    }

    companion object {
        private const val TAG = "LifecycleZenHolder"

        private fun openArticle(context: Context, url: String?) {
            // A tap on an article without a url does nothing, and when no app can show the url the
            // failure is only logged.
            if (url.isNullOrEmpty()) return
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                LogUtils2.debug(TAG, "no browser for $url")
            }
        }
    }
}
