/*
 * Picks one share phrase at random from a fixed list of string resources and resolves it to text
 * through the given Context.
 */
package com.ixlalor.belnolia.classification

import android.content.Context
import com.ixlalor.belnolia.R
import java.util.Random

class ShareWordProvider {

    /**
     * The list is public and mutable, so the pool can change at run time; an empty list makes the
     * modulo below divide by zero.
     */
    val shareWordIds = mutableListOf(
        R.string.share_word_01,
        R.string.share_word_02,
        R.string.share_word_03,
        R.string.share_word_04,
        R.string.share_word_06,
        R.string.share_word_07,
        R.string.share_word_08,
        R.string.share_word_09,
        R.string.share_word_11,
        R.string.share_word_12,
        R.string.share_word_13,
        R.string.share_word_14,
        R.string.share_word_16,
        R.string.share_word_17,
        R.string.share_word_18,
        R.string.share_word_19,
        R.string.share_word_20,
        R.string.share_word_21,
        R.string.share_word_22
    )

    fun randomShareWord(context: Context): String {
        // nextInt can be negative, so the remainder lies in -(size-1)..size-1 and abs folds it
        // into a valid index; with 19 ids, -40 % 19 is -2, which gives index 2.
        return context.getString(
            shareWordIds[Math.abs(
                Random().nextInt() % shareWordIds.size
            )]
        )
    }

}
