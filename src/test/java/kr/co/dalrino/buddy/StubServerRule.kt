package kr.co.dalrino.buddy

import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.di.dataBaseModule
import kr.co.dalrino.buddy.di.dataSourceModule
import kr.co.dalrino.buddy.di.networkModule
import kr.co.dalrino.buddy.di.repositoryModule
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.stub.StubServer
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Starts the server stand-in once (free port), sets buddy.base_url to it, and gives each test Koin
 * with the app's modules (the app's own when BuddyApp started it). Use under Robolectric.
 */
class StubServerRule : ExternalResource() {
    val server get() = shared

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun before() {
        System.setProperty("buddy.base_url", shared.url())
        UserUtils.clearUserInfo()
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataBaseModule, networkModule, dataSourceModule, repositoryModule)
        }
    }

    override fun after() = stopKoin()

    /** Signs a new member up through the app's repository and keeps the tokens as the app does. */
    fun signUp(nickname: String, gender: String = "female", year: Int = 1995, number: String = "10" + (10_000_000 + seq++), country: String = "KR"): LoginResponse {
        val users = get<UserRepository>()
        users.getCertificationCode(mapOf("number" to number, "deviceId" to "test", "callingCode" to "+82", "recaptchaToken" to "")).blockingFirst()
        val join = users.join(mapOf("callingCode" to "+82", "number" to number, "code" to StubServer.lastCode, "nickname" to nickname,
            "gender" to gender, "year" to year, "deviceId" to "test", "country" to country, "area" to 1)).blockingFirst().let { it.data ?: error(it.message) }
        return use(users.login(mapOf("authToken" to join.authToken, "deviceToken" to "", "deviceIdfa" to "")).blockingFirst().data)
    }

    /** Makes [login] the member the app speaks for. */
    fun use(login: LoginResponse): LoginResponse {
        UserUtils.saveTokens(login.authToken, login.accessToken, login.refreshToken)
        return login
    }

    companion object {
        private var seq = 0
        val shared: StubServer by lazy { StubServer(0).also { System.setProperty("buddy.base_url", it.url()) } }
    }
}
