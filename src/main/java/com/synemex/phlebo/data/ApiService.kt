package com.synemex.phlebo.data

/**
 * The phlebo backend's service as the application companion builds it; it declares no calls.
 */
interface ApiService
