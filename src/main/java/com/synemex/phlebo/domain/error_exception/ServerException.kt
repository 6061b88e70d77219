package com.synemex.phlebo.domain.error_exception

/**
 * Sealed, so every ServerException subtype is declared in this package and module.
 */
sealed class ServerException(private val statusCode : Int, private val errorDetail : String) : Exception()
