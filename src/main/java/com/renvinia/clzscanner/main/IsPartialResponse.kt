/*
 * Carries two flags saying whether a response was an error or partial.
 */
package com.renvinia.clzscanner.main

data class IsPartialResponse(val isError: Boolean, val isPartial: Boolean)
