package com.calvafen.mvvmlazy.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared Retrofit with the Gson converter. Its base URL is the system property api.base.url,
 * read when instance is first built.
 */
class RetrofitClient private constructor() {
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        val instance by lazy { RetrofitClient() }
    }
}
