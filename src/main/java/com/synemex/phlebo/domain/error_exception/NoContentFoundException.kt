/*
 * Server failure type that hands its status code and detail to ServerException.
 */
package com.synemex.phlebo.domain.error_exception

open class NoContentFoundException(private val statusCode : Int, private val errorDetail : String) : ServerException(statusCode, errorDetail)
