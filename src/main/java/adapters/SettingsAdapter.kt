/*
 * Binds each UserKey in settingList to an inflated item_setting row whose TextView shows the key.
 * Clicks on a row go to a PositionClickListener built from this adapter, the bound position and
 * the constant 2.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simiconnect.similauncher.R
import listeners.MediaItemClickListener
import app.model3.UserKey

class SettingsAdapter(
    var settingList: ArrayList<UserKey>, var listener: MediaItemClickListener
) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return SettingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = settingList[position]
        holder.textView.text = item.key

        // Holders are recycled, so each bind replaces the previous click listener and the row
        // reports the position it was last bound at.
        holder.itemView.setOnClickListener(PositionClickListener(this, position, 2))
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    inner class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView

        init {
            textView = itemView.findViewById(R.id.setting_item_textview)
        }
    }
}
