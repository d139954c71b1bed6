/*
 * Exercises the repository end to end inside one blocking coroutine: network reads first, then an
 * interactive captcha step on stdin, then reward records stored locally and printed before and
 * after a delete.
 */
package com.calvafen.demo

import com.calvafen.base.entity.source.PublicRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Runs every job of PublicRepository in turn against the backend at api.base.url
 * (by default stubs/api_server.py on localhost:8080), printing what comes back.
 */
fun main() = runBlocking {
    val repo = PublicRepository()
    println(repo.getAppConfigInfo())
    println(repo.getAppVersionInfo())
    println(repo.getGameRuleInfo())
    println(repo.getUserInfo())
    println(repo.homeInfo())
    // Only data is kept, so if the envelope carries none the image prints as null and an empty id
    // is sent.
    val captcha = repo.getImageVerificationCode().data
    println("captcha image: ${captcha?.image}")
    print("email: ")
    // readLine gives null at end of input, and orEmpty turns that into an empty field.
    val email = readLine().orEmpty()
    print("captcha code: ")
    val code = readLine().orEmpty()
    println(repo.sendVerificationCode(email, "register", captcha?.id.orEmpty(), code))
    println(repo.sendDeviceExceptionInfo(1, "example exception"))
    val uuid = UUID.randomUUID().toString()
    // Both checks use the same uuid so their answers can be compared, and onEach prints each
    // answer as the list is built.
    val rewards = listOf(repo.checkAdReward(uuid), repo.checkAdReward(uuid)).onEach(::println)
    // Envelopes whose data is null are dropped before storing.
    repo.insertWords(*rewards.mapNotNull { it.data }.toTypedArray())
    val stored = repo.getAllWordsLive().first()
    println(stored)
    println(repo.getWordsLiveByPage(1, 1).first())
    // The list is newest first, so this removes the record stored last; it throws
    // NoSuchElementException when neither reward carried data.
    repo.deleteWords(stored.first())
    println(repo.getAllWordsLive().first())
    println(repo.homeInfo())
    println(repo.getUserInfo())
}
