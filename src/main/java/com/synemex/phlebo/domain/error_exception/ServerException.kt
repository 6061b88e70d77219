package com.synemex.phlebo.domain.error_exception

import java.io.IOException

/**
 * Sealed, so every ServerException subtype is declared in this package and module. An IOException,
 * so OkHttp hands it to the failed call instead of rethrowing it on its own thread.
 */
sealed class ServerException(private val statusCode : Int, private val errorDetail : String) : IOException()
