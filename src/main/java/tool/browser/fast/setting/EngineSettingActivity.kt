/*
 * Shows the search engine list through an EngineAdapter and closes the screen when the adapter
 * signals done.
 */
package tool.browser.fast.setting

import android.os.Bundle
import app.binding.ListFooterBinding
import app.model.BindingActivity
import settings.ActionSheetViewModel
import settings.EngineAdapter
import com.fastsearch.supertool.R

class EngineSettingActivity : BindingActivity<ListFooterBinding, ActionSheetViewModel>(
    R.layout.search_engine_layout,
    ActionSheetViewModel::class.java
) {

    private val adapter = EngineAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withLayoutBinding{
            listView.adapter = adapter
            // The done listener ends this activity, returning to the previous screen.
            adapter.setOnDoneListener { finish() }
        }
    }
}
