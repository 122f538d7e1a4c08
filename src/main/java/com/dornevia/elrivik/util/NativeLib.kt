package com.dornevia.elrivik.util

class NativeLib {

    /**
     * A native method that is implemented by the 'elrivik-native-lib' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    external fun getBootMarkJNI(): String


    external fun getUpdateMarkJNI():String

    companion object {
        // Loads the 'elrivik-native-lib' library when the class is first initialized.
        init {
            // If the library is missing this throws UnsatisfiedLinkError, so first use of
            // NativeLib fails.
            System.loadLibrary("elrivik-native-lib")
        }
    }



}
