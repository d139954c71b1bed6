/*
 * Checks PublicRepository against a MockWebServer and its local record store. Each network test
 * queues one canned envelope, runs a single repository job and then takes the recorded request to
 * compare method, path and form body. The server is shared by all tests, so every test must
 * consume exactly the requests it causes. Otherwise the next test's takeRequest returns a stale
 * one.
 */
package com.calvafen.base.entity.source

import com.calvafen.base.entity.AdRewardInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

class PublicRepositoryTest {
    companion object {
        /**
         * The companion is initialised before any test instance is built, so the property is set
         * before RetrofitClient.instance reads it once on first use.
         */
        val server = MockWebServer().apply {
            start()
            // url("/") ends in a slash, which Retrofit requires of a base URL.
            System.setProperty("api.base.url", url("/").toString())
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own repository.
     */
    private val repo = PublicRepository()

    /** Runs one job against [data] in an accepted envelope; checks the request it sent. */
    private fun <T> call(method: String, path: String, data: String, form: String = "", job: suspend PublicRepository.() -> T): T {
        // data is spliced in raw and must be a JSON literal, which is why strings arrive already
        // quoted, as in "\"sent\"".
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":$data}"""))
        val result = runBlocking { repo.job() }
        // This blocks until the request arrives, which also drains it from the shared server.
        val request = server.takeRequest()
        // form defaults to empty, so a GET is compared as, for example, "GET /captcha " with a
        // trailing space and an empty body.
        assertEquals("$method $path $form", "${request.method} ${request.path} ${request.body.readUtf8()}")
        return result
    }

    @Test
    fun appConfig() {
        // The JSON keys ad_id, ad_reward_video_id and eStatus differ from the property names, so
        // this pins how AppConfigInfo maps them.
        val config = call("GET", "/api/auction/version/app", """{"ad_id":"a1","ad_reward_video_id":"r1","eStatus":"1"}""") { getAppConfigInfo() }.data!!
        assertEquals(listOf("a1", "r1", "1"), listOf(config.ad_app_id, config.ad_reward_video_code_id, config.check_anomaly))
        assertTrue(config.toString().startsWith("AppConfigInfo(ad_app_id='a1'"))
    }

    @Test
    fun imageVerificationCode() {
        val captcha = call("GET", "/captcha", """{"id":"c1","image":"data:x"}""") { getImageVerificationCode() }.data!!
        assertEquals("c1 data:x", "${captcha.id} ${captcha.image}")
    }

    @Test
    fun sendVerificationCode() {
        val sent = call("POST", "/api/wanlshop/sms/send", "\"sent\"", "mobile=a%40b.c&event=register&code_rand=c1&code=1234") {
            sendVerificationCode("a@b.c", "register", "c1", "1234")
        }
        assertEquals("sent", sent.data)
    }

    @Test
    fun sendDeviceExceptionInfo() {
        // The data field is null, so only the request is checked, and the space in the title is
        // sent as %20.
        call("POST", "/api/gogame/user/behavior", "null", "level=2&title=root%20found") { sendDeviceExceptionInfo(2, "root found") }
    }

    @Test
    fun userInfo() {
        // uid, money and avatar are expected to land in id, coin and avatar_url.
        val user = call("GET", "/api/gogame/user/getInfo", """{"uid":"7","money":"300","avatar":"u"}""") { getUserInfo() }.data!!
        assertEquals(listOf("7", "300", "u"), listOf(user.id, user.coin, user.avatar_url))
    }

    @Test
    fun appVersionInfo() {
        val version = call("GET", "/api/auction/version/update", """{"version_name":"1.2","version_code":12}""") { getAppVersionInfo() }.data!!
        assertEquals("1.2 12", "${version.version_name} ${version.version_code}")
    }

    @Test
    fun gameRuleInfo() {
        assertEquals("rules", call("GET", "/api/gogame/home/game_text", "\"rules\"") { getGameRuleInfo() }.data)
    }

    @Test
    fun homeInfo() {
        val home = call("GET", "/api/gogame/advert/info", """{"watch_count":3,"watch_limit":10,"reward_coin":"100"}""") { homeInfo() }.data!!
        assertEquals("3 10 100", "${home.watch_count} ${home.watch_limit} ${home.reward_coin}")
    }

    @Test
    fun checkAdReward() {
        val reward = call("POST", "/api/gogame/advert/check_order", """{"transId":"t1","rewardVerify":true}""", "custom_data=u1") { checkAdReward("u1") }.data!!
        // Compared through AdRewardInfo's equals.
        assertEquals(AdRewardInfo(transId = "t1", rewardVerify = true), reward)
    }

    @Test
    fun refusedEnvelopeAndHttpErrorReachTheCaller() {
        // A code 0 envelope is returned to the caller rather than thrown.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"wrong captcha","data":null}"""))
        val refused = runBlocking { repo.sendVerificationCode("a@b.c", "register", "c1", "0000") }
        assertEquals("0 wrong captcha null", "${refused.code} ${refused.msg} ${refused.data}")
        server.enqueue(MockResponse().setResponseCode(500))
        // An HTTP 500 surfaces as HttpException carrying that status.
        assertEquals(500, assertThrows(HttpException::class.java) { runBlocking { repo.getUserInfo() } }.code())
        // Both calls reached the server, so both recorded requests are taken to keep later tests
        // aligned.
        repeat(2) { server.takeRequest() }
    }

    @Test
    fun localStoreKeepsRecordsById() = runBlocking {
        val older = AdRewardInfo(transId = "t")
        val newer = AdRewardInfo(transId = "t")
        repo.insertWords(older, newer)
        // Records with equal contents still get ids 1 and 2 in insert order, listed newest first.
        assertEquals(listOf(2, 1), repo.getAllWordsLive().first().map { it.id })
        // Replaces the record with id 2, whatever its contents.
        repo.updateWords(AdRewardInfo(transId = "u").apply { id = 2 })
        assertEquals(listOf("u", "t"), repo.getAllWordsLive().first().map { it.transId })
        // Page 2 of size 1 drops (2-1)*1 = 1 record and takes the next one, the older.
        assertEquals(listOf(older), repo.getWordsLiveByPage(2, 1).first())
        repo.deleteWords(older)
        assertEquals(listOf(2), repo.getAllWordsLive().first().map { it.id })
        repo.deleteAllWords()
        assertEquals(emptyList<AdRewardInfo>(), repo.getAllWordsLive().first())
    }

    @Test
    fun pageZeroIsRefused() {
        // The page check runs when the call is made, before any flow is collected.
        assertThrows(IllegalArgumentException::class.java) { repo.getWordsLiveByPage(0, 1) }
    }
}
