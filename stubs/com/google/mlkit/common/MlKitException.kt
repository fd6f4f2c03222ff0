// Stand-in for ML Kit's exception (com.google.mlkit.common.MlKitException), which no registry here serves: a failure
// with ML Kit's error code.
package com.google.mlkit.common

class MlKitException(message: String, val errorCode: Int) : Exception(message)
