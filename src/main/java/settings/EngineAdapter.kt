/*
 * Shows a fixed list of search engines and keeps the chosen index in a preference that searchUrl
 * reads. A tap stores the row's position, redraws every row so only that row shows the check, then
 * calls the listener from setOnDoneListener. The index lives in the companion, so all adapter
 * instances and searchUrl share it.
 */
package settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HostItemBinding
import app.util.IntPreference
import com.fastsearch.supertool.R
import java.net.URLEncoder

/**
 * The search engines to choose from; the chosen one is checked and kept in MMKV.
 */
class EngineAdapter : RecyclerView.Adapter<EngineAdapter.Holder>() {

    class Engine(val name: String, val host: String, val logo: Int, val searchUrl: String)

    class Holder(val binding: HostItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var onDone: () -> Unit = {}

    fun setOnDoneListener(listener: () -> Unit) {
        onDone = listener
    }

    override fun getItemCount() = engines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_engine_item, parent, false)
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val engine = engines[position]
        logoImage.setImageResource(engine.logo)
        nameText.text = engine.name
        hostName.text = engine.host
        // The check follows the stored index, so the full redraw after a tap moves it to the new
        // row.
        checkedIcon.isVisible = position == chosen
        root.setOnClickListener {
            chosen = position
            notifyDataSetChanged()
            onDone()
        }
    }

    companion object {
        private val engines = listOf(
            Engine("Google", "www.google.com", R.drawable.engine_google, "https://www.google.com/search?q="),
            Engine("Bing", "www.bing.com", R.drawable.engine_bing, "https://www.bing.com/search?q="),
            Engine("DuckDuckGo", "duckduckgo.com", R.drawable.engine_duckduckgo, "https://duckduckgo.com/?q="),
            Engine("Yahoo", "search.yahoo.com", R.drawable.engine_yahoo, "https://search.yahoo.com/search?p="),
        )
        private var chosen by IntPreference { "search_engine" }

        /** The chosen engine's search URL for [query]. */
        fun searchUrl(query: String): String = engines[chosen].searchUrl + URLEncoder.encode(query, "UTF-8")
    }
}
