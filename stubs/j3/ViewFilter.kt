// Stand-in for the view predicate.
package j3

import android.view.View

class b_2 { interface b_3 { fun b(view: View?): Boolean } }
