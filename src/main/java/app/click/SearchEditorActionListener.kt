/*
 * Runs a search when the keyboard's Go action fires, hiding the soft keyboard first and passing
 * the field's text to SearchActivity.
 */
package app.click

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.melvotor.nurseryrhymes.SearchActivity

class SearchEditorActionListener(val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the Go action as handled; any other action returns false and keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            (view as TextView).let { textView ->
                // 隐藏软键盘
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    if (isActive) {
                        hideSoftInputFromWindow(textView.applicationWindowToken, 0)
                    }
                }
                // 搜索功能
                activity.search(textView.text.toString())
            }
            return true
        }
        return false
    }
}
