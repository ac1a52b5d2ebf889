// Stand-in for the path provider plugin: its API and the Context it reads.
package g3

import android.content.Context
import android.util.Log

object a_2 {
    interface b_2

    fun a(t: Throwable) = arrayListOf<Any?>(
        t.javaClass.simpleName, t.toString(), "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
    )
}

class e_2(val i: Context) : a_2.b_2
