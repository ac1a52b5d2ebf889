// Stand-in for Play services' SMS retriever client; the SMS itself arrives as the SMS_RETRIEVED broadcast.
package Y1

import android.app.Activity
import android.content.Context

class a_2(context: Context, activity: Activity, api: Any, options: Any, settings: Any) {
    fun b(method: Int, call: Q1.k_2<*, *>) {}
}

object b_2 { val a = O1.c_2() }
