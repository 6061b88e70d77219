/*
 * Builds a LoginViewModel with a repository over a new LoginDataSource for ViewModelProvider, and
 * refuses any other requested class.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.data.LoginDataSource
import app.login.data.LoginRepository

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
class LoginViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of LoginViewModel, which the
        // unchecked cast then satisfies.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                loginRepository = LoginRepository(
                    dataSource = LoginDataSource()
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
