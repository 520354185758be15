// Replacement for the base library's network error (the library is not served).
package com.android.base.net.exception

class ApiException(val code: Int, message: String?) : Exception(message)
