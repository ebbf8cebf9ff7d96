/*
 * Builds a single HTTP stack for Koin: one OkHttpClient with fixed timeouts and three
 * interceptors, one lenient Gson, and one Retrofit joining them with an RxJava2 call adapter. Each
 * API service is created from that Retrofit on first injection and then reused. Koin resolves
 * these singles lazily by type, so their order inside the module does not matter.
 */
package kr.co.dalrino.buddy.di

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.data.service.ChatApiService
import kr.co.dalrino.buddy.data.service.EtcApiService
import kr.co.dalrino.buddy.data.service.FeedApiService
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.data.service.PointApiService
import kr.co.dalrino.buddy.data.service.UserApiService
import kr.co.dalrino.buddy.interceptor.AuthInterceptor
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

const val USER_AGENT = "User-Agent"
const val HEADER_X_LANGUAGE = "x-language"
const val HEADER_X_DEVICE_TYPE = "x-device-type"
const val ANDROID = "android"
const val AUTHORIZATION = "Authorization"

/**
 * 4032 and 4031 lie outside the three-digit HTTP status range, unlike 403 and 401.
 */
const val INVALID_ACCESS_TOKEN_CODE = 4032
const val BLOCKED_ACCESS_TOKEN_CODE = 4031
const val NO_PERMISSION_ACCESS_TOKEN_CODE = 403
const val EXPIRE_ACCESS_TOKEN_CODE = 401

/**
 * Timeouts are in seconds: 60 to connect, 15 each for writing and reading.
 */
private const val CONNECT_TIMEOUT = 60L
private const val WRITE_TIMEOUT = 15L
private const val READ_TIMEOUT = 15L

val networkModule = module {
    single { get<Retrofit>().create(UserApiService::class.java) }
    single { get<Retrofit>().create(LobbyApiService::class.java) }
    single { get<Retrofit>().create(FeedApiService::class.java) }
    single { get<Retrofit>().create(PointApiService::class.java) }
    single { get<Retrofit>().create(EtcApiService::class.java) }
    single { get<Retrofit>().create(ChatApiService::class.java) }

    // Replaces the auth header and adds language, device and user agent headers to every request
    val interceptor = Interceptor { chain ->
        val newAddTokenRequest = chain.request().newBuilder()
            .removeHeader(AUTHORIZATION)
            .addHeader(AUTHORIZATION, UserUtils.getAccessToken())
            .addHeader(HEADER_X_LANGUAGE, SystemUtils.xlanguage)
            .addHeader(HEADER_X_DEVICE_TYPE, ANDROID)
            .addHeader(USER_AGENT, SystemUtils.userAgent)
            .build()
        // The token is read from UserUtils on each request, so a token changed after the client
        // was built is still sent.
        chain.proceed(newAddTokenRequest)
    }

    single {
        OkHttpClient.Builder().run {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // With Level.NONE the logging interceptor passes traffic through without logging
                // it.
                level = HttpLoggingInterceptor.Level.NONE
            }
            connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // Interceptors run in the order added, so AuthInterceptor sees each request before the
            // Authorization header is replaced, and sees its response last.
            addInterceptor(AuthInterceptor())
            addInterceptor(interceptor)
            addInterceptor(loggingInterceptor)
            build()
        }
    }

    // Lenient parsing lets the converter accept JSON that strict Gson would reject.
    single { GsonBuilder().setLenient().create() }

    // A set buddy.base_url system property overrides BuildConfig.BASE_URL; get() supplies the Gson
    // and OkHttpClient singles above.
    single {
        Retrofit.Builder()
            .baseUrl(System.getProperty("buddy.base_url", kr.co.dalrino.buddy.BuildConfig.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(get())
            .build()
    }
}
