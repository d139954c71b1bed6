package com.calvafen.demo.data.source.local

import com.calvafen.base.entity.AdRewardInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Keeps the AdRewardInfo records in memory for as long as the process lives. Records are matched
 * by id, never by equals, which ignores the id.
 */
class LocalDataSourceImpl {
    private val records = mutableListOf<AdRewardInfo>()
    private var nextId = 1

    /** The records, newest (highest id) first, given again after every change. */
    private val live = MutableSharedFlow<List<AdRewardInfo>>(1, 0, BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(emptyList()) }

    private fun change(block: MutableList<AdRewardInfo>.() -> Unit) {
        synchronized(records) {
            records.block()
            live.tryEmit(records.sortedByDescending { it.id })
        }
    }

    fun insertWords(vararg words: AdRewardInfo) = change {
        for (word in words) {
            if (word.id == 0) word.id = nextId
            nextId = maxOf(nextId, word.id + 1)
            add(word)
        }
    }

    fun updateWords(vararg words: AdRewardInfo) = change {
        for (word in words) replaceAll { if (it.id == word.id) word else it }
    }

    fun deleteWords(vararg words: AdRewardInfo) = change {
        val ids = words.map { it.id }
        removeAll { it.id in ids }
    }

    fun deleteAllWords() = change { clear() }

    fun getAllWordsLive(): Flow<List<AdRewardInfo>> = live

    /** Pages count from 1. */
    fun getWordsLiveByPage(pageNumber: Int, pageSize: Int): Flow<List<AdRewardInfo>> {
        require(pageNumber >= 1 && pageSize >= 1) { "pageNumber and pageSize start at 1" }
        return live.map { it.drop((pageNumber - 1) * pageSize).take(pageSize) }
    }
}
