/*
 * Binds a list of disclosures to RecyclerView rows through data binding. onCreateViewHolder
 * inflates the row layout into a binding that ViewHolder keeps, and onBindViewHolder copies the
 * entry at that position into the row's two text views. A null entry sets both texts to null, so
 * its card shows up empty instead of failing.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.synemex.phlebo.LayoutRes
import com.synemex.phlebo.databinding.PermissionsRecyclerviewRowBinding
import com.synemex.phlebo.ui.PrivacyPolicy.Disclosure

/**
 * The privacy policy's disclosures, one card each with its title and content.
 */
class DisclosureAdapter(private val disclosures: List<Disclosure?>) :
    RecyclerView.Adapter<DisclosureAdapter.ViewHolder>() {

    class ViewHolder(val binding: PermissionsRecyclerviewRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutRes.permissionsRecyclerviewRowLayout, parent, false))

    override fun getItemCount(): Int = disclosures.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleView.text = disclosures[position]?.title
        holder.binding.subtitleView.text = disclosures[position]?.content
    }
}
