package app.login.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs login steps against the data source off the main thread and reports back on it.
 */
class LoginRepository(val dataSource: LoginDataSource) {

    fun requestOtp(userPhone: String, observer: LoginResultObserver) {
        // Starts on the main thread, runs the request on IO and delivers the result back on main.
        MainScope().launch {
            observer.onLoginResult(withContext(Dispatchers.IO) { dataSource.requestOtp(userPhone) })
        }
    }
}
